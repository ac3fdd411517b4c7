/*
 * Lists each job folder with its last change time and lets the user tick jobs to send. For each
 * chosen job it builds one archive of the job folder and hands the archives to a share chooser.
 * LoadJobInfoTask fills the list that the adapter shows. Row taps and the select-all box keep
 * mTransData in step with the ListView's own checked state. The confirm dialog starts ZipFileTask
 * with that selection. For each job, ZipFileTask copies files into staging folders, packs them
 * into sub-archives, writes a CSV of the point shapefiles and zips the job folder.
 */
package kr.co.belteza.SmartTopoRTK.Jobs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Modules.Settings;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

/**
 * Screen fragment: the job list, the selection state and the transfer tasks all live here and
 * share the fields below.
 */
public class JobTransFragment extends Fragment implements View.OnClickListener {
	private View 			mView 						= null;
	private CheckBox 		chk_All;
	public final static String TAG = "TRANSJOB";
	private CustomButton 	btn_JobTrans;
	private CustomButton 	btn_Cancel;
	private ListView 		lv_OpenJobList;
	private JobListAdapter 	mJobListAdapter;
	/**
	 * Backing list of jobs; the adapter is built on this same object, so it is refilled in place
	 * and never replaced.
	 */
	private ArrayList<JobInfoClass> mJobInfoArrayList;
	/**
	 * Jobs picked for transfer; each entry holds the job name and its index in mJobInfoArrayList.
	 */
	private ArrayList<JobTransClass> mTransData;

	private int 			SelectedItem 				= -1;
	/**
	 * Toggle state of the select-all box; it flips only on presses of that box, not on single-row
	 * taps.
	 */
	private boolean 		CheckAllPressed 			= false;

	/**
	 * Request code passed to startActivityForResult when the share chooser opens.
	 */
	private static int SEND_FILE = 1;
	/**
	 * Despite its name, it holds the picked job names, one per line, for the confirmation text.
	 */
	String ZipFileName = "";


	public static JobTransFragment newInstance() {
		JobTransFragment fragment = new JobTransFragment();
		return fragment;
	}

