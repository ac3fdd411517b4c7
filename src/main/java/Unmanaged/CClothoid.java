/*
 * Generates station points (position, running station value and azimuth) along a road alignment
 * made of straights, circular arcs and clothoid transition spirals. One entry point builds the
 * geometry from intersection points carrying radius and spiral data; the other walks an already
 * defined list of alignment elements. Both hand one result vector, two OutDouble station counters
 * and an origin coordinate to the line, curve and clothoid helpers in sequence, so each element
 * continues the station run of the one before. Every clothoid point comes from one series
 * evaluation scaled by the spiral parameter.
 */
package Unmanaged;

import UserObject.Constants;
import UserObject.OutDouble;

import java.util.Vector;

public class CClothoid extends CHorizontalAlignmentService
{	
	/**
	 * Evaluates the truncated series for a clothoid point at arc length s with radius r: x along
	 * the tangent, y offset from it. Callers pass s = t and r = 1/t with t = distance/A, then
	 * scale both by A; for t = 1 this gives x ≈ 0.97529 and y ≈ 0.16371. At t = 0 the infinite r
	 * makes every term zero, so the spiral start maps to (0, 0).
	 */
	private void ComputeDisplacement(double s, double r, OutDouble x, OutDouble y)
	{
		x.setDouble(s*(1-(Math.pow(s, 2)/(40*Math.pow(r, 2)))+(Math.pow(s, 4)/(3456*Math.pow(r, 4)))-(Math.pow(s, 6)/(599040*Math.pow(r,6)))));
		y.setDouble(Math.pow(s, 2)/(6*r)*(1-(Math.pow(s, 2)/(56*Math.pow(r, 2)))+(Math.pow(s, 4)/(7040*Math.pow(r, 4)))-(Math.pow(s, 6)/(1612800*Math.pow(r, 6)))));
	}
	
