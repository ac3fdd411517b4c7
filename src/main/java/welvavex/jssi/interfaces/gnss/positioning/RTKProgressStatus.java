package welvavex.jssi.interfaces.gnss.positioning;

/**
 * RTK progress states.
 */
public enum RTKProgressStatus
{
}
