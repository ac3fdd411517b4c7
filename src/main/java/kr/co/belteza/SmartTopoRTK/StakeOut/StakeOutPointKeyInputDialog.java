/*
 * Collects a point's name, coordinates and optional code name in a dialog, as typed X/Y values or
 * as degree-minute-second latitude and longitude, and hands the result to one of two background
 * tasks. When the dialog is opened from the stake-out screen, ProgressTask saves a new stake-out
 * point or rewrites an edited one and reports back through the host's GeoEventListener. Otherwise
 * PointManagerProgressTask converts the input, writes it as a feature into a per-code point layer
 * on the shared map, and records the layer order. The arguments bundle fixes the mode, source,
 * check type and preselected point before any view is built, and InitCommonItems must bind the
 * widgets before the mode-specific setup reads them. Closing is gated by isDismissOK, so the
 * fragment's own dismiss handling runs only after a passed OK or a confirmed discard.
 */
package kr.co.belteza.SmartTopoRTK.StakeOut;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.data.DataString;

public class StakeOutPointKeyInputDialog extends CustomDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, DialogInterface.OnCancelListener {
    public static final String TAG = "STAKEOUTPOINTKEYINPUTDIALOG";
    /**
     * MODE stays -1 until onCreate copies the byte passed to newInstance. The tasks compare it
     * with the literals 1 and 2, which equal these two constants, so all of them must change
     * together.
     */
    public static final byte MODE_NEW_POINT = 1;
    public static final byte MODE_EDIT_POINT = 2;
    private byte MODE = -1;
    /**
     * Copied from the TYPE argument. Values 1 and 2 make InitCommonItems prefill the coordinate
     * boxes from mSelectedData and decide which DATA fields hold the coordinates; any other value
     * fills only the next point name.
     */
    public int checkType = 0;
    View mView;

    //Button
    private CustomButton btn_OK, btn_Cancel;
    private ImageButton btn_close;

    //EditText
    private ClearEditText edt_LAT_D, edt_LAT_M, edt_LAT_S,
                          edt_LON_D, edt_LON_M, edt_LON_S,
                          edt_DATA1, edt_DATA2, edt_DATA3, edt_DATA4, edt_DATA5, edt_DATA6;

    //TextView
    private TextView txt_temp2, txt_temp3, txt_temp4;

    //RadioButton
    private RadioButton rdb_xy, rdb_lati;

    private RelativeLayout ll_6, ll_7;
    private LinearLayout linear_x, linear_y;

    private String mCodeName, mPointName, mMemo;
    private String mX, mY, mZ;

    /**
     * Loaded from the arguments in onCreate for check types 1 and 2, and again in onCreateView for
     * edit mode and for new mode with type 2. It stays null otherwise, which onCheckedChanged
     * guards against.
     */
    private BasicVO mSelectedData;

    /**
     * Set in onAttach. It receives saved points and map refresh requests from the OK path and from
     * both tasks' onPostExecute.
     */
    private GeoEventListener mCallBack;

    /**
     * Point name as it was when edit mode opened; it is passed to changeStakeOutOnePointEdit
     * together with the edited values.
     */
    private String OLDPN = "";
    private byte ReceiveYN = -1;

    /**
     * Read by onDismiss: while false, super.onDismiss is skipped. A passed OK click and reply 27
     * set it true, and reply 28 sets it back to false.
     */
    private boolean isDismissOK = false;
    /**
     * Chooses the save path: true runs ProgressTask, and false runs PointManagerProgressTask after
     * the code-name checks.
     */
    private boolean isFromStakeOut = false;

    /**
     * Holds the name the point had when edit mode opened. The duplicate count is skipped while the
     * name box still equals it; in new mode it stays empty and MODE 1 counts every name.
     */
    public String Names = "";

    /**
     * Stores the bundle built by newInstance; onCreate and onCreateView read MODE, FROMSTAKEOUT,
     * TYPE and SELECTEDDATA back from it.
     */
    public StakeOutPointKeyInputDialog (Bundle args) {
        setArguments(args);
    }

