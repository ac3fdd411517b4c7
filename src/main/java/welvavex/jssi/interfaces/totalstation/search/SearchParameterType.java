/*
 * Holds each kind of search parameter as a shared static instance. Each is a
 * SearchParameterTypeGeneric whose type argument names the parameter interface it stands for, and
 * the search interfaces accept these values in createParameter and in their support queries.
 */
package welvavex.jssi.interfaces.totalstation.search;

/**
 * Equality is not overridden, so two values match only when they are the same instance.
 */
public class SearchParameterType
{
  /**
   * The type argument links this value to ISearchParameterRelativeAngles.
   */
  public static SearchParameterTypeGeneric<ISearchParameterRelativeAngles> RelativeAngles =
      new SearchParameterTypeGeneric<ISearchParameterRelativeAngles>();
  public static SearchParameterTypeGeneric<ISearchParameterHorizontalAngle> HorizontalAngle =
      new SearchParameterTypeGeneric<ISearchParameterHorizontalAngle>();
  public static SearchParameterTypeGeneric<ISearchParameterAbsoluteAngles> AbsoluteAngles =
      new SearchParameterTypeGeneric<ISearchParameterAbsoluteAngles>();

  /**
   * Named after the SearchMode and SearchView types, which these fields hide inside this class.
   */
  public static SearchParameterTypeGeneric<ISearchParameterMode> SearchMode = new SearchParameterTypeGeneric<ISearchParameterMode>();
  public static SearchParameterTypeGeneric<ISearchParameterView> SearchView = new SearchParameterTypeGeneric<ISearchParameterView>();

  public static SearchParameterTypeGeneric<ISearchParameterTargetMode> TargetMode = new SearchParameterTypeGeneric<ISearchParameterTargetMode>();

}
