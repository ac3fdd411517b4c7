/*
 * Stores a polyline as a list of point lists, one per part, with a GeometryDefine holding the
 * type, the M/Z flags and the coordinate ranges. Adding or changing points widens those ranges,
 * and deletions do not narrow them. Parts are addressed by position, and most methods quietly
 * ignore a part index at or past the end, or return 0 for it.
 */
package mapwork.swift.geometry;

import java.util.ArrayList;

public class Polyline extends Geometry {
	GeometryDefine m_geomdefn;
	ArrayList<PointList> m_arrSegment;
	
	public Polyline(){
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTPolyline,false,false);
		m_arrSegment = new ArrayList<PointList>();
	}
	
	public Polyline(boolean HasM,boolean HasZ){
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTPolyline,HasM,HasZ);
		m_arrSegment = new ArrayList<PointList>();
	}
	
	protected void finalize(){
		super.finalize();
	}
	
	@Override
	public Geometry Clone(){
		// Each point is copied with Point.Clone, and the part is passed to AddSegment, which
		// rebuilds the copy's ranges from those points.
		Polyline pPolyline = new Polyline(m_geomdefn.GetHasM(),m_geomdefn.GetHasZ());
		for(int i=0;i<m_arrSegment.size();i++){
			PointList points = new PointList();
			for(int j=0;j<m_arrSegment.get(i).getSize();j++){
				points.AddPoint((Point)m_arrSegment.get(i).GetPoint(j).Clone());
			}
			pPolyline.AddSegment(points);
		}
		return pPolyline;
	}
	
	@Override
	public GeometryDefine GetGeometryDefine() {
		return m_geomdefn;
	}
	public void AddSegment(PointList pPointList){
		m_arrSegment.add(pPointList);
		for(int i=0;i<pPointList.getSize();i++){
			Point pPoint = pPointList.GetPoint(i);
			m_geomdefn.UnionX(pPoint.GetX());
			m_geomdefn.UnionY(pPoint.GetY());
			if(m_geomdefn.GetHasM())
				m_geomdefn.UnionM(pPoint.GetM());
			if(m_geomdefn.GetHasZ())
				m_geomdefn.UnionZ(pPoint.GetZ());
		}
	}
	public void AddPoint(int segment,double x,double y){
		// A part index equal to the part count opens a new part, and a larger one is ignored. With
		// one part, AddPoint(1,...) starts part 1 and AddPoint(2,...) does nothing.
		if(segment > m_arrSegment.size())
			return;
		else if(segment == m_arrSegment.size())
			m_arrSegment.add(new PointList());
			
		// New points carry M and Z of 0, so the ranges below widen with 0 when those dimensions
		// are enabled.
		m_arrSegment.get(segment).AddPoint(new Point(x,y,0,0));
		m_geomdefn.UnionX(x);
		m_geomdefn.UnionY(y);
		if(m_geomdefn.GetHasM())
			m_geomdefn.UnionM(0);
		if(m_geomdefn.GetHasZ())
			m_geomdefn.UnionZ(0);
	}
	public void InsertPoint(int segment,int Params,double x,double y){
		if(segment >= m_arrSegment.size())
			return;
		m_arrSegment.get(segment).InsertPoint(Params,new Point(x,y,0,0));
		m_geomdefn.UnionX(x);
		m_geomdefn.UnionY(y);
		if(m_geomdefn.GetHasM())
			m_geomdefn.UnionM(0);
		if(m_geomdefn.GetHasZ())
			m_geomdefn.UnionZ(0);
	}
	/**
	 * The ranges only grow with the new X and Y; the replaced values are not removed from them.
	 */
	public void Set(int segment,int Params,double x,double y){
		if(segment >= m_arrSegment.size())
			return;
		m_arrSegment.get(segment).SetX(Params, x);
		m_arrSegment.get(segment).SetY(Params, y);
		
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
	public void SetM(int segment,int Params,double m){
		if(segment >= m_arrSegment.size())
			return;
		m_arrSegment.get(segment).SetM(Params, m);
		if(m_geomdefn.GetHasM())
			m_geomdefn.UnionM(m);
	}
	public void SetZ(int segment,int Params,double z){
		if(segment >= m_arrSegment.size())
			return;
		m_arrSegment.get(segment).SetZ(Params, z);
		if(m_geomdefn.GetHasZ())
			m_geomdefn.UnionZ(z);
	}
	public double GetX(int segment,int Params){
		if(segment >= m_arrSegment.size())
			return 0;
		return m_arrSegment.get(segment).GetX(Params);
	}
	public double GetY(int segment,int Params){
		if(segment >= m_arrSegment.size())
			return 0;
		return m_arrSegment.get(segment).GetY(Params);
	}
	public double GetM(int segment,int Params){
		if(segment >= m_arrSegment.size())
			return 0;
		return m_arrSegment.get(segment).GetM(Params);
	}
	public double GetZ(int segment,int Params){
		if(segment >= m_arrSegment.size())
			return 0;
		return m_arrSegment.get(segment).GetZ(Params);
	}
	public void DeletePoint(int segment, int Params){
		if(segment >= m_arrSegment.size())
			return;
		m_arrSegment.get(segment).Remove(Params);
	}
	/**
	 * There is no bounds check here, so an invalid index throws from ArrayList.remove.
	 */
	public void DeleteSegment(int segment){
		m_arrSegment.remove(segment);
	}
	public int GetSegmentCount(){
		return m_arrSegment.size();
	}
	public int GetPointCount(int segment){
		if(segment >= m_arrSegment.size())
			return 0;
		return m_arrSegment.get(segment).getSize();
	}
	
	/**
	 * Adds up each part's own length, so gaps between the end of one part and the start of the
	 * next are not counted. A polyline with no parts gives 0.0.
	 */
	public double GetLength(){
		double len = 0.0;
		for(int i=0;i<m_arrSegment.size();i++){
			len += m_arrSegment.get(i).getLength();
		}
		return len;
	}
	
	@Override
	public boolean IsPolyline(){
		return true;
	}
}
