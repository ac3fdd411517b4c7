/*
 * Builds a modal popup whose layout and buttons are chosen by the constructor's nType code. Button
 * presses become navigation, device commands or saved settings. The constructor inflates the
 * layout, removes the title bar, installs the layout and usually calls a setup method for that
 * type. The setup wires widgets either to this dialog's shared onClick or to one of three yes/no
 * listeners. The context must be a FragmentActivity that also implements GeoEventListener, because
 * results go back through that listener with the TAG string so the host can tell which popup
 * answered. Most actions read or write the global Constants.CurrentSettings, open other screens
 * through MainActivity's static helpers, then dismiss; a failed check shows a toast and returns
 * with the popup still open.
 */
package kr.co.belteza.SmartTopoRTK.Common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Jobs.JobConfigFragment;
import kr.co.belteza.SmartTopoRTK.Jobs.JobOpenFragment;
import kr.co.belteza.SmartTopoRTK.Jobs.JobTransFragment;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.MapControl.SearchMap;
import kr.co.belteza.SmartTopoRTK.MapControl.SearchPoint_Add;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopoRTK.Modules.BlueToothModule;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutManager;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutPointKeyInputDialog;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationConfigListener;
import kr.co.belteza.SmartTopoRTK.TotalStation.TotalStationSettingDialog;
import kr.co.belteza.SmartTopoRTK.TotalStation.Total_KeyInputDialog;

/**
 * Implements the click and checked-change listeners itself, so one onClick and one
 * onCheckedChanged, each switched on view id, serve every layout the constructor can inflate.
 */
