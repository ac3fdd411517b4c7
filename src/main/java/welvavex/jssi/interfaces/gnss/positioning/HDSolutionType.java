package welvavex.jssi.interfaces.gnss.positioning;

/**
 * High-definition solution types of a position.
 */
public enum HDSolutionType
{
	Autonomous,
	SBAS,
	Differential,
	/**
	 * This single entry takes the place of SolutionType's RTKFloat and RTKFixed.
	 */
	HDRTK,
	XFill,
	RTX,
	XFillRTX
}
