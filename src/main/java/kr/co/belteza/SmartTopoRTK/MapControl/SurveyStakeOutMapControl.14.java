package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;
import mapwork.swift.geometry.Point;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

	View mView = null;
	
	public static String ShardPreference_CODEGROUP = "codegroup";
	public static String ShardPreference_GROUP ="group";

	private StakeOutModule mStakeOutModule;
	
	private Activity mActivity;
	
	private Button btn_code_survey_group;
	   
    private double convertedLat = 0.0, convertedLon = 0.0;
	private class SearchNearestPoint extends AsyncTask<String, String, String>{
		ProgressDialog pDlg = null;
		
		ArrayList<BasicVO> tempArr = null;
		
		double conv_lat=0.0, conv_lon=0.0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.SEARCH_NEAREST_POINT));
            tempArr = new ArrayList<BasicVO>();
            
            // The reference coordinates are copied on the UI thread before the work starts, so the
            // background loop uses one fixed position even if convertedLat or convertedLon changes
            // meanwhile.
            conv_lat = convertedLat;
            conv_lon = convertedLon;
            
		}

		@Override
		protected String doInBackground(String... params) {
			
			// This runs off the UI thread and parses DATA_2 and DATA_3 of every point. A
			// non-numeric value throws, which ends the task before onPostExecute, so the progress
			// dialog stays open.
			for(BasicVO item : mStakeOutModule.getPointArrayList())
			{
				double StationDist;
				// Both branches compute the same plane distance, sqrt(dLon² + dLat²), only summed
				// in a different order. For example, a point at (DATA_3=103, DATA_2=204) with the
				// reference at (100, 200) gives sqrt(16 + 9) = 5.
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					StationDist = Math.sqrt((Double.parseDouble(item.getDATA_2()) - conv_lon) * (Double.parseDouble(item.getDATA_2()) - conv_lon) + (Double.parseDouble(item.getDATA_3()) - conv_lat) * (Double.parseDouble(item.getDATA_3()) - conv_lat));
				else	
					StationDist = Math.sqrt((Double.parseDouble(item.getDATA_3()) - conv_lat) * (Double.parseDouble(item.getDATA_3()) - conv_lat) + (Double.parseDouble(item.getDATA_2()) - conv_lon) * (Double.parseDouble(item.getDATA_2()) - conv_lon));
				// The distance is written back onto the module's own BasicVO objects, not onto
				// copies, so DATA_7 and DATA_8 of every stored point change on each search.
				item.setDATA_7(String.valueOf(StationDist));
				// indexOf returns the first element equal to item, so if two equal entries exist,
				// both record the first entry's index. The index is kept as a string so it
				// survives the sort and still leads back to the original list.
				item.setDATA_8(String.valueOf(mStakeOutModule.getPointArrayList().indexOf(item)));
	            tempArr.add(item);
			}

            // Sorting the copy leaves the module's list order unchanged, so setPosition still
            // receives an index into the unsorted list.
            Collections.sort(tempArr,new CompareByDistance());
            
			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
            // tempArr is sorted by ascending DATA_7, so index 0 is the nearest point and its
            // DATA_8 is its position in the module list. An empty point list makes get(0) throw
            // here, because doInBackground adds nothing.
            mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
            Constants.Last_Point = Integer.parseInt(tempArr.get(0).getDATA_8());
            
            Point cTargetPoint = new Point();
            // X takes DATA_3 and Y takes DATA_2, the same pairing used against conv_lat and
            // conv_lon in the distance loop.
            cTargetPoint.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()) );
            cTargetPoint.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
            cTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
            
            mTargetPoint = cTargetPoint;
            
            mStakeOutFragment.SetTargetPoint(cTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            
            // st,1,+ point name ck 
            Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_"+getString(R.string.StakeOut)+"1" ;
			// The suffix is advanced until the name is unused, so the stakeout point never reuses
			// an existing point name. The loop only ends once getNextPointName yields a free name.
			while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);   
			           
            // The dialog is dismissed last, so it stays visible until the target point and its
            // name are set.
            pDlg.dismiss();
            pDlg = null;
		}
		
		private class CompareByDistance implements Comparator<BasicVO>{
			@Override
			public int compare(BasicVO obj1, BasicVO obj2) {
				// DATA_7 is parsed again on every comparison. The result is equivalent to
				// Double.compare, except for NaN values, which compare as equal to everything.
				if(Double.parseDouble(obj1.getDATA_7()) < Double.parseDouble(obj2.getDATA_7())){
					return -1;
				}else if(Double.parseDouble(obj1.getDATA_7()) > Double.parseDouble(obj2.getDATA_7())){
					return 1;
				}else{
					return 0;
				}
			}
		}
	}

	private Point mTargetPoint = new Point();
	StakeOutProgressFragment mStakeOutFragment;

	public ArrayList<String> mGroupList = new ArrayList<String>();
	
	CustomShardPreference cspf = null;
	
	private AutoCompleteTextView auto_edt_CodeName;
	
	class CodesetDialog extends Dialog implements android.view.View.OnClickListener{

		Context       mContext;
		CustomButton btn_codeOK, btn_codeCancel;
		ClearEditText edt_code;
		ImageButton btn_close;

		int Types = 0;
		String codenamenow;

		private View mView = null;
		
		public CodesetDialog(Context mContext, String codename) {
			super(mContext);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setContentView(R.layout.input_new_code);
			codenamenow = codename;
			// A blank or single-space name opens the dialog in add mode (Types 0). Any other name
			// opens it in rename mode (Types 1), which replaces codenamenow.
			if(codenamenow != null && !codenamenow.equals("") && !codenamenow.equals(" "))
				Types = 1;
			else 
				Types = 0;
			InitView();
		}
		private void InitView()
		{
			btn_codeOK = (CustomButton) findViewById(R.id.btn_codeOK);
			btn_codeCancel = (CustomButton) findViewById(R.id.btn_codeCancel);
			edt_code = (ClearEditText) findViewById(R.id.edt_code);
			
			edt_code.setText(codenamenow);
			
			btn_codeOK.setOnClickListener(this);
			btn_codeCancel.setOnClickListener(this);
			btn_close = (ImageButton) findViewById(R.id.btn_close);
			btn_close.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_codeOK:
				String Temp;
				ArrayList<String> arr = new ArrayList<String>();
				Temp = edt_code.getText().toString().trim();
				
				// The member list is read from the group shown on the button, so adding or
				// renaming a code applies to the group currently selected.
				arr = FunctionClass.getCodeGroupMember(btn_code_survey_group.getText().toString());
				
				if(Temp.contains("."))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_point_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				
				if(Temp.contains(","))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				
				// These reserved names are rejected only in these two exact spellings. Other
				// casings pass this check.
				if(Temp.equals("RefMP") || Temp.equals("RefBP"))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;		
				}
				if(Temp.equals("refmp") || Temp.equals("refbp"))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;		
				}
				
				if(Temp.contains(getString(R.string.STAKEOUT_POINT)))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;		
				}
				
				// This runs after trim(), so it only catches input that is empty once spaces are
				// removed.
				if(Temp.replace(" ", "").equals(""))
				{
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;		
				}
				
				boolean isFind = false;

				if(Types == 0)
				{
					for(int i=0;i<arr.size();i++)
					{
						if(arr.get(i).toString().equals(Temp))
						{
							isFind = true;
							break;
						}
					}
					// A duplicate keeps the dialog open so the name can be edited, because break
					// skips SetCodeButton and dismiss.
					if(isFind)
					{
						Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_codename), Toast.LENGTH_SHORT).show();
						break;
					}
					else
					{
						FunctionClass.AddCodeMember(btn_code_survey_group.getText().toString(), Temp);
					}
				}
				else
				{
					for(int i=0;i<arr.size();i++)
					{
						if(arr.get(i).toString().equals(Temp))
						{
							isFind = true;
							break;
						}
					}
					// In rename mode, keeping the same name also counts as a duplicate, because
					// codenamenow is itself a member of the list.
					if(isFind)
					{
						Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_codename), Toast.LENGTH_SHORT).show();
						break;
					}
					else
					{
						FunctionClass.FixCodeMember(btn_code_survey_group.getText().toString(),codenamenow, Temp);
					}
				}
				
				String tmpstr =  btn_code_survey_group.getText().toString();
				SetCodeButton(tmpstr);
				dismiss();
				break;
			case R.id.btn_codeCancel:
				dismiss();
				break;
			default:
				dismiss();
				break;
			}
		}
	}
	private class LayerShowDialog extends Dialog{

		Context    mContext;
		ListView  lv_layers;
		
		LayerAdapter mlayerAdapter;
		ArrayList<LayerVisibleClass> mLayerArrayList = new ArrayList<LayerVisibleClass>();
		private class LayerVisibleClass
		{
			private boolean   isVisible   = false;
			private String   LayerName  = "";
			public LayerVisibleClass(boolean isVisible, String layerName)
			{
				this.isVisible = isVisible;
				this.LayerName = layerName;
			}
			public boolean getIsVisible(){return isVisible;}
			public void setIsVisible(boolean isVisible){this.isVisible = isVisible;}
			
			public String getLayerName(){return LayerName;}
		}
		
		public LayerShowDialog(Context mContext) {
			super(mContext);
			this.mContext = mContext;
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			setContentView(R.layout.layer_popup);
			
			// Layers are added from the highest index down, so list row p corresponds to map layer
			// count-1-p.
			for(int i = MainActivity.map.GetLayerCount() -1 ; i > -1 ; i--)
			{
				LayerVisibleClass lvc = new LayerVisibleClass(true, MainActivity.map.GetLayer(i).GetName());
				mLayerArrayList.add(lvc);
			}
			
			setCanceledOnTouchOutside(true);
			
			InitView();
		}
		private class LayerAdapter extends BaseAdapter
		{
			ArrayList<LayerVisibleClass> mItems;
			public LayerAdapter(Context mContext, ArrayList<LayerVisibleClass> mItems)
			{
				this.mItems = mItems;
			}
			
			@Override
			public int getCount() {return mItems.size();}
			@Override
			public Object getItem(int position) {return mItems.get(position);}
			@Override
			public long getItemId(int position) {return position;}
			
			private class ViewHolder{
				CheckBox chk_visible;
				TextView txt_LayerName;
			}
			@Override
			public View getView(final int position, View convertView,final ViewGroup parent) {
				ViewHolder holder;
				if(convertView == null){
					LayoutInflater inflater = LayoutInflater.from(mContext);
					convertView = inflater.inflate(R.layout.layer_popup_detail, parent, false);
					holder                      = new ViewHolder();
					holder.chk_visible            = (CheckBox)convertView.findViewById(R.id.chk_visible);
					holder.txt_LayerName        = (TextView)convertView.findViewById(R.id.txt_LayerName);
					
					// 레이어 보여줄것임, 선택이아니기때문에 포커스 없애야함.
					holder.chk_visible.setFocusable(false);
					holder.chk_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							// This listener is attached only when the row view is first inflated,
							// so it keeps the position from that first inflation even when the
							// view is later recycled for another row.
							mItems.get(position).setIsVisible(isChecked);
							notifyDataSetChanged();
							
							String ChangedLayerName = mItems.get(position).getLayerName();
					    	int Value = MainActivity.map.GetLayerIndex(ChangedLayerName);
					    	MainActivity.map.GetLayer(Value).SetVisible(isChecked);
						}
					});
					
					convertView.setTag(holder);
				}else{
					holder = (ViewHolder)convertView.getTag();
				}
				holder.chk_visible.setChecked(mItems.get(position).getIsVisible());
				holder.txt_LayerName.setText(mItems.get(position).getLayerName());
				
				// This overrides the checked state set just above with the ListView's own
				// item-checked state, and the setChecked call can fire the listener.
				holder.chk_visible.setChecked(((ListView)parent).isItemChecked(position));
				
				// mView here is the fragment's field, not the row view, so the highlight is
				// applied to the fragment's view.
				if(holder.chk_visible.isChecked())
					mView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
				else
					mView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                 
				
				return convertView;
			}
		}
		private void InitView()
		{
			lv_layers = (ListView)findViewById(R.id.lv_layers);
			mlayerAdapter = new LayerAdapter(mContext, mLayerArrayList);
			lv_layers.setAdapter(mlayerAdapter);

			lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// the list shows layers in reverse order
					setSelectedLayer(MainActivity.map.GetLayer(mLayerArrayList.size() -1 - position));
					dismiss();
				}
			});
		}
	}
	class ConfirmDialog extends Dialog implements View.OnClickListener{
	
		Context       mContext;
		CustomButton btn_rotation_OK, btn_rotation_Cancel;
		ClearEditText edt_name;
		ImageButton btn_close;
		
		private View mView = null;
		
		public ConfirmDialog(Context mContext) {
			super(mContext);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setContentView(R.layout.input_new_group);
			
			InitView();
		}
		private void InitView()
		{
			btn_rotation_OK = (CustomButton) findViewById(R.id.btn_groupOK);
			btn_rotation_Cancel = (CustomButton) findViewById(R.id.btn_groupCancel);
			edt_name = (ClearEditText) findViewById(R.id.edt_name);
			btn_rotation_OK.setOnClickListener(this);
			btn_rotation_Cancel.setOnClickListener(this);
			btn_close = (ImageButton) findViewById(R.id.btn_close);
			btn_close.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.btn_groupOK:
				String FileName;
				boolean isFindFileName = false;
				FileName = edt_name.getText().toString();
				// The group list is reloaded from storage on every OK press, so the duplicate
				// check reflects the current groups.
				mGroupList = FunctionClass.getCodeFIleList();
				for(int i=0;i<mGroupList.size();i++)
				{
					if(mGroupList.get(i).toString().equals(FileName))
					{
						isFindFileName = true;
						break;
					}
				}
				// The empty-name check comes after the duplicate scan, but it still runs before
				// any Toast about duplicates is shown.
				if(FileName==null || FileName.equals("") || FileName.replace(" ", "").equals(""))
				{
					Toast.makeText(mActivity, getString(R.string.code_survey_err_input_groupname)
							, Toast.LENGTH_SHORT).show();
					break;
				}
				if(isFindFileName)
				{
					Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_groupname), Toast.LENGTH_SHORT).show();
					break;
				}
				// The group is created first, then saved as the current group in preferences, and
				// only then shown on the button, so the preference never names a group that does
				// not exist.
				FunctionClass.CreateGroup(FileName);
				cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, FileName);
				btn_code_survey_group.setText(FileName);
				SetCodeButton(FileName);
				dismiss();
				break;
			case R.id.btn_groupCancel:
				dismiss();
				break;
			default:
				dismiss();
				break;
			}
			
		}
	}

	public class ProgressTask extends AsyncTask<String, String, String>{
        ProgressDialog pDlg;
    
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    
        @Override
        protected String doInBackground(String... params) {
    		return null;
        }
    
        @Override
        protected void onPostExecute(String rtnValue) {
            super.onPostExecute(rtnValue);
        }
    }

}
