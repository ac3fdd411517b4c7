package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Settings of an RTX correction data source.
 */
public interface ICorrectionDataSourceRTXSettings extends ICorrectionDataSource {
}
