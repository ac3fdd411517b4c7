package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Represents a selectable feature at the rover during the RTK-Survey.
 */
public interface IRTKFeature {
	/**
	 * Gets the specific rtk feature type.
	 * 
	 * @return RTK feature type.
	 */
	RTKFeatureType getType( );
}