	/**
	 * At each interior point it fits an entry spiral, arc and exit spiral when the radius is
	 * positive, and joins points by straights when it is zero.
	 */
	public Vector<CStationInfo> ComputeStations(Vector<CIntersectionPoint> poIntersectionPoints, double iStartStation, double iIntervals)
	{
		Vector<CStationInfo> vpStationInfo = new Vector<CStationInfo>();
		CCoordinate poOriginCoord = new CCoordinate();

		int iCountIntersectionPoints = poIntersectionPoints.size();
		
		// Fewer than two points cannot form a leg, so an empty vector is returned.
		if(iCountIntersectionPoints < 2)
			return vpStationInfo;

		OutDouble dbLastStation = new OutDouble(0.0);
		OutDouble dbNextStation = new OutDouble(iStartStation);
		
		CIntersectionPoint poPrevIntersection = new CIntersectionPoint();
		CIntersectionPoint poCurrenIntersection = new CIntersectionPoint();
		CIntersectionPoint poNextIntersection = new CIntersectionPoint();
		
		// A single leg gives one straight: its first station is relabelled Start, and an End
		// station is added at the second point with the station value left in the counter.
		if(iCountIntersectionPoints == 2)
		{
			poPrevIntersection = poIntersectionPoints.get(0);
			poCurrenIntersection = poIntersectionPoints.get(1);
			
			double dbAzimuth = CSybeDor.GetAzimuth(poPrevIntersection.GetPosition(), poCurrenIntersection.GetPosition());
			
			GetStationsLine(vpStationInfo, poPrevIntersection.GetPosition(), 
					poCurrenIntersection.GetPosition(), iIntervals, dbNextStation, dbLastStation, poOriginCoord);
			
			if(vpStationInfo.size() > 0)
			{
				CStationInfo poStationInfo = vpStationInfo.get(0);
				poStationInfo.SetStationType(Constants.StationType.Start);
			}

			vpStationInfo.add(new CStationInfo(poCurrenIntersection.GetPosition(), dbNextStation.getDouble(), 
					dbAzimuth, Constants.StationType.End));
			return vpStationInfo;
		}
		
		CCoordinate poPCCoord = new CCoordinate();
		CCoordinate poPRCCoord = new CCoordinate();
		CCoordinate poPTCCoord = new CCoordinate();
		CCoordinate poPTTCoord = new CCoordinate();

		// Each interior point is handled with its two neighbours, so the legs into and out of it
		// define one bend.
		for(int i = 1; i < iCountIntersectionPoints - 1; i++)
		{
			poPrevIntersection = poIntersectionPoints.get(i - 1);
			poCurrenIntersection = poIntersectionPoints.get(i);
			poNextIntersection = poIntersectionPoints.get(i + 1);
			
			double dbAzimuth1 = CSybeDor.GetAzimuth(poPrevIntersection.GetPosition(), poCurrenIntersection.GetPosition());
			double dbAzimuth2 = CSybeDor.GetAzimuth(poCurrenIntersection.GetPosition(), poNextIntersection.GetPosition());
			
			// dbB3 and dbB4 are the reverse azimuths of the incoming and outgoing legs; dbB3 is
			// used to walk back from the point to the entry spiral start.
			double dbB3 = CSybeDor.GetAzimuth(poCurrenIntersection.GetPosition(), poPrevIntersection.GetPosition());
			double dbB4 = CSybeDor.GetAzimuth(poNextIntersection.GetPosition(), poCurrenIntersection.GetPosition());
			double dbLen = CSybeDor.GetDistance(poPrevIntersection.GetPosition(), poCurrenIntersection.GetPosition());
			
			// after the first segment the origin carries over from the previous output coordinate
			if(i == 1)
				poOriginCoord = poPrevIntersection.GetPosition();
			else
			{
				poPCCoord = new CCoordinate();
				poPRCCoord = new CCoordinate();
				poPTCCoord = new CCoordinate();
				poPTTCoord = new CCoordinate();
			}

			double dbRad = poCurrenIntersection.GetRadius();

			// separated points
			if(dbRad < 0)		
				return vpStationInfo;

			// separated by a line
			if(dbRad == 0)
			{
				GetStationsLine(vpStationInfo, poOriginCoord, poCurrenIntersection.GetPosition(), 
						iIntervals, dbNextStation, dbLastStation, poOriginCoord);
				
				// The loop never visits the last point, so the final leg is emitted while handling
				// the last interior one.
				if(i + 2 == iCountIntersectionPoints)
					GetStationsLine(vpStationInfo, poOriginCoord, poNextIntersection.GetPosition(), 
							iIntervals, dbNextStation, dbLastStation, poOriginCoord);
			}
			// separated by a fixed radius
			else
			{
				// The turn side from IsLeft fixes the sign of every perpendicular offset below: a
				// positive result gives -1, a negative one 1, and collinear points 0.
				double dbRes = CSybeDor.IsLeft(poPrevIntersection.GetPosition(), poCurrenIntersection.GetPosition(), poNextIntersection.GetPosition());
				int iRotateSign_PI2 = 0;
				if (dbRes > 0)
					iRotateSign_PI2 = -1;
				else if (dbRes < 0)
					iRotateSign_PI2 = 1;
				
				// Deflection angle folded into 0..π, e.g. azimuths of 350° and 10° differ by 340°,
				// which becomes 20°.
				double dbAlpha = Math.abs(dbAzimuth2 - dbAzimuth1);

				if(dbAlpha > Math.PI)
					dbAlpha = 2 * Math.PI - dbAlpha;

				double dbL1 = poCurrenIntersection.GetL1();
				double dbL2 = poCurrenIntersection.GetL2();

				double dbP1 = poCurrenIntersection.GetP1();
				double dbX1 = 0, dbY1 = 0;
				
				OutDouble pdbX1 = new OutDouble(); OutDouble pdbY1 = new OutDouble();
				ComputeDisplacement(dbL1, dbRad, pdbX1, pdbY1);
				
				dbX1 = pdbX1.getDouble(); dbY1 = pdbY1.getDouble();
				
				// Tangent angle at the entry spiral end is L/(2R); from the spiral end point, dbT1
				// is the arc's lateral shift from the tangent and dbTT1 its offset along the
				// tangent.
				double dbBeta1 = dbL1/(2*dbRad);
				double dbT1 = dbY1 + (dbRad * Math.cos(dbBeta1)) - dbRad;
				double dbTT1 = dbX1 - (dbRad * Math.sin(dbBeta1));
				
				double dbP2 = poCurrenIntersection.GetP2();
				double dbX2 = 0, dbY2 = 0;
				
				OutDouble pdbX2 = new OutDouble(); OutDouble pdbY2 = new OutDouble();
				ComputeDisplacement(dbL2, dbRad, pdbX2, pdbY2);
	            
				dbX2 = pdbX2.getDouble(); dbY2 = pdbY2.getDouble();
				
				double dbBeta2 = dbL2/(2*dbRad);
				double dbT2 = dbY2 + (dbRad * Math.cos(dbBeta2)) - dbRad;
				double dbTT2 = dbX2 - (dbRad * Math.sin(dbBeta2));
				
				double fDiff1 = dbT1 - dbT2;
				double fDiff2 = dbT2 - dbT1;

				if (dbT1 ==  dbT2)
					fDiff1 = 0;

				int iT1T2IsConcave = 0;

				if (fDiff1 > 0)
					iT1T2IsConcave = 1;
				else if (fDiff1 < 0)
					iT1T2IsConcave = -1;

				// R1 is radius plus shift and D1 = tan(α/2)·R1 the tangent length; dbLf1 and dbLf2
				// correct it for unequal entry and exit shifts and are zero when T1 equals T2.
				double dbR1 = dbRad + dbT1;

				double dbD1 = Math.tan(dbAlpha / 2) * dbR1;

				double dbLf1 = fDiff2 / Math.sin(dbAlpha);
				double dbLf2 = fDiff2 / Math.tan(dbAlpha);

				// Distances from the intersection point back to the entry spiral start and forward
				// to the exit spiral end.
				double dbLaPI_BC = dbD1 + dbTT1 + dbLf1;
				double dbLaPI_E = dbD1 + dbTT2 - dbLf2;
				
				CCoordinate poPIBC = CSybeDor.GetCoordinate(poCurrenIntersection.GetPosition(), dbB3, dbLaPI_BC); 
				CCoordinate poPIEC = CSybeDor.GetCoordinate(poCurrenIntersection.GetPosition(), dbAzimuth2, dbLaPI_E); 

				// Moving x1 along the incoming tangent and then y1 to the turn side reaches the
				// entry spiral end, where the arc begins.
				CCoordinate poT1BC = CSybeDor.GetCoordinate(poPIBC, dbAzimuth1, dbX1); 

				double dbA1 = dbAzimuth1 + (iRotateSign_PI2 * Math.PI / 2);
				double dbA2 = dbB4 + (iRotateSign_PI2 * Math.PI / 2);

				CCoordinate poRC_BC_Coord = CSybeDor.GetCoordinate(poT1BC, dbA1, dbY1); 

				CCoordinate poT1E = CSybeDor.GetCoordinate(poPIEC, dbB4, dbX2); 
				CCoordinate poPSE = CSybeDor.GetCoordinate(poT1E, dbA2, dbY2);

				// Moving TT1 along the tangent and then R1 = R + T1 to the turn side from the
				// spiral start gives the arc centre, which the curve helper receives as its second
				// point.
				CCoordinate poPSBC = CSybeDor.GetCoordinate(poPIBC, dbAzimuth1, dbTT1);
				CCoordinate poRC_E_Coord = CSybeDor.GetCoordinate(poPSBC, dbA1, dbR1); 

				double dbPSBCPI = CSybeDor.GetDistance(poPrevIntersection.GetPosition(), poPIBC);
				
				// The straight up to the entry spiral start is written before the BTC marker,
				// keeping stations in order.
				GetStationsLine(vpStationInfo, poOriginCoord, poPIBC, iIntervals, dbNextStation, dbLastStation, new CCoordinate(),true);
				
				double dbPRC1 = poCurrenIntersection.GetP1();
				double dbPRC2 = poCurrenIntersection.GetP2();

				if(dbL1 > 0)
				{
					vpStationInfo.add(new CStationInfo(poPIBC, dbNextStation.getDouble(), dbAzimuth1, Constants.StationType.BTC));
					GetStationsClothoid_In(vpStationInfo, poPIBC, poCurrenIntersection.GetPosition(), 
							iIntervals, dbL1, dbP1, iRotateSign_PI2, dbNextStation, dbLastStation, poOriginCoord);
				}
				else if(dbL1 == 0 && dbL2 != 0)
				{
					vpStationInfo.add(new CStationInfo(poPIBC, dbNextStation.getDouble(), dbAzimuth1, Constants.StationType.BTC));
					GetStationsClothoid_In(vpStationInfo, poPIBC, poCurrenIntersection.GetPosition(), 
							iIntervals, dbL1, dbP1, iRotateSign_PI2, dbNextStation, dbLastStation, poOriginCoord);
				}

				// Arc length left after both spirals take their tangent angles, e.g. α = 0.5, L1 =
				// L2 = 50 and R = 200 give β = 0.125 each and an arc of 50.
				double dbArcArc = (dbAlpha - dbBeta1 - dbBeta2) * dbRad; 
				GetStationsCurve(vpStationInfo, poRC_BC_Coord, poRC_E_Coord,
						iIntervals, dbRad, dbArcArc, iRotateSign_PI2, dbNextStation, dbLastStation, poOriginCoord);

				if (dbL2 > 0)
				{
					GetStationsClothoid_Out(vpStationInfo, poPIEC, poCurrenIntersection.GetPosition(), 
							iIntervals, dbL2, dbP2, iRotateSign_PI2, dbNextStation, dbLastStation, poOriginCoord);
					vpStationInfo.add(new CStationInfo(poPIEC, dbNextStation.getDouble(), dbAzimuth2, Constants.StationType.ETC));
				}
				else if (dbL1 != 0 && dbL2 == 0)
				{
					GetStationsClothoid_Out(vpStationInfo, poPIEC, poCurrenIntersection.GetPosition(), 
							iIntervals, dbL2, dbP2, iRotateSign_PI2, dbNextStation, dbLastStation, poOriginCoord);
					vpStationInfo.add(new CStationInfo(poPIEC, dbNextStation.getDouble(), dbAzimuth2, Constants.StationType.ETC));
				}

				// After the final bend, the straight from the exit spiral end to the last point
				// closes the alignment.
				if(i + 2 == iCountIntersectionPoints)
					GetStationsLine(vpStationInfo, poPIEC, poNextIntersection.GetPosition(), iIntervals, dbNextStation, 
							dbLastStation, poOriginCoord,false); 
			}
		}
		
		// The first station becomes Start, and an End station is added at the last point using the
		// azimuth of the final station; this relies on poNextIntersection as set by the last loop
		// pass.
		int iCountStationInfo = vpStationInfo.size();
		if(iCountStationInfo > 0)
		{
		  vpStationInfo.get(0).SetStationType(Constants.StationType.Start);
			iCountStationInfo--;
			double dbAzimuth = vpStationInfo.get(iCountStationInfo).GetAzimuth();
			vpStationInfo.add(new CStationInfo(poNextIntersection.GetPosition(),
					dbNextStation.getDouble(),dbAzimuth,Constants.StationType.End));
		}

		return vpStationInfo;
	}
	
