package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Represents the link parameter settings for a radio correction data source.
 */
public interface ILinkParameterRadioSettings extends ILinkParameter {
}
