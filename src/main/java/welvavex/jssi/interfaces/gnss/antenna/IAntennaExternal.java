package welvavex.jssi.interfaces.gnss.antenna;

/**
 * An external antenna.
 */
public interface IAntennaExternal extends IAntenna {
}
