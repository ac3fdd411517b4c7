/*
 * Lets the user switch hotkeys on or off for ten screen actions and put each one on a top or
 * bottom key, storing every choice as a "y"/"n" string in the "HotKey" preference file through
 * CustomShardPreference. onAttach creates the preference helper. onCreateView inflates the layout
 * and has initview bind each widget and listener, then loads saved values with settingHotKey, or,
 * on a first run, writes defaults with setHotkeydefult and saveHotKeySet. While values change, two
 * listeners keep the screen consistent: ticking a box enables its radio pair and picks a default
 * side, and checking a side for one action of four linked pairs moves its partner to the other
 * side. saveHotKeySet refuses to write if any linked pair shares a side.
 */
package kr.co.belteza.SmartTopoRTK.Common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.R;

public class HotkeysSettingsCustomDialogFragment extends CustomDialogFragment implements View.OnClickListener{
    /**
     * Enable boxes, one per action. Each decides whether that action's radio pair is enabled and
     * whether its main key is saved as "y" or "n".
     */
    CheckBox chk_keyboardshortcuts_login;
    CheckBox chk_keyboardshortcuts_login_cancel;
    CheckBox chk_keyboardshortcuts_menu;
    CheckBox chk_keyboardshortcuts_survey;
    /**
     * Controls the KEY_MEASURE_START action, whose sides are radio_surveystart_top and
     * radio_surveystart_bottom.
     */
    CheckBox chk_keyboardshortcuts_sruvey_start;
    /**
     * Controls the KEY_MEASURE_CANCEL action, whose sides are radio_surveycancel_top and
     * radio_surveycancel_bottom.
     */
    CheckBox chk_keyboardshortcuts_survey_cancel;
    CheckBox chk_keyboardshortcuts_forcesave;
    CheckBox chk_keyboardshortcuts_stop_measurement;
    CheckBox chk_keyboardshortcuts_yes;
    CheckBox chk_keyboardshortcuts_no;
    
    /**
     * Side choices, two per action. Each radio is read and saved as its own flag, so the code
     * never derives one side from the other.
     */
    RadioButton radio_login_top;
    RadioButton radio_login_bottom;
    RadioButton radio_login_cancel_top;
    RadioButton radio_login_cancel_bottom;
    /**
     * radio_gensurvey_* belong to the KEY_MENU action and radio_measure_* to KEY_SURVEYSCREEN.
     * Neither pair is linked to another action in radiolistener or in the clash check of
     * saveHotKeySet.
     */
    RadioButton radio_gensurvey_top;
    RadioButton radio_gensurvey_bottom;
    RadioButton radio_measure_top;
    RadioButton radio_measure_bottom;
    /**
     * The linked pairs are login with login cancel, surveystart with surveycancel, forcesave with
     * stopmeasurement, and autopointyes with autopointno. Within each pair, radiolistener keeps
     * the two actions on opposite sides.
     */
    RadioButton radio_surveystart_top;
    RadioButton radio_surveystart_bottom;
    RadioButton radio_surveycancel_top;
    RadioButton radio_surveycancel_bottom;
    RadioButton radio_forcesave_top;
    RadioButton radio_forcesave_bottom;
    RadioButton radio_stopmeasurement_top;
    RadioButton radio_stopmeasurement_bottom;
    RadioButton radio_autopointyes_top;
    RadioButton radio_autopointyes_bottom;
    RadioButton radio_autopointno_top;
    RadioButton radio_autopointno_bottom;

    /**
     * Reset only restores the defaults on screen. OK checks the values and saves them. Exit and
     * the close icon dismiss the dialog without saving.
     */
    CustomButton btn_hotkey_resetvalue;
    CustomButton btn_hotkey_ok;
    CustomButton btn_hotkey_exit;
    ImageButton btn_close;

    public static final String TAG = "HOTKEYSSETTINGS";

    /**
     * Preference helper created in onAttach. Every read and write in this class goes through it,
     * so it must exist before onCreateView runs.
     */
    CustomShardPreference cusPref;

    /**
     * Name of the preference file that holds every key below.
     */
    public static final String SHAREDPREFERENCE_NAME = "HotKey";
    /**
     * First-run flag. When it is empty or "n", onCreateView writes the defaults instead of loading
     * saved values.
     */
    public static final String KEY_First = "first";
    public static final String KEY_HOTKEY_USING = "hotkeyusing";
    /**
     * Each action has a main key (ticked or not) and _TOP/_BOTTOM keys (which side). The side keys
     * are rewritten only while the action is ticked, so an unticked action keeps its last saved
     * sides.
     */
    public final static String KEY_LOGIN = "login";
    public final static String KEY_LOGIN_HOTKEY_TOP = "loginhotkeytop";
    public final static String KEY_LOGIN_HOTKEY_BOTTOM = "loginhotkeybottom";
    public final static String KEY_LOGIN_CANCEL = "logincancel";
    public final static String KEY_LOGIN_CANCEL_HOTKEY_TOP = "logincancelhotkeytop";
    public final static String KEY_LOGIN_CANCEL_HOTKEY_BOTTOM = "logincancelhotkeybottom";
    public final static String KEY_MENU = "menu";
    public final static String KEY_MENU_HOTKEY_TOP = "menuhotkeytop";
    public final static String KEY_MENU_HOTKEY_BOTTOM = "menuhotkeybottom";
    public final static String KEY_SURVEYSCREEN = "surveyscreen";
    public final static String KEY_SURVEYSCREEN_HOTKEY_TOP = "surveyscreenhotkeytop";
    public final static String KEY_SURVEYSCREEN_HOTKEY_BOTTOM = "surveyscreenhotkeybottom";
    public final static String KEY_MEASURE_START = "measurestart";
    public final static String KEY_MEASURE_START_HOTKEY_TOP = "measurestarthotkeytop";
    public final static String KEY_MEASURE_START_HOTKEY_BOTTOM = "measurestarthotkeybottom";
    public final static String KEY_MEASURE_CANCEL = "measurecancel";
    public final static String KEY_MEASURE_CANCEL_HOTKEY_TOP = "measurecancelhotkeytop";
    public final static String KEY_MEASURE_CANCEL_HOTKEY_BOTTOM = "measurecancelhotkeybottom";
    public final static String KEY_FORCEDSAVE = "forcedsave";
    public final static String KEY_FORCEDSAVE_HOTKEY_TOP = "forcedsavehotkeytop";
    public final static String KEY_FORCEDSAVE_HOTKEY_BOTTOM = "forcedsavehotkeybottom";
    public final static String KEY_MEASUREMENT_STOP = "measurementstop";
    public final static String KEY_MEASUREMENT_STOP_HOTKEY_TOP = "measurementstophotkeytop";
    public final static String KEY_MEASUREMENT_STOP_HOTKEY_BOTTOM = "measurementstophotkeybottom";
    public final static String KEY_CONTINUOUSPOINT_YES = "continuouspointyes";
    public final static String KEY_CONTINUOUSPOINT_YES_HOTKEY_TOP = "continuouspointyeshotkeytop";
    public final static String KEY_CONTINUOUSPOINT_YES_HOTKEY_BOTTOM = "continuouspointyeshotkeybottom";
    public final static String KEY_CONTINUOUSPOINT_NO = "continuouspointno";
    public final static String KEY_CONTINUOUSPOINT_NO_HOTKEY_TOP = "continuouspointnohotkeytop";
    public final static String KEY_CONTINUOUSPOINT_NO_HOTKEY_BOTTOM = "continuouspointnohotkeybottom";

