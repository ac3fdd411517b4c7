/*
 * Collects field definitions and turns them into an in-memory dataset. Create first opens a data
 * source through the MEMORY driver, then builds a second Parameters object holding the dataset
 * name plus numbered FIELDNAMEn/FIELDTYPEn entries, has the source create the dataset and finally
 * reopens it by that name. The add methods append to one shared field list, which the getters and
 * Create read in order.
 */
package mapwork.swift.system;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.system.data.Data;

/**
 * 内存数据集生成器
 *
 */
public class MemoryDataSetBuilder {
	
	List<FieldDefine> mFields;

	/**
	 * The default builder already holds an integer field named ID, so Create succeeds even if no
	 * field is added.
	 */
	public MemoryDataSetBuilder() {
		mFields = new ArrayList<FieldDefine>();
		mFields.add(new FieldDefine("ID", Data.DataType.DTInt));
	}
	
	/**
	 * Keeps the caller's list itself rather than a copy, so AddField appends to it; a null list is
	 * tolerated because every other method checks for it.
	 */
	public MemoryDataSetBuilder(List<FieldDefine> fields) {
		mFields = fields;
	}
	/**
	 * 添加字段
	 * @param fieldName
	 * @param fieldType
	 * @return
	 */
	public Boolean AddField(String fieldName, Data.DataType fieldType) {
		// Creates the list on first use when the builder was given null.
		if(mFields == null) mFields = new ArrayList<FieldDefine>();
		FieldDefine field = new FieldDefine(fieldName,fieldType);
		mFields.add(field);
		return true;
	}
	/**
	 * 添加字段
	 * @param field
	 * @return
	 */
	public Boolean AddField(FieldDefine field) {
		if(mFields == null) mFields = new ArrayList<FieldDefine>();
		mFields.add(field);
		return true;
	}
	
	/**
	 * 获取字段个数
	 * @return
	 */
	public int GetFieldCount() {
		if(mFields == null) return 0;
		return mFields.size();
	}
	
	/**
	 * 获取指定索引的字段
	 * @param nIndex
	 * @return
	 */
	public FieldDefine GetField(int nIndex) {
		if(mFields == null) return null;
		// An out-of-range index yields null instead of an exception.
		if(nIndex < 0 || nIndex >= mFields.size()) return null;
		return mFields.get(nIndex);
	}
	/**
	 * 创建数据集，需要至少包含一个字段
	 * @param name
	 * @return
	 */
	public DataSet Create(String name) {
		// 至少包含一个字段
		if(mFields == null) return null;
		if(mFields.size() == 0) return null;
		
		//1 创建一个内存数据源，用于打开内存数据集
		DataSourceFactory factory = new DataSourceFactory();
		// This first Parameters only selects the driver; the dataset definition goes into a fresh
		// one afterwards.
		Parameters parameters = new Parameters();
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_MEM);
		DataSource dataSource = factory.CreateDataSource(parameters);
		if(dataSource == null) return null;
		
		//2 生成数据集参数
		parameters = new Parameters();
		parameters.AddAttribute(Parameters.KEYS_MEMORYDATASET_NAME, name);
		
		// Field numbering starts at 1: with fields ID (DTInt) and NAME (DTString) the entries are
		// FIELDNAME1=ID, FIELDTYPE1=INT, FIELDNAME2=NAME, FIELDTYPE2=STRING.
		int nIndex = 1;
		
		// 字段参数编号从1开始
		for(int i = 0; i < mFields.size(); i++, nIndex++)
		{
			parameters.AddAttribute("FIELDNAME"+nIndex, mFields.get(i).fieldName);
			switch(mFields.get(i).fieldDataType)
			{
			case DTInt:
				parameters.AddAttribute("FIELDTYPE"+nIndex, "INT");
				break;
			case DTDouble:
				parameters.AddAttribute("FIELDTYPE"+nIndex, "DOUBLE");
				break;
			// Every type other than DTInt and DTDouble is declared as STRING.
			default:
				parameters.AddAttribute("FIELDTYPE"+nIndex, "STRING");
				break;
			}
		}
		
		// A failed creation returns null before any open is attempted.
		if(!dataSource.CreateDataSet(parameters)) {
			return null;
		}
		
		return dataSource.OpenDataSet(name);
		
	}
	
	public static class FieldDefine {
		public FieldDefine(String fieldName, Data.DataType fieldDataType) {
			this.fieldName = fieldName;
			this.fieldDataType = fieldDataType;
		}
		public String fieldName;
		public Data.DataType fieldDataType;
	}
}
