package welvavex.jssi.internal;

import java.util.Date;

import welvavex.jssi.interfaces.IApplicationLicense;
import welvavex.jssi.interfaces.InvalidParameterException;

public final class ApplicationLicense implements IApplicationLicense {

    /**
     * Ctor. Checks that a license exists and is not expired
     *
     * @param pLicenseParser - Parser for obtaining the expiry datetime from the
     * app license
     * @param pAppId - A string that uniquely identifies the application
     * @param pHostSerialNumber - The host's serial number
     */
    public ApplicationLicense(
            final XmlLicenseParser pLicenseParser,
            final String pAppId,
            final String pHostSerialNumber) throws LicenseException {
        this.licenseParser = pLicenseParser;

        this.hostSerialNumber = pHostSerialNumber;

        this.license = this.licenseParser.findLicense(pAppId);

        if (this.license == null) {
            throw new LicenseException(decryptString((short) 0, (byte) 30, 852839696, -7, -151030639).intern());
        }

        final Date now = new Date();
        if (this.license.getExpiryDate().before(now)) {
            throw new LicenseException(decryptString((short) 0, (byte) -81, 852839707, -7, -151030594).intern());
        }

        // reference comparison with the interned advanced license key
        this.advancedLicensed = (pAppId == ApplicationLicense.advancedLicenseKey);

        this.gnssAllowed = (this.licenseParser.findLicense(ApplicationLicense.gnssFeatureTag) != null);

        this.totalStationAllowed = (this.licenseParser.findLicense(ApplicationLicense.totalStationFeatureTag) != null);
    }

    /**
     * Checks whether the specified sensor driver can be used within this
     * application context
     *
     * @param pSerialNumber - Identifier of a sensor driver
     */
    @Override
    public final boolean isSensorDriverAllowed(final String pSerialNumber) {
        if (pSerialNumber.isEmpty()) {
            lastIndex = (sequence + 73) % 128;

            throw new InvalidParameterException(decryptString((short) 0, (byte) 119, 852839707, -7, -151030572).intern(), -1);
        }
        final TokenizedRecord.IgnoreCaseList restrictedSensorDriver = this.license.parseTokens();
        final boolean isRestricted = (!(restrictedSensorDriver.size() == 0));
        if (isRestricted) {
            return restrictedSensorDriver.contains(pSerialNumber);
        }
        lastIndex = (sequence + 53) % 128;
        return true;
    }

    /**
     * Checks whether the advanced functionality of the TotalStation is allowed
     *
     * @return true if the advanced functionality is enabled for the current
     * device, otherwise false
     */
    @Override
    public final boolean IsTotalStationAdvancedAllowed() {
        return this.advancedLicensed || this.totalStationAllowed;
    }

    /**
     * Checks whether the advanced functionality of the GNSS rover is allowed
     *
     * @return true if the advanced functionality is enabled for the current
     * device, otherwise false
     */
    @Override
    public final boolean IsGNSSAdvancedAllowed() {
        return advancedLicensed || this.gnssAllowed;
    }

    /**
     * Gets the application identifier for which this license is valid
     *
     * @return The application identifier for which this license is valid
     */
    @Override
    public final String getApplicationId() {
        return this.license.getLabel();
    }

    @Override
    public final String getHostSerialNumber() {
        return this.hostSerialNumber;
    }

    private static int keyBase = 151030639;
    private static int keyOffset = -852839623;
    private static int shift = 6;
    private static int lastIndex;
    private static int sequence = 1;

    private static byte[] keyBytes = {};

    private static String gnssFeatureTag = decryptString((short) 0, (byte) 41, 852839673, -7, -151030530).intern();
    private static String totalStationFeatureTag = decryptString((short) 0, (byte) 42, 852839679, -7, -151030494).intern();
    private static String advancedLicenseKey = decryptString((short) 0, (byte) 79, 852839723, -7, -151030458).intern();

    private final XmlLicenseParser licenseParser;
    private final String hostSerialNumber;
    private final TokenizedRecord license;
    private final boolean advancedLicensed;
    private final boolean gnssAllowed;
    private final boolean totalStationAllowed;

    // Decodes an obfuscated string from the key table
    private static String decryptString(short letterIdx, byte key, int outerBase, int outerOffset, int innerBase) {
        StringBuilder result = new StringBuilder();

        int length = shift - 7;
        byte keySet = key;
        char c;
        int keyPointer = 0;
        boolean lengthFromTable = false;
        if (length == -1) {
            lastIndex = (sequence + 11) % 128;

            lengthFromTable = true;
        }
        if (lengthFromTable) {
            sequence = (lastIndex + 71) % 128;
            if (keyBytes != null) {
                length = (byte) (keyBytes[keyBase + innerBase] + shift);
            } else {
                length = (short) (((short[]) null)[keyBase + innerBase] + shift);
            }
        }
        if (length > 0) {
            int byteSlot = innerBase + length - 2 + keyBase;
            if (lengthFromTable) {
                lastIndex = (sequence + 101) % 128;
                keyPointer = 1;
            }
            byteSlot += keyPointer;
            c = (char) (outerBase + keyOffset);
            result.append(c);
            for (int i = 1; i < length; i++)
            {
                if (keyBytes == null)
                {
                    c += ((short[]) null)[byteSlot--] ^ keySet;
                }
                else
                {
                    c += keyBytes[byteSlot--] ^ keySet;
                }
                result.append(c);
            }
        }


        return result.toString();
    }
}
