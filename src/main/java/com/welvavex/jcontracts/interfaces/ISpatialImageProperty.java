/*
 * Base contract for spatial image properties, each reporting its kind through getType.
 */
package com.welvavex.jcontracts.interfaces;

public interface ISpatialImageProperty {
	SpatialImagePropertyType getType();
}
