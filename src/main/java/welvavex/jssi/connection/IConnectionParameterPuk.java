/*
 * Parameter holding a PUK string through a setter and getter pair.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterPuk extends IConnectionParameter {

    void setPuk(String puk);
    String getPuk();
}
