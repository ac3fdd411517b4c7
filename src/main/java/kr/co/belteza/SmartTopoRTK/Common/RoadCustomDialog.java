/*
 * Dialogs for starting a new road or railway definition and for loading, listing and editing IP
 * rows from a comma-separated file. The constructor picks a layout and click wiring from the type
 * code. Name entry opens RoadNewFragment with a combined property code. IP loading opens a file
 * chooser, parses the chosen file into the shared RoadDefinitionFragment.mDataS list and shows it
 * through RoadDefAdapter, whose rows can be long-pressed to edit in Insert_IP_Dlg. Every data path
 * reads and writes that one static list, so the fragment and these dialogs see the same rows.
 */
package kr.co.belteza.SmartTopoRTK.Common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopoRTK.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.Road.Definition.RoadDefinitionFragment;
import kr.co.belteza.SmartTopoRTK.Road.Definition.RoadNewFragment;
import kr.co.belteza.SmartTopoRTK.Tools.RoadFileList;

public class RoadCustomDialog extends CustomDialog implements View.OnClickListener {

	Context mCtx;
	String NewRoadName;
	private View mView = null;
	private String TAG;
	boolean yn = false;
	GeoEventListener mCallBack;
	ListView lv_IP_List;
	RoadDefAdapter adapter;
	/**
	 * Stays -1 until a list row is tapped or long-pressed; after that it holds the last touched
	 * position.
	 */
	int ListViewSelectedPosition = -1;
	/**
	 * Starts as the constructor's type code; for ROAD_PARABOLA the OK handler adds the railway and
	 * cant offsets to it before it is passed on.
	 */
	int TYPE = 0;
	Dialog ad;
	FragmentActivity mAct;
	ClearEditText etd_STA, etd_STA2, etd_Width;

	/**
	 * The dialog type codes and the offsets are added together into one int: ROAD_PARABOLA plus
	 * TRAIN_EXP plus CALCULUS3 gives 2 + 20 + 300 = 322, from which each choice can be read back
	 * by its digit.
	 */
	public static final int ROAD_IP_LOAD = 1001;
	public static final int ROAD_IP_LIST_UP = 1002;
	public static final int ROAD_GEN = 1;
	public static final int ROAD_PARABOLA = 2;
	public static final int ROAD_EGGTYPE = 3;
	public static final int TRAIN_GEN = 10;
	public static final int TRAIN_EXP = 20;
	public static final int CALCULUS1 = 100;
	public static final int CALCULUS2 = 200;
	public static final int CALCULUS3 = 300;
	
	/**
	 * The context must be a FragmentActivity that also implements GeoEventListener, or the casts
	 * below throw ClassCastException; the theme argument is not used, since the style passed to
	 * super is fixed.
	 */
	public RoadCustomDialog(Context context, int theme, int type, String title,
			String tag) {
		super(context, R.style.cust_dialog, type, tag, tag);
		TYPE = type;
		TAG = tag;
		mCtx = context;
		mAct = (FragmentActivity) mCtx;
		mCallBack = (GeoEventListener) mAct;
		LayoutInflater inflater = (LayoutInflater) mCtx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		switch (type) {
		case ROAD_GEN:
			setCanceledOnTouchOutside(false);
			mView = inflater.inflate(R.layout.road_name_dlg, null);
			setTitle(title);
			// Android requires window features to be requested before content is set, so this call
			// must stay ahead of setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setContentView(mView);
			RoadNewNameInitView();
			((TextView) mView.findViewById(R.id.tv_title)).setText(title);
			((ImageButton) mView.findViewById(R.id.btn_close))
					.setOnClickListener(this);
			TYPE = ROAD_GEN;
			break;
		case ROAD_PARABOLA:
			setCanceledOnTouchOutside(false);
			mView = inflater.inflate(R.layout.road_name_dlg, null);
			setTitle(title);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setContentView(mView);
			// The parabola variant reuses the road name layout but replaces its hint, title and
			// extra controls for railway input.
			RoadNewNameInitViewParabola();
			TYPE = ROAD_PARABOLA;
			break;
		case ROAD_EGGTYPE:
			setCanceledOnTouchOutside(false);
			mView = inflater.inflate(R.layout.road_name_dlg, null);
			setTitle(title);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setContentView(mView);
			RoadNewNameInitView();
			((TextView) mView.findViewById(R.id.tv_title)).setText(title);
			((ImageButton) mView.findViewById(R.id.btn_close))
					.setOnClickListener(this);
			TYPE = ROAD_EGGTYPE;
			break;
		// This type sets no title feature, transparent background or touch-outside rule, unlike
		// the list-up type that shares its layout.
		case ROAD_IP_LOAD:
			mView = inflater.inflate(R.layout.road_ip_load, null);
			setTitle(title);
			setContentView(mView);
			IPLoadInitView();
			((TextView) mView.findViewById(R.id.tv_title)).setText(title);
			((ImageButton) mView.findViewById(R.id.btn_close))
					.setOnClickListener(this);
			break;
		case ROAD_IP_LIST_UP:
			mView = inflater.inflate(R.layout.road_ip_load, null);
			setTitle(title);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			setContentView(mView);
			IPLoadInitView();
			((TextView) mView.findViewById(R.id.tv_title)).setText(title);
			((ImageButton) mView.findViewById(R.id.btn_close))
					.setOnClickListener(this);
			break;
		}
	}


