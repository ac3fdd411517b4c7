/*
 * Keeps one static SQLite handle, opened by init in the app directory, and every other static
 * method runs its SQL through that handle, so init must run first. init also resolves a device
 * identifier from the telephony service, falling back to the build serial. It then creates the
 * table named after the database with one row for that device, or adds missing columns to an older
 * copy, and creates the general table when it is absent. insertTable, selectTable and updateTable
 * turn map keys into column names, bind map values as ? arguments and join where conditions with
 * "and".
 */
package UserObject;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper {
	private static Context mCtx;

	private static String password;
	private static String DataBaseName = "SmartTopoDB";
	private static String user;
		  
	private static SQLiteDatabase topoDB;
	
	public static void init(Context ctx){
		   mCtx = ctx;
		   
		   topoDB = mCtx.openOrCreateDatabase(kr.co.belteza.SmartTopoRTK.Common.Constants.APP_DIRECTORY + "/" + DataBaseName, mCtx.MODE_PRIVATE, null);
		   topoDB.openDatabase(kr.co.belteza.SmartTopoRTK.Common.Constants.APP_DIRECTORY + "/" + DataBaseName, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY );
		   
		   try{
			   // Any exception from the telephony lookup, such as a missing permission, lands in
			   // the catch and falls back to the build serial.
			   final TelephonyManager tm = (TelephonyManager) mCtx.getSystemService(mCtx.TELEPHONY_SERVICE); 
		       kr.co.belteza.SmartTopoRTK.Common.Constants._Device = tm.getDeviceId();
		       if(kr.co.belteza.SmartTopoRTK.Common.Constants._Device != null){
		    	   // A literal "null" text or an empty identifier counts as no identifier and is
		    	   // replaced by the serial.
		    	   if(kr.co.belteza.SmartTopoRTK.Common.Constants._Device.equals("null")  || kr.co.belteza.SmartTopoRTK.Common.Constants._Device.equals("")){
		    		   kr.co.belteza.SmartTopoRTK.Common.Constants._Device = android.os.Build.SERIAL;
		    	   }
		       }else{
		    	   kr.co.belteza.SmartTopoRTK.Common.Constants._Device = android.os.Build.SERIAL;
		       }
		   }catch(Exception e){
			   e.printStackTrace();
			   kr.co.belteza.SmartTopoRTK.Common.Constants._Device = android.os.Build.SERIAL;
	       }
		   
		   // A missing table named after the database means a fresh database, which gets the full
		   // ten-column schema and one starting row.
		   if(doesTableExist(DataBaseName) == false){
			   createTableOrgetInfomation(DataBaseName, "create");		   
			   topoDB.setVersion(1);
		   }else{
			   HashMap<String, String> selectTmpList = new HashMap<String, String>();
			   selectTmpList.put("device", kr.co.belteza.SmartTopoRTK.Common.Constants._Device);  
			   // The cursor is read only for its column layout, which is known even when no row
			   // matches this device.
			   Cursor infoCursor = selectTable(DataBaseName, selectTmpList);
			   // The full schema has ten columns; a table with only the seven it shares with
			   // general reports 7, so each of lastjob, lastdevice and vrs that is missing is
			   // added as a text column.
			   if(infoCursor.getColumnCount() < 10){
				   if(infoCursor.getColumnIndex("lastjob") == -1){
					   topoDB.execSQL("alter table " + DataBaseName + " ADD lastjob text;");
				   }
				   if(infoCursor.getColumnIndex("lastdevice") == -1){
					   topoDB.execSQL("alter table " + DataBaseName + " ADD lastdevice text;");
				   }
				   if(infoCursor.getColumnIndex("vrs") == -1){
					   topoDB.execSQL("alter table " + DataBaseName + " ADD vrs text;");
				   }
				   
				   topoDB.setVersion(1);
			   }
		   }
		   
		   if(doesTableExist("general") == false){
				 createTableOrgetInfomation("general", "create");
		   }
		   
		     
	 }
	 /**
	  * Returns the column list for a known table name, compared without case, or an empty string
	  * for any other name. Only the action "create" runs the create statement; any other action
	  * just reports the columns.
	  */
	 public static String createTableOrgetInfomation(String table, String action){
		   String feild = "";
		   if(table.equalsIgnoreCase("SmartTopoDB")){
			   feild = "firstrun integer ,notice integer,noticeversion integer , savelogin integer, id text, pw text, device text, lastjob text, lastdevice text, vrs text";
		   }else if(table.equalsIgnoreCase("general")){
			   feild = "firstrun integer ,notice integer,noticeversion integer , savelogin integer, id text, pw text, device text";
		   }else if(table.equalsIgnoreCase("XXXXX")){
			   feild = "firstrun integer ,notice integer,noticeversion integer , savelogin integer, id text, pw text, device text";
		   }
		   if(action.equalsIgnoreCase("create")){			   
			  String colTable = "create table " + table + " (" + feild + ");";
			  topoDB.execSQL(colTable);
			  // Only the table named after the database gets a starting row, with just device set
			  // and every other column null.
			  if(table.equalsIgnoreCase("SmartTopoDB")){
				   String initValue = "insert into " + table + " (device) values (?);";  
				   topoDB.execSQL(initValue, new Object[] { String.valueOf(kr.co.belteza.SmartTopoRTK.Common.Constants._Device) });
			  }
		   }
		   
		  
		   return feild;
	 }
	 public static void deleteTable(String table){
		   String delete = " delete from " + table + ";";
		   topoDB.execSQL(delete);
	 }
	 
     /**
      * Columns and arguments come from the same pass over the map, so they line up in the
      * HashMap's iteration order. For {id=a, pw=b} the statement is "insert into T (id,pw) values
      * (?,?);" with arguments [a, b].
      */
     public static void insertTable(String table, HashMap<String, String> insert){		   
		   String feildName = "";
		   String insertValue = "";
		   ArrayList<Object> insertArgs = new ArrayList<Object>();
		   for ( Map.Entry<String, String> data : insert.entrySet() ) {
			   if(feildName.equalsIgnoreCase("")){
				   feildName = data.getKey();
				   insertValue = "?";
			   }else{
				   feildName = feildName + "," + data.getKey(); 
				   insertValue = insertValue + ",?";
			   }
			   insertArgs.add(String.valueOf(data.getValue()));
		   }		   
		   String insertTable = "insert into " + table + " (" + feildName + ") values (" + insertValue + ");";			   
		   topoDB.execSQL(insertTable, insertArgs.toArray());
     }
     
	 /**
	  * An empty map adds no where clause and returns every row; {device=D} gives "select * from T
	  * where device=?;" with argument [D]. The caller must close the returned cursor.
	  */
	 public static Cursor selectTable(String table, HashMap<String, String> select){
		   String feildOperator = "";
		   String beforeParm = "";
		   String afterParm = "";
		   ArrayList<String> selectArgs = new ArrayList<String>();
		   for ( Map.Entry<String, String> data : select.entrySet() ) {
			   if(beforeParm.equalsIgnoreCase("")){
				   beforeParm = data.getKey();
				   afterParm = data.getValue();	
				   feildOperator = " where " + beforeParm + "=?";
			   }else{		  
				   beforeParm = data.getKey();
				   afterParm = data.getValue(); 
				   feildOperator = feildOperator + " and " + beforeParm + "=?"; 
			   }
			   selectArgs.add(String.valueOf(afterParm));
		   }
		   
		   String selectValue = "select * from " + table + feildOperator + ";";		
		   Cursor infoCursor = topoDB.rawQuery(selectValue, selectArgs.toArray(new String[0]));
		   
		   return  infoCursor;
	 }
	 
	 /**
	  * True when sqlite_master has any entry for that table name; the cursor is closed on both
	  * paths.
	  */
	 public static Boolean doesTableExist(String table){
		   String checkTable = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";		   
		   Cursor cursor = topoDB.rawQuery(checkTable, new String[] { String.valueOf(table) });
		   if (cursor != null) {
		        if (cursor.getCount() > 0) {
		            cursor.close();
		            return true;
		        }
		        cursor.close();
		    }
		    return false;
	 }
	
	 private static void feildType(String feild, String type){
	 }
	 /**
	  * Adds each value's toString() to setArgs in step with its "col=?" pair, so every value must
	  * be non-null.
	  */
	 private static String updateSetStr(HashMap<String, Object> setValue, String table, ArrayList<Object> setArgs){
		   String feildName = "";
		   String setStr = "";
		   for ( Map.Entry<String, Object> data : setValue.entrySet() ) {
			   if(feildName.equalsIgnoreCase("")){
				   feildName = data.getKey();	  				  
				   setStr = "set " + feildName + "=?";
			   }else{
				   feildName = data.getKey();			   
				   setStr = setStr + " , "  + feildName  + "=?";	
			   }
			   setArgs.add(data.getValue().toString());
		   }
		   return setStr;
	 }
	 
	 /**
	  * With an empty map this returns an empty string, so the update has no where clause and
	  * changes every row.
	  */
	 private static String updateWhereStr(HashMap<String, String> setValue, ArrayList<Object> whereArgs){
		   String feildName = "";
		   String whereStr = "";
		   for ( Map.Entry<String, String> data : setValue.entrySet() ) {
			   if(feildName.equalsIgnoreCase("")){
				   feildName = data.getKey();	
				   whereStr = "where " + feildName + "=?";
			   }else{
				   feildName = data.getKey();	
				   whereStr = whereStr + " and "  + feildName  + "=?";	
			   }
			   whereArgs.add(String.valueOf(data.getValue()));
		   }
		   return whereStr;
	 }
	 
	 public static void updateTable(String table, HashMap<String, Object> setValue, HashMap<String, String> whereValue){
	       // set arguments are collected before where arguments, matching the placeholder order
	       ArrayList<Object> updateArgs = new ArrayList<Object>();
	       // For setValue {pw=x} and whereValue {device=D} this builds "update T set pw=? where
	       // device=?;" with arguments [x, D].
	       String updateValue = "update " + table + " " + updateSetStr(setValue, table, updateArgs) + " " + updateWhereStr(whereValue, updateArgs) + ";"; 
		   topoDB.execSQL(updateValue, updateArgs.toArray());
	 }
}
