/*
 * Lists the calibrations a connected sensor supports in a spinner and shows one child
 * CalibrationFragment for each step of the chosen calibration. onCreateView inflates the layout
 * and calls InitView, which gets the calibration interface from Constants.Sensor and fills the
 * spinner adapter. A spinner selection goes through setCalibrationContainer into
 * setCalibrationfragments, which rebuilds the step fragments. The buttons start the chosen
 * calibration, confirm or cancel the first matching step, or leave the screen.
 * currentCalibrationContainer and calibrationFragments hold the shared state, and onStop removes
 * the step fragments again.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.R;

import welvavex.jssi.components.core.format.Units;
import welvavex.jssi.driver.proxydriver.interfaces.calibration.SsiCalibration;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.calibration.CalibrationResultType;
import welvavex.jssi.interfaces.calibration.CalibrationState;
import welvavex.jssi.interfaces.calibration.CalibrationStepType;
import welvavex.jssi.interfaces.calibration.ICalibrationContainer;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;
import welvavex.jssi.interfaces.calibration.ICalibrationStepResult;
import welvavex.jssi.interfaces.totalstation.calibration.ICalibrationResultCollimationError;

/**
 * Implements OnClickListener so that the single onClick method handles all four buttons that
 * InitView registers.
 */
public class Get_Tilte_cal extends Fragment implements View.OnClickListener {
    View mView;
    public static String TAG = "TILTESET";
    ISsiInterface Feature;
    private Button btnRunCalibration;
    private Button btnConfirm;
    private Button btnCancel;
    private Button btn_cal_finish;

    private TextView tv_result;

    private TableLayout tableLayoutResults;

    /**
     * Holds one step fragment per step of currentCalibrationContainer, in the order getSteps
     * returns them; the confirm and cancel handlers and updateResultsTable read it in that order.
     */
    private List<CalibrationFragment> calibrationFragments;

    Spinner spinnerCalibration;
    ArrayAdapter<ICalibrationContainer> calibrationContainerAdapter;

    /**
     * Stays null while nothing is selected or after a selection failed; RunCalibration and
     * setCalibrationfragments both check for null first.
     */
    private ICalibrationContainer currentCalibrationContainer;

    public static Get_Tilte_cal newInstance()
    {
        Get_Tilte_cal fragment = new Get_Tilte_cal();

        return fragment;
    }

