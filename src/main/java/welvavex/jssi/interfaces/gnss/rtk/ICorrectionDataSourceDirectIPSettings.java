package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Settings of a correction data source reached directly over IP.
 */
public interface ICorrectionDataSourceDirectIPSettings extends ICorrectionDataSource {
	/**
	 * Read-only here; unlike the NTRIP settings, no setters are declared.
	 */
	String getServerAddress();

	int getServerPort();
}
