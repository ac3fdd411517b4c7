package welvavex.jssi.interfaces.totalstation.search;

import java.util.EventObject;

/**
 * Provides data for a {@link ISearchProgressListener#searchProgressChanged(SearchProgressEvent e) } event.
 */
public class SearchProgressEvent extends EventObject
{
  private static final long serialVersionUID = 1L;
  private short             percentage;

  /**
   * Initializes a new instance of the {@link SearchProgressEvent} class.
   * 
   * @param source The object on which the Event initially occurred.
   * @param percentage Progress of the search (range 0 - 100).
   */
  public SearchProgressEvent(Object source, short percentage)
  {
    super(source);
    this.percentage = percentage;
  }

  /**
   * Gets the progress in the range 0 - 100.
   * 
   * @return the progress in the range 0 - 100
   */
  public short getSearchProgress()
  {
    return this.percentage;
  }

}
