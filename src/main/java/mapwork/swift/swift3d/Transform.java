/*
 * Java handle for a native group node that reports its type as TRANSFORM. The no-argument
 * constructor creates a new native object; the long constructor wraps an existing handle.
 */
package mapwork.swift.swift3d;

public class Transform extends Group
{
	public enum ReferenceFrame
	{
		RELATIVE_RF(0),
		ABSOLUTE_RF(1),
		ABSOLUTE_RF_INHERIT_VIEWPOINT(2);
		
	    private int nCode ; 
	    
	    private ReferenceFrame( int _nCode) 
	    { 
	       this.nCode = _nCode; 
	    } 
	    
	    /**
	     * Yields the numeric code, so ABSOLUTE_RF prints "1" rather than its name.
	     */
	    @Override 
	    public String toString() 
	    { 
	       return String.valueOf ( this.nCode); 
	    }
	    
	    public int GetCode()
	    {
	    	return nCode;
	    }
	}

	Transform() 
	{
		super(init());
	}
	
	Transform(long nat)
	{
		super(nat);
	}
	
	private static native long init();
	
	@Override
	public NodeType GetNodeType() 
	{
		return NodeType.TRANSFORM;
	}
	
	
}
