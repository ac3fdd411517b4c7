/*
 * Holds a polygon as a list of outer rings, each paired by position with its own list of interior
 * rings, plus a GeometryDefine that carries the type, the M/Z flags and the coordinate ranges.
 * Outer-ring edits widen those ranges through the Union calls, while interior edits leave them
 * alone. Rings are addressed by position, and most members ignore a ring index at or past the end,
 * or return 0 for it, rather than failing. Area, center, intersection and cutting by a polyline
 * are handed to native methods that receive the whole polygon.
 */
package mapwork.swift.geometry;

import java.util.ArrayList;

public class Polygon extends Geometry {
	GeometryDefine m_geomdefn;
	/**
	 * Outer rings. Entry i of m_interiors holds the holes of ring i, so every add or remove here
	 * is matched there and both lists keep the same size.
	 */
	ArrayList<PointList> m_arrSegment;
	ArrayList<ArrayList<PointList>> m_interiors;
	
	public Polygon(){
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTPolygon,false,false);
		m_arrSegment = new ArrayList<PointList>();
		m_interiors = new ArrayList<ArrayList<PointList>>();
	}
	
	public Polygon(boolean HasM,boolean HasZ){
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTPolygon,HasM,HasZ);
		m_arrSegment = new ArrayList<PointList>();
		m_interiors = new ArrayList<ArrayList<PointList>>();
	}
	
	@Override
	public Geometry Clone(){
		// The copy keeps the M/Z flags. AddSegment rebuilds its ranges from the copied outer
		// points, while interiors are attached with AddInterior and add nothing to those ranges.
		Polygon pPolygon = new Polygon(m_geomdefn.GetHasM(),m_geomdefn.GetHasZ());
		for(int i=0;i<m_arrSegment.size();i++){
			pPolygon.AddSegment(copyPoints(m_arrSegment.get(i)));
			// m_interiors.get(i) exists for every ring because the two lists grow and shrink
			// together.
			for(int j=0;j<m_interiors.get(i).size();j++){
				pPolygon.AddInterior(i, m_interiors.get(i).get(j).Clone());
			}
		}
		return pPolygon;
	}

	/**
	 * Copies a ring point by point. M and Z are set on the copy by index after the point is added,
	 * because the Point is built from X and Y alone.
	 */
	private static PointList copyPoints(PointList src){
		PointList dst = new PointList();
		for(int i=0;i<src.getSize();i++){
			dst.AddPoint(new Point(src.GetX(i),src.GetY(i)));
			dst.SetM(i, src.GetM(i));
			dst.SetZ(i, src.GetZ(i));
		}
		return dst;
	}

	@Override
	public GeometryDefine GetGeometryDefine() {
		return m_geomdefn;
	}
	
	public void AddSegment(PointList pPointList){
		m_arrSegment.add(pPointList);
		// An empty hole list is added at the same position so the ring and its holes stay aligned.
		m_interiors.add(new ArrayList<PointList>());
		for(int i=0;i<pPointList.getSize();i++){
			Point pPoint = pPointList.GetPoint(i);
			m_geomdefn.UnionX(pPoint.GetX());
			m_geomdefn.UnionY(pPoint.GetY());
			// M and Z join the ranges only when the geometry was created with them.
			if(m_geomdefn.GetHasM())
				m_geomdefn.UnionM(pPoint.GetM());
			if(m_geomdefn.GetHasZ())
				m_geomdefn.UnionZ(pPoint.GetZ());
		}
	}
	
	public void AddPoint(int index,double x,double y){
		// An index equal to the ring count starts a new ring, and anything beyond it is ignored.
		// With two rings, AddPoint(2,...) creates ring 2 and AddPoint(3,...) does nothing.
		if(index > m_arrSegment.size())
			return;
		else if(index == m_arrSegment.size()){
			m_arrSegment.add(new PointList());
			m_interiors.add(new ArrayList<PointList>());
		}
		
		// The new point's M and Z are 0, which is why the ranges below are widened with 0.
		m_arrSegment.get(index).AddPoint(new Point(x,y,0,0));
		m_geomdefn.UnionX(x);
		m_geomdefn.UnionY(y);
		if(m_geomdefn.GetHasM())
			m_geomdefn.UnionM(0);
		if(m_geomdefn.GetHasZ())
			m_geomdefn.UnionZ(0);
	}
	
	public void AddInteriorPoint(int index,int interior,double x,double y){
		if(index >= m_arrSegment.size())
			return;
		ArrayList<PointList> interiors = m_interiors.get(index);
		// The same rule applies one level down: interior equal to the count opens a new hole, and
		// larger values are dropped. Hole points are not folded into the coordinate ranges.
		if(interior > interiors.size())
			return;
		else if(interior == interiors.size())
			interiors.add(new PointList());
		interiors.get(interior).AddPoint(new Point(x,y));
	}
	
	public void InsertPoint(int index,int Params,double x,double y){
		if(index >= m_arrSegment.size())
			return;
		m_arrSegment.get(index).InsertPoint(Params,new Point(x,y,0,0));
		m_geomdefn.UnionX(x);
		m_geomdefn.UnionY(y);
		if(m_geomdefn.GetHasM())
			m_geomdefn.UnionM(0);
		if(m_geomdefn.GetHasZ())
			m_geomdefn.UnionZ(0);
	}
	
	/**
	 * Overwrites X and Y of an existing point. The ranges are only widened with the new values and
	 * never recomputed, so the replaced coordinates still count in them.
	 */
	public void Set(int index,int Params,double x,double y){
		if(index >= m_arrSegment.size())
			return;
		m_arrSegment.get(index).SetX(Params, x);
		m_arrSegment.get(index).SetY(Params, y);
		
		m_geomdefn.UnionX(x);
		m_geomdefn.UnionY(y);
		if(m_geomdefn.GetHasM())
			m_geomdefn.UnionM(0);
		if(m_geomdefn.GetHasZ())
			m_geomdefn.UnionZ(0);
	}
	
	/**
	 * The M range is widened with m.
	 */
	public void SetM(int index,int Params,double m){
		if(index >= m_arrSegment.size())
			return;
		m_arrSegment.get(index).SetM(Params, m);
		if(m_geomdefn.GetHasM())
			m_geomdefn.UnionM(m);
	}
	
	public void SetZ(int index,int Params,double z){
		if(index >= m_arrSegment.size())
			return;
		m_arrSegment.get(index).SetZ(Params, z);
		if(m_geomdefn.GetHasZ())
			m_geomdefn.UnionZ(z);
	}
	
	/**
	 * An out-of-range ring index gives 0 rather than an error. A negative one reaches
	 * ArrayList.get and throws IndexOutOfBoundsException, and the point index is checked only by
	 * PointList.
	 */
	public double GetX(int index,int Params){
		if(index >= m_arrSegment.size())
			return 0;
		return m_arrSegment.get(index).GetX(Params);
	}
	
	public double GetY(int index,int Params){
		if(index >= m_arrSegment.size())
			return 0;
		return m_arrSegment.get(index).GetY(Params);
	}
	
	public double GetM(int index,int Params){
		if(index >= m_arrSegment.size())
			return 0;
		return m_arrSegment.get(index).GetM(Params);
	}
	
	public double GetZ(int index,int Params){
		if(index >= m_arrSegment.size())
			return 0;
		return m_arrSegment.get(index).GetZ(Params);
	}

	/**
	 * The ranges are not narrowed after a removal.
	 */
	public void DeletePoint(int index, int Params){
		if(index >= m_arrSegment.size())
			return;
		m_arrSegment.get(index).Remove(Params);
	}

	/**
	 * This has no bounds check, so a bad index throws from ArrayList.remove. Both lists lose the
	 * same entry, so the remaining holes stay with their rings.
	 */
	public void DeleteSegment(int index){
		m_arrSegment.remove(index);
		m_interiors.remove(index);
	}

	public int GetSegmentCount(){
		return m_arrSegment.size();
	}

	public int GetPointCount(int index){
		if(index >= m_arrSegment.size())
			return 0;
		return m_arrSegment.get(index).getSize();
	}

	public int GetInteriorCount(int index){
		if(index >= m_arrSegment.size()) 
			return 0;
		return m_interiors.get(index).size();
	}

	public int GetInteriorPointCount(int index, int interiorIndex){
		if(index >= m_arrSegment.size())
			return 0;
		ArrayList<PointList> interiors = m_interiors.get(index);
		if(interiorIndex >= interiors.size())
			return 0;
		return interiors.get(interiorIndex).getSize();
	}

	/**
	 * Each of the three indices is checked in turn, and any one past its end yields 0.
	 */
	public double GetInteriorX(int index, int interiorIndex, int pointIndex){
		if(index >= m_arrSegment.size())
			return 0;
		ArrayList<PointList> interiors = m_interiors.get(index);
		if(interiorIndex >= interiors.size())
			return 0;
		PointList pointList = interiors.get(interiorIndex);
		if(pointIndex >= pointList.getSize())
			return 0;
		return pointList.GetX(pointIndex);
	}

	public double GetInteriorY(int index, int interiorIndex, int pointIndex) {
		if(index >= m_arrSegment.size())
			return 0;
		ArrayList<PointList> interiors = m_interiors.get(index);
		if(interiorIndex >= interiors.size())
			return 0;
		PointList pointList = interiors.get(interiorIndex);
		if(pointIndex >= pointList.getSize())
			return 0;
		return pointList.GetY(pointIndex);
	}

	/**
	 * The hole list is stored as given, without a copy and without touching the ranges. It is
	 * ignored if the ring does not exist.
	 */
	public void AddInterior(int index,PointList interiorPointList){
		if(index >= m_arrSegment.size())
			return;
		m_interiors.get(index).add(interiorPointList);
	}

	public double Area() {
		return Polygon.area(this);
	}

	public Point Center(int segment) {
		return Polygon.center(this, segment);
	}

	/**
	 * Only the outer ring is reordered; its holes keep their direction.
	 */
	public void ClockWise(int segment) {
		if (segment >= m_arrSegment.size())
			return;
		m_arrSegment.get(segment).Clockwise();
	}


	public GeometryCollection Intersection(Polygon intersector) {
		return Polygon.intersection(this, intersector);
	}
	
	
	public GeometryCollection CutByPolyline(Polyline polyline) {
		return Polygon.cutByPolyline(this, polyline);
	}

	protected void finalize(){
		super.finalize();
	}
	
	/**
	 * These static native methods do the geometric work for CutByPolyline, Center, Area and
	 * Intersection. Each one is passed the polygon itself, so it sees the rings and holes present
	 * at call time.
	 */
	private static native GeometryCollection cutByPolyline(Polygon polygon, Polyline polyline);
	
	private static native Point center(Polygon polygon, int segment);
	
	private static native double area(Polygon polygon);
	
	private static native GeometryCollection intersection(Polygon polygon,
			Polygon intersector);
	
	
	@Override
	public boolean IsPolygon(){
		return true;
	}
}
