/*
 * Builds a stop-survey confirmation from the custom_dialog layout and reports the user's choice to
 * the hosting context. The message depends on isStopSurvey. The Stop button calls
 * GiveUpPoint(TAG), while Cancel and the close icon call ContinueSurvey(TAG), and each button
 * dismisses the dialog after its callback. The window that appears is the inner al_dialog, so
 * callers display it through Show().
 */
package kr.co.belteza.SmartTopoRTK.Common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;

public class CancelSurveyDialog extends AlertDialog {

    AlertDialog.Builder mBuilder;
    GeoEventListener mCallBack;
    Dialog al_dialog;


    public CancelSurveyDialog(Context context, final String TAG, boolean isStopSurvey) {
        super(context);

        String txtMain = "";
        if(isStopSurvey){
            txtMain = context.getString(R.string.STOP_SURVEY_MSG);
        }else {
            txtMain = context.getString(R.string.NO_ACQUISITION);
        }

        // The context must implement GeoEventListener; otherwise this cast throws
        // ClassCastException while the dialog is being built.
        mCallBack = (GeoEventListener) context;
        mBuilder = new AlertDialog.Builder(context);
        al_dialog = new Dialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.custom_dialog, null);

        TextView txt_Main = (TextView) layout.findViewById(R.id.txt_main);
        TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final CustomButton yes = (CustomButton) layout.findViewById(R.id.btn_yes);
        final CustomButton no = (CustomButton) layout.findViewById(R.id.btn_no);
        final ImageButton btn_close = (ImageButton) layout.findViewById(R.id.btn_close);

        yes.setText(R.string.Stop);
        no.setText(R.string.Cancel);
        tv_title.setText(R.string.STOP_SURVEY);
        txt_Main.setText(txtMain);
        yes.setText(R.string.Stop);

        al_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        al_dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        // An outside tap does not dismiss the dialog, so a touch user leaves through one of the
        // three buttons and therefore through a callback.
        al_dialog.setCanceledOnTouchOutside(false);
        al_dialog.setContentView(layout);

        // TAG is passed back unchanged so the listener can tell which caller raised this dialog.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.ContinueSurvey(TAG);
                al_dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.GiveUpPoint(TAG);
                al_dialog .dismiss();
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.ContinueSurvey(TAG);
                al_dialog.dismiss();
            }
        });

    }

    public void Show() {
        al_dialog.show();
    }

}
