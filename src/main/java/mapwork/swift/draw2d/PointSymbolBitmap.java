package mapwork.swift.draw2d;

/**
 * Base of the bitmap point symbols; GetBitmapSourceType tells where the bitmap comes from.
 */
public abstract class PointSymbolBitmap extends PointSymbol {
	public enum PointSymbolBitmapSourceType {
		File
	}

	/**
	 * The same for all bitmap symbols; GetBitmapSourceType tells their sources apart.
	 */
	@Override
	public PointSymbolType GetType() {
		return PointSymbolType.Bitmap;
	}

	public abstract PointSymbolBitmapSourceType GetBitmapSourceType();
}
