package mapwork.swift.system;

/**
 * Base of the feature layer renders; FeatureLayer.GetRender returns the subclass that matches the
 * native render, and GetFeatureRenderType tells which one it is before a cast.
 */
public abstract class FeatureRender extends NativeObject {
	/**
	 * FRTSimple and FRTUnique are the only render kinds a caller has to handle.
	 */
	public enum FeatureRenderType {
		FRTSimple,
		FRTUnique
	}

	public abstract FeatureRenderType GetFeatureRenderType();
}
