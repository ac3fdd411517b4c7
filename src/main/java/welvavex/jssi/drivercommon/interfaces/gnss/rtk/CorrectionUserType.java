package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

/**
 * Kinds of users of a correction data service.
 */
public enum CorrectionUserType
{
}
