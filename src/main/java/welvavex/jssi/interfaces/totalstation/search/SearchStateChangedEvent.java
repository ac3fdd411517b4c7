package welvavex.jssi.interfaces.totalstation.search;

import java.util.EventObject;

/**
 * Provides data for a {@link ISearchStateChangedListener#searchStateChanged(SearchStateChangedEvent)}
 * event.
 */
public class SearchStateChangedEvent extends EventObject
{
  private static final long serialVersionUID = 1L;
  private SearchState       searchState;

  /**
   * Initializes a new instance of the {@link SearchStateChangedEvent} class.
   * 
   * @param source The object on which the Event initially occurred.
   * @param searchState The new search state.
   */
  public SearchStateChangedEvent(Object source, SearchState searchState)
  {
    super(source);
    this.searchState = searchState;
  }

  /**
   * Gets a {@link SearchState} value - the new search state.
   * 
   * @return The new search state.
   */
  public SearchState getSearchState()
  {
    return this.searchState;
  }
}
