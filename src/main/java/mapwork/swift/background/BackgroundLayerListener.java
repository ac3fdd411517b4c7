package mapwork.swift.background;

/**
 * Told when a background layer has new content (a tile arrived) and should be drawn again.
 */
public interface BackgroundLayerListener {
	/**
	 * BackGround answers by posting a redraw to its looper, so this may be called from another
	 * thread.
	 */
	void onNeedDraw(BackgroundLayer layer);
}
