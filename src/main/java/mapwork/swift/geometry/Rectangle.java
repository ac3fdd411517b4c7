/*
 * Keeps an axis-aligned box as left, top, right and bottom plus M and Z bounds, and mirrors every
 * change into its GeometryDefine so the ranges there match the fields. Each edge or bound setter
 * pushes the updated pair; for example, SetLeft sends (left, right) as the X range. Width and
 * height are plain differences, so top is expected above bottom and right beyond left.
 */
package mapwork.swift.geometry;

public class Rectangle extends Geometry {
	GeometryDefine m_geomdefn;
	double m_b;
	double m_l;
	double m_r;
	double m_t;
	
	double m_maxm;
	double m_minm;
	double m_maxz;
	double m_minz;
	
	public Rectangle(){
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTRectangle,false,false);
		m_l=0;
		m_b=0;
		// Right and top of -1 against left and bottom of 0 give a width and height of -1. This
		// constructor does not set the GeometryDefine ranges.
		m_r=-1;
		m_t=-1;
		m_maxm=0;
		m_minm=0;
		m_maxz=0;
		m_minz=0;
	}
	
	public Rectangle(boolean HasM,boolean HasZ){
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTRectangle,HasM,HasZ);
		m_l=0;
		m_b=0;
		m_r=-1;
		m_t=-1;
		m_maxm=0;
		m_minm=0;
		m_maxz=0;
		m_minz=0;
	}
	
	/**
	 * Arguments come in left, top, right, bottom order. Only the X and Y ranges are pushed, and
	 * the M and Z fields start at 0.
	 */
	public Rectangle(double l,double t,double r,double b){
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTRectangle,false,false);
		m_l=l;
		m_b=b;
		m_t=t;
		m_r=r;
		m_geomdefn.SetXRange(m_l, m_r);
		m_geomdefn.SetYRange(m_b, m_t);
		
		m_maxm=0;
		m_minm=0;
		m_maxz=0;
		m_minz=0;
	}
	
	public Rectangle(double l,double t,double r,double b,boolean HasM,boolean HasZ){
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTRectangle,HasM,HasZ);
		m_l=l;
		m_b=b;
		m_t=t;
		m_r=r;
		
		m_maxm=0;
		m_minm=0;
		m_maxz=0;
		m_minz=0;
		
		m_geomdefn.SetXRange(m_l, m_r);
		m_geomdefn.SetYRange(m_b, m_t);
		// The M and Z ranges are set to 0 to match the zero fields.
		m_geomdefn.SetMRange(0, 0);
		m_geomdefn.SetZRange(0, 0);
	}
	
	protected void finalize(){
		super.finalize();
	}
	
	@Override
	public Geometry Clone(){
		// The six-argument constructor copies the edges and flags. The M and Z bounds are then
		// copied through the setters so the clone's GeometryDefine receives them too.
		Rectangle pClone =new Rectangle(m_l,m_t,m_r,m_b,m_geomdefn.GetHasM(),m_geomdefn.GetHasZ());
		pClone.SetM(m_minm,m_maxm);
		pClone.SetZ(m_minz, m_maxz);
		return pClone;
	}
	
	@Override
	public GeometryDefine GetGeometryDefine() {
		return m_geomdefn;
	}
	
	public void Set(double l,double t,double r,double b){
		m_l=l;
		m_b=b;
		m_t=t;
		m_r=r;
		m_geomdefn.SetXRange(m_l, m_r);
		m_geomdefn.SetYRange(m_b, m_t);
	}
	
	public void SetM(double minm,double maxm){
		m_minm=minm;
		m_maxm=maxm;
		m_geomdefn.SetMRange(m_minm, m_maxm);
	}
	
	public void SetZ(double minz,double maxz){
		m_minz=minz;
		m_maxz=maxz;
		m_geomdefn.SetZRange(m_minz, m_maxz);
	}
	
	public void SetLeft(double left){
		m_l=left;
		m_geomdefn.SetXRange(m_l, m_r);
	}
	
	public void SetTop(double top){
		m_t=top;
		m_geomdefn.SetYRange(m_b, m_t);
	}

	public void SetRight(double right){
		m_r=right;
		m_geomdefn.SetXRange(m_l, m_r);
	}
	
	public void SetBottom(double bottom){
		m_b=bottom;
		m_geomdefn.SetYRange(m_b, m_t);
	}

	public void SetMinM(double minM){
		m_minm=minM;
		m_geomdefn.SetMRange(m_minm, m_maxm);
	}

	public void SetMaxM(double maxM){
		m_maxm=maxM;
		m_geomdefn.SetMRange(m_minm, m_maxm);
	}
	
	public void SetMinZ(double minZ){
		m_minz=minZ;
		m_geomdefn.SetZRange(m_minz, m_maxz);
	}

	public void SetMaxZ(double maxZ){
		m_maxz=maxZ;
		m_geomdefn.SetZRange(m_minz, m_maxz);
	}
	
	public double GetLeft(){
		return m_l;
	}
	
	public double GetTop(){
		return m_t;
	}

	public double GetRight(){
		return m_r;
	}
	
	public double GetBottom(){
		return m_b;
	}

	public double GetMinM(){
		return m_minm;
	}
	
	public double GetMaxM(){
		return m_maxm;
	}
	
	public double GetMinZ(){
		return m_minz;
	}

	public double GetMaxZ(){
		return m_maxz;
	}

	/**
	 * No order is enforced, so l=2, r=5 gives 3, but swapping them gives -3.
	 */
	public double GetWidth(){
		return m_r-m_l;
	}

	public double GetHeight(){
		return m_t-m_b;
	}
	
	@Override
	public boolean IsRectangle(){
		return true;
	}

}
