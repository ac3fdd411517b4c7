package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Kinds of correction data sources.
 */
public enum CorrectionDataSourceType
{
	/**
	 * Returned by ICorrectionDataSource.getType to tell the source kinds apart.
	 */
	NTRIP,
	GSMInternal,
	GSM,
	RadioRover,
	RadioBase,
	BluetoothRover,
	BluetoothBase,
	RTXViaSatellite,
	NTRIPWithVRSPosition,
	SBAS,
	DirectIP,
	DirectIPBase,
	RTXViaIP,
	WelvavexHub
}
