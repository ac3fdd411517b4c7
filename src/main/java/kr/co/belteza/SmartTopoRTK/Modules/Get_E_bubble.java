/*
 * Fragment that draws a bubble level by moving the ImageView2 bubble over the imageView1
 * background, driven by the phone's orientation sensor and, once a button is pressed, by tilt
 * values streamed from a receiver's electronic-bubble interface. Init runs on view creation: it
 * finds the sensors, registers the listener, wires the buttons and asks the receiver for its
 * tilt-sensor calibration state, and the answer decides whether the start and stop buttons are
 * enabled. Every path shares m_BubbleXY, width and height. Each reading is subtracted from the
 * bubble's current position rather than its center, and the result is clamped to a fixed band.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.R;

import welvavex.jssi.components.core.format.Units;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble.SsiElectronicBubble;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning.SsiTiltedMeasurement;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.electronicbubble.ITiltValuesListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValues;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValuesUpdateEvent;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationContainer;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.PositioningObservationEvent;
import welvavex.jssi.interfaces.gnss.positioning.TiltSensorCalibrationState;

public class Get_E_bubble extends Fragment implements View.OnClickListener {
    /**
     * Tag under which MainActivity can identify this fragment; Get_Tilte_cal.TAG is used the same
     * way.
     */
    public static String TAG = "EBUBBLE";

    private SensorManager sensorManager = null; // 시스템의 센서 관리
    private Sensor orientationSensor = null; // 방향 센서
    private Sensor accelerometerSensor = null;
    View view;
    private ViewGroup mViewgroup;
    /**
     * Bubble's current top-left position in pixels; it stays null until setSize or setSize2 finds
     * a measured image, and every move method dereferences it.
     */
    private Point m_BubbleXY = null;

    public Context mainFrag;
    int width, height, centerX, centerY, bubbleW;
    ImageView ImageView1;
    private SensorEventListener mAccLis = new AccelometerListener();
    Bitmap bubble;
    Button btn_GetCal_start, btn_GetCal_stop, btn_GetTilte, btn_cal_state;

    ProgressDialog pDlg;
    /**
     * Receiver interface in use; it starts as the tilted-measurement interface and is replaced by
     * the electronic-bubble interface once calibration is reported as done, so its runtime type
     * decides what the buttons can do.
     */
    ISsiInterface Feature;
    int m_TiltX = 0;
    int m_TiltY = 0;
    private int dfScaleMaxXY = 600;
    private int dfScaleMax = 180;
    private int dfTiltMax = 210;
    /**
     * Becomes true only after setSize succeeds; orientation events are ignored until then.
     */
    boolean check_value = false;

    public Get_E_bubble() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static Get_E_bubble newInstance() {
        Get_E_bubble fragment = new Get_E_bubble();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.ebubble_view, container, false);
        // Init needs the inflated view for its findViewById calls, so it must run after inflation.
        Init();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both lifecycle methods unregister the same listener that onResume and Init register.
        sensorManager.unregisterListener(mAccLis);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(mAccLis);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(mAccLis, accelerometerSensor,
                SensorManager.SENSOR_DELAY_FASTEST);
        sensorManager.registerListener(mAccLis, orientationSensor,
                SensorManager.SENSOR_DELAY_FASTEST);
    }

    /**
     * Order matters: the sensors must be resolved before registration, and the buttons must be
     * bound before CheckBubble_cal, whose callback enables or disables them.
     */
    public void Init() {
        mainFrag = getActivity();
        sensorManager = (SensorManager) getActivity().getSystemService(
                mainFrag.SENSOR_SERVICE);
        accelerometerSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        orientationSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ORIENTATION);
        ImageView1 = (ImageView) view.findViewById(R.id.imageView1);

        sensorManager.registerListener(mAccLis, accelerometerSensor,
                SensorManager.SENSOR_DELAY_FASTEST);
        sensorManager.registerListener(mAccLis, orientationSensor,
                SensorManager.SENSOR_DELAY_FASTEST);
        bubble = BitmapFactory.decodeResource(getResources(),
                R.drawable.compe10);
        // Bound as in the layout; a null result here would fail at setOnClickListener.
        btn_cal_state=(Button)view.findViewById(R.id.btn_cal_state);
        btn_cal_state.setOnClickListener(this);
        btn_GetCal_start = (Button) view.findViewById(R.id.btn_GetCal_start);
        btn_GetCal_start.setOnClickListener(this);
        btn_GetCal_stop = (Button) view.findViewById(R.id.btn_GetCal_stop);
        btn_GetCal_stop.setOnClickListener(this);
        btn_GetTilte = (Button) view.findViewById(R.id.btn_GetTilte);
        btn_GetTilte.setOnClickListener(this);
        CheckBubble_cal();
    }
    public void CheckBubble_cal()
    {
        // Calibration state is queried on the tilted-measurement interface; getTitleReadyMessage
        // swaps Feature afterwards.
        Feature = null;
        Feature = Constants.Sensor.getInterface(SsiInterfaceType.SsiTiltedMeasurement);
        // Progress dialog stays up until the asynchronous answer arrives.
        pDlg = ProgressDialog.show(getActivity(), "",
                "ebubble\uc744 \uc0ac\uc6a9 \ud558\uae30 \uc704\ud55c \uce98\ub9ac\ube0c\ub808\uc774\uc158\uc5ec\ubd80\ub97c \ud655\uc778 \uc911\uc785\ub2c8\ub2e4.");
        try {
            ((SsiTiltedMeasurement)Feature).beginGetCalibrationState(new AsyncCallback<TiltSensorCalibrationState>() {
                @Override
                public void onResult(AsyncResult<TiltSensorCalibrationState> result) {

                    try {
                        TiltSensorCalibrationState tiltsensor=result.getResult();
                        // The state's text form is what getTitleReadyMessage searches for "Need".
                        String cal_state=tiltsensor.toString();
                        getTitleReadyMessage(cal_state);

                    } catch (final Exception e) {
                        // Callbacks may arrive off the UI thread, so the toast and button changes
                        // are posted to it.
                        runOnActivitiesUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                btn_GetCal_start.setEnabled(false);
                                btn_GetCal_stop.setEnabled(false);
                            }
                        });
                    }finally
                    {
                        // Runs on success and on failure, so the dialog always closes once a
                        // result arrives.
                        pDlg.dismiss();
                    }
                }
            });
        }
        catch (Exception e) {
            pDlg.dismiss();
            }

    }
    protected void runOnActivitiesUiThread(Runnable runnable) {
        // Skips the work once the fragment is detached, because getActivity returns null then.
        if (getActivity()!=null) {
            getActivity().runOnUiThread(runnable);
        }
    }
    public void getTitleReadyMessage(final String Message) {
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                // Any state text containing "Need" is treated as uncalibrated and leaves streaming
                // disabled.
                if (Message.contains("Need")) {
                    Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                    btn_GetCal_start.setEnabled(false);
                    btn_GetCal_stop.setEnabled(false);
                }else
                {
                    Toast.makeText(getActivity(), "\uce98\ub9ac\ube0c\ub808\uc774\uc158 \uc644\ub8cc", Toast.LENGTH_SHORT).show();
                    // From here on Feature is the electronic-bubble interface, which is what
                    // onClick, Get_E_bubble_data and onStop test or cast to.
                    Feature = Constants.Sensor.getInterface(SsiInterfaceType.SsiElectronicBubble);
                    btn_GetCal_start.setEnabled(true);
                    btn_GetCal_stop.setEnabled(true);
                }
            }});
    }


    /**
     * Same steps as AccelometerListener.setSize: returns false while the image is unmeasured
     * (width 0), otherwise re-centers the bubble. For example, a 720 by 1200 image puts it at
     * (360, 600).
     */
    public boolean setSize2() {
        width = ImageView1.getMeasuredWidth();
        if (width == 0) {
            return false;
        }
        // A new Point replaces the old one, so any earlier accumulated offset is discarded.
        m_BubbleXY = new Point();
        height = ImageView1.getMeasuredHeight();
        // bubbleW is stored but the bubble is placed by its top-left corner at the center.
        bubbleW = ((ImageView) view.findViewById(R.id.ImageView2)).getMeasuredWidth() / 2;
        centerX = (width / 2);
        centerY = (height / 2);

        m_BubbleXY.x = centerX;
        m_BubbleXY.y = centerY;

        ((ImageView) view.findViewById(R.id.ImageView2)).setX((float) m_BubbleXY.x);
        ((ImageView) view.findViewById(R.id.ImageView2)).setY((float) m_BubbleXY.y);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_GetCal_start:
                Get_E_bubble_data(true);
                break;
            case R.id.btn_GetCal_stop:
                Get_E_bubble_data(false);
                break;
            case R.id.btn_GetTilte:
                // Re-centers the bubble before tilt values start to arrive.
                setSize2();
                // The listener is attached only after calibration has switched Feature to the
                // electronic-bubble interface.
                if (Feature instanceof SsiElectronicBubble) {
                    ((SsiElectronicBubble) Feature)
                            .addTiltValuesListener(onTilValuesUpdateListener);
                }
                break;
            case R.id.btn_cal_state:
                // Switches to the calibration screen, with true passed for the back-stack flag.
                MainActivity.ReplaceFragment(Get_Tilte_cal.newInstance(), true, Get_Tilte_cal.TAG, R.drawable.icon_vrs, R.string.ebubble_cal);
                break;
            default:
                break;
        }
    }

    private ITiltValuesListener onTilValuesUpdateListener = new ITiltValuesListener() {
        @Override
        public void onTiltValuesUpdate(
                final TiltValuesUpdateEvent tiltValuesUpdateEvent) {
            // Receiver tilt updates go through setTiltAngles, which posts the move to the UI
            // thread.
            setTiltAngles(tiltValuesUpdateEvent.getTiltValues());
        }
    };

    private IPositionListener onPositioningListener = new IPositionListener() {
        @Override
        public void onPostitionObservation(PositioningObservationEvent event) {
            GNSSObservationContainer container = null;
            try {
                // Reads the observation container and hands it to updateObser.
                container = event.getObservationContainer();
            } catch (SsiException e) {
            }
            updateObser(container);
        }
    };

    private void setTiltAngles(final TiltValues tiltValues) {
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                // convert radians to degrees
                double radian_x = tiltValues.getX(); // ebubble x축
                double radian_y = tiltValues.getY(); // ebubble y축
                // Radians become degrees and are truncated toward zero; for example 0.05 rad is
                // about 2.86 degrees, which moves the bubble 2 pixels.
                double r_x = RadianToDegree(radian_x);
                double r_y = RadianToDegree(radian_y);
                Units.Angle.format(tiltValues.getX());
                Units.Angle.format(tiltValues.getY());
                // Tilt X moves the bubble horizontally and Y vertically, each subtracted from the
                // current position.
                Tilte_Move2((int) r_x, (int) r_y);

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the same listener that btn_GetTilte added; the type check keeps the cast from
        // failing while Feature is still the tilted-measurement interface.
        if (Feature instanceof SsiElectronicBubble) {
            ((SsiElectronicBubble) Feature)
                    .removeTiltValuesListener(onTilValuesUpdateListener);
        }

    }

    /**
     * Casts Feature directly, so it relies on the start and stop buttons being enabled only after
     * getTitleReadyMessage switched Feature.
     */
    public void Get_E_bubble_data(boolean isStart) {
        if (isStart) {
            ((SsiElectronicBubble) Feature)
                    .startStreamingTiltValues();
        } else {
            ((SsiElectronicBubble) Feature)
                    .stopStreamingTiltValues();
        }
    }

    /**
     * Starts tilted positioning with 0.0 as the first argument; the result and any errors are
     * discarded.
     */
    public void TiltedStart() {
        try {
            ((SsiTiltedMeasurement) Feature)
                    .beginStartPositioning(0.0, new AsyncCallback<Void>() {
                        @Override
                        public void onResult(AsyncResult<Void> result) {
                            try {
                                result.getResult();
                            } catch (Exception e) {
                                ;
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    public void updateObser(final GNSSObservationContainer pObsCont) {
        // Pitch drives the vertical move and roll the horizontal; yaw is passed as d, but
        // Tilte_Move does not use it.
        if (pObsCont.hasObservation(GNSSObservationType.Tilt)) {
            int x = (int) pObsCont.getObservation(GNSSObservationType.Tilt)
                    .getPitch();
            int y = (int) pObsCont.getObservation(GNSSObservationType.Tilt)
                    .getRoll();
            int d = (int) pObsCont.getObservation(GNSSObservationType.Tilt)
                    .getYaw();

            Tilte_Move(d, x, y);
        }
        // A precision observation is applied as a second move, so a container holding both shifts
        // the bubble twice.
        if (pObsCont.hasObservation(GNSSObservationType.TiltPrecision)) {
            int x = (int) pObsCont
                    .getObservation(GNSSObservationType.TiltPrecision)
                    .getPitchPrecision();
            int y = (int) pObsCont
                    .getObservation(GNSSObservationType.TiltPrecision)
                    .getRollPrecision();
            int d = (int) pObsCont
                    .getObservation(GNSSObservationType.TiltPrecision)
                    .getYawPrecision();
            Tilte_Move(d, x, y);
        }
    }

    /**
     * Stops tilted positioning; errors from the call and from its result are ignored.
     */
    public void TiltedStop() {
        try {
            ((SsiTiltedMeasurement) Feature)
                    .beginStopPositioning(new AsyncCallback<Void>() {
                        @Override
                        public void onResult(AsyncResult<Void> result) {
                            try {
                                result.getResult();
                            } catch (Exception e) {
                                ;
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Copies the values into finals for the Runnable and runs Tilte_Move on the UI thread.
     */
    public void Tilte(int m_Dirct, int m_TiltX, int m_TiltY) {
        final int d = m_Dirct;
        final int x = m_TiltX;
        final int y = m_TiltY;
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                Tilte_Move(d, x, y);
            }
        });
    }

    /**
     * Needs m_BubbleXY set first. Roll y is subtracted from the horizontal position and pitch x
     * from the vertical. For width 720 and height 1200 the bounds are x from 0 to 489 (360+129)
     * and y from 238 (400-162) to 745 (1200-400-55); from (360, 600) with x=10, y=-5 the bubble
     * goes to (365, 590).
     */
    public void Tilte_Move(int d, int x, int y) {
        int _x = m_BubbleXY.x;
        int _y = m_BubbleXY.y;

        _x = _x - y;
        _y = _y - x;
        if (_x < 0) {
            _x = 0;
        }
        if (_x > (width / 2) + 129) {
            _x = (width / 2) + 129;
        }
        // The vertical band uses integer thirds of the height, so its bounds move by whole pixels
        // as the height changes.
        if (_y < ((height / 3) - 162)) {
            _y = ((height / 3) - 162);
        }
        if (_y > (height - (height / 3) - 55)) {
            _y = height - (height / 3) - 55;
        }
        m_BubbleXY.x = _x;
        m_BubbleXY.y = _y;
        ((ImageView) view.findViewById(R.id.ImageView2)).setX((float) m_BubbleXY.x);
        ((ImageView) view.findViewById(R.id.ImageView2)).setY((float) m_BubbleXY.y);
    }

    /**
     * Same clamping band as Tilte_Move, but the first argument moves the bubble horizontally and
     * the second vertically, matching setTiltAngles.
     */
    public void Tilte_Move2(int x, int y) {
        int _x = m_BubbleXY.x;
        int _y = m_BubbleXY.y;

        _x = _x - x;
        _y = _y - y;
        if (_x < 0) {
            _x = 0;
        }
        if (_x > (width / 2) + 129) {
            _x = (width / 2) + 129;
        }
        if (_y < ((height / 3) - 162)) {
            _y = ((height / 3) - 162);
        }
        if (_y > (height - (height / 3) - 55)) {
            _y = height - (height / 3) - 55;
        }
        m_BubbleXY.x = _x;
        m_BubbleXY.y = _y;
        ((ImageView) view.findViewById(R.id.ImageView2)).setX((float) m_BubbleXY.x);
        ((ImageView) view.findViewById(R.id.ImageView2)).setY((float) m_BubbleXY.y);
    }
    /**
     * Degrees equal radians times 180 divided by pi, so pi/2 gives 90.
     */
    public double RadianToDegree(double angleValue) {
        return angleValue * 180 / Math.PI;
    }

    // 기기가 얼마나 기울었는가
    private class AccelometerListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only orientation events move the bubble; accelerometer events reach this listener
            // but fall through.
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {

                // Sizing is retried on each event until the image has been measured and setSize
                // stops returning false.
                if (m_BubbleXY == null) {
                    check_value = setSize();
                }

                // For orientation events, values 0, 1 and 2 are azimuth, pitch and roll in
                // degrees, truncated here to int.
                int d = (int) event.values[0];
                int x = (int) event.values[1];
                int y = (int) event.values[2];
                if (check_value) {
                    updateOrientation3(d, x, y);
                }
            }
        }

        /**
         * Returns false while imageView1 reports width 0 and leaves m_BubbleXY null so the next
         * event retries; otherwise it centers the bubble, as setSize2 does.
         */
        public boolean setSize() {
            width = ImageView1.getMeasuredWidth();
            if (width == 0) {
                return false;
            }
            m_BubbleXY = new Point();
            height = ImageView1.getMeasuredHeight();
            bubbleW = ((ImageView) view.findViewById(R.id.ImageView2)).getMeasuredWidth() / 2;
            centerX = (width / 2);
            centerY = (height / 2);

            m_BubbleXY.x = centerX;
            m_BubbleXY.y = centerY;

            ((ImageView) view.findViewById(R.id.ImageView2)).setX((float) m_BubbleXY.x);
            ((ImageView) view.findViewById(R.id.ImageView2)).setY((float) m_BubbleXY.y);
            return true;
        }

        /**
         * Same subtract-from-current rule as updateOrientation3, but clamped to the whole image, 0
         * to width and 0 to height.
         */
        public void updateOrientation(int d, int x, int y) {

            int _x = m_BubbleXY.x;
            int _y = m_BubbleXY.y;

            _x = _x - y;
            _y = _y - x;
            if (_x < 0) {
                _x = 0;
            }
            if (_x > width) {
                _x = width;
            }
            if (_y < 0) {
                _y = 0;
            }
            if (_y > height) {
                _y = height;
            }
            m_BubbleXY.x = _x;
            m_BubbleXY.y = _y;
            ((ImageView) view.findViewById(R.id.ImageView2)).setX((float) m_BubbleXY.x);
            ((ImageView) view.findViewById(R.id.ImageView2)).setY((float) m_BubbleXY.y);
        }

        public void updateOrientation2(double x, double y, double z) {
            // atan2 of an axis against z gives the tilt in degrees; for example x equal to z gives
            // 45.
            double scoreX = Math.atan2(x, z) * 180 / Math.PI;
            double scoreY = Math.atan2(y, z) * 180 / Math.PI;
            m_TiltX = (int) scoreX;
            m_TiltY = (int) scoreY;

            // Offsets are added to the current position, so each call moves the bubble further in
            // the same direction while the tilt lasts.
            Point offset = GetBubbleOffset(dfScaleMaxXY, width);
            m_BubbleXY.x += offset.x;
            m_BubbleXY.y += offset.y;
            ((ImageView) view.findViewById(R.id.ImageView2)).setX((float) m_BubbleXY.x);
            ((ImageView) view.findViewById(R.id.ImageView2)).setY((float) m_BubbleXY.y);
        }

        /**
         * Used by onSensorChanged, with the same axes and clamping band as Tilte_Move: roll shifts
         * x and pitch shifts y, and azimuth d is ignored.
         */
        public void updateOrientation3(int d, int x, int y) {

            int _x = m_BubbleXY.x;
            int _y = m_BubbleXY.y;

            _x = _x - y;
            _y = _y - x;
            if (_x < 0) {
                _x = 0;
            }
            if (_x > (width / 2) + 129) {
                _x = (width / 2) + 129;
            }
            if (_y < ((height / 3) - 162)) {
                _y = ((height / 3) - 162);
            }
            if (_y > (height - (height / 3) - 55)) {
                _y = height - (height / 3) - 55;
            }
            m_BubbleXY.x = _x;
            m_BubbleXY.y = _y;
            ((ImageView) view.findViewById(R.id.ImageView2)).setX((float) m_BubbleXY.x);
            ((ImageView) view.findViewById(R.id.ImageView2)).setY((float) m_BubbleXY.y);

        }

        /**
         * With scale 720, maxOffset is 361; a tilt of 30 with maxScale 600 gives 305*30/600 = 15,
         * then 16 after the positive bump. A tilt of 700 is capped to 600 and gives 306, while -30
         * gives -15 with no bump.
         */
        private Point GetBubbleOffset(int maxScale, double scale) {
            int maxOffset = (int) (scale / 2.0) + 1;
            int xScale = Max(m_TiltX, maxScale, maxOffset);
            int yScale = Max(m_TiltY, maxScale, maxOffset);
            Point p = new Point();
            p.x = (maxOffset - 56) * xScale / maxScale;
            p.y = (maxOffset - 56) * yScale / maxScale;
            if (p.x > 0) {
                p.x += 1;
            }
            if (p.y > 0) {
                p.y += 1;
            }
            return p;
        }

        /**
         * Caps scale at max and never raises it; base is accepted but not used.
         */
        private int Max(int scale, int max, int base) {
            if (scale >= max) {
                return max;
            }
            return scale;
        }

        /**
         * Accuracy changes need no handling here.
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

}
