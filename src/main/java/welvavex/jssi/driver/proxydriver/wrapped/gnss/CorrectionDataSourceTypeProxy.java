package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Specifies a correction data source type.
 */
public final class CorrectionDataSourceTypeProxy {

	private static char[] encodedChars;
	private static long decodeKey;
	private static int guardCounter = 1;
	private static int guardIndex = 0;

	// The decode tables must be ready before the constants below are built.
	static
	{
		initDecodeTables();
	}

	/**
	 * Correction data source via NTRIP (Networked Transport of RTCM via Internet Protocol).
	 */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_NTRIP = new CorrectionDataSourceTypeProxy(decodeString(30, '\uA2A0', 20).intern());
	
    /**
     * Correction data source via internal GSM modem.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_GSMInternal = new CorrectionDataSourceTypeProxy(decodeString(36, '\uF08B', 50).intern());
	
    /**
     * Correction data source via an external GSM modem.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_GSM = new CorrectionDataSourceTypeProxy(decodeString(28, (char)0, 86).intern());
		
    /**
     * Correction data sources via Radio onboard the Rover. The Rx data source of the Rover.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_RadioRover = new CorrectionDataSourceTypeProxy(decodeString(35, (char)0, 114).intern());
	
    /**
     * Correction data source via Radio onboard the Base receiver. The TX data source of the Base.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_RadioBase = new CorrectionDataSourceTypeProxy(decodeString(34, (char)0, 149).intern());
    
    /**
     * Correction data source via Bluetooth onboard the Rover. The Rx data source of the Rover.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_BluetoothRover = new CorrectionDataSourceTypeProxy(decodeString(39, '\u616B', 183).intern());
	
    /**
     * Correction data source via Bluetooth on board the Base receiver. The TX data source of the Base.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_BluetoothBase = new CorrectionDataSourceTypeProxy(decodeString(38, (char)0, 222).intern());
	
    /**
     * Correction data source via RTX (Real Time eXtended correction service) delivered via satellite.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_RTXViaSatellite = new CorrectionDataSourceTypeProxy(decodeString(40, (char)0, 260).intern());
	
    /**
     * Correction data source via NTRIP (Networked Transport of RTCM via Internet Protocol) with its own VRS position.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_NTRIPWithVRSPosition = new CorrectionDataSourceTypeProxy(decodeString(45, '\u1BE0', 300).intern());
	
    /**
     * Correction data source via SBAS satellite signals.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_SBAS = new CorrectionDataSourceTypeProxy(decodeString(29, '\u5829', 345).intern());
	
    /**
     * Correction data source via Direct IP onboard the Rover.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_DirectIP = new CorrectionDataSourceTypeProxy(decodeString(33, (char)0, 374).intern());
	
    /**
     * Correction data source via Direct IP onboard the Base receiver.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_DirectIPBase = new CorrectionDataSourceTypeProxy(decodeString(37, (char)0, 407).intern());
	
    /**
     * Correction data source via RTX (Real Time eXtended correction service) delivered via IP.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_RTXViaIP = new CorrectionDataSourceTypeProxy(decodeString(33, (char)0, 444).intern());
	
    /**
     * Correction data source via WelvavexHub.
     */
	public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_WelvavexHub = new CorrectionDataSourceTypeProxy(decodeString(35, (char)0, 477).intern());

	public final int swigValue()
	{
		return swigValue;
	}

	@Override
	public final String toString() 
	{
		return swigName;
	}

	public static CorrectionDataSourceTypeProxy swigToEnum(int swigValue)
	{
		if (swigValue < swigValues.length && swigValue >= 0)
		{
			guardIndex = (guardCounter + 41) % 128;
			if (swigValues[swigValue].swigValue == swigValue) 
			{
				return swigValues[swigValue];
			}
		}
		
		int i=0;
		while (i < swigValues.length)
		{
			guardCounter = (guardIndex + 45) % 128;
			
			if (swigValues[i].swigValue != swigValue)
				i++;
			else
			{
				guardCounter = (guardIndex + 93) % 128;
				return swigValues[i];
			}
		}
	
		throw new java.lang.IllegalArgumentException(decodeString(8, '\u853B', 0).intern() + CorrectionDataSourceTypeProxy.class + decodeString(12, '\u286E', 8).intern() + swigValue);
	}

	private CorrectionDataSourceTypeProxy(String swigName) {
		this.swigName = swigName;
		swigValue = swigNext++;
	}

	private CorrectionDataSourceTypeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue+1;
	}

	private CorrectionDataSourceTypeProxy(String swigName, CorrectionDataSourceTypeProxy swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue+1;
	}

	private final String swigName;
	private final int swigValue;
	private static int swigNext;
	private static CorrectionDataSourceTypeProxy[] swigValues = 
	{
		CorrectionDataSourceType_NTRIP, CorrectionDataSourceType_GSMInternal, CorrectionDataSourceType_GSM, CorrectionDataSourceType_RadioRover, CorrectionDataSourceType_RadioBase, CorrectionDataSourceType_BluetoothRover, CorrectionDataSourceType_BluetoothBase, CorrectionDataSourceType_RTXViaSatellite, CorrectionDataSourceType_NTRIPWithVRSPosition, CorrectionDataSourceType_SBAS, CorrectionDataSourceType_DirectIP, CorrectionDataSourceType_DirectIPBase, CorrectionDataSourceType_RTXViaIP, CorrectionDataSourceType_WelvavexHub 
	};

	
	private static String decodeString(int length, char xor, int offset)
	{
		char[] chars = new char[length];
		
		for(int i=0;i < length;i++)
			chars[i] = (char)(int)(encodedChars[offset+i] ^ i*decodeKey ^ xor);
	
		return new String(chars);
	}
	
	static void initDecodeTables()
	{
		decodeKey = 3559884747209472666L;
		String encodedString = "";
		encodedChars = encodedString.toCharArray();
	}

}
