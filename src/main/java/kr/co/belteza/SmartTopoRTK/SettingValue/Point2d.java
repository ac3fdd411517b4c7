/*
 * A mutable x/y point whose arithmetic returns new points, used for plane distance and direction.
 * Its z field is filled only by the three-argument constructor, setZ or direct assignment; the
 * arithmetic, equals, clone and distance ignore it.
 */
package kr.co.belteza.SmartTopoRTK.SettingValue;

import java.io.Serializable;

public class Point2d implements Serializable{
	//simple 2d point
	private static final long serialVersionUID =  -3507094786771172088L; 
	public double x;
	public double y;
	public double z;

	public Point2d()
	{
		x=0.0;
		y=0.0;
	}
	
	public Point2d(double x1, double y1, double z1){
		x = x1;
		y = y1;
		z=z1;
	}
	public Point2d(double x1, double y1){
		x = x1;
		y = y1;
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
	public Point2d add(Point2d secondPoint)
	{
		return new Point2d(this.x+secondPoint.x, this.y+secondPoint.y);
	}
	
	public Point2d multiply(double multiply)
	{
		return new Point2d(this.x * multiply, multiply * this.y);
	}
	
	
	public Point2d divide(double dividend)
	{
		// Division by zero returns (NaN, NaN) instead of throwing, and that NaN carries through
		// any later arithmetic.
		if(dividend!=0)
			return new Point2d(this.x/dividend, this.y/dividend);
		else //should have exception
			return new Point2d(Double.NaN, Double.NaN);
	}
		
	public Point2d subtract(Point2d subtractSecond)
	{
		return new Point2d(this.x - subtractSecond.x, this.y-subtractSecond.y);
	}
	
	//determine the equality
	public boolean equals(Point2d other)
	{
		// This overloads Object.equals rather than overriding it, so collections that call
		// equals(Object) still compare by reference. It compares x and y exactly with ==, and a
		// null argument gives false.
		return other instanceof Point2d && getX() ==other.getX() && getY() == other.getY();
	}
	
	public double GetDistance(Point2d other)
	{
		// Plane distance; for example, (0,0) to (3,4) gives 5.
		return Math.sqrt((this.x-other.x)*(this.x-other.x) + (this.y-other.y)*(this.y-other.y));
	}
	
	/**
	 * Copies x and y only, so the copy's z is 0.
	 */
	public Point2d clone()
	{
		try {
			Point2d temp = new Point2d();
			temp.x = this.x;
			temp.y = this.y;
			return temp;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}
	
	public Vector2d ToVector(Point2d GoalPoint){
		Vector2d vRst = new Vector2d(GoalPoint.x - this.x, GoalPoint.y - this.y);
		return vRst;
	}
	
	public String ToCommaString(){
		// For example, (1.5, 2) becomes "1.5,2.0".
		String str = Double.toString(this.x) + "," + Double.toString(this.y);
		return str;
	}
	
}
