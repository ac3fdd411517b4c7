/*
 * Dialog fragment base that applies a custom dialog style and lets callers hide and reshow its
 * dialog without dismissing the fragment.
 */
package kr.co.belteza.SmartTopoRTK.Common;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import kr.co.belteza.SmartTopoRTK.R;

public class CustomDialogFragment extends DialogFragment {
    public static final String BGMAP_DIALOG = "MAPMANAGERDIALOG";
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 스타일 적용
        setStyle(DialogFragment.STYLE_NORMAL,
                R.style.cust_dialog_fragment);
    }
	
	@Override 
	public void onStart() {
		super.onStart(); 
	}
	
	/**
	 * Valid only once the dialog has been built; before that getDialog returns null.
	 */
	public void HideDialog(){
		getDialog().hide();
	}
	public void ShowDialog(){
		getDialog().show();
	}
}
