package kr.co.belteza.SmartTopoRTK.MapControl;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.CustomButton;
import kr.co.belteza.SmartTopoRTK.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;

import welvavex.jssi.components.core.format.Units;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.electronicbubble.SsiElectronicBubble;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.electronicbubble.ITiltValuesListener;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValues;
import welvavex.jssi.interfaces.gnss.electronicbubble.TiltValuesUpdateEvent;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
    int width;
    int height;
    Bitmap bubble;
    int centerX;
    int centerY;
    int bubbleX;
    int bubbleY;
    int bubbleW;

    int width2;
    int height2;
    Bitmap bubble2;
    int centerX2;
    int centerY2;
    int bubbleX2;
    int bubbleY2;
    int bubbleW2;

    public ImageView imageView1;
    public ImageView imageView2;

    public ImageView imageView3;
    public ImageView imageView4;

    android.graphics.Point posXY;
    android.graphics.Point posXY2;

    public static TextView tt_map, tt_map2, tt_map3, tt_map4;

    private Button btn_code_survey_group;
    CustomShardPreference cspf = null;
    public static String ShardPreference_CODEGROUP = "codegroup";
    public static String ShardPreference_GROUP = "group";

    /**
     * The dialog cannot be dismissed by back or outside touch. It closes only through yes, no or
     * the close button. Yes closes it whether or not the file was deleted, and the follow-up runs
     * only on successful deletion.
     */
    public void ShowDialogDeleteCodeGroup(final String strGroupName) {
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.custom_dialog, null);

        final Dialog dialog = new Dialog(getActivity());

        TextView txt = (TextView) contentView.findViewById(R.id.txt_main);
        txt.setText(getString(R.string.code_survey_group) + " '" + strGroupName + "' " + getString(R.string.code_survey_delete_code_group1));
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(R.string.Delete);

        CustomButton curser = (CustomButton) contentView.findViewById(R.id.btn_yes);
        CustomButton curser1 = (CustomButton) contentView.findViewById(R.id.btn_no);
        ImageButton imgbtn = (ImageButton) contentView.findViewById(R.id.btn_close);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);

        curser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        curser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FunctionClass.DeleteCodeGroupFile(strGroupName)) {
                    //Group Setting
                    setDelteCodeGroupName();
                    Toast.makeText(getActivity(), getString(R.string.code_survey_delete_code_group2), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        imgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * After a code group is deleted, the first remaining group becomes current and is saved to
     * preferences. When none remain, the button text is cleared and nothing is saved, so the
     * preference keeps the deleted name.
     */
    public void setDelteCodeGroupName() {
        ArrayList<String> list_Group = new ArrayList<String>();
        list_Group = FunctionClass.getCodeFIleList();
        if (list_Group.size() == 0) {
            btn_code_survey_group.setText("");
            SetCodeButton("");
        } else {
            btn_code_survey_group.setText(list_Group.get(0));
            SetCodeButton(list_Group.get(0));
            cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, list_Group.get(0));
        }

    }


    /**
     * This works on the static text views, so they must have been assigned before it is called.
     * The call does nothing unless a device is connected. Any exception, such as from an
     * unassigned view, is swallowed.
     */
    public static void MapAnimSet(boolean visible){
        try {
            if (Constants.ConnectedDevice == true) {
                if (visible) {
                    tt_map.setVisibility(View.VISIBLE);
                    tt_map2.setVisibility(View.VISIBLE);
                    tt_map3.setVisibility(View.VISIBLE);
                    tt_map4.setVisibility(View.VISIBLE);

                    AlphaAnimation anim = new AlphaAnimation(0, 1); //fades from invisible to visible

                    // The same AlphaAnimation instance is shared by all four labels. Checking
                    // tt_map alone decides whether a blink is already running, which avoids
                    // restarting it. The blink waits 1 s, then fades in over 150 ms and reverses,
                    // repeating forever.
                    if (tt_map.getAnimation() == null) {
                        anim.setDuration(150); //150 ms for each animation cycle
                        anim.setStartOffset(1000);
                        anim.setRepeatMode(Animation.REVERSE); //repeating the animation in reverse direction
                        anim.setRepeatCount(Animation.INFINITE); //repeating indefinitely
                        tt_map.startAnimation(anim);
                        tt_map2.startAnimation(anim);
                        tt_map3.startAnimation(anim);
                        tt_map4.startAnimation(anim);
                    }
                } else {
                    tt_map.setVisibility(View.GONE);
                    tt_map2.setVisibility(View.GONE);
                    tt_map3.setVisibility(View.GONE);
                    tt_map4.setVisibility(View.GONE);
                    // Animations are cleared as well as hidden, so a later call with true starts
                    // the blink again.
                    if (tt_map.getAnimation() != null) {
                        tt_map.clearAnimation();
                        tt_map2.clearAnimation();
                        tt_map3.clearAnimation();
                        tt_map4.clearAnimation();
                    }
                }

            }
        }catch (Exception ex){

        }
    }


    /**
     * The parameters are ignored. The sizes are fixed at 137 px, so the center is 68 with integer
     * division. The bubble half-width comes from the compe10 bitmap.
     */
    public void setChangeImage(double x, double y) {


        width = 137;
        height = 137;
        bubble = BitmapFactory.decodeResource(getResources(), R.drawable.compe10);
        bubbleW = bubble.getWidth() / 2;
        centerX = width / 2;
        centerY = height / 2;
        bubbleX = centerX;
        bubbleY = centerY;


    }

    ISsiInterface Feature;

    /**
     * Constants.Sensor must already be connected. The interface is cast to SsiElectronicBubble
     * here and again in Get_E_bubble_data. Get_E_bubble_data relies on this method having set
     * Feature first.
     */
    public void UseE_bubble() {
        Feature = Constants.Sensor.getInterface(SsiInterfaceType.SsiElectronicBubble);
        ((SsiElectronicBubble) Feature).addTiltValuesListener(onTilValuesUpdateListener);
    }

    /**
     * true starts tilt streaming and false stops it. Each tilt value then reaches setTiltAngles
     * through onTilValuesUpdateListener.
     */
    public void Get_E_bubble_data(boolean OnOff) {
        if (OnOff) {
            ((SsiElectronicBubble) Feature).startStreamingTiltValues();
        } else {
            ((SsiElectronicBubble) Feature).stopStreamingTiltValues();
        }
    }

    private android.graphics.Point m_BubbleXY = null;

    private ITiltValuesListener onTilValuesUpdateListener = new ITiltValuesListener() {
        @Override
        public void onTiltValuesUpdate(TiltValuesUpdateEvent tiltValues) {
            setTiltAngles(tiltValues.getTiltValues());
        }
    };

    boolean check_tilte=false;
    double draw_center_X=0;
    double draw_center_Y=0;
    /**
     * There are two paths. When tilt is in use and the electronic bubble setting is off, only the
     * degree values are published to Constants. Otherwise the bubble view is also moved, but only
     * after the layout has been measured.
     */
    private void setTiltAngles(TiltValues value) {
        if(Constants.CurrentSettings.getTiltUse() && !Constants.CurrentSettings.getE_bubbleUse()) {

            double m_BubTiltAngles_x=RadianToDegree(value.getX());
            double m_BubTiltAngles_y=RadianToDegree(value.getY());

            Constants.bubble_X = m_BubTiltAngles_x;
            Constants.bubble_Y = m_BubTiltAngles_y;

        } else {
            // setSize2 returns false until imageView1 has a measured width. This guard retries it
            // on every tilt update until layout has happened. After that, the flag stays set for
            // the life of the fragment.
            if(!check_tilte) {
                if (setSize2()) {
                    check_tilte=true;
                }
            }
            if(check_tilte) {
                double m_BubTiltAngles_x=RadianToDegree(value.getX());
                double m_BubTiltAngles_y=RadianToDegree(value.getY());

                // These formatted strings are computed on every update but are not read
                // afterwards.
                String valueString_x = Units.Angle.format(value.getX());
                String valueString_y = Units.Angle.format(value.getY());
                Constants.bubble_X = m_BubTiltAngles_x;
                Constants.bubble_Y = m_BubTiltAngles_y;
                // Degrees are truncated toward zero and used directly as pixel offsets for the
                // bubble image. One degree moves the bubble one pixel.
                Tilte_Move((int) m_BubTiltAngles_x, (int) m_BubTiltAngles_y);
            }
        }
    }

    /**
     * Sums the getLeft and getTop values of the view and each ancestor, stopping when the parent
     * is the root view. The result is the offset of the view within its window, excluding the
     * root's own position. The view must be attached: a detached view never reaches the root, and
     * the cast of its parent to View fails.
     */
    public android.graphics.Point toViewXY(View object) {
        //아래 부분은 현재 화면에서 현재 화면 시작부분 좌표값구하기
        android.graphics.Point loc = new  android.graphics.Point();
        View rootView = object.getRootView();
        View tmpView = object;

        boolean goOn = false;
        int x = 0 , y = 0;
        while (!goOn) {

            x += tmpView.getLeft();
            y += tmpView.getTop();



            tmpView = (View) tmpView.getParent();
            if (rootView == tmpView)
                goOn = true;

        }
        loc.x= x ;
        loc.y= y ;
        return loc;
    }




    /**
     * Returns false while imageView1 has not been measured, so the caller can retry later. On
     * success it stores half of the view's size as negative values and moves imageView2 there. For
     * example, a width of 137 gives -68 with integer division.
     */
    public boolean setSize2() {
        android.graphics.Point aa = toViewXY(imageView1);
        draw_center_X= aa.x ;
        draw_center_Y= aa.y ;
        width = imageView1.getMeasuredWidth();
        if(width==0){
            return false;
        }else{
            m_BubbleXY=new android.graphics.Point();

                height = imageView1.getMeasuredHeight();
                bubbleW = imageView2.getMeasuredWidth() / 2;
                // Half the width is negated, so the reset position lies up and to the left of
                // imageView2's layout origin, by half the container's size.
                centerX = (width / 2)*-1;
                centerY = (height / 2)*-1;

                m_BubbleXY.x=centerX;
                m_BubbleXY.y=centerY;
                EventUIHandlerReset();
                return true;
        }
    }
    public void Tilte_Move(int x,int y){
        posXY=new android.graphics.Point();
        posXY.x=x;
        posXY.y=y;
        // The offset is clamped only once it passes ±68, and then it is set to ±65. For example,
        // -70 becomes -65 and -67 is left as it is. On each side x is checked first, and y is only
        // checked when x was not clamped on that side.
        if(posXY.x< -68){
            posXY.x= -65;
        }else if(posXY.y< -68){
            posXY.y= -65;
        }
        // The test posXY.x > 0 is already implied by > 68. Values from 66 to 68 pass through
        // unchanged.
        if(posXY.x>0 && posXY.x > 68) {
            posXY.x = 65;
        }else if(posXY.y>0 && posXY.y > 68) {
            posXY.y = 65;
        }
        EventUIHandler();
    }
    /**
     * Tilt and sensor callbacks may arrive off the UI thread, and views may only be touched on it.
     * When the fragment is detached, getActivity() is null and the update is silently dropped.
     */
    protected void runOnActivitiesUiThread(Runnable action) {
        if(getActivity()!=null)
            getActivity().runOnUiThread(action);
    }
    public void EventUIHandlerReset(){
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                imageView2.setX(m_BubbleXY.x);
                imageView2.setY(m_BubbleXY.y);
            }
        });
    }
    /**
     * posXY is read when the runnable runs, not when it is posted. A newer Tilte_Move may
     * therefore have replaced posXY before this runs, and in that case the latest value is
     * applied.
     */
    public void EventUIHandler(){
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                imageView2.setX(posXY.x);
                imageView2.setY(posXY.y);
            }
        });
    }





    double draw_center_X2=0;
    double draw_center_Y2=0;
    boolean check_value=false;

    private android.graphics.Point m_BubbleXY2 = null;

    public void setChangeImage2(double x, double y) {


        width2 = 137;
        height2 = 137;
        bubble2 = BitmapFactory.decodeResource(getResources(), R.drawable.compe10);
        bubbleW2 = bubble2.getWidth() / 2;
        centerX2 = width2 / 2;
        centerY2 = height2 / 2;
        bubbleX2 = centerX2;
        bubbleY2 = centerY2;


    }
    /**
     * This is the counterpart of setSize2 for the phone-sensor bubble, which is imageView3 and
     * imageView4. Unlike setSize2, it positions imageView4 directly instead of posting to the UI
     * thread. It is called from onSensorChanged.
     */
    public boolean setSize3() {
        android.graphics.Point aa = toViewXY(imageView3);
        draw_center_X2= aa.x ;
        draw_center_Y2= aa.y ;
        width2 = imageView3.getMeasuredWidth();
        if(width2==0){
            return false;
        }else{
            m_BubbleXY2=new android.graphics.Point();

            height2 = imageView3.getMeasuredHeight();
            bubbleW2 = imageView4.getMeasuredWidth()/ 2;
            centerX2 = (width2 / 2)*-1;
            centerY2 = (height2 / 2)*-1;

            m_BubbleXY2.x=centerX2;
            m_BubbleXY2.y=centerY2;
            imageView4.setX(m_BubbleXY2.x);
            imageView4.setY(m_BubbleXY2.y);


            return true;
        }
    }



    public void EventUIHandler2(){
        runOnActivitiesUiThread(new Runnable() {
            @Override
            public void run() {
                imageView4.setX(posXY2.x);
                imageView4.setY(posXY2.y);
            }
        });
    }
    /**
     * The radio button ids are the list indexes 0..n-1. These small ids may clash with other ids
     * inside the dialog layout that findViewById can reach.
     */
    private class GroupSelectDialog extends CustomDialogFragment implements RadioGroup.OnCheckedChangeListener {
        public static final String TAG = "COORDGROUP";

        Dialog mDlg;
        String strGroup = "";
        ArrayList<String> list_Group = new ArrayList<String>();
        RadioGroup radioGroup;

        RelativeLayout navigateLayout;

        CustomButton btn_cancel, btn_ok_code;

        public GroupSelectDialog(ArrayList<String> lsit_group) {
            this.list_Group = lsit_group;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            mDlg = new Dialog(getActivity());

            WindowManager.LayoutParams lpWindow = mDlg.getWindow().getAttributes();
            lpWindow.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDlg.getWindow().setAttributes(lpWindow);

            mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDlg.getWindow().setBackgroundDrawableResource(R.color.Transparent);
            mDlg.setContentView(R.layout.codegroup_select);

            radioGroup = (RadioGroup) mDlg.findViewById(R.id.radiogroup_code);

            strGroup = btn_code_survey_group.getText().toString();

            for (int i = 0; i < list_Group.size(); i++) {
                final RadioButton rdbtn = new RadioButton(getActivity());

                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = 8;
                rdbtn.setLayoutParams(params);
                rdbtn.setId(i);
                rdbtn.setText(list_Group.get(i));
                rdbtn.setTextColor(Color.rgb(0, 0, 0));
                rdbtn.setButtonDrawable(R.drawable.radio_selector);
                rdbtn.setPadding(8, 5, 5, 5);
                rdbtn.setTextSize(17);

                // The current group is pre-checked by matching the button text exactly. When no
                // entry matches, nothing is checked, and OK then just closes.
                if (list_Group.get(i).equals(strGroup)) {
                    rdbtn.setChecked(true);
                }

                radioGroup.addView(rdbtn);

            }

            radioGroup.setOnCheckedChangeListener(this);


            btn_ok_code = (CustomButton) mDlg.findViewById(R.id.btn_ok);
            btn_ok_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDlg.dismiss();
                }
            });
            btn_cancel = (CustomButton) mDlg.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDlg.dismiss();
                }
            });
            // This listener replaces the one set just above. OK therefore applies the selection,
            // saves it, and then dismisses.
            btn_ok_code.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // get selected radio button from radioGroup
                    int selectedId = radioGroup.getCheckedRadioButtonId();

                    // find the radiobutton by returned id
                    RadioButton radioButton = (RadioButton) radioGroup.findViewById(selectedId);
                    // With nothing selected, OK behaves like cancel and leaves the current group
                    // unchanged.
                    if (radioButton == null) {
                        mDlg.dismiss();
                        return;
                    }

                    btn_code_survey_group.setText(radioButton.getText().toString());
                    String ss = btn_code_survey_group.getText().toString();

                    SetCodeButton(ss);

                    cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, ss);
                    mDlg.dismiss();
                }
            });
            return mDlg;
        }

        /**
         * The tag argument is ignored, so the dialog is always shown under TAG.
         */
        @Override
        public void show(FragmentManager manager, String tag) {
            super.show(manager, TAG);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

        }
    }



    /**
     * This is a plain Dialog version of GroupSelectDialog with the same behavior. It is built in
     * the constructor and uses the fragment's activity to create the radio buttons.
     */
    private class GroupSelectDialog2 extends Dialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
        public static final String TAG = "COORDGROUP";

        String strGroup = "";
        ArrayList<String> list_Group = new ArrayList<String>();
        RadioGroup radioGroup;

        RelativeLayout navigateLayout;

        CustomButton btn_cancel, btn_ok_code;

        public GroupSelectDialog2(Context context, ArrayList<String> lst_Group) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawableResource(R.color.Transparent);
            setCanceledOnTouchOutside(false);
            setContentView(R.layout.codegroup_select);


            this.list_Group = lst_Group;

            InitView();
        }

        public void InitView() {
            radioGroup = (RadioGroup) findViewById(R.id.radiogroup_code);

            strGroup = btn_code_survey_group.getText().toString();

            for (int i = 0; i < list_Group.size(); i++) {
                final RadioButton rdbtn = new RadioButton(getActivity());

                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = 8;
                rdbtn.setLayoutParams(params);
                rdbtn.setId(i);
                rdbtn.setText(list_Group.get(i));
                rdbtn.setTextColor(Color.rgb(0, 0, 0));
                rdbtn.setButtonDrawable(R.drawable.radio_selector);
                rdbtn.setPadding(8, 5, 5, 5);
                rdbtn.setTextSize(17);

                if (list_Group.get(i).equals(strGroup)) {
                    rdbtn.setChecked(true);
                }

                radioGroup.addView(rdbtn);

            }

            radioGroup.setOnCheckedChangeListener(this);
            btn_ok_code = (CustomButton) findViewById(R.id.btn_ok);
            btn_ok_code.setOnClickListener(this);
            btn_cancel = (CustomButton) findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(this);

            btn_ok_code.setOnClickListener(this);
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

        }

        /**
         * Clicks are told apart by view id. Only btn_ok and btn_cancel register this listener.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.btn_cancel:
                    this.dismiss();
                    break;
                case R.id.btn_ok:
                    // get selected radio button from radioGroup
                    int selectedId = radioGroup.getCheckedRadioButtonId();

                    // find the radiobutton by returned id
                    RadioButton radioButton = (RadioButton) radioGroup.findViewById(selectedId);
                    if (radioButton == null) {
                        this.dismiss();
                        break;
                    }

                    btn_code_survey_group.setText(radioButton.getText().toString());
                    String ss = btn_code_survey_group.getText().toString();

                    SetCodeButton(ss);

                    cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, ss);
                    this.dismiss();
                    break;
            }
        }
    }
    private class AccelometerListener implements SensorEventListener {

        public void onAccuracyChanged(Sensor sensor, int acc) {
        }

        /**
         * Only TYPE_ORIENTATION events are handled. values[1] is pitch and values[2] is roll, in
         * degrees. Roll feeds x and pitch feeds y, and both are truncated to int pixel offsets.
         */
        public void onSensorChanged(SensorEvent event) {
            if(event.sensor.getType() ==Sensor.TYPE_ORIENTATION) {
                // m_BubbleXY2 stays null until setSize3 succeeds. Sizing is retried on each event
                // until the views are measured, and the bubble only moves after check_value
                // becomes true.
                if (m_BubbleXY2 == null) {
                    check_value = setSize3();
                }

                float azimuth = event.values[0];
                int yy = (int) event.values[1];
                int xx = (int) event.values[2];

                if (check_value) {
                    Tilte_Move2(xx, yy);
                }
            }
        }
        public void Tilte_Move2(int x,int y){
            posXY2=new android.graphics.Point();
            posXY2.x=x;
            posXY2.y=y;
            // This uses the same clamping as Tilte_Move. The limits are ±68 and the value is
            // replaced by ±65, with x checked before y on each side.
            if(posXY2.x< -68){
                posXY2.x= -65;
            }else if(posXY2.y< -68){
                posXY2.y= -65;
            }
            if(posXY2.x>0 && posXY2.x > 68) {
                posXY2.x = 65;
            }else if(posXY2.y>0 && posXY2.y > 68) {
                posXY2.y = 65;
            }
            EventUIHandler2();
        }
    }
    private int AngleToSec(double angle) // Angle :: [rad] , Sec :: [sec]
    {
        double m_Sec;
        int m_Deci;
        // Converts radians to whole arc-seconds, rounding half away from zero. For example, 0.0001
        // rad gives about 20.63 s, which rounds to 21, and -0.0001 rad rounds to -21.
        m_Sec = (double)(angle * 180.0/3.141592653589793 * 3600.0);
        // Rounding is done by sign so that negative angles mirror positive ones. A plain (int)(x +
        // 0.5) would pull negative values toward zero.
        if(m_Sec >= 0) {
            m_Deci = (int)(m_Sec + 0.5);    // Degree Value =  Sec/3600.0
        }
        else {
            m_Deci = (int)(m_Sec - 0.5);
        }
        return m_Deci;                      // m_Deci :: sec
    }

    public double RadianToDegree(double radian)
    {
        return (double) ((radian * 180.0) / 3.141592653589793 );
    }

}
