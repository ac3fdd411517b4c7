/*
 * Mutable holder for one double, 0.0 unless given, read with getDouble and replaced with
 * setDouble.
 */
package UserObject;

public class OutDouble {
	double Value = 0.0;

	public OutDouble(double value) {
		super();
		Value = value;
	}

	public OutDouble() {
		super();		
	}
	
	public double getDouble(){
		return Value;
	}
	
	public void setDouble(double val){
		Value = val;
	}
	
}
