package kr.co.belteza.SmartTopoRTK.StakeOut;

import java.io.Serializable;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;

import mapwork.swift.geometry.Point;

public class StakeOutModule implements Serializable {

    /***
     * Class Name : StakeOutModule Class Description : 지표 작업 클래스
     */
    private static final long serialVersionUID = 1545565465003246600L;
    /**
     * Transient, so a deserialized instance gets 0 here, not -1, and an empty point list is null.
     */
    private transient int SelectedPosition = -1;

	/*
     * Arraylist Types
	 */

    private transient ArrayList<BasicVO> mPointArrayList = new ArrayList<BasicVO>();

    public StakeOutModule() {

    }

    public static StakeOutModule newInstance() {
        return new StakeOutModule();
    }

    /***************************************************************************
     * *****
     ***************** Stake Out Point list Functions
     **************************************************************************
     * *****/

    /*** set the point list ***/
    public void setPointArrayList(ArrayList<BasicVO> _pointlist) {
        // Keeps the caller's list itself, so later changes on either side are shared.
        mPointArrayList = _pointlist;
    }

    /*** get the point list ***/
    public ArrayList<BasicVO> getPointArrayList() {
        return mPointArrayList;
    }

    /*** get the selected point ***/
    public BasicVO getSelectedVO() {
        // Throws IndexOutOfBoundsException while the position is still -1 or past the list end.
        return mPointArrayList.get(SelectedPosition);
    }

    /*** set the position in the list ***/
    public void setPosition(int SelectedPosition) {
        this.SelectedPosition = SelectedPosition;
    }

    /*** get the selected position in the list ***/
    public int getPosition() {
        return this.SelectedPosition;
    }

    /*** get the number of point in the list ***/
    public int getSize() {
        return mPointArrayList.size();
    }

    /*** add a new point in the list ***/
    public boolean addPoint(BasicVO vo) {
        return mPointArrayList.add(vo);
    }

    /** stake out calculation */
    public void StakeOutProgress(Point InputCoord) {

        // DATA_2..DATA_4 are parsed as X, Y, Z; any parse or index failure is swallowed and
        // nothing is computed.
        try {
            double dsCoordinate_X = Double.parseDouble(getSelectedVO()
                    .getDATA_2());
            double dsCoordinate_Y = Double.parseDouble(getSelectedVO()
                    .getDATA_3());
            double dsCoordinate_Z = Double.parseDouble(getSelectedVO()
                    .getDATA_4());

            Point dsCoordinate = new Point();
            dsCoordinate.Set(dsCoordinate_X, dsCoordinate_Y);
            dsCoordinate.SetZ(dsCoordinate_Z);
        } catch (Exception e) {
        }

    }

    /** Stake Out module class 초기화 */
    public void InitStakeOutModule() {
        // Clears only the list; SelectedPosition keeps its old value and may now point past the
        // end.
        mPointArrayList.clear();
    }
}
