/*
 * A plain Dialog that offers two ways to pick a base-station coordinate. The current-position
 * button opens RTKBaseSetNowLocationInfoCustomDialog. The import button sets
 * Constants.check_GetPoint and opens PointManager. The exit button clears that flag. Every button
 * dismisses this dialog after it acts.
 */
package kr.co.belteza.SmartTopoRTK.Config;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.PointManager.PointManager;
import kr.co.belteza.SmartTopoRTK.R;

public class RTKBaseSetLocationInfoCustomDialog extends Dialog implements View.OnClickListener{

	Context mContext;
	Button btn_base_now_coordinates;
	Button btn_base_import_list;
	ImageButton btn_base_exit;

	public RTKBaseSetLocationInfoCustomDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		
		// The window feature is requested before setContentView, because Android rejects feature
		// requests after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource( R.color.Transparent);
		// Touches outside do not close the dialog, so only its buttons end it.
		setCanceledOnTouchOutside(false);
		
		setContentView(R.layout.config_setmeas_base_coordinate);
		initView();
		
	}

	
	public void initView(){
		btn_base_now_coordinates = (Button) findViewById(R.id.btn_base_now_coordinates);
		btn_base_import_list = (Button) findViewById(R.id.btn_base_import_list);
		btn_base_exit = (ImageButton) findViewById(R.id.btn_base_exit);
		
		btn_base_now_coordinates.setOnClickListener(this);
		btn_base_import_list.setOnClickListener(this);
		btn_base_exit.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_base_now_coordinates:
			MainActivity.ShowDialogPopup(RTKBaseSetNowLocationInfoCustomDialog.newInstance(), RTKBaseSetNowLocationInfoCustomDialog.TAG);
			this.dismiss();
			break;
		case R.id.btn_base_import_list:
			// The flag is set before PointManager is shown, so it is already true when that popup
			// starts.
			Constants.check_GetPoint = true;
			MainActivity.ShowDialogPopup(PointManager.newInstance(true, false, null), "POINTMANAGER");
			this.dismiss();
			break;
		case R.id.btn_base_exit:
			// Exiting clears the flag, so no earlier import request stays flagged.
			Constants.check_GetPoint = false;
			this.dismiss();
			break;
		default:
			break;
		}
		
	}

}
