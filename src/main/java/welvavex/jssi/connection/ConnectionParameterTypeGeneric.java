/*
 * Ties a parameter kind to the interface T that its parameter values implement.
 */
package welvavex.jssi.connection;

public class ConnectionParameterTypeGeneric<T extends IConnectionParameter> extends ConnectionParameterType {

    public ConnectionParameterTypeGeneric(final String typeName) {
        super(typeName);
    }

}
