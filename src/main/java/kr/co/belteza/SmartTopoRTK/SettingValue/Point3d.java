/*
 * A mutable x/y/z point whose arithmetic returns new points, with distances in 3D and in plan, a
 * polygon area and a plan azimuth. GetArea and getAzimuth use only x and y. GetArea also writes z
 * = 0 into every point of the list it is given.
 */
package kr.co.belteza.SmartTopoRTK.SettingValue;

import java.io.Serializable;
import java.util.ArrayList;

public class Point3d implements Serializable{
	//simple 3d point
	private static final long serialVersionUID =  4067115548603048254L; 
	public double x;
	public double y;
	public double z;
	
	public Point3d()
	{
		x=0;
		y=0;
		z=0;
	}
	
	public Point3d(double x1, double y1, double z1){
		x = x1;
		y = y1;
		z = z1;
	}
	
	public double getX()
	{
		return x;
	}
	public double getY()
	{
		return y;
	}
	public double getZ() {
		return z;
	}
	public void setX(double x) {
		this.x = x;
	}
	public void setY(double y) {
		this.y = y;
	}
	public void setZ(double z) {
		this.z = z;
	}
	
	//additional operation
	public Point3d add(Point3d secondPoint)
	{
		return new Point3d(this.x + secondPoint.x,
										this.y + secondPoint.y, this.z+ secondPoint.z);
	}

	public Point3d multiply(double multiply)
	{
		return new Point3d(this.x * multiply, multiply * this.y, multiply * this.z);
	}
		
	public Point3d divide(double dividend)
	{
		// Division by zero returns all-NaN coordinates instead of throwing.
		if(dividend!=0)
			return new Point3d(this.x/dividend, this.y/dividend, this.z / dividend);
		else //should have exception
			return new Point3d(Double.NaN, Double.NaN, Double.NaN);
	}
		
	public Point3d subtract(Point3d subtractSecond)
	{
		return new Point3d(this.x - subtractSecond.x,
										this.y - subtractSecond.y, this.z - subtractSecond.z);
	}
	
	//determine the equality
	public boolean equals(Point3d other)
	{
		// This is also an overload of Object.equals, not an override, and it compares all three
		// coordinates exactly.
		return other instanceof Point3d && getX() ==other.getX() 
								      && getY() == other.getY() && getZ() == other.getZ();
	}
	
	public double GetDistance(Point3d other){
		return Math.sqrt((this.x-other.x)*(this.x-other.x)
							+ (this.y-other.y)*(this.y-other.y) + (this.z-other.z)*(this.z-other.z));
	}
	
	/**
	 * Ignores z; for example, (0,0,5) to (3,4,0) gives 5 here, while GetDistance gives about 7.07.
	 */
	public double Get2dDistance(Point3d other){
		return Math.sqrt((this.x-other.x)*(this.x-other.x)
							+ (this.y-other.y)*(this.y-other.y));
	}
	
	public Point3d clone()
	{
		try {
			Point3d temp = new Point3d();
			temp.x = this.x;
			temp.y = this.y;
			temp.z = this.z;
			return temp;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}
	
	public Vector3d ToVector(Point3d GoalPoint){
		Vector3d vRst = new Vector3d(GoalPoint.x - this.x, GoalPoint.y - this.y, 
												GoalPoint.z - this.z);
		return vRst;
	}
	
	/**
	 * Applies the shoelace formula to the points in list order, closing from the last point back
	 * to the first. For example, (0,0),(2,0),(2,2),(0,2) gives terms 0, 4, 4 and 0, which sum to 8
	 * and halve to 4. Math.abs makes the result the same for either winding direction. Returns
	 * -1.0 for fewer than three points, or when a step throws, as with a null element.
	 */
	static public double GetArea(ArrayList<Point3d> depolyPointList){
		if(depolyPointList.size()<3) 
			return -1.0;
		else{			
			double dArea =0.0;
			try{
				for(int i =0 ;i<depolyPointList.size(); i++){
					Point3d p1 = new Point3d();
					Point3d p2 = new Point3d();					
					if(i == depolyPointList.size()-1){
						p1 = depolyPointList.get(i);
						p2 = depolyPointList.get(0);
						// Sets z to 0 on the caller's own Point3d objects in the list, not on
						// copies.
						p1.z = 0.0;
						p2.z = 0.0;
						dArea += (p1.x*p2.y - p2.x*p1.y)/2.0;
					}else{
						p1 = depolyPointList.get(i);
						p2 = depolyPointList.get(i+1);
						p1.z = 0.0;
						p2.z = 0.0;
						dArea += (p1.x*p2.y - p2.x*p1.y)/2.0;
					}					
				}
				return Math.abs(dArea);
			}catch(Exception ex){
				return -1.0;
			}
		}
	}
	
	public String ToString(String delimeter){
		return Double.toString(this.x) + delimeter + Double.toString(this.y) + delimeter
						+ Double.toString(this.z);
	}
	
	public double getAzimuth(Point3d other){
		double azimuth = 0.0;
		Point2d startPt = new Point2d(0.0,0.0);
		Point2d nextPt = new Point2d(other.x - this.x, other.y - this.y);
		// Takes the angle between the direction and the y axis as acos(|dy|/length), in degrees
		// from 0 to 90; the branches below turn it into a clockwise bearing from +y. For example,
		// delta (1,-1) gives acos(1/√2) = 45, and the second branch makes it 135. Equal points
		// give 0/0, so the result is NaN.
		azimuth = Math.acos(Math.abs(nextPt.y)/nextPt.GetDistance(startPt)) *180.0 / Math.PI;	
		
		if(nextPt.x >= 0 && nextPt.y >= 0){ // 1사분면
			
		}else if(nextPt.x >= 0 && nextPt.y < 0){ // 2사분면
			azimuth = 180.0 - azimuth;
		}else if(nextPt.x < 0 && nextPt.y < 0){ // 3사분면
			azimuth = azimuth + 180.0;
		}else if(nextPt.x < 0 && nextPt.y >= 0){ // 4사분면
			azimuth = 360.0 - azimuth;
		}
		
		return azimuth;
	}	
}
