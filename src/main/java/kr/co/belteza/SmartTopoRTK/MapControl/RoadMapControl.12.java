package kr.co.belteza.SmartTopoRTK.MapControl;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;
import mapwork.swift.geometry.Point;

/**
 * Fragment that walks a road point list two sides at a time during offset stake-out. CountStakeOut
 * is the list index and CheckRL says which side of that index comes next.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,
												View.OnTouchListener, View.OnLongClickListener{

	private GeoEventListener mCallBack;

	private Point mTargetPoint = new Point();

	//StakeOut offset Road 작업
	private double startX;
	private double startY;
	private double startZ;

	private double endX;
	private double endY;

	private double startAzimuth = 0;
	private double RoadOffset;

	/**
	 * When true, the side pattern is shifted by one index: even indices take the branch that odd
	 * indices take when it is false.
	 */
	public boolean CheckHC = false;
	BasicVO BasicVO_AddStationInfo = new BasicVO();

	public int CountStakeOut = 0;
	/**
	 * Either 0 or 1, and every target computation flips it. An index is left only on one of the
	 * two flips, so each point is staked on both sides before the index moves.
	 */
	public int CheckRL = 0;
	public boolean FinishStake = false;
	public boolean FinishStakebefore = false;

	/**
	 * Set to 1 by the forward method and cleared here. It tells the backward method to undo the
	 * forward step's pending increment first.
	 */
	public int checkcountAF = 0;
	/**
	 * Set to 1 by the backward method. It tells the forward method to apply the pending decrement
	 * before it reads the list.
	 */
	public int checkcountBE = 0;
	/**
	 * Height string used only when a computed target has Z equal to 0. Null or empty means no
	 * fallback is applied.
	 */
	private String StakeoutPntHeightForRoad;

	StakeOutProgressFragment mStakeOutFragment;
	private StakeOutModule mStakeOutModule;

	/**
	 * Steps backward along the road. Each call computes one offset target from the point at
	 * CountStakeOut and its azimuth, then flips CheckRL. It decrements the index only when CheckRL
	 * goes from 0 to 1, so the decrement takes effect on the next call.
	 */
	public void SetRightLeftStakeOutOffsetRoadBefore()
	{
		// Undoes the index step that the forward method already took. Without it the first
		// backward call after going forward would restake the same index.
		if(checkcountAF == 1){
			CountStakeOut--;
			// Stepping back from index 0 stops here. The index is restored to 0 and no target is
			// set, so the screen keeps the previous target.
			if(CountStakeOut == -1){
				CountStakeOut = 0;
				Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
				return;
			}

			checkcountAF = 0;
		}

		// The module's position must be updated before getSelectedVO is read further down, because
		// the station name is taken from the selected item.
		mStakeOutModule.setPosition(CountStakeOut);

		// Sets the offset sign from index parity, CheckHC and CheckRL. Example: with CheckHC
		// false, index 3 and CheckRL 0, the condition holds and the offset becomes negative. With
		// index 4 and the same flags it becomes positive.
		if((CheckHC && CountStakeOut%2== 0) || (!CheckHC && CountStakeOut%2!= 0)){
			if(CheckRL == 0)
			{
				RoadOffset = -Math.abs(RoadOffset);
			}else{
				RoadOffset = Math.abs(RoadOffset);
			}
		}else{
			if(CheckRL == 0)
			{
				RoadOffset = Math.abs(RoadOffset);
			}else{
				RoadOffset = -Math.abs(RoadOffset);
			}
		}

		// 최종 구간인 경우
		if(CountStakeOut == mStakeOutModule.getPointArrayList().size()-1)
		{
			// Column mapping used throughout: DATA_3 is X, DATA_2 is Y, DATA_4 is Z and DATA_6 is
			// the azimuth in the point's row.
			startX   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
			startZ   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());

			startAzimuth   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

			// The last point has no successor, so the previous point is read as the end point.
			// This requires at least two points in the list.
			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_2());

			Point2d startPoint = new Point2d();
			startPoint.setX(startX);
			startPoint.setY(startY);
			startPoint.setZ(startZ);

			Point2d endPoint = new Point2d();
			endPoint.setX(endX);
			endPoint.setY(endY);

			if(CheckHC)
			{
				if(CountStakeOut%2 == 0)
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						// -1 Decrese
						CountStakeOut--;
						CheckRL = 1;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
					}
				}
				else
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 1;
						// -1 Decrese
						CountStakeOut--;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
					}
				}

				// The backward step is recorded so the next forward call first moves the index
				// back up by one.
				checkcountBE = 1;

				// 높이가 없으면 지정된 측설점 높이를 사용
				if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
				{
					double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
					mTargetPoint.SetZ(tempheight);
				}

				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				ExtendOutOf3M(mTargetPoint);
			}
			else
			{
				if(CountStakeOut%2 != 0)
				{
					if(CheckRL == 0)
					{
						// In this branch, side 0 always uses a positive offset, whatever sign the
						// parity check above chose.
						if(RoadOffset < 0)
							RoadOffset = RoadOffset*-1;
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 1;
						// -1 Decrese
						CountStakeOut--;
						// Marks that the first side of this index was staked while moving
						// backward. The second side clears it again.
						FinishStakebefore = true;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
						FinishStakebefore = false;
					}
				}
				else
				{
					if(CheckRL == 0)
					{
						if(RoadOffset < 0)
							RoadOffset = RoadOffset*-1;
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);


						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						// -1 Decrese
						CountStakeOut--;
						CheckRL = 1;

						FinishStakebefore = true;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
						FinishStakebefore = false;
					}
				}

				checkcountBE = 1;

				if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
				{
					double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
					mTargetPoint.SetZ(tempheight);
				}

				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				ExtendOutOf3M(mTargetPoint);
			}
		}
		// 최종 구간이 아닌 경우
		else
		{

			Point selectedPoint = new Point();
			selectedPoint.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
			selectedPoint.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
			selectedPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));


			startX   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
			startZ   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());

			startAzimuth   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_2());

			// 다음 점이 같은 위치면 다른 위치의 점을 찾을 때까지 진행
			if(startX == endX && startY == endY){
				int checkalign = 2;
				while(startX == endX && startY == endY)
				{
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+checkalign).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+checkalign).getDATA_2());
					checkalign++;
				}

			}


			Point2d startPoint = new Point2d();
			startPoint.setX(startX);
			startPoint.setY(startY);
			startPoint.setZ(startZ);

			Point2d endPoint = new Point2d();
			endPoint.setX(endX);
			endPoint.setY(endY);

			if(CheckHC)
			{
				if(CountStakeOut%2 == 0)
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						// -1 Decrese
						CountStakeOut--;
						CheckRL = 1;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
					}
				}
				else
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 1;
						// -1 Decrese
						CountStakeOut--;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
					}
				}

				checkcountBE = 1;

				if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
				{
					double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
					mTargetPoint.SetZ(tempheight);
				}

				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				ExtendOutOf3M(mTargetPoint);
			}
			else
			{
				if((CountStakeOut%2) != 0)
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 1;
						// -1 Decrese
						CountStakeOut--;

						FinishStakebefore = true;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);


						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
						FinishStakebefore = false;
					}
				}
				else
				{
					if(CheckRL == 0)
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						// -1 Decrese
						CountStakeOut--;
						CheckRL = 1;

						FinishStakebefore = true;
					}
					else
					{
						Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

						double dx = resultPoint.getX();
						double dy = resultPoint.getY();
						double dz = resultPoint.getZ();

						mTargetPoint.SetX(dx);
						mTargetPoint.SetY(dy);
						mTargetPoint.SetZ(dz);

						CheckRL = 0;
						FinishStakebefore = false;
					}
				}

				checkcountBE = 1;

				if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
				{
					double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
					mTargetPoint.SetZ(tempheight);
				}

				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				ExtendOutOf3M(mTargetPoint);
			}
		}



		// When the selected point is the added station, the owner is told its index. Kind 1 is
		// used for the backward direction and kind 2 for the forward one.
		if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1()))
		{
			mCallBack.SetCheckAddStation(true);
			mCallBack.SetRightLeftAddStationIndex(1, mStakeOutModule.getPosition());
		}else{
			mCallBack.SetCheckAddStation(false);
		}

	}



	/**
	 * Steps forward along the road. It mirrors the backward method but increments CountStakeOut
	 * when CheckRL goes from 1 to 0. The sign comes from negating RoadOffset per branch rather
	 * than from the parity check.
	 */
	public void SetRightLeftStakeOutOffsetRoadAfterBack()
	{
		// Applies the decrement that the last backward call left pending, so forward movement
		// resumes from the index that was actually staked.
		if(checkcountBE == 1){
			CountStakeOut++;
			checkcountBE = 0;
		}

		mStakeOutModule.setPosition(CountStakeOut);

		// 최종 구간
		if(CountStakeOut == mStakeOutModule.getPointArrayList().size()-1)
		{
			startX   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
			startZ   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());

			startAzimuth   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

			// The last point again uses its predecessor as the end point.
			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_2());

			if(CheckRL == 0)
			{
				// In the last segment with side 0, the stored offset is negated and keeps that
				// sign for later calls. The branch below then negates it once more for this
				// target.
				RoadOffset *= (float)-1;
			}
		}
		else
		{
			startX   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
			startZ   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());

			startAzimuth   = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_2());

			if(startX == endX && startY == endY){
				int checkalign = 2;
				while(startX == endX && startY == endY)
				{
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+checkalign).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+checkalign).getDATA_2());
					checkalign++;
				}
			}
		}

		Point2d startPoint = new Point2d();
		startPoint.setX(startX);
		startPoint.setY(startY);
		startPoint.setZ(startZ);

		Point2d endPoint = new Point2d();
		endPoint.setX(endX);
		endPoint.setY(endY);


		if(CheckHC)
		{
			if(CountStakeOut%2 == 0)
			{
				if(CheckRL == 0)
				{
					// Side 0 at an even index is computed with the offset negated. Side 1 then
					// uses the stored sign, so the two targets at one index lie on opposite sides.
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset*-1);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 1;
					// Marks that only the first side of this index has been staked going forward.
					// It is cleared when the index advances.
					FinishStake = true;
				}
				else
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);
					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);
					CheckRL = 0;
					// +1 Increase
					CountStakeOut++;
					FinishStake = false;
				}
			}
			else
			{
				if(CheckRL == 0)
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 1;
					FinishStake = true;
				}
				else
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset*-1);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 0;
					// +1 Increase
					CountStakeOut++;
					FinishStake = false;
				}
			}

			if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
			{
				double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
				mTargetPoint.SetZ(tempheight);
			}

			mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
			ExtendOutOf3M(mTargetPoint);
		}
		else
		{
			if((CountStakeOut%2) != 0)
			{
				if(CheckRL == 0)
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, (RoadOffset*-1));

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 1;
					FinishStake = true;
				}
				else
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 0;
					// +1 Increase
					CountStakeOut++;
					FinishStake = false;
				}
			}
			else
			{
				if(CheckRL == 0)
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 1;
					FinishStake = true;
				}
				else
				{
					Point2d resultPoint = GetRoadOffsetAzimuth(startPoint, startAzimuth, RoadOffset*-1);

					double dx = resultPoint.getX();
					double dy = resultPoint.getY();
					double dz = resultPoint.getZ();

					mTargetPoint.SetX(dx);
					mTargetPoint.SetY(dy);
					mTargetPoint.SetZ(dz);

					CheckRL = 0;
					// +1 Increase
					CountStakeOut++;
					FinishStake = false;
				}
			}
			if(mTargetPoint.GetZ()== 0 && (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()))
			{
				double tempheight = Double.parseDouble(StakeoutPntHeightForRoad);
				mTargetPoint.SetZ(tempheight);
			}
			mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
			ExtendOutOf3M(mTargetPoint);
		}

		// Records a forward step so the next backward call first undoes the index change.
		checkcountAF =1;

		if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1()))
		{
			mCallBack.SetCheckAddStation(true);
			// Reports CountStakeOut, which may already point at the next index after the increment
			// above. The backward method reports the module position instead.
			mCallBack.SetRightLeftAddStationIndex(2, CountStakeOut);
		}else{
			mCallBack.SetCheckAddStation(false);
		}

	}




}
