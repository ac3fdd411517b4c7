/*
 * Compound button view that inflates a layout holding a background container, an icon and a label,
 * then styles them from XML attributes or later setter calls. The attribute constructors inflate
 * before reading attributes, because each attribute is applied to a child found during inflation.
 * setEnabled passes the enabled state to all three children so their state-dependent drawables and
 * colors follow it.
 */
package kr.co.belteza.SmartTopoRTK.Common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.belteza.SmartTopoRTK.R;

public class CustomButton extends LinearLayout {
	LinearLayout bg;
	ImageView symbol;
	TextView text;
	
	public CustomButton(Context context) {
		super(context);
		initView();
	}

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		getAttrs(attrs);
	}
	
	public CustomButton(Context context, AttributeSet attrs, int defStyle) {
	 super(context, attrs);
		initView();
	 getAttrs(attrs, defStyle);
	}

	/**
	 * Inflates with attachToRoot false and adds the result itself, making it this layout's child;
	 * the three fields stay null until this has run.
	 */
	private void initView() {		
		String infService = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(infService);
		View v = li.inflate(R.layout.custom_button, this, false);
		addView(v);
		bg = (LinearLayout)findViewById(R.id.bg);
		symbol = (ImageView)findViewById(R.id.symbol);
		text = (TextView)findViewById(R.id.text);
	}
	
	private void getAttrs(AttributeSet attrs) {
	 TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomButton);
	 setTypeArray(typedArray);
	}
	
	private void getAttrs(AttributeSet attrs, int defStyle) {
	 TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomButton, defStyle, 0);
	 setTypeArray(typedArray);
	}
	
	/**
	 * Attributes are read by their position in the CustomButton styleable array, so reordering
	 * that declaration changes what each index reads.
	 */
	private void setTypeArray(TypedArray typedArray) {
		int id = typedArray.getResourceId(0, R.color.white);
		bg.setBackgroundResource(id);
		
		id = typedArray.getResourceId(1, R.drawable.icon_no_selector);
		symbol.setImageResource(id);
		
		id = typedArray.getResourceId(3, R.drawable.icon_yes_selector);
		text.setTextColor(getResources().getColorStateList(id));
		
		String t = typedArray.getString(2);
		text.setText(t);
		
		// Text size, taken in sp, is set only when the attribute is given, leaving the layout's
		// own size otherwise.
		if (typedArray.hasValue(5)) {
			Float f = typedArray.getFloat(5, 0);		
			text.setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
		}
		
		// Converts the margin from dp to pixels with rounding: a value of 6 at density 1.33 gives
		// 7.98 + 0.5 = 8.48, truncated to 8.
		float scale = getResources().getDisplayMetrics().density;
		int dpAsPixels = typedArray.getInteger(4, 6);
		// The cast requires the icon's parent in the inflated layout to be a RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)symbol.getLayoutParams();
		layoutParams.rightMargin = (int) (dpAsPixels*scale + 0.5f);
		symbol.setLayoutParams(layoutParams);
		
		// The array must not be read after recycling, so this stays the last step.
		typedArray.recycle();
	}
	
	void setBg(int resid){
		bg.setBackgroundResource(resid);
	}
	
	public void setSymbol(int resid){
		symbol.setImageResource(resid);
	}
	
	void setTextColor(int resid) {
		text.setTextColor(getResources().getColorStateList(resid));
	}
	
	public void setText(String s){
		text.setText(s);
	}
	
	public void setText(int sid) {
		text.setText(sid);
	}
	
	void setText(Float f){
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, f);
	}
	
	public String getText(){
		return text.getText().toString();
	}
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if(enabled){
			text.setEnabled(true);
			bg.setEnabled(true);
			symbol.setEnabled(true);
		}else if(!enabled){
			text.setEnabled(false);
			bg.setEnabled(false);
			symbol.setEnabled(false);
		}
			
		
	}
}
