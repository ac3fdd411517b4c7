package welvavex.jssi.interfaces.totalstation.targets;

import java.util.Collection;

/** Extends the IPrismIdTarget for Welvavex 360. */
public interface IWelvavex360Target extends IPrismIdTarget {
	
	/** Gets the current check target identification mode. */
	Welvavex360CheckIdMode getCheckIdMode();
	
	/** Returns whether the specified target identification mode is supported. */
	boolean isCheckIdModeSupported(Welvavex360CheckIdMode checkIdMode);

	/** Gets a list of supported check target identification modes. */
	Collection<Welvavex360CheckIdMode> listSupportedCheckIdModes();
	
	/** Sets the check target identification mode. */
	void setCheckIdMode(Welvavex360CheckIdMode checkIdMode);
}
