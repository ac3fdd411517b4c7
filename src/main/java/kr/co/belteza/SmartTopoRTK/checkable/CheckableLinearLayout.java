/*
 * Makes a whole layout act as a Checkable by forwarding isChecked, setChecked and toggle to one
 * child view. The child's id comes from a custom XML attribute that the constructor reads, and
 * each call looks the child up again by that id.
 */
package kr.co.belteza.SmartTopoRTK.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout implements Checkable{
	
	Checkable checkable;
	final String NS = "http://schemas.android.com/apk/res/kr.co.belteza.SmartTopo.Modules";
	final String ATTR = "checklinear";
	int checkableId;

	public CheckableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The default 0 is used when the layout's XML lacks the attribute.
		checkableId = attrs.getAttributeResourceValue(NS, ATTR, 0);
	}
	
	@Override
	public boolean isChecked() {
		checkable = (Checkable) findViewById(checkableId);
		// With no child found for the id, the layout reports unchecked, and setChecked and toggle
		// below do nothing.
		if (checkable == null) {
			return false;
		} else {
			return checkable.isChecked();
		}
	}

	@Override
	public void setChecked(boolean checked) {
		checkable = (Checkable) findViewById(checkableId);
		if (checkable != null) {
			checkable.setChecked(checked);
		}
	}

	@Override
	public void toggle() {
		checkable = (Checkable) findViewById(checkableId);
		if (checkable != null) {
			checkable.toggle();
		}
	}

}
