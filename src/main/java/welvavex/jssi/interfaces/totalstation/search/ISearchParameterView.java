package welvavex.jssi.interfaces.totalstation.search;

/**
 * Offers access to search view based parameters.
 */
public interface ISearchParameterView extends ISearchParameter
{
  /**
   * Gets the search view.
   * 
   * @return A {@link SearchView}.
   */
  SearchView getSearchView();

  /**
   * Sets the search view.
   * 
   * @param searchView A {@link SearchView}.
   */
  void setSearchView(SearchView searchView);
}
