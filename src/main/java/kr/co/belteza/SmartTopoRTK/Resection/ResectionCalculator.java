/*
 * Computes a survey station's position by resection from observations (slope distance, horizontal
 * angle, vertical angle) to points with known coordinates, then orients the instrument's
 * horizontal circle and fills in residuals for each point. GetResectionPoint solves a two-point
 * triangle for each neighbouring pair around a closed ring and averages the results;
 * GetResectionPointWithAngle instead solves each non-collinear triple from horizontal angles
 * alone. After solving, each stores the mean in ResultPt, derives adjustmentAngle from the first
 * observation, and replays every observation through GetMeasurementPoint to set Error_H, Error_V
 * and the mean offsets. The two wrapper methods move used elements to the front, solve only those,
 * and then sort the list by index. Static helpers convert between decimal degrees, packed
 * degree-minute-second forms, radians and azimuths.
 */
package kr.co.belteza.SmartTopoRTK.Resection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector2d;
import kr.co.belteza.SmartTopoRTK.SettingValue.Vector3d;

public class ResectionCalculator implements Comparator<ResectionElement>{
	/**
	 * Working values of findTargetPoint for one pair: horizontal distances to A and B, the AB
	 * baseline, and the triangle angles at A, at B and at the station (degP).
	 */
	double distA=0, distB=0, distP = 0, degA = 0, degB = 0, degP = 0;
	/**
	 * Offset from the instrument's horizontal circle to the grid; both solvers set it before their
	 * residual loop, because the private GetMeasurementPoint reads it.
	 */
	double adjustmentAngle = 0;
	double azimuth = 0;
	/**
	 * Scratch points for findTargetPoint; ptP is reallocated on each call, so every returned
	 * estimate is a separate object.
	 */
	Point2d ptA = new Point2d();
	Point2d ptB = new Point2d();
	Point3d ptP = new Point3d();

	/**
	 * Null until one of the solving methods has run; each run replaces it with a new
	 * TsResultPoint.
	 */
	public TsResultPoint getResultPoint() {
		return ResultPt;
	}