    public Get_Tilte_cal(){
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){

        // attachToRoot is false because the fragment system attaches the returned view itself;
        // mView must be set before InitView, which finds every widget through it.
        mView = inflater.inflate(R.layout.tilte_calibration,container,false);
        InitView();
        return mView;
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    public void InitView(){

        spinnerCalibration = (Spinner)mView.findViewById(R.id.spn_cal_list);
        spinnerCalibration.setOnItemSelectedListener(onCalibrationSelected);
        btnRunCalibration = (Button)mView.findViewById(R.id.btn_runcal);
        btnRunCalibration.setOnClickListener(this);
        btnConfirm = (Button)mView.findViewById(R.id.btn_cal_confirm);
        btnConfirm.setOnClickListener(this);
        btnCancel = (Button)mView.findViewById(R.id.btn_cal_cancel);
        btnCancel.setOnClickListener(this);
        btn_cal_finish = (Button)mView.findViewById(R.id.btn_cal_finish);
        btn_cal_finish.setOnClickListener(this);

        tv_result = (TextView) mView.findViewById(R.id.tv_result);
        tableLayoutResults = (TableLayout)mView.findViewById(R.id.tabel_result);

        Feature = null;
        // The cast to SsiCalibration below needs the returned object to be of that class,
        // otherwise building the adapter throws ClassCastException.
        Feature = Constants.Sensor.getInterface(SsiInterfaceType.SsiCalibration);

        // Both view methods are overridden so each row shows getType().toString() of its container
        // instead of ArrayAdapter's default toString of the item.
        calibrationContainerAdapter = new ArrayAdapter<ICalibrationContainer>(
                getActivity()
                , android.R.layout.simple_spinner_item,
                ((SsiCalibration)Feature).listSupportedCalibrations().toArray(
                        new ICalibrationContainer[0])) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setText(getItem(position).getType().toString());
                return tv;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
                tv.setText(getItem(position).getType().toString());
                return tv;
            }
        };
        calibrationContainerAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCalibration.setAdapter(calibrationContainerAdapter);
        // The spinner also reports its initial selection to this listener, so the first supported
        // calibration's steps appear without any user action.
        spinnerCalibration.setOnItemSelectedListener(onSpinnerItemSelected);
        calibrationFragments = new ArrayList<CalibrationFragment>();
    }

    /**
     * Works in two phases: one transaction removes and forgets every old step fragment, then each
     * step gets a new fragment, initialised with that step and added in its own transaction. For
     * example, a container with three steps gives one remove transaction and three add
     * transactions, and the list ends with size 3.
     */
    private void setCalibrationfragments() {
        FragmentManager fragMan = getFragmentManager();
        FragmentTransaction fragTransaction = fragMan.beginTransaction();

        if (!calibrationFragments.isEmpty()) {
            for (int i = 0; i < calibrationFragments.size(); i++) {
                fragTransaction.remove(calibrationFragments.get(i));
            }
            calibrationFragments.clear();
        }
        // This is committed even when nothing was removed, so the old fragments are gone even when
        // the method returns early just below.
        fragTransaction.commit();

        // No container selected: only the old step fragments are removed.
        if (currentCalibrationContainer == null) {
            return;
        }

        List<ICalibrationStep> currentSteps = currentCalibrationContainer.getSteps();

        for (int i = 0; i < currentSteps.size(); i++) {
            CalibrationFragment frag = new CalibrationFragment();
            frag.initFragment(currentSteps.get(i));
            calibrationFragments.add(frag);

            fragTransaction = fragMan.beginTransaction();
            fragTransaction.add(R.id.features_calibration_currentCalibrationSteps, frag);
            fragTransaction.commit();
        }
    }

    /**
     * Does nothing when the same container reference is passed again. Otherwise it stores the
     * container, moves the spinner to the entry with the same type, and rebuilds the step
     * fragments.
     */
    public void setCalibrationContainer(ICalibrationContainer container) {
        if (container != currentCalibrationContainer) {
            currentCalibrationContainer = container;

            int currentlySelected = spinnerCalibration.getSelectedItemPosition();
            // When the call comes from the spinner, the types already match and the selection is
            // left alone, so the listener is not triggered again. If no entry matches,
            // itemToSelect stays 0 and the first entry is selected; for example, a match at index
            // 2 selects 2.
            if (currentCalibrationContainer != null
                    && currentCalibrationContainer.getType() !=
                    calibrationContainerAdapter.getItem(currentlySelected).getType()) {
                int itemToSelect = 0;
                for (int i = 0; i < spinnerCalibration.getCount(); ++i) {
                    if (currentCalibrationContainer.getType() ==
                            calibrationContainerAdapter.getItem(i)
                                    .getType()) {
                        itemToSelect = i;
                        break;
                    }
                }
                spinnerCalibration.setSelection(itemToSelect);
            }
            // Must run after the field is assigned, because setCalibrationfragments reads
            // currentCalibrationContainer.
            setCalibrationfragments();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_runcal:
                RunCalibration();
                break;
            case R.id.btn_cal_confirm:
                // confirm current step.
                for (int i = 0; i < calibrationFragments.size(); ++i) {
                    // Scans in step order and confirms only the first step waiting for
                    // confirmation; the break limits each press to one step.
                    if (CalibrationState.WaitForConfirm ==
                            calibrationFragments.get(i).getStep().getState()) {
                        calibrationFragments.get(i).confirmStep();
                        break;
                    }
                }
                break;
            case R.id.btn_cal_cancel:
                // cancel current step.
                boolean calibrationRunning = false;
                // The flag ends the loop after the first step that is in Prepare, Running or
                // WaitForConfirm, so with steps [Running, Prepare] only the first is cancelled;
                // steps in any other state are skipped.
                for (int i = 0; i < calibrationFragments.size() && !calibrationRunning; ++i) {
                    switch (calibrationFragments.get(i).getStep().getState()) {
                        case Prepare:
                        case Running:
                        case WaitForConfirm:
                            calibrationRunning = true;
                            calibrationFragments.get(i).cancelStep();
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.btn_cal_finish:
                // Finishing hands control to the activity's back handling rather than closing
                // anything here.
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }
    AdapterView.OnItemSelectedListener onCalibrationSelected =
            new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Do nothing.
                }
            };

    /**
     * The position indexes straight into the adapter. If setCalibrationContainer throws, the
     * failed container is already stored, so passing null differs from it, clears the field and
     * removes the step fragments.
     */
    private AdapterView.OnItemSelectedListener onSpinnerItemSelected =
            new AdapterView.OnItemSelectedListener() {
            /** AdapterView.OnItemSelectedListener */
                @Override public void onItemSelected(AdapterView<?> parent,
                                                     View view, int position, long id) {
                    ICalibrationContainer cal = calibrationContainerAdapter.getItem(position);
                    try {
                        setCalibrationContainer(cal);
                    } catch (Exception ex) {
                        setCalibrationContainer(null);
                    }
                }

        /** AdapterView.OnItemSelectedListener */
                @Override public void onNothingSelected(AdapterView<?> parent) {
                    // Clearing the selection removes every step fragment, because
                    // setCalibrationfragments stops after its removal phase when the container is
                    // null.
                    setCalibrationContainer(null);
                }
        };

    private void RunCalibration() {
        // Calibration is running asynchronous. You have to wait for the calibration callback
        if (currentCalibrationContainer == null) {
            return;
        }
        currentCalibrationContainer.beginCalibration(onCalibrationCompleted);
    }

    private AsyncCallback<Void> onCalibrationCompleted =
            new AsyncCallback<Void>() {
                /** AsyncCallback<Void> */
                @Override
                public void onResult(AsyncResult<Void> result) {
                }
            };

    /**
     * The table is rebuilt inside runOnUiThread because its views may only be changed on the UI
     * thread. Only the last step fragment is checked, and calibrationFragments must not be empty,
     * or get(size-1) throws IndexOutOfBoundsException.
     */
    private void updateResultsTable() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tableLayoutResults.removeAllViews();
                if (CalibrationStepType.Result ==
                        calibrationFragments.get(calibrationFragments.size()-1)
                                .getStep().getType()) {
                    ICalibrationStepResult resultStep = (ICalibrationStepResult) calibrationFragments
                            .get(calibrationFragments.size() - 1).getStep();
                    if (resultStep.hasCalibrationResult(CalibrationResultType.CollimationError)) {
                        ICalibrationResultCollimationError collimationError =
                                (ICalibrationResultCollimationError) resultStep
                                        .getCalibrationResult(
                                                CalibrationResultType.CollimationError);
                        // A heading row with an empty value comes first, so a collimation error
                        // fills three rows: "CollimationError: ", "HA: " with the formatted
                        // horizontal angle, and "VA: " with the vertical angle.
                        addPropertyToTableLayout("CollimationError", "");
                        addPropertyToTableLayout("HA", Units.Angle.format(
                                collimationError.getHorizontalAngle()));
                        addPropertyToTableLayout("VA", Units.Angle.format(
                                collimationError.getVerticalAngle()));
                    }
                }
            }
        });
    }
    /**
     * Message is final so the anonymous Runnable can capture it; the text is set on tv_result
     * through the UI thread.
     */
    private void tevResultsTable(final String Message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    tv_result.setText(Message);


                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Must run on the UI thread because it adds views to tableLayoutResults; updateResultsTable
     * calls it from inside its Runnable.
     */
    private void addPropertyToTableLayout(String name, String value) {
        final Activity activity = getActivity();
        // getDimension returns the padding resource in pixels as a float, and the cast drops the
        // fraction before it is applied to all four sides of both cells.
        final int padding = (int)activity.getResources()
                .getDimension(R.dimen.textViewDefaultPadding);

        TableRow newRow = new TableRow(activity);
        TextView nameView = new TextView(activity);
        // The label gets a colon and a space, so "HA" is shown as "HA: " at 18sp next to its
        // value.
        nameView.setText(String.format("%s: ", name));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        nameView.setPadding(padding, padding, padding, padding);
        TextView valueView = new TextView(activity);
        valueView.setText(value);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        valueView.setPadding(padding, padding, padding, padding);

        newRow.addView(nameView);
        newRow.addView(valueView);
        tableLayoutResults.addView(newRow);
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentManager fragMan = getFragmentManager();
        FragmentTransaction fragTransaction = fragMan.beginTransaction();

        if (!calibrationFragments.isEmpty()) {
            for (int i = 0; i < calibrationFragments.size(); i++) {
                fragTransaction.remove(calibrationFragments.get(i));
            }
            calibrationFragments.clear();
        }
        fragTransaction.commitAllowingStateLoss();
    }
}
