/*
 * Shows the survey measurement settings screen and writes the user's choices back to the shared
 * settings object. On view creation, InitView finds the widgets and fills them from
 * Constants.CurrentSettings and the stored preferences. The click and checked-change listeners
 * then keep the dependent rows visible or enabled as the measure style and save style change. OK
 * checks the fields in a fixed order: empty fields, at least one criterion chosen, ranges, then
 * positive values. Only then does it call the setters with false and write the batch with
 * saveToFile(true). The class also tracks a calibration container and step, and confirms that step
 * on the first calibration state change.
 */
package kr.co.belteza.SmartTopoRTK.Config;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Common.HotkeysSettingsCustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.R;

import welvavex.jssi.interfaces.calibration.CalibrationProgressEvent;
import welvavex.jssi.interfaces.calibration.CalibrationState;
import welvavex.jssi.interfaces.calibration.CalibrationStateChangedEvent;
import welvavex.jssi.interfaces.calibration.ICalibrationContainer;
import welvavex.jssi.interfaces.calibration.ICalibrationProgressListener;
import welvavex.jssi.interfaces.calibration.ICalibrationStateChangedListener;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;

/**
 * The fragment is its own click, checked-change and calibration listener, so one onClick switch
 * and one onCheckedChanged switch over view ids handle every widget event.
 */
public class SetMeasurementStyle extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ICalibrationStateChangedListener, ICalibrationProgressListener {
    /**
     * Text shown by EventUIHandlerToast. Set it before posting the toast, because the runnable
     * reads the field when it runs, not when it is posted.
     */
    String ErrorMessage = "";
    /**
     * Lets refreshState confirm the step only on the first state change. The code here only ever
     * sets it to true, so this happens once per fragment instance.
     */
    boolean check_Tilte = false;
    View mView;
    static public String TAG = "SETMEAS";
    /**
     * Preference file name and keys for the VRS auto-set value. InitView reads only
     * VRSAUTOSET_DATA.
     */
    static public String SHAREDPREFERENCE_NAME = "MeasurementStyle_SharedPreference";
    static public String VRSAUTOSET = "vrs_autoset";
    static public String VRSAUTOSET_DATA = "vrs_autoset_data";

    public static SetMeasurementStyle newInstance() {
        return new SetMeasurementStyle();
    }

