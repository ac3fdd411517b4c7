package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Settings of a radio correction data source.
 */
public interface ICorrectionDataSourceRadioSettings extends ICorrectionDataSourceAdvanced {
}
