package welvavex.jssi.interfaces.gnss.positioning;

/**
 * RTX position types.
 */
public enum RTXPositionType
{
	/**
	 * Ordinals follow declaration order; append new position types after ViewPoint.
	 */
	CenterPointFastInit,
	CenterPoint,
	RangePoint,
	FieldPoint,
	ViewPoint
}
