package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * Represents an information of the instrument.
 *
 * @param <TValue> the type of the value getter
 */
public interface IValuedServiceInfo<TValue> extends IServiceInfo
{
  /**
   * Receives the value.
   *
   * @return the value.
   */
  TValue getValue();
}
