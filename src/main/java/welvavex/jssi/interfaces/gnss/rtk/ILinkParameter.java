package welvavex.jssi.interfaces.gnss.rtk;

/**
 * The link correction data arrive over.
 */
public interface ILinkParameter {
	/**
	 * Tells which LinkParameterType, and so which settings subinterface, applies.
	 */
	LinkParameterType getType();
}
