/*
 * Parses a filter text resembling a SQLite where clause into a native handle, which DataSet
 * queries use to select records.
 */
package mapwork.swift.system;

/**
 * 数据查询过滤器，用于数据集的记录查询，调用过DataSet的Query后，记录集将出现于当前的记录集中
 *
 */
public class QueryFilter extends NativeObject{
	
	/**
	 * 创建过滤器，filter由用户自行指定（与Sqlite的where字句类似）
	 * @param strSQL
	 * @return 解析失败时返回null
	 */
	static public QueryFilter CreateQueryFilter(String strSQL) {
		long hQueryFilter =  analyze(strSQL);
		// A zero handle means parsing failed, so null is returned and no object is built.
		if(hQueryFilter == 0) return null;
		return new QueryFilter(hQueryFilter);
	}
	//////////////////////////////////////////////////////////////////////////////////////////
	protected QueryFilter(long hQueryFilter) {
		mNative = hQueryFilter;
	}
	
    private native static long analyze(String strSql); 
}
