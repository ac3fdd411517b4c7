/*
 * Adapts a sensor's GNSS NMEA output interface onto its proxy object. Port enum values are
 * translated in both directions through a shared static mapping table, and settings proxies are
 * wrapped in settings objects. The static initializer sets up the mapping table and the encoded
 * message characters once, before any instance can be constructed. Configuration either runs
 * synchronously against the proxy or, through beginConfigureNmeaOutput, is handed to a task object
 * built by reflection and started with its start method. Every reflective call unwraps the cause
 * of a failure and rethrows it unchecked through sneakyThrow.
 */
package welvavex.jssi.driver.proxydriver.interfaces.gnss.nmeaoutput;

import com.welvavex.jcontracts.proxy.interfaces.MappingTable;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble.ElectronicBubbleLoader;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.INmeaOutputSettingsProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.ISsiNmeaOutputProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.NmeaDevicePortProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.NmeaDevicePortVector;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.gnss.nmeaoutput.INmeaOutputSettings;
import welvavex.jssi.interfaces.gnss.nmeaoutput.ISsiNmeaOutput;
import welvavex.jssi.interfaces.gnss.nmeaoutput.NmeaDevicePort;

/**
 * Instances hold no state of their own beyond the inherited proxy, because every field declared
 * here is static.
 */