    /**
     * Packs the four launch values under fixed keys, which must match the keys read in onCreate
     * and onCreateView. selectedData can be null only when the dialog opens in new mode with a
     * check type other than 1 or 2, because the setup code reads it unguarded in every other case.
     */
    public static StakeOutPointKeyInputDialog newInstance(byte mOpenedMode, BasicVO selectedData, boolean isFromStakeOut, int checkType) {
        Bundle args = new Bundle();
        args.putByte("MODE", mOpenedMode);
        args.putParcelable("SELECTEDDATA", selectedData);
        args.putBoolean("FROMSTAKEOUT", isFromStakeOut);
        args.putInt("TYPE", checkType);

        StakeOutPointKeyInputDialog frag = new StakeOutPointKeyInputDialog(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement GeoEventListener; otherwise the cast throws
        // ClassCastException when the dialog is attached.
        mCallBack = (GeoEventListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here, before onCreateView runs, so MODE and checkType are already
        // set when InitCommonItems branches on them.
        MODE = getArguments().getByte("MODE");
        this.isFromStakeOut = getArguments().getBoolean("FROMSTAKEOUT");
        this.checkType = getArguments().getInt("TYPE");

        // Only check types 1 and 2 load the preselected point here; for other types mSelectedData
        // stays null unless onCreateView loads it for edit mode.
        if (checkType == 1) {


            this.mSelectedData = getArguments().getParcelable("SELECTEDDATA");
        } else if (checkType == 2) {
            this.mSelectedData = getArguments().getParcelable("SELECTEDDATA");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.stakeout_keyinput_popup, container, false);
        // Android requires the title feature to be requested before the dialog's content is set,
        // so the request is made while the view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.Transparent);
        // Touches outside the dialog do not close it; onStart applies the same setting again.
        getDialog().setCanceledOnTouchOutside(false);

        // New mode with type 2 binds the code-name box unconditionally. Other types show ll_6 and
        // bind edt_DATA5 only outside stake-out, because only the PointManagerProgressTask path
        // reads the code name. From stake-out, ll_6 is hidden and edt_DATA5 stays unbound.
        if(MODE == MODE_NEW_POINT) { // new point
            if (checkType == 2) {
                mSelectedData = getArguments().getParcelable("SELECTEDDATA");
                InitViewForNewInputMode();
                edt_DATA5 = (ClearEditText) mView.findViewById(R.id.edt_DATA5);
            } else {
                InitViewForNewInputMode();
                if(isFromStakeOut == false) {
                    // ll_6 is bound at the end of InitCommonItems, so this visibility check has to
                    // come after that call.
                    if(ll_6.getVisibility() == View.GONE) {
                        ll_6.setVisibility(View.VISIBLE);
                    }
                    edt_DATA5 = (ClearEditText) mView.findViewById(R.id.edt_DATA5);
                } else {
                    if(ll_6.getVisibility() == View.VISIBLE) {
                        ll_6.setVisibility(View.GONE);
                    }
                }
            }
        } else { // edit mode
            // Edit mode needs a non-null selected point, because InitViewForModifyMode reads all
            // six of its DATA fields.
            mSelectedData = getArguments().getParcelable("SELECTEDDATA");
            InitViewForModifyMode();
        }
        return mView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only state changes of rdb_xy are handled. Events from rdb_lati fall through with no
        // effect, so the layout switches only when rdb_xy changes state.
        if (buttonView.getId() == R.id.rdb_xy) {
            // When rdb_xy is checked, the X/Y labels and the two plain boxes are shown, and the
            // DMS rows are hidden.
            if (isChecked) {
                this.txt_temp2.setText("X(N)");
                this.txt_temp3.setText("Y(E)");
                this.txt_temp4.setText("Z");
                edt_DATA4.setHint(R.string.edtData4);
                this.edt_DATA2.setVisibility(View.VISIBLE);
                this.edt_DATA3.setVisibility(View.VISIBLE);
                this.linear_x.setVisibility(View.GONE);
                this.linear_y.setVisibility(View.GONE);
            } else {
                // When rdb_xy is unchecked, the latitude, longitude and elevation labels and the
                // height hint are shown, the plain X/Y boxes are hidden, and the DMS rows appear.
                this.txt_temp2.setText(getString(R.string.Latitude));
                this.txt_temp3.setText(getString(R.string.Longitude));
                this.txt_temp4.setText(getString(R.string.Elevation));
                edt_DATA4.setHint(R.string.height);
                this.edt_DATA2.setVisibility(View.GONE);
                this.edt_DATA3.setVisibility(View.GONE);
                this.linear_x.setVisibility(View.VISIBLE);
                this.linear_y.setVisibility(View.VISIBLE);

                // Where latitude and longitude sit depends on how the dialog was opened. Types 1
                // and 2 keep them in DATA_1 and DATA_2; other types keep them in DATA_2 and
                // DATA_3, the same fields InitViewForModifyMode reads.
                if (checkType != 1 && checkType != 2) {

                    if (mSelectedData != null) {
                        // DegreeTostrDMS returns one comma-separated string, and parts 0, 1 and 2
                        // fill the degree, minute and second boxes. Double.valueOf throws if the
                        // DATA field is not numeric text.
                        String[] mLat_Arr = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_2())).split(",");
                        this.edt_LAT_D.setText(mLat_Arr[0]);
                        this.edt_LAT_M.setText(mLat_Arr[1]);
                        this.edt_LAT_S.setText(mLat_Arr[2]);

                        String[] mLon_Arr = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_3())).split(",");
                        this.edt_LON_D.setText(mLon_Arr[0]);
                        this.edt_LON_M.setText(mLon_Arr[1]);
                        this.edt_LON_S.setText(mLon_Arr[2]);
                    }
                } else {
                    if (mSelectedData != null) {
                        String[] mLat_Arr = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_1())).split(",");
                        this.edt_LAT_D.setText(mLat_Arr[0]);
                        this.edt_LAT_M.setText(mLat_Arr[1]);
                        this.edt_LAT_S.setText(mLat_Arr[2]);

                        String[] mLon_Arr = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_2())).split(",");
                        this.edt_LON_D.setText(mLon_Arr[0]);
                        this.edt_LON_M.setText(mLon_Arr[1]);
                        this.edt_LON_S.setText(mLon_Arr[2]);
                    }
                }
            }
        }
    }



    //length check
    public boolean checkEditText() {

        // Returns false at the first empty box. XY mode needs the name, X, Y and height; latitude
        // mode needs the name, all six DMS boxes and the height. equals(null) is false for any
        // string, so only an empty box fails, and text such as "abc" passes this check.
        if (this.rdb_xy.isChecked()) { //XY
            if (this.edt_DATA1.getText().toString().equals(null) || this.edt_DATA1.getText().toString().equals("") == true) {
                return false;
            }
            if (this.edt_DATA2.getText().toString().equals(null) || this.edt_DATA2.getText().toString().equals("") == true) {
                return false;
            }
            if (this.edt_DATA3.getText().toString().equals(null) || this.edt_DATA3.getText().toString().equals("") == true) {
                return false;
            }
            if (this.edt_DATA4.getText().toString().equals(null) || this.edt_DATA4.getText().toString().equals("") == true) {
                return false;
            }
        } else { // latitude

            if (this.edt_DATA1.getText().toString().equals(null) || this.edt_DATA1.getText().toString().equals("") == true) {
                return false;
            }
            if (this.edt_LAT_D.getText().toString().equals(null) || this.edt_LAT_D.getText().toString().equals("") == true) {
                return false;
            }
            if (this.edt_LAT_M.getText().toString().equals(null) || this.edt_LAT_M.getText().toString().equals("") == true) {
                return false;
            }
            if (this.edt_LAT_S.getText().toString().equals(null) || this.edt_LAT_S.getText().toString().equals("") == true) {
                return false;
            }
            if (this.edt_LON_D.getText().toString().equals(null) || this.edt_LON_D.getText().toString().equals("") == true) {
                return false;
            }
            if (this.edt_LON_M.getText().toString().equals(null) || this.edt_LON_M.getText().toString().equals("") == true) {
                return false;
            }
            if (this.edt_LON_S.getText().toString().equals(null) || this.edt_LON_S.getText().toString().equals("") == true) {
                return false;
            }
            if (this.edt_DATA4.getText().toString().equals(null) || this.edt_DATA4.getText().toString().equals("") == true) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // OK validates the input and starts a save. Cancel and close raise the warning dialog and
        // clear Constants.addcheck.
        switch (v.getId()) {
            case R.id.btn_OK:
            // This path checks only that the boxes are filled, not the DMS ranges that
            // ReceiveYNFromDialog checks. Non-integer degree or minute text is caught later inside
            // the tasks.
            if (checkEditText() == false) {
                Toast.makeText(getActivity(), getString(R.string.COMFIRM_COORDINATE_POINTNAME), Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (isFromStakeOut == true) {
                    // MODE 1 rejects any name that is already counted. Edit mode counts only when
                    // the name differs from Names: keeping P5 while editing P5 skips the count,
                    // but renaming it to an existing P6 stops here.
                    if (MODE == 1) {
                        if (FunctionClass.isDuplicatedCount(this.edt_DATA1.getText().toString()) > 0) {
                            Toast.makeText(getActivity(), getString(R.string.DUPLICATED_POINT), Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        if (Names.equals(this.edt_DATA1.getText().toString()) == false) {
                            if (FunctionClass.isDuplicatedCount(this.edt_DATA1.getText().toString()) > 0) {
                                Toast.makeText(getActivity(), getString(R.string.DUPLICATED_POINT), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }
                    // Set before the task starts; the cancel and close buttons and reply 27 set it
                    // back to false.
                    Constants.addcheck = true;

                    // Runs the stake-out save off the main thread. The task's onPostExecute
                    // decides whether the dialog closes.
                    new ProgressTask().execute(this.edt_DATA1.getText().toString());

                } else {
                    // Every way into this branch has bound edt_DATA5, because new mode outside
                    // stake-out, new mode with type 2, and edit mode all look it up.
                    String mCodeName = this.edt_DATA5.getText().toString();
                    // Rejects the exact spellings RefMP and RefBP, their all-lowercase forms, and
                    // the localized STAKEOUT_POINT label. These checks run before the empty-code
                    // fallback, so the fallback text is never tested against them.
                    if(mCodeName.equals("RefMP") || mCodeName.equals("RefBP")) {
                        Toast.makeText(getActivity(), getString(R.string.anotherCode), Toast.LENGTH_SHORT).show();
                        return;
                    } else if(mCodeName.equals("refmp") || mCodeName.equals("refbp")) {
                        Toast.makeText(getActivity(), getString(R.string.anotherCode), Toast.LENGTH_SHORT).show();
                        return;
                    } else if(mCodeName.equals(getString(R.string.STAKEOUT_POINT))) {
                        Toast.makeText(getActivity(), getString(R.string.anotherCode), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // an empty code name is allowed
                    if (this.edt_DATA5.getText().toString().equals(null) || this.edt_DATA5.getText().toString().equals("") == true) {
                        // The non_point string replaces an empty code, and it is not then checked
                        // for dots or commas.
                        mCodeName = getString(R.string.non_point);
                    } else {
                        // A typed code name may contain neither dots nor commas; each case shows
                        // its own message.
                        if (mCodeName.contains(".")) {
                            Toast.makeText(getActivity(), getString(R.string.Codenamecheck), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (mCodeName.contains(",")) {
                            Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // The code name is passed as the second parameter, and
                    // PointManagerProgressTask later builds the layer name from it as codeName
                    // plus "_point".
                    new PointManagerProgressTask().execute(this.edt_DATA1.getText().toString(),mCodeName);
                }

                // This refresh is requested right after the task starts, so it can run before the
                // new point is written. For type 2, PointManagerProgressTask requests another
                // refresh on success.
                if (this.checkType == 2) {
                    mCallBack.SetMapControlRefresh();
                }
                // Reached only after validation has passed, so the task's later dismiss call gets
                // through onDismiss. The early returns above leave the flag false.
                isDismissOK = true;
            }
            break;

            // Cancel and close behave the same way.
            case R.id.btn_Cancel:
                ShowWarningDialog();
                Constants.addcheck = false;
                break;
            case R.id.btn_close:
                ShowWarningDialog();
                Constants.addcheck = false;
                break;
        }
    }

    /**
     * New mode needs only the shared setup, where checkType drives the prefill.
     */
    private void InitViewForNewInputMode() {
        InitCommonItems();
    }

    /**
     * InitCommonItems runs first because it binds the boxes and sets the radio state that decides
     * which boxes are filled here.
     */
    private void InitViewForModifyMode() {

        InitCommonItems();

        this.ll_6 = (RelativeLayout) mView.findViewById(R.id.ll_6);
        this.ll_7 = (RelativeLayout) mView.findViewById(R.id.ll_7);
        // Both optional rows stay hidden while editing. edt_DATA5 and edt_DATA6 are still bound
        // and filled from DATA_5 and DATA_6, so their text is kept.
        this.ll_6.setVisibility(View.GONE);
        this.ll_7.setVisibility(View.GONE);
        this.edt_DATA5 = (ClearEditText) mView.findViewById(R.id.edt_DATA5);
        this.edt_DATA6 = (ClearEditText) mView.findViewById(R.id.edt_DATA6);

        // InitCommonItems has checked rdb_xy or rdb_lati from Constants.COORDINATE_VALUE: 12 and
        // 13 select latitude mode, and any other value selects XY. XY puts DATA_2 and DATA_3
        // straight into the X and Y boxes, while latitude mode converts them to DMS.
        if(this.rdb_xy.isChecked()){
            this.edt_DATA1.setText(mSelectedData.getDATA_1());
            this.edt_DATA2.setText(mSelectedData.getDATA_2());
            this.edt_DATA3.setText(mSelectedData.getDATA_3());
            this.edt_DATA4.setText(mSelectedData.getDATA_4());
            this.edt_DATA5.setText(mSelectedData.getDATA_5());
            this.edt_DATA6.setText(mSelectedData.getDATA_6());
        }else {
            this.edt_DATA1.setText(mSelectedData.getDATA_1());

            String[] mLat_Arr = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_2())).split(",");
            this.edt_LAT_D.setText(mLat_Arr[0]);
            this.edt_LAT_M.setText(mLat_Arr[1]);
            this.edt_LAT_S.setText(mLat_Arr[2]);

            String[] mLon_Arr = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_3())).split(",");
            this.edt_LON_D.setText(mLon_Arr[0]);
            this.edt_LON_M.setText(mLon_Arr[1]);
            this.edt_LON_S.setText(mLon_Arr[2]);

            this.edt_DATA4.setText(mSelectedData.getDATA_4());
            this.edt_DATA5.setText(mSelectedData.getDATA_5());
            this.edt_DATA6.setText(mSelectedData.getDATA_6());
        }

        // Names and OLDPN both keep the name as opened: Names for the duplicate check and OLDPN
        // for changeStakeOutOnePointEdit. An exception from the getter is swallowed, and the
        // earlier value remains.
        try {
            Names = mSelectedData.getDATA_1();
        } catch (Exception e) {

        }

        // In edit mode the OK button shows the Commit string.
        btn_OK.setText(R.string.Commit);
        try {
            OLDPN = mSelectedData.getDATA_1();
        } catch(Exception e) {

        }
    }

        //Control init
    private void InitCommonItems() {

        // Binds every shared widget, sets the coordinate mode and fills the name box; mView must
        // already be inflated. The next-focus targets move input from degree to minute to second,
        // and from the latitude seconds on to the longitude degrees.
        this.linear_x = (LinearLayout) mView.findViewById(R.id.linear_x);
        this.linear_y = (LinearLayout) mView.findViewById(R.id.linear_y);

        this.edt_LAT_D = (ClearEditText) mView.findViewById(R.id.edt_LAT_D);
        this.edt_LAT_D.setNextFocusDownId(R.id.edt_LAT_M);

        this.edt_LAT_M = (ClearEditText) mView.findViewById(R.id.edt_LAT_M);
        this.edt_LAT_M.setNextFocusDownId(R.id.edt_LAT_S);

        this.edt_LAT_S = (ClearEditText) mView.findViewById(R.id.edt_LAT_S);
        this.edt_LAT_S.setNextFocusDownId(R.id.edt_LON_D);

        this.edt_LON_D = (ClearEditText) mView.findViewById(R.id.edt_LON_D);
        this.edt_LON_D.setNextFocusDownId(R.id.edt_LON_M);

        this.edt_LON_M = (ClearEditText) mView.findViewById(R.id.edt_LON_M);
        this.edt_LON_M.setNextFocusDownId(R.id.edt_LON_S);

        this.edt_LON_S  = (ClearEditText) mView.findViewById(R.id.edt_LON_S);

        this.edt_DATA1 = (ClearEditText) mView.findViewById(R.id.edt_DATA1);
        this.edt_DATA2 = (ClearEditText) mView.findViewById(R.id.edt_DATA2);
        this.edt_DATA3 = (ClearEditText) mView.findViewById(R.id.edt_DATA3);
        this.edt_DATA4 = (ClearEditText) mView.findViewById(R.id.edt_DATA4);

        this.txt_temp2 = (TextView) mView.findViewById(R.id.txt_temp2);
        this.txt_temp3 = (TextView) mView.findViewById(R.id.txt_temp3);
        this.txt_temp4 = (TextView) mView.findViewById(R.id.txt_temp4);

        this.rdb_xy = (RadioButton) mView.findViewById(R.id.rdb_xy);
        this.rdb_lati = (RadioButton) mView.findViewById(R.id.rdb_lati);

        // The listeners are registered before setChecked below, so a state change made there
        // already runs onCheckedChanged. CompoundButton notifies only when the checked state
        // actually changes, and the boxes that handler fills are bound above.
        this.rdb_xy.setOnCheckedChangeListener(this);
        this.rdb_lati.setOnCheckedChangeListener(this);

        // Values 12 and 13 of Constants.COORDINATE_VALUE open the dialog in DMS mode. The same
        // test recurs in PointManagerProgressTask and savePoint, so all three places must agree.
        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
            this.rdb_lati.setChecked(true);
            this.txt_temp2.setText(getString(R.string.Latitude));
            this.txt_temp3.setText(getString(R.string.Longitude));
            this.txt_temp4.setText(getString(R.string.Elevation));
            edt_DATA4.setHint(R.string.height);
            this.edt_DATA2.setVisibility(View.GONE);
            this.edt_DATA3.setVisibility(View.GONE);
            this.linear_x.setVisibility(View.VISIBLE);
            this.linear_y.setVisibility(View.VISIBLE);
        } else {
            // This branch sets no labels itself. The X(N), Y(E) and Z labels come from
            // onCheckedChanged when this call changes rdb_xy to checked.
            this.rdb_xy.setChecked(true);
            edt_DATA4.setHint(R.string.edtData4);
            this.edt_DATA2.setVisibility(View.VISIBLE);
            this.edt_DATA3.setVisibility(View.VISIBLE);
            this.linear_x.setVisibility(View.GONE);
            this.linear_y.setVisibility(View.GONE);
        }

        this.btn_OK = (CustomButton) mView.findViewById(R.id.btn_OK);
        this.btn_OK.setOnClickListener(this);
        this.btn_Cancel = (CustomButton) mView.findViewById(R.id.btn_Cancel);
        this.btn_Cancel.setOnClickListener(this);

        // Type 1 prefills from mSelectedData, with DATA_1 and DATA_2 as the coordinates and DATA_3
        // as the height; the XY boxes get the coordinates formatted by getdoublePoint_0_3f.
        // mSelectedData must be non-null here, because the XY branch and the DATA_4 test read it
        // without a check.
        if (checkType == 1) {
            if (this.rdb_xy.isChecked()) {
                double data_1 = Double.valueOf(mSelectedData.getDATA_1());
                this.edt_DATA2.setText(FunctionClass.getdoublePoint_0_3f(data_1));
                double data_2 = Double.valueOf(mSelectedData.getDATA_2());
                this.edt_DATA3.setText(FunctionClass.getdoublePoint_0_3f(data_2));

                this.edt_DATA4.setText(mSelectedData.getDATA_3());
            } else if(this.rdb_lati.isChecked()) {
                if (mSelectedData != null) {
                    String[] mLat_Arr = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_1())).split(",");
                    this.edt_LAT_D.setText(mLat_Arr[0]);
                    this.edt_LAT_M.setText(mLat_Arr[1]);
                    this.edt_LAT_S.setText(mLat_Arr[2]);

                    String[] mLon_Arr = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_2())).split(",");
                    this.edt_LON_D.setText(mLon_Arr[0]);
                    this.edt_LON_M.setText(mLon_Arr[1]);
                    this.edt_LON_S.setText(mLon_Arr[2]);
                }
            }

            if (mSelectedData.getDATA_4().equals("") == false) {
                this.edt_DATA1.setText(mSelectedData.getDATA_4());
            }

            // When a last point name is stored, getNextPointName derives the default name from it.
            // When the stored name is empty, the box starts at "0".
            if (Constants.CurrentSettings.getLastPointName().equals("") == false && Constants.CurrentSettings.getLastPointName().equals(null) == false) {
                mPointName = FunctionClass.getNextPointName(Constants.CurrentSettings.getLastPointName());
                this.edt_DATA1.setText(mPointName);
            } else {
                mPointName = "0";
                this.edt_DATA1.setText("0");
            }

            this.edt_DATA4.setText(mSelectedData.getDATA_3());

        } else if (checkType == 2) {
            // Type 2 copies DATA_1 and DATA_2 into the XY boxes as plain text, without the
            // three-decimal formatting that type 1 applies.
            this.edt_DATA1.selectAll();

            if (this.rdb_xy.isChecked()) {
                this.edt_DATA2.setText(this.mSelectedData.getDATA_1());
                this.edt_DATA3.setText(this.mSelectedData.getDATA_2());

                this.edt_DATA4.setText(mSelectedData.getDATA_3());
            } else if(this.rdb_lati.isChecked()) {
                if (mSelectedData != null) {
                    String[] mLat_Arr = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_1())).split(",");
                    this.edt_LAT_D.setText(mLat_Arr[0]);
                    this.edt_LAT_M.setText(mLat_Arr[1]);
                    this.edt_LAT_S.setText(mLat_Arr[2]);

                    String[] mLon_Arr = MainActivity.GL.DegreeTostrDMS(Double.valueOf(mSelectedData.getDATA_2())).split(",");
                    this.edt_LON_D.setText(mLon_Arr[0]);
                    this.edt_LON_M.setText(mLon_Arr[1]);
                    this.edt_LON_S.setText(mLon_Arr[2]);
                }
            }
            this.edt_DATA4.setText(mSelectedData.getDATA_3());

            if (Constants.CurrentSettings.getLastPointName().equals("") == false && Constants.CurrentSettings.getLastPointName().equals(null) == false) {
                mPointName = FunctionClass.getNextPointName(Constants.CurrentSettings.getLastPointName());
                this.edt_DATA1.setText(mPointName);
            } else {
                mPointName = "0";
                this.edt_DATA1.setText("0");
            }

        } else {
            // Any other check type fills only the name, and the coordinate boxes start empty.
            if (Constants.CurrentSettings.getLastPointName().equals("") == false && Constants.CurrentSettings.getLastPointName().equals(null) == false) {
                mPointName = FunctionClass.getNextPointName(Constants.CurrentSettings.getLastPointName());
                this.edt_DATA1.setText(mPointName);
            } else {
                mPointName = "0";
                this.edt_DATA1.setText("0");
            }
        }


        // ll_6 is bound last, which is why onCreateView reads it only after this method returns.
        ll_6 = (RelativeLayout) mView.findViewById(R.id.ll_6);

        this.btn_close = (ImageButton) mView.findViewById(R.id.btn_close);
        this.btn_close.setOnClickListener(this);
    }

    /**
     * Saves the stake-out point from the current box contents. MODE 1 appends it through
     * SaveStakeOutPoint; MODE 2 replaces the selected entry in StakeOutManager's lists and
     * rewrites the stored record. onPostExecute turns the int result into a dismissal with
     * callbacks or into a toast.
     */
    private class ProgressTask extends AsyncTask<String, Void, Integer> {
        private static final int MSG_SUCCESSFUL = 1;
        private static final int MSG_DUPLICATED_POINT = 0;
        private static final int MSG_WRITE_CSV_FAILED = 3;
        private static final int MSG_FAILED = 2;

        /**
         * Built from the entered coordinates and handed to changeStakeOutOnePointEdit in MODE 2.
         */
        Point geo;
        /**
         * Filled in doInBackground and read again in onPostExecute for the last point name and the
         * callbacks.
         */
        BasicVO sendVO = new BasicVO();

        public ProgressTask() {
            geo = new Point(false, true);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            double mX = 0.0, mY = 0.0, mellipsoidh = 0.0;

            //XY
            if (rdb_xy.isChecked()) {
                // XY mode stores the box text as typed, and DATA_5 and DATA_6 are set to a single
                // space.
                sendVO.setDATA_1(edt_DATA1.getText().toString());
                sendVO.setDATA_2(edt_DATA2.getText().toString());
                sendVO.setDATA_3(edt_DATA3.getText().toString());
                sendVO.setDATA_4(edt_DATA4.getText().toString());
                sendVO.setDATA_5(" ");
                sendVO.setDATA_6(" ");

                mX = Double.valueOf(sendVO.getDATA_2());
                mY = Double.valueOf(sendVO.getDATA_3());
                mellipsoidh = Double.valueOf(sendVO.getDATA_4());
                // The geometry takes DATA_3 as X and DATA_2 as Y, so the value typed in the X(N)
                // box becomes the point's Y. For example, X(N) 4150000.0 and Y(E) 200000.0 give a
                // geo X of 200000.0 and a Y of 4150000.0.
                geo.SetX(mY);
                geo.SetY(mX);
                geo.SetZ(mellipsoidh);
            } else { //Latiutude-Longitude
                // The degree and minute boxes are parsed as integers and the second box as a
                // double. A non-numeric or fractional degree or minute value is reported as a
                // failed save.
                double mLatitude, mLongtitude;
                try {
                    mLatitude = MainActivity.GL.DMSToDegree(Integer.valueOf(edt_LAT_D.getText().toString()), Integer.valueOf(edt_LAT_M.getText().toString()), Double.valueOf(edt_LAT_S.getText().toString()));
                    mLongtitude = MainActivity.GL.DMSToDegree(Integer.valueOf(edt_LON_D.getText().toString()), Integer.valueOf(edt_LON_M.getText().toString()), Double.valueOf(edt_LON_S.getText().toString()));
                } catch (NumberFormatException e) {
                    return MSG_FAILED;
                }
                // Latitude mode stores the decimal degrees from DMSToDegree in DATA_2 and DATA_3
                // and keeps the height text in DATA_4.
                sendVO.setDATA_1(edt_DATA1.getText().toString());
                sendVO.setDATA_2(String.valueOf(mLatitude));
                sendVO.setDATA_3(String.valueOf(mLongtitude));
                sendVO.setDATA_4(edt_DATA4.getText().toString());
                sendVO.setDATA_5(" ");
                sendVO.setDATA_6(" ");

                mX = Double.valueOf(sendVO.getDATA_2());
                mY = Double.valueOf(sendVO.getDATA_3());
                mellipsoidh = Double.valueOf(sendVO.getDATA_4());
                // geo X takes the latitude and Y the longitude.
                geo.SetX(mX);
                geo.SetY(mY);
                geo.SetZ(mellipsoidh);
            }

            // In edit mode, DATA_5 and DATA_6 come from the point being edited instead of the
            // spaces set above.
            if (MODE == 2) {
                sendVO.setDATA_5(mSelectedData.getDATA_5());
                sendVO.setDATA_6(mSelectedData.getDATA_6());
            }

            switch (MODE) {
                case 1:
                    // A false return from SaveStakeOutPoint is reported as a CSV write failure.
                    if (FunctionClass.SaveStakeOutPoint(sendVO) == false) {
                        return MSG_WRITE_CSV_FAILED;
                    }
                    break;
                case 2:
                    // The StakeOutManager fragment is looked up by tag, and the entry at the
                    // position it reports as selected is overwritten below.
                    StakeOutManager stakeOutManager = (StakeOutManager) MainActivity.findFragmentByTAG("STAKEOUTMANAGER");
                    // With Constants.SerchCheck set, the list from getAllPointDataArrayList is
                    // updated too, by matching the old DATA_1 and DATA_2. Without it, only
                    // getPointDataArrayList changes.
                    if(Constants.SerchCheck == true){

                        stakeOutManager.getPointDataArrayList().set(stakeOutManager.getSelectedPosition(), sendVO);

                        UpdateData(stakeOutManager.getAllPointDataArrayList(), mSelectedData.getDATA_1(), mSelectedData.getDATA_2(), sendVO);

                        if (FunctionClass.changeStakeOutOnePointEdit(OLDPN, sendVO, geo) == false) {
                            return MSG_WRITE_CSV_FAILED;
                        }
                    }else {
                        stakeOutManager = (StakeOutManager) MainActivity.findFragmentByTAG("STAKEOUTMANAGER");

                        stakeOutManager.getPointDataArrayList().set(stakeOutManager.getSelectedPosition(), sendVO);

                        if (FunctionClass.changeStakeOutOnePointEdit(OLDPN, sendVO, geo) == false) {
                            return MSG_WRITE_CSV_FAILED;
                        }
                    }
                    break;
            }

            return MSG_SUCCESSFUL;
        }

        /**
         * Replaces, in place, every element whose DATA_1 and DATA_2 both equal the given strings,
         * and returns the same list. For example, with old name P3 and DATA_2 "100.5", an entry
         * P3/"100.5" is replaced, but P3/"100.50" is kept because the comparison is by exact text.
         */
        public ArrayList<BasicVO> UpdateData(ArrayList<BasicVO> list, String DATA_1, String DATA_2, BasicVO sendVals) {

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getDATA_1().equals(DATA_1) && list.get(i).getDATA_2().equals(DATA_2)) {
                    list.set(i, sendVals);
                }
            }
            return list;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            switch (result) {
                case MSG_SUCCESSFUL:
                    // With Constants.check_Point set, the dialog closes and stores the last name.
                    // It then sends the point to TotalStackOutChange or StackOutChange depending
                    // on Constants.isTotalStation, calls BackStackOutMapcontrol, and clears the
                    // flag.
                    if (Constants.check_Point) {
                        dismiss();

                        // The saved name becomes the last point name, so the next dialog's default
                        // name is derived from it by getNextPointName.
                        Constants.CurrentSettings.setLastPointName(sendVO.getDATA_1().toString(), false);

                        if (Constants.isTotalStation == true) {
                            mCallBack.TotalStackOutChange(sendVO);
                        } else {
                            mCallBack.StackOutChange(sendVO);
                        }

                        mCallBack.BackStackOutMapcontrol();

                        Constants.check_Point = false;
                    } else {
                        // Type 1 only dismisses and stores the name, without a callback. Other
                        // types hand the point and MODE to setStakeOutPointToStakeOutManager
                        // before dismissing.
                        if (checkType == 1) {
                            dismiss();

                            Constants.CurrentSettings.setLastPointName(sendVO.getDATA_1().toString(), false);
                        } else {
                            Constants.check_Point = false;
                            mCallBack.setStakeOutPointToStakeOutManager(sendVO, MODE);
                            Constants.CurrentSettings.setLastPointName(sendVO.getDATA_1().toString(), false);
                            dismiss();
                        }
                    }
                    break;
                // Failure results leave the dialog open with its input, so the save can be tried
                // again.
                case MSG_WRITE_CSV_FAILED:
                    Toast.makeText(getActivity(), getString(R.string.WARN_FAILED_CSV_WRITE), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_FAILED:
                    Toast.makeText(getActivity(), getString(R.string.WARN_FAILED_POINT_APPLY), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_DUPLICATED_POINT:
                    Toast.makeText(getActivity(), getString(R.string.WARN_DUPLICATED_POINT), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Adds the entered point as a feature of the layer named after its code, creating that layer
     * on first use. Latitude input is converted through geoid and projection calls chosen by
     * Constants.COORDINATE_VALUE, and the finished sendVO goes to setStakeOutPointToPointManager.
     */
    private class PointManagerProgressTask extends AsyncTask<String, Void, Integer> {
        private static final int MSG_SUCCESSFUL = 1;
        private static final int MSG_DUPLICATED_POINT = 0;
        private static final int MSG_CREATE_LAYER_FAILED = 2;
        private static final int MSG_ADD_FEATURE_FAILED = 3;

        BasicVO sendVO;

        public PointManagerProgressTask() {
            this.sendVO = new BasicVO();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Stays 0 for XY input. In latitude mode it becomes 2 for values 12 and 13 and 1 for
            // any other value, and it is then passed to savePoint.
            int mCoordType = 0;
            String pointName = params[0];
            String codeName = params[1];

            // For COORDINATE_VALUE 12 or 13, XY input is stored with DATA_2 taken from the Y box
            // and DATA_3 from the X box. Every other value keeps the boxes' order.
            if (rdb_xy.isChecked() == true) { //XY
                sendVO.setDATA_1(edt_DATA1.getText().toString());
                sendVO.setDATA_2(edt_DATA2.getText().toString());
                sendVO.setDATA_3(edt_DATA3.getText().toString());
                sendVO.setDATA_4(edt_DATA4.getText().toString());
                sendVO.setDATA_5(codeName);
                sendVO.setDATA_6(" ");

                if (Constants.COORDINATE_VALUE == 13 || Constants.COORDINATE_VALUE == 12) {
                    sendVO.setDATA_1(edt_DATA1.getText().toString());
                    sendVO.setDATA_2(edt_DATA3.getText().toString());
                    sendVO.setDATA_3(edt_DATA2.getText().toString());
                    sendVO.setDATA_4(edt_DATA4.getText().toString());
                    sendVO.setDATA_5(codeName);
                    sendVO.setDATA_6(" ");
                }
            } else {//Latiutude-Longitude
                double mBesselLat = 0.0, mBesselLon = 0.0, mBesselElipsoidH = 0.0;
                OutDouble mBesselLatOut, mBesselLonOut, mBesselElpsOut;

                // The converter writes its results into these OutDouble holders, which start at 0.
                mBesselLatOut = new OutDouble(0);
                mBesselLonOut = new OutDouble(0);
                mBesselElpsOut = new OutDouble(0);

                sendVO.setDATA_1(edt_DATA1.getText().toString());

                double mLatitude, mLongtitude, mEllH;
                // The height is parsed inside the try here, so bad height text also returns
                // MSG_ADD_FEATURE_FAILED.
                try {
                    mLatitude = MainActivity.GL.DMSToDegree(Integer.valueOf(edt_LAT_D.getText().toString()), Integer.valueOf(edt_LAT_M.getText().toString()), Double.valueOf(edt_LAT_S.getText().toString()));
                    mLongtitude = MainActivity.GL.DMSToDegree(Integer.valueOf(edt_LON_D.getText().toString()), Integer.valueOf(edt_LON_M.getText().toString()), Double.valueOf(edt_LON_S.getText().toString()));
                    mEllH = Double.valueOf(edt_DATA4.getText().toString());
                } catch (NumberFormatException e) {
                    return MSG_ADD_FEATURE_FAILED;
                }

                // With value 13, any type except 2 converts through the geoid and
                // WGS84LLHToBesselLLH. Type 2 keeps the degrees as entered, with the longitude in
                // DATA_2 and a height of zero.
                if (Constants.COORDINATE_VALUE == 13) {

                    if(checkType != 2) {

                        OutDouble mOutheight = new OutDouble(0);
                        MainActivity.GL.GetWGS84GeoidFromFile(mLatitude, mLongtitude, mOutheight, Constants.SelectedGeoidModel);
                        // The height above the geoid is the ellipsoid height minus the value
                        // GetWGS84GeoidFromFile returns for the selected model. For example, 52.40
                        // entered and 26.10 returned give 26.30, which is stored in DATA_4.
                        double mGeoidH = mEllH - mOutheight.getValue();

                        MainActivity.GL.WGS84LLHToBesselLLH(mLatitude, mLongtitude, mGeoidH, mBesselLatOut, mBesselLonOut, mBesselElpsOut);
                        mBesselLat = mBesselLonOut.getValue();
                        mBesselLon = mBesselLatOut.getValue();
                        mBesselElipsoidH = mGeoidH;
                        sendVO.setDATA_2(String.valueOf(mBesselLat));
                        sendVO.setDATA_3(String.valueOf(mBesselLon));
                        sendVO.setDATA_4(String.valueOf(mBesselElipsoidH));
                    } else {
                        sendVO.setDATA_2(String.valueOf(mLongtitude));
                        sendVO.setDATA_3(String.valueOf(mLatitude));
                        sendVO.setDATA_4(String.valueOf(0.0));
                    }

                    sendVO.setDATA_5(codeName);
                    sendVO.setDATA_6(" ");
                    // DATA_7 to DATA_9 keep the entered latitude, longitude and ellipsoid height
                    // in every latitude-mode case, and savePoint writes them to fields 9, 10 and
                    // 16.
                    sendVO.setDATA_7(String.valueOf(mLatitude));
                    sendVO.setDATA_8(String.valueOf(mLongtitude));
                    sendVO.setDATA_9(String.valueOf(mEllH));
                    mCoordType = 2;
                } else if (Constants.COORDINATE_VALUE == 12) {

                    OutDouble mOutheight = new OutDouble(0);
                    MainActivity.GL.GetWGS84GeoidFromFile(mLatitude, mLongtitude, mOutheight, Constants.SelectedGeoidModel);
                    double mGeoidH = mEllH - mOutheight.getValue();

                    sendVO.setDATA_2(String.valueOf(mLongtitude));
                    sendVO.setDATA_3(String.valueOf(mLatitude));
                    sendVO.setDATA_4(String.valueOf(mGeoidH));
                    sendVO.setDATA_5(codeName);
                    sendVO.setDATA_6(" ");
                    sendVO.setDATA_7(String.valueOf(mLatitude));
                    sendVO.setDATA_8(String.valueOf(mLongtitude));
                    sendVO.setDATA_9(String.valueOf(mEllH));
                    mCoordType = 2;
                } else {
                    // Any other value projects with WGS84LLHToTM, storing its first and second
                    // outputs in DATA_2 and DATA_3.
                    OutDouble mOutheight = new OutDouble(0);
                    MainActivity.GL.GetWGS84GeoidFromFile(mLatitude, mLongtitude, mOutheight, Constants.SelectedGeoidModel);
                    double mGeoidH = mEllH - mOutheight.getValue();

                    MainActivity.GL.WGS84LLHToTM(mLatitude, mLongtitude, mGeoidH, mBesselLatOut, mBesselLonOut, mBesselElpsOut);
                    mBesselLat = mBesselLatOut.getValue();
                    mBesselLon = mBesselLonOut.getValue();
                    mBesselElipsoidH = mGeoidH;
                    sendVO.setDATA_2(String.valueOf(mBesselLat));
                    sendVO.setDATA_3(String.valueOf(mBesselLon));
                    sendVO.setDATA_4(String.valueOf(mBesselElipsoidH));
                    sendVO.setDATA_5(codeName);
                    sendVO.setDATA_6(" ");
                    sendVO.setDATA_7(String.valueOf(mLatitude));
                    sendVO.setDATA_8(String.valueOf(mLongtitude));
                    sendVO.setDATA_9(String.valueOf(mEllH));
                    mCoordType = 1;
                }
            }

            // The duplicate test runs after the conversion, on the point name passed in from the
            // dialog.
            if (FunctionClass.isDuplicatedPoint(pointName)) {
                return MSG_DUPLICATED_POINT;
            }

            // The layer counts as existing when a file named codeName plus "_point" exists; for
            // example, code Tree looks for Tree_point. If it is missing, CreateLayer(1, codeName)
            // creates it, and SaveLayer then records the layer order before the feature is added.
            if (!FunctionClass.isFileExist(codeName + "_point")) {
                if (!FunctionClass.CreateLayer(1, codeName)) {
                    return MSG_CREATE_LAYER_FAILED;
                }
                SaveLayer();

                if (!savePoint(sendVO, codeName, mCoordType)) {
                    return MSG_ADD_FEATURE_FAILED;
                }
            } else {
                SaveLayer();

                if (!savePoint(sendVO, codeName, mCoordType)) {
                    return MSG_ADD_FEATURE_FAILED;
                }
            }

            return MSG_SUCCESSFUL;

        }

        /**
         * Appends one feature to the layer found by name and commits the edit; a missing layer or
         * any exception returns false. In the 12/13 case, sendVO's DATA_2 to DATA_4 are rewritten,
         * so the callback afterwards receives the formatted values.
         */
        public boolean savePoint(BasicVO sendVO, String codeName, int mCode) {
            try {
                int index = MainActivity.map.GetLayerIndex(codeName + "_point");
                if (index == -1) {
                    return false;
                }

                FeatureDataSet ds = (FeatureDataSet) MainActivity.map.GetLayer(index).GetDataSet();
                FeatureDataSource dsc = (FeatureDataSource) ds.GetDataSource();
                // StartEdit and StartEditOperation are paired with StopEditOperation and
                // StopEdit(true) after f.Save().
                dsc.StartEdit();

                dsc.StartEditOperation();

                // The count is taken before NewFeature, and field 3 becomes that count plus one;
                // for example, it is "5" when four features already exist.
                int size = ds.GetFeatureCount();
                Feature f = ds.NewFeature();

                // Field 0 holds the point name, 1 the code and 2 the dot_msg label. Field 5 starts
                // as "0.00", and the others start as empty strings.
                f.SetFieldValue(0, new DataString(sendVO.getDATA_1()));
                f.SetFieldValue(1, new DataString(sendVO.getDATA_5()));
                f.SetFieldValue(2, new DataString(getActivity().getString(R.string.dot_msg)));
                f.SetFieldValue(3, new DataString(Integer.toString(size + 1)));
                f.SetFieldValue(4, new DataString(""));
                f.SetFieldValue(5, new DataString("0.00"));
                f.SetFieldValue(6, new DataString(""));
                f.SetFieldValue(7, new DataString(""));
                f.SetFieldValue(8, new DataString(""));

                if (Constants.COORDINATE_VALUE == 13 || Constants.COORDINATE_VALUE == 12) {
                    f.SetFieldValue(9, new DataString(sendVO.getDATA_3()));
                    f.SetFieldValue(10, new DataString(sendVO.getDATA_2()));
                } else {
                    f.SetFieldValue(9, new DataString(""));
                    f.SetFieldValue(10, new DataString(""));
                }

                f.SetFieldValue(11, new DataString(""));
                f.SetFieldValue(12, new DataString(""));
                f.SetFieldValue(13, new DataString(""));
                f.SetFieldValue(14, new DataString(""));
                f.SetFieldValue(15, new DataString(""));
                f.SetFieldValue(16, new DataString(""));

                // These later writes decide the final values of fields 9, 10 and 16, after the
                // conditional writes above.
                f.SetFieldValue(9, new DataString(sendVO.getDATA_7()));
                f.SetFieldValue(10, new DataString(sendVO.getDATA_8()));
                f.SetFieldValue(16, new DataString(sendVO.getDATA_9()));

                Point pt = new Point(false, true);
                // Values 12 and 13 build the geometry with DATA_2 as X and DATA_3 as Y; other
                // values swap them. In the 12/13 case, DATA_2 then gets DATA_3's value with eight
                // decimals, DATA_3 gets DATA_2's value, and DATA_4 gets three decimals. For
                // example, DATA_2 "127.1" and DATA_3 "37.5" become "37.50000000" and
                // "127.10000000".
                if (Constants.COORDINATE_VALUE == 13 || Constants.COORDINATE_VALUE == 12) {
                    pt.SetY(Double.valueOf(sendVO.getDATA_3()));
                    pt.SetX(Double.valueOf(sendVO.getDATA_2()));
                    pt.SetZ(Double.valueOf(sendVO.getDATA_4()));

                    Double ptY = Double.valueOf(sendVO.getDATA_3());
                    Double ptX = Double.valueOf(sendVO.getDATA_2());
                    Double ptZ = Double.valueOf(sendVO.getDATA_4());

                    sendVO.setDATA_2(String.format("%.8f", ptY));
                    sendVO.setDATA_3(String.format("%.8f", ptX));
                    sendVO.setDATA_4(String.format("%.3f", ptZ));
                } else {
                    pt.SetX(Double.valueOf(sendVO.getDATA_3()));
                    pt.SetY(Double.valueOf(sendVO.getDATA_2()));
                    pt.SetZ(Double.valueOf(sendVO.getDATA_4()));

                    Double ptX = Double.valueOf(sendVO.getDATA_3());
                    Double ptY = Double.valueOf(sendVO.getDATA_2());
                    Double ptZ = Double.valueOf(sendVO.getDATA_4());
                }

                f.SetGeometry(pt);
                f.Save();
                dsc.StopEditOperation();
                dsc.StopEdit(true);
            } catch (Exception e) {
                return false;
            }
            return true;
        }


        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Only success closes the dialog; each failure code shows its own toast and keeps the
            // input.
            switch (result) {
                case MSG_CREATE_LAYER_FAILED:
                    Toast.makeText(getActivity(), getString(R.string.LayerNew_Error), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_DUPLICATED_POINT:
                    Toast.makeText(getActivity(), getString(R.string.SamePoint_Check), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_ADD_FEATURE_FAILED:
                    Toast.makeText(getActivity(), getString(R.string.PointAdd_Error), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_SUCCESSFUL:
                    // setStakeOutPointToPointManager receives sendVO as savePoint left it. The
                    // last point name is stored for every check type, and type 2 also refreshes
                    // the map.
                    mCallBack.setStakeOutPointToPointManager(sendVO);
                    if (checkType == 2) {
                        Constants.CurrentSettings.setLastPointName(sendVO.getDATA_1().toString(), false);
                        mCallBack.SetMapControlRefresh();
                    } else {
                        Constants.CurrentSettings.setLastPointName(sendVO.getDATA_1().toString(), false);
                    }
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Stores the names of the layers above the background maps, in map order, as the saved layer
     * list.
     */
    private void SaveLayer() {

        ArrayList<String> loadedOrder;
        loadedOrder = new ArrayList<String>();

        // The background maps occupy the lowest layer indexes. Their count is the background map
        // list size, plus one when the settings' map-used flag is true; for example, three
        // background maps with the flag on give k = 4, so the names from index 4 up are saved.
        int k = Constants.CurrentSettings.getNaverMapUsed() ? Constants.CurrentSettings.getBgMapList().size() + 1 : Constants.CurrentSettings.getBgMapList().size();
        for(int j = k; j < MainActivity.map.GetLayerCount(); j++) {
            loadedOrder.add(MainActivity.map.GetLayer(j).GetName());
        }
        Constants.CurrentSettings.setLayers(loadedOrder, true);
    }

    /**
     * Shows the warning dialog tagged with this dialog's TAG; it does not close this dialog.
     */
    public void ShowWarningDialog() {
        CustomDialog dlg = new CustomDialog(getActivity(), R.style.cust_dialog, 0, getString(R.string.WARN_DLG_TITLE), TAG);
        dlg.setMessage(getString(R.string.WARN_POINT_NO_INPUT));
        dlg.show();
    }

    /**
     * Handles the reply codes. 26 validates again, now with range checks, and starts the same save
     * as the OK button; 27 clears addcheck, allows the dismiss and closes; 28 keeps the dialog
     * open; other codes do nothing.
     */
    public void ReceiveYNFromDialog(int yn) {
        switch (yn) {
            case 26:
                // The name and height boxes are checked in every mode before the mode-specific
                // checks run.
                if(this.edt_DATA1.getText().toString().equals(null) || this.edt_DATA1.getText().toString().length() == 0) {
                    Toast.makeText(getActivity(), getString(R.string.WARNING_INSERT_POINT_NAME), Toast.LENGTH_SHORT).show();
                } else if(this.edt_DATA4.getText().toString().length() == 0) {
                    Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                } else {
                    if(isFromStakeOut == true) {
                        if(this.rdb_xy.isChecked()) {
                            if(this.edt_DATA2.getText().toString() == null || this.edt_DATA2.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else if(this.edt_DATA3.getText().toString() == null || this.edt_DATA3.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            // The degree, minute and seconds boxes are checked for emptiness here
                            // before their ranges are checked.
                            if (this.edt_LAT_D.getText().toString() == null || this.edt_LAT_D.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else if(this.edt_LAT_M.getText().toString() == null || this.edt_LAT_M.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else if(this.edt_LON_D.getText().toString() == null || this.edt_LON_D.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(),  getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else if(this.edt_LON_M.getText().toString() == null || this.edt_LON_M.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else if(this.edt_LAT_S.getText().toString().length() == 0 || this.edt_LON_S.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else
                                if(editTextDgreeCheck() == false) {
                                    Toast.makeText(getActivity(), getString(R.string.Do_Error), Toast.LENGTH_LONG).show();
                                    return;
                                } else {
                                    if(editTextmineCheck() == false) {
                                        Toast.makeText(getActivity(), getString(R.string.Mi_Error), Toast.LENGTH_LONG).show();
                                        return;
                                    }else {
                                        if (editTextsecCheck() == false) {
                                            Toast.makeText(getActivity(), getString(R.string.Se_Error), Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }
                                }
                        }

                        // Same duplicate rule as the OK path: MODE 1 counts every name, and edit
                        // mode counts only a changed name.
                        if (MODE == 1) {
                            if (FunctionClass.isDuplicatedCount(edt_DATA1.getText().toString()) > 0) {
                                Toast.makeText(getActivity(), getString(R.string.DUPLICATED_POINT), Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else {
                            if (Names.equals(this.edt_DATA1.getText().toString()) == false) {
                                if (FunctionClass.isDuplicatedCount(edt_DATA1.getText().toString()) > 0) {
                                    Toast.makeText(getActivity(), getString(R.string.DUPLICATED_POINT), Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        }

                        Constants.addcheck = true;

                        new ProgressTask().execute(this.edt_DATA1.getText().toString());
                    } else {

                        // This path checks for dots and commas before substituting non_point, and
                        // it does not refuse the reserved codes that onClick rejects.
                        String mCodeName = this.edt_DATA5.getText().toString();
                        if (mCodeName.contains(".")) {
                            Toast.makeText(getActivity(), getString(R.string.Codenamecheck), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (mCodeName.contains(",")) {
                            Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (this.edt_DATA5.getText().toString().equals(null) || this.edt_DATA5.getText().toString().equals("") == true) {
                                mCodeName = getString(R.string.non_point);
                            }
                        }

                        // Here the coordinates are checked after the code name, the reverse of the
                        // order on the stake-out path.
                        if (this.rdb_xy.isChecked()) {
                            if (this.edt_DATA2.getText().toString() == null || this.edt_DATA2.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (this.edt_DATA3.getText().toString() == null || this.edt_DATA3.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            if (this.edt_LAT_D.getText().toString() == null || this.edt_LAT_D.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (this.edt_LAT_M.getText().toString() == null || this.edt_LAT_M.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (this.edt_LON_D.getText().toString() == null || this.edt_LON_D.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (this.edt_LON_M.getText().toString() == null || this.edt_LON_M.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (this.edt_LAT_S.getText().toString().length() == 0 || this.edt_LON_S.getText().toString().length() == 0) {
                                Toast.makeText(getActivity(), getString(R.string.CoordnateCheck), Toast.LENGTH_SHORT).show();
                                return;
                            } else if (editTextDgreeCheck() == false) {
                                Toast.makeText(getActivity(), getString(R.string.Do_Error), Toast.LENGTH_LONG).show();
                                return;
                            } else if (editTextmineCheck() == false) {
                                Toast.makeText(getActivity(), getString(R.string.Mi_Error), Toast.LENGTH_LONG).show();
                                return;
                            } else if (editTextsecCheck() == false) {
                                Toast.makeText(getActivity(), getString(R.string.Se_Error), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        new PointManagerProgressTask().execute(this.edt_DATA1.getText().toString(), mCodeName);
                    }
                }
                break;

            case 27:
                // Closes without saving. isDismissOK is set before dismiss so that onDismiss
                // passes the call on to super.
                Constants.addcheck = false;
                isDismissOK = true;
                dismiss();
                break;
            case 28:
                // Keeps the dialog for editing; later dismiss calls stay blocked until a save
                // passes validation or code 27 arrives.
                isDismissOK = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied again on start, once the dialog exists.
        this.getDialog().setCanceledOnTouchOutside(false);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel raises the same warning dialog as the cancel and close buttons.
        super.onCancel(dialog);
        ShowWarningDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // DialogFragment's own dismiss handling runs only while isDismissOK is set; dismiss events
        // before that do not reach it.
        if(isDismissOK) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Accepts degree values from 0 to 366 inclusive in both boxes; for example, 37 and 127 pass
     * and 367 fails. Both boxes must hold integer text for parseInt, but the callers test only
     * that they are not empty.
     */
    private boolean editTextDgreeCheck() {
        boolean isCheck = true;

        if(Integer.parseInt(this.edt_LAT_D.getText().toString()) >= 0 && Integer.parseInt(this.edt_LAT_D.getText().toString()) <= 366) {
            isCheck = true;
        } else {
            isCheck = false;
        }

        if(Integer.parseInt(this.edt_LON_D.getText().toString()) < 0 || Integer.parseInt(this.edt_LON_D.getText().toString()) > 366) {
            isCheck = false;
            return isCheck;
        }

        return isCheck;
    }

    /**
     * Accepts minute values from 0 to 61 inclusive in both boxes; for example, 0 and 61 pass and
     * 62 or -1 fail. The text must parse as an int.
     */
    private boolean editTextmineCheck() {
        boolean isCheck = true;

        if(Integer.parseInt(this.edt_LAT_M.getText().toString()) >= 0 && Integer.parseInt(this.edt_LAT_M.getText().toString()) <= 61) {
            isCheck = true;
        } else {
            isCheck = false;
        }

        if(Integer.parseInt(this.edt_LON_M.getText().toString()) < 0 || Integer.parseInt(this.edt_LON_M.getText().toString()) > 61) {
            isCheck = false;
            return isCheck;
        }

        return isCheck;
    }

    /**
     * Accepts seconds from 0.0 to 60.0 inclusive in both boxes, and decimals are allowed; for
     * example, 59.999 and 60.0 pass and 60.01 fails.
     */
    private boolean editTextsecCheck() {
        boolean isCheck = true;

        if((Double.parseDouble(this.edt_LAT_S.getText().toString()) < 0) || (Double.parseDouble(this.edt_LAT_S.getText().toString()) > 60.0)) {
            isCheck = false;
        }

        if((Double.parseDouble(this.edt_LON_S.getText().toString()) < 0) || (Double.parseDouble(this.edt_LON_S.getText().toString()) > 60.0)) {
            isCheck = false;
            return isCheck;
        }

        return isCheck;
    }
}
