package welvavex.jssi.interfaces.gnss.electronicbubble;

/**
 * Callback definition for changes of the electronic bubble state.
 */
public interface IElectronicBubbleStateListener {
}