	/**
	 * Dispatches each straight, arc, entry spiral or exit spiral element to its helper in list
	 * order; an element of any other type emits nothing.
	 */
	public Vector<CStationInfo> ComputeStations(CHorizontalAlignment poHorizontalAlignment, double iStartStation, double iIntervals)
	{
		Vector<CStationInfo> vpStationInfo = new Vector<CStationInfo>();
		
		OutDouble dbLastStation = new OutDouble(0.0);
		OutDouble dbNextStation = new OutDouble(iStartStation);
		
		// poOrigin is handed to the station helpers as their end-coordinate output, so it advances in place
		CCoordinate poOrigin = poHorizontalAlignment.GetStartPoint().GetStartCoordinate();

		for(int i = 0; i< poHorizontalAlignment.GetElements().size(); i++)
		{
			CRoadEntity poRoadEntity = (CRoadEntity)poHorizontalAlignment.GetElements().get(i);
			
			double dbLen = poRoadEntity.GetLength();

			double dbStartAzimuth = poRoadEntity.GetStartAzimuthRad();

			// A straight ends at its length along the start azimuth, and its start station is
			// recorded before the helper advances the counter.
			if(poRoadEntity instanceof CStraight)
			{
				CStraight poRoadStraight = (CStraight)poRoadEntity;
				
				CCoordinate poFinalPoint = CSybeDor.GetCoordinate(poOrigin, dbStartAzimuth, poRoadEntity.GetLength());
				
				poRoadStraight.SetStartStation(dbNextStation.getDouble());
	            
				GetStationsLine(vpStationInfo, poOrigin, poFinalPoint, 
						iIntervals, dbNextStation, dbLastStation, poOrigin, poRoadStraight);
			}
			else if(poRoadEntity instanceof CRoadArc)
			{
				CRoadArc poRoadArc = (CRoadArc)poRoadEntity;

				int iD = poRoadArc.GetDirection().getValue();
				double dbRadius = poRoadArc.GetRadius();
				// The point one radius perpendicular to the start azimuth, on the side given by
				// the direction value, is the arc centre; it is passed together with the arc
				// length.
				CCoordinate poFinalPoint = CSybeDor.GetCoordinate(poOrigin, dbStartAzimuth + iD * Math.PI / 2, dbRadius);

				GetStationsCurve(vpStationInfo, poOrigin, 
						poFinalPoint, iIntervals, dbRadius, dbLen, iD, dbNextStation, dbLastStation, poOrigin, poRoadArc);
			}
			else if(poRoadEntity instanceof CEntrySpiral)
			{
				CEntrySpiral poRoadEntrySpiral = (CEntrySpiral)poRoadEntity;
				
				int iD = poRoadEntrySpiral.GetDirection().getValue();
				// Clothoid parameter A = sqrt(R·L) uses the radius reached at the spiral end; the
				// point L along the start azimuth serves as the tangent target.
				double dbA = Math.sqrt(poRoadEntrySpiral.GetEndRadius() * dbLen);
	            
				GetStationsClothoid_In(vpStationInfo, poOrigin, CSybeDor.GetCoordinate(poOrigin, dbStartAzimuth, dbLen),
						iIntervals, dbLen, dbA, iD, dbNextStation, dbLastStation, poOrigin, poRoadEntrySpiral);
			}
			else if(poRoadEntity instanceof CExitSpiral)
			{
				CExitSpiral poRoadExitSpiral = (CExitSpiral)poRoadEntity;
				
				int iD = poRoadExitSpiral.GetDirection().getValue();
				double dbRadius = poRoadExitSpiral.GetStartRadius();
				// The parameter uses the start radius, and the end azimuth adds the full spiral's
				// tangent angle L/(2R), e.g. L = 60 and R = 300 turn by 0.1 rad; its reverse is
				// passed as the backward direction.
				double dbA = Math.sqrt(dbLen * dbRadius);
				double dbAzimuth1 = dbStartAzimuth + iD * (dbLen / (2 * dbRadius));
	            
				GetStationsClothoid_Out(vpStationInfo, poOrigin, dbAzimuth1 + Math.PI, 
						dbAzimuth1, iIntervals, dbLen, dbA, iD, dbNextStation, dbLastStation, poOrigin, poRoadExitSpiral);
			}		
		}
		return vpStationInfo;
	}
	
