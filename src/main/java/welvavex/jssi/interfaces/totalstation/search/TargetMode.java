package welvavex.jssi.interfaces.totalstation.search;

/**
 * Target modes of a search.
 */
public enum TargetMode
{
	/**
	 * Prism, Cateye and Foil are the only target modes declared.
	 */
	Prism,
	Cateye,
	Foil
}
