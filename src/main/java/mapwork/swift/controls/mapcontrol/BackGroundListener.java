package mapwork.swift.controls.mapcontrol;

/**
 * Told when the background has a new image to paint.
 */
public interface BackGroundListener {
	/**
	 * Called on BackGround's own looper after the ready image is swapped.
	 */
	void onNeedPaint(BackGround sender);
}
