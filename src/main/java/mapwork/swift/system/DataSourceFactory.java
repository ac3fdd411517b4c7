/*
 * Holds no state; it hands a Parameters set to a static native factory, which builds the matching
 * DataSource.
 */
package mapwork.swift.system;

import android.app.Activity;

public class DataSourceFactory
{	
	public DataSource CreateDataSource(Parameters params){		
		return createDataSource(params);		
	}
	
	@Override
	protected void finalize() {
		
	}
	
	private static native void registerALL(Activity activity);
	
	private static native DataSource createDataSource(Parameters params);	
}
