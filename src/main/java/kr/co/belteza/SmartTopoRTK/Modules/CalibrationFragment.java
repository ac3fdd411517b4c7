/*
 * Displays one step of a calibration procedure and relays its events to the screen. initFragment
 * must supply the step before the view is created, because onCreateView reads its type, action and
 * state into three text views. It also shows the progress bar only when the step supports progress
 * updates. Between onStart and onStop the fragment is registered as the step's state and progress
 * listener, and those callbacks post UI updates through runOnUiThread. confirmStep and cancelStep
 * pass the user's decision back to the step.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import kr.co.belteza.SmartTopoRTK.R;

import welvavex.jssi.interfaces.calibration.CalibrationProgressEvent;
import welvavex.jssi.interfaces.calibration.CalibrationState;
import welvavex.jssi.interfaces.calibration.CalibrationStateChangedEvent;
import welvavex.jssi.interfaces.calibration.CalibrationStepType;
import welvavex.jssi.interfaces.calibration.ICalibrationProgressListener;
import welvavex.jssi.interfaces.calibration.ICalibrationStateChangedListener;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;
import welvavex.jssi.interfaces.calibration.ICalibrationStepAutomatic;
import welvavex.jssi.interfaces.calibration.ICalibrationStepManual;

public class CalibrationFragment extends Fragment implements ICalibrationStateChangedListener, ICalibrationProgressListener {

    private TextView textViewStepType;
    private TextView textViewStepName;
    private TextView textViewStepState;
    /**
     * Set only through initFragment; onCreateView and onStart dereference it without a null check.
     */
    private ICalibrationStep step;

    public void initFragment(ICalibrationStep _step){
        step = _step;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ssicalibration_step, container, false);

        textViewStepType = view.findViewById(R.id.features_calibration_step_textType);
        textViewStepName = view.findViewById(R.id.features_calibration_step_textName);
        textViewStepState = view.findViewById(R.id.features_calibration_step_textState);
        textViewStepType.setText(step.getType().toString());

        // Only Automatic and Manual steps get an action name; other step types leave the name text
        // as laid out.
        if (CalibrationStepType.Automatic == step.getType()) {
            textViewStepName.setText(((ICalibrationStepAutomatic)step).getAutomaticAction().toString());
        } else if (CalibrationStepType.Manual == step.getType()) {
            textViewStepName.setText(((ICalibrationStepManual)step).getManualAction().toString());
        }

        textViewStepState.setText(step.getState().toString());

        ProgressBar pb =view.findViewById(R.id.features_calibration_step_prgrs);
        if (step.isProgressUpdateSupported())
        {
            pb.setVisibility(View.VISIBLE);
        }
        else
        {
            pb.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void calibrationStateChanged(CalibrationStateChangedEvent calibrationStateChangedEvent) {
        refreshState(calibrationStateChangedEvent.getState());
    }

    /**
     * The displayed text is read from step.getState() when the runnable executes; nothing is
     * posted once the fragment is detached and getActivity() returns null.
     */
    public void refreshState(CalibrationState calibrationState) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            textViewStepState.setText(step.getState().toString());
                        }
                    }
            );
        }
    }

    void confirmStep() {
        // The bar is zeroed through the same UI-thread path that onProgress uses, before the step
        // is confirmed.
        setCalibrationProgress(0);
        step.confirm();
    }

    void cancelStep() {
        step.cancel();
    }

    public ICalibrationStep getStep() {
        return step;
    }

    @Override
    public void onProgress(CalibrationProgressEvent calibrationProgressEvent) {
        setCalibrationProgress(calibrationProgressEvent.getProgress());
    }

    protected void setCalibrationProgress(final int progress) {
        // Posting to the UI thread lets this be called from any thread; the bar is looked up again
        // through getView() at run time rather than kept in a field.
        getActivity().runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        ((ProgressBar)getView().findViewById(R.id.features_calibration_step_prgrs)).setProgress(progress);
                    }
                }
                );
    }

    @Override
    public void onStart(){
        super.onStart();
        // Listeners are added here and removed in onStop, so the step calls back to this fragment
        // only while it is started.
        step.addCalibrationStateChangedListener(this);
        step.addCalibrationProgressListener(this);
    }

    @Override
    public void onStop(){
        super.onStop();
        if(step != null) {
            step.removeCalibrationStateChangedListener(this);
            step.removeCalibrationProgressListener(this);
        }
    }
}