    /**
     * These are the only values written. When reading, anything other than an empty string or "n"
     * counts as on, so any other stored text acts like "y".
     */
    public static final String SHAREDPREFERENCE_YES = "y";
    public static final String SHAREDPREFERENCE_NO = "n";

    /**
     * Binds every field to the inflated view and attaches the listeners. It must run before
     * setHotkeydefult or settingHotKey, because both use these fields and depend on the listeners
     * to enable radios and link sides. The casts assume the layout has these ids with these widget
     * types. A missing id leaves a null field, and the listener calls below then throw.
     */
    private void initview(View v) {
        chk_keyboardshortcuts_login = (CheckBox) v.findViewById(R.id.chk_keyboardshortcuts_login);
        chk_keyboardshortcuts_login_cancel = (CheckBox) v.findViewById(R.id.chk_keyboardshortcuts_login_cancel);
        chk_keyboardshortcuts_menu = (CheckBox) v.findViewById(R.id.chk_keyboardshortcuts_menu);
        chk_keyboardshortcuts_survey = (CheckBox) v.findViewById(R.id.chk_keyboardshortcuts_survey);
        chk_keyboardshortcuts_sruvey_start = (CheckBox) v.findViewById(R.id.chk_keyboardshortcuts_sruvey_start);
        chk_keyboardshortcuts_survey_cancel = (CheckBox) v.findViewById(R.id.chk_keyboardshortcuts_survey_cancel);
        chk_keyboardshortcuts_forcesave = (CheckBox) v.findViewById(R.id.chk_keyboardshortcuts_forcesave);
        chk_keyboardshortcuts_stop_measurement = (CheckBox) v.findViewById(R.id.chk_keyboardshortcuts_stop_measurement);
        chk_keyboardshortcuts_yes = (CheckBox) v.findViewById(R.id.chk_keyboardshortcuts_yes);
        chk_keyboardshortcuts_no = (CheckBox) v.findViewById(R.id.chk_keyboardshortcuts_no);

        radio_login_top = (RadioButton) v.findViewById(R.id.radio_login_top);
        radio_login_bottom = (RadioButton) v.findViewById(R.id.radio_login_bottom);
        radio_login_cancel_top = (RadioButton) v.findViewById(R.id.radio_login_cancel_top);
        radio_login_cancel_bottom = (RadioButton) v.findViewById(R.id.radio_login_cancel_bottom);
        radio_gensurvey_top  = (RadioButton) v.findViewById(R.id.radio_gensurvey_top);
        radio_gensurvey_bottom  = (RadioButton) v.findViewById(R.id.radio_gensurvey_bottom);
        radio_measure_top  = (RadioButton) v.findViewById(R.id.radio_measure_top);
        radio_measure_bottom  = (RadioButton) v.findViewById(R.id.radio_measure_bottom);
        radio_surveystart_top  = (RadioButton) v.findViewById(R.id.radio_surveystart_top);
        radio_surveystart_bottom  = (RadioButton) v.findViewById(R.id.radio_surveystart_bottom);
        radio_surveycancel_top  = (RadioButton) v.findViewById(R.id.radio_surveycancel_top);
        radio_surveycancel_bottom  = (RadioButton) v.findViewById(R.id.radio_surveycancel_bottom);
        radio_forcesave_top  = (RadioButton) v.findViewById(R.id.radio_forcesave_top);
        radio_forcesave_bottom  = (RadioButton) v.findViewById(R.id.radio_forcesave_bottom);
        radio_stopmeasurement_top  = (RadioButton) v.findViewById(R.id.radio_stopmeasurement_top);
        radio_stopmeasurement_bottom  = (RadioButton) v.findViewById(R.id.radio_stopmeasurement_bottom);
        radio_autopointyes_top = (RadioButton) v.findViewById(R.id.radio_autopointyes_top);
        radio_autopointyes_bottom = (RadioButton) v.findViewById(R.id.radio_autopointyes_bottom);
        radio_autopointno_top = (RadioButton) v.findViewById(R.id.radio_autopointno_top);
        radio_autopointno_bottom = (RadioButton) v.findViewById(R.id.radio_autopointno_bottom);

        btn_hotkey_resetvalue = (CustomButton) v.findViewById(R.id.btn_hotkey_resetvalue);
        btn_hotkey_ok = (CustomButton) v.findViewById(R.id.btn_hotkey_ok);
        btn_hotkey_exit = (CustomButton) v.findViewById(R.id.btn_hotkey_exit);
        btn_close = (ImageButton) v.findViewById(R.id.btn_close);

        // checkboxlistener is attached before any value is set. Later setChecked calls made while
        // loading or applying defaults therefore also enable the radios and choose a default side.
        chk_keyboardshortcuts_login.setOnCheckedChangeListener(checkboxlistener);
        chk_keyboardshortcuts_login_cancel.setOnCheckedChangeListener(checkboxlistener);
        chk_keyboardshortcuts_menu.setOnCheckedChangeListener(checkboxlistener);
        chk_keyboardshortcuts_survey.setOnCheckedChangeListener(checkboxlistener);
        chk_keyboardshortcuts_sruvey_start.setOnCheckedChangeListener(checkboxlistener);
        chk_keyboardshortcuts_survey_cancel.setOnCheckedChangeListener(checkboxlistener);
        chk_keyboardshortcuts_forcesave.setOnCheckedChangeListener(checkboxlistener);
        chk_keyboardshortcuts_stop_measurement.setOnCheckedChangeListener(checkboxlistener);
        chk_keyboardshortcuts_yes.setOnCheckedChangeListener(checkboxlistener);
        chk_keyboardshortcuts_no.setOnCheckedChangeListener(checkboxlistener);

        // radiolistener acts only when a radio becomes checked, and only for the four linked
        // pairs. The gensurvey and measure radios fall into its default branch.
        radio_login_top.setOnCheckedChangeListener(radiolistener);
        radio_login_bottom.setOnCheckedChangeListener(radiolistener);
        radio_login_cancel_top.setOnCheckedChangeListener(radiolistener);
        radio_login_cancel_bottom.setOnCheckedChangeListener(radiolistener);
        radio_gensurvey_top.setOnCheckedChangeListener(radiolistener);
        radio_gensurvey_bottom.setOnCheckedChangeListener(radiolistener);
        radio_measure_top.setOnCheckedChangeListener(radiolistener);
        radio_measure_bottom.setOnCheckedChangeListener(radiolistener);
        radio_surveystart_top.setOnCheckedChangeListener(radiolistener);
        radio_surveystart_bottom.setOnCheckedChangeListener(radiolistener);
        radio_surveycancel_top.setOnCheckedChangeListener(radiolistener);
        radio_surveycancel_bottom.setOnCheckedChangeListener(radiolistener);
        radio_forcesave_top.setOnCheckedChangeListener(radiolistener);
        radio_forcesave_bottom.setOnCheckedChangeListener(radiolistener);
        radio_stopmeasurement_top.setOnCheckedChangeListener(radiolistener);
        radio_stopmeasurement_bottom.setOnCheckedChangeListener(radiolistener);
        radio_autopointyes_top.setOnCheckedChangeListener(radiolistener);
        radio_autopointyes_bottom.setOnCheckedChangeListener(radiolistener);
        radio_autopointno_top.setOnCheckedChangeListener(radiolistener);
        radio_autopointno_bottom.setOnCheckedChangeListener(radiolistener);

        // All four buttons share onClick, which chooses an action by view id.
        btn_hotkey_resetvalue.setOnClickListener(this);
        btn_hotkey_ok.setOnClickListener(this);
        btn_hotkey_exit.setOnClickListener(this);
        btn_close.setOnClickListener(this);

        radio_login_top.setOnCheckedChangeListener(radiolistener);
        radio_login_bottom.setOnCheckedChangeListener(radiolistener);
        radio_login_cancel_top.setOnCheckedChangeListener(radiolistener);
        radio_login_cancel_bottom.setOnCheckedChangeListener(radiolistener);
        radio_surveystart_top.setOnCheckedChangeListener(radiolistener);
        radio_surveystart_bottom.setOnCheckedChangeListener(radiolistener);
        radio_surveycancel_top.setOnCheckedChangeListener(radiolistener);
        radio_surveycancel_bottom.setOnCheckedChangeListener(radiolistener);
        radio_forcesave_top.setOnCheckedChangeListener(radiolistener);
        radio_forcesave_bottom.setOnCheckedChangeListener(radiolistener);
        radio_stopmeasurement_top.setOnCheckedChangeListener(radiolistener);
        radio_stopmeasurement_bottom.setOnCheckedChangeListener(radiolistener);
        radio_autopointyes_top.setOnCheckedChangeListener(radiolistener);
        radio_autopointyes_bottom.setOnCheckedChangeListener(radiolistener);
        radio_autopointno_top.setOnCheckedChangeListener(radiolistener);
        radio_autopointno_bottom.setOnCheckedChangeListener(radiolistener);
    }

