/*
 * Group wrapper around an existing native handle, reporting node type EFFECT.
 */
package mapwork.swift.swift3d;

public class Effect extends Group
{
	Effect(long lNative) 
	{
		super(lNative);
	}
	
	@Override
	public NodeType GetNodeType() 
	{
		return NodeType.EFFECT;
	}
}
