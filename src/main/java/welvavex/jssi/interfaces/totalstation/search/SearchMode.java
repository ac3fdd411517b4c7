package welvavex.jssi.interfaces.totalstation.search;

/**
 * Search modes.
 */
public enum SearchMode
{
}
