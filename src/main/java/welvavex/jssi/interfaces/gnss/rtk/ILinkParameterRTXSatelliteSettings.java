package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Represents the RTX link parameter settings for an RTX sat correction data source.
 */
public interface ILinkParameterRTXSatelliteSettings extends ILinkParameter {
}
