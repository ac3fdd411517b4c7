package welvavex.jssi.interfaces.totalstation.serviceinfo;

import java.util.Date;

/**
 * Represents the date of the next required service.
 */
public interface INextServiceDateInfo extends IValuedServiceInfo<Date>
{
}
