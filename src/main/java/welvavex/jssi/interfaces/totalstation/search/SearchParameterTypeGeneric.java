/*
 * Adds only a type parameter naming the ISearchParameter interface it stands for.
 */
package welvavex.jssi.interfaces.totalstation.search;

public class SearchParameterTypeGeneric<T extends ISearchParameter> extends SearchParameterType
{
}