    /**
     * Puts the screen into the default state: every action ticked. Login, menu, survey, survey
     * start, force save and continuous-point yes go on the bottom key; login cancel, survey
     * cancel, stop measurement and continuous-point no go on top. Nothing is saved here.
     * onCreateView saves these values on a first run, and the reset button leaves saving to OK.
     */
    private void setHotkeydefult(){
        // Each box is ticked before its side is set. If the box was unticked, checkboxlistener
        // enables the pair and sets the default side, and radiolistener moves the partner. If the
        // box was already ticked no callback fires, and only the explicit radio call below sets
        // the side.
        chk_keyboardshortcuts_login.setChecked(true);
        // Checking radio_login_bottom fires radiolistener, which checks radio_login_cancel_top.
        // That callback then asks to check radio_login_bottom, which is already checked, so
        // setChecked makes no further callback and the chain stops.
        radio_login_bottom.setChecked(true);
        chk_keyboardshortcuts_login_cancel.setChecked(true);
        // Login cancel goes on top, which keeps it opposite the login bottom set just above.
        radio_login_cancel_top.setChecked(true);
        chk_keyboardshortcuts_menu.setChecked(true);
        radio_gensurvey_bottom.setChecked(true);
        chk_keyboardshortcuts_survey.setChecked(true);
        radio_measure_bottom.setChecked(true);
        chk_keyboardshortcuts_sruvey_start.setChecked(true);
        // Survey start goes on the bottom and survey cancel on top, so this linked pair starts on
        // opposite sides.
        radio_surveystart_bottom.setChecked(true);
        chk_keyboardshortcuts_survey_cancel.setChecked(true);
        radio_surveycancel_top.setChecked(true);
        chk_keyboardshortcuts_forcesave.setChecked(true);
        // Force save goes on the bottom and stop measurement on top, so this pair also passes the
        // clash check in saveHotKeySet.
        radio_forcesave_bottom.setChecked(true);
        chk_keyboardshortcuts_stop_measurement.setChecked(true);
        radio_stopmeasurement_top.setChecked(true);
        chk_keyboardshortcuts_yes.setChecked(true);
        // Continuous-point yes goes on the bottom and no on top, which completes four linked pairs
        // that are all on opposite sides.
        radio_autopointyes_bottom.setChecked(true);
        chk_keyboardshortcuts_no.setChecked(true);
        radio_autopointno_top.setChecked(true);
    }

