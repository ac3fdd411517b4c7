/*
 * Holds a directed segment from a start point to a finish point. It passes those coordinates to
 * native static methods for length, direction, distance to a point, nearest point, intersection
 * and rotation.
 */
package mapwork.swift.geometry;

public class Vector {
	private double mStartX;
	private double mStartY;
	private double mFinishX;
	private double mFinishY;
	
	public Vector(double startx,double starty,double stopx,double stopy){
		mStartX = startx;
		mStartY = starty;
		mFinishX = stopx;
		mFinishY = stopy;
	}
	
	public double GetStartX(){
		return mStartX;
	}
	public double GetStartY(){
		return mStartY;
	}
	public double GetStopX(){
		return mFinishX;
	}
	public double GetStopY(){
		return mFinishY;
	}
	
	public double GetLength(){
		return Vector.getLength(mStartX,mStartY,mFinishX,mFinishY);
	}
	
	public double GetDirection(){
		return Vector.getDirection(mStartX,mStartY,mFinishX,mFinishY);		
	}
	
	/**
	 * The four coordinates are packed as startX, startY, finishX, finishY for the native rotate,
	 * which works on the array. Only the finish values are read back, so the start point stays
	 * where it was.
	 */
	public void Rotate(double arc){
		double []coords = new double[4];
		
		coords[0] = mStartX;
		coords[1] = mStartY;
		coords[2] = mFinishX;
		coords[3] = mFinishY;
		
		Vector.rotate(coords, arc);
		
		mFinishX = coords[2];
		mFinishY = coords[3];
	}
	
	/**
	 * The other vector's ends are read through its getters and passed along with this one's as
	 * eight doubles.
	 */
	public Point Intersect(Vector b){
		return Vector.intersect(mStartX,mStartY,mFinishX,mFinishY,b.GetStartX(),b.GetStartY(),b.GetStopX(),b.GetStopY());		
	}
	
	public double GetDist(double x,double y){
		return Vector.getDist(x,y,mStartX,mStartY,mFinishX,mFinishY);		
	}
	
	public Point GetNearestPoint(double x,double y){
		return Vector.getNearestPoint(x,y,mStartX,mStartY,mFinishX,mFinishY);
	}
	
	private static native double getDirection(double mStartX, double mStartY,
			double mFinishX, double mFinishY);

	private static native double getDist(double x, double y,
			double mStartX, double mStartY, double mFinishX, double mFinishY);

	private static native double getLength(double mStartX, double mStartY,
			double mFinishX, double mFinishY);
	private static native Point getNearestPoint(double x, double y,
			double mStartX, double mStartY, double mFinishX, double mFinishY);
	private static native Point intersect(double mStartX, double mStartY,
			double mFinishX, double mFinishY, double startX, double startY,
			double stopX, double stopY);
	private static native void rotate(double[] coordinate, double phi);
	

	protected void finalize() {}

}
