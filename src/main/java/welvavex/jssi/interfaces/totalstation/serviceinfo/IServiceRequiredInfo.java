package welvavex.jssi.interfaces.totalstation.serviceinfo;

/**
 * Represents whether a service is required or not.
 */
public interface IServiceRequiredInfo extends IValuedServiceInfo<Boolean>
{
}
