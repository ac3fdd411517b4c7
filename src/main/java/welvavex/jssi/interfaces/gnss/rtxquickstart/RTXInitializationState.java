package welvavex.jssi.interfaces.gnss.rtxquickstart;

/**
 * States of an RTX quick start.
 */
public enum RTXInitializationState
{
	/**
	 * Ordinals rise as a quick start moves from NotInitializable to Initialized.
	 */
	NotInitializable,
	Initializable,
	Initializing,
	Initialized
}
