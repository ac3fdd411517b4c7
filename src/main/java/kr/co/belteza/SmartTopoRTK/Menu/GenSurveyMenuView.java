/*
 * A fragment with a menu of five image buttons, all handled by one click listener. Survey,
 * stakeout and calculation open their screens through MainActivity.ReplaceFragment only while a
 * job is open. If no job is open, a short toast asks for one first. The job button opens a custom
 * dialog, and the back button hands off to the activity's own back handling. The survey screen
 * that opens depends on Constants.isTotalStation.
 */
package kr.co.belteza.SmartTopoRTK.Menu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.SetCalculationView;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutManager;

public class GenSurveyMenuView extends Fragment implements View.OnClickListener
{
	public static final String TAG = "GENSURVEYMENU";

	View mView;
	Context mCtx;

	private ImageButton btn_Survey;
	private ImageButton btn_Job;
	private ImageButton btn_StakeOut;
	private ImageButton btn_Calc;
	
	private ImageButton btn_BackMain;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// mView must be set before InitView, because every button lookup goes through it. mCtx is
		// the host activity and is used later to build the job dialog.
		mView = inflater.inflate(R.layout.gen_survey_menu_view, container, false);
		
		mCtx = getActivity();
		
		InitView();
		
		return mView;
	}

	private void InitView()
	{
		btn_Survey = (ImageButton) mView.findViewById(R.id.btn_Survey);
		btn_Survey.setOnClickListener(this);
		
		btn_Job = (ImageButton) mView.findViewById(R.id.btn_Job);
		btn_Job.setOnClickListener(this);
		
		btn_StakeOut = (ImageButton) mView.findViewById(R.id.btn_Stakeout);
		btn_StakeOut.setOnClickListener(this);
		
		btn_Calc = (ImageButton) mView.findViewById(R.id.btn_Calc);
		btn_Calc.setOnClickListener(this);
		
		btn_BackMain = (ImageButton) mView.findViewById(R.id.btn_BackMain);
		btn_BackMain.setOnClickListener(this);
	}
	
	/**
	 * Returns true for any index other than -1 from the shared map, so a "RefMP_point" layer at
	 * index 0 still counts as present.
	 */
	public boolean CheckMPBPLayer()
	{
		int nLayer = 0;
		
		nLayer = MainActivity.map.GetLayerIndex("RefMP_point");
		
		if( nLayer != -1)
			return true;
		else
			return false;
	}                   
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_BackMain:
			getActivity().onBackPressed();
			break;
			
		case R.id.btn_Calc:
			
			// A job counts as open only when the opened path is not exactly the empty string. The
			// stakeout and survey cases repeat the same test.
			if(  "".equals( Constants.CurrentSettings.getOpenedJobGmfPath() ) )
			{
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
			}else
			{
				MainActivity.ReplaceFragment(new SetCalculationView(), true, "CALCULATION", R.drawable.icon_calc, R.string.CALCUL);
			}
			break;
			
		case R.id.btn_Job:
			// The fragment's TAG is passed into the dialog along with the title string.
			CustomDialog customDialog = new CustomDialog(mCtx, R.style.cust_dialog, 10, getString(R.string.JOBS_MANAGEMENT_TITLE), TAG);
			customDialog.show();
			break;
			
		case R.id.btn_Stakeout:
			
			if(  "".equals( Constants.CurrentSettings.getOpenedJobGmfPath() ) )
			{
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
			}else
			{
				MainActivity.ReplaceFragment(StakeOutManager.newInstance(false, true), true, "STAKEOUTMANAGER", 0, R.string.StakeOut);
			}
			break;
			
		case R.id.btn_Survey:
			
			if(  "".equals( Constants.CurrentSettings.getOpenedJobGmfPath() ) )
			{
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
			}else
			{
				// The same open-job check has passed here, and the flag only chooses which map
				// control opens. Each control gets its own back-stack tag.
				if( Constants.isTotalStation )
				{
					
					MainActivity.ReplaceFragment(TotalStationMapControl.newInstance( 1, null ), true, "TOTALSTATIONSURVEY", 0, R.string.Survey);
				}else
				{
					MainActivity.ReplaceFragment(SurveyStakeOutMapControl.newInstance( 1, null ), true, "DEFAULTMAPCONTROL", 0, R.string.Survey);
				}
				
			}
			break;
		}
	}

	/**
	 * A popup whose content is the job config layout, inflated without a parent view.
	 */
	private class JobConfigPopupWindow extends PopupWindow
	{
		View mView;
		
		public JobConfigPopupWindow(Context ctx)
		{
			LayoutInflater mInflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mView = mInflater.inflate(R.layout.job_config_view, null);
			
			this.setContentView(mView);
			
		}
		
	}
}
