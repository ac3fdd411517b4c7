/*
 * Imports a list of BasicVO point records in the background. Each record's name is made unique,
 * and optionally each point is saved as a feature in a point layer named after its DATA_5 value.
 * The list is then handed to the owning context through GeoEventListener. onPreExecute shows a
 * blocking progress dialog, doInBackground does the renaming and layer writes, and onPostExecute
 * refreshes the adapter, shows a toast on failure and closes the dialog. typeCheck and LoadVO2,
 * set by AddFeaturePointLayer, let onPostExecute tell a partial import from a failure before any
 * point was written.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.data.DataString;

public class LoadCSVTask extends AsyncTask<String, Void, Boolean> {
	private ArrayList<BasicVO> LoadVO;
	/**
	 * Records that AddFeaturePointLayer wrote successfully. After a failure partway through the
	 * list, only these records are passed on.
	 */
	ArrayList<BasicVO> LoadVO2;
	private String FileName;
	ProgressDialog pDlg;
	
	private Context mCtx;
	private GeoEventListener mCallBack;
	
	private BaseAdapter mAdapter;
	private ArrayList<BasicVO> mBasicArrayList;
	private boolean bCreateLayer = false, bCounting = false;
	/**
	 * Stays -1 until a point is written to a layer, then becomes 0. Only the layer path sets it.
	 */
	private int typeCheck = -1;
	
	public LoadCSVTask(ArrayList<BasicVO> LoadVO, String Filename, Context context, BaseAdapter listadapter, ArrayList<BasicVO> basicArrayList
			, boolean createlayer, boolean iscounting)
	{
		super();
		this.LoadVO = LoadVO;
        this.FileName = Filename;
        this.mCtx = context;
        
        this.mAdapter = listadapter;
        this.mBasicArrayList = basicArrayList;
        this.bCreateLayer = createlayer;
        this.bCounting = iscounting;
        
        // The context must implement GeoEventListener, otherwise this cast throws at construction.
        this.mCallBack = (GeoEventListener) this.mCtx;
        
        LoadVO2 = new ArrayList<BasicVO>();
	}
	
	@Override
	protected void onPreExecute() {
        super.onPreExecute();
        // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
        pDlg = ProgressDialog.show(mCtx, "", FileName + mCtx.getString(R.string.upload_file_msg));
        pDlg.setCancelable(false);
    }
	
	@Override
	protected Boolean doInBackground(String... params) {
        try {
        	int retStatusDuplicatedCount = 0;
        	String strParseppoint = "";
        	LoadVO2 = new ArrayList<BasicVO>();
        	typeCheck = -1;
        	
        	for (int i = 0; i < LoadVO.size(); i++) {
        		// The file name suffix is applied to every record first. For example, P1 read from
        		// a.csv becomes P1_a.csv.
        		LoadVO.get(i).setDATA_1(LoadVO.get(i).getDATA_1() + "_" + FileName);
        		
				strParseppoint = LoadVO.get(i).getDATA_1();
				
				// With bCounting, a name already in use gets the count as a suffix, and the number
				// grows until FunctionClass.isDuplicatedCount reports 0. If P1_a.csv returns 2 and
				// P1_a.csv(2) is also taken, the name becomes P1_a.csv(3).
				if (bCounting) {
					retStatusDuplicatedCount = FunctionClass.isDuplicatedCount(strParseppoint);
					
					if (retStatusDuplicatedCount > 0) {
						LoadVO.get(i).setDATA_1(strParseppoint + "(" + String.valueOf(retStatusDuplicatedCount) + ")");
						int DupCount = retStatusDuplicatedCount;
						while (retStatusDuplicatedCount > 0) {
							retStatusDuplicatedCount = FunctionClass.isDuplicatedCount(strParseppoint + "(" + String.valueOf(DupCount) + ")");
							if (retStatusDuplicatedCount > 0) {
								++DupCount;
								LoadVO.get(i).setDATA_1(strParseppoint + "(" + String.valueOf(DupCount) + ")");
							}
						}
					}
				} else {
					// Without counting, a duplicate name gets the file name appended once more,
					// for example P1_a.csv_a.csv.
					if (FunctionClass.isDuplicatedPoint(strParseppoint))
						LoadVO.get(i).setDATA_1(strParseppoint + "_" + FileName);
				}
				
        		if(bCreateLayer) {
        			// An existing layer file is reused, otherwise the layer is created. Any
        			// creation or write failure stops the import, and points already written stay
        			// saved.
        			if (FunctionClass.isFileExist(LoadVO.get(i).getDATA_5() + "_point") || FunctionClass.CreateLayer(1, LoadVO.get(i).getDATA_5())) {
        				if (!AddFeaturePointLayer(LoadVO.get(i), LoadVO.get(i).getDATA_5())) {
        					return false;
						}
        			} else {
        				return false;
					}
        		}
        	}
        	
        	// The layer list in the settings is rebuilt from the map, so new layers are included
        	// before the records reach the listener.
        	if(bCreateLayer) {
        		ArrayList<String> temparray = new ArrayList<String>();
        		for(int i=0; i<MainActivity.map.GetLayerCount(); ++i) {
        			temparray.add(MainActivity.map.GetLayer(i).GetName());
        		}
        		Constants.CurrentSettings.setLayers(temparray, true);
        		mCallBack.setFileSPointToPointManager(LoadVO);
        	} else {
        		// Without layers, the records go to FunctionClass.WriteStakeoutShp and then to the
        		// stakeout callback.
        		FunctionClass.WriteStakeoutShp(LoadVO);
        		mCallBack.setFileStakeManagerData(LoadVO);
        	}
        	
            return true;
        } catch (Exception e) {
        	// Any exception reports false, and onPostExecute then decides between partial and
        	// total failure.
        	return false;
        }
    }
	
	/**
	 * Adds one feature for vo to the map layer named Layername plus _point inside an edit session,
	 * and returns false on any exception. Field 3 holds the layer's feature count plus one, so the
	 * first point in an empty layer gets 1.
	 */
	public boolean AddFeaturePointLayer(BasicVO vo, String Layername) {
		try {
			int index = MainActivity.map.GetLayerIndex(Layername + "_point");
	    	FeatureDataSource mFds = (FeatureDataSource) MainActivity.map.GetLayer(index).GetDataSet().GetDataSource();
	    	mFds.StartEdit();
	    	mFds.StartEditOperation();
	    	
	    	FeatureDataSet mfatureSet = (FeatureDataSet) MainActivity.map.GetLayer(index).GetDataSet();
	    	
	    	int pointCount = mfatureSet.GetFeatureCount();
	    	Feature templayer = mfatureSet.NewFeature();
	    	// Fields 0 to 16 are filled in order, and fields 5 to 16 are set to empty strings.
	    	templayer.SetFieldValue(0, new DataString(vo.getDATA_1()));
	    	
	    	// A blank or single-space DATA_5 is replaced by a placeholder string resource.
	    	if(vo.getDATA_5().equals("") || vo.getDATA_5().equals(" ")) {
		    	templayer.SetFieldValue(1, new DataString(mCtx.getString(R.string.non_point)));
	    	}
	    	else {
		    	templayer.SetFieldValue(1, new DataString(vo.getDATA_5()));
	    	}
	    	
	    	templayer.SetFieldValue(2, new DataString(mCtx.getString(R.string.dot_msg)));
	    	templayer.SetFieldValue(3, new DataString(Integer.toString(pointCount + 1)));
	    	templayer.SetFieldValue(4, new DataString(vo.getDATA_6()));
	    	
	    	templayer.SetFieldValue(5, new DataString(""));
	    	templayer.SetFieldValue(6, new DataString(""));
	    	templayer.SetFieldValue(7, new DataString(""));
	    	templayer.SetFieldValue(8, new DataString(""));
	    	
	    	templayer.SetFieldValue(9, new DataString(""));
	    	templayer.SetFieldValue(10, new DataString(""));
	    	templayer.SetFieldValue(11, new DataString(""));
	    	templayer.SetFieldValue(12, new DataString(""));
	    	templayer.SetFieldValue(13, new DataString(""));
	    	templayer.SetFieldValue(14, new DataString(""));
	    	templayer.SetFieldValue(15, new DataString(""));
	    	templayer.SetFieldValue(16, new DataString(""));
	    	
	    	Point pointGeom = new Point(false, true);
	    	
	    	double x = 0, y = 0, z = 0;
			
			// x is read from DATA_3, y from DATA_2 and z from DATA_4. Double.valueOf throws on
			// non-numeric text, which makes this method return false.
			if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
	    		x = Double.valueOf(vo.getDATA_3());
	    		y = Double.valueOf(vo.getDATA_2());
	    		z = Double.valueOf(vo.getDATA_4());
	    	}
	    	else {
	    		x = Double.valueOf(vo.getDATA_3());
	    		y = Double.valueOf(vo.getDATA_2());
	    		z = Double.valueOf(vo.getDATA_4());
	    	}
			
			pointGeom.SetX(x);
			pointGeom.SetY(y);
			pointGeom.SetZ(z);
			
	    	templayer.SetGeometry(pointGeom);
	    	templayer.Save();
	    	mFds.StopEditOperation();
	    	mFds.StopEdit(true);
	    	
	    	// Marks that at least one point reached a layer, which onPostExecute uses to report a
	    	// partial import.
	    	typeCheck = 0;
	    	LoadVO2.add(vo);
	    	
	    	return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        
        try {
        	// On success only the adapter is refreshed, because the callback already ran in
        	// doInBackground.
        	if(result) {
       				mAdapter.notifyDataSetChanged();
        	} else {
        		// typeCheck 0 means the import stopped after some points were written. The layers
        		// and the listener are updated with only LoadVO2 before the partial-import toast.
        		// When bCreateLayer is false, typeCheck stays -1 and failure always shows the
        		// generic toast.
        		if (typeCheck == 0) {
        			if(bCreateLayer) {
                		ArrayList<String> temparray = new ArrayList<String>();
                		for(int i=0; i<MainActivity.map.GetLayerCount(); ++i) {
                			temparray.add(MainActivity.map.GetLayer(i).GetName());
                		}
                		Constants.CurrentSettings.setLayers(temparray, true);
                		mCallBack.setFileSPointToPointManager(LoadVO2);
                	}
        			mAdapter.notifyDataSetChanged();
        			Toast.makeText(mCtx, mCtx.getString(R.string.file_false_add_data_msg), Toast.LENGTH_SHORT).show();
        		} else {
        			Toast.makeText(mCtx, mCtx.getString(R.string.Workfailed), Toast.LENGTH_SHORT).show();
        		}
        	}
		} catch (Exception e) {
			Toast.makeText(mCtx, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		// The dialog is dismissed after the try block, so it closes even when the code above
		// throws.
		pDlg.dismiss();
    }
}
