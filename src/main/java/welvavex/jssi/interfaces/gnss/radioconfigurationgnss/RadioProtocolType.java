package welvavex.jssi.interfaces.gnss.radioconfigurationgnss;

/**
 * Radio protocols.
 */
public enum RadioProtocolType
{
	/**
	 * Ordinals follow declaration order; add new protocols after RP_Satel.
	 */
	RP_TrimTalk450S,
	RP_TrimMark3,
	RP_TrimMark2,
	RP_TT450S_HW,
	RP_Transparent,
	RP_TransparentFST,
	RP_Satel
}
