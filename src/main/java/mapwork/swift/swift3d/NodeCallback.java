/*
 * Abstract callback whose constructor registers this Java object natively through init, so native
 * code can call notifyOperator, which wraps both pointers and calls operator.
 */
package mapwork.swift.swift3d;

public abstract class NodeCallback extends Callback {
    public NodeCallback() {
        super(0L);
        mNative = init(this);
    }

    public abstract void operator(Node node, NodeVisitor nv);

    private void notifyOperator(long _node, long _nv) {
        operator(Node.fromNative(_node), new NodeVisitor(_nv));
    }

    private static native long init(NodeCallback ncb);
}
