package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Solution types of a position.
 */
public enum SolutionType
{
	Autonomous,
	SBAS,
	Differential,
	/**
	 * RTK float and fixed are separate here, unlike the single HDRTK in HDSolutionType.
	 */
	RTKFloat,
	RTKFixed,
	XFill,
	RTX,
	XFillRTX
}
