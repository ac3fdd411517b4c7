package welvavex.jssi.interfaces.totalstation.observations;

/**
 * A parameter of a measurement.
 */
public interface IMeasurementParameter {
	/**
	 * Returns the kind; MeasurementParameterTypeGeneric ties a kind to its parameter interface.
	 */
	MeasurementParameterType getMeasurementParameterType();
}
