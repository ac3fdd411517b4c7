package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * Represents the current runtime.
 */
public interface IRuntimeInfo extends IValuedServiceInfo<Long>
{
}
