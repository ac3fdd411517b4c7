/*
 * Data variant that holds a mutable double. It reports DTDouble, so the base class's double
 * accessors can cast to it.
 */
package mapwork.swift.system.data;

public class DataDouble extends Data {

	private double m_value;

	// 构造函数
	public DataDouble(double value) {
		m_value = value;
	}

	@Override
	public DataType GetType() {
		return DataType.DTDouble;
	}

	@Override
	public boolean IsDouble() {
		return true;
	}

	public double GetValue() {
		return m_value;
	}

	public void SetValue(double value) {
		m_value = value;
	}
}
