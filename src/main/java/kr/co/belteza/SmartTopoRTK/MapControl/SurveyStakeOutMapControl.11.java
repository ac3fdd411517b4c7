package kr.co.belteza.SmartTopoRTK.MapControl;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import geoLibrary.OutDouble;

import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Common.FunctionClass;
import kr.co.belteza.SmartTopoRTK.MainActivity;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

    private Activity mActivity;
    private GeoEventListener mCallBack;            //리스너
    /*스테이크 아웃*/
    private StakeOutModule mStakeOutModule = null;
    private Point mTargetPoint = new Point();

    public static ArrayList<String> MapList;
    ArrayList<BasicVO> mPointArrayList;

    StakeOutProgressFragment mStakeOutFragment;

    private MapControl m_MapControl;                // 맵컨트롤
    private Button btn_MainLayerName;

    Point Nowlocation;
    private TextView txt_scale;

    //Text Item
    TextView btn_antennaheight;

    //스테이크아웃 3M 이하
    private boolean isStakeOut3Meters = false;

    //----------Sound Setting--------
    boolean bool_dist_one = false;
    boolean bool_dist_two = false;
    boolean bool_dist_three = false;

    SoundPool soundP = null;
    int nIndexSound_one = -1;

    MediaPlayer mPlayer = null;
    private double dist = 0.0;
    //-----------------------------------

    public void FullExtendStart(){

        double dLeft = 0;
        double dTop = 0;
        double dRight = 0;
        double dBottom = 0;

        double dLeft1 = 0;
        double dTop1 = 0;
        double dRight1 = 0;
        double dBottom1 = 0;

        Point Nowpoint = new Point();
        List<Point> CornerTR = new ArrayList<Point>();
        List<Point> CornerBL = new ArrayList<Point>();



        Rectangle currentBounds = null;
        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
                if(m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")){

                }else {

                    FeatureLayer layer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);

                    boolean boolIsFull = false;

                    // only the first map entry is compared
                    for (String temp : MapList) {
                        // A layer counts as a full map when the first MapList entry starts with
                        // the layer's name, or when the name contains "CAD". Such layers are left
                        // out of the extent. If MapList is empty the loop never runs, so every
                        // layer is included.
                        if (temp.startsWith(layer.GetName())) {
                            boolIsFull = true;
                        }
                        if (layer.GetName().contains("CAD")) {
                            boolIsFull = true;
                        }
                        break;
                    }


                    if (!boolIsFull) {
                        if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {

                            if(layer.GetName().split("_").length>1){
                                currentBounds = layer.GetEnvelope();

                                // An envelope is used only if it is not inverted and is not
                                // exactly (0, 0, 0, 0). Either case would drag the combined extent
                                // to a wrong place.
                                if ((currentBounds.GetRight() >= currentBounds.GetLeft()) && (currentBounds.GetTop() >= currentBounds.GetBottom())) {
                                    if (currentBounds.GetLeft() != 0.0 || currentBounds.GetBottom() != 0.0 || currentBounds.GetRight() != 0.0 || currentBounds.GetTop() != 0.0) {
                                        CornerTR.add(new Point(currentBounds.GetRight(), currentBounds.GetTop()));
                                        CornerBL.add(new Point(currentBounds.GetLeft(), currentBounds.GetBottom()));
                                    }
                                }
                            }else {
                                currentBounds = layer.GetEnvelope();

                                if ((currentBounds.GetRight() >= currentBounds.GetLeft()) && (currentBounds.GetTop() >= currentBounds.GetBottom())) {
                                    if (currentBounds.GetLeft() != 0.0 || currentBounds.GetBottom() != 0.0 || currentBounds.GetRight() != 0.0 || currentBounds.GetTop() != 0.0) {
                                        CornerTR.add(new Point(currentBounds.GetRight(), currentBounds.GetTop()));
                                        CornerBL.add(new Point(currentBounds.GetLeft(), currentBounds.GetBottom()));
                                    }
                                }

                            }

                        } else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {

                            if(layer.GetName().split("_").length>1){
                                currentBounds = layer.GetEnvelope();
                                if ((currentBounds.GetRight() >= currentBounds.GetLeft()) && (currentBounds.GetTop() >= currentBounds.GetBottom())) {
                                    if (currentBounds.GetLeft() != 0.0 || currentBounds.GetBottom() != 0.0 || currentBounds.GetRight() != 0.0 || currentBounds.GetTop() != 0.0) {
                                        CornerTR.add(new Point(currentBounds.GetRight(), currentBounds.GetTop()));
                                        CornerBL.add(new Point(currentBounds.GetLeft(), currentBounds.GetBottom()));
                                    }
                                }

                            }else {
                                currentBounds = layer.GetEnvelope();
                                if ((currentBounds.GetRight() >= currentBounds.GetLeft()) && (currentBounds.GetTop() >= currentBounds.GetBottom())) {
                                    if (currentBounds.GetLeft() != 0.0 || currentBounds.GetBottom() != 0.0 || currentBounds.GetRight() != 0.0 || currentBounds.GetTop() != 0.0) {
                                        CornerTR.add(new Point(currentBounds.GetRight(), currentBounds.GetTop()));
                                        CornerBL.add(new Point(currentBounds.GetLeft(), currentBounds.GetBottom()));
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }


        // If no layer gives a usable envelope, the view is left unchanged and only the scale label
        // is refreshed.
        if(CornerTR.size() > 0){
            dRight = CornerTR.get(0).GetX();
            dTop = CornerTR.get(0).GetY();



            dLeft = CornerBL.get(0).GetX();
            dBottom = CornerBL.get(0).GetY();


            for (int i = 1; i < CornerTR.size(); i++) {
                if (dRight < CornerTR.get(i).GetX()) {
                    dRight = CornerTR.get(i).GetX();
                }

                if (dTop < CornerTR.get(i).GetY()) {
                    dTop = CornerTR.get(i).GetY();
                }
            }

            for (int i = 1; i < CornerBL.size(); i++) {
                if (dLeft > CornerBL.get(i).GetX()) {
                    dLeft = CornerBL.get(i).GetX();
                }

                if (dBottom > CornerBL.get(i).GetY()) {
                    dBottom = CornerBL.get(i).GetY();
                }
            }

            double dNowRight;
            double dNowTop;
            double dNowLeft;
            double dNowBottom;
            // With no current location the frame is just the union of the layer bounds. Otherwise
            // the current location is merged in, so it stays on screen.
            if(Nowlocation == null){
                dNowRight = dRight;
                dNowTop = dTop;
                dNowLeft = dLeft;
                dNowBottom = dBottom;
            }else {
                dNowRight = Nowlocation.GetX();
                dNowTop = Nowlocation.GetY();

                dNowLeft = Nowlocation.GetX();
                dNowBottom = Nowlocation.GetY();
            }

            dLeft1 = Math.min(dNowLeft, dLeft);
            dBottom1 = Math.min(dNowBottom, dBottom);

            dRight1 = Math.max(dNowRight, dRight);
            dTop1 = Math.max(dNowTop, dTop);

            // Everything collapses to one point, so there is no box to fit. The map is centred on
            // that point at a fixed scale instead.
            if (dLeft1 == dRight1 && dBottom1 == dTop1) {
                m_MapControl.CenterAt(new Point(dLeft1, dBottom1));
                m_MapControl.SetScale(0.0384);
            } else {
                // currentBounds is always non-null here, because a corner was added only after it
                // was assigned. Set takes the arguments as left, top, right, bottom.
                currentBounds.Set(dLeft1, dTop1, dRight1, dBottom1);
                m_MapControl.SetExtent(currentBounds);
                // After fitting the extent, the scale is divided by 200. For example, a fitted
                // scale of 1000 becomes 5.
                m_MapControl.SetScale(m_MapControl.GetScale() / 200);
            }
        }


        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, this.getActivity()), this.getActivity()));
        m_MapControl.RefreshMapWhenFree();

    }

    public void ReceiveLayerName(String newLayerName) {
        m_MapControl.RefreshMapWhenFree();
        if (!"".equals(newLayerName)) {
            btn_MainLayerName.setText(newLayerName);
        }
    }

    /**
     * Frames the map horizontally around the target point, then repaints. Only left and right are
     * set on the rectangle, so top and bottom keep their defaults and the map control decides the
     * vertical fit. Outside coordinate modes 12 and 13 the edges are simply X - 2 and X + 2.
     */
    public void ExtendsForStakeOut(Point targetPoint) {
        Rectangle rectangle = new Rectangle();

        double dbLowPX = 0.0;
        double dbHiPX = 0.0;

        if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
            dbLowPX = targetPoint.GetX() - 2;
            dbHiPX = targetPoint.GetX() + 2;
        } else {

            if (Constants.COORDINATE_VALUE == 12){
                MainActivity.GL.SetCoordNumbers(3);
            }
            else if (Constants.COORDINATE_VALUE == 13){
                MainActivity.GL.SetCoordNumbers(9);
            }


            OutDouble outX = new OutDouble(0.0);
            OutDouble outY = new OutDouble(0.0);
            OutDouble outZ = new OutDouble(0.0);


            OutDouble outRX = new OutDouble(0.0);
            OutDouble outLX = new OutDouble(0.0);

            // shared by both edge conversions
            OutDouble outResY = new OutDouble(0.0);
            OutDouble outResZ = new OutDouble(0.0);

            if (Constants.COORDINATE_VALUE == 12) {
                MainActivity.GL.WGS84LLHToTM(targetPoint.GetY(), targetPoint.GetX(), targetPoint.GetZ(), outX, outY, outZ);
            } else if (Constants.COORDINATE_VALUE == 13) {
                MainActivity.GL.BesselLLHToWGS84LLH(targetPoint.GetY(), targetPoint.GetX(), targetPoint.GetZ(), outX, outY, outZ);
                // The out holders are both input and output here. Mode 13 first converts the
                // Bessel point to WGS84 and then projects it to TM, overwriting outX, outY and
                // outZ in place.
                MainActivity.GL.WGS84LLHToTM(outX.getValue(), outY.getValue(), outZ.getValue(), outX, outY, outZ);
            }

            // The edges are found by moving 2.5 along the first projected coordinate and
            // converting each shifted point back to geodetic coordinates. The resulting half-width
            // differs from the plain-grid case above.
            MainActivity.GL.TMToWGS84LLH(outX.getValue() - 2.5, outY.getValue(), outZ.getValue(), outRX, outResY, outResZ);
            MainActivity.GL.TMToWGS84LLH(outX.getValue() + 2.5, outY.getValue(), outZ.getValue(), outLX, outResY, outResZ);


            if (Constants.COORDINATE_VALUE == 13) {
                // Mode 13 turns the edges back into Bessel values, so they share the target
                // point's datum.
                MainActivity.GL.WGS84LLHToBesselLLH(outRX.getValue(), outResY.getValue(), outResZ.getValue(), outRX, outResY, outResZ);
                MainActivity.GL.WGS84LLHToBesselLLH(outLX.getValue(), outResY.getValue(), outResZ.getValue(), outLX, outResY, outResZ);
            }

            dbLowPX = outRX.getValue();
            dbHiPX = outLX.getValue();
        }

        // outRX comes from the minus offset and becomes the left edge; outLX comes from the plus
        // offset and becomes the right edge.
        rectangle.SetLeft(dbLowPX);
        rectangle.SetRight(dbHiPX);

        m_MapControl.SetExtent(rectangle);

        m_MapControl.RefreshMapWhenFree();
    }

    /**
     * Does the same edge conversion as ExtendsForStakeOut, but with a caller-given offset, and
     * returns the width divided by 320 instead of moving the map. For example, in plain-grid mode
     * with dbDiff 8 the span is 16, so the result is 16 / 320 = 0.05.
     */
    public double ExtendsPoint(Point targetPoint, double dbDiff) {
        double dblow = 0.0;
        double dbHi = 0.0;

        if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
            dblow = targetPoint.GetX() - dbDiff;
            dbHi = targetPoint.GetX() + dbDiff;
        } else {

            if (Constants.COORDINATE_VALUE == 12){
                MainActivity.GL.SetCoordNumbers(3);
            }
            else if (Constants.COORDINATE_VALUE == 13){
                MainActivity.GL.SetCoordNumbers(9);
            }


            OutDouble outX = new OutDouble(0.0);
            OutDouble outY = new OutDouble(0.0);
            OutDouble outZ = new OutDouble(0.0);


            OutDouble outRX = new OutDouble(0.0);
            OutDouble outLX = new OutDouble(0.0);

            // shared by both edge conversions
            OutDouble outResY = new OutDouble(0.0);
            OutDouble outResZ = new OutDouble(0.0);

            if (Constants.COORDINATE_VALUE == 12) {
                MainActivity.GL.WGS84LLHToTM(targetPoint.GetY(), targetPoint.GetX(), targetPoint.GetZ(), outX, outY, outZ);
            } else if (Constants.COORDINATE_VALUE == 13) {
                MainActivity.GL.BesselLLHToWGS84LLH(targetPoint.GetY(), targetPoint.GetX(), targetPoint.GetZ(), outX, outY, outZ);
                MainActivity.GL.WGS84LLHToTM(outX.getValue(), outY.getValue(), outZ.getValue(), outX, outY, outZ);
            }

            MainActivity.GL.TMToWGS84LLH(outX.getValue() - dbDiff, outY.getValue(), outZ.getValue(), outRX, outResY, outResZ);
            MainActivity.GL.TMToWGS84LLH(outX.getValue() + dbDiff, outY.getValue(), outZ.getValue(), outLX, outResY, outResZ);

            if (Constants.COORDINATE_VALUE == 13) {
                MainActivity.GL.WGS84LLHToBesselLLH(outRX.getValue(), outResY.getValue(), outResZ.getValue(), outRX, outResY, outResZ);
                MainActivity.GL.WGS84LLHToBesselLLH(outLX.getValue(), outResY.getValue(), outResZ.getValue(), outLX, outResY, outResZ);
            }

            dblow = outRX.getValue();
            dbHi = outLX.getValue();
        }

        return (dbHi - dblow) / 320;
    }


    /**
     * Returns the mean X and Y of the list; Z is not set. An empty list gives NaN for both, from 0
     * / 0.
     */
    private Point getAverageSearchPoint(ArrayList<Point> pointList) {

        double sumX = 0;
        double sumY = 0;
        for (int i = 0; i < pointList.size(); i++) {
            sumX = sumX + pointList.get(i).GetX();
            sumY = sumY + pointList.get(i).GetY();
        }

        Point pt = new Point();
        pt.SetX(sumX / pointList.size());
        pt.SetY(sumY / pointList.size());
        return pt;
    }

    /**
     * Appends the record as a new stake-out target and selects it. The module position and
     * Constants.Last_Point both become the last index, size - 1. A non-numeric DATA_2, DATA_3 or
     * DATA_4 throws NumberFormatException before anything is added. Both branches map DATA_3 to X,
     * DATA_2 to Y and DATA_4 to Z.
     */
    public void Sakeoutchange(BasicVO basicVO){

        Point in_targetPt = new Point();


        if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
            in_targetPt.SetX(Double.parseDouble(basicVO.getDATA_3()));
            in_targetPt.SetY(Double.parseDouble(basicVO.getDATA_2()));

            in_targetPt.SetZ(Double.parseDouble(basicVO.getDATA_4()));
        } else {
            in_targetPt.SetX(Double.parseDouble(basicVO.getDATA_3()));
            in_targetPt.SetY(Double.parseDouble(basicVO.getDATA_2()));
            in_targetPt.SetZ(Double.parseDouble(basicVO.getDATA_4()));
        }

        mTargetPoint = in_targetPt;
        mStakeOutModule.addPoint(basicVO);
        Constants.Last_Point = mStakeOutModule.getSize()-1;

        mStakeOutModule.setPosition(mStakeOutModule.getSize()-1);
        mStakeOutFragment.SetTargetPoint(in_targetPt, mStakeOutModule.getSelectedVO().getDATA_1());
        mPointArrayList = mStakeOutModule.getPointArrayList();

        mCallBack.BackStackOutPosition(mStakeOutModule.getSize()-1);



    }

    /**
     * Selects an already listed point by index, so locationCount must be a valid index in the
     * module. In modes 12 and 13 this method maps DATA_2 to X and DATA_3 to Y.
     */
    public void StakeOutLineChange(int locationCount,BasicVO basicVO){
        Point in_targetPt = new Point();

        if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
            in_targetPt.SetX(Double.parseDouble(basicVO.getDATA_3()));
            in_targetPt.SetY(Double.parseDouble(basicVO.getDATA_2()));
            in_targetPt.SetZ(Double.parseDouble(basicVO.getDATA_4()));
        } else {
            in_targetPt.SetX(Double.parseDouble(basicVO.getDATA_2()));
            in_targetPt.SetY(Double.parseDouble(basicVO.getDATA_3()));
            in_targetPt.SetZ(Double.parseDouble(basicVO.getDATA_4()));
        }


        mStakeOutModule.setPosition(locationCount);
        Constants.Last_Point = locationCount;
        mTargetPoint = in_targetPt;
        mStakeOutFragment.SetTargetPoint(in_targetPt, mStakeOutModule.getSelectedVO().getDATA_1());
    }



    /**
     * @brief 스테이크아웃 타겟 이름 받기
     */
    public String getTargetPoint(){

        // Before any module is attached, the target name is reported as an empty string.
        if(mStakeOutModule != null){
            return mStakeOutModule.getSelectedVO().getDATA_1();
        }else {
            return "";
        }

    }

    public Point getSelectTargetPoint(){
        return mTargetPoint;
    }

    public void SetListReset(){
        try {
            btn_MainLayerName.setText("");
        }catch (Exception e){

        }

    }

    public void resetStakeOut() {
        try {

            // The module is reloaded from the fragment arguments only while this flag is set. Any
            // exception clears the flag, so a failed reload is not attempted again.
            if (Constants.isStakeOutChangeJobInfo) {

                mStakeOutModule = (StakeOutModule) getArguments().getSerializable("STAKEOUT_MODULE");
                mPointArrayList = mStakeOutModule.getPointArrayList();
                if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
                    mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                } else {
                    mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                }

                mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                // A freshly loaded target starts outside the 3 m zone again.
                isStakeOut3Meters = false;
            }

        }catch (Exception e){

            Constants.isStakeOutChangeJobInfo = false;
        }

    }

    public void setMapControlAntennaHeight(){
        String antennaHeight = "";
        // A zero height is shown as "0.0".
        if (Constants.CurrentSettings.getAntennaHeight() != 0.0) {
            antennaHeight = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
        } else {
            antennaHeight = "0.0";
        }
        btn_antennaheight.setText(antennaHeight);
    }

    public StakeOutProgressFragment getStakeOutFragment(){
        return mStakeOutFragment;
    }

    /**
     * Chooses a looping beep by distance band. From 0.1 up to 3.0 it plays beep_3s at rate 1. From
     * 0.05 up to 0.1 it plays beep_2s at rate 2. Below 0.05 it plays beep_short at rate 2. Each
     * flag lets a band start only when it is entered, not on every update. Above 3.0 the sound
     * stops, and exactly 3.0 changes nothing.
     */
    public void setSoundPlay(){
        if(dist < 3.0 && dist >= 0.1 && !bool_dist_one){
            if(soundP != null) {
                // The old looping stream is stopped and the pool released before a new pool is
                // made, because a released SoundPool cannot be used again.
                soundP.stop(nIndexSound_one);
                soundP.release();
                soundP = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            }

            bool_dist_one = true;
            bool_dist_two = false;
            bool_dist_three = false;

            nIndexSound_one = soundP.load(mActivity, R.raw.beep_3s, 1);
            // A loop value of -1 repeats until the stream is stopped.
            soundP.play(nIndexSound_one, 1, 1, 0, -1, 1);
        }
        else if(dist < 0.1 && dist >= 0.05 && !bool_dist_two){
            if(soundP != null) {
                soundP.stop(nIndexSound_one);
                soundP.release();
                soundP = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            }

            bool_dist_one = false;
            bool_dist_two = true;
            bool_dist_three = false;

            nIndexSound_one = soundP.load(mActivity, R.raw.beep_2s, 1);
            soundP.play(nIndexSound_one, 1, 1, 0, -1, 2);
        }
        else if(dist < 0.05 && !bool_dist_three){
            if(soundP != null) {
                soundP.stop(nIndexSound_one);
                soundP.release();
                soundP = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            }

            bool_dist_one = false;
            bool_dist_two = false;
            bool_dist_three = true;

            nIndexSound_one = soundP.load(mActivity, R.raw.beep_short, 1);
            soundP.play(nIndexSound_one, 1, 1, 0, -1, 2);
        }
        else if(dist > 3.0){
            stopSoundPlay();
        }
    }

    /**
     * Clears all band flags so the next setSoundPlay call starts a sound again for whatever band
     * the distance is in.
     */
    public void stopSoundPlay(){
        bool_dist_one = false;
        bool_dist_two = false;
        bool_dist_three = false;

        if(soundP != null) {
            soundP.stop(nIndexSound_one);
            soundP.release();
            soundP = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }
    }



    /**
     * Same distance bands as setSoundPlay, but played with MediaPlayer from wav files under
     * Constants.MEDIA_DIRECTORY. Any exception is only printed. The band flag is already set by
     * then, so that band does not retry until the distance moves to another band.
     */
    public void start_LG_SoundPlay(){
        try {
            if (dist < 3.0 && dist >= 0.1 && !bool_dist_one) {
                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                }
                // A released MediaPlayer cannot be reused, so a new one is created for every band
                // change.
                mPlayer = new MediaPlayer();


                bool_dist_one = true;
                bool_dist_two = false;
                bool_dist_three = false;

                mPlayer.setDataSource(Constants.MEDIA_DIRECTORY + "/beep_3s.wav");
                mPlayer.prepare();
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setLooping(true);
                mPlayer.start();


            } else if (dist < 0.1 && dist >= 0.05 && !bool_dist_two) {
                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();

                bool_dist_one = false;
                bool_dist_two = true;
                bool_dist_three = false;



                mPlayer.setDataSource(Constants.MEDIA_DIRECTORY + "/beep_2s.wav");
                mPlayer.prepare();
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setLooping(true);
                mPlayer.start();


            } else if (dist < 0.05 && !bool_dist_three) {

                if (mPlayer != null) {
                    mPlayer.stop();
                    mPlayer.release();
                }
                mPlayer = new MediaPlayer();

                bool_dist_one = false;
                bool_dist_two = false;
                bool_dist_three = true;


                mPlayer.setDataSource(Constants.MEDIA_DIRECTORY + "/beep_short.wav");
                mPlayer.prepare();
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mPlayer.setLooping(true);
                mPlayer.start();


            } else if (dist > 3.0) {
                stop_LG_SoundPlay();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears the band flags so a later start_LG_SoundPlay call begins playing again.
     */
    public void stop_LG_SoundPlay(){
        bool_dist_one = false;
        bool_dist_two = false;
        bool_dist_three = false;

        if(mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            // Set to null so the next start creates a fresh player and a later stop does not touch
            // the released one.
            mPlayer = null;
        }
    }

}
