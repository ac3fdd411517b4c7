/*
 * Data variant that holds a mutable int. It reports DTInt, so the base class's integer accessors
 * cast to it.
 */
package mapwork.swift.system.data;

public class DataInt extends Data {

	private int m_value;

	// 构造函数
	public DataInt(int value) {
		m_value = value;
	}

	@Override
	public DataType GetType() {
		return DataType.DTInt;
	}

	@Override
	public boolean IsInteger() {
		return true;
	}

	public int GetValue() {
		return m_value;
	}

	public void SetValue(int value) {
		m_value = value;
	}
}
