package welvavex.jssi.interfaces.gnss.antenna;

/**
 * The antenna built into the receiver.
 */
public interface IAntennaInternal extends IAntenna {
}
