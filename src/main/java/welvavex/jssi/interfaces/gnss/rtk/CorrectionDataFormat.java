package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Formats of correction data.
 */
public enum CorrectionDataFormat
{
	RTCM21,
	RTCM22,
	RTCM23,
	RTCM30,
	RTCMVRS,
	RTCMFKP,
	CMR,
	CMRPLUS,
	CMRX,
	CMRVRS,
	/**
	 * RTCM32 follows the CMR entries, so ordinal order does not group format families.
	 */
	RTCM32,
	ATOM_STANDARD,
	ATOM_COMPACT,
	ATOM_SCOMPACT,
	CMRXVRS
}
