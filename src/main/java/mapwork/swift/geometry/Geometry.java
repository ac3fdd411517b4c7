package mapwork.swift.geometry;

/**
 * 几何对象类
 */
public class Geometry {
	
	/**
	 * 获取本几何对象类型的定义对象
	 * @return 本几何对象类型的定义对象
	 */
	public GeometryDefine GetGeometryDefine()
	{
		// The base returns null. Subclasses override this and Clone, so callers holding a plain
		// Geometry can get null here.
		return null;
	}
	
	/**
	 * 创建本几何对象的克隆对象
	 * @return 本几何对象的克隆对象
	 */
	public Geometry Clone()
	{
		return null;
	}
	
		
	/**
	 * 判断本几何对象的空间几何类型是否为点
	 * @return 是，返回true；否，返回false
	 */
	public boolean IsPoint()
	{
		return false;
	}
	
	/**
	 * 判断本几何对象的空间几何类型是否为多点
	 * @return 是，返回true；否，返回false
	 */
	public boolean IsMultiPoint()
	{
		return false;
	}
	
	/**
	 * 判断本几何对象的空间几何类型是否为折线
	 * @return 是，返回true；否，返回false
	 */
	public boolean IsPolyline()
	{
		return false;
	}
	
	/**
	 * 判断本几何对象的空间几何类型是否为多边形
	 * @return 是，返回true；否，返回false
	 */
	public boolean IsPolygon()
	{
		return false;
	}
	
	
	/**
	 * 判断本几何对象的空间几何类型是否为矩形
	 * @return 是，返回true；否，返回false
	 */
	public boolean IsRectangle()
	{
		return false;
	}
	
	
	/**
	 * 判断本几何对象的空间几何类型是否为几何对象集合
	 * @return 是，返回true；否，返回false
	 */
	public boolean IsGeometryCollection()
	{
		return false;
	}
	
		
	/**
	 * 获取与指定的几何对象之间的空间关系
	 * @param pSrcg 指定的几何对象
	 * @return 返回空间关系的枚举值
	 */
	public GeometrySpatialRelationType GetSpatialRelation(Geometry pSrcg)
	{
		int iRat = getSpatialRelation(this,pSrcg);
		// The native result is used as an ordinal of GeometrySpatialRelationType, so it must lie
		// in 0..3. Any other value throws ArrayIndexOutOfBoundsException.
		return GeometrySpatialRelationType.values()[iRat];
	}
	
	
	/**
     * 判断本几何对象是否包含了指定的几何对象
     * @param pSrcg 指定的几何对象
     * @return 是，返回true；否，返回false
     */
	public Boolean IsContain(Geometry pSrcg)
	{
		int iRet = isContain(this,pSrcg);
		// Only a native result of exactly 1 counts as containment. Any other value, including
		// error codes, yields false.
		if(1==iRet)
			return true;
		else
			return false;
	}

	/**
	 * 判断本几何对象是否与指定的几何对象相交
	 * @param pSrcg 指定的几何对象
	 * @return 是，返回true；否，返回false
	 */
	public Boolean IsIntersect(Geometry pSrcg)
	{
		int iRet = isIntersect(this,pSrcg);
		// As with IsContain, only 1 means intersecting.
		if(1==iRet)
			return true;
		else
			return false;
	}

	
	/**
     * 本几何对象坐标系下二维点坐标根据给定的坐标系关系投影变换到另一坐标系下，并生成新的几何对象
     * @param wktPrjt 坐标系变换关系
     * @return 投影变换后的新几何对象
     */
	public Geometry MakeTransform2D(String wktPrjt)
	{
		// The native side returns null when the transform fails, so callers must check the result.
		return makeTransform2D(this,wktPrjt);
	}
	
	
	
	/**
     * 计算两个几何对象的交集
     * @param g1 第一个几何对象
     * @param g2 第二个几何对象
     * @return 计算交集后的结果集
     */
	public static GeometryCollection Intersection(Geometry g1,Geometry g2)
	{
		return intersection(g1,g2);
	}
	

	/**
     * 计算两个几何对象的并集
     * @param pSrcGeometry 第一个几何对象
     * @param pDestGeometry 第二个几何对象
     * @return 计算并集后的结果集
     */
	public static GeometryCollection Union(Geometry pSrcGeometry,Geometry pDestGeometry)
	{
		return union(pSrcGeometry,pDestGeometry);
	}
	
	
	@Override 
	protected void finalize(){
		// super.finalize() declares Throwable, so it is caught here to keep this override free of
		// a throws clause.
		try {
			super.finalize();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * The declaration order is the mapping for the native int in GetSpatialRelation, so reordering
	 * or inserting constants changes what every result means.
	 */
	public enum GeometrySpatialRelationType 
	{
		GSRTUnknown,      	//未知关系

		GSRTContain,      	//源几何对象包含了目标几何对象

		GSRTBeContained,	//源几何对象被目标几何对象包含

		GSRTIntersect     	//源几何对象和目标几何之间有相交部分	
	}
	
	
	/**
	 * 获取两个几何对象之间的空间关系，应用于本类
	 * @param pSrcGeometry 几何对象1
	 * @param pDestGeometry 几何对象2
	 * @return pSrcGeometry 与 pDestGeometry之间的空间关系
	 */
	private native static int getSpatialRelation(Geometry pSrcGeometry,Geometry pDestGeometry); 
	
	
	
	/**
	 * 判断第一个几何对象是否包含第二个几何对象
	 * @param pSrcGeometry 几何对象1
	 * @param pDestGeometry 几何对象2
	 * @return 若pSrcGeometry包含pDestGeometry,为1，否则为0
	 */
	private native static int isContain(Geometry pSrcGeometry,Geometry pDestGeometry); 

	
	/**
     * 判断两个几何对象是否相交
     * @param pSrcGeometry 几何对象1
     * @param pDestGeometry 几何对象2
     * @return 若pSrcGeometry和pDestGeometry相交，为1，否则为0
     */
	private native static int isIntersect(Geometry pSrcGeometry,Geometry pDestGeometry);
	
	
	/**
     * 计算本几何对象进行地理坐标关系变换，包括地理坐标系、投影计算坐标系、中心子午线、东伪偏移等
     * @param pSrcGeometry 几何对象
     * @param wktPrjt 地理坐标变换关系
     * @return 若坐标变化成功，返回变换后的几何对象，否则返回空
     */
	private native static Geometry makeTransform2D(Geometry pSrcGeometry,String wktPrjt);
	
	/**
     * 计算两个几何对象的交集
     * @param pSrcGeometry 第一个几何对象
     * @param pSrcGeometry1 第二个几何对象
     * @return 返回几何对象集合
     */
	private native static GeometryCollection intersection(Geometry pSrcGeometry,Geometry pSrcGeometry1); 

	
	
	/**
     * 计算两个几何对象的并集
     * @param pSrcGeometry 第一个几何对象
     * @param pSrcGeometry1 第二个几何对象
     * @return 返回几何对象集合
     */
	private native static GeometryCollection union(Geometry pSrcGeometry,Geometry pSrcGeometry1); 

	
}
