package mapwork.swift.geometry;

/**
 * 点
 */
public class Point extends Geometry {
	/**
	 * 本几何对象的类型的定义对象
	 */
	GeometryDefine  m_geomdefn;

	/**
	 * 本几何对象的x坐标值
	 */
	double m_x;
	
	/**
	 * 本几何对象的y坐标值
	 */
	double m_y;
	/**
	 * 本几何对象的z坐标值
	 */
	double m_z;
	
	/**
	 * 本几何对象的m坐标值
	 */
	double m_m;
	
	/**
	 * 构造方法
	 */
	public Point()
	{
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTPoint, false, false);
		m_x = 0.0D;
		m_y = 0.0D;
		// A point's range is degenerate, with min equal to max equal to the coordinate. The Set
		// methods keep it that way.
		m_geomdefn.SetXRange(m_x, m_x);
		m_geomdefn.SetYRange(m_y, m_y);
	}
	
	/**
	 * 构造方法
	 * @param hasM 本几何对象是否包含m值
	 * @param hasZ 本几何对象是否包Z值
	 */
	public Point(boolean hasM, boolean hasZ)
	{
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTPoint, hasM, hasZ);
		m_x = 0.0D;
		m_y = 0.0D;
		m_geomdefn.SetXRange(m_x, m_x);
		m_geomdefn.SetYRange(m_y, m_y);
		// When the flag is false, the M and Z ranges stay empty (min > max) and the fields keep
		// their default 0.
		if (hasM)
		{
			m_m = 0.0D;
			m_geomdefn.SetMRange(m_m, m_m);
		}
		if (hasZ)
		{
			m_z = 0.0D;
			m_geomdefn.SetZRange(m_z, m_z);
		}
	}
	
	/**
	 * 构造方法
	 * @param dX 本几何对象x坐标值
	 * @param dY 本几何对象y坐标值
	 */
	public Point(double dX, double dY)
	{
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTPoint, false, false);
		m_x = dX;
		m_y = dY;
		m_geomdefn.SetXRange(m_x, m_x);
		m_geomdefn.SetYRange(m_y, m_y);
	}
	
	
	/**
	 * 构造方法
	 * @param dX 本几何对象x坐标值
	 * @param dY 本几何对象y坐标值
	 * @param dZ 本几何对象z坐标值
	 */
	public Point(double dX, double dY, double dZ)
	{
		// This constructor has Z only. The M range stays empty and m_m is 0.
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTPoint, false, true);
		m_x = dX;
		m_y = dY;
		m_z = dZ;
		m_geomdefn.SetXRange(m_x, m_x);
		m_geomdefn.SetYRange(m_y, m_y);
		m_geomdefn.SetZRange(m_z, m_z);
	}
	
	
	/**
	 * 构造方法
	 * @param dX 本几何对象x坐标值
	 * @param dY 本几何对象y坐标值
	 * @param dZ 本几何对象z坐标值
	 * @param dM 本几何对象m坐标值
	 */
	public Point(double dX, double dY, double dZ, double dM)
	{
		// This constructor marks both M and Z as present, which makes every point built by the
		// PointList and MultiPoint helpers 4D.
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTPoint, true, true);
		m_x = dX;
		m_y = dY;
		m_z = dZ;
		m_m = dM;
		m_geomdefn.SetXRange(m_x, m_x);
		m_geomdefn.SetYRange(m_y, m_y);
		m_geomdefn.SetZRange(m_z, m_z);
		m_geomdefn.SetMRange(m_m, m_m);
	}
	
	
	/**
	 * 构造方法
	 * @param dX 本几何对象x坐标值
	 * @param dY 本几何对象y坐标值
	 * @param hasM 本几何对象是否包含m值
	 * @param hasZ 本几何对象是否包Z值
	 */
	public Point(double dX, double dY,boolean hasM,boolean hasZ)
	{
		m_geomdefn = new GeometryDefine(GeometryDefine.KGeometryType.KGTPoint, hasM, hasZ);
		m_x =dX;
		m_y =dY;

		m_geomdefn.SetXRange(m_x, m_x);
		m_geomdefn.SetYRange(m_y, m_y);
		if (hasM)
		{
			m_m = 0.0D;
			m_geomdefn.SetMRange(m_m, m_m);
		}
		if (hasZ)
		{
			m_z = 0.0D;
			m_geomdefn.SetZRange(m_z, m_z);
		}
	}
	
	
	/**
	 * 创建本几何对象的克隆对象
	 * @return 本几何对象的克隆对象
	 */
	public Geometry Clone()
	{
		// The copy keeps this point's flags. However, the 4-argument Set below also writes the Z
		// and M ranges even when those flags are false.
		Point ppo=new Point(m_geomdefn.GetHasM(), m_geomdefn.GetHasZ());
		ppo.Set(m_x, m_y, m_z, m_m);
		return ppo;
	}
	
	/**
	 * 判断本几何对象的空间几何类型是否为点
	 * @return 是，返回true；否，返回false
	 */
	public boolean IsPoint()
	{
		return true;
	}
	
	/**
	 * 获取本几何对象类型的定义对象
	 * @return 本几何对象类型的定义对象
	 */
	public GeometryDefine GetGeometryDefine()
	{
		return m_geomdefn;
	}
	
	/**
	 * 设置本几何对象的x、y坐标值
	 * @param dX 本几何对象x坐标值
	 * @param dY 本几何对象y坐标值
	 */
	public void Set(double dX, double dY)
	{
		m_x = dX;
		m_y = dY;
		m_geomdefn.SetXRange(m_x, m_x);
		m_geomdefn.SetYRange(m_y, m_y);
	}
	
	/**
	 * 设置本几何对象的x、y、z坐标值
	 * @param dX 本几何对象x坐标值
	 * @param dY 本几何对象y坐标值
	 * @param dZ 本几何对象z坐标值
	 */
	public  void Set(double dX, double dY, double dZ)
	{
		m_x = dX;
		m_y = dY;
		m_z = dZ;
		m_geomdefn.SetXRange(m_x, m_x);
		m_geomdefn.SetYRange(m_y, m_y);
		m_geomdefn.SetZRange(m_z, m_z);
	}

	
	/**
	 * 设置本几何对象的x、y、z、m坐标值
	 * @param dX 本几何对象x坐标值
	 * @param dY 本几何对象y坐标值
	 * @param dZ 本几何对象z坐标值
	 * @param dM 本几何对象m坐标值
	 */
	public  void Set( double dX, double dY,  double dZ, double dM)
	{
		m_x = dX;
		m_y = dY;
		m_z = dZ;
		m_m = dM;
		m_geomdefn.SetXRange(m_x, m_x);
		m_geomdefn.SetYRange(m_y, m_y);
		m_geomdefn.SetZRange(m_z, m_z);
		m_geomdefn.SetMRange(m_m, m_m);
	}
	
	/**
	 * 设置本几何对象的x坐标值
	 * @param dX x坐标值
	 */
	public void SetX(double dX)
	{
		m_x = dX;
		m_geomdefn.SetXRange(m_x, m_x);
	}
	
	/**
	 * 设置本几何对象的y坐标值
	 * @param dY y坐标值
	 */
	public void SetY(double dY)
	{
		m_y = dY;
		m_geomdefn.SetYRange(m_y, m_y);
	}
	
	/**
	 * 设置本几何对象的M坐标值
	 * @param dM M坐标值
	 */
	public void SetM(double dM)
	{
		// Setting M or Z does not change the hasM or hasZ flags.
		m_m = dM;
		m_geomdefn.SetMRange(m_m, m_m);
	}
	
	/**
	 * 设置本几何对象的Z坐标值
	 * @param dZ Z坐标值
	 */
	public void SetZ(double dZ)
	{
		m_z = dZ;
		m_geomdefn.SetZRange(m_z, m_z);
	}
	
	
	/**
	 * 获取本几何对象的x坐标值
	 * @return x坐标值
	 */
	public double GetX()
	{
		return m_x;
	}
	
	/**
	 * 获取本几何对象的y坐标值
	 * @return y坐标值
	 */
	public double GetY()
	{
		return m_y;
	}
	
	/**
	 * 获取本几何对象的M坐标值
	 * @return M坐标值
	 */
	public double GetM()
	{
		return m_m ;
	}
	
	/**
	 * 获取本几何对象的Z坐标值
	 * @return Z坐标值
	 */
	public double GetZ()
	{
		return  m_z;
	}
	
	
	/**
	 * 获取本点到指定几何对象的最短距离
	 * @param pSrcg 指定几何对象
	 * @return 点到指定几何对象的最短距离
	 */
	public double GetDist(Geometry pSrcg)
	{
		// The distance is computed natively from x and y only. Z and M are ignored.
		return getPointMinDist(m_x,m_y,pSrcg);  
	}
	
	
	/**
	 * 获取指定几何对象上距本点最近的点
	 * @param pSrcg 指定几何对象
	 * @return 指定几何对象上距本点最近的点
	 */
	public Point GetNearestPoint(Geometry pSrcg)
	{
		return getPointMinDistPoint(m_x,m_y,pSrcg);
	}

	/**
	 * 判断点是否在指定的矢量边上。
	 * @param vector 指定的矢量边
	 * @return 是，返回true；否，返回false
	 */
	public Boolean OnVector(Vector vector)
	{
		// Only the 2D endpoints are passed, and only a native result of 1 counts as on the
		// segment.
		int iRet = onVector(m_x,m_y,vector.GetStartX(),vector.GetStartY(), vector.GetStopX(),vector.GetStopY());
		if(1==iRet)
			return true;
		else
			return false;
	}
	

	/**
	 * 判断该点与另一点的x、y坐标是否相等
	 * @param pSrcPoint 另一点
	 * @return 相等，返回true；否，返回false
	 */
	public boolean isEqual(Point pSrcPoint)
	{
		// This is an absolute tolerance of 1e-13 on x and y only. Z and M do not take part, and
		// very large coordinates effectively need exact equality.
		if (Math.abs(m_x - pSrcPoint.GetX()) > 1e-13)
		{
			return false;
		}
		if (Math.abs(m_y - pSrcPoint.GetY()) > 1e-13)
		{
			return false;
		}	
		
		return true;
	}
	
	@Override 
	protected void finalize(){
		super.finalize();
	}
	
	/**
	 * 计算点到指定几何对象的最短距离
	 * @param x 点的x坐标
	 * @param y 点的y坐标
	 * @param obj 指定几何对象
	 * @return 点与obj之间的最短距离
	 */
	private native static double getPointMinDist(double x,double y, Geometry obj);

	
	/**
	 * 获取指定几何对象上距离点最近的点
	 * @param x 点的x坐标
	 * @param y 点的y坐标
	 * @param obj 指定几何对象
	 * @return obj上距离点最近的点
	 */
	private native static Point getPointMinDistPoint(double x,double y, Geometry obj);
		
	/**
	 * 判断点(x,y)是否在线段(sx,sy,ex,ey)上
	 * @param x 点的x坐标
	 * @param y 点的y坐标 
	 * @param sx 线段起点的x坐标 
	 * @param sy 线段起点的y坐标
	 * @param ex 线段终点的x坐标
	 * @param ey 线段终点的y坐标 
	 * @return 在线段上为1，否则为0
	 */
	private native static int onVector(double x,double y,double sx, double sy,double ex, double ey);
	
}