	public JobTransFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mJobInfoArrayList = new ArrayList<JobInfoClass>();
		mTransData = new ArrayList<JobTransClass>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.job_trans_list, null);

		InitView();

		return mView;
	}

	private void InitView() {
		chk_All = (CheckBox) mView.findViewById(R.id.chk_All);
		chk_All.setOnClickListener(this);

		btn_JobTrans = (CustomButton) mView.findViewById(R.id.btn_JobTrans);
		btn_JobTrans.setOnClickListener(this);

		btn_Cancel = (CustomButton) mView.findViewById(R.id.btn_Cancel);
		btn_Cancel.setOnClickListener(this);

		lv_OpenJobList = (ListView) mView.findViewById(R.id.lv_OpenJobList);
		// The adapter receives mJobInfoArrayList itself, so later changes to that list show after
		// notifyDataSetChanged.
		mJobListAdapter = new JobListAdapter(getActivity()
				.getApplicationContext(), 0, mJobInfoArrayList);
		lv_OpenJobList.setAdapter(mJobListAdapter);
		// Multiple-choice mode makes the ListView track which rows are checked; getView reads that
		// state to paint each row.
		lv_OpenJobList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lv_OpenJobList.setOnItemClickListener(new ListView.OnItemClickListener(
				)
		{
			//선택을 확인하여  배열에 담는다.
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				SelectedItem = position;
				mJobListAdapter.notifyDataSetChanged();


				// The row's checkbox still shows the state from its last bind, before this tap, so
				// a checked box means the job was already selected and this tap deselects it.
				CheckBox chk_TransItem = (CheckBox) view.findViewById(R.id.chk_TransItem);

				if (chk_TransItem.isChecked()) {

					for (int i = 0; i < mTransData.size(); i++) {
						//이미 체크된 아이템은 취소한다.


						if (position == mTransData.get(i).getPosition()) {

                            // Removing shifts later indices, so the loop stops after the first
                            // match.
                            mTransData.remove(i);
							break;
						}

					}
				} else {
					//체크가 안되어 있는 부분은 추가한다.

					JobTransClass jtc = new JobTransClass();
					jtc.setJobName(mJobInfoArrayList.get(position).GetJobName());
					jtc.setPosition(position);
					mTransData.add(jtc);

				}

			}
		});

		// The list starts empty and is filled when the background load finishes.
		new LoadJobInfoTask().execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chk_All:
			if (CheckAllPressed) {
				for (int i = 0; i < mJobInfoArrayList.size(); i++)
					lv_OpenJobList.setItemChecked(i, false);
				mTransData.clear();
				CheckAllPressed = false;
			} else {
				// Cleared first so jobs picked earlier by single taps are not added twice.
				mTransData.clear();
				for (int i = 0; i < mJobInfoArrayList.size(); i++) {
					lv_OpenJobList.setItemChecked(i, true);
					JobTransClass jtc = new JobTransClass();
					jtc.setJobName(mJobInfoArrayList.get(i).GetJobName());
					jtc.setPosition(i);
					mTransData.add(jtc);
				}
				CheckAllPressed = true;
			}
			// Rebinding the rows makes their backgrounds and checkboxes follow the new checked
			// state.
			mJobListAdapter.notifyDataSetChanged();

			break;
		case R.id.btn_JobTrans:

			// Transfer needs at least one selected job; otherwise only a hint is shown.
			if (mTransData.size() > 0) {

				transferJob();



			} else
				Toast.makeText(getActivity(), R.string.SELECT_JOB,
						Toast.LENGTH_SHORT).show();
			break;
		case R.id.btn_Cancel:
			getActivity().onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Shows a confirmation dialog that lists the picked job names; Commit starts ZipFileTask with
	 * the live mTransData list, and No or the close button just cancel the dialog.
	 */
	private void transferJob() {
        ZipFileName = "";

		for(JobTransClass jtc : mTransData)
		{
			ZipFileName += jtc.getJobName() +"\n";

		}

		final Dialog alert = new Dialog(getActivity());
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialog_layout = inflater.inflate(R.layout.custom_dialog, null);
		TextView txt_main = (TextView) dialog_layout
				.findViewById(R.id.txt_main);


		txt_main.setText(ZipFileName + "\n" +getString(R.string.JOB_TRANSLATE));

		TextView tv_title = (TextView) dialog_layout
				.findViewById(R.id.tv_title);
		tv_title.setText(R.string.JOB_TRANSLATE_TITLE);

		CustomButton btn_yes = (CustomButton) dialog_layout
				.findViewById(R.id.btn_yes);
		btn_yes.setText(R.string.Commit);
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The task is started before the dialog is dismissed; the task's own progress
				// dialog then takes over the screen.
				new ZipFileTask(mTransData).execute();
				alert.dismiss();


			}
		});
		CustomButton btn_no = (CustomButton) dialog_layout
				.findViewById(R.id.btn_no);
		btn_no.setText(R.string.Cancel);
		btn_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.cancel();

			}
		});
		ImageButton btn_close = (ImageButton) dialog_layout
				.findViewById(R.id.btn_close);
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.cancel();

			}
		});
		// A window feature must be requested before setContentView, so this call comes first.
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
		alert.setCanceledOnTouchOutside(false);
		alert.setContentView(dialog_layout);
		// With both cancel paths turned off, the dialog closes only through its own buttons.
		alert.setCancelable(false);
		alert.show();

	}


	/**
	 * Writes <job>.zip inside the job folder and fills it through zipEntry with every file under
	 * that folder. Folders named .metadata are skipped, and entry names are bare file names. Any
	 * exception is swallowed.
	 */
	public void anotherZipTEst(String JobName)
	{
		FileOutputStream fOut = null;
		BufferedOutputStream bos = null;
		ZipOutputStream out = null;
		try {
			String zipFile = Constants.JOB_DIRECTORY +"/"+JobName+"/"+JobName+".zip";
			fOut = new FileOutputStream(zipFile);
			bos = new BufferedOutputStream(fOut);
			out = new ZipOutputStream(bos);
			out.setLevel(COMPRESSION_LEVEL); // Higher the number, higher the compression
			File userFileDirectory = new File(Constants.JOB_DIRECTORY +"/"+JobName);
			// Created a new Zip file with all the files in the folder.
			zipEntry(userFileDirectory, Constants.JOB_DIRECTORY +"/"+JobName, out);
			out.finish();
		} catch (Exception e) {

		}
	}


	/**
	 * Recursively adds a file, or every file under a folder, to zipOut; zipDirStr is passed along
	 * unchanged and not used for naming.
	 */
	private static void zipEntry(File file, String zipDirStr,
								 ZipOutputStream zipOut) throws Exception {
		if (file.isDirectory()) {
			// A .metadata folder is skipped with everything inside it, at any depth.
			if(file.getName().equalsIgnoreCase(".metadata"))
				return;
			File[] subFiles = file.listFiles();
			for (File subFile : subFiles) {
				zipEntry(subFile, zipDirStr, zipOut);
			}
			return;
		}

		InputStream is = null;
		try {

			String filePath = file.getPath();
			// Keeps the last "/"-separated token as the entry name, so ".../JobA/UserFile/a.shp"
			// is stored as "a.shp" and folder structure is flattened.
			StringTokenizer st = new StringTokenizer(filePath,"/");

			int tmpCount = st.countTokens();
			String fileFullPath = st.toString();
			while(tmpCount != 0){
				tmpCount--;
				fileFullPath = st.nextToken();
			}

			String zipEntryName = fileFullPath;

			is = new BufferedInputStream(new FileInputStream(file));

			ZipEntry entry = new ZipEntry(zipEntryName);
			// The entry keeps the file's modification time.
			entry.setTime(file.lastModified());
			zipOut.putNextEntry(entry);

			int size = 0;
			byte[] buffer = new byte[BUFFER_SIZE];
			// Copies the file in BUFFER_SIZE chunks until read returns -1.
			while ((size = is.read(buffer, 0, buffer.length)) != -1) {
				zipOut.write(buffer, 0, size);
			}

			zipOut.closeEntry();
		} finally {
			if (is != null) {
				is.close();
			}
		}
	}
	private static final int BUFFER_SIZE = 2048;
	private static final int COMPRESSION_LEVEL = 8;

	/**
	 * Writes <job>_Data.csv in the job folder: a header row, then one row per named point feature
	 * from each point shapefile found in UserFileList. Errors while reading features close the
	 * writer and show a toast. IOExceptions are only printed.
	 */
	public void CreateCSVFile(String jobName , ArrayList<File> UserFileList) {
		// 작업 데이터를 내보낼 CSV 파일 경로
		String JobFileName = Constants.JOB_DIRECTORY + "/" + jobName + "/"
				+ jobName + "_Data"+ ".csv";
		File file = new File(JobFileName);
		FileOutputStream fos = null;
		OutputStreamWriter w = null;
		try {
			// createNewFile returns false when the file exists; it is then deleted and recreated
			// so the export starts empty.
			boolean created = file.createNewFile();
			if (!created) {
				try {
					file.delete();
					file.createNewFile();
				} catch (Exception e) {
				}

			}
			fos = new FileOutputStream(JobFileName);
			// Written in EUC-KR, so the Korean header strings from resources come out in that
			// encoding.
			w = new OutputStreamWriter(fos,"euc-kr");

			String Header_PointName = getString(R.string.PointName);
			String Header_N = "X(N)";
			String Header_E = "Y(E)";
			String Header_Z = "Z";
			String Header_Latitude = getString(R.string.Latitude);
			String Header_Longitude = getString(R.string.Longitude);
			String Header_Height = getString(R.string.Ellipsoidal_height);
			String Header_Code = getString(R.string.CodeName);
			String Header_FeatureCode = getString(R.string.message);//특성코드

			// Column order here must match the row built from each feature below.
			String Temp_Header = Header_PointName+", "+Header_N+" , "+Header_E+
					" , "+Header_Z+" ,"+Header_Latitude+" , "+
					Header_Longitude+" , "+Header_Height+" , "+
					Header_Code+" , "+Header_FeatureCode;


			w.append(Temp_Header);
			w.append("\n");
			for(int i =0 ;i < UserFileList.size();i++) {
				String Temp_UserFileListName = UserFileList.get(i).toString();

				// Only names containing "_point.shp" are read, minus deleted and Road point
				// layers. For example, "JobA_StakeOutList_point.shp" passes, while
				// "JobA_Road_point.shp" and "JobA_point.shx" are skipped.
				if(!Temp_UserFileListName.contains("_point.shp")|| Temp_UserFileListName.contains("_deleted.shp")||Temp_UserFileListName.contains("_Road_point.shp")
						||Temp_UserFileListName.contains("_Road_All_point.shp")||Temp_UserFileListName.contains("_Road_Add_point.shp"))
					continue;

				Parameters parameters = new Parameters();



				parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
				// The shape data source is opened on the file's parent folder, and the layer is
				// then picked by name.
				parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, UserFileList.get(i).getParent());
				DataSourceFactory Corigy = new DataSourceFactory();
				DataSource Tmp = Corigy.CreateDataSource(parameters);
				if(Tmp != null) {
					// The layer name is the file name minus its last four characters, the ".shp"
					// extension, so "JobA_point.shp" opens "JobA_point".
					FeatureDataSet fds = (FeatureDataSet) Tmp.OpenDataSet(UserFileList.get(i).getName().substring(0,UserFileList.get(i).getName().length()-4));
					FeatureCursor cursor = fds.Search(null, null);
					if(cursor != null) {
						cursor.MoveFirst();


						Feature f= cursor.MoveNext();
						try {
							while(f != null)
							{

								Point temp = (Point)f.GetGeometry();

								//코드값 밑 속성값 가져오기
								String Temp_Feature_Name = ((String) f.GetFieldValue(0).GetAsString()) +",";
								Temp_Feature_Name.equals("423,");



								// A feature whose name field (field 0) is empty gives just "," and
								// is skipped without a row.
								if(Temp_Feature_Name.equals(","))
								{
									f= cursor.MoveNext();
									continue;
								}

								String Temp_Feature_xCoord;
								String Temp_Feature_yCoord;
								// When field 6 reads "12" or "13", X and Y are written in stored
								// order; for any other value they are swapped.
								if(f.GetFieldValue(6).GetAsString().equals("12") || f.GetFieldValue(6).GetAsString().equals("13"))
								{
									Temp_Feature_xCoord =  Double.toString(temp.GetX())+",";
									Temp_Feature_yCoord = Double.toString(temp.GetY()) +",";
								}
								else
								{
									Temp_Feature_xCoord =  Double.toString(temp.GetY())+",";
									Temp_Feature_yCoord = Double.toString(temp.GetX()) +",";
								}
								String Temp_Feature_zCoord = "";
								String Latitude = "";
								String Longitude = "";
								String Height = "";


								try {
									// Z is written with three decimals; the raw double text is the
									// fallback if formatting throws.
									Temp_Feature_zCoord = String.format("%.3f", temp.GetZ()) + ",";
								} catch (Exception e) {
									Temp_Feature_zCoord = Double.toString(temp.GetZ()) + ",";
								}


								Latitude= f.GetFieldValue(9).GetAsString() + ",";
								Longitude = f.GetFieldValue(10).GetAsString() + ",";
								try {
									// If formatting throws, the raw text of field 16 is written
									// instead.
									Height = String.format("%.3f", f.GetFieldValue(16).GetAsString()) +",";
								} catch (Exception e) {
									Height = f.GetFieldValue(16).GetAsString() + ",";

								}
								String Code= f.GetFieldValue(1).GetAsString() + ",";
								// Message defaults to a single space when field 4 cannot be read.
								String message = " ";

								try {
									message= f.GetFieldValue(4).GetAsString();
								} catch (Exception e) {

								}

								// The fields are joined in header order: name, X, Y, Z, latitude,
								// longitude, height, code, message, each but the last ending in a
								// comma.
								String Temp_ProHeader=Temp_Feature_Name+Temp_Feature_xCoord+ Temp_Feature_yCoord+
										Temp_Feature_zCoord+Latitude+Longitude+Height+Code+message;

								w.append(Temp_ProHeader);
								w.append("\n");

								f= cursor.MoveNext();

							}


						} catch (Exception e) {
							{
								// Nulling the writer and stream keeps the final close below from
								// running twice.
								try {
									if (w != null)
										w.close();
									w = null;
									if (fos != null)
										fos.close();
									fos = null;
								} catch (Exception ex) {
								}

								Toast toast = Toast.makeText(getActivity(),
										e.toString(), Toast.LENGTH_SHORT);
								toast.show();
							}
						}

					}
				}
			}

			if (w != null)
				w.close();
			if (fos != null)
				fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Zips every direct entry of <job>/<DBName> into the archive at DBFileName with normal deflate
	 * compression; failures are only printed.
	 */
	public void creatZipSub(String DBFileName,String JobName,String DBName)
	{

		try{
			ZipFile zipFile = new ZipFile(DBFileName );

			ZipParameters parameters = new ZipParameters();


			String path =Constants.JOB_DIRECTORY+"/"+JobName+"/"+DBName;

			File fd0 = new File(path);

			ArrayList<File> filesToAdds = new ArrayList<File>();
			File[] files0 = fd0.listFiles();
			for (int i = 0; i < files0.length; i++) {
				filesToAdds.add(files0[i]);
			}
			parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
			parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);


			zipFile.createZipFile(filesToAdds, parameters);

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * For each selected job, stages user and road files, makes the sub-archives and the CSV, and
	 * builds <job>.zip. On success it opens a share chooser with all the archives.
	 */
	private class ZipFileTask extends AsyncTask<String, ArrayList<BasicVO>, String> {
		ProgressDialog 	pDlg;
		ArrayList<JobTransClass> mTransJobArr;
		/**
		 * One archive path per processed job, in selection order; onPostExecute shares them.
		 */
		ArrayList<String> ZipFilePath;

		String mJobName = "";

		public ZipFileTask(ArrayList<JobTransClass> mTransJobArray) {
			mTransJobArr = mTransJobArray;
			ZipFilePath = new ArrayList<>();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "",
					getString(R.string.TRANSLATE_READY));

			// Back can dismiss the progress dialog, but no cancel listener is attached, so the
			// work continues.
			pDlg.setCancelable(true);

		}

		@Override
		protected String doInBackground(String... params) {

			try {

				for (int i = 0; i < mTransJobArr.size(); i++) {

					mJobName = mTransJobArr.get(i).getJobName();

					//do job
					String JobPath = Constants.JOB_DIRECTORY + "/" + mJobName;
					// Staging folder for user files; mkdir returning false when it already exists
					// is ignored.
					File fd = new File(Constants.JOB_DIRECTORY +"/"+mJobName+"/UserFile");
					fd.mkdir();

					// The stake-out point layer is copied as its .dbf, .shp and .shx trio so the
					// shapefile stays complete.
					File UserFileDBn1 = new File(Constants.USERFILE_DIRECTORY  +"/"+ mJobName+"_StakeOutList_point.dbf");
					File UserFileShp1 = new File(Constants.USERFILE_DIRECTORY  +"/"+ mJobName+"_StakeOutList_point.shp");
					File UserFileSxh1 = new File(Constants.USERFILE_DIRECTORY  +"/"+ mJobName+"_StakeOutList_point.shx");


					FunctionClass.copyFile(UserFileDBn1, Constants.JOB_DIRECTORY + "/" + mJobName+"/UserFile/"+UserFileDBn1.getName());
					FunctionClass.copyFile(UserFileShp1, Constants.JOB_DIRECTORY + "/" + mJobName+"/UserFile/"+UserFileShp1.getName());
					FunctionClass.copyFile(UserFileSxh1, Constants.JOB_DIRECTORY + "/" + mJobName+"/UserFile/"+UserFileSxh1.getName());
					FunctionClass.getRoadFile(mJobName);

					//Job 디렉토리가 있는지 먼저 검사하고 없으면 job Open하지 않는다.
					File DirectoryCheck = new File(JobPath);
					// A missing job folder ends the whole batch with "fail"; jobs after it are not
					// processed.
					if(!DirectoryCheck.exists())
					{
						Toast.makeText(getActivity(),R.string.SELECTED_JOB_DOES_NOT_EXISTS,Toast.LENGTH_LONG).show();
						return "fail";

					}

					Settings currentSettings = new Settings();
					//Open Select Job
					currentSettings.openJob(mJobName, JobPath + "/" + mJobName + ".gmf");
					if (!currentSettings.getCalibrationName().equals("")) {

						File srFile = new File(Constants.CALIBRATION_DIRECTORY+"/"+currentSettings.getCalibrationName());
						File desFile = new File(currentSettings.getOpenedJobPath()+"/"+currentSettings.getCalibrationName());

						if(desFile.exists())
							desFile.delete();

						FunctionClass.copyFile(srFile, currentSettings.getOpenedJobPath()+"/"+currentSettings.getCalibrationName());

					}


					ArrayList<File> userFileList = new ArrayList<File>();
					ZipFile zipFile = new ZipFile(JobPath+"/"+mJobName+".zip");
					ZipFilePath.add(JobPath+"/"+mJobName+".zip");

					// An earlier archive is deleted so the folder listing below does not pack it
					// into the new one.
					File deleteFile =new File(JobPath+"/"+mJobName+".zip");
					if(deleteFile.exists())
						deleteFile.delete();
					// The staged UserFile and Road folders become UserFile.zip and Road.zip in the
					// job folder.
					creatZipSub(JobPath+"/UserFile.zip",mJobName,"UserFile");
					creatZipSub(JobPath+"/Road.zip",mJobName,"Road");

					File jobDirectory = new File(JobPath);

					// This listing is taken before the CSV exists; it is only used to find the
					// shapefiles for the CSV.
					File[] Listfiles0 = jobDirectory.listFiles();

					for(int j = 0 ;j < Listfiles0.length;j++)
					{
						userFileList.add(Listfiles0[j]);
					}


					try {
						// CSV errors are ignored so the archive is still built.
						CreateCSVFile(mJobName,userFileList);

					} catch (Exception ex) {



					}


					// The folder is listed again so the new CSV and both sub-archives are
					// included.
					File[] Listfiles = jobDirectory.listFiles();
					ZipParameters parameters = new ZipParameters();
					ArrayList<File> filesToAdd = new ArrayList<File>();
					for(int j = 0 ;j < Listfiles.length;j++)
					{
						// The UserFile and Road folders themselves are added only when their
						// absolute path contains "zip"; otherwise their content goes only through
						// UserFile.zip and Road.zip.
						if(Listfiles[j].getName().equals("UserFile")||Listfiles[j].getName().equals("Road"))
						{
							if(!Listfiles[j].getAbsolutePath().contains("zip")) {
								continue;
							}
							else
								filesToAdd.add(Listfiles[j]);

						}
						else
							filesToAdd.add(Listfiles[j]);
					}

					parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
					parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);

					zipFile.createZipFile(filesToAdd, parameters);
					File FD = new File(Constants.JOB_DIRECTORY +"/"+mJobName+"/UserFile/");
					File FD1 = new File(Constants.JOB_DIRECTORY +"/"+mJobName+"/Road/");




					File deleteFile1 =new File(JobPath+"/UserFile.zip");
					File deleteFile2 =new File(JobPath+"/Road.zip");
					// Staging folders are emptied and removed; each sub-archive is deleted only
					// when its folder still exists.
					if(FD.exists())
					{
						FunctionClass.deleteAllFiles(FD.getAbsolutePath());
						FD.delete();
						deleteFile1.delete();
					}
					if(FD1.exists())
					{
						FunctionClass.deleteAllFiles(FD1.getAbsolutePath());
						FD1.delete();
						deleteFile2.delete();
					}




				}
				// "ok" only after every job is done; any exception ends the batch with "fail".
				return "ok";
			} catch (Exception e) {
				return "fail";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			pDlg.dismiss();
			if("ok".equals(result))
			{



				Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);



				ArrayList<Uri> files = new ArrayList<Uri>();
				for (int i = 0;i<ZipFilePath.size(); i++)
				{
					File fileIn = new File(ZipFilePath.get(i));
					// The FileProvider authority used is the package name, so a provider with that
					// authority must be declared for getUriForFile to succeed.
					Uri contentUri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName(), fileIn);

					files.add(contentUri);
				}

				// The wildcard type lets any app that takes multiple attachments be offered.
				sendIntent.setType("*/*");
				sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
				// Grants receivers read access to the content URIs of the archives.
				sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				startActivityForResult(Intent.createChooser(sendIntent,
						getString(R.string.TRANSLATE_METHOD)), SEND_FILE);

			}
			else
			{
				Toast.makeText(getActivity(),R.string.TRANSLATE_FAIL,Toast.LENGTH_LONG).show();
			}

		}

	}

	/**
	 * Scans the job directory in the background for job folders and replaces the shown list with
	 * them, newest first.
	 */
	private class LoadJobInfoTask extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog 	pDlg;
		ArrayList<JobInfoClass> mTemp = new ArrayList<JobInfoClass>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mTemp = new ArrayList<JobInfoClass>();
			pDlg = ProgressDialog.show(getActivity(), "",
					getString(R.string.LOAD_JOB) + "...");
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				File JobDirectory = new File(Constants.JOB_DIRECTORY);

				if (JobDirectory.exists()) {
					File[] ListFiles = JobDirectory.listFiles();
					File gmfFile = null;
					Date lastModDate = null;
					String gmfFilePath = "";
					// Zero-padded, largest-unit-first fields make plain text order equal time
					// order, which compareByDate relies on.
					SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.KOREA);
					String ModifiedDate = "";

					for (int i = 0; i < ListFiles.length; i++) {
						if (ListFiles[i].isDirectory()) {
							// The folder's own time is used unless <job>/<job>.gmf exists, whose
							// time then wins.
							lastModDate = new Date(ListFiles[i].lastModified());
							gmfFilePath = ListFiles[i].getPath() + "/" + ListFiles[i].getName() + ".gmf";
							gmfFile = new File(gmfFilePath);
							if (gmfFile.exists()) {
								lastModDate = new Date(gmfFile.lastModified());
							}
							ModifiedDate = SDF.format(lastModDate);
							JobInfoClass Info = new JobInfoClass(ListFiles[i].getName(),
									ModifiedDate);
							mTemp.add(Info);
						}
					}
					// Sorted newest first; a missing job directory gives an empty list and still
					// counts as success.
					Collections.sort(mTemp, new compareByDate());
				}
				return true;
			} catch (Exception e) {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				// Refilled in place because the adapter holds this same list object.
				if (mJobInfoArrayList.size() > 0)
					mJobInfoArrayList.clear();
				mJobInfoArrayList.addAll(mTemp);
				mJobListAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(getActivity(), R.string.OPEN_JOB_FAIL,
						Toast.LENGTH_SHORT).show();
			}
			pDlg.dismiss();
		}

		private class compareByDate implements Comparator<JobInfoClass> {
			@Override
			public int compare(JobInfoClass lhs, JobInfoClass rhs) {
				// Multiplying by -1 reverses string order, giving a descending sort.
				return lhs.GetJobModifiedTime().compareTo(
						rhs.GetJobModifiedTime())
						* -1;
			}
		}
	}

	/**
	 * Caches the row's child views on the row through setTag, so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		CheckBox 	chk_TransItem;
		TextView 	txt_JobName;
		TextView 	txt_JobModifiedTime;

	}

	private class JobListAdapter extends ArrayAdapter<JobInfoClass> {
		ArrayList<JobInfoClass> mItems = null;

		public JobListAdapter(Context context, int resource,
							  List<JobInfoClass> objects) {
			super(context, resource, objects);
			// mItems is the caller's list itself, so getCount and getView follow changes made to
			// it.
			mItems = (ArrayList<JobInfoClass>) objects;

		}

		@Override
		public JobInfoClass getItem(int position) {
			return mItems.get(position);
		}

		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.job_trans_detail, null);
				holder = new ViewHolder();

				holder.chk_TransItem = (CheckBox) convertView
						.findViewById(R.id.chk_TransItem);
				// The checkbox is neither focusable nor clickable, so taps reach the list's item
				// click listener and the ListView keeps the checked state.
				holder.chk_TransItem.setFocusable(false);
				holder.chk_TransItem.setClickable(false);


				holder.txt_JobName = (TextView) convertView
						.findViewById(R.id.txt_JobName);
				holder.txt_JobModifiedTime = (TextView) convertView
						.findViewById(R.id.txt_JobModifiedTime);
				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The parent is the ListView; its checked state drives both the row background and the
			// checkbox.
			ListView lv = (ListView) parent;

			if (lv.isItemChecked(position)) {
				convertView
						.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));

			} else {
				convertView.setBackgroundColor(Color.TRANSPARENT);
			}

			holder.txt_JobName.setText(mItems.get(position).GetJobName());
			holder.txt_JobModifiedTime.setText(mItems.get(position)
					.GetJobModifiedTime());

			holder.chk_TransItem.setChecked(lv.isItemChecked(position));

			return convertView;
		}
	}

	/**
	 * One job row: folder name and formatted last-change time, which is also the sort key.
	 */
	private class JobInfoClass {
		String JobName = "";
		String JobModifedTime = "";

		public JobInfoClass(String JobName, String JobModifiedTime) {
			this.JobName = JobName;
			this.JobModifedTime = JobModifiedTime;
		}

		public String GetJobName() {
			return JobName;
		}

		public String GetJobModifiedTime() {
			return JobModifedTime;
		}

	}

	/**
	 * One selected job: its name and its index in mJobInfoArrayList, which row taps use to find
	 * the entry to remove.
	 */
	private class JobTransClass
	{
		String JobName;
		int position;

		public String getJobName() {
			return JobName;
		}

		public int getPosition() {
			return position;
		}

		public void setJobName(String jobName) {
			JobName = jobName;
		}

		public void setPosition(int position) {
			this.position = position;
		}

	}



}