public class SsiNmeaOutput extends SsiInterfaceBase<ISsiNmeaOutputProxy>
    implements ISsiNmeaOutput {
  // Encoded characters of the error message, decoded by decode()
  private static char[] encodedChars;
  /**
   * Multiplier combined with each character index in decode(). It is assigned in initEncodedChars,
   * which the static initializer calls before the port mapping is built.
   */
  private static long seed;
  /**
   * Shared by all instances. Keys are the public NmeaDevicePort values and values are the proxy
   * ports, so mapKeyToValue goes toward the proxy and mapValueToKey comes back from it.
   */
  private static final MappingTable<NmeaDevicePort, NmeaDevicePortProxy> portMapping;

  public SsiNmeaOutput(ISensor base) {
    super(base);
  }

  @Override
  public Collection<NmeaDevicePort> listSupportedNmeaDevicePort() {
    // The native vector is converted element by element, so the result keeps the proxy's order and
    // is empty when the vector is empty.
    NmeaDevicePortVector ports = proxy.listSupportedNmeaDevicePort();
    Collection<NmeaDevicePort> result = new ArrayList<>();

    for (int i = 0; i < ports.size(); i++) {
      result.add(portMapping.mapValueToKey(ports.get(i)));
    }

    return result;
  }

  @Override
  public boolean isSupported(NmeaDevicePort port) {
    // The port is translated to its proxy counterpart before the proxy is asked, and the proxy's
    // answer is returned unchanged.
    return proxy.isSupported(portMapping.mapKeyToValue(port));
  }

  @Override
  public void configureNmeaOutput(INmeaOutputSettings settings) {
    // Settings must be an instance of the resolved class, because the INmeaOutputSettingsProxy
    // handed to the proxy is read from them through that class's no-argument method c. Any other
    // settings type is rejected with an SsiException whose second argument is -1.
    try {
      // The settings holder class is resolved at run time
      if (((Class) ElectronicBubbleLoader.resolveClass('\uc673', 120, 60)).isInstance(settings)) {
        ISsiNmeaOutputProxy outputProxy = proxy;
        INmeaOutputSettingsProxy settingsProxy;
        try {
          settingsProxy =
              (INmeaOutputSettingsProxy)
                  ((Class) ElectronicBubbleLoader.resolveClass('\uc673', 120, 60))
                      .getMethod("c", null)
                      .invoke(settings, null);
        } catch (Throwable ex) {
          // Reflection wraps a failure of the invoked code in an exception whose cause is the real
          // error. Rethrowing the cause lets callers see the original exception, while a failure
          // without a cause, such as a missing method, propagates as it is.
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }
        outputProxy.configureNmeaOutput(settingsProxy);
      } else {
        // The message text comes from decode() each time settings are rejected.
        throw new SsiException(decode(36, '\uebf7', 0).intern(), -1);
      }
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves this method with its type unchanged, so the
      // interface method needs no throws clause.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public INmeaOutputSettings createNmeaOutputSettings(NmeaDevicePort port) {
    try {
      // This stays null for ports other than the two serial and three Bluetooth ports, so callers
      // get null rather than an exception for those ports.
      INmeaOutputSettings nmeaOutputSettings = null;

      // The proxy settings are created for every port before the port is checked, including ports
      // that then get no wrapper.
      INmeaOutputSettingsProxy nmeaOutputSettingsProxy =
          proxy.createNmeaOutputSettings(portMapping.mapKeyToValue(port));

      // Serial and Bluetooth ports get different resolved wrapper classes, and both are built
      // through a constructor that takes only the settings proxy.
      if ((port == NmeaDevicePort.Nmea_SerialOne)
          || (port == NmeaDevicePort.Nmea_SerialTwo)) {
        try {
          Object[] args = {nmeaOutputSettingsProxy};
          nmeaOutputSettings =
              (INmeaOutputSettings)
                  ((Class) ElectronicBubbleLoader.resolveClass('\0', 0, 60))
                      .getDeclaredConstructor(INmeaOutputSettingsProxy.class)
                      .newInstance(args);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }
      } else if ((port == NmeaDevicePort.Nmea_BluetoothOne)
          || (port == NmeaDevicePort.Nmea_BluetoothTwo)
          || (port == NmeaDevicePort.Nmea_BluetoothThree)) {
        try {
          Object[] args = {nmeaOutputSettingsProxy};
          nmeaOutputSettings =
              (INmeaOutputSettings)
                  ((Class) ElectronicBubbleLoader.resolveClass('\0', 60, 60))
                      .getDeclaredConstructor(INmeaOutputSettingsProxy.class)
                      .newInstance(args);
        } catch (Throwable ex) {
          Throwable cause = ex.getCause();
          if (cause != null) {
            throw cause;
          }
          throw ex;
        }
      }

      return nmeaOutputSettings;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  static {
    // initEncodedChars must run first so that decode() has its table and seed. The port mapping is
    // then built through a no-argument constructor of a resolved class, and a failure here makes
    // initialization of this class fail.
    try {
      initEncodedChars();
      MappingTable table;
      try {
        table =
            (MappingTable)
                ((Class) NmeaOutputLoader.resolveClass('\u861b', 74, 582))
                    .getDeclaredConstructor(null)
                    .newInstance(null);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      portMapping = table;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void beginConfigureNmeaOutput(
      INmeaOutputSettings settings, AsyncCallback<Void> callback) {
    try {
      // The task class is resolved at run time and started via reflection
      Object task;
      try {
        // The arguments must stay in the order of the parameter types passed to
        // getDeclaredConstructor: this instance, the callback, then the settings. The method
        // returns as soon as start returns.
        Object[] args = {this, callback, settings};
        task =
            ((Class) NmeaOutputLoader.resolveClass('\u25cd', 74, 508))
                .getDeclaredConstructor(
                    SsiNmeaOutput.class, AsyncCallback.class, INmeaOutputSettings.class)
                .newInstance(args);
      } catch (Throwable ex) {
        Throwable cause = ex.getCause();
        if (cause != null) {
          throw cause;
        }
        throw ex;
      }
      try {
        ((Class) NmeaOutputLoader.resolveClass('\u25cd', 74, 508))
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
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Each output character is the stored one XOR-ed with its index times seed and with a fixed
   * constant, then cast to char, so only the low 16 bits of that product matter. The loop length
   * of 36 must match the length of encodedChars.
   */
  private static String decode(int length, char mask, int offset) {
    char[] cs = new char[36];
    for (int index = 0; index < 36; index++) {
      cs[index] = (char) (encodedChars[index] ^ index * seed ^ 0xebf7L);
    }
    return new String(cs);
  }

  /**
   * Must run before decode() is first called; the static initializer guarantees this by calling it
   * first.
   */
  static void initEncodedChars() {
    seed = 7048798532810046328L;
    encodedChars =
        new char[] {
          '\ueba2', '\u10e1', '\u1d6c', '\u19f1', '\u0678', '\u02d8', '\u0f49', '\u0b9f', '\u307e',
          '\u3c81', '\u392a', '\u25ba', '\u2236', '\u2ea0', '\u2b12', '\u578b', '\u5c07', '\u597a',
          '\u45f3', '\u424c', '\u4ef2', '\u4b5b', '\u77d3', '\u7c56', '\u78d9', '\u6528', '\u61b4',
          '\u6e7f', '\u6aa4', '\u971a', '\u9385', '\u981c', '\u849b', '\u81ee', '\u8e74', '\u8aec'
        };
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable leaves unchanged. The declared
    // RuntimeException return type lets callers write throw sneakyThrow(...) to end a code path.
    throw (T) thrown;
  }
}
