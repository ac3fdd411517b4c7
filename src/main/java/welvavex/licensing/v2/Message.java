/*
 * Holds one status record: an int status plus source, error, detail and id strings, all set once
 * by the constructor.
 */
package welvavex.licensing.v2;

public class Message
{
    private int status;
    private String source;
    private String error;
    private String detail;
    private String id;

    /**
     * The order is status, source, error, detail, id; the four strings share a type, so swapped
     * arguments still compile.
     */
    public Message(int status,String source,String error,String detail,String id)
    {
        this.status = status;
        this.source = source;
        this.error = error;
        this.detail = detail;
        this.id = id;
    }

    public String getDetail()
    {
        return detail;
    }

    public String getError()
    {
        return error;
    }

    public String getId()
    {
        return id;
    }

    public String getSource()
    {
        return source;
    }

    public int getStatus()
    {
        return status;
    }
}
