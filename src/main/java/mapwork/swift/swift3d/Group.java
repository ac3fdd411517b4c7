/*
 * Java handle for a native scene-graph group node: each method forwards this node's native handle,
 * and the child's handle, to a JNI call and returns its result. The public constructor creates a
 * new native group, while the package constructor wraps an existing handle. Children cross the
 * boundary as handles; a null child is either sent as 0 or answered in Java without a native call.
 */
package mapwork.swift.swift3d;

public class Group extends Node 
{
	public Group()
	{
		super(init());
	}
	
	Group(long nativeRef)
	{
		super(nativeRef);
	}
	
	@Override public NodeType GetNodeType()
	{
		return NodeType.GROUP;
	}
	
	/**
	 * A null child is passed to the native side as handle 0, and InsertChild and SetChild follow
	 * the same rule.
	 */
	public boolean AddChild(Node child)
	{
		return addChild(mNative, child != null ? child.GetNative() : 0);
	}
	
	public boolean InsertChild(int index, Node child)
	{
		return insertChild(mNative, index, child != null ? child.GetNative() : 0);
	}
	
	/**
	 * A null child returns false without calling native code, as in ContainsNode. ReplaceChild
	 * does this only for a null origChild, and it sends a null newChild as 0.
	 */
	public boolean RemoveChild(Node child)
	{
		return child != null ? removeChild(mNative, child.GetNative()) : false;
	}
	
	public boolean RemoveChildren(int i, int numChildrenToRemove)
	{
		return removeChildren(mNative, i, numChildrenToRemove);
	}
	
	public boolean ReplaceChild(Node origChild, Node newChild)
	{
		return origChild != null ? replaceChild(mNative, origChild.GetNative(),
				newChild != null ? newChild.GetNative() : 0) : false;
	}
	
	public int GetNumChildren()
	{
		return getNumChildren(mNative);
	}
	
	public boolean SetChild(int i, Node newChild)
	{
		return setChild(mNative, i, newChild != null ? newChild.GetNative() : 0);
	}
	
	public Node GetChild(int i)
	{
		long nativeChild = getChild(mNative, i);
		// A native result of 0 means there is no child and maps to null; any other handle is
		// wrapped through Node.fromNative.
		return nativeChild != 0 ? Node.fromNative(nativeChild) : null;
	}
	
	public boolean ContainsNode(Node node)
	{
		return node != null ? containsNode(mNative, node.GetNative()) : false;
	}
	
	public int GetChildIndex(Node child)
	{
		// Returns -1 for a null child without asking the native side.
		return child != null ? getChildIndex(mNative, child.GetNative()) : -1;
	}
	
	private static native long init();
	private static native boolean addChild(long native_ref, long child_native_ref);
	private static native boolean insertChild(long native_ref, int index, long child_native_ref);
	private static native boolean removeChild(long native_ref, long child_native_ref);
	private static native boolean removeChildren(long native_ref, int i, int numChildrenToRemove);
	private static native boolean replaceChild(long native_ref, long origChild_native_ref, long newChild_native_ref);
	private static native int getNumChildren(long native_ref);
	private static native boolean setChild(long native_ref, int i, long newChild_native_ref);
	private static native long getChild(long native_ref, int i);
	private static native boolean containsNode(long native_ref, long node_native_ref);
	private static native int getChildIndex(long native_ref, long child_native_ref);
}
