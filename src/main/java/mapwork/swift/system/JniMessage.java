/*
 * Holds a numeric code and a text description, defaulting to 0 and "No Error".
 */
package mapwork.swift.system;

public class JniMessage
{
	public void SetCode(int c){ m_code = c; }
	public int GetCode(){ return m_code; }
    public void SetDesc(String d){ m_desc = d; }
    public String GetDesc(){ return m_desc; }
	private int m_code = 0;
    private String m_desc = "No Error";
}// public class JniMessage
