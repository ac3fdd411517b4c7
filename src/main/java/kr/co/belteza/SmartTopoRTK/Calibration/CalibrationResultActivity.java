/*
 * Shows the results of a calibration in a dimmed, title-less dialog window and closes when OK is
 * tapped. onCreate reads eight numbers from the launching Intent's extras, then writes each into
 * its TextView after a label, formatted to eight decimal places. Tapping the OK button is routed
 * to onClick, which finishes the activity.
 */
package kr.co.belteza.SmartTopoRTK.Calibration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.R;

public class CalibrationResultActivity extends Activity implements View.OnClickListener{

	private CustomButton btn_Ok;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The title feature must be requested before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.color.Transparent);
    	
    	// Dim the activity behind this dialog-style window
    	WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
    	// Assigning flags replaces the defaults of the new LayoutParams, and FLAG_DIM_BEHIND is
    	// what makes dimAmount apply, darkening the screen behind by 70 percent.
    	lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    	lpWindow.dimAmount = 0.7f;
    	getWindow().setAttributes(lpWindow);
		
		setContentView(R.layout.calibration_result);
		
		btn_Ok = (CustomButton) findViewById(R.id.btn_ok);
		btn_Ok.setOnClickListener(this);
		
		double scale=1, angle=0, deltax=0, deltay=0, dE=0, dN=0, dH=0, maxVerErr=0;
		
		// The Intent must carry an extras bundle; any key missing from it keeps the default given
		// here, so scale falls back to 1 and every other value to 0.
		Intent recvIntent = getIntent();
		scale = recvIntent.getExtras().getDouble("scale", 1);
		angle = recvIntent.getExtras().getDouble("angle", 0);
		deltax = recvIntent.getExtras().getDouble("deltax", 0);
		deltay = recvIntent.getExtras().getDouble("deltay", 0);
		dE = recvIntent.getExtras().getDouble("dE", 0);
		dN = recvIntent.getExtras().getDouble("dN", 0);
		dH = recvIntent.getExtras().getDouble("dH", 0);
		maxVerErr = recvIntent.getExtras().getDouble("maxVerticalError", 0);

		TextView txtScale = (TextView) findViewById(R.id.scalefactor);
		// The format uses the default locale, so a scale of 1 shows as 1.00000000 or, in some
		// locales, 1,00000000.
		txtScale.setText(getString(R.string.calibration_scale) + String.format("%.8f", scale));
		
		TextView txtRotation = (TextView) findViewById(R.id.rotationfactor);
		txtRotation.setText(getString(R.string.calibration_rotation) + String.format("%.8f", angle));
		
		TextView txtDeltaX = (TextView) findViewById(R.id.dx_origin);
		txtDeltaX.setText("dx : " + String.format("%.8f", deltax));
		
		TextView txtDeltaY = (TextView) findViewById(R.id.dy_origin);
		txtDeltaY.setText("dy : " + String.format("%.8f", deltay));
		
		TextView txtSlopeN = (TextView) findViewById(R.id.slope_n);
		txtSlopeN.setText(getString(R.string.calibration_n) + String.format("%.8f", dN));
		
		TextView txtSlopeE = (TextView) findViewById(R.id.slope_e);
		txtSlopeE.setText(getString(R.string.calibration_e) + String.format("%.8f", dE));
		
		TextView txtDH = (TextView) findViewById(R.id.differenceH);
		txtDH.setText(getString(R.string.calibration_h) + String.format("%.8f", dH));
		
		TextView txtMaxVerErr = (TextView) findViewById(R.id.maxverticalerror);
		txtMaxVerErr.setText(getString(R.string.calibration_max_herror) + String.format("%.8f", maxVerErr));
	}
	
	@Override
	public void onClick(View v) {
		// Only the OK button is wired to this listener; closing returns to the launching screen.
		if( v.getId() == R.id.btn_ok )
		{
			finish();
		}
	}
}
