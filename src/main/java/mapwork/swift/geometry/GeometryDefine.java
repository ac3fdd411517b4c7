package mapwork.swift.geometry;

/**
 * 几何对象类型的定义
 */
public class GeometryDefine {

	/**
	 * 本几何对象类型定义的类型
	 */
	private KGeometryType mGeometryType;
	

	/**
	 * 本几何对象坐标点是否包含m值
	 */
	private boolean mHasM;

	/**
	 * 本几何对象坐标点是否包含z值
	 */
	private boolean mHasZ;

	/**
	 * 本几何对象坐标点x坐标值域的最小值
	 */
	private double mMinX;

	/**
	 * 本几何对象坐标点y坐标值域的最小值
	 */
	private double mMinY;

	/**
	 * 本几何对象坐标点m坐标值域的最小值
	 */
	private double mMinM;


	/**
	 * 本几何对象坐标点z坐标值域的最小值
	 */
	private double mMinZ;

	/**
	 * 本几何对象坐标点x坐标值域的最大值
	 */
	private double mMaxX;

	/**
	 * 本几何对象坐标点y坐标值域的最大值
	 */
	private double mMaxY;


	/**
	 * 本几何对象坐标点m坐标值域的最大值
	 */
	private double mMaxM;


	/**
	 * 本几何对象坐标点z坐标值域的最大值
	 */
	private double mMaxZ;

	
	/**
	 * 构造方法
	 * @param geometryType 几何对象类型
	 * @param hasM  本几何对象坐标点是否包含M值
	 * @param hasZ  本几何对象坐标点是否包含Z值
	 */
	public GeometryDefine(KGeometryType geometryType, boolean hasM, boolean hasZ)
	{
		mGeometryType = geometryType;
		mHasM = hasM;
		mHasZ = hasZ;

		// 最小值大于最大值表示范围为空
		mMinX = mMinY = mMinM = mMinZ = 0.0D;

		// Min 0 and max -1 mark every range as empty. The first Union call then replaces both ends
		// rather than widening from 0.
		mMaxX = mMaxY = mMaxM = mMaxZ = -1.0D;
		
	}
	
	
	
	/**
	 * 获取本几何对象的类型
	 * @return KGeometryType 几何对象的类型
	 */
	public KGeometryType GetGeometryType()
	{
		return mGeometryType;
	}
	
	
	/**
	 * 获取本几何对象的类型
	 * @return 几何对象的类型的序号
	 */
	private int GetGeometryTypeI()
	{
		// These numbers match the constants' declaration ordinals (KGTPoint is 1, KGTUnknown is
		// 0). Keep them in step if the enum changes.
		switch (mGeometryType)
		{
		case KGTPoint:
			return 1;
		case KGTPolyline:
			return 2;
		case KGTPolygon:
			return 3;
		case KGTMultiPoint:
			return 4;
		case KGTRectangle:
			return 5;
		case KGTGeometryCollection:
			return 6;
		default:
			return 0;
		}
	}
	
	/**
	 * 设置本几何对象的类型
	 * @param geometryType 几何对象的类型
	 */
	public void SetGeometryType(KGeometryType geometryType)
	{
		mGeometryType = geometryType;
	}

	
	/**
	 * 获取本几何对象坐标点是否包含M值
	 * @return 本几何对象坐标点是否包含M值
	 */
	public boolean GetHasM()
	{
		return mHasM;
	}

	/**
	 * 设置本几何对象坐标点是否包含M值
	 * @param val 本几何对象坐标点是否包含M值
	 */
	public void SetHasM(boolean val)
	{
		mHasM = val;
	}

	/**
	 * 获取本几何对象坐标点是否包含Z值
	 * @return 本几何对象坐标点是否包含Z值
	 */
	public boolean GetHasZ()
	{
		return mHasZ;
	}

	/**
	 * 设置本几何对象坐标点是否包含Z值
	 * @param val 本几何对象坐标点是否包含Z值
	 */
	public void SetHasZ(boolean val)
	{
		mHasZ = val;
	}
	
	/**
	 * 扩充包含新x坐标的范围
	 * @param reVal 新x坐标
	 */
	public void UnionX(double reVal)
	{
			// An empty range (min > max) is seeded with the value itself. For example, after
			// construction UnionX(5) gives [5,5], then UnionX(2) gives [2,5].
			if( mMinX > mMaxX)
			{
				mMaxX = reVal;
				mMinX = reVal;
			}
			else
			{
				// Ranges only ever grow. A value that is later overwritten or removed stays inside
				// the range.
				mMinX = Math.min(mMinX, reVal);
				mMaxX = Math.max(mMaxX, reVal);
			}
	}
	
