/*
 * Collects a new survey point in a popup, either as typed X/Y/Z values or as latitude and
 * longitude in degrees, minutes and seconds plus a height, and adds it to a point layer of
 * MainActivity.map. The OK press checks the input, converts it into the shared BasicVO staticBV
 * and opens the inner ConfirmDialog. Confirming there rejects a duplicate name with
 * PointDuplicateCheck, writes the point with FindLayerPointAddKeyInput and hands mode and point
 * name to the host's GeoEventListener. The host activity must implement GeoEventListener, and the
 * fragment arguments must carry a "mode" string. FindLayerPointAdd is a separate static writer
 * that takes coordinates as raw strings.
 */
package kr.co.belteza.SmartTopoRTK.Calibration;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import geoLibrary.OutDouble;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.data.DataString;

/**
 * Shown as a dialog fragment; the inner ConfirmDialog reads its fields directly, so the fragment
 * and the confirmation share the entered state.
 */
public class CalibrationAddPointActivity extends CustomDialogFragment implements View.OnClickListener {
    public static String TAG = "CALIBARTIONADDPOINT";
    private View view;
    Fragment fmctx = null;
    ClearEditText edt_pointName, edt_x, edt_y, edt_z,
            edt_codeName, edt_Note;
    TextView tv_x, tv_y, tv_z, tv_Note;
    CustomButton btn_cancel, btn_add;

    private LinearLayout linear_x, linear_y;
    /**
     * Point name suggested in the name field when the view is built.
     */
    private String mPointName;
    /**
     * Built only when the point is confirmed and passed to the host through mCallback.
     */
    public Bundle passbundle = null;

    private ClearEditText edt_LAT_D, edt_LAT_M, edt_LAT_S;
    private ClearEditText edt_LON_D, edt_LON_M, edt_LON_S;
    /**
     * Set in onAttach; the later confirmation calls onGetKeyInPoint on it.
     */
    GeoEventListener mCallback;
    RadioButton rdb_XY, rdb_latitude;
    /**
     * Copied from the "mode" argument and echoed back to the host unchanged in the result bundle.
     */
    String mode = "";
    /**
     * Static, so one value is shared by every instance; each OK press resets it to 0, and only the
     * TM conversion branch sets it to 1.
     */
    static int type;

