package welvavex.jssi.interfaces.gnss.positioning;

/**
 * RTK error states.
 */
public enum RTKErrorStatus
{
	/**
	 * Ordinals follow declaration order, so add new error conditions only at the end.
	 */
	RadioLinkDown,
	DataNotSynced,
	NoBaseStation,
	LowRefStationSVSignalStrength,
	LowRoverSVSignalStrength,
	WaitingForL2BaseData,
	WaitingForL2SVsAtRover,
	RMSExceedsLimit,
	PDOPExceedsMask,
	RTKUnableToInitialize,
	LessThan5SVs,
	InsufficientAveraging,
	InsufficientL2Measurement,
	NewBaseStationDetectedWait,
	NoRTXOffshore
}
