/*
 * Builds a file-picker dialog over SmartTopo/UserFile, in the StakeOut folder when nType is 0 and
 * in the Add_Layer folder otherwise, and loads the chosen file when the Commit button is pressed.
 * Selecting an item records its name and full path in FileName and FilePath. The Commit handler
 * then reports a missing choice, offers to rename names containing commas, hands a stake-out
 * shapefile to the GeoEventListener, or parses the file with FunctionClass.LoadCSV and runs
 * LoadCSVTask with the adapter, list and flags given to the constructor.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Environment;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.R;

public class FileOpenDialogAndLoadCSV {

	GeoEventListener mCallBacks;
	AlertDialog.Builder mBuilder;
	String FilePath 			= "";
	String FileName				= "";
	Context mCtx;
	BaseAdapter mAdapter;
	ArrayList<BasicVO> mBasicArrayList;
	private boolean bCreateLayer;
	private boolean bCounting;
	int type = 1;
	/*nType 이 0이면 StakeOut 폴더, 아니면 Add_Layer 폴더의 파일을 연다*/
	public FileOpenDialogAndLoadCSV(Context ctx, BaseAdapter adapter, ArrayList<BasicVO> list, boolean createLayer, boolean counting, int nType)
	{
		mCtx = ctx;

		type = nType;
		// The context must implement GeoEventListener, or this cast throws ClassCastException.
		mCallBacks =  (GeoEventListener)ctx;
		// Runs before mAdapter and the list are assigned, which works because they are read only
		// inside click handlers.
		InitFileList();
		mAdapter = adapter;
		mBasicArrayList = list;
		bCreateLayer = createLayer;
		bCounting = counting;
	}
	
	public void ShowDialog()
	{
		mBuilder.show();
	}
	
	private void InitFileList()
	{
		mBuilder = new AlertDialog.Builder(mCtx);
		mBuilder.setTitle(mCtx.getResources().getString(R.string.FileAdd));
		FileList fileList = new FileList(mCtx);

		if(type == 0) fileList.setPath (Environment.getExternalStorageDirectory()+"/SmartTopo/UserFile/","StakeOut"); //파일을 여는 경로를 지정
		else fileList.setPath (Environment.getExternalStorageDirectory()+"/SmartTopo/UserFile/","Add_Layer"); //파일을 여는 경로를 지정

		fileList.setOnPathChangedListener(new OnPathChangedListener() {
			@Override
			public void onChanged(String path) {

			}
		});

		fileList.setOnFileSelected(new OnFileSelectedListener() {
			@Override
			public void onSelected(String path, String itemName) {
				try{
					// FileName is the text before the first dot, e.g. "pts.v2.csv" gives "pts"; a
					// name without a dot makes substring throw, and both fields keep their earlier
					// values.
					FileName 	= itemName.substring(0,itemName.indexOf("."));
					FilePath 	= path + itemName;
				} catch (Exception e) {

				}
			}
		});
		
		fileList.setSelector (R.drawable.code_edit_one_selector);
		fileList.setBackgroundColor (Color.WHITE);
		mBuilder.setView (fileList);		
		fileList.setFocusable (true);
		fileList.setFocusableInTouchMode (true);
		mBuilder.setNegativeButton(R.string.Commit, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				try{

					// Both fields start empty, so this branch is taken when nothing has been
					// selected yet.
					if (FileName.equals("") && FilePath.equals("")){
						Toast.makeText(mCtx, mCtx.getResources().getString(R.string.file_add_err_nocsv),Toast.LENGTH_SHORT).show();
					}else if (FileName.contains(",") || FilePath.contains(",")){
						new FileNameChangeDialog(mCtx).Show();
					}
					else{
						// A matching shapefile goes to SetShpStakeOut only in the StakeOut mode;
						// in the Add_Layer mode it takes the CSV path.
						if(FilePath.contains("StakeOutList_point.shp") && type == 0){
							mCallBacks.SetShpStakeOut(FileName);
						}
						else {
							ArrayList<BasicVO> Values = FunctionClass.LoadCSV(FilePath,Constants.CurrentSettings.getOpenedJobPath());
							new LoadCSVTask(Values, FileName,mCtx, mAdapter, mBasicArrayList,bCreateLayer, bCounting).execute();
						}
					}
				}catch(Exception e){
					// Any failure while loading, such as an unreadable format, ends in the same
					// format-error toast.
					Toast.makeText(mCtx, mCtx.getResources().getString(R.string.file_add_err_form),Toast.LENGTH_SHORT).show();
				}
			} 
		});
		
	}
	
	public class FileNameChangeDialog extends AlertDialog {
		GeoEventListener mCallBack;
		AlertDialog.Builder mBuilder;

		public FileNameChangeDialog(Context context) {
			super(context);
			mCallBack = (GeoEventListener)context;
			mBuilder = new AlertDialog.Builder(context);
			mBuilder.setMessage(R.string.file_add_err_formchange)

					.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							// Every comma in the full path, directory names included, becomes an
							// underscore, e.g. "a,b.csv" becomes "a_b.csv".
							String newFilePath = FilePath.replace(",", "_");
							File OldFile = new File(FilePath);
							File NewFile = new File(newFilePath);
							// If the rename fails, nothing is loaded and no message is shown.
							if (OldFile.renameTo(NewFile)) {
								ArrayList<BasicVO> Values = FunctionClass.LoadCSV(newFilePath,Constants.CurrentSettings.getOpenedJobPath());
								new LoadCSVTask(Values, NewFile.getName().substring(0, NewFile.getName().indexOf(".")), mCtx, mAdapter, mBasicArrayList,bCreateLayer, bCounting).execute();
							}
						}
					})
					.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
											int which) {

						}
					});
		}

		public void Show() {
			mBuilder.show();
		}
	}
}
