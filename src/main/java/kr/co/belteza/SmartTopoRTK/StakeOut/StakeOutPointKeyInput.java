/*
 * Runs a dialog-style activity for typing a stake-out point or editing one passed in, then saves
 * it and hands it back to the caller. onCreate reads the MODE and COORDINATE extras, binds the
 * views for that mode and, when editing, fills them from the SELECTEDDATA parcel. Pressing OK
 * starts ProgressTask, which copies the fields into a BasicVO and writes it through
 * FunctionClass.WriteCSV. On success it returns the object under SENDVO with result code 19 for a
 * new point or 18 for an edit, then finishes; failures only show a toast.
 */
package kr.co.belteza.SmartTopoRTK.StakeOut;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.R;

/**
 * <pre>
 * 이름: StakeOutPointKeyInput.java
 * 개념: 지표점 수기 입력 관련
 * 기능: 
 * []지표점 수기 입력
 * []지표점 수정
 * </pre>
 */

public class StakeOutPointKeyInput extends Activity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final byte MODE_NEW_POINT = 1;
    public static final byte MODE_EDIT_POINT = 2;

    /**
     * Set once in onCreate from the MODE extra; it decides whether the fifth and sixth fields
     * exist and which result code is returned.
     */
    private byte MODE = -1;
    /**
     * Coordinate system value from the COORDINATE extra, used only to choose which radio button
     * starts checked.
     */
    private int COORDINATE = -1;


    private CustomButton btn_Cancel, btn_OK;
    private ClearEditText edt_DATA1;
    private ClearEditText edt_DATA2;
    private ClearEditText edt_DATA3;
    private ClearEditText edt_DATA4;
    private ClearEditText edt_DATA5;
    private ClearEditText edt_DATA6;

    private TextView txt_temp2, txt_temp3, txt_temp4;
    private RadioButton rdb_xy, rdb_lati;
    private RelativeLayout ll_6, ll_7;

    private String mPointName;
    private String mX;
    private String mY;
    private String mZ;
    private String mCodeName;
    private String mMemo;

    private BasicVO mSelectedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams mWindowParam = new WindowManager.LayoutParams();
        // Touches outside the popup go to windows behind it instead of being blocked, and the
        // window is told about them through outside-touch events.
        mWindowParam.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        mWindowParam.dimAmount = 0.7F;
        getWindow().setAttributes(mWindowParam);

        setContentView(R.layout.stakeout_keyinput_popup);

        // A missing MODE extra falls back to new-point mode, and a missing COORDINATE extra to
        // Constants.COORDINATE_VALUE.
        MODE = getIntent().getByteExtra("MODE", MODE_NEW_POINT);
        COORDINATE = getIntent().getIntExtra("COORDINATE",
                Constants.COORDINATE_VALUE);

        if (MODE == MODE_NEW_POINT) {
            InitViewForNewInputMode();

        } else {
            // MODE_EDIT_POINT

            InitViewForModifyMode();
            // Read after the views are set up, then shown in them for editing.
            mSelectedData = (BasicVO) getIntent().getParcelableExtra("SELECTEDDATA");
            // Edit mode expects the caller to supply a SELECTEDDATA parcel; its six DATA values
            // fill the six fields in order.
            edt_DATA1.setText(mSelectedData.getDATA_1());
            edt_DATA2.setText(mSelectedData.getDATA_2());
            edt_DATA3.setText(mSelectedData.getDATA_3());
            edt_DATA4.setText(mSelectedData.getDATA_4());
            edt_DATA5.setText(mSelectedData.getDATA_5());
            edt_DATA6.setText(mSelectedData.getDATA_6());
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_OK:
                String txt_encode = edt_DATA1.getText().toString();
                new ProgressTask().execute(txt_encode);
                break;
        }

    }

    private void InitViewForNewInputMode() {

        InitCommonItems();
    }

    /**
     * Edit mode also reveals the two extra rows and binds the fifth and sixth fields; in new mode
     * these stay null, which is why ProgressTask reads them only when editing.
     */
    private void InitViewForModifyMode() {
        InitCommonItems();
        ll_6 = (RelativeLayout) findViewById(R.id.ll_6);
        ll_7 = (RelativeLayout) findViewById(R.id.ll_7);
        ll_6.setVisibility(View.VISIBLE);
        ll_7.setVisibility(View.VISIBLE);

        edt_DATA5 = (ClearEditText) findViewById(R.id.edt_DATA5);
        edt_DATA6 = (ClearEditText) findViewById(R.id.edt_DATA6);
    }

    private void InitCommonItems() {
        edt_DATA1 = (ClearEditText) findViewById(R.id.edt_DATA1);
        edt_DATA2 = (ClearEditText) findViewById(R.id.edt_DATA2);
        edt_DATA3 = (ClearEditText) findViewById(R.id.edt_DATA3);
        edt_DATA4 = (ClearEditText) findViewById(R.id.edt_DATA4);

        txt_temp2 = (TextView) findViewById(R.id.txt_temp2);
        txt_temp3 = (TextView) findViewById(R.id.txt_temp3);
        txt_temp4 = (TextView) findViewById(R.id.txt_temp4);

        rdb_xy = (RadioButton) findViewById(R.id.rdb_xy);
        rdb_lati = (RadioButton) findViewById(R.id.rdb_lati);
        // Listeners are registered before setChecked below, so the initial check already runs
        // onCheckedChanged and sets the labels; this needs the txt_temp views bound above.
        rdb_xy.setOnCheckedChangeListener(this);
        rdb_lati.setOnCheckedChangeListener(this);

        // Values 12 and 13 start on the latitude/longitude labels; every other value starts on the
        // X/Y labels.
        if (COORDINATE == 12 || COORDINATE == 13) {
            // 위경도 좌표계
            rdb_lati.setChecked(true);
        } else {
            // 나머지 좌표계
            rdb_xy.setChecked(true);
        }

        btn_OK = (CustomButton) findViewById(R.id.btn_OK);
        btn_OK.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the button becoming checked relabels the fields, so an uncheck event cannot
        // overwrite the labels just set.
        if (!isChecked)
            return;
        switch (buttonView.getId()) {

            case R.id.rdb_xy:
                txt_temp2.setText("X(N)");
                txt_temp3.setText("Y(E)");
                txt_temp4.setText("Z");

                break;

            case R.id.rdb_lati:
                txt_temp2.setText(getString(R.string.Latitude));
                txt_temp3.setText(getString(R.string.Longitude));
                txt_temp4.setText(getString(R.string.Elevation));

                break;
        }
    }

    /**
     * Collects the form into sendVO, saves it and reports the outcome; a new task is created per
     * OK press, so each press gets its own BasicVO.
     */
    private class ProgressTask extends AsyncTask<String, Void, Integer> {

        private static final int MSG_SUCCESSFUL = 1;
        private static final int MSG_DUPLICATED_POINT = 0;
        private static final int MSG_FAILED = 2;
        private static final int MSG_WRITE_CSV_FAILED = 3;

        /**
         * Filled in doInBackground and sent back in onPostExecute, so both stages see the same
         * object.
         */
        BasicVO sendVO = new BasicVO();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            sendVO.setDATA_1(edt_DATA1.getText().toString());
            sendVO.setDATA_2(edt_DATA2.getText().toString());
            sendVO.setDATA_3(edt_DATA3.getText().toString());
            sendVO.setDATA_4(edt_DATA4.getText().toString());
            // New points get a single space for DATA_5 and DATA_6, overwritten with the typed text
            // only in edit mode.
            sendVO.setDATA_5(" ");
            sendVO.setDATA_6(" ");
            if (MODE == MODE_EDIT_POINT) {
                sendVO.setDATA_5(edt_DATA5.getText().toString());
                sendVO.setDATA_6(edt_DATA6.getText().toString());
            }
            // A false result from WriteCSV maps to MSG_WRITE_CSV_FAILED and true to
            // MSG_SUCCESSFUL.
            boolean success = FunctionClass.WriteCSV(sendVO, true);

            if (!success)
                return MSG_WRITE_CSV_FAILED;
            else
                return MSG_SUCCESSFUL;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            switch (result) {
                case MSG_SUCCESSFUL: {

                    // The caller tells the two modes apart only by the result code, since the
                    // extra is the same in both.
                    Intent resultIntent = new Intent();
                    if(MODE == MODE_NEW_POINT){
                        resultIntent.putExtra("SENDVO", sendVO);
                        setResult(19, resultIntent);
                    }else{
                        resultIntent.putExtra("SENDVO", sendVO);
                        setResult(18, resultIntent);
                    }
                    // The popup closes only on success; on any failure code it stays open with its
                    // fields intact so the user can retry.
                    StakeOutPointKeyInput.this.finish();
                    break;
                }
                case MSG_DUPLICATED_POINT: {
                    Toast.makeText(
                            getBaseContext(),
                            getBaseContext().getString(
                                    R.string.WARN_DUPLICATED_POINT),
                            Toast.LENGTH_SHORT).show();

                    break;
                }

                case MSG_FAILED: {
                    Toast.makeText(
                            getBaseContext(),
                            getBaseContext().getString(
                                    R.string.WARN_FAILED_POINT_APPLY),
                            Toast.LENGTH_SHORT).show();

                    break;
                }

                // Shown when WriteCSV returns false.
                case MSG_WRITE_CSV_FAILED: {
                    Toast.makeText(
                            getBaseContext(),
                            getBaseContext().getString(
                                    R.string.WARN_FAILED_CSV_WRITE),
                            Toast.LENGTH_SHORT).show();

                    break;
                }
            }
        }
    }
}
