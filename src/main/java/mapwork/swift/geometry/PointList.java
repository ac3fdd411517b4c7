package mapwork.swift.geometry;

import java.util.ArrayList;

/**
 * 点集
 */
public class PointList {
	/**
	 * The list owns no copies. Points passed in or returned are shared with callers, so changing
	 * them changes the list.
	 */
	ArrayList<Point> m_points;
	
	/**
	 * 构造方法
	 */
	public PointList()
	{
		m_points=new ArrayList<Point>();
	}
	
	/**
	 * 构造方法
	 * @param points 点集
	 */
	public PointList(ArrayList<Point> points)
	{
		// The given list is stored as is, so later changes by the caller show up here.
		m_points=points;	
	}
	
	/**
	 * 构造方法
	 * @param dX X坐标值数组
	 * @param dY Y坐标值数组
	 */	
	public PointList(double[] dX,double[] dY)
	{
		m_points=new ArrayList<Point>();
		// The count comes from dX and dY only. This overload ignores any Z or M, and each point is
		// built with Z and M set to 0.
		int Size=Math.min(dX.length,dY.length);
		for(int i=0;i<Size;i++)
		{
			m_points.add(new Point(dX[i], dY[i],0.0d,0.0d));
		}
	}
	
	
	/**
	 * 构造方法
	 * @param dX X坐标值数组
	 * @param dY Y坐标值数组
	 * @param dZ Z坐标值数组
	 */	
	public PointList(double[] dX,double[] dY,double[] dZ)
	{
		m_points=new ArrayList<Point>();
		// The count ignores dZ, so a dZ shorter than min(dX,dY) throws
		// ArrayIndexOutOfBoundsException.
		int Size=Math.min(dX.length,dY.length);
		for(int i=0;i<Size;i++)
		{
			m_points.add(new Point(dX[i], dY[i],dZ[i],0.0d));
		}
	}

	/**
	 * 构造方法
	 * @param dX X坐标值数组
	 * @param dY Y坐标值数组
	 * @param dZ Z坐标值数组
	 * @param dM M坐标值数组
	 */	
	public PointList(double[] dX,double[] dY,double[] dZ,double[] dM)
	{
		m_points=new ArrayList<Point>();
		// dZ and dM must each hold at least min(dX.length, dY.length) values, or the loop throws.
		int Size=Math.min(dX.length,dY.length);
		for(int i=0;i<Size;i++)
		{
			m_points.add(new Point(dX[i], dY[i],dZ[i],dM[i]));
		}
	}
	
	
	
	/**
	 * 创建点集对象的克隆对象
	 * @return 点集对象的克隆对象
	 */
	public PointList Clone()
	{
		// This copies only the list. The new PointList holds the same Point objects, so a SetX on
		// either list is seen by both.
		return new PointList(((ArrayList)m_points.clone()));
	}
	
	/**
	 * 将某点对象添加到点集的末尾
	 * @param point 点对象
	 */
	public void AddPoint(Point point)
	{
		m_points.add(point);
	}
	
	/**
	 * 将某点对象插入到点集的指定索引处
	 * @param index 索引
	 * @param point 需要插入的点对象
	 */
	public void InsertPoint(int index,Point point)
	{
		// An index equal to size appends. A negative index is not caught and fails inside
		// ArrayList.
		if(index>m_points.size())
			return ;
		if(m_points.size()>0)
		{
			// Duplicating the last element grows the list by one so the loop can shift elements
			// right. For example, inserting P at 1 into [A,B] goes [A,B,B] to [A,P,B].
			m_points.add(m_points.get(m_points.size()-1));
			
			for(int i=m_points.size()-1;i>index;i--)
			{
				m_points.set(i, m_points.get(i-1));
			}
			m_points.set(index, point);
		}
		else
		{
			m_points.add(point);
		}
	}
	
	/**
	 * 替换点集的某个位置的点对象
	 * @param index 索引位置
	 * @param point 点对象
	 */
	public void SetPoint(int index, Point point)
	{
		if(index>=m_points.size())
		{
			return ;
		}
		m_points.set(index, point);
	}
	
	/**
	 * 获取索引对应的点对象
	 * @param index 索引位置
	 * @return 索引对应的点对象
	 */
	public Point GetPoint(int index)
	{
		// An index past the end returns null rather than throwing, but a negative index still
		// throws.
		if(index>=m_points.size())
			return null;
		return m_points.get(index);
	}
	
	
	/**
	 * 获取点集的数量
	 * @return 点集的数量
	 */
	public int getSize()
	{
			return m_points.size();
	}
	
	/**
	 * 移除某个索引对应的点对象
	 * @param index 索引位置
	 */
	public void Remove(int index)
	{
		m_points.remove(index);
	}
	
		
	/**
	 * 设置点集中某索引位置的点的x坐标值
	 * @param index 索引位置
	 * @param dx 新的x坐标值
	 */
	public void SetX(int index,double dx)
	{
		m_points.get(index).SetX(dx);
	}
	
