package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Settings of an NTRIP correction data source.
 */
public interface ICorrectionDataSourceNTRIPSettings extends ICorrectionDataSource {
	String getServerAddress();

	int getServerPort();

	String getMountPoint();

	void setServerAddress(String serverAddress);

	void setServerPort(int serverPort);

	/**
	 * User and password are write-only here; no getters are declared.
	 */
	void setUser(String user);

	void setPassword(String password);

	void setMountPoint(String mountPoint);

	void setMountPointRequestCallback(IMountPointRequestCallback callback);

	/**
	 * Redeclared because this interface does not extend ICorrectionDataSourceAdvanced.
	 */
	void setDataFormat(CorrectionDataFormat dataFormat);
}
