/*
 * Orients a total station from a known reference point and compares an observation with the stored
 * coordinates in StationSettingElement. SetReferencePoint takes the angle against north (0,1) of
 * the vector between the element's x,y and the reference point. It turns that angle into an
 * adjustment angle held in static state. GetMeasurementPoint then uses that adjustment to turn the
 * element's angles and slope distance into coordinates around the reference point. GetDeltaAngles
 * fills the remaining difference fields. Each call resets the static angles first, and
 * getAdjustmentAngle reads the last result.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector3d;

public class StationSetting{

    private static double adjustmentAngle = 0;
    
    private static double azimuth = 0;

    public static StationSettingElement 
    SetReferencePoint(Point3d referencepoint, StationSettingElement element, boolean deltaFlag)
    {
        double horizontal;

        azimuth = 0;
        adjustmentAngle = 0;

        // Reverses the horizontal reading within a full turn, so a reading of π/2 becomes 3π/2.
        horizontal = 2 * Math.PI - element.HorizontalAngle;

        Point2d pos1 = new Point2d(element.x, element.y);
        Point2d pos2 = new Point2d(referencepoint.x, referencepoint.y);

        Vector2d vec2 = pos2.ToVector(pos1);
        Vector2d northVec = new Vector2d(0, 1);

        azimuth = vec2.GetAngle(northVec);

        // When the reference point has the larger x, the angle becomes 2π minus itself, so points
        // on either side of the element get different azimuths.
        if (pos2.x > pos1.x)
        {
            azimuth = Math.PI * 2 - azimuth;
        }

        // Example: horizontal 3π/2 and azimuth π/2 give an adjustment of 3π/2.
        adjustmentAngle = (horizontal + azimuth) - Math.PI / 2;
        
        // Without deltaFlag the element comes back unchanged, and only the static angles are
        // updated.
        if(deltaFlag) {
	        Point3d mpos = GetMeasurementPoint(referencepoint, element);
	        GetDeltaAngles(mpos, element);
        }

        return element;
    }
    
    /**
     * Behaves the same as the three-argument overload with deltaFlag set to true.
     */
    public static StationSettingElement
    SetReferencePoint(Point3d referencepoint, StationSettingElement element)
    {
        double horizontal;

        azimuth = 0;
        adjustmentAngle = 0;

        horizontal = 2 * Math.PI - element.HorizontalAngle;

        Point2d pos1 = new Point2d(element.x, element.y);
        Point2d pos2 = new Point2d(referencepoint.x, referencepoint.y);

        Vector2d vec2 = pos2.ToVector(pos1);
        Vector2d northVec = new Vector2d(0, 1);

        azimuth = vec2.GetAngle(northVec);

        if (pos2.x > pos1.x)
        {
            azimuth = Math.PI * 2 - azimuth;
        }

        adjustmentAngle = (horizontal + azimuth) - Math.PI / 2;

        Point3d mpos = GetMeasurementPoint(referencepoint, element);
        GetDeltaAngles(mpos, element);

        return element;
    }

    private static void GetDeltaAngles(Point3d measurementpoint, StationSettingElement element)
    {
        Vector2d vec1 = new Vector2d(measurementpoint.x, measurementpoint.y);
        Vector2d vec2 = new Vector2d(element.x, element.y);

        // The angles compare the measured and stored positions as vectors from the origin, first
        // in the x-y plane and then in the y-z plane. DSDistance is their 3D separation.
        element.DHAngle = vec1.GetAngle(vec2);

        vec1 = new Vector2d(measurementpoint.y, measurementpoint.z);
        vec2 = new Vector2d(element.y, element.z);

        element.DVAngle = vec1.GetAngle(vec2);

        Vector3d mvec = new Vector3d(measurementpoint.x, measurementpoint.y, measurementpoint.z);
        Vector3d evec = new Vector3d(element.x, element.y, element.z);

        element.DSDistance = mvec.subtract(evec).GetLength();
    }

    private static Point3d GetMeasurementPoint(Point3d referencepoint, StationSettingElement element)
    {
    	// Turns the vertical reading into an elevation angle, so with a reading of π/2 and a slope
    	// distance of 10, z is 0 and the plan length l is 10.
    	double verticalAngle = Math.PI / 2 - element.VerticalAngle;
        // This uses the adjustment angle that SetReferencePoint stored earlier in the same call,
        // so that step must come first.
        double horizontalAngle = 2 * Math.PI - element.HorizontalAngle - adjustmentAngle;

        double z = element.SlopeDistance * Math.sin(verticalAngle);
        double l = element.SlopeDistance * Math.cos(verticalAngle);

        double x = l * Math.cos(horizontalAngle);
        double y = l * Math.sin(horizontalAngle);

        // z starts as the height offset, and the reference point's coordinates are then added on
        // all three axes.
        Point3d mpos = new Point3d(0, 0, z);
        mpos.x = x + referencepoint.x;
        mpos.y = y + referencepoint.y;
        mpos.z += referencepoint.z;
        
        // Each difference is stored minus measured, and DHDistance is their plan length: DE 3 and
        // DN 4 give 5.
        element.DE = element.x - mpos.x;
        element.DN = element.y - mpos.y;
        element.DElevation =  element.z - mpos.z;
        element.DHDistance = Math.sqrt(Math.pow(element.DE , 2)+ Math.pow(element.DN , 2));
        element.DVDistance = element.DElevation;

        return mpos;
    }
    
    public static double getAdjustmentAngle() {
		return adjustmentAngle;
	}

	public static void setAdjustmentAngle(double adjustmentAngle) {
		StationSetting.adjustmentAngle = adjustmentAngle;
	}
}
