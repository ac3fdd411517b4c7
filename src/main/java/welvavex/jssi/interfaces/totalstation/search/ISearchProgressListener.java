package welvavex.jssi.interfaces.totalstation.search;

/**
 * Gets notified about changes in the search progress.
 */
public interface ISearchProgressListener
{
  /**
   * Called whenever the progress of a search has changed.
   * 
   * @param e A {@link SearchProgressEvent}.
   */
  void searchProgressChanged(SearchProgressEvent e);
}
