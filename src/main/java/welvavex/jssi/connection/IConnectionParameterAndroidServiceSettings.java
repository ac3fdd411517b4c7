/*
 * Parameter holding a package name and a context typed only as Object.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterAndroidServiceSettings extends IConnectionParameter {

    void setPackageName(String packageName);
    String getPackageName();

    void setContext(Object context);
    Object getContext();
}
