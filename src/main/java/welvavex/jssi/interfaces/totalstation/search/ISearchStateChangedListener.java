package welvavex.jssi.interfaces.totalstation.search;

/**
 * Gets notified about changes in the search progress state.
 */
public interface ISearchStateChangedListener
{
  /**
   * Called whenever the state of a search has changed.
   * 
   * @param e A {@link SearchStateChangedEvent}.
   */
  void searchStateChanged(SearchStateChangedEvent e);
}
