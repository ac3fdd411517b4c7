/*
 * Group node built from the handle that init returns, reporting NodeType.LOD.
 */
package mapwork.swift.swift3d;

public class LOD extends Group {

	private static native long init();
	
	public LOD() {
		super(init());
		
	}
	
	LOD(long nativeHandle)
	{
		super(nativeHandle);		
	}

	@Override
	public NodeType GetNodeType() {
		return NodeType.LOD;
	}

}