	/**
	 * Same as the full overload with no spiral element to update.
	 */
	public void GetStationsClothoid_In(Vector<CStationInfo> pvpStationInfo, CCoordinate ppoOriginCoord, 
			CCoordinate ppoPICoord, double piInterval, double pdbL, double pdbA, int piD,
			OutDouble pdbLastStation, OutDouble pdbNextStation, CCoordinate ppoETCCoord)
	{
		GetStationsClothoid_In(pvpStationInfo, ppoOriginCoord, ppoPICoord, piInterval, pdbL, pdbA, piD, 
																pdbLastStation, pdbNextStation, ppoETCCoord, null);
	}
	
	
	/**
	 * Appends entry spiral points at each interval position below pdbL, measured from
	 * ppoOriginCoord (zero curvature) toward ppoPICoord and offset to the piD side. pdbNextStation
	 * is the offset into this spiral and pdbLastStation the station of its start. On return they
	 * hold start plus pdbL and the remainder carried on; e.g. interval 20, L 45 and offset 10 give
	 * points at 10 and 30 and carry 5.
	 */
	public void GetStationsClothoid_In(Vector<CStationInfo> pvpStationInfo, CCoordinate ppoOriginCoord, 
			CCoordinate ppoPICoord, double piInterval, double pdbL, double pdbA, int piD,
			OutDouble pdbLastStation, OutDouble pdbNextStation, CCoordinate ppoETCCoord, CEntrySpiral poEntrySpiral)
  {
		double dbLastStation = pdbLastStation.getDouble();
		double dbNextStation = pdbNextStation.getDouble();
		
		double dbAzimuth = CSybeDor.GetAzimuth(ppoOriginCoord, ppoPICoord);
        
		while(dbNextStation < pdbL)
		{
			double dbT = dbNextStation / pdbA;
			double dbInvT = 1 / dbT;

			OutDouble x = new OutDouble(); OutDouble y = new OutDouble();
			ComputeDisplacement(dbT, dbInvT, x, y);

			x.setDouble(x.getDouble() * pdbA);;
			y.setDouble(y.getDouble() * pdbA);;
            
			CCoordinate poCoord1 = CSybeDor.GetCoordinate(ppoOriginCoord, dbAzimuth, x.getDouble());
			CCoordinate poCoord2 = CSybeDor.GetCoordinate(poCoord1, dbAzimuth + piD * Math.PI / 2, y.getDouble());
			
			// The tangent angle t²/2 = s²/(2A²) at this point is turned toward the curve side.
			double dbRad = dbT / ( dbInvT * 2);

			double dbPointAzimuth = dbAzimuth + piD * dbRad;
            
			pvpStationInfo.add(new CStationInfo(poCoord2, dbLastStation + dbNextStation, dbPointAzimuth, 
					Constants.StationType.In_Clo, ppoOriginCoord, ppoPICoord, pdbL, pdbA, dbLastStation, piD));
            
			dbNextStation += piInterval;
		}

		// The spiral end is copied field by field into ppoETCCoord, so a caller passing its origin
		// object sees it advanced. A spiral element also gets its start station and end azimuth,
		// and a closing station is added.
		if(ppoETCCoord != null)
		{
			double dbT = pdbL / pdbA;
			double dbInvT = 1 / dbT;

			OutDouble x = new OutDouble(); OutDouble y = new OutDouble();
			ComputeDisplacement(dbT , dbInvT, x, y);

			x.setDouble(x.getDouble() * pdbA);
			y.setDouble(y.getDouble() * pdbA);
            
			CCoordinate poCoord1 = CSybeDor.GetCoordinate(ppoOriginCoord, dbAzimuth, x.getDouble());
			CCoordinate poCoord2 =CSybeDor.GetCoordinate(poCoord1, dbAzimuth + piD * Math.PI / 2, y.getDouble());

			ppoETCCoord.SetE(poCoord2.GetE());
			ppoETCCoord.SetN(poCoord2.GetN());
			ppoETCCoord.SetZ(poCoord2.GetZ());

			if(poEntrySpiral != null)
			{
				double dbRad = dbT / (dbInvT * 2);
				double dbEndAzimuth = dbAzimuth + piD * dbRad;
				
				poEntrySpiral.SetStartStation(dbLastStation);
				poEntrySpiral.SetEndAzimuthRad(dbEndAzimuth);
				
				pvpStationInfo.add(new CStationInfo(poCoord2, dbLastStation + pdbL, dbEndAzimuth,
						Constants.StationType.In_Clo, ppoOriginCoord, ppoPICoord, pdbL, pdbA, dbLastStation, piD));
            }
        }

        pdbLastStation.setDouble(dbLastStation + pdbL);
        pdbNextStation.setDouble(dbNextStation - pdbL);
	}
	
