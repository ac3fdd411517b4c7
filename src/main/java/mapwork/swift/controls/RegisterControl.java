/*
 * Builds a vertical form that shows a registration code from Setting.CreateICPlain and takes a
 * license code typed by the user. Pressing the button passes the license text to
 * Setting.RegisterByICPlain and reports the outcome in a short toast; on success the toast also
 * shows Setting.GetSnFilePath. Both constructors store the context before init, because the click
 * listener needs it for its toasts.
 */
package mapwork.swift.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import mapwork.swift.system.Setting;

public class RegisterControl extends LinearLayout
{
	private Context mContext;
	private EditText m_registertxt;
	private EditText m_sntxt;
    /**
     * An empty license field makes the press do nothing, so RegisterByICPlain is only ever called
     * with non-empty text and no message is shown in that case.
     */
    private OnClickListener    mOkClickListener = new OnClickListener() {
        public void onClick(View v) {
            if (0 == m_sntxt.getText().length()) {
            	return;
            }

            if (Setting.RegisterByICPlain(m_sntxt.getText().toString())) {
                Toast.makeText(mContext,"Register at" + Setting.GetSnFilePath(), Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(mContext,"Register failure", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public RegisterControl(Context context)
    {
    	super(context);
    	mContext = context;
    	init(context);
    }

    public RegisterControl(Context context, AttributeSet attrs)
    {
    	super(context, attrs);
    	mContext = context;
    	init(context);
    }

    /**
     * Appends five children in order (tip, registration code field, tip, license field, button),
     * all with the same fill-parent params; a second call would append another full set, as no
     * earlier views are removed.
     */
    public void init(Context context)
    {
    	this.setOrientation(LinearLayout.VERTICAL);
        LayoutParams param = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        // Computed once per init and shown in an editable field, so the user can read or copy it.
        String sn = Setting.CreateICPlain();

        TextView regTip = new TextView(context);
        regTip.setText("Registeration code:");
        this.addView(regTip, param);
        m_registertxt = new EditText(context);
        m_registertxt.setText(sn);
        this.addView(m_registertxt, param);
        regTip = new TextView(context);
        regTip.setText("Please input license code:");
        this.addView(regTip, param);
        m_sntxt = new EditText(context);
        this.addView(m_sntxt, param);
        Button okbutton = new Button(context);
        okbutton.setText("generate license file");
        okbutton.setOnClickListener(mOkClickListener);
        this.addView(okbutton,param);
    }
}
