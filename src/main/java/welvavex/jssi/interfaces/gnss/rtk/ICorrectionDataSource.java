package welvavex.jssi.interfaces.gnss.rtk;

/**
 * A source of correction data.
 */
public interface ICorrectionDataSource {
	/**
	 * Tells the kinds apart whose settings the subinterfaces, such as the NTRIP one, describe.
	 */
	CorrectionDataSourceType getType();
}
