package welvavex.jssi.interfaces.gnss.nmeaoutput;

/**
 * Settings of the NMEA output on one port.
 */
public interface INmeaOutputSettings {
}
