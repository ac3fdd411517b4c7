package mapwork.swift.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * 几何对象集合
 */
public class GeometryCollection extends Geometry{
	
	
	/**
	 * 几何对象列表
	 */
	List<Geometry> mList=null;
	
	/**
	 * 几何对象类型的定义对象
	 */
	GeometryDefine  m_geomdefn;	
	
	/**
	 * 构造方法
	 */
	public GeometryCollection() 
	{
		// The collection holds references, so AddGeometry and SetGeometry store the caller's
		// objects without copying them.
		mList = new ArrayList<Geometry>();	
		// This definition's ranges are never widened by AddGeometry, so they stay empty (min >
		// max) whatever the children hold.
		m_geomdefn=new GeometryDefine(GeometryDefine.KGeometryType.KGTGeometryCollection, false, false);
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
	 * 创建本几何对象的克隆对象
	 * @return 本几何对象的克隆对象
	 */
	public Geometry Clone()
	{
		GeometryCollection pgc=new GeometryCollection();
		// This is a deep copy that calls each child's own Clone. A null child throws
		// NullPointerException, and a child whose Clone returns null is added as null.
		for(int i=0;i<mList.size();i++)
		{			
			pgc.AddGeometry(mList.get(i).Clone());
		}
		return pgc;
	}
	
	/**
	 * 判断本几何对象的空间几何类型是否为几何对象集合
	 * @return 是，返回true；否，返回false
	 */
	public boolean IsGeometryCollection()
	{
		return true;
	}
	
	/**
     * 获取本几何对象集合中包含的几何对象的数量
     * @return 本几何对象集合中包含的几何对象个数
     */
	public int GetGeometryCount()
	{
		return mList.size();
	}

	/**
     * 向本几何对象集合中添加一个几何对象
     * @param geometry 待插入的几何对象
     */
	public void AddGeometry(Geometry geometry)
	{
		mList.add(geometry);
	}

	/**
     * 根据序号从本几何对象集合中获取相应对象
     * @param index 几何对象的序号
     * @return 返回几何对象的引用
     */
	public Geometry GetGeometry(int index)
	{
		// Index checks are left to ArrayList, so an index outside 0..size-1 throws
		// IndexOutOfBoundsException.
		return mList.get(index);
	}

	/**
     * 根据序号，修改本几何对象集合中的相应对象
     * @param index 几何对象的序号
     * @param geometry 几何对象的引用
     */
	public void SetGeometry(int index, Geometry geometry)
	{
		mList.set(index, geometry);
	}

	/**
     * 根据序号，将本几何对象集合中的相应对象移除
     * @param index 几何对象的序号
     */
	public void RemoveAt(int index)
	{
		mList.remove(index);
	}

	/**
     * 将本几何对象集合中的所有几何对象全部移除
     */
	public void RemoveAll()
	{
		mList.clear();
	}


}
