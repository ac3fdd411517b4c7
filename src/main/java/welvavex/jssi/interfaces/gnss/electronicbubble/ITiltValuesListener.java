package welvavex.jssi.interfaces.gnss.electronicbubble;

/**
 * Callback definition for tilt value updates.
 */
public interface ITiltValuesListener {
	void onTiltValuesUpdate(TiltValuesUpdateEvent e);
}
