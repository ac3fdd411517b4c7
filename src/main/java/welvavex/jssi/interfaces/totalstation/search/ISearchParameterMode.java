package welvavex.jssi.interfaces.totalstation.search;

/**
 * Offers access to a search mode search parameter.
 */
public interface ISearchParameterMode extends ISearchParameter
{
  /**
   * Gets the search mode.
   * 
   * @return A {@link SearchMode}.
   */
  SearchMode getSearchMode();

  /**
   * Sets the search mode.
   * 
   * @param searchMode The {@link SearchMode}.
   */
  void setSearchMode(SearchMode searchMode);
}