    /**
     * Loads saved values onto the screen, one action at a time in a fixed order. If an action's
     * main key is empty or "n", its box is unticked and its radios are disabled. Otherwise the box
     * is ticked and each side radio is set from its own key. Setting a side fires radiolistener,
     * so an action loaded later in a linked pair can move the side of the one loaded before it.
     */
    private void settingHotKey(){
        String sKey_Login = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN);
        // Only "" and "n" count as off, so "y" or any other stored text ticks the box.
        if (!sKey_Login.equals("") && !sKey_Login.equals(SHAREDPREFERENCE_NO)) {
            // If this ticks a box that was unticked, checkboxlistener first enables the radios and
            // applies the default side. The reads below then replace that side with the saved one.
            chk_keyboardshortcuts_login.setChecked(true);

            // With top saved as "y" and bottom as "n", radio_login_top becomes checked and
            // radiolistener checks radio_login_cancel_bottom. radio_login_bottom is then set
            // false.
            String sKey_LoginHotkeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_TOP);
            if(!sKey_LoginHotkeyTop.equals("") && !sKey_LoginHotkeyTop.equals(SHAREDPREFERENCE_NO)){
                radio_login_top.setChecked(true);
            }
            else{
                // A radio turning off calls radiolistener with isChecked false. The listener
                // ignores that, so the partner's side stays where it is.
                radio_login_top.setChecked(false);
            }

