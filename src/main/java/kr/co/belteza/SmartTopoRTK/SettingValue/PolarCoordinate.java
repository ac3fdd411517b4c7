/*
 * Holds one polar observation of two angles and a distance, and turns it into an x/y/z offset that
 * is added to a start point. Both conversion methods read the PolarCoordinate passed in, not this
 * instance's own fields.
 */
package kr.co.belteza.SmartTopoRTK.SettingValue;

public class PolarCoordinate {
	double verticalAngle; //수직각
	double HorizontalAngle; // 수평각
	double distance; // 거리
	
	public PolarCoordinate(){

	}
	
	public double getVerticalAngle() {
		return verticalAngle;
	}
	
	public void setVerticalAngle(double verticalAngle) {
		this.verticalAngle = verticalAngle;
	}
	
	public double getHorizontalAngle() {
		return HorizontalAngle;
	}
	
	public void setHorizontalAngle(double horizontalAngle) {
		HorizontalAngle = horizontalAngle;
	}
	
	public double getDistance() {
		return distance;
	}
	
	public void setDistance(double distance) {
		this.distance = distance;
	}
	
	public Point3d ConvertFromPolarToCartesian(PolarCoordinate pc){
		Point3d pt = new Point3d();
		// 수평각, 수직각은 라디안 단위
		double horizontalAngle =pc.getHorizontalAngle();
		double verticalAngle = pc.getVerticalAngle() ;
		double distance=pc.getDistance();
		// Angles are in radians: the horizontal angle runs from +x toward +y, and the vertical
		// angle rises from the x/y plane. For example, distance 10, horizontal π/2 and vertical 0
		// give about (0, 10, 0).
		pt.x=distance*Math.cos(horizontalAngle)*Math.cos(verticalAngle);
		pt.y=distance*Math.sin(horizontalAngle)*Math.cos(verticalAngle);
		pt.z=distance*Math.sin(verticalAngle);
		return pt;
	}
	
	/**
	 * Adds the converted offset to the start point; for example, (100,200,5) with distance 10 and
	 * both angles 0 gives (110,200,5).
	 */
	public Point3d CoordinateCalculation(Point3d ptInit, PolarCoordinate pc){
		Point3d result = new Point3d();
		Point3d tempPt = new Point3d();
		tempPt = ConvertFromPolarToCartesian(pc);
		result.setX(tempPt.x + ptInit.x);
		result.setY(tempPt.y + ptInit.y);
		result.setZ(tempPt.z + ptInit.z);
		return result;
	}
}
