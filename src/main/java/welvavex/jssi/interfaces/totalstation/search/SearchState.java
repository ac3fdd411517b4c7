package welvavex.jssi.interfaces.totalstation.search;

/**
 * Search states.
 */
public enum SearchState
{
	/**
	 * Two states only; no transitional states are declared.
	 */
	Searching,
	NotSearching
}
