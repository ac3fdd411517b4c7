package kr.co.belteza.SmartTopoRTK.MapControl;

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
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;
import mapwork.swift.geometry.Point;

/**
 * Map control for road stake-out: finds the nearest road point, sets the
 * start and end points, updates the status labels, and offers a dialog to
 * select layers and toggle their visibility.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener,
		SurveyModule.onSurveyFinishedListener, View.OnTouchListener,
		View.OnLongClickListener {

	View mView = null;

	// LocalParameter
	private StakeOutModule mStakeOutModule;
	private RelativeLayout ll_statusLayout, ll_tmLayout;
	private GeoEventListener mCallBack;
	StakeOutProgressFragment mStakeOutFragment;

	// Stake-out point
	private double startX;
	private double startY;
	private double startZ;

	private double startAzimuth = 0d;


	// End-point plane coordinate X Y
	private double endX;
	private double endY;


	// TargetPoint
	private double convertedLat = 0d;
	private double convertedLon = 0d;
	
	private Point mTargetPoint = new Point();
	
	// Longitudinal Stake Out Set Initialization
	public boolean RoadStakeOutType = false;
	public boolean CheckHC = false;

	//Road stakeout left right
	private double RoadOffset ;
	
	BasicVO BasicVO_AddStationInfo = new BasicVO();
	boolean boolSetAddStation = false;

	public int CountStakeOut = 0;
	public int CheckRL = 0;
	public boolean FinishStake = false;
	public int checkcountAF = 0;
	public int checkcountBE = 0;


	/**
	 * Background task that finds the stake-out point nearest to the converted target position,
	 * then sets the start point, end point and target point and refreshes the status labels.
	 */
	private class SearchNearestPoint extends
			AsyncTask<String, String, String> {

		ProgressDialog pDlg = null;
		ArrayList<BasicVO> tempArr = null;
		double conv_lat = 0d;
		double conv_lon = 0d;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDlg = ProgressDialog.show(getActivity(), "",
					getString(R.string.SEARCH_NEAREST_POINT));

			tempArr = new ArrayList<BasicVO>();
			// The coordinates are copied on the UI thread before the background step, so later
			// changes to convertedLat and convertedLon do not affect a search already running.
			conv_lat = convertedLat;
			conv_lon = convertedLon;
		}

		@Override
		protected String doInBackground(String... code) {
			ArrayList<BasicVO> tempPntArr;

			// If Longitudinal Point is Inserted
			if (!BasicVO_AddStationInfo.getDATA_1().equals("")) {
				// If lateral stake out, set the station in the center.
				if (RoadStakeOutType == false) {
					// The list is cloned so that adding the extra station does not change the
					// module's own list. The clone is shallow, so the DATA_7 and DATA_8 values
					// written below are set on the module's own point objects.
					tempPntArr = (ArrayList<BasicVO>) mStakeOutModule
							.getPointArrayList().clone();
					tempPntArr.add(BasicVO_AddStationInfo);
				}
				// Longitudinal stake out, set by Index of Station
				else {
					tempPntArr = (ArrayList<BasicVO>) mStakeOutModule
							.getPointArrayList().clone();
				}
			} else {
				tempPntArr = (ArrayList<BasicVO>) mStakeOutModule
						.getPointArrayList().clone();
			}

			BasicVO tempVO = null;
			Iterator<BasicVO> iter = tempPntArr.iterator();
			double dbDist = 0d;

			// DistanceCalculation
			while (iter.hasNext()) {
				tempVO = iter.next();

				// Plain planar distance, with DATA_3 compared against the latitude and DATA_2
				// against the longitude. For example, offsets of 3 and 4 give a distance of 5.
				dbDist = Math
						.sqrt(((Double.parseDouble(tempVO.getDATA_3()) - conv_lat) * (Double
								.parseDouble(tempVO.getDATA_3()) - conv_lat))
								+ ((Double.parseDouble(tempVO.getDATA_2()) - conv_lon) * (Double
										.parseDouble(tempVO.getDATA_2()) - conv_lon)));

				// The distance is stored as text so the comparator can sort on it.
				tempVO.setDATA_7(dbDist + "");

				// DATA_8 holds the point's index in the module list. The added station is not in
				// that list, so its index comes out as -1.
				tempVO.setDATA_8(mStakeOutModule.getPointArrayList()
						.indexOf(tempVO) + "");
				tempArr.add(tempVO);
			}

			// After an ascending sort, element 0 is the nearest point. Equal distances keep their
			// order, because Collections.sort is stable.
			Collections.sort(tempArr, new CompareByDistance());

			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			int arrCount;
			// 1 when the nearest point is the added station, 0 otherwise. This decides which
			// point's name goes to the target.
			int checkboolAdjstation = 0;

			// If the nearest point is the added station, target it
			if (tempArr.get(0).getDATA_1()
					.equals(BasicVO_AddStationInfo.getDATA_1()))
			{
				if(RoadStakeOutType)
				{
					arrCount = Integer.parseInt(tempArr.get(0).getDATA_8());
					mStakeOutModule.setPosition(Integer.parseInt(tempArr
							.get(0).getDATA_8()));
				}
				else
				{
					// For a lateral stake-out the added station has no list index of its own, so
					// its DATA_5 value is used as the position.
					arrCount = Integer.parseInt(tempArr.get(0).getDATA_5());
					mStakeOutModule.setPosition(arrCount);
				}
				checkboolAdjstation = 1;
			} else {
				arrCount = Integer.parseInt(tempArr.get(0).getDATA_8());
				mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0)
						.getDATA_8()));
				checkboolAdjstation = 0;
			}

			Point pointtemp = new Point();

			// Last point: the end point is taken from the preceding points
			if (arrCount == (mStakeOutModule.getPointArrayList().size() -1 )) {
				startX = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount).getDATA_3());
				startY = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount).getDATA_2());
				startZ = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount).getDATA_4());
				startAzimuth = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount).getDATA_6());

				endX = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount - 1).getDATA_3());
				// X-Coordinate Value fromDetail Setting
				endY = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount - 1).getDATA_2());
				// Y-coordinate value from Details Setting

				if (startX == endX && startY == endY) {
					// Starts at 2 because the previous point, at offset 1, was already tried. The
					// search keeps stepping backward until it finds a point whose coordinates
					// differ from the start, which avoids a zero-length direction.
					int temp_endPoint=2;
					while(true)
					{
						if(!(startX == endX && startY == endY))
					    break;
						endX = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount - temp_endPoint)
										.getDATA_3());
						// X-Coordinate Value fromDetail Setting
						endY = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount - temp_endPoint)
										.getDATA_2());
						// Y-coordinate value from Details Setting
						temp_endPoint++;
					}

				}

			} else {
				// In case of Lateral stake out, set start station.
				if(checkboolAdjstation != 0)
				{
					if (RoadStakeOutType == false) {
						startX = Double
								.parseDouble(BasicVO_AddStationInfo
										.getDATA_3()); // X-coordinate value
														// from Details
						startY = Double
								.parseDouble(BasicVO_AddStationInfo
										.getDATA_2()); // Y-coordinate
														// value from Details
														// Setting
						startZ = Double
								.parseDouble(BasicVO_AddStationInfo
										.getDATA_4()); // Z-Value of Examination
														// Point from CAD text
														// details
						startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6()); // Azimuth value of CAD work path 
						// Records that the start point came from the added station, both here and
						// in the callback.
						boolSetAddStation = true;
						mCallBack.SetCheckAddStation(true);
					} else {
						startX = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount).getDATA_3()); // X-coordinate value
																// from Details
						startY = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount).getDATA_2()); // Y-coordinate
																// value from
																// Details
																// Setting
						startZ = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount).getDATA_4()); // Z-value of Examination
																// Point from CAD
																// text details
						startAzimuth = Double
								.parseDouble(mStakeOutModule
										.getPointArrayList()
										.get(arrCount).getDATA_6()); // Azimuth
																// value of CAD
																// work path 
					}

				}else
				{
					startX = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount).getDATA_3()); // X-coordinate value
															// from Details
					startY = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount).getDATA_2()); // Y-coordinate
															// value from
															// Details
															// Setting
					startZ = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount).getDATA_4()); // Z-value of Examination
															// Point from CAD
															// text details
					startAzimuth = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount).getDATA_6()); // Azimuth
															// value of CAD
															// work path 
					boolSetAddStation = false;
					mCallBack.SetCheckAddStation(false);
				
				}

				// For any point other than the last, the end point is the next point in the list.
				endX = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount + 1).getDATA_3()); // X-coordinate value
																		// from Details
				endY = Double.parseDouble(mStakeOutModule
						.getPointArrayList().get(arrCount + 1).getDATA_2()); // Y-coordinate value
																		// from Details
				
				if (startX == endX && startY == endY) {
					// Same idea as the backward search, but it steps forward past points that
					// coincide with the start.
					int temp_endPoint=2;
					while(true)
					{
						if(!(startX == endX && startY == endY))
					    break;
					endX = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount + temp_endPoint)
									.getDATA_3());
					// X-Coordinate Value fromDetail Setting
					endY = Double
							.parseDouble(mStakeOutModule
									.getPointArrayList()
									.get(arrCount + temp_endPoint)
									.getDATA_2());
					temp_endPoint++;
					}
				}


			}

			Point2d fromPoint2d = new Point2d();
			fromPoint2d.setX(startX); // X-coordinate value from Details
			fromPoint2d.setY(startY); // Y-coordinate value from Details
			fromPoint2d.setZ(startZ); // Z-value from CAD text details

			Point2d toPoint2d = new Point2d();
			toPoint2d.setX(endX); // X-coordinate value from Details
			toPoint2d.setY(endY); // Y-coordinate value from Details

			// pointtemp is a new Point, and these values are overwritten straight away by the
			// offset result below.
			mTargetPoint.SetX(pointtemp.GetX());
			mTargetPoint.SetY(pointtemp.GetY());
			mTargetPoint.SetZ(pointtemp.GetZ());
			Point2d left2dpoint;
			// The target is the start point shifted by RoadOffset along a direction taken from
			// startAzimuth.
			left2dpoint = GetRoadOffsetAzimuth(fromPoint2d,
					startAzimuth, RoadOffset);
			
			mTargetPoint.SetX(left2dpoint.getX());
			mTargetPoint.SetY(left2dpoint.getY());
			mTargetPoint.SetZ(left2dpoint.getZ());

			// TargetPointSetting
			if(checkboolAdjstation !=0)
				mStakeOutFragment
					.SetTargetPoint(mTargetPoint,BasicVO_AddStationInfo.getDATA_1()
							);

			else
			mStakeOutFragment
					.SetTargetPoint(mTargetPoint,mStakeOutModule.getSelectedVO().getDATA_1()
							);

			((TextView) ll_statusLayout.findViewById(R.id.txt_TMP1))
					.setText(getString(R.string.NOW_STATION));
			((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2))
					.setText(getString(R.string.road_station_title)
							+ mStakeOutModule.getSelectedVO().getDATA_1()
							+ "m");

			String tempTmX = getString(R.string.road_destination_location_title);
			String tempTmY = " Stn:"
					+ mStakeOutModule.getSelectedVO().getDATA_1() + "m";
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
					.setText(tempTmX);
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
					.setText(tempTmY);
			
			// The offset is shown to three decimals, for example 1.5 becomes "1.500m".
			String tempTmZ = FunctionClass.getdoublePoint_0_3f(RoadOffset) + "m";
			
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
					.setText(tempTmZ);

			// The stake-out counters are reset for the new start point. CountStakeOut is then set
			// to the current position.
			CountStakeOut=0;
			CheckRL=0;
			FinishStake=false;
			CountStakeOut = mStakeOutModule.getPosition();
			checkcountAF =0;
			checkcountBE =0;
			//road stakeout
			if(RoadStakeOutType==true)
			{

				// For a longitudinal stake-out, an even position sets CheckHC and an odd one
				// clears it, before the right and left offset is applied.
				if (mStakeOutModule.getPosition() % 2 == 0) {
					CheckHC = true;
				} else {
					CheckHC = false;
				}

				SetRightLeftStakeOutOffsetRoadAfter();

			}

			// The progress dialog is closed only after all the fields and labels have been
			// updated.
			pDlg.dismiss();
			pDlg = null;
		}

		/**
		 * Orders points by the distance stored in DATA_7, nearest first. Equal distances compare
		 * as 0.
		 */
		private class CompareByDistance implements Comparator<BasicVO> {
			@Override
			public int compare(BasicVO arg0, BasicVO arg1) {
				if (Double.parseDouble(arg0.getDATA_7()) < Double
						.parseDouble(arg1.getDATA_7()))
					return -1;
				if (Double.parseDouble(arg0.getDATA_7()) > Double
						.parseDouble(arg1.getDATA_7()))
					return 1;
				return 0;
			}
		}
	}


	/**
	 * Dialog that lists the map layers, lets the user toggle each layer's visibility, and selects
	 * a layer when its row is tapped.
	 */
	private class LayerShowDialog extends Dialog {
		public LayerShowDialog(Context context) {
			super(context);
			mContext = context;

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.layer_popup);

			// Layers are added in reverse index order, so the highest-index layer is shown first.
			// Every entry starts out marked visible.
			for (int i = MainActivity.map.GetLayerCount()-1; i  > -1; i--) {
				LayerVisibleClass temp = new LayerVisibleClass(true,MainActivity.map.GetLayer(i).GetName());
				mLayerArrayList.add(temp);
			}

			// Touching outside the dialog closes it.
			setCanceledOnTouchOutside(true);

			InitView();
		}

		ListView lv_layers;
		LayerAdapter mlayerAdapter;
		ArrayList<LayerVisibleClass> mLayerArrayList = new ArrayList<LayerVisibleClass>();
		Context mContext;



		private void InitView() {
			lv_layers = (ListView) findViewById(R.id.lv_layers);

			mlayerAdapter = new LayerAdapter(mContext,mLayerArrayList);
			lv_layers.setAdapter(mlayerAdapter);

			lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Converts the row back to the layer index. With 4 layers, row 0 maps to layer
					// 3 and row 3 maps to layer 0.
					setSelectedLayer(MainActivity.map.GetLayer(mLayerArrayList.size()-1-position));
					// The dialog closes as soon as a layer is chosen.
					dismiss();
				}
			});
		}


		private class LayerAdapter extends BaseAdapter {

			ArrayList<LayerVisibleClass> mItems;

			public LayerAdapter(Context context,ArrayList<LayerVisibleClass> items) {
				mItems = items;
			}

			private class ViewHolder {
				CheckBox chk_visible;
				TextView txt_LayerName;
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
			public View getView(final int position, View convertView, ViewGroup parent) {

				ViewHolder holder = null;
				// Each row view is inflated once, and a ViewHolder is stored in its tag so
				// recycled rows skip the findViewById calls.
				if (convertView == null) {
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.layer_popup_detail, parent, false);

					holder = new ViewHolder();

					holder.chk_visible = (CheckBox) convertView.findViewById(R.id.chk_visible);
					holder.txt_LayerName = (TextView) convertView.findViewById(R.id.txt_LayerName);

					// The checkbox is not focusable, so a tap on the row itself still reaches the
					// list's item click listener.
					holder.chk_visible.setFocusable(false);
					holder.chk_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							mItems.get(position).setIsVisible(isChecked);
							notifyDataSetChanged();
							String tempName = mItems.get(position).getLayerName();

							// The map layer is found by its name, not by its row position, because
							// the rows are in reverse order.
							int mLayerIndex = MainActivity.map.GetLayerIndex(tempName);
							MainActivity.map.GetLayer(mLayerIndex).SetVisible(isChecked);
						}
					});

					convertView.setTag(holder);

				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				holder.chk_visible.setChecked(mItems.get(position).getIsVisible());
				holder.txt_LayerName.setText(mItems.get(position).getLayerName());
				holder.chk_visible
						.setChecked(((ListView) parent).isItemChecked(position));
				
				if (holder.chk_visible.isChecked()) { 
					RoadMapControl.this.mView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
				} 
				else  
				{
					RoadMapControl.this.mView.setBackgroundColor(0);
				}
				return convertView;

			}
		}

		/**
		 * Holds a layer's name and the visibility state shown in the dialog.
		 */
		private class LayerVisibleClass {
			private boolean isVisible = false;
			private String LayerName = "";

			public LayerVisibleClass(boolean isFlag, String LayerName) {
				this.isVisible = isFlag;
				this.LayerName = LayerName;
			}

			public boolean getIsVisible() {
				return isVisible;
			}

			public void setIsVisible(boolean isFlag) {
				this.isVisible = isFlag;
			}

			public String getLayerName() {
				return LayerName;
			}
		}
	}
}
