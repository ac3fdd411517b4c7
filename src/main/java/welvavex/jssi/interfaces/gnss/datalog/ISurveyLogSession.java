package welvavex.jssi.interfaces.gnss.datalog;

/**
 * A running survey logging session.
 */
public interface ISurveyLogSession {
}
