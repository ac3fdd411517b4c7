package welvavex.jssi.interfaces.totalstation.search;

/**
 * Search views.
 */
public enum SearchView
{
	/**
	 * WideView and SmallView are the only views declared.
	 */
	WideView,
	SmallView
}
