/*
 * Parameter holding a PIN string through a setter and getter pair.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterPin extends IConnectionParameter {

    void setPin(String pin);
    String getPin();
}