            String sKey_LoginHotkeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_BOTTOM);
            if(!sKey_LoginHotkeyBottom.equals("") && !sKey_LoginHotkeyBottom.equals(SHAREDPREFERENCE_NO)){
                radio_login_bottom.setChecked(true);
            }
            else{
                radio_login_bottom.setChecked(false);
            }
        }
        else{
            // Calling setChecked(false) on a box that is already unticked fires no callback. The
            // radios are therefore disabled here directly instead of through checkboxlistener.
            chk_keyboardshortcuts_login.setChecked(false);
            radio_login_top.setEnabled(false);
            radio_login_bottom.setEnabled(false);
        }

        // Login cancel loads after login, so its saved side wins. A checked login-cancel radio
        // moves login to the other side through radiolistener.
        String sKey_LoginCancel = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL);
        if (!sKey_LoginCancel.equals("") && !sKey_LoginCancel.equals(SHAREDPREFERENCE_NO)) {
            chk_keyboardshortcuts_login_cancel.setChecked(true);

            String sKey_LoginCancelHotkeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_TOP);
            if(!sKey_LoginCancelHotkeyTop.equals("") && !sKey_LoginCancelHotkeyTop.equals(SHAREDPREFERENCE_NO)){
                radio_login_cancel_top.setChecked(true);
            }
            else{
                radio_login_cancel_top.setChecked(false);
            }

            String sLoginCancelHotkeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_BOTTOM);
            if(!sLoginCancelHotkeyBottom.equals("") && !sLoginCancelHotkeyBottom.equals(SHAREDPREFERENCE_NO)){
                radio_login_cancel_bottom.setChecked(true);
            }
            else{
                radio_login_cancel_bottom.setChecked(false);
            }

        }
        else{
            chk_keyboardshortcuts_login_cancel.setChecked(false);
            radio_login_cancel_top.setEnabled(false);
            radio_login_cancel_bottom.setEnabled(false);
        }

        // The menu action drives radio_gensurvey_*. It has no linked partner, so its sides load on
        // their own.
        String sKEY_MENU = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MENU);
        if (!sKEY_MENU.equals("") && !sKEY_MENU.equals(SHAREDPREFERENCE_NO)) {
            chk_keyboardshortcuts_menu.setChecked(true);

            String sKEY_MENU_HOTKEY_TOP = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_TOP);
            if(!sKEY_MENU_HOTKEY_TOP.equals("") && !sKEY_MENU_HOTKEY_TOP.equals(SHAREDPREFERENCE_NO)){
                radio_gensurvey_top.setChecked(true);
            }
            else{
                radio_gensurvey_top.setChecked(false);
            }

            String sKEY_MENU_HOTKEY_BOTTOM = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_BOTTOM);
            if(!sKEY_MENU_HOTKEY_BOTTOM.equals("") && !sKEY_MENU_HOTKEY_BOTTOM.equals(SHAREDPREFERENCE_NO)){
                radio_gensurvey_bottom.setChecked(true);
            }
            else{
                radio_gensurvey_bottom.setChecked(false);
            }

        }
        else{
            chk_keyboardshortcuts_menu.setChecked(false);
            radio_gensurvey_top.setEnabled(false);
            radio_gensurvey_bottom.setEnabled(false);
        }

        // The survey-screen action drives radio_measure_*. Like menu, it has no linked partner.
        String sKEY_SURVEYSCREEN = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN);
        if (!sKEY_SURVEYSCREEN.equals("") && !sKEY_SURVEYSCREEN.equals(SHAREDPREFERENCE_NO)) {
            chk_keyboardshortcuts_survey.setChecked(true);

            String sKEY_SURVEYSCREEN_HOTKEY_TOP = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_TOP);
            if(!sKEY_SURVEYSCREEN_HOTKEY_TOP.equals("") && !sKEY_SURVEYSCREEN_HOTKEY_TOP.equals(SHAREDPREFERENCE_NO)){
                radio_measure_top.setChecked(true);
            }
            else{
                radio_measure_top.setChecked(false);
            }

            String sKEY_SURVEYSCREEN_HOTKEY_BOTTOM = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_BOTTOM);
            if(!sKEY_SURVEYSCREEN_HOTKEY_BOTTOM.equals("") && !sKEY_SURVEYSCREEN_HOTKEY_BOTTOM.equals(SHAREDPREFERENCE_NO)){
                radio_measure_bottom.setChecked(true);
            }
            else{
                radio_measure_bottom.setChecked(false);
            }

        }
        else{
            chk_keyboardshortcuts_survey.setChecked(false);
            radio_measure_top.setEnabled(false);
            radio_measure_bottom.setEnabled(false);
        }

        // The measure-start action drives radio_surveystart_*. Checking a side here moves
        // radio_surveycancel_* to the other side. If the cancel action is ticked, it loads next
        // and may change that again.
        String sKEY_MEASURE_START = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_START);
        if (!sKEY_MEASURE_START.equals("") && !sKEY_MEASURE_START.equals(SHAREDPREFERENCE_NO)) {
            chk_keyboardshortcuts_sruvey_start.setChecked(true);

            String sKEY_MEASURE_START_HOTKEY_TOP = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_TOP);
            if(!sKEY_MEASURE_START_HOTKEY_TOP.equals("") && !sKEY_MEASURE_START_HOTKEY_TOP.equals(SHAREDPREFERENCE_NO)){
                radio_surveystart_top.setChecked(true);
            }
            else{
                radio_surveystart_top.setChecked(false);
            }

            String sKEY_MEASURE_START_HOTKEY_BOTTOM = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_BOTTOM);
            if(!sKEY_MEASURE_START_HOTKEY_BOTTOM.equals("") && !sKEY_MEASURE_START_HOTKEY_BOTTOM.equals(SHAREDPREFERENCE_NO)){
                radio_surveystart_bottom.setChecked(true);
            }
            else{
                radio_surveystart_bottom.setChecked(false);
            }

        }
        else{
            chk_keyboardshortcuts_sruvey_start.setChecked(false);
            radio_surveystart_top.setEnabled(false);
            radio_surveystart_bottom.setEnabled(false);
        }

        // Measure cancel loads after measure start. When both are ticked, its saved side takes
        // precedence through radiolistener.
        String sKEY_MEASURE_CANCEL = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL);
        if (!sKEY_MEASURE_CANCEL.equals("") && !sKEY_MEASURE_CANCEL.equals(SHAREDPREFERENCE_NO)) {
            chk_keyboardshortcuts_survey_cancel.setChecked(true);

            String sKEY_MEASURE_CANCEL_HOTKEY_TOP = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_TOP);
            if(!sKEY_MEASURE_CANCEL_HOTKEY_TOP.equals("") && !sKEY_MEASURE_CANCEL_HOTKEY_TOP.equals(SHAREDPREFERENCE_NO)){
                radio_surveycancel_top.setChecked(true);
            }
            else{
                radio_surveycancel_top.setChecked(false);
            }

            String sKEY_MEASURE_CANCEL_HOTKEY_BOTTOM = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_BOTTOM);
            if(!sKEY_MEASURE_CANCEL_HOTKEY_BOTTOM.equals("") && !sKEY_MEASURE_CANCEL_HOTKEY_BOTTOM.equals(SHAREDPREFERENCE_NO)){
                radio_surveycancel_bottom.setChecked(true);
            }
            else{
                radio_surveycancel_bottom.setChecked(false);
            }

        }
        else{
            chk_keyboardshortcuts_survey_cancel.setChecked(false);
            radio_surveycancel_top.setEnabled(false);
            radio_surveycancel_bottom.setEnabled(false);
        }

        // Force save is linked to stop measurement. Stop measurement loads next and wins any
        // clash.
        String sKEY_FORCEDSAVE = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE);
        if (!sKEY_FORCEDSAVE.equals("") && !sKEY_FORCEDSAVE.equals(SHAREDPREFERENCE_NO)) {
            chk_keyboardshortcuts_forcesave.setChecked(true);

            String sKEY_FORCEDSAVE_HOTKEY_TOP = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_TOP);
            if(!sKEY_FORCEDSAVE_HOTKEY_TOP.equals("") && !sKEY_FORCEDSAVE_HOTKEY_TOP.equals(SHAREDPREFERENCE_NO)){
                radio_forcesave_top.setChecked(true);
            }
            else{
                radio_forcesave_top.setChecked(false);
            }

            String sKEY_FORCEDSAVE_HOTKEY_BOTTOM = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_BOTTOM);
            if(!sKEY_FORCEDSAVE_HOTKEY_BOTTOM.equals("") && !sKEY_FORCEDSAVE_HOTKEY_BOTTOM.equals(SHAREDPREFERENCE_NO)){
                radio_forcesave_bottom.setChecked(true);
            }
            else{
                radio_forcesave_bottom.setChecked(false);
            }

        }
        else{
            chk_keyboardshortcuts_forcesave.setChecked(false);
            radio_forcesave_top.setEnabled(false);
            radio_forcesave_bottom.setEnabled(false);
        }

        // The last action to load on the forcesave/stopmeasurement pair, so its sides are final
        // for that pair.
        String sKEY_MEASUREMENT_STOP = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP);
        if (!sKEY_MEASUREMENT_STOP.equals("") && !sKEY_MEASUREMENT_STOP.equals(SHAREDPREFERENCE_NO)) {
            chk_keyboardshortcuts_stop_measurement.setChecked(true);

            String sKEY_MEASUREMENT_STOP_HOTKEY_TOP = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_TOP);
            if(!sKEY_MEASUREMENT_STOP_HOTKEY_TOP.equals("") && !sKEY_MEASUREMENT_STOP_HOTKEY_TOP.equals(SHAREDPREFERENCE_NO)){
                radio_stopmeasurement_top.setChecked(true);
            }
            else{
                radio_stopmeasurement_top.setChecked(false);
            }

            String sKEY_MEASUREMENT_STOP_HOTKEY_BOTTOM = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_BOTTOM);
            if(!sKEY_MEASUREMENT_STOP_HOTKEY_BOTTOM.equals("") && !sKEY_MEASUREMENT_STOP_HOTKEY_BOTTOM.equals(SHAREDPREFERENCE_NO)){
                radio_stopmeasurement_bottom.setChecked(true);
            }
            else{
                radio_stopmeasurement_bottom.setChecked(false);
            }
        }
        else{
            chk_keyboardshortcuts_stop_measurement.setChecked(false);
            radio_stopmeasurement_top.setEnabled(false);
            radio_stopmeasurement_bottom.setEnabled(false);
        }

        // Continuous-point yes drives radio_autopointyes_* and is linked to the no action, which
        // loads after it.
        String sKEY_CONTINUOUSPOINT_YES = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES);
        if (!sKEY_CONTINUOUSPOINT_YES.equals("") && !sKEY_CONTINUOUSPOINT_YES.equals(SHAREDPREFERENCE_NO)) {
            chk_keyboardshortcuts_yes.setChecked(true);

            String sKEY_CONTINUOUSPOINT_YES_HOTKEY_TOP = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_TOP);
            if(!sKEY_CONTINUOUSPOINT_YES_HOTKEY_TOP.equals("") && !sKEY_CONTINUOUSPOINT_YES_HOTKEY_TOP.equals(SHAREDPREFERENCE_NO)){
                radio_autopointyes_top.setChecked(true);
            }
            else{
                radio_autopointyes_top.setChecked(false);
            }

            String sKEY_CONTINUOUSPOINT_YES_HOTKEY_BOTTOM = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_BOTTOM);
            if(!sKEY_CONTINUOUSPOINT_YES_HOTKEY_BOTTOM.equals("") && !sKEY_CONTINUOUSPOINT_YES_HOTKEY_BOTTOM.equals(SHAREDPREFERENCE_NO)){
                radio_autopointyes_bottom.setChecked(true);
            }
            else{
                radio_autopointyes_bottom.setChecked(false);
            }
        }
        else{
            chk_keyboardshortcuts_yes.setChecked(false);
            radio_autopointyes_top.setEnabled(false);
            radio_autopointyes_bottom.setEnabled(false);
        }

        // The last action loaded, so its sides are final for the yes/no pair.
        String sKEY_CONTINUOUSPOINT_NO = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO);
        if (!sKEY_CONTINUOUSPOINT_NO.equals("") && !sKEY_CONTINUOUSPOINT_NO.equals(SHAREDPREFERENCE_NO)) {
            chk_keyboardshortcuts_no.setChecked(true);

            String sKEY_CONTINUOUSPOINT_NO_HOTKEY_TOP = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_TOP);
            if(!sKEY_CONTINUOUSPOINT_NO_HOTKEY_TOP.equals("") && !sKEY_CONTINUOUSPOINT_NO_HOTKEY_TOP.equals(SHAREDPREFERENCE_NO)){
                radio_autopointno_top.setChecked(true);
            }
            else{
                radio_autopointno_top.setChecked(false);
            }

            String sKEY_CONTINUOUSPOINT_NO_HOTKEY_BOTTOM = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_BOTTOM);
            if(!sKEY_CONTINUOUSPOINT_NO_HOTKEY_BOTTOM.equals("") && !sKEY_CONTINUOUSPOINT_NO_HOTKEY_BOTTOM.equals(SHAREDPREFERENCE_NO)){
                radio_autopointno_bottom.setChecked(true);
            }
            else{
                radio_autopointno_bottom.setChecked(false);
            }
        }
        else{
            chk_keyboardshortcuts_no.setChecked(false);
            radio_autopointno_top.setEnabled(false);
            radio_autopointno_bottom.setEnabled(false);
        }
    }

    /**
     * Checks the four linked pairs, then writes the keys for every action. If any pair shares a
     * side, it shows a toast, writes nothing and returns false. Otherwise it saves and returns
     * true. onClick uses the return value to keep the dialog open on a clash.
     */
    private boolean saveHotKeySet(){
        // The clash test reads the radios whether or not their boxes are ticked. For example, with
        // login top and login cancel top both checked, the first clause is true, so the toast
        // shows and the method returns before any write. The menu and survey-screen radios are not
        // tested.
        if((radio_login_top.isChecked() && radio_login_cancel_top.isChecked())
                || (radio_login_bottom.isChecked() && radio_login_cancel_bottom.isChecked())
                || (radio_surveystart_top.isChecked() && radio_surveycancel_top.isChecked())
                || (radio_surveystart_bottom.isChecked() && radio_surveycancel_bottom.isChecked())
                || (radio_forcesave_top.isChecked() && radio_stopmeasurement_top.isChecked())
                || (radio_forcesave_bottom.isChecked() && radio_stopmeasurement_bottom.isChecked())
                || (radio_autopointyes_top.isChecked() && radio_autopointno_top.isChecked())
                || (radio_autopointyes_bottom.isChecked() && radio_autopointno_bottom.isChecked())){
            Toast.makeText(getActivity(), getString(R.string.hotkey_no_overlapping), Toast.LENGTH_LONG).show();
            return false;
        }

        // A ticked action stores "y" plus one "y"/"n" flag per side. Depending on the radios, both
        // sides, one side or neither can be saved as on.
        if(chk_keyboardshortcuts_login.isChecked()){
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN, SHAREDPREFERENCE_YES);

            if(radio_login_top.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_TOP, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_TOP, SHAREDPREFERENCE_NO);
            }
            if(radio_login_bottom.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);
            }
        }
        else{
            // An unticked action writes only its main key. Its side keys keep their earlier
            // values, which settingHotKey ignores while the main key is "n".
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN, SHAREDPREFERENCE_NO);
        }

        if(chk_keyboardshortcuts_login_cancel.isChecked()){
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL, SHAREDPREFERENCE_YES);

            if(radio_login_cancel_top.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_TOP, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_TOP, SHAREDPREFERENCE_NO);
            }
            if(radio_login_cancel_bottom.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);
            }
        }
        else{
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL, SHAREDPREFERENCE_NO);
        }

        // The menu action saves the states of radio_gensurvey_* under the KEY_MENU side keys.
        if(chk_keyboardshortcuts_menu.isChecked()){
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU, SHAREDPREFERENCE_YES);

            if(radio_gensurvey_top.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_TOP, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_TOP, SHAREDPREFERENCE_NO);
            }
            if(radio_gensurvey_bottom.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);
            }
        }
        else{
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU, SHAREDPREFERENCE_NO);
        }

        // The survey-screen action saves the states of radio_measure_* under the KEY_SURVEYSCREEN
        // side keys.
        if(chk_keyboardshortcuts_survey.isChecked()){
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN, SHAREDPREFERENCE_YES);

            if(radio_measure_top.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_TOP, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_TOP, SHAREDPREFERENCE_NO);
            }
            if(radio_measure_bottom.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);
            }
        }
        else{
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN, SHAREDPREFERENCE_NO);
        }

        // The measure-start action saves the states of radio_surveystart_* under the
        // KEY_MEASURE_START side keys.
        if(chk_keyboardshortcuts_sruvey_start.isChecked()){
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START, SHAREDPREFERENCE_YES);

            if(radio_surveystart_top.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_TOP, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_TOP, SHAREDPREFERENCE_NO);
            }
            if(radio_surveystart_bottom.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);
            }
        }
        else{
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START, SHAREDPREFERENCE_NO);
        }

        // The measure-cancel action saves the states of radio_surveycancel_*. The clash check
        // above has already made sure they are not on the same side as measure start.
        if(chk_keyboardshortcuts_survey_cancel.isChecked()){
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL, SHAREDPREFERENCE_YES);

            if(radio_surveycancel_top.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_TOP, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_TOP, SHAREDPREFERENCE_NO);
            }
            if(radio_surveycancel_bottom.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);
            }
        }
        else{
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL, SHAREDPREFERENCE_NO);
        }

        // The force-save action saves the states of radio_forcesave_* under the KEY_FORCEDSAVE
        // side keys.
        if(chk_keyboardshortcuts_forcesave.isChecked()){
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE, SHAREDPREFERENCE_YES);

            if(radio_forcesave_top.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_TOP, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_TOP, SHAREDPREFERENCE_NO);
            }
            if(radio_forcesave_bottom.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);
            }
        }
        else{
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE, SHAREDPREFERENCE_NO);
        }

        // The stop-measurement action saves the states of radio_stopmeasurement_* under the
        // KEY_MEASUREMENT_STOP side keys.
        if(chk_keyboardshortcuts_stop_measurement.isChecked()){
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP, SHAREDPREFERENCE_YES);

            if(radio_stopmeasurement_top.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_TOP, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_TOP, SHAREDPREFERENCE_NO);
            }
            if(radio_stopmeasurement_bottom.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);
            }
        }
        else{
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP, SHAREDPREFERENCE_NO);
        }

        // The continuous-point yes action saves the states of radio_autopointyes_*.
        if(chk_keyboardshortcuts_yes.isChecked()){
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES, SHAREDPREFERENCE_YES);

            if(radio_autopointyes_top.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_TOP, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_TOP, SHAREDPREFERENCE_NO);
            }
            if(radio_autopointyes_bottom.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);
            }
        }
        else{
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES, SHAREDPREFERENCE_NO);
        }

        // The continuous-point no action saves the states of radio_autopointno_*. This is the last
        // key group written.
        if(chk_keyboardshortcuts_no.isChecked()){
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO, SHAREDPREFERENCE_YES);

            if(radio_autopointno_top.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_TOP, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_TOP, SHAREDPREFERENCE_NO);
            }
            if(radio_autopointno_bottom.isChecked()){
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);
            }
            else{
                cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);
            }
        }
        else{
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO, SHAREDPREFERENCE_NO);
        }

        // Reached only when no linked pair clashed. By this point every action's main key has been
        // written.
        return true;
    }

    /**
     * Runs when a box changes state. Ticking a box enables its two radios and resets them to that
     * action's default side. Unticking only disables them and leaves their checked state as it is.
     */
    CheckBox.OnCheckedChangeListener checkboxlistener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Cases are chosen by view id. The default sides match setHotkeydefult: bottom for
            // login, menu, survey start, survey, yes and force save; top for login cancel, no,
            // stop measurement and survey cancel.
            switch (buttonView.getId()) {
                case R.id.chk_keyboardshortcuts_login:
                    if (isChecked) {
                        radio_login_top.setEnabled(true);
                        radio_login_bottom.setEnabled(true);
                        // Top is unchecked before bottom is checked. Checking bottom fires
                        // radiolistener, which checks radio_login_cancel_top, so ticking login can
                        // change the side of a login cancel that is already ticked.
                        radio_login_top.setChecked(false);
                        radio_login_bottom.setChecked(true);
                    } else {
                        radio_login_top.setEnabled(false);
                        radio_login_bottom.setEnabled(false);
                    }
                    break;

                case R.id.chk_keyboardshortcuts_login_cancel:
                    if (isChecked) {
                        radio_login_cancel_top.setEnabled(true);
                        radio_login_cancel_bottom.setEnabled(true);
                        // Checking top here makes radiolistener check radio_login_bottom, so
                        // ticking login cancel can move login.
                        radio_login_cancel_top.setChecked(true);
                        radio_login_cancel_bottom.setChecked(false);
                    } else {
                        radio_login_cancel_top.setEnabled(false);
                        radio_login_cancel_bottom.setEnabled(false);
                    }
                    break;

                case R.id.chk_keyboardshortcuts_menu:
                    if (isChecked) {
                        radio_gensurvey_top.setEnabled(true);
                        radio_gensurvey_bottom.setEnabled(true);
                        radio_gensurvey_top.setChecked(false);
                        radio_gensurvey_bottom.setChecked(true);
                    } else {
                        radio_gensurvey_top.setEnabled(false);
                        radio_gensurvey_bottom.setEnabled(false);
                    }
                    break;

                case R.id.chk_keyboardshortcuts_no:
                    if (isChecked) {
                        radio_autopointno_top.setEnabled(true);
                        radio_autopointno_bottom.setEnabled(true);
                        // The no action defaults to top, and radiolistener then checks
                        // radio_autopointyes_bottom.
                        radio_autopointno_top.setChecked(true);
                        radio_autopointno_bottom.setChecked(false);
                    } else {
                        radio_autopointno_top.setEnabled(false);
                        radio_autopointno_bottom.setEnabled(false);
                    }
                    break;

                case R.id.chk_keyboardshortcuts_sruvey_start:
                    if (isChecked) {
                        radio_surveystart_top.setEnabled(true);
                        radio_surveystart_bottom.setEnabled(true);
                        radio_surveystart_top.setChecked(false);
                        radio_surveystart_bottom.setChecked(true);
                    } else {
                        radio_surveystart_top.setEnabled(false);
                        radio_surveystart_bottom.setEnabled(false);
                    }
                    break;

                case R.id.chk_keyboardshortcuts_stop_measurement:
                    if (isChecked) {
                        radio_stopmeasurement_top.setEnabled(true);
                        radio_stopmeasurement_bottom.setEnabled(true);
                        // Stop measurement defaults to top, and radiolistener then checks
                        // radio_forcesave_bottom.
                        radio_stopmeasurement_top.setChecked(true);
                        radio_stopmeasurement_bottom.setChecked(false);
                    } else {
                        radio_stopmeasurement_top.setEnabled(false);
                        radio_stopmeasurement_bottom.setEnabled(false);
                    }
                    break;

                case R.id.chk_keyboardshortcuts_survey:
                    if (isChecked) {
                        radio_measure_top.setEnabled(true);
                        radio_measure_bottom.setEnabled(true);
                        radio_measure_top.setChecked(false);
                        radio_measure_bottom.setChecked(true);
                    } else {
                        radio_measure_top.setEnabled(false);
                        radio_measure_bottom.setEnabled(false);
                    }
                    break;

                case R.id.chk_keyboardshortcuts_survey_cancel:
                    if (isChecked) {
                        radio_surveycancel_top.setEnabled(true);
                        radio_surveycancel_bottom.setEnabled(true);
                        // Survey cancel defaults to top, and radiolistener then checks
                        // radio_surveystart_bottom.
                        radio_surveycancel_top.setChecked(true);
                        radio_surveycancel_bottom.setChecked(false);
                    } else {
                        radio_surveycancel_top.setEnabled(false);
                        radio_surveycancel_bottom.setEnabled(false);
                    }
                    break;

                case R.id.chk_keyboardshortcuts_yes:
                    if (isChecked) {
                        radio_autopointyes_top.setEnabled(true);
                        radio_autopointyes_bottom.setEnabled(true);
                        radio_autopointyes_top.setChecked(false);
                        // The yes action defaults to bottom, and radiolistener then checks
                        // radio_autopointno_top.
                        radio_autopointyes_bottom.setChecked(true);
                    } else {
                        radio_autopointyes_top.setEnabled(false);
                        radio_autopointyes_bottom.setEnabled(false);
                    }
                    break;

                case R.id.chk_keyboardshortcuts_forcesave:
                    if (isChecked) {
                        radio_forcesave_top.setEnabled(true);
                        radio_forcesave_bottom.setEnabled(true);
                        radio_forcesave_top.setChecked(false);
                        // Force save defaults to bottom, and radiolistener then checks
                        // radio_stopmeasurement_top.
                        radio_forcesave_bottom.setChecked(true);
                    } else {
                        radio_forcesave_top.setEnabled(false);
                        radio_forcesave_bottom.setEnabled(false);
                    }
                    break;
            }
        }
    };

    /**
     * Keeps each linked pair on opposite sides. When one action's side becomes checked, the other
     * action's opposite side is checked. Unchecks are ignored, and setChecked on a radio that is
     * already checked fires no callback, so each chain stops after at most one bounce.
     */
    RadioButton.OnCheckedChangeListener radiolistener = new RadioButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the sixteen radios of the four linked pairs have cases. The gensurvey and
            // measure radios reach default and change nothing.
            switch (buttonView.getId()){
                // Checking login top checks login cancel bottom. That callback asks to check login
                // top, which is already checked, so nothing more runs.
                case R.id.radio_login_top:
                    if(isChecked){
                        radio_login_cancel_bottom.setChecked(true);
                    }
                    break;
                case R.id.radio_login_bottom:
                    if(isChecked){
                        radio_login_cancel_top.setChecked(true);
                    }
                    break;
                case R.id.radio_login_cancel_top:
                    if(isChecked){
                        radio_login_bottom.setChecked(true);
                    }
                    break;
                case R.id.radio_login_cancel_bottom:
                    if(isChecked){
                        radio_login_top.setChecked(true);
                    }
                    break;
                // The survey start and survey cancel cases mirror the login pair.
                case R.id.radio_surveystart_top:
                    if(isChecked){
                        radio_surveycancel_bottom.setChecked(true);
                    }
                    break;
                case R.id.radio_surveystart_bottom:
                    if(isChecked){
                        radio_surveycancel_top.setChecked(true);
                    }
                    break;
                case R.id.radio_surveycancel_top:
                    if(isChecked){
                        radio_surveystart_bottom.setChecked(true);
                    }
                    break;
                case R.id.radio_surveycancel_bottom:
                    if(isChecked){
                        radio_surveystart_top.setChecked(true);
                    }
                    break;
                // The force save and stop measurement cases follow the same opposite-side rule.
                case R.id.radio_forcesave_top:
                    if(isChecked){
                        radio_stopmeasurement_bottom.setChecked(true);
                    }
                    break;
                case R.id.radio_forcesave_bottom:
                    if(isChecked){
                        radio_stopmeasurement_top.setChecked(true);
                    }
                    break;
                case R.id.radio_stopmeasurement_top:
                    if(isChecked){
                        radio_forcesave_bottom.setChecked(true);
                    }
                    break;
                case R.id.radio_stopmeasurement_bottom:
                    if(isChecked){
                        radio_forcesave_top.setChecked(true);
                    }
                    break;
                // The continuous-point yes and no cases follow the same opposite-side rule.
                case R.id.radio_autopointyes_top:
                    if(isChecked){
                        radio_autopointno_bottom.setChecked(true);
                    }
                    break;
                case R.id.radio_autopointyes_bottom:
                    if(isChecked){
                        radio_autopointno_top.setChecked(true);
                    }
                    break;
                case R.id.radio_autopointno_top:
                    if(isChecked){
                        radio_autopointyes_bottom.setChecked(true);
                    }
                    break;
                case R.id.radio_autopointno_bottom:
                    if(isChecked){
                        radio_autopointyes_top.setChecked(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Factory that sets an empty argument Bundle. No arguments are read, so all state comes from
     * the preferences.
     */
    public static HotkeysSettingsCustomDialogFragment newInstance() {
        HotkeysSettingsCustomDialogFragment fragment = new HotkeysSettingsCustomDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the preference helper from the host activity before delegating, so onCreateView and
     * the load and save methods can use it. A new helper is built on every attach.
     */
    @Override
    public void onAttach(Activity activity){
        cusPref = new CustomShardPreference(activity);
        super.onAttach(activity);
    }

    /**
     * Only delegates. Nothing is restored from savedInstanceState, so the screen is rebuilt from
     * the preferences each time the view is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds and fills the dialog's view. requestFeature takes effect only before the window's
     * content is set, and DialogFragment sets that content after this method returns. The default
     * window background is replaced with a transparent color resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.keyboardshortcuts_seting, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.Transparent);
        // initview must run before either branch below, because both read and set the bound
        // widgets.
        initview(v);

        // The first-run flag decides whether saved values are loaded or defaults are written.
        String sKey_FirstRun = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_First);
        if (!sKey_FirstRun.equals("") && !sKey_FirstRun.equals(SHAREDPREFERENCE_NO)) {
            settingHotKey();
        }
        else{
            // The flag is written before the defaults, so the next opening loads saved values. The
            // result of saveHotKeySet is not checked here. The defaults pass its clash test
            // because each linked pair starts on opposite sides: login bottom with cancel top,
            // start bottom with cancel top, force save bottom with stop top, and yes bottom with
            // no top.
            cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_First, SHAREDPREFERENCE_YES);
            setHotkeydefult();
            saveHotKeySet();
        }
        return v;
    }

    /**
     * Runs once the dialog exists. Taps outside the window no longer cancel it.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().setTitle(R.string.keyboardshortcuts_title);
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Routes the four buttons. Close and exit dismiss without saving, so any changes since the
     * last save are dropped. OK dismisses only when saveHotKeySet accepts the settings. Reset
     * changes only the screen, and saved values stay as they were until OK is pressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_hotkey_ok:
                // On a clash, saveHotKeySet has already shown a toast and returned false, so the
                // dialog stays open for the user to correct it.
                if(saveHotKeySet()){
                    dismiss();
                }
                break;
            case R.id.btn_hotkey_resetvalue:
                // Re-ticks the boxes and sets the default sides. Boxes that are already ticked
                // fire no callback, so the explicit radio calls in setHotkeydefult set each side.
                setHotkeydefult();
                break;
            case R.id.btn_hotkey_exit:
                dismiss();
                break;
        }
    }
}