	/**
	 * Stable partition: elements in use keep their relative order and move ahead of those not in
	 * use, and the list is rebuilt in place so the caller sees the new order.
	 */
	private void SortListByBoolean(ArrayList<ResectionElement> list)
	{
		ArrayList<ResectionElement> up = new ArrayList<ResectionElement>();
		ArrayList<ResectionElement> down = new ArrayList<ResectionElement>();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getUse()) {
				up.add(list.get(i));
			} else {
				down.add(list.get(i));
			}
		}
		list.clear();
		list.addAll(up);
		list.addAll(down);
	}

	public ArrayList<ResectionElement> GetResectionPointbySort(ArrayList<ResectionElement> list)
	{
		SortListByBoolean(list);
		ArrayList<ResectionElement> listTmp = new ArrayList<ResectionElement>();
		for(ResectionElement info: list)
		{
			if (info.getUse()) {
				listTmp.add(info);
			}
		}
		GetResectionPoint(listTmp);
		// After the partition, list's first entries are the used elements in the same order as
		// listTmp, so index i pairs each element with its own result.
		for(int i=0;i<listTmp.size();i++)
		{
			list.get(i).setError_H(listTmp.get(i).getError_H());
			list.get(i).setError_V(listTmp.get(i).getError_V());
			list.get(i).setError_Z(listTmp.get(i).getError_Z());
		}

		// Restores order by getIndex ascending; the comparator answers 1 for equal indices and
		// never 0.
		Collections.sort(list, new Comparator<ResectionElement>() {
			@Override
			public int compare(ResectionElement lhs, ResectionElement rhs) {

				if (lhs.getIndex() >= rhs.getIndex())
				{
					return 1;
				}
				else
				{
					return -1;
				}
			}
		});
		return list;
	}

	/**
	 * Same flow as GetResectionPointbySort, but bPoint picks the distance-based pair solver when
	 * true and the angle-only triple solver when false.
	 */
	public ArrayList<ResectionElement> GetResectionPointbySortUseAngle(ArrayList<ResectionElement> list, boolean bPoint)
	{
		SortListByBoolean(list);
		ArrayList<ResectionElement> listTmp = new ArrayList<ResectionElement>();
		for(ResectionElement info: list) {
			if (info.getUse()) {
				listTmp.add(info);
			}
		}

		// The angle-only solver returns early with fewer than three elements and sets no errors,
		// so the copy below then carries whatever values the elements already held.
		if (bPoint)
			GetResectionPoint(listTmp);
		else
			GetResectionPointWithAngle(listTmp);

		for(int i=0;i<listTmp.size();i++) {
			list.get(i).setError_H(listTmp.get(i).getError_H());
			list.get(i).setError_V(listTmp.get(i).getError_V());
			list.get(i).setError_Z(listTmp.get(i).getError_Z());
		}

		Collections.sort(list, new Comparator<ResectionElement>() {
			@Override
			public int compare(ResectionElement lhs, ResectionElement rhs) {

				if (lhs.getIndex() >= rhs.getIndex())
				{
					return 1;
				}
				else
				{
					return -1;
				}
			}
		});
		return list;
	}
	
	/**
	 * Mutable holder used as an out-parameter: findTargetPoint writes the height disagreement of
	 * its two sightings into it.
	 */
	private class ErrDouble
	{
		double e;
		public void setErrDouble(double val)
		{
			e = val;
		}
		public double getErrDouble()
		{
			return e;
		}
	}

	TsResultPoint ResultPt;
	
	/**
	 * Result of a solve: pt is the averaged station coordinate, while N, E and Z hold mean
	 * fitted-minus-known differences over all observations.
	 */
	public class TsResultPoint
	{
		Point3d pt;
		public Point3d getPt() {
			return pt;
		}
		public void setPt(Point3d pt) {
			this.pt = pt;
		}
		public double getN() {
			return N;
		}
		public void setN(double n) {
			N = n;
		}
		public double getE() {
			return E;
		}
		public void setE(double e) {
			E = e;
		}
		public double getZ() {
			return Z;
		}
		public void setZ(double z) {
			Z = z;
		}
		double N,E,Z;
		public TsResultPoint() {
			pt = new Point3d();
			N = 0;
			E = 0;
			Z = 0;	
		}
	}
	
	/**
	 * Produces one station estimate per neighbouring pair, wrapping the last element back to the
	 * first, so n elements give n pairs and two elements are solved in both orders. Each pair uses
	 * fresh copies because findTargetPoint may swap its arguments' data.
	 */
	public ArrayList<ResectionElement> GetResectionPoint(ArrayList<ResectionElement> list) {
		ArrayList<Point3d> dPtList = new ArrayList<Point3d>();
		ResectionCalculator rsec;
		int i;
		ResectionElement P1;
		ResectionElement P2;
		int size;
		ErrDouble Error = new ErrDouble();
		size = list.size();

		// findTargetPoint runs on a separate instance, so its scratch fields leave this object's
		// state alone.
		rsec = new ResectionCalculator();
		ResultPt = new TsResultPoint();
		
		for (i = 0; i < size; i++) {
			if (i != (size - 1)) {
				P1 = new ResectionElement();
				P2 = new ResectionElement();
				
				P1.getCoordinate().setX(list.get(i).getCoordinate().getX());
				P1.getCoordinate().setY(list.get(i).getCoordinate().getY());
				P1.getCoordinate().setZ(list.get(i).getCoordinate().getZ());
				P1.getPolarCoordinate().setDistance(list.get(i).getPolarCoordinate().getDistance());
				P1.getPolarCoordinate().setHorizontalAngle(list.get(i).getPolarCoordinate().getHorizontalAngle());
				P1.getPolarCoordinate().setVerticalAngle(list.get(i).getPolarCoordinate().getVerticalAngle());
								
				P2.getCoordinate().setX(list.get(i + 1).getCoordinate().getX());
				P2.getCoordinate().setY(list.get(i + 1).getCoordinate().getY());
				P2.getCoordinate().setZ(list.get(i + 1).getCoordinate().getZ());
				P2.getPolarCoordinate().setDistance(list.get(i + 1).getPolarCoordinate().getDistance());
				P2.getPolarCoordinate().setHorizontalAngle(list.get(i + 1).getPolarCoordinate().getHorizontalAngle());
				P2.getPolarCoordinate().setVerticalAngle(list.get(i + 1).getPolarCoordinate().getVerticalAngle());
				dPtList.add(rsec.findTargetPoint(P1, P2, Error));
			} else {
				P1 = new ResectionElement();
				P2 = new ResectionElement();
				
				P1.getCoordinate().setX(list.get(i).getCoordinate().getX());
				P1.getCoordinate().setY(list.get(i).getCoordinate().getY());
				P1.getCoordinate().setZ(list.get(i).getCoordinate().getZ());
				P1.getPolarCoordinate().setDistance(list.get(i).getPolarCoordinate().getDistance());
				P1.getPolarCoordinate().setHorizontalAngle(list.get(i).getPolarCoordinate().getHorizontalAngle());
				P1.getPolarCoordinate().setVerticalAngle(list.get(i).getPolarCoordinate().getVerticalAngle());
				
				P2.getCoordinate().setX(list.get(0).getCoordinate().getX());
				P2.getCoordinate().setY(list.get(0).getCoordinate().getY());
				P2.getCoordinate().setZ(list.get(0).getCoordinate().getZ());
				P2.getPolarCoordinate().setDistance(list.get(0).getPolarCoordinate().getDistance());
				P2.getPolarCoordinate().setHorizontalAngle(list.get(0).getPolarCoordinate().getHorizontalAngle());
				P2.getPolarCoordinate().setVerticalAngle(list.get(0).getPolarCoordinate().getVerticalAngle());
				dPtList.add(rsec.findTargetPoint(P1, P2, Error));
			}
		}
		
		for (Point3d dPt : dPtList) {
			ResultPt.getPt().x += dPt.x;
			ResultPt.getPt().y += dPt.y;
			ResultPt.getPt().z += dPt.z;
		}
		// Plain mean of the pair estimates; an empty list leaves dPtList empty, giving NaN here
		// before list.get(0) below throws.
		ResultPt.getPt().x = ResultPt.getPt().x / dPtList.size();
		ResultPt.getPt().y = ResultPt.getPt().y / dPtList.size();
		ResultPt.getPt().z = ResultPt.getPt().z / dPtList.size();

		Point2d CenterPt = new Point2d(ResultPt.getPt().x, ResultPt.getPt().y);

		Vector2d StartVec;
		Vector2d PlanVec = new Vector2d(1, 0);

		StartVec = CenterPt.ToVector(new Point2d(list.get(0).getCoordinate().x, list.get(0).getCoordinate().y)); 
		double planAngle = StartVec.GetAngle(PlanVec); 
		// A first point with smaller y than the station has its angle reflected to 2π minus
		// itself, so points on either side of the x axis get distinct angles.
		if (CenterPt.y > list.get(0).getCoordinate().y) {
			planAngle = Math.PI * 2 - planAngle;
		}
		planAngle = Math.PI * 2 + planAngle;
		planAngle = planAngle - list.get(0).getPolarCoordinate().getHorizontalAngle();

		// With this offset the private GetMeasurementPoint, whose x uses sin and y uses cos of 2π
		// − H − adjustmentAngle, sends the first observation exactly along the plan angle found
		// before the 2π and H terms were applied.
		adjustmentAngle = planAngle - Math.PI * 0.5;

		double dN, dE, dZ;
		dN = 0;
		dE = 0;
		dZ = 0;
		Point3d fitPt;
		Point3d prismPt;

		for (i = 0; i < size; i++) {			
			fitPt = GetMeasurementPoint(ResultPt.getPt(),
				list.get(i).getPolarCoordinate().getDistance(), 
				list.get(i).getPolarCoordinate().getHorizontalAngle(),
				list.get(i).getPolarCoordinate().getVerticalAngle());			
			
			prismPt = list.get(i).getCoordinate();
			// Error_H is the horizontal gap between where the observation lands from the solved
			// station and the known point; Error_V is the signed height gap, positive when the
			// replay lands higher.
			list.get(i).setError_H(Math.sqrt(Math.pow((fitPt.getX() - prismPt.getX()), 2) + Math.pow((fitPt.getY() - prismPt.getY()), 2)));
			list.get(i).setError_V(fitPt.getZ() - prismPt.getZ());			
			
			dN += fitPt.x - prismPt.x;
			dE += fitPt.y - prismPt.y;
			dZ += fitPt.z - prismPt.z;
		}
		// dN, which sums x differences, is stored as N, and dE, which sums y differences, as E.
		ResultPt.setE(dE / list.size());
		ResultPt.setN(dN / list.size());
		ResultPt.setZ(dZ / list.size());
		return list;
	}
	
	/**
	 * Projects an observation from station dPt using adjustmentAngle: V counts from the vertical,
	 * so V = π/2 gives no rise, and the swap into pt1 and back cancels, so x gains horizontal
	 * distance times sin(2π − H − adjustmentAngle) and y the cosine. Station at the origin,
	 * distance 10, V = π/2, H = 0 and offset 0 give about (0, 10, 0).
	 */
	private Point3d GetMeasurementPoint(Point3d dPt, double distance, double angle_H, double angle_V)
    {
        Point3d pt1=new Point3d();

        pt1.x = dPt.getY();
        pt1.y = dPt.getX();
        pt1.z = dPt.getZ();
        
        double dDegreeV = 0;
        double dDegreeH = 0;

        dDegreeV = (Math.PI * 0.5) - angle_V;
        dDegreeH = (Math.PI * 2) - angle_H - adjustmentAngle;
        double dh = 0;
        double ddDistance = 0;
        double north = 0;
        double east = 0;

        dh = distance * Math.sin(dDegreeV);
        ddDistance = distance * Math.cos(dDegreeV);

        north = ddDistance * Math.cos(dDegreeH);
        east = ddDistance * Math.sin(dDegreeH);

        Point3d fitPt = new Point3d(0, 0, dh);
        fitPt.y = north + pt1.x;
        fitPt.x = east + pt1.y;
        fitPt.z = fitPt.z + pt1.z;
        return fitPt;
    }

	/**
	 * Places the station from two observations: horizontal distances to A and B plus baseline AB
	 * fix the triangle's angles at A and B by the law of cosines, the station is found in a frame
	 * with B at the origin and A on +x, then rotated and shifted back; height is the mean of the
	 * two sightings' implied heights.
	 */
	private Point3d findTargetPoint(ResectionElement P1, ResectionElement P2, ErrDouble Error)
	{
		ptP = new Point3d();

		double p1Height=0, p2Height = 0;
		Boolean isChg = false;

		// Orders the pair so that after wrapping P2's horizontal angle is at most P1's: H1 = 0.2,
		// H2 = 0.5 swap, and H1 = 6.0, H2 = 0.1 also swap. This decides which side of AB the
		// station lands on and mutates the passed objects.
		if (Math.abs(P1.getPolarCoordinate().getHorizontalAngle() - P2.getPolarCoordinate().getHorizontalAngle()) < Math.PI) {
			if (P2.getPolarCoordinate().getHorizontalAngle() - P1.getPolarCoordinate().getHorizontalAngle() > 0) {
				isChg = true;
			}
		} else {
			if (P2.getPolarCoordinate().getHorizontalAngle() - P1.getPolarCoordinate().getHorizontalAngle() < 0) {
				isChg = true;
			}
		}

		if (isChg) {
			Point3d pos3D = new Point3d();
			pos3D.setX(P1.getCoordinate().getX());
			pos3D.setY(P1.getCoordinate().getY());
			pos3D.setZ(P1.getCoordinate().getZ());

			P1.getCoordinate().setX(P2.getCoordinate().getX());
			P1.getCoordinate().setY(P2.getCoordinate().getY());
			P1.getCoordinate().setZ(P2.getCoordinate().getZ());

			P2.getCoordinate().setX(pos3D.getX());
			P2.getCoordinate().setY(pos3D.getY());
			P2.getCoordinate().setZ(pos3D.getZ());

			double dVangle = P1.getPolarCoordinate().getVerticalAngle();
			P1.getPolarCoordinate().setVerticalAngle(P2.getPolarCoordinate().getVerticalAngle());
			P2.getPolarCoordinate().setVerticalAngle(dVangle);

			double dHangle = P1.getPolarCoordinate().getHorizontalAngle();
			P1.getPolarCoordinate().setHorizontalAngle(P2.getPolarCoordinate().getHorizontalAngle());
			P2.getPolarCoordinate().setHorizontalAngle(dHangle);

			double dDistance = P1.getPolarCoordinate().getDistance();
			P1.getPolarCoordinate().setDistance(P2.getPolarCoordinate().getDistance());
			P2.getPolarCoordinate().setDistance(dDistance);
		}

		ptA.x = P1.getCoordinate().x;
		ptA.y = P1.getCoordinate().y;

		ptB.x = P2.getCoordinate().x;
		ptB.y = P2.getCoordinate().y;

		// cos(π/2 − V) equals sin V, turning slope distance into horizontal distance when V counts
		// from the vertical.
		distA = P1.getPolarCoordinate().getDistance() * Math.cos((Math.PI * 0.5) - P1.getPolarCoordinate().getVerticalAngle());

		distB = P2.getPolarCoordinate().getDistance() * Math.cos((Math.PI * 0.5) - P2.getPolarCoordinate().getVerticalAngle());

		degP = P2.getPolarCoordinate().getHorizontalAngle() - P1.getPolarCoordinate().getHorizontalAngle();
		// Wraps the station angle into [−π, π]; after the swap of H1 = 6.0 and H2 = 0.1 the raw
		// 5.9 becomes about −0.383.
		while (Math.abs(degP) > Math.PI) {
			if (degP > 0) {
				degP = degP - (2 * Math.PI);
			} else if (degP < 0) {
				degP = (2 * Math.PI) + degP;
			}
		}

		distP = ptA.GetDistance(ptB);
		// Interior angles at A and B of triangle A, B, station, each from the two sides meeting
		// there and the opposite side; distA = distB = distP = 10 gives π/3 each.
		degA = Math.acos((Math.pow(distA, 2) + Math.pow(distP, 2) - Math.pow(distB, 2)) / (2 * distA * distP));
		degB = Math.acos((Math.pow(distB, 2) + Math.pow(distP, 2) - Math.pow(distA, 2)) / (2 * distB * distP));

		// Misclosure: a closed triangle's angles sum to π, with the station's angle taken as
		// |degP|.
		double difAngle = Math.PI - Math.abs(degP) - degA - degB;

		// This branch runs only when difAngle is a number smaller than 0.2 rad in size; a larger
		// misclosure or a NaN from acos (a triangle that cannot close) reaches the else branch.
		if( Math.abs(difAngle) < 0.2 && !String.valueOf(difAngle).equals("NaN")) {
			// A small misclosure is shared equally, a third to each angle, with degP moved away
			// from zero so its magnitude grows by the same third.
			degA += difAngle / 3;
			degB += difAngle / 3;
			if (degP < 0) {
				degP = degP - difAngle / 3;
			} else {
				degP = degP + difAngle / 3;
			}
		}else{
			// Clears the shared flag Constants.CheckValueError; the calculation continues with the
			// unadjusted angles.
			Constants.CheckValueError = false;
		}

		Point2d vecBA = new Point2d(ptA.x - ptB.x, ptA.y - ptB.y);

		// With distP equal to the length of BA, the argument reduces to vecBA.x / |BA|, so acos
		// yields BA's unsigned angle from +x, here in degrees.
		double angleOff = 180 * (Math.acos((vecBA.x * distP) / (Math.pow(vecBA.x, 2) + Math.pow(vecBA.y, 2)))) / Math.PI;

		while (true) {
			if (angleOff < 0) {
				angleOff = 360 + angleOff;
			} else if (angleOff > 360) {
				angleOff = angleOff - 360;
			} else {
				break;
			}
		}

		// Turns the unsigned angle into the negative of BA's counterclockwise direction modulo
		// 360, so rotating by angleOff lays BA on +x: BA = (0, 5) gives 90, then 270, and the
		// rotation below maps it to (5, 0).
		if (vecBA.y > 0 && angleOff < 180) {
			angleOff = 360 - angleOff;
		} else if (vecBA.y < 0 && angleOff > 180) {
			angleOff = 360 - angleOff;
		}
		angleOff = (angleOff * Math.PI) / 180;

		Point2d calVecBA = new Point2d();
		calVecBA.x = Math.cos(angleOff) * vecBA.x - Math.sin(angleOff) * vecBA.y;
		calVecBA.y = Math.sin(angleOff) * vecBA.x + Math.cos(angleOff) * vecBA.y;

		Point2d cal_ptC = new Point2d();
		// C is where the line from B at angle degB meets the line through A at angle π − degA; for
		// A at (10, 0) and degA = degB = 45°, x = (−1·10 − 0) / (−1 − 1) = 5 and y = 5.
		cal_ptC.x = ((calVecBA.x * Math.tan(Math.PI - degA)) - calVecBA.y) / (Math.tan(Math.PI - degA) - Math.tan(degB));
		cal_ptC.y = cal_ptC.x * Math.tan(degB);

		// Rotates back by −angleOff and shifts by B, returning the point to grid coordinates.
		ptP.x = cal_ptC.x * Math.cos(angleOff) + cal_ptC.y * Math.sin(angleOff);
		ptP.y = cal_ptC.y * Math.cos(angleOff) - cal_ptC.x * Math.sin(angleOff);

		ptP.x = ptP.x + ptB.x;
		ptP.y = ptP.y + ptB.y;

		// Each known height minus the vertical part d·cos V is the station height implied by that
		// sighting; the mean is kept and their absolute difference goes to Error.
		p1Height = P1.getCoordinate().z - P1.getPolarCoordinate().getDistance() * Math.sin(Math.PI * 0.5 - P1.getPolarCoordinate().getVerticalAngle());

		p2Height = P2.getCoordinate().z - P2.getPolarCoordinate().getDistance() * Math.sin(Math.PI * 0.5 - P2.getPolarCoordinate().getVerticalAngle());

		ptP.z = (p1Height + p2Height) / 2;

		Error.setErrDouble(Math.abs(p1Height - p2Height));

		return ptP;
	}
	
	/**
	 * Projects with a caller-supplied offset, but with axes the other way round from the private
	 * overload: east, using the cosine, is added to dPt.x, north to dPt.y, then the two are
	 * swapped. dPt = (1, 2, 0), distance 10, V = π/2, H = 0, offset 0 give about (2, 11, 0), where
	 * the private overload gives (1, 12, 0).
	 */
	public Point3d GetMeasurementPoint(Point3d dPt, double distance, double angle_H, double angle_V, double angleOffset)
	{
	    Point3d pt1;
	    
	    double dDegreeV = 0;
	    double dDegreeH = 0;
	    
	    dDegreeV = (Math.PI * 0.5) - angle_V;
	    dDegreeH = (Math.PI * 2) - angle_H - angleOffset;
	    double dh = 0;
	    double ddDistance = 0;
	    double north = 0;
	    double east = 0;
	    
	    dh = distance * Math.sin(dDegreeV);
	    ddDistance = distance * Math.cos(dDegreeV);
	    
	    east = ddDistance * Math.cos(dDegreeH);
	    north = ddDistance * Math.sin(dDegreeH);
	    
	    pt1 = new Point3d(0, 0, dh);
	    pt1.x = east + dPt.x;
	    pt1.y = north + dPt.y;
	    pt1.z = pt1.z + dPt.z;
	    
	    double nSwapVal = 0;
	    nSwapVal = pt1.x;
	    pt1.x = pt1.y;
	    pt1.y = nSwapVal;
	    
	    return pt1;
	}

	public double getAdjustmentAngle()
    {
        return adjustmentAngle;
    }

    /**
     * Packs decimal degrees as degrees plus minutes/100 plus seconds/10000, keeping the sign:
     * 12.5125 becomes about 12.3045 for 12°, 30′, 45″. Seconds keep their fraction, which spills
     * into lower decimal places.
     */
    public static double DegreeToDMS(double angle)
	{
		int signChk = 1;
		
		double dDegree, dMinute, dSecond;

		if (angle > 0)
		{
		    signChk = 1;
		}
		else
		{
		    angle = -angle;
		    signChk = -1;
		}

		if (angle == 0)
		{
		    angle = 0;
		}

		dDegree = (int)angle;

		dMinute = (angle - dDegree) * 60;

		dSecond = (dMinute - (int)dMinute) * 60;
		
		if (dSecond >= 60)
		{
		    dSecond = dSecond - 1;
		    dMinute = dMinute + 1;
		
		    if (dMinute >= 60)
		    {
		        dMinute = dMinute - 1;
		        dDegree = dDegree + 1;
		    }
		}

		dDegree += (int)dMinute / 100.0 + (dSecond / 10000);

		return dDegree * signChk;
	}

    /**
     * Builds comma-separated degrees, minutes and seconds from the absolute value, so −12.5 and
     * 12.5 give the same text; degrees and minutes are truncated to integers and seconds keep
     * their fractional digits.
     */
    public static String DegreeTostrDMS(double dAngle)
    {
        double dDegree, dMinute, dSecond, dAngleTmp;

        if (dAngle > 0) dAngleTmp = dAngle;
        else dAngleTmp = -dAngle;

        if (dAngle == 0) dAngle = 0;

        dDegree = (int)dAngleTmp;

        dMinute = (dAngleTmp - dDegree) * 60;

        dSecond = (dMinute - (int)dMinute) * 60;
        if (dSecond >= 60)
        {
            dSecond -= 1;
            dMinute += 1;
            if (dMinute >= 60)
            {
                dMinute -= 1;
                dDegree += 1;
            }
        }

        String str = String.valueOf((int)dDegree) + "," + String.valueOf((int)dMinute).trim() + "," + String.valueOf(dSecond).trim();

        return str;
    }

    /**
     * Reports −1 whenever exactly one of the two elements is in use, whichever it is, and 1
     * otherwise, so it never returns 0.
     */
    @Override
	public int compare(ResectionElement lhs, ResectionElement rhs) {

		if(lhs.getUse() ^ rhs.getUse()){
			return -1;
		}
		else return 1;
	}

	
	/**
	 * Angle-only resection: for each triple of elements it solves the station from the three known
	 * points and the differences of their horizontal angles, averages the results, then orients
	 * and computes residuals as GetResectionPoint does. Fewer than three elements return null with
	 * ResultPt freshly created.
	 */
	public ArrayList<ResectionElement> GetResectionPointWithAngle(ArrayList<ResectionElement> list)
    {
        int size = list.size();
        ResultPt = new TsResultPoint();
        if (size < 3) return null;

        double avgX = 0, avgY = 0, avgH = 0;
        int count = 0;
        // Coordinates are taken relative to the first known point, and oriPt is added back at the
        // end.
        Point3d oriPt = list.get(0).getCoordinate(); 
        double distAB, distBC, distAC;
        int i, j, k;

        for (i = 0; i < size; i++)
        {
            for (j = i + 1; j < size; j++)
            {
                for (k = j + 1; k < size; k++)
                {
                    if (i == j || j == k || i == k) continue;

                    Point3d ptA = list.get(i).getCoordinate().subtract(oriPt);
                    double planAngleA = list.get(i).getPolarCoordinate().getHorizontalAngle();
                    double extAngleA = list.get(i).getPolarCoordinate().getVerticalAngle();

                    Point3d ptB = list.get(j).getCoordinate().subtract(oriPt);
                    double planAngleB = list.get(j).getPolarCoordinate().getHorizontalAngle();
                    double extAngleB = list.get(j).getPolarCoordinate().getVerticalAngle();

                    Point3d ptC = list.get(k).getCoordinate().subtract(oriPt);
                    double planAngleC = list.get(k).getPolarCoordinate().getHorizontalAngle();
                    double extAngleC = list.get(k).getPolarCoordinate().getVerticalAngle();
                    extAngleC = Math.PI * 0.5 - extAngleC;

                    // Nearly collinear known points give no usable triangle and are skipped.
                    if (IsOnLine(ptA, ptB, ptC)) continue;

                    double planDegree_ab, planDegree_bc, planDegree_ca;
                    double degree_A, degree_B, degree_C;
                    double a, b, c;

                    planDegree_bc = planAngleC - planAngleB;
                    planDegree_ca = planAngleA - planAngleC;

                    distAB = ptA.Get2dDistance(ptB);
                    distBC = ptB.Get2dDistance(ptC);
                    distAC = ptC.Get2dDistance(ptA);

                    // degree_A uses sides AB and BC, so it is the interior angle at B; degree_B,
                    // from AB and AC, is the angle at A; degree_C is the angle at C.
                    degree_A = Math.acos((Math.pow(distBC, 2) + Math.pow(distAB, 2) - Math.pow(distAC, 2)) / (2 * distBC * distAB));
                    degree_B = Math.acos((Math.pow(distAB, 2) + Math.pow(distAC, 2) - Math.pow(distBC, 2)) / (2 * distAB * distAC));
                    degree_C = Math.acos((Math.pow(distBC, 2) + Math.pow(distAC, 2) - Math.pow(distAB, 2)) / (2 * distBC * distAC));

                    // Each weight is 1/(cot of a corner − cot of the observed angle subtending the
                    // opposite side): a pairs the angle at A with the B-to-C angle, b the angle at
                    // B with C-to-A, c the angle at C with A-to-B; the station is the weighted
                    // mean of the points.
                    a = (1 / Math.tan(degree_B)) - (1 / Math.tan(planDegree_bc));
                    a = 1 / a;

                    b = (1 / Math.tan(degree_A)) - (1 / Math.tan(planDegree_ca));
                    b = 1 / b;
                    // The A-to-B angle is what remains of a full turn after the other two observed
                    // angles.
                    planDegree_ab = Math.PI * 2 - planDegree_bc - planDegree_ca;
                    c = (1 / Math.tan(degree_C)) - (1 / Math.tan(planDegree_ab));
                    c = 1 / c;

                    double ptCenterX, ptCenterY;
                    ptCenterX = (ptA.x * a + ptB.x * b + ptC.x * c) / (a + b + c);
                    ptCenterY = (ptA.y * a + ptB.y * b + ptC.y * c) / (a + b + c);

                    double distanceC, height;

                    // Leaves the whole method with null when the cosine of C's horizontal angle is
                    // exactly zero, with ResultPt still freshly created.
                    if (Math.cos(planAngleC) == 0) return null;

                    // Height comes from point C alone: the computed horizontal distance divided by
                    // cos of C's elevation gives a slope length whose vertical part is subtracted
                    // from C's height; horizontal 10 at elevation 0.1 gives a drop of about 1.003.
                    distanceC = (new Point2d(ptCenterX, ptCenterY)).GetDistance(new Point2d(ptC.x, ptC.y));
                    distanceC = distanceC / Math.cos(extAngleC);
                    height = ptC.z - (distanceC * Math.sin(extAngleC));

                    avgX += ptCenterX;
                    avgY += ptCenterY;
                    avgH += height;

                    double resultX, resultY, resultZ;
                    resultX = ptCenterX + oriPt.x;
                    resultY = ptCenterY + oriPt.y;
                    resultZ = height + oriPt.z;

                    System.out.println(resultX + "," + resultY + "," + resultZ);
                    count++;
                }
            }
        }

        // If every triple was skipped, count stays 0 and the averages become NaN.
        avgX /= count;
        avgY /= count;
        avgH /= count;

        ResultPt.getPt().setX(avgX + oriPt.x);
        ResultPt.getPt().setY(avgY + oriPt.y);
        ResultPt.getPt().setZ(oriPt.z + avgH);


        Point2d CenterPt = new Point2d(ResultPt.getPt().x, ResultPt.getPt().y);

        Vector2d StartVec;
        Vector2d PlanVec = new Vector2d(1, 0);

        StartVec = CenterPt.ToVector(new Point2d(list.get(0).getCoordinate().x, list.get(0).getCoordinate().y));
        double planAngle = StartVec.GetAngle(PlanVec);
        if (CenterPt.y > list.get(0).getCoordinate().y) {
            planAngle = Math.PI * 2 - planAngle;
        }
        planAngle = Math.PI * 2 + planAngle;
        planAngle = planAngle - list.get(0).getPolarCoordinate().getHorizontalAngle();

        adjustmentAngle = planAngle - Math.PI * 0.5;

        double dN, dE, dZ;
        dN = 0;
        dE = 0;
        dZ = 0;
        Point3d fitPt;
        Point3d prismPt;

        for (i = 0; i < size; i++) {
            fitPt = GetMeasurementPoint(ResultPt.getPt(),
                    list.get(i).getPolarCoordinate().getDistance(),
                    list.get(i).getPolarCoordinate().getHorizontalAngle(),
                    list.get(i).getPolarCoordinate().getVerticalAngle());

            prismPt = list.get(i).getCoordinate();
            list.get(i).setError_H(Math.sqrt(Math.pow((fitPt.getX() - prismPt.getX()), 2) + Math.pow((fitPt.getY() - prismPt.getY()), 2)));
            list.get(i).setError_V(fitPt.getZ() - prismPt.getZ());

            dN += fitPt.x - prismPt.x;
            dE += fitPt.y - prismPt.y;
            dZ += fitPt.z - prismPt.z;
        }
        ResultPt.setE(dE / list.size());
        ResultPt.setN(dN / list.size());
        ResultPt.setZ(dZ / list.size());


        return list;
	}
	
	/**
	 * Tests in plan only, ignoring z: points count as collinear when the angle between AB and AC
	 * is within 0.1 rad of 0 or of π; A(0,0), B(10,0), C(20,0.5) are about 0.025 rad apart and
	 * return true.
	 */
	public static boolean IsOnLine(Point3d ptA, Point3d ptB, Point3d ptC)
    {
        Point2d A = new Point2d(ptA.x, ptA.y);
        Point2d B = new Point2d(ptB.x, ptB.y);
        Point2d C = new Point2d(ptC.x, ptC.y);
        double angle;

        Vector2d vecAB = A.ToVector(B);
        Vector2d vecAC = A.ToVector(C);

        angle = vecAB.GetAngle(vecAC);

        if (Math.abs(angle) < 0.1) return true;
        else if (Math.abs(angle) > (Math.PI - 0.1) && Math.abs(angle) < (Math.PI + 0.1)) return true;
        else return false;
    }
	
	/**
	 * Angle of the vector from the +y axis; when x is not positive the value is 2π minus that
	 * angle, so directions on the −x side fall in the second half-turn.
	 */
	public static double getAzimuth(Vector3d bus)
	{
		double azimuth;
		if (bus.x > 0)
			azimuth = bus.GetAngle(new Vector3d(0, 1, 0));
		else
			azimuth = Math.PI * 2 - bus.GetAngle(new Vector3d(0, 1, 0));
		return azimuth;
	}
	
	/**
	 * Direction from oPt to mPt in degrees, counterclockwise from +x: 90 − |atan(x/y)| is the
	 * angle to the x axis, and the quadrant branches map it into 0 to 360, so x = 1, y = √3 gives
	 * 60 and x = −1, y = −√3 gives 240.
	 */
	public double calAzimuthForReference(Point3d oPt, Point3d mPt)
	{
		double x, y;
		double azimuth_angle = 0;

		x = mPt.x - oPt.x;
		y = mPt.y - oPt.y;

		// Equal y returns 0 whether mPt lies toward +x or −x; x = 0 matches no quadrant branch and
		// returns 90 for either sign of y.
		if (y == 0) return 0;

		azimuth_angle = 90 - Math.abs(Math.atan(x / y)) * 180 / Math.PI;

		if (y > 0 && x > 0)
		{
		}
		else if (y > 0 && x < 0)
		{
		    azimuth_angle = 180 - azimuth_angle;
		}
		else if (y < 0 && x < 0)
		{
		    azimuth_angle += 180;
		}
		else if (y < 0 && x > 0)
		{
		    azimuth_angle = 360 - azimuth_angle;
		}

		return azimuth_angle;
	}
    
	/**
	 * 12, 30, 45 gives 12 + 0.5 + 0.0125 = 12.5125; the parts are simply added, so a negative
	 * Degree with positive minutes moves toward zero.
	 */
	public static double DMSToDegree(int Degree, int Minute, double Second)
	{
		return (Degree + Minute / 60. + Second / 3600.);
	}

	public static double DegreeToRad(double degree)
    {
		return (degree * Math.PI / 180);
    }

	public static double RadToDegree(double rad)
    {
        return (rad * 180 / Math.PI);
    }

	/**
	 * Converts degrees and minutes packed as dddmm.mmmm to decimal degrees: 3730.5 splits into 37
	 * and 30.5 minutes, giving 37 + 30.5/60 ≈ 37.5083.
	 */
	public double GPSDecode(double angle)
    {
        int degree;
        double Minute;

        degree = (int)(angle / 100.0);
        Minute = (angle / 100.0) - degree;

        Minute = Minute * 100.0 / 60.0;
        return (double)(degree + Minute);
    }
}
