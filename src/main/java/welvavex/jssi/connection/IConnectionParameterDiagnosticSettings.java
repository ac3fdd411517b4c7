/*
 * Parameter accepting arbitrary named values through Set, keyed by name.
 */
package welvavex.jssi.connection;

/**
 * Contains diagnostic settings.
 */
public interface IConnectionParameterDiagnosticSettings extends IConnectionParameter {

    void Set(String name, Object param);
}
