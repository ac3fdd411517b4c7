/*
 * Wraps a native data source handle that opens, creates, closes and deletes datasets by name. The
 * natives return ints, and each Boolean method treats only 1 as success. Destory releases the
 * handle through the native close.
 */
package mapwork.swift.system;

public class DataSource extends NativeObject 
{
	public DataSet OpenDataSet(String name)
	{
		return openDataSet(mNative,name);
	}
	
	/**
	 * Any native result other than 1, including error codes, becomes false.
	 */
	public Boolean CreateDataSet(Parameters parameters)
	{
		return createDataSet(mNative, parameters)==1;
	}
	
	public Boolean CloseDataSet(String name)
	{
		return closeDataSet(mNative, name)==1;
	}
	
	public Boolean DeleteDataSet(String name)
	{
		return deleteDataSet(mNative, name)==1;
	}
	
	public Parameters GetParameters()
	{
		return getParameters(mNative);
	}
	
	/**
	 * Overrides the NativeObject hook so that destroying this object closes the native data
	 * source.
	 */
	@Override
	public void Destory(){
		close(mNative);
	}
	
	private static native DataSet openDataSet(long handle,String name);
	
	private static native int createDataSet(long handle,Parameters parameters);
	
	private static native int closeDataSet(long handle,String name);
	
	private static native int deleteDataSet(long handle,String name);
	
	private static native Parameters getParameters(long handle);
	
	private static native void close(long handle);
}
