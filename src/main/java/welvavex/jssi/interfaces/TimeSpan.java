package welvavex.jssi.interfaces;

/**
 * A time interval, e.g. the age of correction data.
 */
public class TimeSpan
{
}
