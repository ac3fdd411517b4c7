/*
 * A dialog fragment that shows incoming data text for the connected device and keeps it scrolled
 * to the newest line. onCreateView clears the shared Constants.boolSP60SendData flag, and
 * setTextViewData sets it again when text arrives, unless boolsp60setdialog is true. initview has
 * to run after inflation because it looks up every widget in mView. setSP60NMEAProtocol writes a
 * fixed series of command arrays over MainActivity's Bluetooth chat service.
 * Constants.boolSP60NMEA guards it, so the series goes out once until a failure clears the flag.
 */
package kr.co.belteza.SmartTopoRTK.Config;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

public class DataInput_View_popup extends CustomDialogFragment implements View.OnClickListener {
	public static final String TAG = "DATAVIEW";
	Context mContext;
	View mView;
	/**
	 * When true, setTextViewData still appends and scrolls but returns before it sets
	 * Constants.boolSP60SendData.
	 */
	public boolean boolsp60setdialog = false;
	
	Button btn_Exit;
	TextView tv_datatextview;
	TextView device_view;
	ScrollView sco;
	
	
	/**
	 * The argument is ignored, and the fragment is returned without an arguments bundle.
	 */
	public static DataInput_View_popup newInstance(boolean args){
		DataInput_View_popup classObj = new DataInput_View_popup();
		return classObj;
	}
	
	
	@Override
    public void onAttach(Activity activity)
    {
		mContext = (Activity) activity;
		super.onAttach(activity);
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The flag is cleared each time the view is built, so it becomes true only after
		// setTextViewData receives data for this view.
		Constants.boolSP60SendData = false;
		mView = inflater.inflate(R.layout.datainput_check_popup, container, false);
		// initview is called after inflate because it needs mView to hold the layout.
		initview();
		return mView;
	}
	
	
	public void initview(){
		btn_Exit =(Button) mView.findViewById(R.id.btn_Exit);
		btn_Exit.setOnClickListener(this);
		tv_datatextview =(TextView) mView.findViewById(R.id.tv_datatextview);
		device_view =(TextView) mView.findViewById(R.id.device_view);
		sco =(ScrollView)mView.findViewById(R.id.sView);
		device_view.setText(Constants.DEVICE_NAME);
		tv_datatextview.setVerticalScrollBarEnabled(true); 
		// The TextView can scroll by itself, and the enclosing ScrollView is also scrolled to the
		// bottom in setTextViewData.
		tv_datatextview.setMovementMethod(new ScrollingMovementMethod());

	}
	
	@Override
	public void onStart() {
		// The title is set in onStart, once getDialog() returns the created dialog.
		getDialog().setTitle(R.string.datainfo_check);
		
		
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_Exit:
			dismiss();
			break;
		}
	}
	
	
	
	/**
	 * Text accumulates because it is appended, never replaced. Any exception, such as a call
	 * before the view exists, is caught before the flag is touched.
	 */
	public void setTextViewData(String data){
		try {
			tv_datatextview.append(data);
			// fullScroll is posted so that it runs after the appended text has been laid out, and
			// FOCUS_DOWN then reaches the true bottom.
			sco.post(new Runnable() 
			{

				@Override
				public void run() {
				
					sco.fullScroll(ScrollView.FOCUS_DOWN);
					
				}
			});
			if(boolsp60setdialog == true) return;
			Constants.boolSP60SendData = true;
			
		} catch (Exception e) {
		}
		
		
	}
	
	/**
	 * The command arrays are written in declaration order, seven writes in all, when the
	 * device-name check passes and the NMEA flag is not yet set.
	 */
	public void setSP60NMEAProtocol() {
		if (Constants.DEVICE_NAME.contains("")) {
			byte[] command_NMEA_mode = new byte[] {};
			byte[] command_NMEA_RMA = new byte[] {};
			byte[] command_NMEA_RMC = new byte[] {};
			byte[] command_NMEA_GGA = new byte[] {};
			byte[] command_NMEA_ZDA = new byte[] {};
			byte[] command_NMEA_ZHD = new byte[] {};
			byte[] command_NMEA_ZPS = new byte[] {};

			try {
				if (!Constants.boolSP60NMEA) { // 여기서 시리얼바이트 넘어가고
					// Each write goes through the shared module on MainActivity, so that module's
					// chat service must exist by the time this runs.
					MainActivity.mBlueToothModule.getBluetoothChatService().write(command_NMEA_mode);
					MainActivity.mBlueToothModule.getBluetoothChatService().write(command_NMEA_RMA); 
					MainActivity.mBlueToothModule.getBluetoothChatService().write(command_NMEA_RMC);
					MainActivity.mBlueToothModule.getBluetoothChatService().write(command_NMEA_GGA);
					MainActivity.mBlueToothModule.getBluetoothChatService().write(command_NMEA_ZDA);
					MainActivity.mBlueToothModule.getBluetoothChatService().write(command_NMEA_ZHD);
					MainActivity.mBlueToothModule.getBluetoothChatService().write(command_NMEA_ZPS);

					Log.d("", "NMEA seting okokok");
					// The flag is set only after all seven writes return without throwing.
					Constants.boolSP60NMEA = true;
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();
				// Clearing the flag on any exception makes the next call resend the whole series.
				Constants.boolSP60NMEA = false;
			}
		}
	}
	
}
