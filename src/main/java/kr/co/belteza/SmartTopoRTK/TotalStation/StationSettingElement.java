/*
 * Holds one total station observation: its stored x, y, z, the horizontal and vertical readings
 * and the slope distance. It also holds the difference fields that StationSetting fills in.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

public class StationSettingElement {

    public double x;
    
    public double y;
    
    public double z;
    
    public double HorizontalAngle;
    
    public double VerticalAngle;
    
    public double SlopeDistance;
    
    public double DE;
    
    public double DN;
    
    public double DElevation;
    
    public double DHAngle;
    
    public double DVAngle;
    
    public double DSDistance;
    
    public double DHDistance;
    
    public double DVDistance;
    
    public StationSettingElement() {
		super();
	}
}
