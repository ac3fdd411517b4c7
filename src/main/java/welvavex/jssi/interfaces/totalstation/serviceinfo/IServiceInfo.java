package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * Something which can be queried from the instrument and provides information about the instrument.
 */
public interface IServiceInfo
{
}
