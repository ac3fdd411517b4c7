package welvavex.jssi.interfaces.totalstation.search;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.totalstation.observations.ISearchObservationsListener;

/**
 * Describes the different search modes of the total station.
 */
public interface ISsiMultiTargetSearch extends ISsiInterface
{
  /**
   * Adds a new search listener.
   * 
   * @param listener An implementation of an {@link ISearchObservationsListener} interfaces.
   */
  void addSearchObservationsListener(ISearchObservationsListener listener);

  /**
   * Adds a new search listener.
   * 
   * @param listener An implementation of an {@link ISearchProgressListener} interfaces.
   */
  void addSearchProgressListener(ISearchProgressListener listener);

  /**
   * Adds a new search listener.
   * 
   * @param listener An implementation of an {@link ISearchStateChangedListener} interfaces.
   */
  void addSearchStateChangedListener(ISearchStateChangedListener listener);
  
  /**
   * Starts a search on instrument.
   * 
   * @param parameters The {@link ISearchParameter}s of the search.
   * @param callback An {@link AsyncCallback} which gets notified when the the operation has finished.
   */
  void beginSearch(Collection<ISearchParameter> parameters, AsyncCallback<Void> callback);
  
  /**
   * Cancels an ongoing search operation.
   */
  void cancelSearch();

  /**
   * Cancels an ongoing search operation.
   * 
   * @param callback An {@link AsyncCallback} which gets notified when the the operation has finished.
   */
  void beginCancelSearch(AsyncCallback<Void> callback);
  
  /**
   * Creates an {@link ISearchParameter} compatible to this interface.
   * 
   * @param parameterType The type of the {@link ISearchParameter} to create.
   * @return The {@link ISearchParameter} created.
   */
  ISearchParameter createParameter(SearchParameterType parameterType);

  /**
   * Gets the search state.
   * 
   * @return A {@link SearchState} value.
   */
  welvavex.jssi.interfaces.totalstation.search.SearchState getSearchState();
  
  /**
   * Gets a value indicating if parameter is supported.
   * 
   * @param parameterType A {@link SearchParameterType}.
   * @return true = supported, false = not supported.
   */
  boolean isSearchParameterSupported(SearchParameterType parameterType);
  
  /**
   * Gets the parameter types supported by the {@link ISsiMultiTargetSearch}.
   * 
   * @return A list of {@link SearchParameterType}s.
   */
  Collection<SearchParameterType> listSupportedSearchParameterTypes();
  
  /**
   * Removes the given listener.
   * 
   * @param listener Listner to remove.
   */
  void removeSearchObservationsListener(ISearchObservationsListener listener);
  
  /**
   * Removes the given listener.
   * 
   * @param listener Listner to remove.
   */
  void removeSearchProgressListener(ISearchProgressListener listener);
  
  /**
   * Removes the given listener.
   * 
   * @param listener Listner to remove.
   */
  void removeSearchStateChangedListener(ISearchStateChangedListener listener);

  /**
   * Start a search on instrument and blocks until the search has finished.
   * 
   * @param parameters The {@link ISearchParameter}s of the search.
   */
  void search(Collection<ISearchParameter> parameters);
}
