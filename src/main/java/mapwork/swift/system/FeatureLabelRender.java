package mapwork.swift.system;

/**
 * Base of the label renders for point, line and polygon layers.
 */
public abstract class FeatureLabelRender extends NativeObject {
	public enum FeatureLabelRenderType {
		FLRTPointLabelRender,
		FLRTLineLabelRender,
		FLRTPolygonLabelRender
	}

	/**
	 * Tells which label render this is before a cast to its subclass.
	 */
	public abstract FeatureLabelRenderType GetType();
}