public class CustomDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * The host activity cast to GeoEventListener; every host callback in this class goes through
	 * it, so the constructor's cast throws ClassCastException if the activity does not implement
	 * it.
	 */
	GeoEventListener mCallBack;
	Context mCtx;
	onTargetValueSet mTargetValueReceiver;
	/**
	 * The same context cast to FragmentActivity; it is the parent passed to RoadCustomDialog and
	 * the toast context in the target-setting path.
	 */
	FragmentActivity mAct;
	/**
	 * Root of the inflated layout that every findViewById here searches; it stays null when nType
	 * matches no case, and then no setup runs.
	 */
	private View mView = null;
	/**
	 * Caller-supplied label handed back unchanged with each yes/no callback so the host can tell
	 * which popup answered; case 0 also compares it, so it must not be null there.
	 */
	private String TAG;
	
	/**
	 * Result codes handed to the host: SAVE_Y goes with a yes press, SAVE_N with a no press.
	 */
	public static final byte DEFAULT_WARNING_SAVE_Y = 26;
	public static final byte DEFAULT_WARNING_SAVE_N = 27;
	public static final byte DEFAULT_WARNING_CANCEL = 28;
	/**
	 * Values for the constructor's nType; each selects a layout resource and its setup in the
	 * switch. Case 0, the plain warning, has no named constant.
	 */
	public static final byte CHANGE_VALUE = 29;
	public static final byte TOTAL_STYLE = 31;
	public static final byte CALIBRATION_METHOD = 11;
	public static final byte JOB_MANAGEMENT = 10;
	public static final byte HYUNHWANG_SURVEY = 15;
	public static final byte ROAD_NEW_DEFINE = 12;
	public static final byte OFFSET_SAVE_YN = 13;
	public static final byte STAKEOUT_MANAGER = 14;
	public static final byte POINT_MANAGER = 45;
	public static final byte TOTAL_ADD = 46;
	public static final byte TOTAL_CHECK_MESSAGE = 47;
	public static final byte TOTAL_BENCHMARK_MODE = 42;
	public static final byte POINTOFFSET_KEYINPUT = 58;
	public static final byte TOTAL_MACHINEHIGHT = 59;


	public interface onTargetValueSet{
		void setTargetValue(String strTargetValue);
	}

    
    public void setOnTargetValueReceiver(onTargetValueSet receiver)
    {
    	mTargetValueReceiver = receiver;
    }

	/**
	 * In every case requestWindowFeature runs before setContentView, because Android only accepts
	 * window feature requests before content is added.
	 */
	@SuppressWarnings("static-access")
	public CustomDialog(Context context, int flag, int nType, String title, String TAG) {
		super(context);
		this.TAG = TAG;

		mAct = (FragmentActivity)context;
		mCtx = context;
		mCallBack = (GeoEventListener)mAct;

		// Layouts are inflated with a null parent; the dialog window becomes their parent once
		// setContentView installs them.
		final LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		switch (nType) {

		// plain warning dialog
		case 0 :
			mView = li.inflate(R.layout.default_warning_dialog, null);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The transparent window background means only the inflated layout is drawn, without
			// the default dialog frame.
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			setContentView(mView);
			// Only the stake-out manager gets a preset delete-point message, and it is written
			// after setContentView; other tags keep the layout's own text.
			if (TAG.equals("STAKEOUTMANAGER")) {
				setMessage(mCtx.getString(R.string.MSG_POINT_DELETE));
			}
			((TextView)mView.findViewById(R.id.tv_title)).setText(title);
			DefaultWarningInitView();
			// The plain warning is the only named type that closes on an outside touch; every
			// other case sets this to false.
			this.setCanceledOnTouchOutside(true);
			break;
        // Shares the job_config_view layout with JOB_MANAGEMENT, so btn_Exit is cast to
        // ImageButton here too; the cast must match the widget type in the layout.
        case CALIBRATION_METHOD:
        	mView = li.inflate(R.layout.job_config_view, null);
        	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        	this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        	this.setCanceledOnTouchOutside(false);
        	this.setContentView(mView);
        	JobManagementInitView();
        	((TextView)mView.findViewById(R.id.tv_title)).setText(title);
        	((ImageButton)mView.findViewById(R.id.btn_Exit)).setOnClickListener(this);
        	((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
        	break;
		// Job menu: JobManagementInitView wires the five job buttons to onClick. Unlike
		// CALIBRATION_METHOD, this case does not wire btn_close.
		case JOB_MANAGEMENT:
			mView = li.inflate(R.layout.job_config_view, null);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			this.setContentView(mView);
			JobManagementInitView();
			((TextView)mView.findViewById(R.id.tv_title)).setText(title);
			((ImageButton)mView.findViewById(R.id.btn_Exit)).setOnClickListener(this);
			break;
		// Reuses the offset-save layout with a different message and its own yes/no listener; the
		// answer reaches the host through setPreviewSaveYN.
		case HYUNHWANG_SURVEY:
			mView = li.inflate(R.layout.preview_offset_save_dialog, null);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			((TextView)mView.findViewById(R.id.txt_Msg)).setText(R.string.MSG_CURRENT_SURVEY);
			((TextView)mView.findViewById(R.id.tv_title)).setText(title);
			this.setContentView(mView);
			HyunHwangSurveySaveInitView();
			((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
			break;
		// Station setup menu; TotalStyleSetting wires its buttons, which open
		// TotalStationSettingDialog in mode 0 or 1 or start saving data.
		case TOTAL_STYLE:
			this.setCanceledOnTouchOutside(false);
			mView = li.inflate(R.layout.total_style_setting_dlg, null);
			this.setTitle(title);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			this.setContentView(mView);
			TotalStyleSetting();
			break;
		// Road type picker; each of its three buttons opens a RoadCustomDialog with a different
		// type number.
		case ROAD_NEW_DEFINE:
			this.setCanceledOnTouchOutside(false);
			mView = li.inflate(R.layout.road_new_define, null);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			((TextView)mView.findViewById(R.id.tv_title)).setText(title);
			this.setContentView(mView);
			RoadNewDefineInitView();
			((ImageButton)mView.findViewById(R.id.btn_roadnew_exit)).setOnClickListener(this);
			((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
			break;
		// Same layout and flow as HYUNHWANG_SURVEY, but the message asks about saving the offset
		// and presses go through mPreviewPopupClickListener.
		case OFFSET_SAVE_YN:
			mView = li.inflate(R.layout.preview_offset_save_dialog, null);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			((TextView)mView.findViewById(R.id.txt_Msg)).setText(R.string.MSG_SAVE_OFFSET);
			((TextView)mView.findViewById(R.id.tv_title)).setText(title);
			this.setContentView(mView);
			PreviewMapOffsetSaveInitView();
			((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
			break;
		// Adds stake-out points by key input, point list, file, all at once or map. btn_close is a
		// plain Button in this layout, hence the different cast.
		case STAKEOUT_MANAGER:
			mView = li.inflate(R.layout.stakeout_manager_add_view, null);
			this.mCtx = context;
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			this.setContentView(mView);
			StakeoutManagemanagerInitView();
			((ImageButton)mView.findViewById(R.id.btn_Exit)).setOnClickListener(this);
			((Button)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
			break;
		// Point manager add menu offering key input, file or map.
		case POINT_MANAGER:
			mView = li.inflate(R.layout.point_manager_add_view, null);
			this.mCtx = context;
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			this.setContentView(mView);
			PointManagemanagerInitView();
			((ImageButton)mView.findViewById(R.id.btn_pointExit)).setOnClickListener(this);
			((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
			break;
			
		// Point add choices for the total station: key input, or picking from the point manager.
		case TOTAL_ADD:
			this.setCanceledOnTouchOutside(false);
			mView = li.inflate(R.layout.total_setting_add_view, null);
			this.setTitle(title);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			this.setContentView(mView);
			TotalSettingAdd();
			break;
		// Lets the user choose angle-only or angle-and-distance benchmark mode; the choice is
		// stored only on commit.
		case TOTAL_BENCHMARK_MODE:
			this.setCanceledOnTouchOutside(false);
			mView = li.inflate(R.layout.total_benchmarkmode, null);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			this.setContentView(mView);
			((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
			TotalInitBenchMarkView();
			break;
		// Shows a message whose only wired button, btn_ok_check, closes it.
		case TOTAL_CHECK_MESSAGE :
			this.setCanceledOnTouchOutside(false);
			mView = li.inflate(R.layout.totalversioncheck_dlg, null);
			this.setTitle(title);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			this.setContentView(mView);
			TotalVersionCheck();
			break;
		// Offset entry for a point: OK checks the two numbers, Cancel asks the host to refresh the
		// map.
		case POINTOFFSET_KEYINPUT :
			this.setCanceledOnTouchOutside(false);
			mView = li.inflate(R.layout.pointoffset_keyinput_dlg, null);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			this.setContentView(mView);
			setPointOffsetKeyInput();
			break;
		// Instrument height entry, prefilled from the saved machine height.
		case TOTAL_MACHINEHIGHT :
			this.setCanceledOnTouchOutside(false);
			mView = li.inflate(R.layout.total_machinehight_input_dlg, null);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			this.setContentView(mView);
			((TextView)mView.findViewById(R.id.tv_title)).setText(title);
			// Reads the height that this dialog's own OK button saved earlier through
			// setMachineHeight.
			double machinehight = Constants.CurrentSettings.getMachineHeight();
			// A stored 1.52 is shown as "1.52"; zero falls to the else branch and shows "0.0".
			if (machinehight != 0 ) {
				String tempMachine = String.valueOf(machinehight);
				((ClearEditText)mView.findViewById(R.id.edt_totalmachinehight_inputhight)).setText(tempMachine);
			}else {
				((ClearEditText)mView.findViewById(R.id.edt_totalmachinehight_inputhight)).setText("0.0");
			}
			((CustomButton)mView.findViewById(R.id.btn_totalmachinehight_ok)).setOnClickListener(this);
			((CustomButton)mView.findViewById(R.id.btn_totalmachinehight_cancel)).setOnClickListener(this);
			((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
			break;
		// Prism or non-prism target setup; Target_ChangeInitView picks which controls appear from
		// the connected device number.
		case CHANGE_VALUE:
			this.setCanceledOnTouchOutside(false);
			mView = li.inflate(R.layout.tager_setting_info, null);
			this.setTitle(title);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			this.setCanceledOnTouchOutside(false);
			this.setContentView(mView);
			Target_ChangeInitView();
			((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Yes/no for the offset-save popup: records the answer in yn, closes the popup, then reports
	 * to the host with the matching result code and TAG. Close and exit only dismiss, with no
	 * callback.
	 */
	View.OnClickListener mPreviewPopupClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_save_ok:
				// Set before dismiss so that a later yn() call returns this answer.
				yn = true;
				dismiss();
				mCallBack.setPreviewSaveYN(yn, DEFAULT_WARNING_SAVE_Y, TAG);
				break;
			case R.id.btn_save_no:
				yn = false;
				dismiss();
				mCallBack.setPreviewSaveYN(yn, DEFAULT_WARNING_SAVE_N, TAG);
				break;
			case R.id.btn_close:
				dismiss();
				break;
			case R.id.btn_Exit:
				dismiss();
				break;
			default:
				break;
			}
		}
	};
	

    /**
     * Behaves exactly like mPreviewPopupClickListener but is a separate instance used by the
     * current-survey popup; both report through setPreviewSaveYN.
     */
    View.OnClickListener mHyunHwangSurveySaveClickListener = new View.OnClickListener() {
    	public void onClick(View v) {
    		switch (v.getId()) {
			case R.id.btn_save_ok:
				yn = true;
				dismiss();
				mCallBack.setPreviewSaveYN(yn, DEFAULT_WARNING_SAVE_Y, TAG);
				break;
			case R.id.btn_save_no:
				yn = false;
				dismiss();
				mCallBack.setPreviewSaveYN(yn, DEFAULT_WARNING_SAVE_N, TAG);
				break;
			case R.id.btn_close:
				dismiss();
				break;
			case R.id.btn_Exit:
				dismiss();
				break;
			default:
				break;
			}
    	}
    	
    };
    
    /**
     * Yes/no for the plain warning; unlike the save listeners it leaves yn untouched and reports
     * through setDefaultWarningErrorYN.
     */
    View.OnClickListener mDefaultWarningMsgPopup = new View.OnClickListener() {
    	public void onClick(View v) {
    		switch (v.getId()) {
			case R.id.btn_save_ok:
				dismiss();
				mCallBack.setDefaultWarningErrorYN(DEFAULT_WARNING_SAVE_Y, TAG);
				break;
			case R.id.btn_save_no:
				dismiss();
				mCallBack.setDefaultWarningErrorYN(DEFAULT_WARNING_SAVE_N, TAG);
				break;
			case R.id.btn_close:
				dismiss();
				break;
			case R.id.btn_Exit:
				dismiss();
				break;
			default:
				break;
			}
    	}
    	
    };
    
    /**
     * Yes and no go to the warning listener; btn_close goes to the shared onClick, whose btn_close
     * case only dismisses.
     */
    private void DefaultWarningInitView() {
    	((CustomButton)mView.findViewById(R.id.btn_save_ok)).setOnClickListener(mDefaultWarningMsgPopup);
    	((CustomButton)mView.findViewById(R.id.btn_save_no)).setOnClickListener(mDefaultWarningMsgPopup);
    	((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
    }
    
    private void PreviewMapOffsetSaveInitView() {
    	((CustomButton)mView.findViewById(R.id.btn_save_ok)).setOnClickListener(mPreviewPopupClickListener);
    	((CustomButton)mView.findViewById(R.id.btn_save_no)).setOnClickListener(mPreviewPopupClickListener);
    	((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
    }
    
    private void HyunHwangSurveySaveInitView() {
    	((CustomButton)mView.findViewById(R.id.btn_save_ok)).setOnClickListener(mHyunHwangSurveySaveClickListener);
    	((CustomButton)mView.findViewById(R.id.btn_save_no)).setOnClickListener(mHyunHwangSurveySaveClickListener);
    	((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
    }
    
    /**
     * All five job buttons go to the shared onClick, where job info and point manager first
     * require an opened job.
     */
    private void JobManagementInitView() {
    	((ImageButton)mView.findViewById(R.id.btn_job_new)).setOnClickListener(this);
    	((ImageButton)mView.findViewById(R.id.btn_job_open)).setOnClickListener(this);
    	((ImageButton)mView.findViewById(R.id.btn_job_trans)).setOnClickListener(this);
    	((ImageButton)mView.findViewById(R.id.btn_job_info)).setOnClickListener(this);
    	((ImageButton)mView.findViewById(R.id.btn_job_pointmanager)).setOnClickListener(this);
    	
    }
    
    /**
     * The exit button is also registered by the constructor; both registrations point at this
     * dialog.
     */
    private void RoadNewDefineInitView() {
    	((Button)mView.findViewById(R.id.btn_roadnew_general)).setOnClickListener(this);
    	((Button)mView.findViewById(R.id.btn_roadnew_parabolic)).setOnClickListener(this);
    	((Button)mView.findViewById(R.id.btn_roadnew_ovate)).setOnClickListener(this);
    	((ImageButton)mView.findViewById(R.id.btn_roadnew_exit)).setOnClickListener(this);
    }
    
    /**
     * Shapes the target dialog by Constants.TotalDeviceName. Device 5 shows only the target
     * height. Devices other than 1 and 3 offer prism mode with a constant and a height. Devices 1
     * and 3 also offer non-prism mode, preselected from the saved target type: "N" means
     * non-prism, anything else means prism. Every shape fills its fields from CurrentSettings,
     * installs a radio listener that toggles which fields are editable, caps the constant's
     * length, registers a total-station config listener and wires OK and cancel to onClick.
     */
    private void Target_ChangeInitView() {
    	// devices other than 1 and 3 have no non-prism mode
    	if(Constants.TotalDeviceName != 1 && Constants.TotalDeviceName != 3 ) {
	    	((RadioButton)mView.findViewById(R.id.radio_nontarget)).setVisibility(View.GONE);
	    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setVisibility(View.GONE);
	    	((TextView)mView.findViewById(R.id.textview_m_delete)).setVisibility(View.GONE);
	    	// Device 5: the prism radio is checked but hidden, so OK takes the prism path and
	    	// reads only the height; the constant field is hidden and disabled.
	    	if(5 == Constants.TotalDeviceName) {
	    	((RadioButton)mView.findViewById(R.id.radio_target)).setChecked(true);
	    	((TextView)mView.findViewById(R.id.textview_mm)).setVisibility(View.GONE);
	    	((RadioButton)mView.findViewById(R.id.radio_target)).setVisibility(View.GONE);
	    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setEnabled(false);
	    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusable(false);
	    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(false);
	    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setVisibility(View.GONE);
	    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setEnabled(true);
	    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusable(true);
	    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(true);
	    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
	    }else {
	    	((RadioButton)mView.findViewById(R.id.radio_target)).setChecked(true);
	    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setEnabled(true);
	    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusable(true);
	    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(true);
	    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
	    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
	    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
	    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setEnabled(true);
	    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusable(true);
	    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(true);
	    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
	    }
    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
	    ((ClearEditText)mView.findViewById(R.id.edit_Target)).setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
	    ((RadioGroup)mView.findViewById(R.id.rdg_target_set)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only the two radios change field state. Choosing prism also reloads the saved
				// antenna height into the height field, which discards unsaved edits there.
				switch (checkedId) {	
				case R.id.radio_target:
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setEnabled(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusable(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setEnabled(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusable(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
			    	
			    	break;
			    case R.id.radio_nontarget:
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setEnabled(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusable(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusable(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setEnabled(false);
			    	break;	
				}	
			}
		});
    	((ClearEditText)mView.findViewById(R.id.edit_Target)).addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Caps the constant at 4 characters when it holds a minus and at 3 otherwise.
					// The new filter applies to later edits: after typing "-12" the cap is 4, so
					// "-123" fits, while from "123" a minus cannot be inserted because the result
					// would exceed 3.
					if (s.toString().contains("-")) {
						InputFilter[] FilterArray = new InputFilter[1];
						FilterArray[0] = new InputFilter.LengthFilter(4);
						((ClearEditText)mView.findViewById(R.id.edit_Target)).setFilters(FilterArray);
					}else {
						InputFilter[] FilterArray = new InputFilter[1];
						FilterArray[0] = new InputFilter.LengthFilter(3);
						((ClearEditText)mView.findViewById(R.id.edit_Target)).setFilters(FilterArray);
					}

				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
    	// Gives the Bluetooth total-station tool a config listener; two of its four callbacks act
    	// and two are empty.
    	BlueToothModule.getTotalStationTool().setOnTotalStationConfigListener(new TotalStationConfigListener() {
			
			@Override
			public void TotalStationPrismConstants() {
				// Confirms the prism constant with a toast that shows the saved target value,
				// except on device 5, where the constant field is hidden.
				if (Constants.TotalDeviceName != 5 ) {
					Toast.makeText(mCtx, mCtx.getString(R.string.PrismConstantsSetting) + "\n " + mCtx.getString(R.string.Constant) + " " + String.valueOf(Constants.CurrentSettings.getTargetV()), Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void TotalStationConfigTargetReflectionSheet() {}
			
			@Override
			public void TotalStationConfigTargetPrism() {
				// Sends command 301 with the saved target value negated; a saved -30 is sent as
				// 30.
				MainActivity.mBlueToothModule.WriteTotalStationCommand(301, -1 * Constants.CurrentSettings.getTargetV());
			}

			@Override
			public void TotalStationConfigNonTarget() {}	
		});
    	((CustomButton)mView.findViewById(R.id.btn_taget_setting_ok)).setOnClickListener(this);
    	((CustomButton)mView.findViewById(R.id.btn_taget_setting_no)).setOnClickListener(this);
    }else {
    	// Devices 1 and 3: the saved target type picks the radio. "N" selects non-prism with all
    	// three fields read-only; anything else selects prism with the constant and height
    	// editable.
    	if(Constants.CurrentSettings.getTotalTarget().equals("N")) {
        	((RadioButton)mView.findViewById(R.id.radio_nontarget)).setChecked(true);
        	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
        	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
        	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
        	((ClearEditText)mView.findViewById(R.id.edit_Target)).setEnabled(false);
        	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusable(false);
        	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(false);
        	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setEnabled(false);
        	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusable(false);
        	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(false);
        	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
        	
        	
        	
        }else {
        	((RadioButton)mView.findViewById(R.id.radio_target)).setChecked(true);
        	((ClearEditText)mView.findViewById(R.id.edit_Target)).setEnabled(true);
        	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusable(true);
        	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(true);
        	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
        	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
        	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
        	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setEnabled(true);
        	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusable(true);
        	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(true);
        	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
        	
        }
    	((TextView)mView.findViewById(R.id.textview_m_delete)).setVisibility(View.INVISIBLE);
        ((ClearEditText)mView.findViewById(R.id.edit_Target)).setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
        ((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setText(String.valueOf(Constants.CurrentSettings.getNonTargetV()));;
        
        ((RadioGroup)mView.findViewById(R.id.rdg_target_set)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Same toggling as the branch above, except that non-prism also reloads the saved
				// antenna height into the now disabled height field.
				switch (checkedId) {	
				case R.id.radio_target:
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setEnabled(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusable(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setEnabled(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusable(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(true);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
			    	break;
			    case R.id.radio_nontarget:
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setEnabled(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusable(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setEnabled(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusable(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(false);
			    	((ClearEditText)mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
			    	break;	
				}	
			}
		});
        ((ClearEditText)mView.findViewById(R.id.edit_Target)).addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Same length cap as the other branch: 4 characters with a minus, 3 without.
				if (s.toString().contains("-")) {
					InputFilter[] FilterArray = new InputFilter[1];
					FilterArray[0] = new InputFilter.LengthFilter(4);
					((ClearEditText)mView.findViewById(R.id.edit_Target)).setFilters(FilterArray);
				}else {
					InputFilter[] FilterArray = new InputFilter[1];
					FilterArray[0] = new InputFilter.LengthFilter(3);
					((ClearEditText)mView.findViewById(R.id.edit_Target)).setFilters(FilterArray);
				}

			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});  
        // Same config listener as the branch above, installed here for devices 1 and 3.
        BlueToothModule.getTotalStationTool().setOnTotalStationConfigListener(new TotalStationConfigListener() {
			
			@Override
			public void TotalStationPrismConstants() {
				if (Constants.TotalDeviceName != 5 ) {
					Toast.makeText(mCtx, mCtx.getString(R.string.PrismConstantsSetting) + "\n " + mCtx.getString(R.string.Constant) + " " + String.valueOf(Constants.CurrentSettings.getTargetV()), Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void TotalStationConfigTargetReflectionSheet() {}
			
			@Override
			public void TotalStationConfigTargetPrism() {
				MainActivity.mBlueToothModule.WriteTotalStationCommand(301, -1 * Constants.CurrentSettings.getTargetV());
			}

			@Override
			public void TotalStationConfigNonTarget() {}	
		});
        ((CustomButton)mView.findViewById(R.id.btn_taget_setting_ok)).setOnClickListener(this);
        ((CustomButton)mView.findViewById(R.id.btn_taget_setting_no)).setOnClickListener(this);
    }
    	
    }
    /**
     * The station, resection and remember-value buttons and the exit button all go to the shared
     * onClick.
     */
    private void TotalStyleSetting() {
    	((Button)mView.findViewById(R.id.btn_Station)).setOnClickListener(this);
    	((Button)mView.findViewById(R.id.btn_resection)).setOnClickListener(this);
        ((Button)mView.findViewById(R.id.btn_remember_value)).setOnClickListener(this);
    	((ImageButton)mView.findViewById(R.id.btn_totalstyle_exit)).setOnClickListener(this);
    	
    }
    
    /**
     * Wires point fetch, key-input add and exit to the shared onClick.
     */
    private void TotalSettingAdd() {
    	((Button)mView.findViewById(R.id.btn_pointget)).setOnClickListener(this);
    	((Button)mView.findViewById(R.id.btn_totalpointadd)).setOnClickListener(this);
    	((ImageButton)mView.findViewById(R.id.btn_totalpointExit)).setOnClickListener(this);
    
    }
    /**
     * The only button is OK, which dismisses.
     */
    private void TotalVersionCheck() {
    	((CustomButton)mView.findViewById(R.id.btn_ok_check)).setOnClickListener(this);
    }
    /**
     * Wires both radios to onCheckedChanged, which keeps them exclusive. It preselects from
     * TotalStationSettingDialog.boolUseSD: true checks angle-and-distance, false checks angle.
     */
    private void TotalInitBenchMarkView() {
    	((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angle)).setOnCheckedChangeListener(this);
    	((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angleanddistance)).setOnCheckedChangeListener(this);
    	
    	((CustomButton)mView.findViewById(R.id.btn_total_bencharkmode_commit)).setOnClickListener(this);
    	((CustomButton)mView.findViewById(R.id.btn_total_bencharkmode_cancel)).setOnClickListener(this);
    	
    	if(TotalStationSettingDialog.boolUseSD == true)
    	{
    		((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angleanddistance)).setChecked(true);
    	}
    	else
    	{
    		((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angle)).setChecked(true);	
    	}
    }
    
    /**
     * Stake-out add buttons. In onClick, btn_fileadd and btn_alladd cast the fragment registered
     * under tag STAKEOUTMANAGER, so that fragment must be present when they are pressed.
     */
    private void StakeoutManagemanagerInitView() {
    	((Button)mView.findViewById(R.id.btn_add)).setOnClickListener(this);
    	((Button)mView.findViewById(R.id.btn_listadd)).setOnClickListener(this);
    	((Button)mView.findViewById(R.id.btn_fileadd)).setOnClickListener(this);
    	((Button)mView.findViewById(R.id.btn_alladd)).setOnClickListener(this);
    	((Button)mView.findViewById(R.id.btn_mapadd)).setOnClickListener(this);
    }
    
    /**
     * Point add buttons. Key input here opens StakeOutPointKeyInputDialog with its third argument
     * false; the stake-out add passes true.
     */
    private void PointManagemanagerInitView() {
    	((Button)mView.findViewById(R.id.btn_pointadd)).setOnClickListener(this);
    	((Button)mView.findViewById(R.id.btn_pointfileadd)).setOnClickListener(this);
    	((Button)mView.findViewById(R.id.btn_mappointadd)).setOnClickListener(this);
    }
    
	/**
	 * Last yes/no answer from the two save listeners, read through yn(); it is false until a yes
	 * press.
	 */
	boolean yn = false;
	/**
	 * Shared handler for buttons from every layout, switched on view id. Most cases open the next
	 * screen through MainActivity and then dismiss. Cases that return early on a failed check skip
	 * dismiss and leave the popup open.
	 */
	@Override
	public void onClick(View v) {
		// Replaced by a fresh Bundle in the job cases before it is used.
		Bundle args = new Bundle();
		switch (v.getId()) {
		case R.id.btn_add:
			MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1, null, true, 0), "STAKEOUTPOINTKEYINPUTDIALOG");
			dismiss();
			break;
		case R.id.btn_listadd:
			// Opens the point manager with arguments true, false; btn_pointget passes true, true
			// and the job menu passes false, false.
			MainActivity.ShowDialogPopup(PointManager.newInstance(true,false, null), "POINTMANAGER");
			dismiss();
			break;
		// Needs the STAKEOUTMANAGER fragment to be present for the file dialog call.
		case R.id.btn_fileadd :
			((StakeOutManager)MainActivity.findFragmentByTAG("STAKEOUTMANAGER")).OpenFileDialogAndSetup();
			dismiss();
			break;
		case R.id.btn_Station:
			MainActivity.ShowDialogPopup(TotalStationSettingDialog.newInstance(0), "TOTALSTATIONSETTINGDIALOG");
			dismiss();
			break;
		case R.id.btn_resection:
			MainActivity.ShowDialogPopup(TotalStationSettingDialog.newInstance(1), "TOTALSTATIONSETTINGDIALOG");
			dismiss();
			break;
		case R.id.btn_Exit:
			dismiss();
			break;
		case R.id.btn_remember_value:
			// Dismissed first, so the popup is closed whatever the checks below decide. If a
			// RefMP_point layer is on the map nothing else happens. Otherwise saving starts when a
			// machine job name is stored, and a toast reports no recent work when it is empty.
			dismiss();
			if (CheckMachinePoint()) {
				break;
			}
			if (!(Constants.CurrentSettings.GetMechineJob().equals(""))) 
			{
				mCallBack.StartSaveData();
			}
			else {
				Toast.makeText(mCtx, mCtx.getString(R.string.no_recent_work), Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.btn_mapadd:
			MainActivity.ReplaceFragment(new SearchMap(), true, "SEARCHMAP", 0, 0);
			dismiss();
			break;
		case R.id.btn_roadnew_general:
			// General and ovate roads need Constants.CHECK_ENGINE. Without it a toast asks for
			// login and the return keeps the picker open; the parabolic button has no such check.
			if (!Constants.CHECK_ENGINE) {
				Toast.makeText(mCtx, R.string.msg_login_need, Toast.LENGTH_SHORT).show();
				return;
			}
			// The new dialog receives the activity, flag 0, road type 1, 2 or 3 by button, and
			// this dialog's TAG.
			new RoadCustomDialog(mAct, 0, 1, mCtx.getString(R.string.EnterRoadname), TAG).show();
			dismiss();
			break;
		case R.id.btn_roadnew_exit:
			dismiss();
			break;
		case R.id.btn_roadnew_parabolic:
			new RoadCustomDialog(mAct, 0, 2, mCtx.getString(R.string.EnterRoadname), TAG ).show();
			dismiss();
			break;
		case R.id.btn_roadnew_ovate:
			if (!Constants.CHECK_ENGINE) {
				Toast.makeText(mCtx, R.string.msg_login_need, Toast.LENGTH_SHORT).show();
				return;
			}
			new RoadCustomDialog(mAct, 0, 3, mCtx.getString(R.string.EnterRoadname), TAG ).show();
			dismiss();
			break;
		case R.id.btn_totalstyle_exit:
			dismiss();
			break;
		case R.id.btn_totalpointadd:
			MainActivity.ShowDialogPopup(Total_KeyInputDialog.newInstance(0), "TOTALKEYINPUTDLG");
			dismiss();
			break;
		case R.id.btn_pointget:
			MainActivity.ShowDialogPopup(PointManager.newInstance(true,true, null), "POINTMANAGER");
			dismiss();
			break;
		case R.id.btn_totalpointExit:
			dismiss();
			break;
		case R.id.btn_pointExit:
			dismiss();
			break;
		case R.id.btn_pointadd:
			MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1, null, false, 0), "STAKEOUTPOINTKEYINPUTDIALOG");
			dismiss();
			break;
		case R.id.btn_pointfileadd:
			// Leaves file import for the point manager to the host activity.
			mCallBack.setFileAddPointmanager();
			dismiss();
			break;
		case R.id.btn_mappointadd:
			MainActivity.ReplaceFragment(new SearchPoint_Add(), true, "SEARCHPOINT", 0, 0);
			dismiss();
			break;
		case R.id.btn_ok_check:
			dismiss();
			break;
		// The background-map list is stored through saveMainFragmentState before the main fragment
		// is replaced; job info does the same with mode 102 instead of 101.
		case R.id.btn_job_new :
			args = new Bundle();
			args.putStringArrayList("BGMAPLIST", Constants.CurrentSettings.getBgMapList());
			MainActivity.saveMainFragmentState(args);
			MainActivity.ReplaceFragment(JobConfigFragment.newInstance(101), true, "NEWJOBCREATE", 0, R.string.NewJob);
			dismiss();
			break;
		case R.id.btn_job_open:
			MainActivity.ReplaceFragment(JobOpenFragment.newInstance(), true, "OPENJOB", R.drawable.icon_jobopde, R.string.JobOpen);
			dismiss();
			break;
		case R.id.btn_job_trans:
			MainActivity.ReplaceFragment(JobTransFragment.newInstance(), true, "TRANSJOB", R.drawable.icon_jobtr, R.string.JobTrans);
			dismiss();
			break;
		case R.id.btn_job_info:
			// An empty opened-job path means no job is open; the toast asks to open one first and
			// the popup stays.
			if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
				Toast.makeText(mCtx, R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				return;
			}
			args = new Bundle();
			args.putStringArrayList("BGMAPLIST", Constants.CurrentSettings.getBgMapList());
			MainActivity.saveMainFragmentState(args);
			MainActivity.ReplaceFragment(JobConfigFragment.newInstance(102), true, "NEWJOBCREATE", 0, R.string.JobInfo);
			
			dismiss();
			break;
		case R.id.btn_job_pointmanager:
			if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
				Toast.makeText(mCtx, R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				return;
			}
			MainActivity.ShowDialogPopup(PointManager.newInstance(false, false, null), "POINTMANAGER");
			dismiss();
			break;    
		case R.id.btn_taget_setting_no :
			dismiss();
			break;
		case R.id.btn_taget_setting_ok :
			// Prism path. The target type "P" is saved before any input is checked, so an early
			// return below keeps that change. The height is also saved and sent to the host before
			// the constant is checked.
			if (((RadioGroup)mView.findViewById(R.id.rdg_target_set)).getCheckedRadioButtonId() == R.id.radio_target) {
				Constants.CurrentSettings.setTotalTarget("P", false);
				double dTargetHeight;
				try {
					// Double.valueOf rejects empty or non-numeric text such as "1.5m"; the toast
					// explains and the popup stays open.
					dTargetHeight = Double.valueOf(((ClearEditText)mView.findViewById(R.id.edit_targethigh)).getText().toString());
				} catch (Exception e) {
					Toast.makeText(mAct, MainActivity.mainActivity.getString(R.string.Target_h_set_message), Toast.LENGTH_LONG).show();
					return;
				}
				Constants.CurrentSettings.setAntennaHeight(dTargetHeight, true);
				// The host receives the height text as typed, not the parsed number.
				mCallBack.TargetHChange(((ClearEditText)mView.findViewById(R.id.edit_targethigh)).getText().toString());
				if (((ClearEditText)mView.findViewById(R.id.edit_Target)).getText().toString().equals("")) {
					Toast.makeText(mAct, MainActivity.mainActivity.getString(R.string.input_targetdata), Toast.LENGTH_LONG).show();
					return;
				}
				// Text such as "3.5" or a lone "-" shows the hint and keeps the dialog open; device 5
				// skips this since its field is hidden.
				if (Constants.TotalDeviceName != 5) {
					// The constant must be a whole number: "-30" is saved as -30.
					try {
						Constants.CurrentSettings.setTargetV(Integer.parseInt(((ClearEditText)mView.findViewById(R.id.edit_Target)).getText().toString()), true);
					} catch (NumberFormatException e) {
						Toast.makeText(mAct, MainActivity.mainActivity.getString(R.string.input_targetdata), Toast.LENGTH_LONG).show();
						return;
					}
				}
				// Sends command 203 after a prism setup; the non-prism path sends 205.
				MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
			} else {
				// Non-prism path: stores type "N" and the non-prism value parsed as an integer,
				// sends command 205 and reports a target height of "0.0" to the host.
				Constants.CurrentSettings.setTotalTarget("N", false);
				Constants.CurrentSettings.setNonTargetV(Integer.parseInt(((ClearEditText)mView.findViewById(R.id.edit_nontarget)).getText().toString()), true);
				MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
				mCallBack.TargetHChange("0.0");
			}
			// Runs after both paths: refreshes the action bar image and passes the saved target
			// value to the host as a double.
			MainActivity.mCustomActionBar.ChangeImage();
			mCallBack.getTarget(Double.valueOf(Constants.CurrentSettings.getTargetV()));
			// The stake-out command and height are refreshed only while a stake-out is running.
			// Any exception from those callbacks is ignored, so the popup still closes.
			try {
				if (TotalStationMapControl.isStakeOutStart) {
					mCallBack.StakeoutCommendreset();
					mCallBack.TotalStakeoutHeight();
				}
			} catch (Exception e) {
			}
			dismiss();
			break;
		case R.id.btn_total_bencharkmode_commit :
			// Each radio sets the static flag that TotalStationSettingDialog reads; with neither
			// checked, the flag keeps its old value.
			if (((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angle)).isChecked()) TotalStationSettingDialog.boolUseSD = false;
			if (((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angleanddistance)).isChecked()) TotalStationSettingDialog.boolUseSD = true;
			
			// The host then reloads its base point list and relabels its mode button.
			mCallBack.ReflashmBasePointListAndPagelist();
			mCallBack.changeModeButtonText();
			dismiss();
			break; 
		case R.id.btn_total_bencharkmode_cancel :
			dismiss();
			break; 
		case R.id.btn_alladd :

			// Builds a separate confirm popup, and this dialog is dismissed right after showing
			// it, so only the confirm remains. The confirm ignores the back key and closes only
			// through its yes, no or close buttons.
			Dialog dlg = new Dialog(mCtx);
			LayoutInflater li = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v_popup = li.inflate(R.layout.custom_dialog, null);
			TextView txtMsg  = (TextView)v_popup.findViewById(R.id.txt_main);
			txtMsg.setText(R.string.MSG_STAKEOUT_ADD);
			TextView tv_title = (TextView)v_popup.findViewById(R.id.tv_title);
			tv_title.setText(R.string.MSG_STAKEOUT_POINT_ADD);
			
			final CustomButton btnYes = (CustomButton)v_popup.findViewById(R.id.btn_yes);
			final CustomButton btnNo = (CustomButton)v_popup.findViewById(R.id.btn_no);	
			btnYes.setText(R.string.btn_alladd);
			ImageButton ib_Exit = (ImageButton)v_popup.findViewById(R.id.btn_close);
			dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dlg.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			dlg.setContentView(v_popup);
			
			btnNo.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dlg.cancel();
				}
			});		
			// Yes loads every task through the STAKEOUTMANAGER fragment, then closes the confirm.
			btnYes.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					((StakeOutManager)MainActivity.findFragmentByTAG("STAKEOUTMANAGER")).LoadAllTask();
					dlg.dismiss();
				}
			});	
			ib_Exit.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dlg.cancel();
				}
			});	
			dlg.setCancelable(false);
			dlg.show();
			dismiss();
			break;
		case R.id.btn_totalmachinehight_ok :
			
			String strMachineHight = "";
			double dMachineHightbasic = 0;
			// Double.parseDouble trims surrounding spaces, so " 1.5 " is accepted as 1.5. Text it
			// cannot parse, empty text included, shows the value-check toast and keeps the popup
			// open.
			strMachineHight = ((ClearEditText)mView.findViewById(R.id.edt_totalmachinehight_inputhight)).getText().toString();
			
			try {
				dMachineHightbasic = Double.parseDouble(strMachineHight);
			} catch (Exception e) {
				// A duration of 1 equals Toast.LENGTH_LONG.
				Toast.makeText(mCtx, R.string.edt_height_valueCheck, 1).show();
				return;
			}
			if (strMachineHight.equals("") || strMachineHight.replace(" ", "").equals("")) {
				Toast.makeText(mCtx, R.string.edt_height_hint, 1).show();
				return;
			}
				
			if (CheckMPBPLayer())
			{
				// The height goes both to the static field used by the basic menu and to the saved
				// settings.
				Constants.machineHightForBasicMenu = dMachineHightbasic;
				Constants.CurrentSettings.setMachineHeight(dMachineHightbasic, true);
			}
			else {
				Constants.machineHightForBasicMenu = dMachineHightbasic;
				Constants.CurrentSettings.setMachineHeight(dMachineHightbasic, true);
			}
	 		
			// The action bar shows the parsed value, so an input of "1.50" is displayed as "1.5".
			String sheight = String.valueOf(Constants.machineHightForBasicMenu);
			MainActivity.mCustomActionBar.txt_machineHeight.setText(sheight);
			
			dismiss();
			break;
		case R.id.btn_totalmachinehight_cancel :
			dismiss();
			break;
		case R.id.btn_close :
			dismiss();
			break;
		case R.id.btn_pointoffset_OK :
			String tempx = ((EditText)mView.findViewById(R.id.edt_pointoffset_x)).getText().toString();
			String tempy = ((EditText)mView.findViewById(R.id.edt_pointoffset_y)).getText().toString();
			// Both offsets must be non-empty before parsing; a non-numeric value keeps the
			// dialog open.
			if (tempx != null && !tempx.equals("") && tempy != null && !tempy.equals("")) {
				try {
					Double.parseDouble(tempx);
					Double.parseDouble(tempy);
				} catch (NumberFormatException e) {
					return;
				}
			}
			// Reached with empty fields too; the offsets are only checked here and not stored.
			dismiss();
			break;
		case R.id.btn_pointoffset_Cancel :
			// Unlike OK, Cancel asks the host to refresh the map control before closing.
			mCallBack.SetMapControlRefresh();
			dismiss();
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Returns the answer recorded by the offset-save or current-survey listener, or false if no
	 * yes press has happened.
	 */
	public boolean yn() {
		return yn;
	}

	/**
	 * True when the map has a layer named RefMP_point, that is, when its index is not -1.
	 */
	public boolean CheckMPBPLayer(){
		if (MainActivity.map.GetLayerIndex("RefMP_point") != -1) 
			return true;
		else 
			return false;
	}
	
	/**
	 * Writes into txt_warningText, so it works only on a layout that has that view and only after
	 * the constructor has set mView.
	 */
	public void setMessage(String msg) {
		((TextView)mView.findViewById(R.id.txt_warningText)).setText(msg);
	}
	/**
	 * Same layer test as CheckMPBPLayer; the remember-value button uses it to skip saving when
	 * that layer exists.
	 */
	private boolean CheckMachinePoint() {
		if (MainActivity.map.GetLayerIndex("RefMP_point") != -1) 
			return true;
		else  
			return false;
	}
	/**
	 * Empty override that does not call super, so the back key does not close these popups; users
	 * leave through their buttons.
	 */
	@Override
	public void onBackPressed() {
	}
	/**
	 * Keeps the two benchmark radios exclusive by clearing the other one when one becomes checked.
	 * The cleared radio's own callback arrives with isChecked false and does nothing.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.radiobtn_total_bencharkmode_angle:
			if(isChecked)
			{
				((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angleanddistance)).setChecked(false);
			}
			break;
		case R.id.radiobtn_total_bencharkmode_angleanddistance:
			if(isChecked)
			{
				((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angle)).setChecked(false);
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Wires OK, Cancel and close of the offset dialog to the shared onClick.
	 */
	public void setPointOffsetKeyInput() {
		((CustomButton)mView.findViewById(R.id.btn_pointoffset_OK)).setOnClickListener(this);
		((CustomButton)mView.findViewById(R.id.btn_pointoffset_Cancel)).setOnClickListener(this);
		((ImageButton)mView.findViewById(R.id.btn_close)).setOnClickListener(this);
	}
}