	/**
	 * Wires the name dialog's OK and exit buttons as plain Buttons; the constructor uses
	 * RoadNewNameInitView instead.
	 */
	private void RoadListUpInitView() {
		((Button) mView.findViewById(R.id.btn_roadname_ok))
				.setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_roadname_exit))
				.setOnClickListener(this);
	}


	private void RoadNewNameInitView() {
		((CustomButton) mView.findViewById(R.id.btn_roadname_exit))
				.setOnClickListener(this);
		((CustomButton) mView.findViewById(R.id.btn_roadname_ok))
				.setOnClickListener(this);
	}

	private void RoadNewNameInitViewParabola() {
		((ClearEditText) mView.findViewById(R.id.edt_roadname_name))
				.setHint(mAct.getString(R.string.enter_railway_name));
		setTitle(mAct.getString(R.string.input_railway_name));
		// The spinner position chosen here is mapped to CALCULUS1 to CALCULUS3 in the OK handler,
		// so the option order must match that mapping.
		Spinner spinner = (Spinner) mView.findViewById(R.id.spn_CANT);
		// Appending the int to the formula string gives labels ending in 1 and 2.
		String[] options = new String[] {
				mAct.getString(R.string.standard),
				mAct.getString(R.string.formula) + 1,
				mAct.getString(R.string.formula) + 2 };
		// Each formula is shown under the option at the same index, so both arrays must keep the
		// same length and order.
		String[] calculus = new String[] { "C = 11.8 * (V * V/R) - C'",
				"C = 8 * (V * V/R) - C'", "C = 8.87 * (V * V/R) - C'" };
		((CustomButton) mView.findViewById(R.id.btn_roadname_exit))
				.setOnClickListener(this);
		((CustomButton) mView.findViewById(R.id.btn_roadname_ok))
				.setOnClickListener(this);
		((RadioGroup) mView.findViewById(R.id.rdg_parabola))
				.setVisibility(View.VISIBLE);
		spinner.setVisibility(View.VISIBLE);
		spinner.setAdapter(new MyAdapter(mCtx, R.layout.spn_cant_detail, options, calculus));
	}
	
	/**
	 * Spinner adapter that shows a title with a formula line beneath it, for both the closed
	 * spinner and its drop-down.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		String[] Titles, SubTitles;
		public MyAdapter(Context context, int textViewResourceId,
				String[] Titles, String[] SubTitles) {
			super(context, textViewResourceId, Titles);
			this.Titles = Titles;
			this.SubTitles = SubTitles;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		/**
		 * Inflates a new row on every call instead of reusing convertView, using the enclosing
		 * dialog's inflater; position indexes both arrays directly.
		 */
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			View mRoot = getLayoutInflater().inflate(R.layout.spn_cant_detail,
					parent, false);
			TextView title = (TextView) mRoot.findViewById(R.id.txt_cantOption);
			title.setText(Titles[position]);
			
			TextView subTitle = (TextView) mRoot.findViewById(R.id.txt_cantCalculus);
			subTitle.setText(SubTitles[position]);
			
			return mRoot;
		}
	}
	

	private void IPLoadInitView() {
		((Button) mView.findViewById(R.id.btn_ipload_ok))
				.setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_ipload_no))
				.setOnClickListener(this);
		((ImageButton) mView.findViewById(R.id.btn_Exit))
				.setOnClickListener(this);
		lv_IP_List = (ListView) mView.findViewById(R.id.listView1);
		// A tap only records the position, while a long press opens an editor for the row at that
		// position in mDataS.
		lv_IP_List.setSelected(true);
		lv_IP_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				ListViewSelectedPosition = position;
			}

		});
		lv_IP_List.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				ListViewSelectedPosition = position;
				Insert_IP_Dlg dialog = new Insert_IP_Dlg(mAct, position,
						RoadDefinitionFragment.mDataS.get(position));
				dialog.show();
				// Returning false reports the long press as not consumed.
				return false;
			}
		});
	}

	/**
	 * Edit dialog for one IP row: fields are filled from the given row, and confirming replaces
	 * the row at Position in the shared list.
	 */
	class Insert_IP_Dlg extends Dialog implements DialogInterface.OnClickListener, View.OnClickListener {
		CustomButton btn_insert_ip, btn_insert_ip_cancel;
		ImageButton btn_close;
		ClearEditText edt_X, edt_Y, edt_R, edt_A1, edt_A2;
		final int Position;
		BasicVO tempVO;

		public Insert_IP_Dlg(Context context, int position, BasicVO vo) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setCanceledOnTouchOutside(false);
			setContentView(R.layout.road_ip_insert_dlg);
			Position = position;
			tempVO = vo;
			InitView();
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_insert_ip:
				// A fresh object replaces the old row, so DATA_1 is left unset here;
				// RoadDefAdapter writes the position into DATA_1 when the row is drawn.
				BasicVO Bvo = new BasicVO();
				Bvo.setDATA_2(edt_X.getText().toString());
				Bvo.setDATA_3(edt_Y.getText().toString());
				Bvo.setDATA_4(edt_R.getText().toString());
				Bvo.setDATA_5(edt_A1.getText().toString());
				Bvo.setDATA_6(edt_A2.getText().toString());
				Bvo.setBOOl_1(false);
				Bvo.setBOOL_2(false);
				RoadDefinitionFragment.mDataS.set(Position, Bvo);
				// Refreshes the list through the outer dialog's adapter, which FileOpen creates
				// once a file has been loaded.
				adapter.notifyDataSetChanged();
				break;
			case R.id.btn_close:
				dismiss();
				break;
			}
			// Runs after every button, so insert, close and cancel (which has no case of its own)
			// all close the dialog.
			dismiss();
		}

		private void InitView() {
			edt_X = (ClearEditText) findViewById(R.id.edt_X);
			edt_Y = (ClearEditText) findViewById(R.id.edt_Y);
			edt_R = (ClearEditText) findViewById(R.id.edt_R);
			edt_A1 = (ClearEditText) findViewById(R.id.edt_A1);
			edt_A2 = (ClearEditText) findViewById(R.id.edt_A2);

			// The five edit fields map to DATA_2 through DATA_6, the same columns the CSV reader
			// fills and the list shows as X, Y, R1, A1 and A2.
			edt_X.setText(tempVO.getDATA_2());
			edt_Y.setText(tempVO.getDATA_3());
			edt_R.setText(tempVO.getDATA_4());
			edt_A1.setText(tempVO.getDATA_5());
			edt_A2.setText(tempVO.getDATA_6());
			btn_insert_ip = (CustomButton) findViewById(R.id.btn_insert_ip);
			btn_insert_ip_cancel = (CustomButton) findViewById(R.id.btn_insert_ip_cancel);
			btn_insert_ip.setOnClickListener(this);
			btn_insert_ip_cancel.setOnClickListener(this);
			btn_close = (ImageButton) findViewById(R.id.btn_close);
			btn_close.setOnClickListener(this);
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {

		}
	}

	@Override
	public void onClick(View v) {
		Bundle args = new Bundle();
		switch (v.getId()) {
		case R.id.btn_close:
			dismiss();
			break;
		case R.id.btn_roadname_exit:
			dismiss();
			break;
		// The name is checked in order: empty, already used in mDataS, then containing a period or
		// comma; each failure shows a toast and keeps the dialog open.
		case R.id.btn_roadname_ok:
			NewRoadName = ((ClearEditText) mView
					.findViewById(R.id.edt_roadname_name)).getText().toString();
			// Only an exactly empty string is caught here; a name of spaces passes on to the later
			// checks.
			if ("".equalsIgnoreCase(NewRoadName))
				Toast.makeText(mAct,
						mAct.getString(R.string.input_street_msg),
						Toast.LENGTH_SHORT).show();
			else {
				if (checkRoadname(NewRoadName)) {
					Toast.makeText(mAct,
							mAct.getString(R.string.same_streetname_msg),
							Toast.LENGTH_SHORT).show();
					return;
				} else if (NewRoadName.contains(".") || NewRoadName.contains(",")) {
					Toast.makeText(mAct,
							mAct.getString(R.string.street_no_point),
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					dismiss();
					// The chosen name is stored statically on RoadNewFragment before the fragment
					// is created.
					RoadNewFragment.choicefile = NewRoadName;
					Bundle st1 = new Bundle();
					st1.putString("initial", "initial");
					// Railway kind and cant formula are added onto the base type
					if (TYPE == ROAD_PARABOLA) {
						int GenORexp;
						switch (((RadioGroup) mView
								.findViewById(R.id.rdg_parabola))
								.getCheckedRadioButtonId()) {
						case R.id.rdb_genRailway:
							GenORexp = 0;
							break;
						default:
							// Any checked button other than general railway, including none,
							// counts as express.
							GenORexp = 1;
						}
						
						int CalculusType;
						switch (((Spinner) mView.findViewById(R.id.spn_CANT)).getSelectedItemPosition()) {
						case 0:
							CalculusType = 100;
							break;
						case 1:
							CalculusType = 200;
							break;
						case 2:
							CalculusType = 300;
							break;
						default:
							// A spinner position outside 0 to 2 gives 0, which matches no case
							// below, so no cant offset is added.
							CalculusType = 0;
						}

						switch (GenORexp) {
						case 0:
							TYPE += TRAIN_GEN;
							break;
						case 1:
							TYPE += TRAIN_EXP;
							break;
						}
						
						switch (CalculusType) {
						case 100:
							TYPE += CALCULUS1;
							break;
						case 200:
							TYPE += CALCULUS2;
							break;
						case 300:
							TYPE += CALCULUS3;
							break;
						}
					}
					st1.putInt("ROADPROPERTY", TYPE);
					// Resets RoadNewFragment's static road state before the new instance is
					// created from the bundle.
					RoadNewFragment.resetRoad();
					MainActivity.ReplaceFragment(
							RoadNewFragment.newInstance(st1), true,
							RoadNewFragment.TAG, 0, 0);
					break;
				}
			}
			break;
		case R.id.btn_ipload_ok:
			FileOpen();
			break;
		case R.id.btn_ipload_no:
			dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean yn() {
		return yn;
	}

	/**
	 * Expects the current layout to contain txt_warningText.
	 */
	@Override
	public void setMessage(String msg) {
		((TextView) mView.findViewById(R.id.txt_warningText)).setText(msg);
	}

	/**
	 * Scans the whole list without stopping early and reports true if any row's DATA_1 equals the
	 * name exactly, case included.
	 */
	public boolean checkRoadname(String istrName) {
		boolean nameEX = false;
		for (int i = 0; i < RoadDefinitionFragment.mDataS.size(); i++) {
			if (RoadDefinitionFragment.mDataS.get(i).getDATA_1().equals(istrName)) {
				nameEX = true;
			}
		}
		return nameEX;
	}

	/**
	 * Appends a row with empty strings and false flags to mDataS; after a file load this leaves
	 * one blank row at the end of the list.
	 */
	public void Been() {
		BasicVO vo = new BasicVO();
		vo.setBOOl_1(false);
		vo.setBOOL_2(false);
		vo.setDATA_1("");
		vo.setDATA_2("");
		vo.setDATA_3("");
		vo.setDATA_4("");
		vo.setDATA_5("");
		vo.setDATA_6("");
		RoadDefinitionFragment.mDataS.add(vo);
	}

	/**
	 * Shows a file chooser rooted at the UserFile folder on external storage; the chooser's
	 * selection callback fills fName and fPath, which the OK button reads.
	 */
	private void FileOpen() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mAct);
		builder.setTitle(mAct.getString(R.string.FileAdd));
		RoadFileList RoadFile = new RoadFileList(mAct);
		RoadFile.setPath(Environment.getExternalStorageDirectory()
				+ "/SmartTopo/UserFile/", "Add_Layer");
		RoadFile.setOnPathChangedListener(_OnPathChanged);
		RoadFile.setOnFileSelected(_OnFileSelected);
		RoadFile.setSelector(R.drawable.code_edit_one_selector);
		RoadFile.setBackgroundColor(Color.WHITE);

		builder.setView(RoadFile);
		RoadFile.setFocusable(true);
		RoadFile.setFocusableInTouchMode(true);

		// The OK action is attached as the negative button.
		builder.setNegativeButton(mAct.getString(R.string.Ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// fName and fPath stay empty until a file is selected, so pressing OK
							// first only shows a prompt.
							if (fName.equals("") || fPath.equals("")) {
								Toast.makeText(
										mAct,
										mAct.getString(R.string.street_add_file_select_msg),
										Toast.LENGTH_SHORT).show();
							} else {
								// The path is rebuilt from the fixed folder and the file name
								// rather than taken from fPath.
								String FilePath = Environment
										.getExternalStorageDirectory()
										+ "/SmartTopo/UserFile/" + fName;
								// A new list replaces the shared one before reading, so rows from
								// any earlier load are dropped.
								RoadDefinitionFragment.mDataS = new ArrayList<BasicVO>();
								CSVFileRead(FilePath);
								Been();
								adapter = new RoadDefAdapter(mAct,
										RoadDefinitionFragment.mDataS);
								adapter.notifyDataSetChanged();
								lv_IP_List.setAdapter(adapter);
								if (etd_STA != null)
								etd_STA
										.setText(String
												.valueOf(Constants.CurrentSettings
														.getSTA1()));
								if (etd_STA2 != null)
								etd_STA2.setText(String
										.valueOf(Constants.CurrentSettings
												.getSTA2()));
								if (etd_Width != null)
								etd_Width
										.setText(String
												.valueOf(Constants.CurrentSettings
														.getWidth()));

								ad.cancel();
							}
						} catch (Exception ex) {
							Toast.makeText(mAct,
									mAct.getString(R.string.street_not_file_format_msg),
									Toast.LENGTH_SHORT).show();
						}
					}
				});
		ad = builder.create();
		ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		ad.show();
	}

	/**
	 * Path changes in the chooser are ignored.
	 */
	private OnPathChangedListener _OnPathChanged = new OnPathChangedListener() {

		@Override
		public void onChanged(String filePath) {

		}
	};

	String fName = "";
	String fPath = "";
	private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener() {

		@Override
		public void onSelected(String filePath, String fileName) {
			try {
				fName = fileName;
				// fPath joins the folder and name with no separator added, so it relies on
				// filePath ending in one.
				fPath = filePath + fileName;
			} catch (Exception e) {
			}
		}
	};

	/**
	 * Reads the file as EUC-KR text and appends one row per non-blank line to mDataS; DATA_1
	 * counts only non-blank lines.
	 */
	public void CSVFileRead(String Path) {
		File Origin = new File(Path);
		{
			BufferedReader buf = null;
			try {
				buf = new BufferedReader(new InputStreamReader(
						new FileInputStream(Origin), "euc-kr"));
				String temp = "";
				int i = 0;
				while ((temp = buf.readLine()) != null) {
					BasicVO vo = new BasicVO();
					// Lines that are empty or a single space are skipped without advancing the
					// counter.
					if (temp.equals("") || temp.equals(" ")) {
					} else {
						// split drops trailing empty fields, so "1,2,3,," yields three items and
						// the fourth and fifth reads throw, which sets those columns to "0.0".
						String[] xy = temp.split(",");
						vo.setBOOl_1(false);
						vo.setDATA_1(String.valueOf(i));
						// The first two fields must parse; a failure or a line with one field
						// throws out of this method, because only I/O exceptions are caught below.
						vo.setDATA_2(String.format("%.4f", Double.parseDouble(xy[0])));
						vo.setDATA_3(String.format("%.4f", Double.parseDouble(xy[1])));
						try {
							// Example: the line "100.5,200.25" gives X "100.5000", Y "200.2500",
							// and "0.0" for the three missing columns.
							vo.setDATA_4(String.format("%.4f", Double.parseDouble(xy[2])));
						} catch (Exception e) {
							vo.setDATA_4("0.0");
						}
						try {
							if (xy[3].equals("") || xy[3].equals(" "))
								vo.setDATA_5("0.0");
							else
								vo.setDATA_5(String.format("%.4f", Double.parseDouble(xy[3])));
						} catch (Exception e) {
							vo.setDATA_5("0.0");
						}
						try {
							if (xy[4].equals("") || xy[4].equals(" "))
								vo.setDATA_6("0.0");
							else
								vo.setDATA_6(String.format("%.4f", Double.parseDouble(xy[4])));
						} catch (Exception e) {
							vo.setDATA_6("0.0");
						}
						i++;
						RoadDefinitionFragment.mDataS.add(vo);

					}
				}
				// The reader is closed only when the loop ends normally.
				buf.close();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The empty body overrides Dialog's default, so the back key does not close this dialog.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * List adapter over the BasicVO rows that shows a check box, the row number and five value
	 * columns, and highlights checked rows.
	 */
	private class RoadDefAdapter extends BaseAdapter {
		ArrayList<BasicVO> mItems;
		Context mContext;
		View view;

		public RoadDefAdapter(Context context, ArrayList<BasicVO> oData) {
			mContext = context;
			mItems = oData;
		}

		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public Object getItem(int position) {
			return mItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			view = convertView;
			// A new row view is inflated only when none is recycled; its child views are cached in
			// a ViewHolder stored as the view's tag.
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.road_new_edit_list, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.cbx_IP = (CheckBox) view
						.findViewById(R.id.chk_multiSelect);
				viewHolder.IP = (TextView) view.findViewById(R.id.IP);
				viewHolder.X = (TextView) view.findViewById(R.id.x);
				viewHolder.Y = (TextView) view.findViewById(R.id.y);
				viewHolder.R1 = (TextView) view.findViewById(R.id.R1);
				viewHolder.A1 = (TextView) view.findViewById(R.id.A1);
				viewHolder.A2 = (TextView) view.findViewById(R.id.A2);
				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			// BOOL_1 drives both the check box and the row colour, so checked rows get the blue
			// tint and the others stay transparent.
			viewHolder.cbx_IP.setChecked(mItems.get(position).getBOOL_1());

			if (mItems.get(position).getBOOL_1()) {
				view.setBackgroundColor(Color.rgb(149, 187, 216));
			} else {
				view.setBackgroundColor(Color.TRANSPARENT);
			}

			// Row numbers are rewritten to the display position each time a row is drawn, so rows
			// replaced or loaded elsewhere get renumbered.
			mItems.get(position).setDATA_1(String.valueOf(position));
			viewHolder.IP.setText(mItems.get(position).getDATA_1());
			viewHolder.X.setText(mItems.get(position).getDATA_2());
			viewHolder.Y.setText(mItems.get(position).getDATA_3());
			viewHolder.R1.setText(mItems.get(position).getDATA_4());
			viewHolder.A1.setText(mItems.get(position).getDATA_5());
			viewHolder.A2.setText(mItems.get(position).getDATA_6());
			return view;
		}

		private class ViewHolder {
			CheckBox cbx_IP;
			TextView IP;
			TextView X;
			TextView Y;
			TextView R1;
			TextView A1;
			TextView A2;
		}
	}
}