	/**
	 * 扩充包含新y坐标的范围
	 * @param reVal 新y坐标
	 */
	public void UnionY(double reVal)
	{
			if( mMinY > mMaxY)
			{
				mMaxY = reVal;
				mMinY = reVal;
			}
			else
			{
				mMinY = Math.min(mMinY, reVal);
				mMaxY = Math.max(mMaxY, reVal);
			}
	}
	
	/**
	 * 扩充包含新z坐标的范围
	 * @param reVal 新z坐标
	 */
	public void UnionZ(double reVal)
	{
			if( mMinZ > mMaxZ)
			{
				mMaxZ = reVal;
				mMinZ = reVal;
			}
			else
			{
				mMinZ = Math.min(mMinZ, reVal);
				mMaxZ = Math.max(mMaxZ, reVal);
			}
	}
	
	
	/**
	 * 扩充包含新m坐标的范围
	 * @param reVal 新m坐标
	 */
	public void UnionM(double reVal)
	{
			if( mMinM > mMaxM)
			{
				mMaxM = reVal;
				mMinM = reVal;
			}
			else
			{
				mMinM = Math.min(mMinM, reVal);
				mMaxM = Math.max(mMaxM, reVal);
			}
	}
	
	

	/**
	 * 设置本几何对象坐标点x值域范围
	 * @param MinX  设置本几何对象坐标点x的最小值
	 * @param MaxX  设置本几何对象坐标点x的最大值
	 */
	public void SetXRange(double MinX, double MaxX)
	{
		// There is no ordering check, so passing MinX > MaxX marks the x range empty again for
		// UnionX.
		mMinX = MinX;
		mMaxX = MaxX;
	}

	/**
	 * 设置本几何对象坐标点y值域范围
	 * @param MinY  设置本几何对象坐标点y的最小值
	 * @param MaxY  设置本几何对象坐标点y的最大值
	 */
	public void SetYRange(double MinY, double MaxY)
	{
		mMinY = MinY;
		mMaxY = MaxY;
	}

	/**
	 * 设置本几何对象坐标点z值域范围
	 * @param MinZ  设置本几何对象坐标点z的最小值
	 * @param MaxZ  设置本几何对象坐标点z的最大值
	 */
	public void SetZRange(double MinZ, double MaxZ)
	{
		mMinZ = MinZ;
		mMaxZ = MaxZ;
	}

	/**
	 * 设置本几何对象坐标点M值域范围
	 * @param MinM  设置本几何对象坐标点M的最小值
	 * @param MaxM  设置本几何对象坐标点M的最大值
	 */
	public void SetMRange(double MinM, double MaxM)
	{
		mMinM = MinM;
		mMaxM = MaxM;
	}

	/**
	 * 获取本几何对象坐标点x值域的最小值
	 * @return 获取到的最小值
	 */
	public double GetMinX()
	{
		return mMinX;
	}

	
	/**
	 * 获取本几何对象坐标点y值域的最小值
	 * @return 获取到的最小值
	 */
	public double GetMinY()
	{
		return mMinY;
	}

	/**
	 * 获取本几何对象坐标点M值域的最小值
	 * @return 获取到的最小值
	 */
	public double GetMinM()
	{
		return mMinM;
	}

	/**
	 * 获取本几何对象坐标点z值域的最小值
	 * @return 获取到的最小值
	 */
	public double GetMinZ()
	{
		return mMinZ;
	}

	/**
	 * 获取本几何对象坐标点x值域的最大值
	 * @return 获取到的最大值
	 */
	public double GetMaxX()
	{
		return mMaxX;
	}
	
	/**
	 * 获取本几何对象坐标点y值域的最大值
	 * @return 获取到的最大值
	 */
	public double GetMaxY()
	{
		return mMaxY;
	}

	/**
	 * 获取本几何对象坐标点M值域的最大值
	 * @return 获取到的最大值
	 */
	public double GetMaxM()
	{
		return mMaxM;
	}

	/**
	 * 获取本几何对象坐标点z值域的最大值
	 * @return 获取到的最大值
	 */
	public double GetMaxZ()
	{
		return mMaxZ;
	}

	
	/**
	 * 几何对象类型枚举
	 */
	public enum KGeometryType
	{
		
		
		/**
		 * The ordinals written in these comments are relied on by GetGeometryTypeI, so keep them
		 * in sync.
		 */
		KGTUnknown,       // 未知(0)

	    KGTPoint,         // 点(1)
	    KGTPolyline,      // 折线(2)
	    KGTPolygon,       // 多边形(3)
	    KGTMultiPoint,    // 多点(4)
	    KGTRectangle,     // 矩形(5)
	    KGTGeometryCollection,  // 几何对象组合(6)

	}
}
