package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * Represents the time left until the instrument is not sealed any more.
 */
public interface IRuntimeLeftInfo extends IValuedServiceInfo<Long>
{
}
