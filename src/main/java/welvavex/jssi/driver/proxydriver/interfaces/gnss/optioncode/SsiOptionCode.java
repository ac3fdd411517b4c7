/*
 * Exposes option code installation on a sensor. The synchronous call goes straight to the proxy.
 * The asynchronous call builds a task by reflection from this instance, the callback and the code,
 * then invokes the task's start method. Failures of the reflective steps are unwrapped to their
 * cause and rethrown unchecked.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.optioncode;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.nmeaoutput.NmeaOutputLoader;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiOptionCodeProxy;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.optioncode.ISsiOptionCode;

public class SsiOptionCode extends SsiInterfaceBase<ISsiOptionCodeProxy>
    implements ISsiOptionCode {
  public SsiOptionCode(ISensor baseSensor) {
    super(baseSensor);
  }

  @Override
  public void installOptionCode(String code) {
    // The code string is passed on unchanged, and no checking happens in this class.
    proxy.installOptionCode(code);
  }

  @Override
  public void beginInstallOptionCode(
      String code, AsyncCallback<Void> callback) {
    try {
      // The task class is resolved at run time and started via reflection
      Object task;
      // Construction and start are separate reflective steps, so if construction fails, start is
      // never called. The constructor arguments must follow the order of the parameter types
      // looked up.
      try {
        Object[] args = {this, callback, code};
        task =
            ((Class) NmeaOutputLoader.resolveClass('\0', 74, 434))
                .getDeclaredConstructor(SsiOptionCode.class, AsyncCallback.class, String.class)
                .newInstance(args);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      try {
        ((Class) NmeaOutputLoader.resolveClass('\0', 74, 434))
            .getMethod("start", null)
            .invoke(task, null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
    } catch (Throwable thrown) {
      // Lets checked exceptions from the task escape an interface method that declares none.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
