/*
 * Geometry helpers for stakeout along a polyline of Point3d vertices in the x-y plane. They split
 * the line into points a fixed distance apart, find the point on such a list closest to a given
 * position, take the x-y bounding corners of two points, and build offset points on one or both
 * sides of the line. getSectionDivideList fills a caller-supplied list of the same form that
 * getShortestDistance takes as dividePoint. The methods share no state and work only on their
 * arguments.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.SettingValue.Point3d;

public class LineStakeoutModules {
	/**
	 * Appends to dividePoint the first vertex, then a point every Distance measured along the
	 * whole path, then the last vertex. It returns false only when an exception is caught, for
	 * example when pointlist is empty. Leftover distance carries into the next segment: with
	 * Distance 10 and segments of length 15 and 8, points land 10 along the first segment and 5
	 * into the second, and 7 is left over when the final vertex is added.
	 */
	public boolean getSectionDivideList(ArrayList<Point3d> pointlist, double Distance, ArrayList<Point3d> dividePoint) { //선형 라인 구간 분할 포인트 생성
		try {
			Point3d pt0 = new Point3d();		//구간 시작 포인트
			Point3d pt1 = new Point3d();		//구간 끝 포인트
			Point3d ptD = new Point3d();		
			double length = 0;					//포인트간 거리
			double remainingDistance = Distance;//다음 분할점까지 남은 거리
			double dx = 0, dy = 0, angle = 0;

			// The first vertex is added as the same object, not a clone. A one-point list yields
			// only this point and returns true.
			dividePoint.add(pointlist.get(0));
			
			for (int i = 0; i < pointlist.size() - 1; i++) {
				pt0 = pointlist.get(i).clone();
				pt1 = pointlist.get(i + 1).clone();

				length = pt0.Get2dDistance(pt1);

				// dx holds the y difference and dy the x difference. atan2 takes y first, so the
				// angle is measured from the x axis, and cos and sin below step along x and y.
				dx = pt1.y - pt0.y;
				dy = pt1.x - pt0.x;
				angle = Math.atan2(dx, dy);

				ptD = pt0.clone();

				// Steps on from the last split point inside the segment. Setting length to -1 ends
				// the loop once the rest of the segment is no longer than the distance still
				// needed.
				while (length > 0) {
					if (length > remainingDistance) {
						// New points get z 0, and each step starts from the previous split point
						// rather than from pt0.
						ptD = new Point3d(ptD.x + (Math.cos(angle) * remainingDistance), ptD.y + (Math.sin(angle) * remainingDistance), 0);
						dividePoint.add(ptD);			//구간 분활된 포인트 추가
						length = length - remainingDistance;
						remainingDistance = Distance;
					} else {
						// A split that falls exactly on a vertex leaves remainingDistance at 0, so
						// the next segment adds it at its own start point. If no segment follows,
						// only the end vertex is added.
						remainingDistance = remainingDistance - length;
						length = -1;
					}
				}

				// The last vertex is added after the final segment's splits, so the closing piece
				// may be shorter than Distance.
				if (i == pointlist.size() - 2)			//말단구간 체크
					dividePoint.add(pointlist.get(i + 1));
			}
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Scans each consecutive pair in dividePoint and returns a copy of the nearest x-y candidate.
	 * The candidate is the perpendicular foot when it falls inside the segment, and the nearer
	 * endpoint otherwise. Ties keep the earlier segment because the comparisons are strict. With
	 * fewer than two points the loop never runs and a new default Point3d is returned.
	 */
	public Point3d getShortestDistance(ArrayList<Point3d> dividePoint, Point3d pt) {
		Point3d ptP0 = new Point3d(), ptP1 = new Point3d(), ptS = new Point3d();
		Point3d result = new Point3d();
		// A value of -1 marks that no candidate has been taken yet.
		double shortDistance = -1, distance = 0;
		
		for (int i = 0; i < dividePoint.size() - 1; i++) {
			ptP0 = dividePoint.get(i).clone();  
			ptP1 = dividePoint.get(i + 1).clone();
			
			// The foot is found by projecting onto the segment, which works for any direction,
			// horizontal and vertical segments included.
			double t = ((pt.x - ptP0.x) * (ptP1.x - ptP0.x) + (pt.y - ptP0.y) * (ptP1.y - ptP0.y))
					/ Math.pow(ptP0.Get2dDistance(ptP1), 2);
			// Example: segment (0,0)-(10,0) and pt (4,3) give t = 40/100 = 0.4, so the foot is
			// (4,0) at distance 3.
			ptS.x = ptP0.x + t * (ptP1.x - ptP0.x);
			ptS.y = ptP0.y + t * (ptP1.y - ptP0.y);
			// Height is interpolated linearly along the segment. The distance ratio equals t
			// whenever the foot lies inside the segment, which is the only case where this z is
			// used.
			ptS.z = ptP0.z + (ptP0.Get2dDistance(ptS) / ptP0.Get2dDistance(ptP1)) * (ptP1.z - ptP0.z);
			
			distance = pt.Get2dDistance(ptS);
			
			// The foot counts as on the segment when its fraction lies strictly between 0 and 1.
			if(t > 0 && t < 1) {
				if (shortDistance == -1 || (shortDistance >= 0 && distance < shortDistance)) {
					shortDistance = distance;
					// Cloned because ptS is overwritten by later iterations.
					result = ptS.clone();
				}
			}
			else {
				// When the foot lies outside the segment, the nearer endpoint is used instead. For
				// example, pt (12,1) on (0,0)-(10,0) gives t = 1.2, and (10,0) is the candidate.
				double dist1 = ptP0.Get2dDistance(pt);
				double dist2 = ptP1.Get2dDistance(pt);

				if(dist1 < dist2) {
					if(shortDistance > dist1 || shortDistance == -1) {
						shortDistance = dist1;
						result = ptP0.clone();
					}
				} else {
					if(shortDistance > dist2 || shortDistance == -1) {
						shortDistance = dist2;
						result = ptP1.clone();
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Writes the smaller and larger x and y of PointA and PointB into ptMin and ptMax. The z of
	 * the outputs is left untouched, and equal values take the else branch with the same result.
	 */
	public void setLineMinMax (Point3d PointA, Point3d PointB, Point3d ptMin, Point3d ptMax) {
		if(PointA.x > PointB.x) {
			ptMax.x = PointA.x;
			ptMin.x = PointB.x;
		} else {
			ptMax.x = PointB.x;
			ptMin.x = PointA.x;
		}
		
		if(PointA.y > PointB.y) {
			ptMax.y = PointA.y;
			ptMin.y = PointB.y;
		} else {
			ptMax.y = PointB.y;
			ptMin.y = PointA.y;
		}
	}
	
	/**
	 * Builds points offset by dist perpendicular to each segment. leftORright 0 gives the side the
	 * code calls left, 1 the right side, and any other value both sides in zigzag order. Each
	 * vertex uses the angle of the segment leaving it, and the last vertex reuses the last
	 * segment's angle, so corners are not mitered. Lists with fewer than two points give an empty
	 * result.
	 */
	public ArrayList<Point3d> getOffsetLines(ArrayList<Point3d> tempArray, double dist, int leftORright) {
		ArrayList<Point3d> resultarray = new ArrayList<Point3d>();
		ArrayList<Point3d> leftLine = new ArrayList<Point3d>();
		ArrayList<Point3d> rightLine = new ArrayList<Point3d>();
		
		double angle = 0;
		double x, y, z;

		boolean isLeftExist = false, isRightExist = false;
		
		if(leftORright == 0) { //왼쪽 좌표
			for(int i=0; i<tempArray.size()-1; ++i) {
				Point3d pPoint = tempArray.get(i).clone();
				Point3d cPoint = tempArray.get(i+1).clone();
				// The offset points a quarter turn counterclockwise from the segment direction in
				// x-y. For (0,0)-(10,0) the angle is pi/2, so dist 2 gives (0,2) on this side and
				// (0,-2) on the other.
				angle = Math.atan2(cPoint.x - pPoint.x, pPoint.y - cPoint.y);
				x = pPoint.x + (Math.cos(angle) * dist);
				y = pPoint.y + (Math.sin(angle) * dist);
				z = pPoint.z;
				leftLine.add(new Point3d(x, y, z));
				
				if(i == tempArray.size() - 2) {
					//EndPoint - 좌측
					x = cPoint.x + (Math.cos(angle) * dist);
					y = cPoint.y + (Math.sin(angle) * dist);
					// The end point takes the z of the segment's start vertex, not the z of
					// cPoint.
					z = pPoint.z;
					leftLine.add(new Point3d(x, y, z));
				}
			}
			resultarray.addAll(leftLine);
			
		} else if(leftORright == 1) { //오른쪽 좌표
			for(int i=0; i<tempArray.size()-1; ++i) {
				Point3d pPoint = tempArray.get(i).clone();
				Point3d cPoint = tempArray.get(i+1).clone();
				angle = Math.atan2(cPoint.x - pPoint.x, pPoint.y - cPoint.y);
				x = pPoint.x - (Math.cos(angle) * dist);
				y = pPoint.y - (Math.sin(angle) * dist);
				z = pPoint.z;
				rightLine.add(new Point3d(x, y, z));
				
				if(i == tempArray.size() - 2) {
					//EndPoint - 우측
					x = cPoint.x - (Math.cos(angle) * dist);
        			y = cPoint.y - (Math.sin(angle) * dist);
    				z = pPoint.z;
    				rightLine.add(new Point3d(x, y, z));
				}
			}
			resultarray.addAll(rightLine);

		} else { //양쪽 라인 (좌우 지그재그 순서)
			// Emits one pair of points per vertex and alternates the pair's order: L0 R0, then R1
			// L1, then L2 R2. The output therefore runs across, along one side, and across again.
			// After vertex 0 the two flags act as a toggle for which side the next pair starts on,
			// and the end pair continues the same pattern.
			for(int i=0; i<tempArray.size()-1; ++i) {
				Point3d pPoint = tempArray.get(i).clone();
				Point3d cPoint = tempArray.get(i+1).clone();
				angle = Math.atan2(cPoint.x - pPoint.x, pPoint.y - cPoint.y);
				
				if(i == 0) {
					if(!isLeftExist) {
				        //StartPoint - 좌측
						x = pPoint.x + (Math.cos(angle) * dist);
        				y = pPoint.y + (Math.sin(angle) * dist);
        				z = pPoint.z;
        				resultarray.add(new Point3d(x, y, z));
					}
					
					if(!isRightExist) {
        				//StartPoint - 우측
						x = pPoint.x - (Math.cos(angle) * dist);
        				y = pPoint.y - (Math.sin(angle) * dist);
        				z = pPoint.z;
        				resultarray.add(new Point3d(x, y, z));
        				
        				// With isLeftExist true, vertex 1 skips the left-first block and takes the
        				// right-first block.
        				isLeftExist = true;

        				// A two-point line ends at this segment, so its end pair follows here.
        				if(i == tempArray.size() - 2) {
        					resultarray.add(new Point3d(cPoint.x - (Math.cos(angle) * dist), cPoint.y - (Math.sin(angle) * dist), pPoint.z));
        					resultarray.add(new Point3d(cPoint.x + (Math.cos(angle) * dist), cPoint.y + (Math.sin(angle) * dist), pPoint.z));
        				}
					}
				}
				else {
					if(!isLeftExist) {
						//왼쪽
						x = pPoint.x + (Math.cos(angle) * dist);
            			y = pPoint.y + (Math.sin(angle) * dist);
        				z = pPoint.z;
        				resultarray.add(new Point3d(x, y, z));
        				
						if(isRightExist) {
							//오른쪽
	        				x = pPoint.x - (Math.cos(angle) * dist);
	            			y = pPoint.y - (Math.sin(angle) * dist);
	        				z = pPoint.z;
	        				resultarray.add(new Point3d(x, y, z));
	        				
	        				if(i == tempArray.size() - 2) {
	        					//EndPoint - 우측
	        					x = cPoint.x - (Math.cos(angle) * dist);
	                			y = cPoint.y - (Math.sin(angle) * dist);
	            				z = pPoint.z;
	            				resultarray.add(new Point3d(x, y, z));
	            				
	        					//EndPoint - 좌측
	        					x = cPoint.x + (Math.cos(angle) * dist);
	                			y = cPoint.y + (Math.sin(angle) * dist);
	            				z = pPoint.z;
	            				resultarray.add(new Point3d(x, y, z));
	        				}
	            			
	        				// The next vertex starts with the right side.
	        				isLeftExist = true;
	        				isRightExist = false;
	        				// Without continue, the right-first block below would also run for
	        				// this vertex, because isRightExist was just cleared.
	        				continue;
						}
					}

					if(!isRightExist) {
						//오른쪽
						x = pPoint.x - (Math.cos(angle) * dist);
            			y = pPoint.y - (Math.sin(angle) * dist);
        				z = pPoint.z;
        				resultarray.add(new Point3d(x, y, z));
        				
						if(isLeftExist) {
	        				//왼쪽
	        				x = pPoint.x + (Math.cos(angle) * dist);
	            			y = pPoint.y + (Math.sin(angle) * dist);
	        				z = pPoint.z;
	        				resultarray.add(new Point3d(x, y, z));
	        				
	        				if(i == tempArray.size() - 2) {
	        					//EndPoint - 좌측
	        					x = cPoint.x + (Math.cos(angle) * dist);
	                			y = cPoint.y + (Math.sin(angle) * dist);
	            				z = pPoint.z;
	            				resultarray.add(new Point3d(x, y, z));
	            				
	        					//EndPoint - 우측
	        					x = cPoint.x - (Math.cos(angle) * dist);
	                			y = cPoint.y - (Math.sin(angle) * dist);
	            				z = pPoint.z;
	            				resultarray.add(new Point3d(x, y, z));
	        				}
	            			
	            			// The next vertex starts with the left side.
	            			isLeftExist = false;
	            			isRightExist = true;
						}
					}
				}
			}
		}
		
		return resultarray;
	}
}
