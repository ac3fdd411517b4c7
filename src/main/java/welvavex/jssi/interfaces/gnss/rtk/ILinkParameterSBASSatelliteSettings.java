package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Represents the link parameter settings for a SBAS sat correction data source.
 */
public interface ILinkParameterSBASSatelliteSettings extends ILinkParameter {
}
