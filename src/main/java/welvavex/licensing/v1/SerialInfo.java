/*
 * Pairs a serial string with its Status; both are fixed by the constructor, which takes the serial
 * first.
 */
package welvavex.licensing.v1;

public class SerialInfo
{
    private Status status;
    private String serial;
    
    public SerialInfo(String serial, Status status)
    {
        this.status = status;
        this.serial = serial;
    }
    
    public String getSerial()
    {
        return serial;
    }
    
    public Status getStatus()
    {
        return status;
    }
}
