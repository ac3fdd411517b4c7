package welvavex.jssi.interfaces.totalstation.search;

/**
 * Represents a search parameter.
 */
public interface ISearchParameter
{
  /**
   * Gets the search parameter type.
   * 
   * @return The search parameter type.
   */
  SearchParameterType getSearchParameterType();
}
