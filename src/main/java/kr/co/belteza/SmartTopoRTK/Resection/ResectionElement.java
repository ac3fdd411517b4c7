/*
 * Mutable holder for one point used in resection, with its name, known coordinate, polar
 * coordinate, error values H, Z and V, an adjustment angle, an index and a use flag. Every setter
 * stores the given reference or value directly, without copying or checking it.
 */
package kr.co.belteza.SmartTopoRTK.Resection;

import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.SettingValue.PolarCoordinate;

public class ResectionElement {

	private String mBasePointName;
	/**
	 * Starts as a new empty object, so the getter returns non-null until a setter passes null.
	 */
	private Point3d Coordinate = new Point3d();
	private double error_H;
	private double error_Z;
	private double error_V;
	private double adjustmentAngle;
	private PolarCoordinate PolarCoordinate = new PolarCoordinate();
	/**
	 * Starts at 0 until setIndex assigns a position.
	 */
	private int index = 0;
	/**
	 * Starts true, so a new element counts as in use until setUse(false).
	 */
	private boolean isUse = true;

	public ResectionElement() {

	}

	public void setUse(boolean use) {
		isUse = use;
	}

	public boolean getUse() {
		return isUse;
	}

	public Point3d getCoordinate() {
		return Coordinate;
	}

	public void setCoordinate(Point3d coordinate) {
		Coordinate = coordinate;
	}

	public double getError_H() {
		return error_H;
	}

	public void setError_H(double error_H) {
		this.error_H = error_H;
	}

	public double getError_V() {
		return error_V;
	}

	public void setError_V(double error_V) {
		this.error_V = error_V;
	}

	public double getAdjustmentAngle() {
		return adjustmentAngle;
	}

	public void setAdjustmentAngle(double adjustmentAngle) {
		this.adjustmentAngle = adjustmentAngle;
	}

	public String getPointName() {
		return mBasePointName;
	}

	public void setPointName(String pointName) {
		mBasePointName = pointName;
	}

	public PolarCoordinate getPolarCoordinate() {
		return PolarCoordinate;
	}

	/**
	 * This setter and setPolarCoordinate replace the same field, so the one called last decides
	 * what getPolarCoordinate returns.
	 */
	public void setResultPolarCoordinate(PolarCoordinate PolarCoordinate) {
		this.PolarCoordinate = PolarCoordinate;
	}

	public void setPolarCoordinate(PolarCoordinate PolarCoordinate) {
		this.PolarCoordinate = PolarCoordinate;
	}

	public double getError_Z() {
		return error_Z;
	}

	public void setError_Z(double error_Z) {
		this.error_Z = error_Z;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

}
