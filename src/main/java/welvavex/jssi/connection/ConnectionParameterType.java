/*
 * Defines the named kinds of connection parameter as shared static instances of
 * ConnectionParameterTypeGeneric. Each instance's type argument names the parameter interface that
 * kind expects. The names are decoded from charTable in the static initializer, so initTables must
 * run first. Equality, hashing and toString go by the name alone. This makes any two instances
 * with the same name interchangeable in hash-based collections.
 */
package welvavex.jssi.connection;

public class ConnectionParameterType {

private static long xorKey;

    public static ConnectionParameterTypeGeneric<IConnectionParameter> AndroidServiceSettings;

    public static ConnectionParameterTypeGeneric<IConnectionParameter> DiagnosticSettings;

    public static ConnectionParameterTypeGeneric<IConnectionParameter> SerialSettings;

    public static ConnectionParameterTypeGeneric<IConnectionParameter> RadioSettings;

    public static ConnectionParameterTypeGeneric<IConnectionParameterBluetoothSettings> BluetoothSettings;

    public static ConnectionParameterTypeGeneric<IConnectionParameterWifiSettings> WifiSettings;

    public static ConnectionParameterTypeGeneric<IConnectionParameter> TCPIPSettings;

    public static ConnectionParameterTypeGeneric<IConnectionParameter> USBSettings;

    public static ConnectionParameterTypeGeneric<IConnectionParameterSerialNumber> SerialNumber;

    public static ConnectionParameterTypeGeneric<IConnectionParameterPin> Pin;

    public static ConnectionParameterTypeGeneric<IConnectionParameterPuk> Puk;

    private static char[] charTable;

    static {
        initTables();
        // Each call reads a slice of charTable given by length and offset. The slices sit back to
        // back: 0+13=13, 13+3=16, 16+3=19, and so on up to 106+24=130.
        SerialNumber = new ConnectionParameterTypeGeneric<IConnectionParameterSerialNumber>(decode(13, 0, '\0').intern());
        Pin = new ConnectionParameterTypeGeneric<IConnectionParameterPin>(decode(3, 13, '\ub325').intern());
        Puk = new ConnectionParameterTypeGeneric<IConnectionParameterPuk>(decode(3, 16, '\0').intern());
        RadioSettings = new ConnectionParameterTypeGeneric<IConnectionParameter>(decode(14, 19, '\0').intern());
        BluetoothSettings = new ConnectionParameterTypeGeneric<IConnectionParameterBluetoothSettings>(decode(18, 33, '\0').intern());
        WifiSettings = new ConnectionParameterTypeGeneric<IConnectionParameterWifiSettings>(decode(13, 51, '\0').intern());
        TCPIPSettings = new ConnectionParameterTypeGeneric<IConnectionParameter>(decode(15, 64, '\0').intern());
        USBSettings = new ConnectionParameterTypeGeneric<IConnectionParameter>(decode(12, 79, '\u82da').intern());
        SerialSettings = new ConnectionParameterTypeGeneric<IConnectionParameter>(decode(15, 91, '\ube5d').intern());
        AndroidServiceSettings = new ConnectionParameterTypeGeneric<IConnectionParameter>(decode(24, 106, '\u04cc').intern());
        DiagnosticSettings = new ConnectionParameterTypeGeneric<IConnectionParameter>(decode(19, 130, '\0').intern());
    }

    private String name;

    /**
     * Protected, so outside the package new kinds come from the public generic subclass or further
     * subclasses.
     */
    protected ConnectionParameterType(final String typeName) {
        name = typeName;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null name hashes as 0, giving 31; otherwise the result is 31 plus the name's hash.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check accepts subclasses, so two generic kinds with equal names are equal
        // whatever their type arguments.
        if (!(obj instanceof ConnectionParameterType)) {
            return false;
        }
        final ConnectionParameterType other = (ConnectionParameterType) obj;
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns null when the name is null.
        return name;
    }

    // Decodes an obfuscated string from the static table.
    private static String decode(int length, int offset, char key) {
        char[] arr = new char[length];
        for (int i = 0; (i < length ? 'X' : 'E') != 'E'; ++i) {
            // Each character is the table entry XOR the low 16 bits of i times xorKey, XOR key. At
            // i = 0 the middle term is 0, so the first character is just table[offset] ^ key.
            arr[i] = (char)(int)((charTable)[offset + i] ^ ((long)i * xorKey) ^ key);
        }
        return new String(arr);
    }
    /**
     * Must run before decode, which reads both xorKey and charTable.
     */
    static void initTables() {
        xorKey = 8083827395728619254L;

        charTable = new char[]{};
    }
}