    RadioButton rd_normal, rd_now, rdb_Continuity_Save, rdb_Identify_Save, rd_code;
    private CheckBox chk_vertical, chk_horizontal, chk_time, chk_distance;
    CheckBox chk_UseCompass, chk_pdop, chk_allowed_deviation, chk_ebuble_view, chk_tilt_auto;
    TextView textview_ebuble_view, textview_tilt_auto, textview_tilt_set, textview_mcal_set, textview_mcal_sort;
    private ClearEditText edt_horizontal, edt_vertical, edt_interval, edt_time, edt_distance, edt_calinter;
    ClearEditText edt_pdop;
    CustomButton btn_OK, btn_Exit, btn_ResetValue;
    Button btn_tilt_set, btn_mcal_set, btn_mcal_sort;
    TextView tv_center;
    /**
     * ll_2, ll_3 and ll_6 are hidden while allowed deviation is checked. ll_4 and ll_5 hold the
     * rows used only for continuous saving.
     */
    private RelativeLayout ll_2, ll_3, ll_4, ll_5, ll_6, rl_ebuble;
    RelativeLayout rl_usecompas;
    CheckBox chk_vrs_check_use;
    CheckBox chk_vrsautoset;
    ClearEditText edt_vrsinputdata;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.config_setmeas, container, false);
        // InitView looks up every widget through mView, so it must run after the inflate.
        InitView();

        // On API level 16 or lower, the four section layouts get a fixed background color.
        if (Build.VERSION.SDK_INT <= 16) {
            ((RelativeLayout) mView.findViewById(R.id.rl_JobType)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
            ((RelativeLayout) mView.findViewById(R.id.rl_SaveType)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
            ((RelativeLayout) mView.findViewById(R.id.rl_SaveTearms)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
            ((RelativeLayout) mView.findViewById(R.id.rl_calinter)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
        }
        return mView;
    }

    /**
     * Looks up and wires every widget. It sets default check states and then overwrites them from
     * Constants.CurrentSettings and shared preferences. Any step that reads a widget must come
     * after that widget's findViewById.
     */
    private void InitView() {
        btn_ResetValue = (CustomButton) mView.findViewById(R.id.btn_ResetValue);
        btn_ResetValue.setOnClickListener(this);

        btn_OK = (CustomButton) mView.findViewById(R.id.btn_OK);
        btn_OK.setOnClickListener(this);

        btn_Exit = (CustomButton) mView.findViewById(R.id.btn_Exit);
        btn_Exit.setOnClickListener(this);

        rd_normal = (RadioButton) mView.findViewById(R.id.rd_normal);
        rd_normal.setOnClickListener(this);
        rd_now = (RadioButton) mView.findViewById(R.id.rd_now);
        rd_now.setOnClickListener(this);

        rd_code = (RadioButton) mView.findViewById(R.id.rd_code);
        rd_code.setOnClickListener(this);

        rdb_Identify_Save = (RadioButton) mView.findViewById(R.id.rdb_Identify_Save);
        rdb_Identify_Save.setOnClickListener(this);
        rdb_Continuity_Save = (RadioButton) mView.findViewById(R.id.rdb_Continuity_Save);
        rdb_Identify_Save.setOnClickListener(this);


        edt_interval = (ClearEditText) mView.findViewById(R.id.edt_interval);
        chk_horizontal = (CheckBox) mView.findViewById(R.id.chk_horizontal);
        edt_horizontal = (ClearEditText) mView.findViewById(R.id.edt_horizontal);
        chk_vertical = (CheckBox) mView.findViewById(R.id.chk_vertical);
        edt_vertical = (ClearEditText) mView.findViewById(R.id.edt_vertical);
        chk_time = (CheckBox) mView.findViewById(R.id.chk_time);
        edt_time = (ClearEditText) mView.findViewById(R.id.edt_time);
        chk_distance = (CheckBox) mView.findViewById(R.id.chk_distance);
        edt_distance = (ClearEditText) mView.findViewById(R.id.edt_distance);
        edt_calinter = (ClearEditText) mView.findViewById(R.id.edt_calinter);

        chk_vrsautoset = (CheckBox) mView.findViewById(R.id.chk_vrsautoset);
        edt_vrsinputdata = (ClearEditText) mView.findViewById(R.id.edt_vrsinputdata);

        chk_keyboardshortcuts = (CheckBox) mView.findViewById(R.id.chk_keyboardshortcuts);
        btn_keyboardshortcuts_set = (Button) mView.findViewById(R.id.btn_keyboardshortcuts_set);

        chk_UseCompass = (CheckBox) mView.findViewById(R.id.chk_UseCompass);
        chk_pdop = (CheckBox) mView.findViewById(R.id.chk_pdop);
        edt_pdop = (ClearEditText) mView.findViewById(R.id.edt_pdop);

        chk_allowed_deviation = (CheckBox) mView.findViewById(R.id.chk_allowed_deviation);

        chk_ebuble_view = (CheckBox) mView.findViewById(R.id.chk_ebubble_view);
        chk_tilt_auto = (CheckBox) mView.findViewById(R.id.chk_tilt_auto);

        textview_ebuble_view = (TextView) mView.findViewById(R.id.textview_ebubble_view);
        textview_tilt_auto = (TextView) mView.findViewById(R.id.textview_tilt_auto);

        textview_tilt_set = (TextView) mView.findViewById(R.id.textview_tilt_set);
        textview_mcal_set = (TextView) mView.findViewById(R.id.textview_mcal_set);
        textview_mcal_sort = (TextView) mView.findViewById(R.id.textview_mcal_sort);


        rl_ebuble = (RelativeLayout) mView.findViewById(R.id.rl_ebubble);

        btn_tilt_set = (Button) mView.findViewById(R.id.btn_tilt_set);
        btn_tilt_set.setOnClickListener(this);

        btn_mcal_set = (Button) mView.findViewById(R.id.btn_mcal_set);
        btn_mcal_set.setOnClickListener(this);

        btn_mcal_sort = (Button) mView.findViewById(R.id.btn_mcal_sort);
        btn_mcal_sort.setOnClickListener(this);

        ll_2 = (RelativeLayout) mView.findViewById(R.id.ll_2);
        ll_3 = (RelativeLayout) mView.findViewById(R.id.ll_3);
        ll_4 = (RelativeLayout) mView.findViewById(R.id.ll_4);
        ll_5 = (RelativeLayout) mView.findViewById(R.id.ll_5);
        ll_6 = (RelativeLayout) mView.findViewById(R.id.ll_6);

        tv_center = (TextView) mView.findViewById(R.id.tv_center);

        // These listeners are attached before the default setChecked calls below, so those calls
        // already run onCheckedChanged and adjust the dependent rows.
        rd_normal.setOnCheckedChangeListener(this);
        rd_now.setOnCheckedChangeListener(this);

        rdb_Identify_Save.setOnCheckedChangeListener(this);
        rdb_Continuity_Save.setOnCheckedChangeListener(this);

        // These starting defaults are replaced further down by the stored measure and save styles.
        rd_normal.setChecked(true);
        rd_now.setChecked(false);
        rdb_Identify_Save.setChecked(true);
        rdb_Continuity_Save.setChecked(false);

        chk_vertical.setChecked(false);
        chk_horizontal.setChecked(false);
        chk_time.setChecked(false);
        chk_time.setChecked(false);

        chk_vrsautoset.setOnCheckedChangeListener(this);

        chk_keyboardshortcuts.setOnCheckedChangeListener(this);
        btn_keyboardshortcuts_set.setOnClickListener(this);

        chk_UseCompass.setOnCheckedChangeListener(this);
        chk_allowed_deviation.setOnCheckedChangeListener(this);
        chk_pdop.setOnCheckedChangeListener(this);

        rl_usecompas = (RelativeLayout) mView.findViewById(R.id.rl_UseCompass);

        chk_vrs_check_use = (CheckBox) mView.findViewById(R.id.chk_vrs_check_use);


        // The compass option needs both an accelerometer and a magnetometer. The two sensors are
        // looked up here once, when the view is created.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // With both sensors, the box follows the global flag. Without either one, the row is
        // hidden, the box is disabled and the global flag is forced to false, so the saved
        // settings cannot turn the compass on.
        if (mAccelerometer != null && mMagnetometer != null && Constants.useCompass) {
            chk_UseCompass.setChecked(true);
        } else if (mAccelerometer != null && mMagnetometer != null && !Constants.useCompass) {
            chk_UseCompass.setChecked(false);
        } else {
            chk_UseCompass.setChecked(false);
            chk_UseCompass.setEnabled(false);
            rl_usecompas.setVisibility(View.GONE);

            Constants.useCompass = false;
        }

        // Stored codes are 0 for normal, 1 for now and 2 for code; any other value keeps the
        // defaults. onCheckedChanged is called directly because setChecked on a button that is
        // already checked does not fire the listener. For example, rd_normal is already checked
        // above. rd_code also has no checked-change listener attached.
        switch (Constants.CurrentSettings.getMeasureStyle()) {
            case 0: {
                rd_normal.setChecked(true);
                onCheckedChanged(rd_normal, true);
                break;
            }
            case 1: {
                rd_now.setChecked(true);
                onCheckedChanged(rd_now, true);
                break;
            }
            case 2: {
                rd_code.setChecked(true);
                onCheckedChanged(rd_code, true);
                break;
            }
        }
        // Save style codes are 0 for identify and 1 for continuous, the same mapping OK uses when
        // it saves.
        switch (Constants.CurrentSettings.getSaveStyle()) {
            case 0: {
                rdb_Identify_Save.setChecked(true);
                onCheckedChanged(rdb_Identify_Save, true);
                break;
            }
            case 1: {
                rdb_Continuity_Save.setChecked(true);
                onCheckedChanged(rdb_Continuity_Save, true);
                break;
            }
        }

        chk_horizontal.setChecked(Constants.CurrentSettings.getHorizontalAccuracyUse());
        chk_vertical.setChecked(Constants.CurrentSettings.getVerticalAccuracyUse());
        chk_time.setChecked(Constants.CurrentSettings.getTimeUse());
        chk_distance.setChecked(Constants.CurrentSettings.getDistanceUse());

        edt_interval.setText(String.valueOf(Constants.CurrentSettings.getObservationCount()));
        edt_horizontal.setText(String.valueOf(Constants.CurrentSettings.getHorizontalAccuracy()));
        edt_vertical.setText(String.valueOf(Constants.CurrentSettings.getVerticalAccuracy()));
        edt_time.setText(String.valueOf(Constants.CurrentSettings.getTime()));
        edt_distance.setText(String.valueOf(Constants.CurrentSettings.getDistance()));
        edt_calinter.setText(String.valueOf(Constants.CurrentSettings.getCalibrationObservationCount()));

        CustomShardPreference prefs = new CustomShardPreference(getActivity());
        HotkeysSettingsCustomDialogFragment.newInstance();
        // An empty or "n" value turns shortcuts off and disables their settings button. Any other
        // value turns both on.
        String hotkeysusing = prefs.getShardPreferenceToString("HotKey", "hotkeyusing");

        if (hotkeysusing.equals("") || hotkeysusing.equals("n")) {
            chk_keyboardshortcuts.setChecked(false);
            btn_keyboardshortcuts_set.setEnabled(false);
        } else {
            chk_keyboardshortcuts.setChecked(true);
            btn_keyboardshortcuts_set.setEnabled(true);
        }

        // A missing or empty stored value shows 20 in the VRS input field.
        String st_vrsinputdata = prefs.getShardPreferenceToString(SHAREDPREFERENCE_NAME, VRSAUTOSET_DATA);
        if (st_vrsinputdata != null && !st_vrsinputdata.equals("")) {
            edt_vrsinputdata.setText(st_vrsinputdata);
        } else {
            edt_vrsinputdata.setText("20");
        }

        // The flag is fixed to "n", so the VRS auto-set box always starts unchecked and its input
        // field disabled.
        String isVrsAutoset = "n";
        if (isVrsAutoset.equals("") || isVrsAutoset.equals("n")) {
            chk_vrsautoset.setChecked(false);
            edt_vrsinputdata.setEnabled(false);
        } else {
            chk_vrsautoset.setChecked(false);
        }

        // The setting is stored as the string "y" or "n". Only "y" checks the box; null or
        // anything else leaves it off.
        String m_check_deviation = Constants.CurrentSettings.getmCheckAllowedDeviation();
        if (m_check_deviation != null && m_check_deviation.equals("y")) {
            chk_allowed_deviation.setChecked(true);
        } else {
            chk_allowed_deviation.setChecked(false);
        }

        // The PDOP text is filled in both branches, so turning the box back on shows the last
        // stored value instead of an empty field.
        boolean isPDOP = Constants.CurrentSettings.getPDOPUse();
        double PDOPData = Constants.CurrentSettings.getPDOP();

        if (isPDOP) {
            chk_pdop.setChecked(true);
            edt_pdop.setText(Double.toString(PDOPData));
        } else {
            chk_pdop.setChecked(false);
            edt_pdop.setText(Double.toString(PDOPData));
        }

        // The tilt, e-bubble and calibration controls are all hidden. The calibration references
        // are cleared, so every view creation starts with no container chosen.
        chk_ebuble_view.setVisibility(View.GONE);
        chk_tilt_auto.setVisibility(View.GONE);
        btn_tilt_set.setVisibility(View.GONE);
        btn_mcal_set.setVisibility(View.GONE);
        btn_mcal_sort.setVisibility(View.GONE);
        textview_ebuble_view.setVisibility(View.GONE);
        textview_tilt_auto.setVisibility(View.GONE);
        textview_tilt_set.setVisibility(View.GONE);
        textview_mcal_set.setVisibility(View.GONE);
        textview_mcal_sort.setVisibility(View.GONE);

        rl_ebuble.setVisibility(View.GONE);

        calibrationContainer = null;
        ChoicecalibrationContainer = null;
        currentCalibrationContainer = null;

        if (Constants.CurrentSettings.getCheck_AccUse()) {
            chk_vrs_check_use.setChecked(true);
        } else {
            chk_vrs_check_use.setChecked(false);
        }

        if (Constants.ConnectedDevice && Constants.TP_SDK_use) {
            if (Constants.DEVICE_NAME.contains("R10")) {
            }
        }

    }

    /**
     * Returns true as soon as a required field is empty. The caller shows value_null and stops.
     * Fields behind an unchecked box are not required, but the interval, calibration count and
     * PDOP fields are always required, even when PDOP is off.
     */
    public boolean Checkthetype_null() {
        boolean i = false;
        // The continuous branch applies only to normal style with continuous saving. Now and code
        // styles use the identify branch even if the continuous radio is still checked.
        if (rd_normal.isChecked() && rdb_Continuity_Save.isChecked()) { //Continuity
            if (chk_distance.isChecked())
                if (edt_distance.getText().toString().equals(""))
                    return true;

            if (chk_horizontal.isChecked())
                if (edt_horizontal.getText().toString().equals(""))
                    return true;

            if (chk_vertical.isChecked())
                if (edt_vertical.getText().toString().equals(""))
                    return true;

            if (chk_time.isChecked())
                if (edt_time.getText().toString().equals(""))
                    return true;

            if (edt_interval.getText().toString().equals(""))
                return true;

            if (edt_calinter.getText().toString().equals(""))
                return true;
            if (edt_pdop.getText().toString().equals(""))
                return true;

        } else {// Identify
            if (chk_horizontal.isChecked())
                if (edt_horizontal.getText().toString().equals(""))
                    return true;
            if (chk_vertical.isChecked())
                if (edt_vertical.getText().toString().equals(""))
                    return true;

            if (edt_interval.getText().toString().equals(""))
                return true;

            if (edt_calinter.getText().toString().equals(""))
                return true;
            if (edt_pdop.getText().toString().equals(""))
                return true;
        }
        return i;
    }

    /**
     * Returns true when any required number is zero or negative. It does not return early, so
     * every enabled field is parsed. An unparsable one throws NumberFormatException, which onClick
     * reports as a value error. For example, distance "0" with time "abc" gives the value-error
     * toast, not the zero toast.
     */
    public boolean Checkthetype() {
        boolean i = false;
        if (rd_normal.isChecked() && rdb_Continuity_Save.isChecked()) {
            if (chk_distance.isChecked()) {
                double distance = Double.parseDouble(edt_distance.getText().toString());
                if (distance <= 0) {
                    i = true;
                }
            }
            if (chk_horizontal.isChecked()) {
                double horizontall = Double.parseDouble(edt_horizontal.getText().toString());
                if (horizontall <= 0) {
                    i = true;
                }
            }
            if (chk_vertical.isChecked()) {
                double verticall = Double.parseDouble(edt_vertical.getText().toString());
                if (verticall <= 0) {
                    i = true;
                }
            }
            if (chk_time.isChecked()) {
                double time = Double.parseDouble(edt_time.getText().toString());
                if (time <= 0) {
                    i = true;
                }
            }
            // The observation and calibration counts are parsed as int, so "1.5" throws here and
            // is reported as a value error.
            int count = Integer.parseInt(edt_interval.getText().toString());
            if (count <= 0) {
                i = true;
            }

            int calcount = Integer.parseInt(edt_calinter.getText().toString());
            if (calcount <= 0)
                i = true;
        } else {
            if (chk_horizontal.isChecked()) {
                double horizontall = Double.parseDouble(edt_horizontal.getText().toString());
                if (horizontall <= 0) {
                    i = true;
                }
            }
            if (chk_vertical.isChecked()) {
                double verticall = Double.parseDouble(edt_vertical.getText().toString());
                if (verticall <= 0) {
                    i = true;
                }
            }

            int count = Integer.parseInt(edt_interval.getText().toString());
            if (count <= 0) {
                i = true;
            }

            int calcount = Integer.parseInt(edt_calinter.getText().toString());
            if (calcount <= 0)
                i = true;
        }
        return i;
    }

    /**
     * True after OK has saved, false after Exit or Cancel. Read through getCanExit.
     */
    private boolean CanExit;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ResetValue:
                // Reset differs only in the observation interval: 1 for continuous, 3 for
                // identify. Checking the compass box fires its listener, which sets
                // Constants.useCompass to true.
                if (rdb_Continuity_Save.isChecked()) {
                    edt_calinter.setText("60");
                    edt_distance.setText("100");
                    edt_horizontal.setText("3");
                    edt_vertical.setText("5");
                    edt_interval.setText("1");
                    edt_time.setText("3");
                } else {
                    edt_calinter.setText("60");
                    edt_distance.setText("100");
                    edt_horizontal.setText("3");
                    edt_vertical.setText("5");
                    edt_interval.setText("3");
                    edt_time.setText("3");
                }

                chk_vrsautoset.setChecked(false);
                chk_UseCompass.setChecked(true);
                break;
            // OK saves the hotkey flag, validates in order, writes all settings, leaves the
            // screen, then sets PDOP and the accuracy check.
            case R.id.btn_OK:
                HotkeysSettingsCustomDialogFragment.newInstance();
                CustomShardPreference prefs = new CustomShardPreference(getActivity());

                // The hotkey flag is written before any validation, so it is kept even when a
                // later check rejects OK.
                if (chk_keyboardshortcuts.isChecked())
                    prefs.saveShardPreference("HotKey", "hotkeyusing", "y");
                else
                    prefs.saveShardPreference("HotKey", "hotkeyusing", "n");

                // Exceptions from the empty-field check are ignored, and validation carries on to
                // the later checks.
                try {
                    if (Checkthetype_null()) {
                        Toast.makeText(getActivity(), R.string.value_null, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                }
                // At least one criterion must be on. Identify, now and code styles accept
                // horizontal, vertical, allowed deviation or PDOP; continuous saving also accepts
                // distance and time.
                if (rd_normal.isChecked()) {
                    if (rdb_Identify_Save.isChecked()) {
                        if (!chk_horizontal.isChecked() && !chk_vertical.isChecked() && !chk_allowed_deviation.isChecked() && !chk_pdop.isChecked()) {
                            Toast.makeText(getActivity(), R.string.MSG_CONDITION, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        if (!chk_distance.isChecked() && !chk_horizontal.isChecked() && !chk_time.isChecked() && !chk_vertical.isChecked() && !chk_allowed_deviation.isChecked() && !chk_pdop.isChecked()) {
                            Toast.makeText(getActivity(), R.string.MSG_CONDITION, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else if (rd_now.isChecked()) {
                    if (!chk_horizontal.isChecked() && !chk_vertical.isChecked() && !chk_allowed_deviation.isChecked() && !chk_pdop.isChecked()) {
                        Toast.makeText(getActivity(), R.string.MSG_CONDITION, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (rd_code.isChecked()) {
                    // Code style always saves as identify, so the save style written below is 0.
                    rdb_Identify_Save.setChecked(true);

                    if (!chk_horizontal.isChecked() && !chk_vertical.isChecked() && !chk_allowed_deviation.isChecked() && !chk_pdop.isChecked()) {
                        Toast.makeText(getActivity(), R.string.MSG_CONDITION, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Horizontal and vertical must both lie in 0 to 9999900 when either option is on.
                // Both fields are parsed here even when their boxes are off; a field that does not
                // hold a number falls back to its stored value.
                double limit_value = 9999900.0;
                double horizontal = parseOrDefault(edt_horizontal.getText().toString(), Constants.CurrentSettings.getHorizontalAccuracy());
                double Vertical = parseOrDefault(edt_vertical.getText().toString(), Constants.CurrentSettings.getVerticalAccuracy());

                if (chk_horizontal.isChecked() || chk_vertical.isChecked()) {
                    if (horizontal > limit_value
                            || horizontal < 0
                            || Vertical > limit_value
                            || Vertical < 0) {
                        Toast.makeText(getActivity(), R.string.hori_ver_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // PDOP must lie between 0 and 9999; for example, 10000 shows set_pdop_error.
                if (chk_pdop.isChecked()) {
                    double textPDOP = Double.valueOf(edt_pdop.getText().toString());
                    if (textPDOP > 9999.0 || textPDOP < 0) {
                        Toast.makeText(getActivity(), R.string.set_pdop_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Time must lie between 0 and 86400 inclusive.
                if (chk_time.isChecked()) {
                    double textTime = Double.valueOf(edt_time.getText().toString());
                    if (textTime > 86400 || textTime < 0) {
                        Toast.makeText(getActivity(), R.string.set_time_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Zero or negative values show MSG_ZERO. A parse failure shows MSG_VALUE_ERR.
                // Either one stops OK before anything is written.
                try {
                    if (Checkthetype()) {
                        Toast.makeText(getActivity(), R.string.MSG_ZERO, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), R.string.MSG_VALUE_ERR, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Stored style code: 2 for code, 0 for normal, 1 for now, matching the switch in
                // InitView.
                if (rd_code.isChecked()) {
                    Constants.CurrentSettings.setMeasureStyle(2, false);
                } else {
                    Constants.CurrentSettings.setMeasureStyle(rd_normal.isChecked() ? 0 : 1, false);
                }

                Constants.CurrentSettings.setSaveStyle(rdb_Identify_Save.isChecked() ? 0 : 1, false);
                // Each setter is given false, and saveToFile(true) writes the batch; it is written
                // again once the PDOP and accuracy-check values below are set.
                Constants.CurrentSettings.setObservationCount(Integer.parseInt(edt_interval.getText().toString().toString()), false);
                Constants.CurrentSettings.setHorizontalAccuracy(horizontal, false);
                Constants.CurrentSettings.setHorizontalAccuracyUse(chk_horizontal.isChecked(), false);
                Constants.CurrentSettings.setVerticalAccuracy(Vertical, false);
                Constants.CurrentSettings.setVerticalAccuracyUse(chk_vertical.isChecked(), false);
                // Time is stored as an integer here, so a decimal that passed the checks above is
                // truncated. A field that does not hold a number keeps the stored value.
                Constants.CurrentSettings.setTime((int) parseOrDefault(edt_time.getText().toString(), Constants.CurrentSettings.getTime()), false);
                Constants.CurrentSettings.setTimeUse(chk_time.isChecked(), false);
                Constants.CurrentSettings.setDistance(parseOrDefault(edt_distance.getText().toString(), Constants.CurrentSettings.getDistance()), false);
                Constants.CurrentSettings.setDistanceUse(chk_distance.isChecked(), false);
                // Persists the global compass flag, which the checkbox listener already updated
                // when the box changed.
                Constants.CurrentSettings.setCalibrationObservationCount(Integer.parseInt(edt_calinter.getText().toString()), false);
                Constants.CurrentSettings.setUseCompass(Constants.useCompass, false);
                Constants.CurrentSettings.setmCheckAllowedDeviation((chk_allowed_deviation.isChecked()) ? "y" : "n", false);
                Constants.CurrentSettings.saveToFile(true);

                // CanExit is set before navigation, so a caller checking getCanExit after the
                // fragment closes sees that the save happened.
                CanExit = true;
                // Turning tilt or e-bubble off also resets the global bubble offsets to 0. Both
                // boxes are hidden by InitView, so they keep whatever state the layout gives them.
                if (chk_tilt_auto.isChecked()) {
                    Constants.CurrentSettings.setTiltUse(true, false);
                } else {
                    Constants.CurrentSettings.setTiltUse(false, false);
                    Constants.bubble_X = 0.0;
                    Constants.bubble_Y = 0.0;
                }
                if (chk_ebuble_view.isChecked()) {
                    Constants.CurrentSettings.setE_bubbleUse(true, false);

                } else {
                    Constants.CurrentSettings.setE_bubbleUse(false, false);
                    Constants.bubble_X = 0.0;
                    Constants.bubble_Y = 0.0;
                }

                getActivity().onBackPressed();
                // The PDOP value is written only when the box is on; turning it off keeps the
                // previously stored number.
                if (chk_pdop.isChecked()) {
                    Constants.CurrentSettings.setPDOPUse(true, false);
                    Constants.CurrentSettings.setPDOP(Double.parseDouble(edt_pdop.getText().toString()), false);
                } else {
                    Constants.CurrentSettings.setPDOPUse(false, false);
                }

                if (chk_vrs_check_use.isChecked()) {
                    Constants.CurrentSettings.setCheck_Acc(true, false);
                } else {
                    Constants.CurrentSettings.setCheck_Acc(false, false);
                }
                Constants.CurrentSettings.saveToFile(true);
                break;
            // Cancel and Exit both clear CanExit and leave without writing anything.
            case R.id.btn_Cancel:
                CanExit = false;
                getActivity().onBackPressed();
                break;
            case R.id.btn_Exit:
                CanExit = false;
                getActivity().onBackPressed();
                break;
            // Each calibration button makes the container at its fixed index (0, 1 or 2) current,
            // then calls RunCalibration with the same index.
            case R.id.btn_tilt_set:
                setCalibrationContainer(calibrationContainer.get(0));
                RunCalibration(0);
                break;

            case R.id.btn_mcal_set:
                setCalibrationContainer(calibrationContainer.get(1));
                RunCalibration(1);
                break;

            case R.id.btn_mcal_sort:
                setCalibrationContainer(calibrationContainer.get(2));
                RunCalibration(2);
                break;

            // A plain click on a style radio shows the save-type section for normal and now, and
            // hides it for code.
            case R.id.rd_normal:
                if (((RelativeLayout) mView.findViewById(R.id.rl_SaveType)).getVisibility() == View.GONE) {
                    ((RelativeLayout) mView.findViewById(R.id.rl_SaveType)).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rd_now:
                if (((RelativeLayout) mView.findViewById(R.id.rl_SaveType)).getVisibility() == View.GONE) {
                    ((RelativeLayout) mView.findViewById(R.id.rl_SaveType)).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rd_code:
                if (((RelativeLayout) mView.findViewById(R.id.rl_SaveType)).getVisibility() == View.VISIBLE) {
                    ((RelativeLayout) mView.findViewById(R.id.rl_SaveType)).setVisibility(View.GONE);
                }
                break;
            // Opens the hotkey settings dialog through MainActivity.ShowDialogPopup under the tag
            // HOTKEYSSETTINGS.
            case R.id.btn_keyboardshortcuts_set:
                HotkeysSettingsCustomDialogFragment HS = HotkeysSettingsCustomDialogFragment.newInstance();
                MainActivity.ShowDialogPopup(HS, "HOTKEYSSETTINGS");
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FunctionClass.hideKeyboard(getActivity());
        switch (buttonView.getId()) {
            case R.id.chk_vrsautoset:
                if (isChecked) {
                    edt_vrsinputdata.setEnabled(true);
                } else {
                    edt_vrsinputdata.setEnabled(false);
                }
                break;
            case R.id.chk_keyboardshortcuts:
                if (isChecked) {
                    btn_keyboardshortcuts_set.setEnabled(true);
                } else {
                    btn_keyboardshortcuts_set.setEnabled(false);
                }
                break;
            case R.id.chk_UseCompass:
                if (isChecked) {
                    Constants.useCompass = true;
                } else {
                    Constants.useCompass = false;
                }
                break;
            // While allowed deviation is on, the rows ll_2, ll_3 and ll_6 are hidden.
            case R.id.chk_allowed_deviation:
                if (isChecked) {
                    ll_2.setVisibility(View.GONE);
                    ll_3.setVisibility(View.GONE);
                    ll_6.setVisibility(View.GONE);
                } else {
                    ll_2.setVisibility(View.VISIBLE);
                    ll_3.setVisibility(View.VISIBLE);
                    ll_6.setVisibility(View.VISIBLE);
                }
                break;

            // Identify reloads the interval from the stored count and makes it editable.
            // Continuous forces "1" and locks it. So switching back to identify shows the stored
            // count, not what was typed before.
            case R.id.rdb_Identify_Save:
                if (isChecked) {
                    edt_interval.setText(String.valueOf(Constants.CurrentSettings.getObservationCount()));
                    edt_interval.setEnabled(true);
                    ll_4.setVisibility(View.GONE);
                    ll_5.setVisibility(View.GONE);
                } else {
                    ll_4.setVisibility(View.VISIBLE);
                    ll_5.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rdb_Continuity_Save:
                if (isChecked) {
                    edt_interval.setText("1");
                    edt_interval.setEnabled(false);
                    ll_4.setVisibility(View.VISIBLE);
                    ll_5.setVisibility(View.VISIBLE);
                } else {
                    ll_4.setVisibility(View.GONE);
                    ll_5.setVisibility(View.GONE);
                }
                break;
            // Normal style always shows the save section. Its continuous rows appear only if
            // continuous saving is checked. Leaving normal unchecks time and distance, so those
            // continuous-only criteria do not carry over to the other styles.
            case R.id.rd_normal:
                ((RelativeLayout) mView.findViewById(R.id.rl_SaveType)).setVisibility(View.VISIBLE);
                if (isChecked) {
                    rdb_Continuity_Save.setVisibility(View.VISIBLE);
                    tv_center.setVisibility(View.VISIBLE);
                    if (rdb_Continuity_Save.isChecked()) {
                        ll_4.setVisibility(View.VISIBLE);
                        ll_5.setVisibility(View.VISIBLE);
                    }
                } else {
                    chk_time.setChecked(false);
                    chk_distance.setChecked(false);
                    ll_4.setVisibility(View.GONE);
                    ll_5.setVisibility(View.GONE);
                }
                break;
            // Now style forces identify saving and hides the continuous radio and tv_center. The
            // checked branch for rd_normal shows them again.
            case R.id.rd_now:
                ((RelativeLayout) mView.findViewById(R.id.rl_SaveType)).setVisibility(View.VISIBLE);
                if (isChecked) {

                    rdb_Identify_Save.setChecked(true);
                    rdb_Continuity_Save.setVisibility(View.GONE);
                    tv_center.setVisibility(View.GONE);
                }
                break;
            // Code style hides the save section. Unchecking it does nothing here, because
            // rd_normal and rd_now show the section again themselves.
            case R.id.rd_code:
                if (isChecked) {
                    ((RelativeLayout) mView.findViewById(R.id.rl_SaveType)).setVisibility(View.GONE);
                }
                break;
        }
    }

    private String getStringValueFromEditText(EditText editText) {
        String value = editText.getText().toString();
        return value;
    }

    private void setStringValueToEditTExt(EditText editText, String value) {
        editText.setText(value);
    }

    /**
     * Catches only NumberFormatException. For example, "" returns the fallback and "2.5" returns
     * 2.5.
     */
    private double parseOrDefault(String text, double fallback) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }


    /**
     * False until OK succeeds, since a boolean field starts as false.
     */
    public boolean getCanExit() {
        return CanExit;
    }

    /**
     * Resets the stored style to normal with identify saving and a count of 1, then writes the
     * file. The widgets on screen are not updated.
     */
    public void SettingSurveystyle() {
        Constants.CurrentSettings.setMeasureStyle(0, false);
        Constants.CurrentSettings.setSaveStyle(0, false);
        Constants.CurrentSettings.setObservationCount(1, false);
        Constants.CurrentSettings.saveToFile(true);
    }

	/********************************************************** For Calibration */

    private welvavex.jssi.interfaces.calibration.ICalibrationContainer currentCalibrationContainer;
    /**
     * Indexed by the calibration buttons at 0, 1 and 2. InitView sets it to null.
     */
    List<ICalibrationContainer> calibrationContainer;
    ICalibrationContainer ChoicecalibrationContainer;
    /**
     * The last step of the current container, used by Cancel_TIlte and refreshState.
     */
    private ICalibrationStep step;

    /**
     * Makes the container current and leaves step at its last step. An empty step list keeps the
     * previous step. Exceptions such as a null container are swallowed, and
     * currentCalibrationContainer keeps the value just assigned.
     */
    public void setCalibrationContainer(welvavex.jssi.interfaces.calibration.ICalibrationContainer container) {
        try {
            currentCalibrationContainer = container;
            List<ICalibrationStep> ccc = currentCalibrationContainer.getSteps();
            for (int i = 0; i < ccc.size(); i++) {
                step = ccc.get(i);
            }
        } catch (Exception e) {}
    }

    // 틸트 취소 시
    public void Cancel_TIlte() {
        // If step is null, the exception is swallowed before the message is set, so no toast
        // appears.
        try {
            step.cancel();
            ErrorMessage = "보정 취소";
            currentCalibrationContainer = null;
            EventUIHandlerToast();
        } catch (Exception e) {}
    }

    private void RunCalibration(int index) {
    }

    /**
     * The action is dropped when the fragment is not attached to an activity.
     */
    protected void runOnActivitiesUiThread(Runnable action) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }

    /**
     * Posts a toast of ErrorMessage to the UI thread. The message is read when the runnable runs.
     */
    public void EventUIHandlerToast() {
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), ErrorMessage, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onProgress(final CalibrationProgressEvent event) {
        @SuppressWarnings("unused")
        String xx = String.valueOf(event.getProgress());
    }


    @Override
    public void calibrationStateChanged(final CalibrationStateChangedEvent event) {

        refreshState(event.getState());

    }

    /**
     * On the UI thread, confirms the current step on the first call only, using the check_Tilte
     * flag, and then reads the step's state. Nothing runs when the fragment is detached.
     */
    public void refreshState(final CalibrationState state) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        if (!check_Tilte) {
                            step.confirm();
                            check_Tilte = true;

                        }

                    String xx;
                    {
                        xx = step.getState().toString();
                    }
                }
            });
        }

    }


    /********************************************************** For Magnetic sensor */
    private SensorManager mSensorManager;
    private Sensor mAccelerometer, mMagnetometer;
    /**
     * The hotkey checkbox enables or disables its settings button. OK saves its state as "y" or
     * "n".
     */
    CheckBox chk_keyboardshortcuts;
    Button btn_keyboardshortcuts_set;

}
