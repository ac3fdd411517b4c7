package mapwork.swift.swift3d;

/**
 * A native group node that clips its children by planes.
 */
public class ClipNode extends Group
{
	/**
	 * Package-private: wraps a native handle that the package already holds.
	 */
	ClipNode(long nat)
	{
		super(nat);
	}

	@Override
	public NodeType GetNodeType()
	{
		return NodeType.CLIPNODE;
	}
}
