package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Marker interface for rtk feature SBAS
 */
public interface IRTKFeatureSBAS extends IRTKFeature {
}
