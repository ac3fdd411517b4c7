package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Steps of starting an NTRIP or RTX connection over the internet.
 */
public enum GPRSNTRIPStartStatus
{
	/**
	 * Steps are listed in start order; each Running constant ends one branch.
	 */
	Prepare,
	GetSourceTable,
	StartNTRIP,
	WaitCorrectiondata,
	NTRIPRunning,
	StartRTXViaIP,
	RTXViaIPRunning,
	StartRTXViaSatellite,
	RTXViaSatelliteRunning
}
