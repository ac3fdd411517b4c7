package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

/** Extends the IPrismIdTarget for Welvavex Multi Track. */
public interface IWelvavexMultiTrackTarget extends IPrismIdTarget {
	
	/** Gets the current check target identification mode. */
	WelvavexMultiTrackCheckIdMode getCheckIdMode();
	
	/** Returns whether the specified target identification mode is supported. */
	boolean isCheckIdModeSupported(WelvavexMultiTrackCheckIdMode checkIdMode);

	/** Gets a list of supported check target identification modes. */
	Collection<WelvavexMultiTrackCheckIdMode> listSupportedCheckIdModes();

	/** Sets the check target identification mode. */
	void setCheckIdMode(WelvavexMultiTrackCheckIdMode checkIdMode);
}
