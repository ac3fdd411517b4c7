package welvavex.jssi.interfaces.totalstation.search;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

/**
 * Describes the different search modes of the total station.
 * 
 * <p>
 * See also {@link SearchState}.
 * </p>
 */
public interface ISsiSearch extends ISsiInterface
{
  void    addSearchStateChangedListener(ISearchStateChangedListener listener);
  void    beginCancelSearch(AsyncCallback<Void> callback);
  void    beginSearch(ISearchParameter parameter, AsyncCallback<Void> callback);
  void    cancelSearch();
  ISearchParameter createParameter(SearchParameterType parameterType);
  SearchState getSearchState();
  boolean isParameterSupported(SearchParameterType type);

  /**
   * Gets whether a target is supported by this interface.
   * 
   * @param target The {@link ITarget} to determine support for.
   */
  boolean isTargetSupported(ITarget target);

  Collection<SearchParameterType> listSupportedParameterTypes();
  void    removeSearchStateChangedListener(ISearchStateChangedListener listener);
  void    search(ISearchParameter parameter);
}
