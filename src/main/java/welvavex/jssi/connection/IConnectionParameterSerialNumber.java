/*
 * Parameter holding a serial number as a string, set and read back.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterSerialNumber extends IConnectionParameter {

    void setSerialNumber(String serialNumber);
    String getSerialNumber();
}