	/**
	 * Appends exit spiral points measured back from ppoOriginCoord, the zero-curvature end, toward
	 * ppoPICoord; dbS is the distance still left to that end. Each azimuth is the back direction
	 * less the tangent angle, wrapped once into the non-negative range. The counter returns -dbS,
	 * e.g. L 45, offset 10 and interval 20 give points at 10 and 30 and carry 5.
	 */
	public void GetStationsClothoid_Out(Vector<CStationInfo> pvpStationInfo, CCoordinate ppoOriginCoord, 
			CCoordinate ppoPICoord, double piInterval, double pdbL, double pdbA, int piD,
			OutDouble pdbLastStation, OutDouble pdbNextStation, CCoordinate ppoETCCoord)
	{
		double dbLastStation = pdbLastStation.getDouble();
		double dbNextStation = pdbNextStation.getDouble();

		double dbAzimuth1 = CSybeDor.GetAzimuth(ppoOriginCoord, ppoPICoord);
		double dbAzimuth2 = CSybeDor.GetAzimuth(ppoPICoord, ppoOriginCoord);
		double dbS = pdbL - dbNextStation;
		
		while(dbS > 0)
		{
			double dbT = dbS / pdbA;
			double dbInvT = 1 / dbT;

			OutDouble x = new OutDouble(); OutDouble y = new OutDouble();
			ComputeDisplacement(dbT, dbInvT, x ,y);
			
			x.setDouble(x.getDouble() * pdbA);;
			y.setDouble(y.getDouble() * pdbA);;
            
			CCoordinate poCoord1 = CSybeDor.GetCoordinate(ppoOriginCoord, dbAzimuth1, x.getDouble());
			CCoordinate poCoord2 = CSybeDor.GetCoordinate(poCoord1, dbAzimuth1 - piD * Math.PI / 2, y.getDouble());

			double dbRad = dbT / (dbInvT * 2);
			double dbPointAzimuth = dbAzimuth2 - piD * dbRad;
			
			if (dbPointAzimuth < 0)
				dbPointAzimuth += 2 * Math.PI;
			
			pvpStationInfo.add(new CStationInfo(poCoord2, dbLastStation + dbNextStation, dbPointAzimuth, 
					Constants.StationType.Out_Clo, ppoOriginCoord, ppoPICoord, pdbL, pdbA, dbS, piD));

			dbNextStation += piInterval;
			dbS -= piInterval;
		}

		// The end-coordinate output becomes the origin point itself, where the exit spiral meets
		// the tangent.
		if(ppoETCCoord != null)
		{
			ppoETCCoord.SetE(ppoOriginCoord.GetE());
			ppoETCCoord.SetN(ppoOriginCoord.GetN());
			ppoETCCoord.SetZ(ppoOriginCoord.GetZ());
		}
		pdbLastStation.setDouble(dbLastStation + pdbL);
		pdbNextStation.setDouble(-1 * dbS);
	}
	
