/*
 * Shows every point feature from the map's point layers in a list and lets the user filter it by
 * name prefix. The user can also return chosen points to the hosting activity or delete checked
 * points. PointManagerInitTask reads the layers and fills PointDataArrayList, which the adapter
 * draws. PointDataArrayList2 keeps the full unfiltered copy, and searchArrayList and
 * searchArrayList2 hold the filtered subset that reloads and deletions restore. Results go back
 * through the GeoEventListener host. Deletion removes each feature from its layer and appends a
 * copy to a matching "_point_deleted" layer. The fragment must be built with newInstance, because
 * onCreate reads its argument bundle without a null check.
 */
package kr.co.belteza.SmartTopoRTK.PointManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.ClearEditText;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialog;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.FileOpenDialogAndLoadCSV;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.Searchers;
import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.DataString;

public class PointManager extends CustomDialogFragment implements OnClickListener, OnItemClickListener {
    public static final String TAG = "POINTMANAGER";
    /**
     * Set in onAttach by casting the host activity, so any activity that shows this dialog must
     * implement GeoEventListener or attaching throws ClassCastException.
     */
    GeoEventListener mCallBack;
    View mView;
    private CustomButton btn_Add;
    CustomButton btn_Exit;
    ListView lv_point_manager;
    ImageButton btn_close;
    CheckBox chk_stmanager;
    /**
     * Read by the adapter's getView to show or hide each row's checkbox column; it is true only
     * while the delete footer is showing.
     */
    private boolean ChkeckBoxVisible = false;
    PointManagerAdapter mPointManagerAdapter;
    ClearEditText edt_pointNameInTheTop;
    /**
     * The list the adapter actually draws. The adapter's getCount and getItem read this field
     * directly, so assigning a new list to it changes what is shown without creating a new
     * adapter.
     */
    ArrayList<BasicVO> PointDataArrayList;
    /**
     * Full copy of every loaded point. It is rebuilt after each load, add and delete, and the name
     * filter always searches this copy, never the shown list.
     */
    ArrayList<BasicVO> PointDataArrayList2;
    /**
     * Index into the shown list of the last clicked, long-pressed or context-menu row; it stays -1
     * until the first such event. setPointManagerRefresh also uses it as an index into
     * searchArrayList2.
     */
    int SelectedPosition = -1;
    CustomButton btn_GetPoint;
    private boolean checkGetTS = false;
    /**
     * Set during deletion when a checked point lies on a line or polygon vertex and is kept;
     * onPostExecute then shows the "cannot delete" message.
     */
    public boolean checkThePoint;
    /**
     * Set during deletion when a checked point has the code RefBP or RefMP and is kept.
     */
    public boolean checkTheTSPoint;
    /**
     * Filled from the "mode" and "type" arguments, which newInstance does not set, so both stay
     * empty unless a caller adds them to the bundle. A "calibration" mode makes a row click return
     * its name at once.
     */
    String pmode = "";
    String calitype = "";
    /**
     * The "CHECKP" argument. When it is non-null, clicked positions are recorded in idxlist in
     * click order; the value "cal" also makes the get-point button call calpoint.
     */
    String checkp = "";
    /**
     * Points that matched the current filter text; their positions line up with the shown rows
     * while a filter is active.
     */
    ArrayList<BasicVO> searchArrayList;
    /**
     * Working copy of the filtered list that deletions and edits change; reloads and deletions put
     * it back as the shown list while filter text is present.
     */
    ArrayList<BasicVO> searchArrayList2;
    /**
     * Row positions in the order they were last clicked. Each position appears at most once.
     */
    ArrayList<Integer> idxlist;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement GeoEventListener fails here with ClassCastException.
        mCallBack = (GeoEventListener) activity;
    }

    /**
     * GetPointMode swaps the Add button for the get-point button. GetTS keeps single selection in
     * that mode. check is stored as CHECKP and controls click-order tracking and calibration
     * hand-off.
     */
    public static PointManager newInstance(boolean GetPointMode , boolean GetTS, String check) {
        PointManager pmf = new PointManager();

        Bundle args = new Bundle();
        args.putBoolean("GETPOINTMODE", GetPointMode);
        args.putBoolean("GETTS", GetTS);
        args.putString("CHECKP", check);
        pmf.setArguments(args);

        return pmf;
    }

    /**
     * True when the dialog was opened to pick points for the caller rather than to manage them.
     */
    private boolean bGetPointMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before InitView so the adapter is built on this same list object.
        PointDataArrayList = new ArrayList<BasicVO>();
        Bundle bArg = getArguments();
        // getArguments() returns null unless arguments were set, so this dereference needs
        // newInstance or an explicit setArguments.
        bGetPointMode = bArg.getBoolean("GETPOINTMODE", false);
        checkGetTS = bArg.getBoolean("GETTS", false);
        checkp = bArg.getString("CHECKP");
        Bundle extras = getArguments();
        // The bundle was already dereferenced above, so this branch is always taken when reached
        // and idxlist is never null afterwards.
        if(extras != null){
            idxlist = new ArrayList<Integer>();
            pmode = extras.getString("mode","");
            calitype= extras.getString("type","");
        }

    }

    /**
     * The window feature must be requested before the dialog's content is installed, which is why
     * it happens here and not in onStart.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.point_manager, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.Transparent);
        getDialog().setCanceledOnTouchOutside(false);

        // InitView finds all widgets inside mView, so it has to run after the inflate.
        InitView();

        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * 초기화
     */
    private void InitView() {
        chk_stmanager = (CheckBox) mView.findViewById(R.id.chk_stmanager);
        chk_stmanager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header checkbox checks or unchecks every shown row together.
                CheckAll(chk_stmanager.isChecked());
            }
        });

        // When COORDINATE_VALUE is 12 or 13 the column headers use the latitude, longitude and
        // ellipsoidal height strings. The loader formats coordinates with eight decimals in the
        // same case.
        if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
            ((TextView)mView.findViewById(R.id.Xinfo)).setText(MainActivity.mainActivity.getString(R.string.Latitude));
            ((TextView)mView.findViewById(R.id.Yinfo)).setText(MainActivity.mainActivity.getString(R.string.Longitude));
            ((TextView)mView.findViewById(R.id.Zinfo)).setText(MainActivity.mainActivity.getString(R.string.Ellipsoidal_height));
        } else {
            ((TextView)mView.findViewById(R.id.Xinfo)).setText("X(N)");
            ((TextView)mView.findViewById(R.id.Yinfo)).setText("Y(E)");
            ((TextView)mView.findViewById(R.id.Zinfo)).setText("Z(H)");
        }

        btn_GetPoint = (CustomButton) mView.findViewById(R.id.btn_GetPoint);
        btn_GetPoint.setOnClickListener(this);

        lv_point_manager = (ListView) mView.findViewById(R.id.lv_point_manager);
        lv_point_manager.setOnItemClickListener(this);
        // The adapter starts empty; PointManagerInitTask fills the list and notifies it.
        mPointManagerAdapter = new PointManagerAdapter(getActivity().getApplicationContext(), 0, PointDataArrayList);
        lv_point_manager.setAdapter(mPointManagerAdapter);
        // Single choice is the default. Get-point mode without GetTS and delete mode switch the
        // list to multiple choice.
        lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        btn_Exit = (CustomButton) mView.findViewById(R.id.btn_Exit);
        btn_Exit.setOnClickListener(this);

        btn_close = (ImageButton) mView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);

        PointDataArrayList2 = new ArrayList<BasicVO>();

        lv_point_manager.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the row before the context menu opens. Returning false lets the long
                // press go on to the context menu registered after loading.
                SelectedPosition = position;
                return false;
            }
        });

        // point 클릭 이벤트
        lv_point_manager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This listener replaces the one set to the fragment earlier, since a ListView
                // keeps only one item click listener. The row checkbox shows the state drawn by
                // getView, so negating it toggles the row; in single choice mode, checking a row
                // unchecks the others.
                CheckBox chk_MultiSelect = (CheckBox) view.findViewById(R.id.chk_multiSelect);
                lv_point_manager.setItemChecked(position, !chk_MultiSelect.isChecked());
                SelectedPosition = position;
                mPointManagerAdapter.notifyDataSetChanged();
                if(checkp != null){
                    // Any earlier entry for this position is removed and the position is appended,
                    // so idxlist stays ordered by latest click. For example, clicks on 3, 1 and 3
                    // leave [1, 3]. An unchecking click is recorded too; the get-point button
                    // later keeps only positions that are still checked.
                    for (int i = 0; i < idxlist.size(); i++) {
                        if(idxlist.get(i).intValue() == position) {
                            idxlist.remove(i);
                        }
                    }
                    idxlist.add(position);
                }
                // In calibration mode one click returns the point name and the stored type to the
                // host and closes the dialog.
                if(pmode.equals("calibration")){
                    String pointname = PointDataArrayList.get(SelectedPosition).getDATA_1();
                    mCallBack.setCalibrationPointnameWithList(pointname, calitype);
                    dismiss();
                }
            }
        });

        btn_Add = (CustomButton) mView.findViewById(R.id.btn_Add);
        btn_Add.setOnClickListener(this);

        searchArrayList = new ArrayList<BasicVO>();
        edt_pointNameInTheTop = (ClearEditText) mView.findViewById(R.id.edt_pointNameInTheTop);
        edt_pointNameInTheTop.addTextChangedListener(new TextWatcher() {

            String inchar = null;

            // Each edit rebuilds the shown list from the full copy, so deleting characters widens
            // the result again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the whole list from PointDataArrayList2 and re-enables the
                // get-point button.
                if (s.length() == 0) {
                    PointDataArrayList.clear();
                    PointDataArrayList.addAll(PointDataArrayList2);
                    mPointManagerAdapter = new PointManagerAdapter(getActivity().getApplicationContext(), 0, PointDataArrayList);
                    lv_point_manager.setAdapter(mPointManagerAdapter);
                    btn_GetPoint.setEnabled(true);
                    beforecount = 0;
                } else {
                    // Only names at least as long as the typed text are compared. Their prefix of
                    // the same length goes to Searchers.matchString; if that fails, a prefix one
                    // character longer is tested for being contained in the typed text. An
                    // exception from either test is swallowed and that point is left out, for
                    // example a null name, or a name exactly as long as the input that fails the
                    // first test. With "P1" typed, "P12" and "P1" are compared by the first test
                    // and "P" is not checked at all.
                    searchArrayList.clear();
                    int y;
                    for (y = 0; y < PointDataArrayList2.size(); y++) {
                        try {
                            if (s.length() <= PointDataArrayList2.get(y).getDATA_1().length()) {
                                inchar = PointDataArrayList2.get(y).getDATA_1().substring(0, s.length());

                                if (Searchers.matchString(PointDataArrayList2.get(y).getDATA_1().substring(0, s.length()), s.toString())
                                        || edt_pointNameInTheTop.getText().toString().contains(PointDataArrayList2.get(y).getDATA_1().substring(0, s.length() + 1))) {
                                    searchArrayList.add(PointDataArrayList2.get(y));
                                    // Records the typed length at the last match; it is reset to
                                    // zero when the filter is cleared.
                                    beforecount = s.length();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    // The matches replace the shown list, and searchArrayList2 gets its own copy
                    // so deletions and edits can change it without touching searchArrayList.
                    PointDataArrayList.clear();
                    PointDataArrayList.addAll(searchArrayList);
                    searchArrayList2 = new ArrayList<BasicVO>();
                    searchArrayList2.addAll(searchArrayList);
                    mPointManagerAdapter = new PointManagerAdapter(getActivity().getApplicationContext(), 0, PointDataArrayList);
                    lv_point_manager.setAdapter(mPointManagerAdapter);
                    mPointManagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Get-point mode hides Add and shows the get-point button. Without GetTS the user may
        // select several rows.
        if (bGetPointMode) {
            btn_Add.setVisibility(View.GONE);
            btn_GetPoint.setVisibility(View.VISIBLE);

            if (!checkGetTS) {
                lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            }
        }
        if(pmode.contains("calibration")){
            btn_Add.setVisibility(View.GONE);
        }

        // Started last so the adapter and the filter lists already exist when its onPostExecute
        // runs.
        PointManagerInitTask initTask = new PointManagerInitTask();
        initTask.execute();
    }

    private void CheckAll(boolean isChecked) {
        // Sets both the ListView check state and BOOL_2 on each shown point, so the two stay in
        // step for every row.
        for (int num = 0; num < PointDataArrayList.size(); num++) {
            lv_point_manager.setItemChecked(num, isChecked);
            PointDataArrayList.get(num).setBOOL_2(isChecked);
        }
        Log.i("NOTIFY", "Notify1 Start");
        Log.i("NOTIFY", "Notify1 End");
    }

    private void onstart() {
        getDialog().setTitle(MainActivity.mainActivity.getString(R.string.POINT_MGR_TITLE));
    }

    /**
     * Item ids 0 and 1 select edit and multiple delete in onContextItemSelected. The menu is
     * registered only for the list, so the info is always an AdapterContextMenuInfo.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menu_Info) {
        super.onCreateContextMenu(menu, v, menu_Info);
        menu.add(Menu.NONE, 0, 0, getString(R.string.POINT_INFO_EDT_DEL));
        menu.add(Menu.NONE, 1, 0, getString(R.string.DEL_MULTIPLE));
        AdapterContextMenuInfo info = (AdapterContextMenuInfo) menu_Info;
        SelectedPosition = info.position;
        int menuItemCount = menu.size();
        for (int i = 0; i < menuItemCount; i++) {
            menu.getItem(i).setOnMenuItemClickListener(listener);
        }

    }

    /**
     * Always returns false; the menu item listener below reports the click as handled.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        final AdapterView.AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 0:
                // Edit -> Point
                Bundle args = new Bundle();
                // Opens the edit popup with the row's name, X, Y, Z, code, note and antenna
                // fields. The popup reports back through setPointManagerRefresh.
                args.putString("POINTNAME", PointDataArrayList.get(SelectedPosition).getDATA_1());
                args.putString("X", PointDataArrayList.get(SelectedPosition).getDATA_2());
                args.putString("Y", PointDataArrayList.get(SelectedPosition).getDATA_3());
                args.putString("Z", PointDataArrayList.get(SelectedPosition).getDATA_4());
                args.putString("CODENAME", PointDataArrayList.get(SelectedPosition).getDATA_5());
                args.putString("NOTE", PointDataArrayList.get(SelectedPosition).getDATA_6());
                args.putString("ANTENA", PointDataArrayList.get(SelectedPosition).getDATA_7());
                MainActivity.ShowDialogPopup(PointManagerInfoAndEdit.newInstance(args), "POINTMANAGERINFO");
                chk_stmanager.setChecked(false);
                break;
            case 1:
                ChkeckBoxVisible = true;

                // 버튼들을 변경 한다.
                LinearLayout linearlayout = (LinearLayout) mView.findViewById(R.id.ll_Footer);
                // Entering delete mode hides the normal footer and shows the delete footer.
                linearlayout.setVisibility(View.GONE);

                // 삭제용 Footer 를 추가한다.
                RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) lv_point_manager.getLayoutParams();
                // The list is anchored above the delete footer so the footer does not cover the
                // last rows.
                rll.addRule(RelativeLayout.ABOVE, R.id.ll_DeleteFooter);
                lv_point_manager.setLayoutParams(rll);
                linearlayout = (LinearLayout) mView.findViewById(R.id.ll_DeleteFooter);
                linearlayout.setVisibility(View.VISIBLE);
                CustomButton btn_Del = (CustomButton) ((LinearLayout) mView.findViewById(R.id.ll_DeleteFooter)).findViewById(R.id.btn_deletePoint);
                btn_Del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 칼리브레이션 지점은 삭제 하지 못하도록 한다.
                        if (!Constants.CHECK_ENGINE) {
                            // Deletion is blocked with a login message while
                            // Constants.CHECK_ENGINE is false.
                            Toast.makeText(getActivity(), getString(R.string.msg_login_need), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        boolean existCalibration = false;
                        // If any checked row's note equals the calibration string, the whole
                        // deletion is refused and nothing is removed.
                        for (int i = lv_point_manager.getCheckedItemPositions().size() - 1; i > -1; i--) {
                            int positon = lv_point_manager.getCheckedItemPositions().keyAt(i);
                            if (lv_point_manager.getCheckedItemPositions().get(positon)) {
                                if (PointDataArrayList.get(positon).getDATA_6().toString().equals(getString(R.string.Config_Cali))) {
                                    existCalibration = true;
                                    break;
                                }
                            }
                        }

                        if (existCalibration) {
                            Toast.makeText(getActivity(), getString(R.string.msg_no_delete_calibration), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Runs the deletion of all checked rows; the footers are reset when it
                        // finishes.
                        new DeleteSelectedRowItem().execute();
                    }
                });
                CustomButton btn_Can = (CustomButton) ((LinearLayout) mView.findViewById(R.id.ll_DeleteFooter)).findViewById(R.id.btn_Cancel);
                btn_Can.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel puts back the normal footer, clears every check and returns to
                        // single choice.
                        RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) lv_point_manager.getLayoutParams();
                        rll.addRule(RelativeLayout.ABOVE, R.id.ll_Footer);
                        LinearLayout linearlayout_F = (LinearLayout) mView.findViewById(R.id.ll_Footer);
                        linearlayout_F.setVisibility(View.VISIBLE);
                        LinearLayout linearlayout_DF = (LinearLayout) mView.findViewById(R.id.ll_DeleteFooter);
                        linearlayout_DF.setVisibility(View.GONE);
                        // 체크박스 중지화
                        ChkeckBoxVisible = false;

                        for (int num = 0; num < PointDataArrayList.size(); num++) {
                            lv_point_manager.setItemChecked(num, false);
                        }
                        lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                        LinearLayout ll_chk = (LinearLayout) mView.findViewById(R.id.ll_chk);
                        ll_chk.setVisibility(View.GONE);
                    }
                });
                // Multiple choice allows several rows to be checked. The notify makes getView draw
                // the checkbox column now that ChkeckBoxVisible is true.
                lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                mPointManagerAdapter.notifyDataSetChanged();
                LinearLayout ll_chk = (LinearLayout) mView.findViewById(R.id.ll_chk);
                ll_chk.setVisibility(View.VISIBLE);

                chk_stmanager.setChecked(false);

                break;
            default:
                super.onContextItemSelected(item);
                break;
        }
        return false;
    }

    /**
     * Returns true when point is a vertex of a line or polygon feature near it. Only layers named
     * deletedLayerName plus "_polyline" or "_polygon", or "mix_polyline", are searched, with a
     * SpatialFilterNear radius of 0.003 in map units. The first feature whose field 0 can be read
     * is used. Vertices of its first part are rounded to three decimals and compared exactly to
     * point. Because feature is not reset per layer, a feature found once is tested again on every
     * later pass.
     */
    public boolean deletedCheckPoint(String deletedLayerName, Point point) {
        Feature feature = null;
        for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {

            if (MainActivity.map.GetLayer(i).GetName().toString().equals(deletedLayerName + "_polyline")
                    || MainActivity.map.GetLayer(i).GetName().toString().equals(deletedLayerName + "_polygon")
                    || MainActivity.map.GetLayer(i).GetName().toString().equals("mix_polyline")) {

                MainActivity.map.GetLayer(i).GetName();

                FeatureDataSet dataSet = (FeatureDataSet) MainActivity.map.GetLayer(i).GetDataSet();
                FeatureCursor cursor = dataSet.Search(null, new SpatialFilterNear(point, 0.003));
                if (cursor != null) {
                    // MoveFirst then MoveNext returns the first feature; the same cursor pattern
                    // is used throughout this class.
                    cursor.MoveFirst();
                    Feature nearFeature = cursor.MoveNext();
                    while (nearFeature != null) {
                        try {
                            nearFeature.GetFieldValue(0).GetAsString();
                            feature = nearFeature;
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            nearFeature = cursor.MoveNext();
                        }
                    }
                }
            }
            if (feature != null ) {

                if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {

                    Polyline polyline = (Polyline) feature.GetGeometry();
                    for (int j = 0; j < polyline.GetPointCount(0); j++) {
                        Point pt = new Point();
                        // Each vertex is rounded to three decimals through Locale.US formatting
                        // before the exact comparison. A vertex at (201345.12345, 450123.9876)
                        // becomes (201345.123, 450123.988) and matches only a point holding
                        // exactly those values.
                        String xStr = String.format(Locale.US, "%.3f", polyline.GetX(0, j));
                        String yStr = String.format(Locale.US, "%.3f", polyline.GetY(0, j));
                        pt.SetX(Double.valueOf(xStr));
                        pt.SetY(Double.valueOf(yStr));

                        if (point.GetX() == pt.GetX() && point.GetY() == pt.GetY()) {
                            return true;
                        }
                    }
                } else if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) {
                    Polygon polygon = (Polygon) feature.GetGeometry();
                    for (int j = 0; j < polygon.GetPointCount(0); j++) {
                        Point pt = new Point();
                        String xStr = String.format(Locale.US, "%.3f", polygon.GetX(0, j));
                        String yStr = String.format(Locale.US, "%.3f", polygon.GetY(0, j));
                        pt.SetX(Double.valueOf(xStr));
                        pt.SetY(Double.valueOf(yStr));

                        if (point.GetX() == pt.GetX() && point.GetY() == pt.GetY()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Deletes only the first feature named strPointName in the layer deletedLayerName plus
     * "_point". If that layer is missing it shows an error toast and returns.
     */
    public void deletePoint(String strPointName, String deletedLayerName) {
        Feature feature = null;

        int pointLayerIndex = MainActivity.map.GetLayerIndex(deletedLayerName + "_point");
        if (pointLayerIndex == -1) {
            Toast.makeText(getActivity(), R.string.PointDeleteError, Toast.LENGTH_SHORT).show();
            return;
        }

        FeatureDataSet dataSet = (FeatureDataSet) MainActivity.map.GetLayer(pointLayerIndex).GetDataSet();
        // The name is placed inside single quotes in the filter text as given.
        FeatureCursor cursor = dataSet.Search(QueryFilter.CreateQueryFilter("Pointname = '" + strPointName + "'"), null);

        if (cursor != null) {
            cursor.MoveFirst();
            feature = cursor.MoveNext();
            if (feature == null)
                feature = null;
        }

        if (feature != null) {
            //Reference point, 기준점 에 대해 삭제가 일어날때 아무 공정도 실행하지 않는다.
            try {
                // Features whose field 1 is RefMP or RefBP are left in place. If reading the field
                // throws, deletion goes ahead.
                if(feature.GetFieldValue(1).GetAsString().equals("RefMP") ||
                        feature.GetFieldValue(1).GetAsString().equals("RefBP")) {
                    return;
                }
            } catch(Exception ee) {}

            // The delete runs inside an edit session and edit operation; StopEdit(true) commits
            // it.
            FeatureDataSource dataSource = (FeatureDataSource) dataSet.GetDataSource();
            dataSource.StartEdit();
            dataSource.StartEditOperation();

            feature.Delete();

            dataSource.StopEditOperation();
            dataSource.StopEdit(true);
            // The feature object is still read after Delete to copy its fields and geometry into
            // the deleted-points layer.
            WritePointShp(feature);
        }
    }

    /**
     * Keeps a record of a deleted point. The layer named after field 1 plus "_point_deleted" is
     * created and added to the map on first use, and the saved layer list is updated. A new
     * feature is then appended that copies fields 0, 1 and 4 through 16 and the geometry, so the
     * source feature needs at least 17 fields. Any exception shows the delete-error toast.
     */
    public void WritePointShp(Feature f) {
        try {
            boolean isFileCreate = FunctionClass.isFileExist(f.GetFieldValue(1).GetAsString() + "_point_deleted");
            if(!isFileCreate) {
                //SHAPE COPY
                FunctionClass.CreateDeletePointLayerFile(f.GetFieldValue(1).GetAsString());

                FunctionClass.AddLayerByMapName(f.GetFieldValue(1).GetAsString() + "_point_deleted.shp", false, false);
                SaveLayer();
            }

            int LayerIndex = MainActivity.map.GetLayerIndex(f.GetFieldValue(1).GetAsString() + "_point_deleted");
            if (LayerIndex == -1) {
                Toast.makeText(getActivity(), R.string.PointDeleteError, Toast.LENGTH_SHORT).show();
                return;
            }

            FeatureDataSet dataSet = (FeatureDataSet) MainActivity.map.GetLayer(LayerIndex).GetDataSet();
            FeatureDataSource dataSource = (FeatureDataSource) dataSet.GetDataSource();

            dataSource.StartEdit();
            dataSource.StartEditOperation();

            int num = dataSet.GetFeatureCount();

            Feature feature = dataSet.NewFeature();

            feature.SetFieldValue(0, new DataString(f.GetFieldValue(0).GetAsString()));
            feature.SetFieldValue(1, new DataString(f.GetFieldValue(1).GetAsString()));
            // Field 2 is overwritten with the localized deleted-point label.
            feature.SetFieldValue(2, new DataString(getString(R.string.delete_point_name)));
            // Field 3 becomes a running number: with four records already in the layer, the new
            // one gets "5".
            feature.SetFieldValue(3, new DataString(Integer.toString(num+1)));
            feature.SetFieldValue(4, new DataString(f.GetFieldValue(4).GetAsString()));
            feature.SetFieldValue(5, new DataString(f.GetFieldValue(5).GetAsString()));
            feature.SetFieldValue(6, new DataString(f.GetFieldValue(6).GetAsString()));
            feature.SetFieldValue(7, new DataString(f.GetFieldValue(7).GetAsString()));
            feature.SetFieldValue(8, new DataString(f.GetFieldValue(8).GetAsString()));
            feature.SetFieldValue(9, new DataString(f.GetFieldValue(9).GetAsString()));
            feature.SetFieldValue(10, new DataString(f.GetFieldValue(10).GetAsString()));
            feature.SetFieldValue(11, new DataString(f.GetFieldValue(11).GetAsString()));
            feature.SetFieldValue(12, new DataString(f.GetFieldValue(12).GetAsString()));
            feature.SetFieldValue(13, new DataString(f.GetFieldValue(13).GetAsString()));
            feature.SetFieldValue(14, new DataString(f.GetFieldValue(14).GetAsString()));
            feature.SetFieldValue(15, new DataString(f.GetFieldValue(15).GetAsString()));
            feature.SetFieldValue(16, new DataString(f.GetFieldValue(16).GetAsString()));
            feature.SetGeometry((Point) f.GetGeometry());
            feature.Save();

            dataSource.StopEditOperation();
            dataSource.StopEdit(true);

            int LayerIndex1 = MainActivity.map.GetLayerIndex(f.GetFieldValue(1).GetAsString() + "_point_deleted");
            // The record layer is hidden so deleted points do not show on the map.
            MainActivity.map.GetLayer(LayerIndex1).SetVisible(false);

        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.PointDeleteError, Toast.LENGTH_SHORT).show();
        }
    }

    private void SaveLayer() {
        ArrayList<String> layers = new ArrayList<String>();

        // Skips the background map layers at the bottom of the layer stack, plus one more when
        // getNaverMapUsed() is true. With two background maps and the flag set, layers from index
        // 3 upward are saved.
        int bIndex = Constants.CurrentSettings.getNaverMapUsed() ? Constants.CurrentSettings.getBgMapList().size() + 1
                :Constants.CurrentSettings.getBgMapList().size();
        for(int i = bIndex; i < MainActivity.map.GetLayerCount(); i++){
            layers.add(MainActivity.map.GetLayer(i).GetName());
        }
        Constants.CurrentSettings.setLayers(layers, true);
    }

    /**
     * 포인트 파일 로드
     */
    public void SetFileAddPointManager() {
        // The file loader gets the adapter and the shown list so it can add loaded points to them
        // directly.
        chk_stmanager.setChecked(false);
        FileOpenDialogAndLoadCSV openDialog = new FileOpenDialogAndLoadCSV(getActivity(), mPointManagerAdapter,
                PointDataArrayList, true, false, 1);
        openDialog.ShowDialog();
    }

    public int beforecount		 =		0;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Exit:
                chk_stmanager.setChecked(false);
                dismiss();
                break;
            case R.id.btn_Add:// CustomDialog 에서 작업 진행
                // The add dialog is given this fragment's TAG.
                CustomDialog cDialog = new CustomDialog(getActivity(), R.style.cust_dialog, 45,
                        getString(R.string.Add_Point), TAG);
                cDialog.show();
                chk_stmanager.setChecked(false);
                break;
            case R.id.btn_GetPoint:
                // Gathers the chosen points to send to the host.
                ArrayList<BasicVO> datas = new ArrayList<BasicVO>();
                // Without filter text, checkp decides the order. When it is non-null, positions
                // come from idxlist in click order; otherwise they come from the ListView's
                // checked array in ascending position. Clicking rows 5 and then 2 gives [5, 2] in
                // the first case and [2, 5] in the second. Only positions still checked are kept.
                if(edt_pointNameInTheTop.getText().length() == 0) {
                    for (int i = 0; i < (checkp != null ? idxlist.size() : lv_point_manager.getCheckedItemPositions().size()); i++) {
                        int position = checkp != null ? idxlist.get(i) : lv_point_manager.getCheckedItemPositions().keyAt(i);
                        if (lv_point_manager.getCheckedItemPositions().get(position)) {
                            datas.add(PointDataArrayList.get(position));
                        }
                    }
                } else {
                    // With filter text, each checked position is looked up in searchArrayList.
                    // Every entry in the full copy with the same name, ignoring case, is added, so
                    // duplicate names return several points.
                    for (int i = 0; i < lv_point_manager.getCheckedItemPositions().size(); i++) {
                        int position = lv_point_manager.getCheckedItemPositions().keyAt(i);
                        if (lv_point_manager.getCheckedItemPositions().get(position)) {
                            String PointNameInCheckedItems = searchArrayList.get(position).getDATA_1();
                            for(int v1 = 0; v1 < PointDataArrayList2.size(); v1++) {
                                if(PointNameInCheckedItems.equalsIgnoreCase(PointDataArrayList2.get(v1).getDATA_1())) {
                                    datas.add(PointDataArrayList2.get(v1));
                                }
                            }
                        }
                    }
                }

                // When Constants.check_GetPoint is false, a non-empty selection is sent as is.
                // When it is true, the first point is first enriched by getPointLatLon and nothing
                // is sent if that returns null. An empty selection shows a toast and keeps the
                // dialog open.
                if (!Constants.check_GetPoint) {
                    if (datas.size() > 0)
                        mCallBack.getSelectedPoint(datas);
                } else {
                    if (datas.size() > 0) {
                        BasicVO localBasicVO = getPointLatLon(datas);
                        if (localBasicVO != null) {
                            datas.set(0, localBasicVO);
                            mCallBack.getSelectedPoint(datas);
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.NON_SELECTED, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                chk_stmanager.setChecked(false);
                // Called in addition to getSelectedPoint when the dialog was opened with "cal".
                if("cal".equals(checkp)) {
                    //칼리브레이션 관리로 부터 출발한것이면 접합지점 추가가 아닌 캘리브레이션 포인트 추가로 마무리짓는다.
                    mCallBack.calpoint(datas);
                }
                dismiss();
                break;
            case R.id.btn_close:
                chk_stmanager.setChecked(false);
                dismiss();
                break;
        }
    }

    /**
     * 선택한 리스트의 위도,경도 구하기
     *
     * @param vo
     * @return
     */
    public BasicVO getPointLatLon(ArrayList<BasicVO> vo) {
        // Works on the first point only and changes it in place, so the caller's list already
        // holds the updated object. It returns null when the point's layer (DATA_5 plus "_point")
        // is missing or the lookup throws.
        try {
            BasicVO localBasicVO =vo.get(0);

            int LayerIndex = MainActivity.map.GetLayerIndex(localBasicVO.getDATA_5() + "_point");
            if (LayerIndex == -1) {
                return null;
            }

            Feature feature = null;
            FeatureDataSet dataSet = (FeatureDataSet) MainActivity.map.GetLayer(LayerIndex).GetDataSet();
            FeatureCursor cursor = dataSet.Search(QueryFilter.CreateQueryFilter("Pointname = '" + localBasicVO.getDATA_1() + "'"),
                    null);
            if (cursor != null) {
                cursor.MoveFirst();
                feature = cursor.MoveNext();
                if (feature == null)
                    feature = null;
            }

            // Copies feature fields 9, 10, 5 and 16 into DATA_9 through DATA_12. If no feature
            // matches the name, the point is returned unchanged.
            if (feature != null) {
                try {
                    localBasicVO.setDATA_9(feature.GetFieldValue(9).GetAsString());
                    localBasicVO.setDATA_10(feature.GetFieldValue(10).GetAsString());
                    localBasicVO.setDATA_11(feature.GetFieldValue(5).GetAsString());
                    localBasicVO.setDATA_12(feature.GetFieldValue(16).GetAsString());
                } catch(Exception ee) {
                    ee.printStackTrace();
                }
            }
            return localBasicVO;

        } catch (Exception localException) {
        }
        return null;
    }

    OnMenuItemClickListener listener = new OnMenuItemClickListener() {

        // 아이템을 선택했을 때 호출되는 콜백 메소드
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Sends context menu clicks to onContextItemSelected and reports them as handled.
            onContextItemSelected(item);
            return true;
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        SelectedPosition = position;
    }

    /**
     * 포인트 리스트 추가
     *
     * @param vo
     */
    public void setPointManagerData(BasicVO vo) {
        // With filter text present, the new point goes into both lists and clearing the text makes
        // the filter watcher rebuild the shown list from the full copy. Otherwise the full copy is
        // rebuilt from the shown list. The catch branch, taken for example if the text field does
        // not exist yet, does the same as the unfiltered branch.
        try {
            if (edt_pointNameInTheTop.getText().length() > 0) {
                PointDataArrayList.add(vo);
                PointDataArrayList2.add(vo);
                mPointManagerAdapter.notifyDataSetChanged();
                edt_pointNameInTheTop.setText("");
            } else {
                PointDataArrayList.add(vo);
                PointDataArrayList2 = new ArrayList<BasicVO>();
                PointDataArrayList2.addAll(PointDataArrayList);
                mPointManagerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            PointDataArrayList.add(vo);
            PointDataArrayList2 = new ArrayList<BasicVO>();
            PointDataArrayList2.addAll(PointDataArrayList);
            mPointManagerAdapter.notifyDataSetChanged();
        }
    }

    public void setFilePointManagerData(ArrayList<BasicVO> vo) {
        // The points are appended to the shown list and the full copy is rebuilt, but the adapter
        // is not notified here.
        for (int i = 0; i < vo.size(); i++) {
            PointDataArrayList.add(vo.get(i));
        }

        PointDataArrayList2 = new ArrayList<BasicVO>();
        PointDataArrayList2.addAll(PointDataArrayList);
    }

    /**
     * Called after the edit popup closes. chk true with filter text removes the edited row from
     * searchArrayList2; a non-null vo with filter text replaces it. Every case then reloads from
     * the map, and the reload puts searchArrayList2 back as the shown list while filter text
     * remains.
     */
    public void setPointManagerRefresh(boolean chk, BasicVO vo) {
        if (chk && edt_pointNameInTheTop.getText().length() != 0) {
            searchArrayList2.remove(SelectedPosition);
            PointManagerInitTask initTask = new PointManagerInitTask();
            initTask.execute();	// 初期化
        } else if (edt_pointNameInTheTop.getText().length() != 0 && vo != null) {
            searchArrayList2.set(SelectedPosition, vo);

            PointManagerInitTask initTask = new PointManagerInitTask();
            initTask.execute();	// 初期化
        } else {
            PointManagerInitTask initTask = new PointManagerInitTask();
            initTask.execute();	// 初期化
        }
    }

    // 초기화
    private class PointManagerInitTask extends AsyncTask<String, String, String> {
        /**
         * Reloads the list from the map. The list is cleared and a progress dialog shown on the UI
         * thread, layers are read in the background, and onPostExecute fills the lists.
         */
        ProgressDialog pDlg;
        ArrayList<BasicVO> mTempVO;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared first so a reload does not duplicate rows.
            if (PointDataArrayList.size() > 0) {
                PointDataArrayList.clear();
            }

            mTempVO = new ArrayList<BasicVO>();
            // Not cancelable; onPostExecute dismisses it whether the load succeeded or failed.
            pDlg = ProgressDialog.show(getDialog().getContext(), "", MainActivity.mainActivity.getString(R.string.loading_layerinfo_msg));
            pDlg.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Only layers whose names contain "_point" are read. Those containing
                // "_point_deleted", "_Road" or "_Offset" are skipped, and a name containing
                // "point" but not "_point" is passed over too. Only point geometries become rows.
                for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
                    if (MainActivity.map.GetLayer(i).GetName().contains("point")) {
                        FeatureLayer layer = ((FeatureLayer) MainActivity.map.GetLayer(i));
                        String layerName = layer.GetName();
                        if (layerName.contains("_point_deleted")) { // 未削除のポイントのみ追加
                            continue;
                        } else if (layerName.contains("_point")) {
                            if (layerName.contains("_Road") || layerName.contains("_Offset")) {  // 접합 지점이 아닌 포인트인 경우
                                continue;
                            } else {
                                FeatureDataSet dataSet = (FeatureDataSet) layer.GetDataSet();
                                FeatureCursor cursor = dataSet.Search(null, null);

                                if (cursor != null) {
                                    cursor.MoveFirst();
                                    Feature nextFeature = cursor.MoveNext();
                                    while (nextFeature != null) {
                                        try {
                                            if (nextFeature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
                                                Point pt = (Point) nextFeature.GetGeometry();
                                                String xStr;
                                                String yStr;
                                                // The first coordinate column (DATA_2) holds the
                                                // geometry's Y and the second (DATA_3) its X. For X
                                                // 201345.1 and Y 450123.25 in the plain format,
                                                // DATA_2 is "450123.25" and DATA_3 is "201345.1".
                                                // When COORDINATE_VALUE is 12 or 13 both use eight
                                                // decimals with Locale.US.
                                                if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                                                    xStr = String.format(Locale.US, "%.8f", pt.GetY());
                                                    yStr = String.format(Locale.US, "%.8f", pt.GetX());
                                                } else {
                                                    xStr = String.valueOf(pt.GetY());
                                                    yStr = String.valueOf(pt.GetX());
                                                }
                                                // Z always has three decimals and uses the default
                                                // locale, unlike X and Y.
                                                String zStr = String.format("%.3f", pt.GetZ());
                                                BasicVO vo = new BasicVO();
                                                // Field 0 is the point name and field 1 the code
                                                // that names its layers. Fields 4 and 5 fill the
                                                // note and antenna columns, and field 2 is the type
                                                // that deletion compares to the final-points
                                                // strings.
                                                vo.setDATA_1(nextFeature.GetFieldValue(0).GetAsString());
                                                vo.setDATA_2(xStr);
                                                vo.setDATA_3(yStr);
                                                vo.setDATA_4(zStr);
                                                vo.setDATA_5(nextFeature.GetFieldValue(1).GetAsString());
                                                vo.setDATA_6(nextFeature.GetFieldValue(4).GetAsString());
                                                vo.setDATA_7(nextFeature.GetFieldValue(5).GetAsString());
                                                vo.setDATA_8(nextFeature.GetFieldValue(2).GetAsString());
                                                // The unformatted coordinates are kept as doubles in
                                                // the same swapped order.
                                                vo.setDouble_1(pt.GetY());
                                                vo.setDouble_2(pt.GetX());
                                                vo.setDouble_3(pt.GetZ());
                                                mTempVO.add(vo);
                                            }
                                        } catch (Exception e) {
                                        }
                                        nextFeature = cursor.MoveNext();
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                // A failure outside a single feature discards everything read so far, and
                // onPostExecute shows the job-failed toast.
                return "fail";
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if ("ok".equals(result)) {
                    PointDataArrayList.addAll(mTempVO);
                    mPointManagerAdapter.notifyDataSetChanged();
                    // Registered after the first load, so long-press menus work only from then on.
                    registerForContextMenu(lv_point_manager);
                    // The full copy is rebuilt from the freshly loaded list. While filter text
                    // remains, the shown list field is replaced by searchArrayList2, and the
                    // adapter shows it because it reads the field.
                    PointDataArrayList2 = new ArrayList<BasicVO>();
                    PointDataArrayList2.addAll(PointDataArrayList);
                    if (edt_pointNameInTheTop.getText().length() != 0) {
                        PointDataArrayList = new ArrayList<BasicVO>();
                        PointDataArrayList.addAll(searchArrayList2);
                        searchArrayList.clear();
                        searchArrayList.addAll(searchArrayList2);
                        mPointManagerAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.JobFail, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // Runs for both results, including after an exception in the block above.
            pDlg.dismiss();
        }
    }

    /**
     * PointManager ListView Adapter
     *
     **/
    public class PointManagerAdapter extends ArrayAdapter<BasicVO> {

        /**
         * Built on the shown list, but every override reads the PointDataArrayList field, so the
         * list passed to the constructor matters only while the field still points to it.
         */
        public PointManagerAdapter(Context context, int textViewResourceId, List<BasicVO> objects) {
            super(context, textViewResourceId, objects);
        }

        @Override
        public int getCount() {
            return PointDataArrayList.size();
        }

        @Override
        public BasicVO getItem(int position) {
            return PointDataArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Row views are inflated once and reused through the tag-held ViewHolder.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.point_info_detail, null);

                holder = new ViewHolder();
                holder.chk_multiSelect = (CheckBox) convertView.findViewById(R.id.chk_multiSelect);
                // The row checkbox neither takes focus nor handles clicks, so taps reach the
                // list's item click listener and the ListView remains the only store of checked
                // state.
                holder.chk_multiSelect.setFocusable(false);
                holder.chk_multiSelect.setClickable(false);
                holder.txt_Point = (TextView) convertView.findViewById(R.id.txt_Point);
                holder.txt_X = (TextView) convertView.findViewById(R.id.txt_X);
                holder.txt_Y = (TextView) convertView.findViewById(R.id.txt_Y);
                holder.txt_Z = (TextView) convertView.findViewById(R.id.txt_Z);
                holder.txt_Code = (TextView) convertView.findViewById(R.id.txt_Code);
                holder.txt_Codeline = (TextView) convertView.findViewById(R.id.txt_Coderightline);
                holder.txt_Memo = (TextView) convertView.findViewById(R.id.txt_Memo);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The checkbox column is shown only in delete mode.
            if (ChkeckBoxVisible) {
                LinearLayout cBox = (LinearLayout) convertView.findViewById(R.id.ll_chk_detail);
                cBox.setVisibility(View.VISIBLE);
            } else {
                LinearLayout cBox = (LinearLayout) convertView.findViewById(R.id.ll_chk_detail);
                cBox.setVisibility(View.GONE);
            }

            // The checkbox and highlight come from the ListView's checked state, so a notify is
            // enough to redraw selections.
            boolean bChecked = ((ListView) parent).isItemChecked(position);
            holder.chk_multiSelect.setChecked(bChecked);
            if (holder.chk_multiSelect.isChecked()) {
                convertView.setBackgroundColor(getActivity().getResources().getColor(R.color.list_select));
            } else {
                convertView.setBackgroundColor(Color.TRANSPARENT);
            }
            holder.txt_Point.setText(PointDataArrayList.get(position).getDATA_1());
            // X and Y are parsed as doubles and redisplayed through getdoublePoint_0_3f; a value
            // that does not parse throws from getView. Z is shown as stored.
            double tempdouble = Double.valueOf(PointDataArrayList.get(position).getDATA_2());
            holder.txt_X.setText(FunctionClass.getdoublePoint_0_3f(tempdouble));
            tempdouble = Double.valueOf(PointDataArrayList.get(position).getDATA_3());
            holder.txt_Y.setText(FunctionClass.getdoublePoint_0_3f(tempdouble));
            holder.txt_Z.setText(PointDataArrayList.get(position).getDATA_4());
            holder.txt_Code.setText(PointDataArrayList.get(position).getDATA_5());
            // 表示どおりのコードを表示
            holder.txt_Memo.setText(PointDataArrayList.get(position).getDATA_6());
            return convertView;
        }

        private class ViewHolder {
            CheckBox chk_multiSelect;
            TextView txt_Point, txt_X, txt_Y, txt_Z, txt_Code,
                    txt_Codeline, txt_Memo;
        }
    }

    /**
     * 선택 row 삭제
     */
    private class DeleteSelectedRowItem extends AsyncTask<Void, Void, Boolean> {
        /**
         * Deletes the checked rows. doInBackground posts the work to the main thread and waits for
         * it, so the list and map are changed on the UI thread. onPostExecute reports the result
         * and leaves delete mode.
         */
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDlg = ProgressDialog.show(getActivity(), "", getActivity().getString(R.string.select_point_delete_msg));
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // The list view, filter box and shown list belong to the UI thread, so the work runs there.
            FutureTask<Boolean> uiWork = new FutureTask<Boolean>(new Callable<Boolean>() {
            @Override
            public Boolean call() {
            try {
                // Reset on every run so a message refers only to this deletion.
                checkThePoint = false;
                checkTheTSPoint = false;
                // Without filter text, checked positions are handled from the highest key down.
                // Removing a row therefore never shifts the rows still to be processed: with rows
                // 2 and 5 checked, 5 is removed first and 2 still refers to the same point.
                if (edt_pointNameInTheTop.getText().length() == 0) {
                    for (int i = lv_point_manager.getCheckedItemPositions().size() - 1; i > -1; i--) {
                        int position = lv_point_manager.getCheckedItemPositions().keyAt(i);
                        Point checkedPoint = new Point();
                        // X is taken from DATA_3 and Y from DATA_2, undoing the swap made by the
                        // loader so the point is in geometry order.
                        checkedPoint.SetX(Double.valueOf(PointDataArrayList.get(position).getDATA_3()));
                        checkedPoint.SetY(Double.valueOf(PointDataArrayList.get(position).getDATA_2()));
                        if (lv_point_manager.getCheckedItemPositions().get(position)) {
                            // Final and offset-result points that sit on a line or polygon vertex
                            // are kept and set checkThePoint. RefBP and RefMP points are kept and
                            // set checkTheTSPoint. Any other checked point is removed from its
                            // layer and from the shown list.
                            if ((PointDataArrayList.get(position).getDATA_8().equals(getString(R.string.final_points))) || (PointDataArrayList.get(position).getDATA_8().equals(getString(R.string.pointoffset_resultsmyeonjeom)))) {
                                if (!deletedCheckPoint(PointDataArrayList.get(position).getDATA_5(), checkedPoint)) {
                                    if ((PointDataArrayList.get(position).getDATA_5().equals("RefBP")) || (PointDataArrayList.get(position).getDATA_5().equals("RefMP"))) {
                                        checkTheTSPoint = true;
                                    } else {
                                        deletePoint(PointDataArrayList.get(position).getDATA_1(), PointDataArrayList.get(position).getDATA_5());
                                        PointDataArrayList.remove(position);
                                    }
                                } else {
                                    checkThePoint = true;
                                }
                            } else {
                                if ((PointDataArrayList.get(position).getDATA_5().equals("RefBP")) || (PointDataArrayList.get(position).getDATA_5().equals("RefMP"))) {
                                    checkTheTSPoint = true;
                                } else {
                                    deletePoint(PointDataArrayList.get(position).getDATA_1(), PointDataArrayList.get(position).getDATA_5());
                                    PointDataArrayList.remove(position);
                                }
                            }
                        }
                    }
                } else {
                    // With filter text, checked positions refer to the filtered rows in
                    // searchArrayList. Each one is matched by name, ignoring case, against the
                    // full copy. A deleted point is removed from both the full copy and
                    // searchArrayList2, which onPostExecute then restores as the shown list.
                    searchArrayList2 = new ArrayList<BasicVO>();
                    searchArrayList2.addAll(searchArrayList);
                    for (int i = lv_point_manager.getCheckedItemPositions().size() - 1; i > -1; i--) {
                        int position = lv_point_manager.getCheckedItemPositions().keyAt(i);
                        Point checkedPoint = new Point();
                        checkedPoint.SetX(Double.valueOf(PointDataArrayList.get(position).getDATA_3()));
                        checkedPoint.SetY(Double.valueOf(PointDataArrayList.get(position).getDATA_2()));

                        if (lv_point_manager.getCheckedItemPositions().get(position)) {
                            String PointNameInCheckedItems = searchArrayList.get(position).getDATA_1();
                            for(int v1 = 0; v1 < PointDataArrayList2.size(); v1++) {
                                if(PointNameInCheckedItems.equalsIgnoreCase(PointDataArrayList2.get(v1).getDATA_1())) {

                                    if ((PointDataArrayList2.get(v1).getDATA_8().equals(getString(R.string.final_points))) || (PointDataArrayList2.get(v1).getDATA_8().equals(getString(R.string.pointoffset_resultsmyeonjeom)))) {

                                        if (!deletedCheckPoint(PointDataArrayList.get(position).getDATA_5(), checkedPoint)) {
                                            if ((PointDataArrayList.get(position).getDATA_5().equals("RefBP")) || (PointDataArrayList.get(position).getDATA_5().equals("RefMP"))) {
                                                checkTheTSPoint = true;
                                            } else {
                                                deletePoint(PointDataArrayList2.get(v1).getDATA_1(), PointDataArrayList2.get(v1).getDATA_5());
                                                PointDataArrayList2.remove(v1);
                                                searchArrayList2.remove(position);
                                            }
                                        } else {
                                            checkThePoint = true;
                                        }
                                    } else {
                                        if ((PointDataArrayList.get(position).getDATA_5().equals("RefBP")) || (PointDataArrayList.get(position).getDATA_5().equals("RefMP"))) {
                                            checkTheTSPoint = true;
                                        } else {
                                            deletePoint(PointDataArrayList2.get(v1).getDATA_1(), PointDataArrayList2.get(v1).getDATA_5());
                                            PointDataArrayList2.remove(v1);
                                            searchArrayList2.remove(position);
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // The shown list is set to the reduced full copy so onPostExecute can rebuild
                    // PointDataArrayList2 from it.
                    PointDataArrayList = new ArrayList<BasicVO>();
                    PointDataArrayList.addAll(PointDataArrayList2);
                }
            } catch (Exception localException) {
                return false;
            }

            return true;
            }
            });
            // get() blocks the background thread until the posted work has run; an exception from
            // the wait counts as a failed deletion.
            new Handler(Looper.getMainLooper()).post(uiWork);
            try {
                return uiWork.get();
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Only one message is shown: vertex-protected points first, then reference points,
            // otherwise success.
            if (result) {
                if (checkThePoint) {	// 면 경계선에 있는 지점 삭제
                    Toast.makeText(getActivity(), R.string.notPointDelete, Toast.LENGTH_SHORT).show();
                } else if (checkTheTSPoint) {
                    Toast.makeText(getActivity(), R.string.not_allDelete_, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.Deletegood, Toast.LENGTH_SHORT).show();
                }
                // Leaves delete mode: hides the header checkbox, restores the normal footer and
                // returns to single choice.
                LinearLayout llc = (LinearLayout) mView
                        .findViewById(R.id.ll_chk);
                llc.setVisibility(View.GONE);

                LinearLayout ll = (LinearLayout) mView
                        .findViewById(R.id.ll_Footer);
                ll.setVisibility(View.VISIBLE);

                LinearLayout llFooter = (LinearLayout) mView
                        .findViewById(R.id.ll_DeleteFooter);
                llFooter.setVisibility(View.GONE);

                lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                ChkeckBoxVisible = false;

                // Clears every check so rows that moved up after removals are not left checked.
                for (int position = 0; position < PointDataArrayList.size(); position++) {
                    lv_point_manager.setItemChecked(position, false);
                }

                // The full copy is taken from the shown list, which holds every remaining point at
                // this point in both branches. The filtered view is then put back while filter
                // text is present.
                PointDataArrayList2 = new ArrayList<BasicVO>();
                PointDataArrayList2.addAll(PointDataArrayList);
                if (edt_pointNameInTheTop.getText().length() != 0) {
                    PointDataArrayList = new ArrayList<BasicVO>();
                    PointDataArrayList.addAll(searchArrayList2);
                    searchArrayList.clear();
                    searchArrayList.addAll(searchArrayList2);
                }
                mPointManagerAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getActivity(), R.string.DeleteFail, Toast.LENGTH_SHORT).show();
            }
            // The header checkbox is cleared whether the deletion succeeded or failed.
            chk_stmanager.setChecked(false);
            pDlg.dismiss();
        }
    }

}
