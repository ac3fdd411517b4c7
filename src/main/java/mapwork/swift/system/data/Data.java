/*
 * Base of a small tagged-value hierarchy. Each subclass overrides GetType and one Is* predicate,
 * and the base class defaults to DTUnknown and false. The typed accessors here check GetType
 * before downcasting `this`, so one base reference can read or write any subclass's value. The
 * ValueOf factories choose the subclass from the argument's static type.
 */
package mapwork.swift.system.data;

public class Data {
	public enum DataType {
		DTUnknown, DTInt, DTDouble, DTString
	}

	/**
	 * 检测类型
	 */
	public DataType GetType() {
		return DataType.DTUnknown;
	};

	/**
	 * 检测是否文本类型
	 */
	public boolean IsString() {
		return false;
	};

	/**
	 * 检测是否双类型
	 */
	public boolean IsDouble() {
		return false;
	};

	/**
	 * 检测是否整数
	 */
	public boolean IsInteger() {
		return false;
	};

	public static Data ValueOf(int v) {
		Data d = new DataInt(v);
		return d;
	};

	public static Data ValueOf(double v) {
		Data d = new DataDouble(v);
		return d;
	};

	/**
	 * Null gives null instead of a DataString, so values made here never hold a null string.
	 */
	public static Data ValueOf(String v) {
		if (v == null)
			return null;
		Data d = new DataString(v);
		return d;
	};

	/**
	 * The tag is checked before the cast, so a mismatch throws Exception with a message instead of
	 * ClassCastException. There is no widening: a DataInt holding 3 makes GetAsDouble throw.
	 */
	public int GetAsInteger() throws Exception {
		if (GetType() == DataType.DTInt) {
			DataInt dint = (DataInt) this;
			return dint.GetValue();
		}
		throw new Exception("It is not an integer type.");
	}

	public double GetAsDouble() throws Exception {
		if (GetType() == DataType.DTDouble) {
			DataDouble ddouble = (DataDouble) this;
			return ddouble.GetValue();
		}
		throw new Exception("It is not a double type.");
	}

	// 转换为文本
	public String GetAsString() throws Exception {
		if (GetType() == DataType.DTString) {
			DataString dstring = (DataString) this;
			return dstring.GetValue();
		}
		throw new Exception("It is not a string type.");
	}

	/**
	 * Returns an empty string for an unknown type. For example, a DataDouble holding 2.5 gives
	 * "2.5".
	 */
	public String ToString() {
		if (GetType() == DataType.DTInt) {
			DataInt d = (DataInt) this;
			return String.valueOf(d.GetValue());
		} else if (GetType() == DataType.DTDouble) {
			DataDouble d = (DataDouble) this;
			return String.valueOf(d.GetValue());
		} else if (GetType() == DataType.DTString) {
			DataString d = (DataString) this;
			return d.GetValue();
		}
		return "";
	}

	/**
	 * On a type mismatch this returns false and leaves the value unchanged. The three setters
	 * follow the same pattern.
	 */
	public Boolean SetIntegerValue(int v) {
		if (!(GetType() == DataType.DTInt)) {
			return false;
		}
		DataInt d = (DataInt) this;
		d.SetValue(v);
		return true;
	}

	public Boolean SetDoubleValue(double v) {
		if (!(GetType() == DataType.DTDouble)) {
			return false;
		}
		DataDouble d = (DataDouble) this;
		d.SetValue(v);
		return true;
	}

	public Boolean SetStringValue(String v) {
		if (!(GetType() == DataType.DTString)) {
			return false;
		}
		DataString d = (DataString) this;
		d.SetValue(v);
		return true;
	}

	@Override
	protected void finalize() {
	}
}
