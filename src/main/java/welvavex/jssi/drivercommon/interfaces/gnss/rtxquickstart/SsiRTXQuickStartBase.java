/*
 * Declares an abstract base implementing ISsiRTXQuickStart with no members of its own.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.rtxquickstart;

import welvavex.jssi.interfaces.gnss.rtxquickstart.ISsiRTXQuickStart;

public abstract class SsiRTXQuickStartBase implements ISsiRTXQuickStart
{
}