	/**
	 * 设置点集中某索引位置的点的y坐标值
	 * @param index 索引位置
	 * @param dy 新的y坐标值
	 */
	public void SetY(int index,double dy)
	{
		m_points.get(index).SetY(dy);
	}
	
	/**
	 * 设置点集中某索引位置的点的z坐标值
	 * @param index 索引位置
	 * @param dz 新的z坐标值
	 */
	public void SetZ(int index,double dz)
	{
		m_points.get(index).SetZ(dz);
	}
	
	/**
	 * 设置点集中某索引位置的点的m坐标值
	 * @param index 索引位置
	 * @param dm 新的m坐标值
	 */
	public void SetM(int index,double dm)
	{
		m_points.get(index).SetM(dm);
	}
	
	/**
	 * 获取点集中某索引位置的点的x坐标值
	 * @param index 索引位置
	 * @return 索引位置的点的x坐标值
	 */
	public double GetX(int index)
	{
		return m_points.get(index).GetX();
	}
	
	/**
	 * 获取点集中某索引位置的点的y坐标值
	 * @param index 索引位置
	 * @return 索引位置的点的y坐标值
	 */
	public double GetY(int index)
	{
		return m_points.get(index).GetY();
	}
	
	/**
	 * 获取点集中某索引位置的点的z坐标值
	 * @param index 索引位置
	 * @return 索引位置的点的z坐标值
	 */
	public double GetZ(int index)
	{
		return m_points.get(index).GetZ();
	}
	
	/**
	 * 获取点集中某索引位置的点的m坐标值
	 * @param index 索引位置
	 * @return 索引位置的点的m坐标值
	 */
	public double GetM(int index)
	{
		return m_points.get(index).GetM();
	}
	
	
	/**
	 * 分析点集中的折线的长度
	 * @return 点集中的折线的长度
	 */
	public double getLength()
	{
		
		// This is a planar length from x and y only. For example, (0,0) to (3,4) gives 5.
		if(m_points.size()<2)
			return 0;
		double dlen=0;
		
		for(int i=1;i<m_points.size();i++)
		{
			dlen=dlen+Math.sqrt(Math.pow(m_points.get(i).GetX()-m_points.get(i-1).GetX(), 2)+Math.pow(m_points.get(i).GetY()-m_points.get(i-1).GetY(), 2));
		}
		return dlen;
	}
	
	/**
	 * 将点集转换成顺时针的点集
	 */
	public void Clockwise()
	{
		
		int PointCount=m_points.size();
		if(PointCount<3)
			return;
		// A ring closed by repeating its first point is opened here, and the closing point is not
		// restored afterwards.
		if(m_points.get(0).isEqual(m_points.get(PointCount-1)))
		{
			m_points.remove(PointCount-1);
		}
		
		PointCount=m_points.size();	
		if(PointCount<3)
			return;
		// This is twice the signed area of the ring. For example, the square
		// (0,0),(1,0),(1,1),(0,1) gives 2, so it is reversed.
		double dsu=0;
		
		
		// 按鞋带公式累加有向面积，结果为正时点集为逆时针
		dsu=m_points.get(0).GetY()* (m_points.get(PointCount-1).GetX() - m_points.get(1).GetX());
	
		for(int i=1; i<m_points.size();i++)
		{
			// The modulo wraps the last vertex back to vertex 0. The loop starts at 1 because
			// vertex 0's term is computed above with the wrap to PointCount-1.
			dsu = dsu +m_points.get(i).GetY()* (m_points.get(i-1).GetX() -m_points.get((i+1)%PointCount).GetX());
		}
	
		if(dsu>0)
		{
			// The reversal swaps x and y values between the Point objects in place. The objects
			// keep their positions, and Z and M are swapped along with x and y.
			for(int i=0;i<PointCount/2;i++)
			{
				double Tempx=m_points.get(i).GetX();
				double Tempy=m_points.get(i).GetY();
				double Tempz=m_points.get(i).GetZ();
				double Tempm=m_points.get(i).GetM();
				m_points.get(i).SetX(m_points.get(PointCount-i-1).GetX());
				m_points.get(i).SetY(m_points.get(PointCount-i-1).GetY());
				m_points.get(i).SetZ(m_points.get(PointCount-i-1).GetZ());
				m_points.get(i).SetM(m_points.get(PointCount-i-1).GetM());
		
				m_points.get(PointCount-i-1).SetX(Tempx);
				m_points.get(PointCount-i-1).SetY(Tempy);
				m_points.get(PointCount-i-1).SetZ(Tempz);
				m_points.get(PointCount-i-1).SetM(Tempm);
			}
		}	
	}
	
	@Override 
	protected void finalize(){
		
	
	}
}
