package welvavex.jssi.interfaces.totalstation.search;

/**
 * Offers access to target mode based search parameters.
 */
public interface ISearchParameterTargetMode extends ISearchParameter
{
  /**
   * Gets the target mode.
   * 
   * @return A {@link TargetMode}.
   */
  TargetMode getTargetMode();

  /**
   * Sets the target mode.
   * 
   * @param targetMode A {@link TargetMode}.
   */
  void setTargetMode(TargetMode targetMode);
}
