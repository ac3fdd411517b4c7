package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

/**
 * A correction data source with advanced settings.
 */
public interface ICorrectionDataSourceAdvanced extends ICorrectionDataSource {
	CorrectionDataFormat getDataFormat();

	/**
	 * Valid formats are those from listSupportedCorrectionDataFormats.
	 */
	void setDataFormat(CorrectionDataFormat dataFormat);

	Collection<CorrectionDataFormat> listSupportedCorrectionDataFormats();
}