    /**
     * Lets ConfirmDialog dismiss this fragment after a successful add.
     */
    CalibrationAddPointActivity cactivity = null;
    String strLATvlaue = "";
    String strLONvlaue = "";
    /**
     * Carries the converted coordinates from the OK press to the confirmation step; it is replaced
     * on each OK press.
     */
    BasicVO staticBV = new BasicVO();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // GeoEventListener.
        mCallback = (GeoEventListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cactivity = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested here, before the inflated view becomes the dialog's
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.Transparent);
        view = inflater.inflate(R.layout.stakeout_keyinput_popup, container, false);
        InitView();
        // Without an arguments Bundle, the getString call below throws a NullPointerException.
        Bundle extra = getArguments();
        mode = extra.getString("mode");
        fmctx = this;
        return view;
    }


    /**
     * Binds the widgets, chains focus through the DMS fields, picks the starting input mode from
     * Constants.COORDINATE_VALUE and prefills the point name.
     */
    private void InitView() {
        btn_cancel = (CustomButton) view.findViewById(R.id.btn_Cancel);
        btn_cancel.setOnClickListener(this);
        btn_add = (CustomButton) view.findViewById(R.id.btn_OK);
        btn_add.setOnClickListener(this);

        edt_pointName = (ClearEditText) view.findViewById(R.id.edt_DATA1);
        edt_x = (ClearEditText) view.findViewById(R.id.edt_DATA2);
        edt_y = (ClearEditText) view.findViewById(R.id.edt_DATA3);
        edt_z = (ClearEditText) view.findViewById(R.id.edt_DATA4);
        edt_codeName = (ClearEditText) view.findViewById(R.id.edt_DATA5);

        rdb_XY = (RadioButton) view.findViewById(R.id.rdb_xy);
        rdb_XY.setOnClickListener(this);
        rdb_latitude = (RadioButton) view.findViewById(R.id.rdb_lati);
        rdb_latitude.setOnClickListener(this);

        linear_x = (LinearLayout) view.findViewById(R.id.linear_x);
        linear_y = (LinearLayout) view.findViewById(R.id.linear_y);

        //LAT
        edt_LAT_D = (ClearEditText) view.findViewById(R.id.edt_LAT_D);
        // The chained focus ids move the next key through latitude D, M, S and then longitude D,
        // M, S.
        edt_LAT_D.setNextFocusDownId(R.id.edt_LAT_M);
        edt_LAT_M = (ClearEditText) view.findViewById(R.id.edt_LAT_M);
        edt_LAT_M.setNextFocusDownId(R.id.edt_LAT_S);
        edt_LAT_S = (ClearEditText) view.findViewById(R.id.edt_LAT_S);
        edt_LAT_S.setNextFocusDownId(R.id.edt_LON_D);

        //LON 
        edt_LON_D = (ClearEditText) view.findViewById(R.id.edt_LON_D);
        edt_LON_D.setNextFocusDownId(R.id.edt_LON_M);
        edt_LON_M = (ClearEditText) view.findViewById(R.id.edt_LON_M);
        edt_LON_M.setNextFocusDownId(R.id.edt_LON_S);
        edt_LON_S = (ClearEditText) view.findViewById(R.id.edt_LON_S);

        tv_x = (TextView) view.findViewById(R.id.txt_temp2);
        tv_y = (TextView) view.findViewById(R.id.txt_temp3);
        tv_z = (TextView) view.findViewById(R.id.txt_temp4);

        // COORDINATE_VALUE 12 or 13 opens in latitude/longitude mode; any other value opens in XY
        // mode, and the labels keep their layout text.
        if ((Constants.COORDINATE_VALUE == 12) || (Constants.COORDINATE_VALUE == 13)) {
            rdb_latitude.setChecked(true);

            tv_x.setText(getString(R.string.Latitude) + " : ");
            tv_y.setText(getString(R.string.Longitude) + " : ");
            tv_z.setText(getString(R.string.Height) + " : ");
            edt_z.setHint(R.string.height);

            edt_x.setVisibility(View.GONE);
            edt_y.setVisibility(View.GONE);

            linear_x.setVisibility(View.VISIBLE);
            linear_y.setVisibility(View.VISIBLE);
        } else {
            rdb_XY.setChecked(true);

            edt_z.setHint(R.string.edtData4);
            edt_x.setVisibility(View.VISIBLE);
            edt_y.setVisibility(View.VISIBLE);

            linear_x.setVisibility(View.GONE);
            linear_y.setVisibility(View.GONE);
        }

        // An empty last name starts numbering at "0"; otherwise FunctionClass.getNextPointName
        // derives the next name from the last one, which FindLayerPointAddKeyInput stores after
        // each add.
        if ((Constants.CurrentSettings.getLastPointName().equals("")) || (Constants.CurrentSettings.getLastPointName().equals(null))) {
            mPointName = "0";
            edt_pointName.setText(mPointName);
        } else {
            mPointName = FunctionClass.getNextPointName(Constants.CurrentSettings.getLastPointName());
            edt_pointName.setText(mPointName);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_OK: {
                // A fresh BasicVO ensures values from an earlier OK press can't reach the
                // confirmation.
                staticBV = new BasicVO();
                type = 0;

                // The code name becomes part of the layer name and of the "<code>_point.shp" file
                // name, so a code containing "." is refused before any other check.
                if (edt_codeName.getText().toString().contains(".")) {
                    Toast.makeText(getActivity(), getString(R.string.modify_code_name_msg), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The empty-field check runs before the range checks, so those checks never parse
                // an empty string.
                boolean bCheck = checkEditText();

                if (bCheck == false) {
                    Toast.makeText(getActivity(), getString(R.string.msg_need_allvalue_input), Toast.LENGTH_LONG).show();
                } else {
                    // XY mode stores the typed strings as they are; they are parsed only when
                    // FindLayerPointAddKeyInput writes the point, and a non-numeric value makes
                    // that write return false.
                    if (rdb_XY.isChecked() == true) {
                        staticBV.setDATA_2(edt_x.getText().toString());
                        staticBV.setDATA_3(edt_y.getText().toString());
                        staticBV.setDATA_4(edt_z.getText().toString());

                        if (Constants.COORDINATE_VALUE == 12) {

                        }
                    } else {
                        // Degrees, then minutes, then seconds are checked; the first range that
                        // fails shows its own toast and stops the OK handling.
                        boolean bres = editTextDgreeCheck();
                        if (bres == false) {
                            Toast.makeText(getActivity(), getString(R.string.Do_Error), Toast.LENGTH_LONG).show();
                            return;
                        }
                        bres = editTextmineCheck();
                        if (bres == false) {
                            Toast.makeText(getActivity(), getString(R.string.Mi_Error), Toast.LENGTH_LONG).show();
                            return;
                        }
                        bres = editTextsecCheck();
                        if (bres == false) {
                            Toast.makeText(getActivity(), getString(R.string.Se_Error), Toast.LENGTH_LONG).show();
                            return;
                        }

                        OutDouble outx = new OutDouble(0.0);
                        OutDouble outy = new OutDouble(0.0);
                        OutDouble outz = new OutDouble(0.0);

                        // Degrees and minutes are parsed as integers and seconds as a double, the
                        // same text the range checks above already parsed; the results go to
                        // DMSToDegree on MainActivity.GL.
                        double degreeX = MainActivity.GL.DMSToDegree(Integer.valueOf(edt_LAT_D.getText().toString()), Integer.valueOf(edt_LAT_M.getText().toString()), Double.valueOf(edt_LAT_S.getText().toString()));
                        double degreeY = MainActivity.GL.DMSToDegree(Integer.valueOf(edt_LON_D.getText().toString()), Integer.valueOf(edt_LON_M.getText().toString()), Double.valueOf(edt_LON_S.getText().toString()));
                        double degreez = Double.valueOf(edt_z.getText().toString());

                        // Every branch subtracts the geoid value from the entered height. For
                        // example, 50.0 entered with a geoid value of 25.0 stores 25.0 in DATA_4.
                        // DATA_7 to DATA_9 keep the entered latitude, longitude and height.
                        if (Constants.COORDINATE_VALUE == 13) {
                            OutDouble geoidH = new OutDouble(0.0);

                            MainActivity.GL.GetWGS84GeoidFromFile(degreeX, degreeY, geoidH, Constants.SelectedGeoidModel);
                            double mHeight = degreez - geoidH.getValue();

                            MainActivity.GL.WGS84LLHToBesselLLH(degreeX, degreeY, mHeight, outx, outy, outz);

                            // DATA_2 gets outy and DATA_3 gets outx. FindLayerPointAddKeyInput
                            // uses DATA_3 as the geometry X and DATA_2 as Y, so the point ends up
                            // with X = outx and Y = outy.
                            staticBV.setDATA_2(String.valueOf(outy.getValue()));
                            staticBV.setDATA_3(String.valueOf(outx.getValue()));
                            staticBV.setDATA_4(String.valueOf(mHeight));
                            staticBV.setDATA_6(" ");

                            staticBV.setDATA_7(String.valueOf(degreeX));
                            staticBV.setDATA_8(String.valueOf(degreeY));
                            staticBV.setDATA_9(String.valueOf(degreez));

                        } else if (Constants.COORDINATE_VALUE == 12) {
                            OutDouble geoidH = new OutDouble(0.0);
                            MainActivity.GL.GetWGS84GeoidFromFile(degreeX, degreeY, geoidH, Constants.SelectedGeoidModel);
                            double mHeight = degreez - geoidH.getValue();

                            // No projection is applied here; latitude goes to DATA_2 and longitude
                            // to DATA_3, so the stored geometry has X = longitude and Y =
                            // latitude.
                            staticBV.setDATA_2(String.valueOf(degreeX));
                            staticBV.setDATA_3(String.valueOf(degreeY));
                            staticBV.setDATA_4(String.valueOf(mHeight));
                            staticBV.setDATA_6(" ");

                            staticBV.setDATA_7(String.valueOf(degreeX));
                            staticBV.setDATA_8(String.valueOf(degreeY));
                            staticBV.setDATA_9(String.valueOf(degreez));
                        } else {
                            OutDouble geoidH = new OutDouble(0.0);
                            MainActivity.GL.GetWGS84GeoidFromFile(degreeX, degreeY, geoidH, Constants.SelectedGeoidModel);
                            double mHeight = degreez - geoidH.getValue();

                            // Unlike the 13 branch, outx goes to DATA_2 and outy to DATA_3, so the
                            // geometry gets X = outy and Y = outx.
                            MainActivity.GL.WGS84LLHToTM(degreeX, degreeY, mHeight, outx, outy, outz);

                            staticBV.setDATA_2(String.valueOf(outx.getValue()));
                            staticBV.setDATA_3(String.valueOf(outy.getValue()));
                            staticBV.setDATA_4(String.valueOf(mHeight));
                            staticBV.setDATA_6(" ");

                            staticBV.setDATA_7(String.valueOf(degreeX));
                            staticBV.setDATA_8(String.valueOf(degreeY));
                            staticBV.setDATA_9(String.valueOf(degreez));

                            type = 1;
                        }
                    }
                    // Nothing is written yet; the point is added only when OK is pressed in this
                    // confirmation dialog.
                    new ConfirmDialog(getActivity(), getString(R.string.confrim_add), getString(R.string.msg_isadd_input_content)).show();
                }
            }
            break;
            case R.id.btn_Cancel:
                this.dismiss();
                break;
            // Switching mode only changes labels and visibility; values already typed stay in
            // their fields.
            case R.id.rdb_lati:
                tv_x.setText(getString(R.string.Latitude) + " : ");
                tv_y.setText(getString(R.string.Longitude) + " : ");
                tv_z.setText(getString(R.string.Height) + " : ");

                edt_z.setHint(R.string.edtData4);
                edt_x.setVisibility(View.GONE);
                edt_y.setVisibility(View.GONE);
                linear_x.setVisibility(View.VISIBLE);
                linear_y.setVisibility(View.VISIBLE);
                break;
            case R.id.rdb_xy:
                tv_x.setText("X(N) : ");
                tv_y.setText("Y(E) : ");
                tv_z.setText("Z : ");
                edt_z.setHint(R.string.edtData4);
                edt_x.setVisibility(View.VISIBLE);
                edt_y.setVisibility(View.VISIBLE);
                linear_x.setVisibility(View.GONE);
                linear_y.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Scans every feature layer whose name contains "_point", reads field 0 of each feature and
     * returns true at the first case-insensitive match, so "P1" matches an existing "p1". A
     * feature whose field read throws is printed and skipped. When nothing matches, false is
     * returned.
     */
    public static boolean PointDuplicateCheck(Map pmap, String strpoint) {
        boolean bypoint = false;
        for (int i = 0; i < pmap.GetLayerCount(); i++) {
            Layer l = pmap.GetLayer(i);
            if (l.GetType() == Layer.LayerType.LTFeature) {
                FeatureLayer fl = (FeatureLayer) pmap.GetLayer(i);
                String layername = fl.GetName();
                // "_point_deleted" also contains "_point", so it must be tested first for those
                // layers to be skipped.
                if (layername.contains("_point_deleted")) {
                    continue;
                } else if (layername.contains("_point")) {
                    FeatureDataSet fd = (FeatureDataSet) fl.GetDataSet();
                    FeatureCursor fc = fd.Search(null, null);
                    // A null cursor makes the layer count as having no matching names.
                    if (fc != null) {
                        fc.MoveFirst();
                        Feature ft = fc.MoveNext();
                        while (ft != null) {
                            try {
                                String gname = ft.GetFieldValue(0).GetAsString();
                                if (gname.equalsIgnoreCase(strpoint)) {
                                    return true;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            ft = fc.MoveNext();
                        }
                    }
                }
            }
        }
        return bypoint;
    }


    /**
     * Resolves the layer "<code>_point", creating its shapefile in the opened job folder if
     * missing. Inside an edit session it writes the attribute fields and a Point geometry from
     * sbv, then records the layer name and the point name in the settings. It returns true only if
     * all of that completes without an exception. strcrdtype is not read.
     */
    public static boolean FindLayerPointAddKeyInput(Map pmap,
                                                    String strscode, String strpoint, String strcrdtype, BasicVO sbv) {
        boolean bycusor = false;

        FeatureDataSource fds = null;
        String strName;

        // The empty code is replaced before both the layer name and the file name are built, so
        // the two stay consistent.
        if (strscode.equals("")) {
            strscode = MainActivity.mainActivity.getString(R.string.non_point);
            strName = strscode + "_point";
        } else {
            strName = strscode + "_point";
        }
        String sname = Constants.CurrentSettings.getOpenedJobPath();
        // The file is looked up at "<job path>/<code>_point.shp"; CreateLayer(1, code) is called
        // only when it is absent.
        File ftest = new File(sname + "/" + strscode + "_point.shp");
        if (ftest.exists() == false) {
            FunctionClass.CreateLayer(1, strscode);
        }
        int findlayer = pmap.GetLayerIndex(strName);
        // If the layer still isn't in the map, the method returns before any edit session is
        // opened.
        if (findlayer == -1) {
            return bycusor;
        }
        FeatureLayer fl = (FeatureLayer) pmap.GetLayer(findlayer);
        FeatureDataSet fdt = (FeatureDataSet) fl.GetDataSet();
        try {
            fds = (FeatureDataSource) fl.GetDataSet().GetDataSource();
            // Every edit session opened here is closed by the finally block, after both success
            // and exceptions, with StopEdit(true).
            fds.StartEdit();
            fds.StartEditOperation();
            Feature feature = fdt.NewFeature();

            feature.SetFieldValue(0, new DataString(strpoint));//point
            feature.SetFieldValue(1, new DataString(strscode));//Code
            feature.SetFieldValue(2, new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));//type
            feature.SetFieldValue(4, new DataString(""));//comment1
            feature.SetFieldValue(9, new DataString(sbv.getDATA_7()));//위도
            feature.SetFieldValue(10, new DataString(sbv.getDATA_8()));//경도

            feature.SetFieldValue(16, new DataString(sbv.getDATA_9()));//높이
            Point newpoint = new Point(false, true);

            // DATA_2 becomes the geometry Y and DATA_3 the X; a value that Double.parseDouble
            // rejects, such as "abc", throws and makes the method return false.
            double p1 = Double.parseDouble(sbv.getDATA_2());
            double p2 = Double.parseDouble(sbv.getDATA_3());
            double p4 = Double.parseDouble(sbv.getDATA_4());

            newpoint.SetX(p2);//x
            newpoint.SetY(p1);//y
            newpoint.SetZ(p4);//z
            feature.SetGeometry(newpoint);
            feature.Save();

            // The layer name is appended to the settings' layer list on every successful add,
            // without checking whether it is already listed.
            ArrayList<String> lnames = new ArrayList<String>();
            lnames = Constants.CurrentSettings.getLayers();
            lnames.add(strName);
            Constants.CurrentSettings.setLayers(lnames, true);
            // The stored name is what InitView reads to suggest the next point name.
            Constants.CurrentSettings.setLastPointName(strpoint, false);
            bycusor = true;
        } catch (Exception e) {
            e.printStackTrace();
            bycusor = false;
        } finally {
            fds.StopEditOperation();
            fds.StopEdit(true);
        }
        return bycusor;
    }

    /**
     * Resolves and creates the "<code>_point" layer the same way as FindLayerPointAddKeyInput, but
     * takes the coordinates as strings. Field 6 is set to "13" or "0" according to the coordinate
     * type. It does not update the last point name.
     */
    public static boolean FindLayerPointAdd(Map pmap,
                                            String strscode, String strpoint, String strx, String stry,
                                            String strh, String strcrdtype) {
        boolean bycusor = false;

        FeatureDataSource fds = null;
        String strName;

        if (strscode.equals("")) {
            strscode = MainActivity.mainActivity.getString(R.string.non_point);
            strName = MainActivity.mainActivity.getString(R.string.non_point) + "_point";
        } else {
            strName = strscode + "_point";
        }
        String sname = Constants.CurrentSettings.getOpenedJobPath();
        File ftest = new File(sname + "/" + strscode + "_point.shp");
        if (ftest.exists() == false) {
            FunctionClass.CreateLayer(1, strscode);

        }
        int findlayer = pmap.GetLayerIndex(strName);
        if (findlayer == -1) {
            return bycusor;
        }

        FeatureLayer fl = (FeatureLayer) pmap.GetLayer(findlayer);
        FeatureDataSet fdt = (FeatureDataSet) fl.GetDataSet();
        try {
            fds = (FeatureDataSource) fl.GetDataSet().GetDataSource();
            fds.StartEdit();
            fds.StartEditOperation();
            Feature feature = fdt.NewFeature();

            feature.SetFieldValue(0, new DataString(strpoint));//point
            feature.SetFieldValue(1, new DataString(strscode));//Code
            feature.SetFieldValue(2, new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));//type
            // Only for the R.string.pseudepigrapha type are stry and strx also written to fields 9
            // and 10.
            if (strcrdtype.equalsIgnoreCase(MainActivity.mainActivity.getString(R.string.pseudepigrapha))) {
                feature.SetFieldValue(9, new DataString(stry));//위도
                feature.SetFieldValue(10, new DataString(strx));//경도
            }
            Point newpoint = new Point(false, true);
            double p1 = Double.parseDouble(strx);
            double p2 = Double.parseDouble(stry);
            double p3 = Double.parseDouble(strh);

            // Both branches build the same geometry (X = stry, Y = strx, Z = strh); only the value
            // written to field 6 differs.
            if (strcrdtype.equals(MainActivity.mainActivity.getString(R.string.pseudepigrapha))) {
                feature.SetFieldValue(6, new DataString("13"));
                newpoint.SetX(p2);//x
                newpoint.SetY(p1);//y

                newpoint.SetZ(p3);//z
            } else {
                feature.SetFieldValue(6, new DataString("0"));
                newpoint.SetX(p2);//x
                newpoint.SetY(p1);//y
                newpoint.SetZ(p3);//z
            }
            feature.SetGeometry(newpoint);
            feature.Save();
            ArrayList<String> lnames = new ArrayList<String>();

            lnames = Constants.CurrentSettings.getLayers();
            lnames.add(strName);

            Constants.CurrentSettings.setLayers(lnames, true);
            bycusor = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            fds.StopEditOperation();
            fds.StopEdit(true);
        }
        return bycusor;
    }

    /**
     * XY mode needs the name, X, Y and Z; latitude mode needs the name, all six DMS fields and the
     * height. The first empty one gives false, and the code name is never required.
     */
    public boolean checkEditText() {
        boolean bres = false;
        if (rdb_XY.isChecked()) {
            if (edt_pointName.getText().toString().equals(null) || edt_pointName.getText().toString().equals("")) {
                return false;
            } else if (edt_x.getText().toString().equals(null) || edt_x.getText().toString().equals("")) {
                return false;
            } else if (edt_y.getText().toString().equals(null) || edt_y.getText().toString().equals("")) {
                return false;
            } else if (edt_z.getText().toString().equals(null) || edt_z.getText().toString().equals("")) {
                return false;
            } else {
                bres = true;
            }
        } else {
            if (edt_pointName.getText().toString().equals(null) || edt_pointName.getText().toString().equals("")) {
                bres = false;
            } else if (edt_LAT_D.getText().toString().equals(null) || edt_LAT_D.getText().toString().equals("")) {
                bres = false;
            } else if (edt_LAT_M.getText().toString().equals(null) || edt_LAT_M.getText().toString().equals("")) {
                bres = false;
            } else if (edt_LAT_S.getText().toString().equals(null) || edt_LAT_S.getText().toString().equals("")) {
                bres = false;
            } else if (edt_LON_D.getText().toString().equals(null) || edt_LON_D.getText().toString().equals("")) {
                bres = false;
            } else if (edt_LON_M.getText().toString().equals(null) || edt_LON_M.getText().toString().equals("")) {
                bres = false;
            } else if (edt_LON_S.getText().toString().equals(null) || edt_LON_S.getText().toString().equals("")) {
                bres = false;
            } else if (edt_z.getText().toString().equals(null) || edt_z.getText().toString().equals("")) {
                bres = false;
            } else {
                bres = true;
            }
        }
        return bres;
    }

    /**
     * Returns true only if both the latitude and longitude degrees lie in 0..366 inclusive; for
     * example 37 and 127 pass, while -1 for longitude fails. parseInt throws NumberFormatException
     * for text like "12.5".
     */
    private boolean editTextDgreeCheck() {
        boolean bres = false;
        int disvalue = Integer.parseInt(edt_LAT_D.getText().toString());

        if ((disvalue >= 0) && (disvalue <= 366)) {
            bres = true;
        } else {
            bres = false;
        }

        disvalue = Integer.parseInt(edt_LON_D.getText().toString());
        if ((disvalue < 0)
                || (disvalue > 366)) {
            bres = false;
        }
        return bres;
    }

    /**
     * Both minute fields must lie in 0..61 inclusive for a true result.
     */
    private boolean editTextmineCheck() {
        boolean bres = false;
        int disvalue = Integer.parseInt(edt_LAT_M.getText().toString());
        if ((disvalue >= 0) && (disvalue <= 61)) {
            bres = true;
        } else {
            bres = false;
        }

        disvalue = Integer.parseInt(edt_LON_M.getText().toString());
        if ((disvalue < 0)
                || (disvalue > 61)) {
            bres = false;
        }

        return bres;
    }


    /**
     * Seconds are parsed as doubles and must lie in 0.0..60.0 inclusive for both fields; 59.999
     * passes and 60.5 fails.
     */
    private boolean editTextsecCheck() {
        boolean bres = false;
        double disvalue = Double.parseDouble(edt_LAT_S.getText().toString());

        if ((disvalue < 0.0) || (disvalue > 60.0)) {
            bres = false;
        } else {
            bres = true;
        }

        disvalue = Double.parseDouble(edt_LON_S.getText().toString());

        if ((disvalue < 0.0)
                || (disvalue > 60.0)) {
            bres = false;
        }
        return bres;
    }

    /**
     * An inner class, so its OK handler reads the outer fragment's fields, staticBV, mode and
     * mCallback directly.
     */
    class ConfirmDialog extends Dialog implements android.view.View.OnClickListener {
        String title = "", mainText = "";
        CustomButton btn_ok, btn_cancel;
        TextView tv_title, tv_text;

        public ConfirmDialog(Context context, String title, String text) {
            super(context);
            // Android requires requestWindowFeature before setContentView; in the other order it
            // throws.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setBackgroundDrawableResource(R.color.Transparent);
            this.setContentView(R.layout.ok_cancel_dlg);

            this.title = title;
            this.mainText = text;

            // Runs after setContentView so the findViewById lookups can find the layout's views.
            InitView();
        }

        private void InitView() {

            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_text = (TextView) findViewById(R.id.tv_text);

            btn_ok = (CustomButton) findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(this);
            btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(this);

            tv_title.setText(title);
            tv_text.setText(mainText);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_ok:
                    // Duplicates are checked at confirmation time against the current map, so a
                    // name added since the OK press is also caught.
                    boolean bres = PointDuplicateCheck(MainActivity.map, edt_pointName.getText().toString());
                    if (bres == true) {
                        Toast.makeText(getActivity(), getString(R.string.msg_samepoint_exist), Toast.LENGTH_LONG).show();
                        return;
                    }

                    String point = edt_pointName.getText().toString();
                    String code = edt_codeName.getText().toString();
                    String strCoordType = "";

                    // "XY" for typed coordinates, otherwise the R.string.pseudepigrapha text.
                    if (rdb_XY.isChecked() == true)
                        strCoordType = "XY";
                    else
                        strCoordType = MainActivity.mainActivity.getString(R.string.pseudepigrapha);

                    // On failure both dialogs stay open and no message is shown.
                    bres = FindLayerPointAddKeyInput(MainActivity.map, code, point, strCoordType, staticBV);
                    if (bres == false)
                        return;
                    passbundle = new Bundle();
                    passbundle.putString("mode", mode);
                    passbundle.putString("pointname", point);

                    if (passbundle != null) {
                        // The host receives the mode and point name, then this dialog and the
                        // outer fragment are both dismissed.
                        mCallback.onGetKeyInPoint(passbundle);
                        this.dismiss();
                        cactivity.dismiss();
                    }
                    this.dismiss();
                    break;

                case R.id.btn_cancel:
                    this.dismiss();
                    break;
                default:
                    this.dismiss();
                    break;
            }
        }
    }
}
