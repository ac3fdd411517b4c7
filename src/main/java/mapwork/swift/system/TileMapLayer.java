/*
 * Layer wrapping a native handle that always reports type LTTileMap.
 */
package mapwork.swift.system;

public class TileMapLayer extends Layer {
	@Override
	public LayerType GetType() {
		return LayerType.LTTileMap;
	}

	private TileMapLayer(long pLayer)
	{
		super();
		mNative = pLayer;
	}
}
