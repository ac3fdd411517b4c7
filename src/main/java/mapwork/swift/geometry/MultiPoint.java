package mapwork.swift.geometry;

/**
 * 多点
 */
public class MultiPoint extends Geometry {
	
	
	/***
	 * 存放构成多点的所有点要素的点列对象
	 */
	PointList m_arrPoint;
	
	/***
	 * 多点的类型对象
	 */	
	GeometryDefine  m_geomdefn;
	
	/***
	 * 构造函数
	 * @param hasM 多点是否包含m值
	 * @param hasZ 多点是否包含z值
	 */	
	public MultiPoint( boolean hasM, boolean hasZ)
	{
		m_geomdefn=new GeometryDefine(GeometryDefine.KGeometryType.KGTMultiPoint, hasM, hasZ);
		m_arrPoint=new PointList();		
	}
	
	
	/***
	 * 获取多点的类型对象
	 * @return 返回多点的类型对象
	 */	
	public GeometryDefine GetGeometryDefine()
	{
		return m_geomdefn;
	}
	
	/***
	 * 创建本多点对象的克隆对象
	 * @return 本多点对象的克隆对象
	 */	
	public Geometry Clone()
	{
		// Points are cloned one by one, so the copy shares no Point objects with this one.
		// AddPoint rebuilds the range from the copied coordinates.
		MultiPoint pmp=new MultiPoint(m_geomdefn.GetHasM(), m_geomdefn.GetHasZ());
		
		for(int i=0;i<m_arrPoint.getSize();i++)
		{
			// The cast assumes every stored element is a Point. A null element makes Clone throw.
			pmp.AddPoint((Point)m_arrPoint.GetPoint(i).Clone());
		}
		return pmp;
	}
	
	/**
	 * 判断本几何对象的空间几何类型是否为多点
	 * @return 是，返回true；否，返回false
	 */
	public boolean IsMultiPoint()
	{
		return true;
	}
	
	
	/***
	 * 向多点对象结尾添加一个点
	 * @param point 需要添加的点的对象
	 */
	public void AddPoint(Point point)
	{
		m_arrPoint.AddPoint(point);
		
		m_geomdefn.UnionX(point.GetX());
		m_geomdefn.UnionY(point.GetY());
		if (m_geomdefn.GetHasM())
		{
			m_geomdefn.UnionM(point.GetM());
		}
		if (m_geomdefn.GetHasZ())
		{
			m_geomdefn.UnionZ(point.GetZ());
		}
	}
	
	
	/***
	 * 向多点对象结尾添加一个点
	 * @param dX 需要添加的点的x坐标值
	 * @param dY 需要添加的点的y坐标值
	 */
	public  void AddPoint( double dX,  double dY)
	{
		// The stored point always carries Z and M set to 0, whatever the hasM and hasZ flags of
		// this multipoint are.
		m_arrPoint.AddPoint(new Point(dX,dY,0.0d,0.0d));
		
		m_geomdefn.UnionX(dX);
		m_geomdefn.UnionY(dY);
		if (m_geomdefn.GetHasM())
		{
			// The range is widened with the 0 written into the point, so an M range can include 0
			// that no caller supplied.
			m_geomdefn.UnionM(0.0d);
		}
		if (m_geomdefn.GetHasZ())
		{
			m_geomdefn.UnionZ(0.0d);
		}
	}
	

	/***
	 * 删除指定序号对应的点对象
	 * @param index 需要删除的点的序号值
	 */
	public void DeletePoint( int index)
	{
		// Only the upper bound is checked. A negative index reaches ArrayList and throws. The
		// ranges are not shrunk after a removal.
		if(index>=m_arrPoint.getSize())
			return;
		m_arrPoint.Remove(index);
	}
	
	
	/***
	 * 设置某个点坐标的同时更新该点类型的范围值
	 * @param index 需要修改的点的序号
	 * @param dX 需要修改的新的x坐标值
	 * @param dY 需要修改的新的y坐标值
	 */
	public void Set( int index, double dX, double dY)
	{
		if(index>=m_arrPoint.getSize())
			return;
		
		m_arrPoint.SetX(index, dX);
		m_arrPoint.SetY(index, dY);

		// The new values only widen the ranges, so the point's old coordinates still count toward
		// them. The Z and M ranges are also widened with 0 even though Z and M are unchanged.
		m_geomdefn.UnionX(dX);
		m_geomdefn.UnionY(dY);
		if (m_geomdefn.GetHasM())
		{
			m_geomdefn.UnionM(0.0d);
		}
		if (m_geomdefn.GetHasZ())
		{
			m_geomdefn.UnionZ(0.0d);
		}
	}
	
	/***
	 * 设置某个点的M值的同时更新该点类型的范围值
	 * @param index 需要修改的点的序号
	 * @param dM 需要修改的新的M值
	 */
	public void SetM( int index, double dM)
	{
		if(index>=this.m_arrPoint.getSize())
			return;
		
		m_arrPoint.SetM(index, dM);
		if (m_geomdefn.GetHasM())
		{
			m_geomdefn.UnionM(dM);
		}
	}
	
	/***
	 * 设置某个点的Z值的同时更新该点类型的范围值
	 * @param index 需要修改的点的序号
	 * @param dZ 需要修改的新的Z值
	 */
	public void SetZ( int index, double dZ)
	{
		if(index>=this.m_arrPoint.getSize())
			return;
		
		m_arrPoint.SetZ(index, dZ);
		if (m_geomdefn.GetHasZ())
		{
			m_geomdefn.UnionZ(dZ);
		}
	}
	
	/***
	 * 获取当前多点对象对应的序号的x坐标值
	 * @param index 需要获取坐标值的点的序号
	 * @return 当前多点对象对应的序号的x坐标值
	 */
	public double GetX( int index)
	{
		// An out-of-range index returns 0.0, which cannot be told apart from a real 0 coordinate.
		// A negative index throws.
		if(index>=m_arrPoint.getSize())
			return 0.0d;
		
		return m_arrPoint.GetX(index);
	}
	
	/***
	 * 获取当前多点对象对应的序号的y坐标值
	 * @param index 需要获取坐标值的点的序号
	 * @return 当前多点对象对应的序号的y坐标值
	 */
	public double GetY( int index)
	{
		if(index>=m_arrPoint.getSize())
			return 0.0d;
		
		return m_arrPoint.GetY(index);
	}
	
	
	/***
	 * 获取当前多点对象对应的序号的M坐标值
	 * @param index 需要获取坐标值的点的序号
	 * @return 当前多点对象对应的序号的M坐标值
	 */
	public double GetM( int index)
	{
		if(index>=m_arrPoint.getSize())
			return 0.0d;
		
		return m_arrPoint.GetM(index);
	}
	
	
	/***
	 * 获取当前多点对象对应的序号的Z坐标值
	 * @param index 需要获取坐标值的点的序号
	 * @return 当前多点对象对应的序号的Z坐标值
	 */
	public double GetZ( int index)
	{
		if(index>=m_arrPoint.getSize())
			return 0.0d;
		
		return m_arrPoint.GetZ(index);
	}
	
	/***
	 * 获取当前多点对象的点的数量
	 * @return 当前多点对象点的数量
	 */
	public int GetPointCount()
	{
		return this.m_arrPoint.getSize();
	}
	
	@Override 
	protected void finalize(){
		
		// Geometry.finalize catches Throwable itself, so this call needs no try block.
		super.finalize();
	}
	
}
