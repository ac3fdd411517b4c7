/*
 * Data variant that holds a mutable String. The constructor overwrites the "" default, so the
 * value is null if null is passed directly.
 */
package mapwork.swift.system.data;

public class DataString extends Data {

	private String m_value = "";

	// 构造函数
	public DataString(String value) {
		m_value = value;
	}

	@Override
	public DataType GetType() {
		return DataType.DTString;
	}

	@Override
	public boolean IsString() {
		return true;
	}

	public String GetValue() {
		return m_value;
	}

	public void SetValue(String value) {
		m_value = value;
	}
}
