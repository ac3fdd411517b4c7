/*
 * Holds the two Android service connection settings, an untyped context object and a package name,
 * and identifies itself as the AndroidServiceSettings parameter type so a driver can tell which
 * settings it got. Both values start null and are stored as given.
 */
package welvavex.jssi.drivercommon.connection;

import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.IConnectionParameterAndroidServiceSettings;

public class ConnectionParameterAndroidServiceSettings implements
        IConnectionParameterAndroidServiceSettings {

    private Object _context;
    private String _packageName;

    @Override
    public ConnectionParameterType getConnectionParameterType() {
        return ConnectionParameterType.AndroidServiceSettings;
    }

    @Override
    public Object getContext() {
        return _context;
    }

    @Override
    public void setContext(Object context) {
        _context = context;
    }

    @Override
    public String getPackageName() {
        return _packageName;
    }

    @Override
    public void setPackageName(String packageName) {
        _packageName = packageName;

    }

}
