package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Measurement parameter type bound to the parameter interface it identifies.
 */
public class MeasurementParameterTypeGeneric<T extends IMeasurementParameter> extends MeasurementParameterType
{
	/**
	 * T exists only at compile time; only the name is passed up.
	 */
	public MeasurementParameterTypeGeneric(String name)
	{
		super(name);
	}
}
