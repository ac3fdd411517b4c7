package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Marker interface for rtk feature X-Fill
 */
public interface IRTKFeatureXFill extends IRTKFeature {
}