	/**
	 * Used when only the spiral start ppoPICoord (on the arc), the end azimuth pdbAlphaEndTE and
	 * its reverse pdbAlphaEndET are known.
	 */
	public void GetStationsClothoid_Out(Vector<CStationInfo> pvpStationInfo, 
			CCoordinate ppoPICoord, double pdbAlphaEndET,
			double pdbAlphaEndTE, double piInterval, double pdbL, double pdbA, 
	  	int piD, OutDouble pdbLastStation, OutDouble pdbNextStation, CCoordinate ppoETCCoord, CExitSpiral poExitSpiral)
	{
		double dbLastStation = pdbLastStation.getDouble();
		double dbNextStation = pdbNextStation.getDouble();
		double dbT0 = pdbL / pdbA;
		
		OutDouble x = new OutDouble(); OutDouble y = new OutDouble();
		ComputeDisplacement(dbT0, 1 / dbT0, x, y);

		x.setDouble(x.getDouble() * pdbA);
		y.setDouble(y.getDouble() * pdbA);
        
		// From the start, moving y(L) sideways and then x(L) along the end azimuth rebuilds the
		// zero-curvature end poCoord2, from which every station is then placed backward.
		CCoordinate poCoord1 = CSybeDor.GetCoordinate(ppoPICoord, pdbAlphaEndET + piD * Math.PI / 2, y.getDouble());
		CCoordinate poCoord2 = CSybeDor.GetCoordinate(poCoord1, pdbAlphaEndTE, x.getDouble());

		double dbS = pdbL - dbNextStation;

    	while(dbS > 0)
		{
    		double dbT = dbS / pdbA;
			double dbInvT = 1 / dbT;

			x = new OutDouble(); y = new OutDouble();
			ComputeDisplacement(dbT, dbInvT, x ,y);
			
			x.setDouble(x.getDouble() * pdbA);
			y.setDouble(y.getDouble() * pdbA);
            
			poCoord1 = CSybeDor.GetCoordinate(poCoord2, pdbAlphaEndET, x.getDouble());
			poCoord1 = CSybeDor.GetCoordinate(poCoord1, pdbAlphaEndET - piD * Math.PI / 2, y.getDouble());
            
			// Azimuth is the end azimuth less the tangent angle s²/(2A²), turned by piD and
			// wrapped once into the non-negative range.
			double dbPointAzimuth = pdbAlphaEndTE - dbT / (dbInvT * 2) * piD;
			if (dbPointAzimuth < 0)
				dbPointAzimuth += 2 * Math.PI;

			pvpStationInfo.add(new CStationInfo(poCoord1, dbLastStation + dbNextStation, dbPointAzimuth,
					Constants.StationType.Out_Clo, ppoPICoord, ppoPICoord, pdbL, pdbA, dbLastStation, piD));
			
			dbNextStation += piInterval;
			dbS -= piInterval;
		}

        // The ETC station goes at the rebuilt end, that end is copied out, and a spiral element is
        // given its start station and end azimuth.
        if (ppoETCCoord != null)
        {
        	pvpStationInfo.add(new CStationInfo(poCoord2, dbLastStation + pdbL, pdbAlphaEndTE, Constants.StationType.ETC, 
        			ppoPICoord, ppoPICoord, pdbL, pdbA, dbLastStation, piD));
        	
			ppoETCCoord.SetE(poCoord2.GetE());
			ppoETCCoord.SetN(poCoord2.GetN());
			ppoETCCoord.SetZ(poCoord2.GetZ());
			
			if(poExitSpiral != null)
			{
				poExitSpiral.SetStartStation(dbLastStation);
				poExitSpiral.SetEndAzimuthRad(pdbAlphaEndTE);
			}
        }

        pdbLastStation.setDouble(dbLastStation + pdbL);
        pdbNextStation.setDouble(-1 * dbS);
	}
}
