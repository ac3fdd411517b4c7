/*
 * Shows six lines of license-period text in a dialog, with the second line built around the date
 * string passed in. The constructor inflates the layout, sets the title and options, installs the
 * content view, and then calls initView to fill the texts and wire the OK button. Pressing OK asks
 * the shared Bluetooth module in MainActivity to enable Bluetooth and then closes the dialog.
 */
package kr.co.belteza.SmartTopoRTK.Menu;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

public class LicenseCheckReadMoreCustomDialog extends Dialog implements View.OnClickListener{

	String strFullDate = "";
	
	TextView tv_license_msg_1;
	TextView tv_license_msg_2;
	TextView tv_license_msg_3;
	TextView tv_license_msg_4;
	TextView tv_license_msg_5;
	TextView tv_license_msg_6;

	CustomButton btn_license_readmore_ok;
	
	Context mContext;
	
	public LicenseCheckReadMoreCustomDialog(Context ctx, int theme, String strFull_date)
	{
		super(ctx, theme);
		
		mContext = ctx;
		// The date must be stored before initView runs, because the second message line is built
		// from it.
		strFullDate = strFull_date;
		
		LayoutInflater mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mView = mInflater.inflate(R.layout.licensecheck_readmore_dialog, null);
		
		setDialogOption();
		
		this.setContentView(mView);
		initView(mView);
	}
	
	public void setDialogOption()
	{
		setTitle(mContext.getString(R.string.license_period_readmore_title));
		
		// Only touches outside are blocked. The back key can still cancel the dialog, and that
		// path skips the Bluetooth call made by OK.
		setCanceledOnTouchOutside(false);
	}
	
	public void initView(View v)
	{
		tv_license_msg_1 = (TextView) v.findViewById(R.id.tv_license_msg_1);
		tv_license_msg_2 = (TextView) v.findViewById(R.id.tv_license_msg_2);
		tv_license_msg_3 = (TextView) v.findViewById(R.id.tv_license_msg_3);
		tv_license_msg_4 = (TextView) v.findViewById(R.id.tv_license_msg_4);
		tv_license_msg_5 = (TextView) v.findViewById(R.id.tv_license_msg_5);
		tv_license_msg_6 = (TextView) v.findViewById(R.id.tv_license_msg_6);
		
		tv_license_msg_1.setText(mContext.getString(R.string.license_period_readmore_msg_1));
		// No space goes between the date and msg_3: a date "D" yields msg_2 + " " + "D" + msg_3,
		// so any separator must be in the string resource itself.
		tv_license_msg_2.setText(mContext.getString(R.string.license_period_readmore_msg_2) + " " + strFullDate + mContext.getString(R.string.license_period_readmore_msg_3));
		tv_license_msg_3.setText(mContext.getString(R.string.license_period_readmore_msg_4));
		tv_license_msg_4.setText(mContext.getString(R.string.license_period_readmore_msg_5));
		tv_license_msg_5.setText(mContext.getString(R.string.license_period_readmore_msg_6));
		tv_license_msg_6.setText(mContext.getString(R.string.license_period_readmore_msg_7));
		
		btn_license_readmore_ok = (CustomButton)v.findViewById(R.id.btn_license_readmore_ok);
		btn_license_readmore_ok.setOnClickListener(this);
	}

	
	@Override
	public void onClick(View v)
	{
		switch( v.getId() )
		{
		case R.id.btn_license_readmore_ok:
			
			// Bluetooth is enabled before the dismiss, and only this button triggers it.
			MainActivity.mBlueToothModule.BluetoothEnable();
			
			dismiss();
			break;
		}
	}
	
	
}
