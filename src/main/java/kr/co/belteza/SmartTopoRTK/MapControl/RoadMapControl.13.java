package kr.co.belteza.SmartTopoRTK.MapControl;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.BasicVO;
import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.Modules.GeoEventListener;
import kr.co.belteza.SmartTopoRTK.Modules.SurveyModule;
import kr.co.belteza.SmartTopoRTK.R;
import kr.co.belteza.SmartTopoRTK.SettingValue.Point2d;
import kr.co.belteza.SmartTopoRTK.StakeOut.StakeOutModule;
import mapwork.swift.geometry.Point;

/**
 * The map labels are static, so the static RoadMapAnimSet can reach them without a fragment
 * instance.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	
	public static TextView tt_map;
	public static TextView tt_map2;
	public static TextView tt_map3;
	
	Point2d OffsetTargetLeft, OffsetTargetRight;	
	
	private String StakeoutPntHeightForRoad;
	private double startAzimuth;
	private double startX, startY, startZ, RoadOffset, endX, endY;
	private Point mTargetPoint = new Point();
	public boolean RoadStakeOutType = false;
	
	public boolean CheckHC = false;
	
	public int CountStakeOut = 0;
	public int CheckRL = 0;
	public boolean FinishStakebefore = false;
	public int checkcountAF = 0;
	public int checkcountBE = 0;
	
	StakeOutProgressFragment mStakeOutFragment;
	private StakeOutModule mStakeOutModule;
	
	private GeoEventListener mCallBack;

	public class DistanceOfRoad
	{
		/**
		 * Both distances start at 200000 and keep that value until a setter is called.
		 */
		double _distanceOfStation = 200000;
		double _distanceOfRoad = 200000;
		public void SetDistanceOfStation(double distance) {
			_distanceOfStation = distance;
		}
		public void SetDistanceOfRoad(double distance) {
			_distanceOfRoad = distance;
		}
		
		public double GetDistanceOfStation() {
			return _distanceOfStation;
		}
		public double GetDistanceOfRoad() {
			return _distanceOfRoad;
		}
	}
	
	BasicVO BasicVO_AddStationInfo = new BasicVO();
	boolean boolStationInfoFtagment = false;
	
	/**
	 * The input must hold at least seven '_'-separated fields. Fewer throws
	 * ArrayIndexOutOfBoundsException, which is not caught here. Field 1 is the station, fields 2
	 * and 3 the coordinates, 5 the interval index, 6 the azimuth and 7 the width, as read by the
	 * methods below.
	 */
	public void SetAddStation(String UpperAddStation)
	{
		// A fresh object replaces the previous one, so no field from an earlier added station
		// survives a new call.
		BasicVO_AddStationInfo = new BasicVO();
		String[] ArrayAddStation= UpperAddStation.split("_");
		BasicVO_AddStationInfo.setDATA_1(ArrayAddStation[0]);
		BasicVO_AddStationInfo.setDATA_2(ArrayAddStation[1]);
		BasicVO_AddStationInfo.setDATA_3(ArrayAddStation[2]);
		BasicVO_AddStationInfo.setDATA_4(ArrayAddStation[3]);
		BasicVO_AddStationInfo.setDATA_5(ArrayAddStation[4]);
		BasicVO_AddStationInfo.setDATA_6(ArrayAddStation[5]);
		BasicVO_AddStationInfo.setDATA_7(ArrayAddStation[6]);
	}
	
	// 추가 측점이 들어갈 구간의 앞 측점 인덱스, 없으면 -1
	public int GetAddStationAfterStation()
	{
		int index = -1;
		try
		{
			// Station labels such as "1+200" are compared as numbers by dropping the '+', so
			// "1+200" becomes 1200.0. A label that still fails to parse ends in the catch, and -1
			// is returned.
			double AddStaion = Double.valueOf(BasicVO_AddStationInfo.getDATA_1().replace("+", ""));			
			for(int i=0; i<mStakeOutModule.getPointArrayList().size(); i++)
			{
				double BeforeStaion = Double.valueOf(mStakeOutModule.getPointArrayList().get(i).getDATA_1().replace("+", ""));
				double AfterStation = Double.valueOf(mStakeOutModule.getPointArrayList().get(i+1).getDATA_1().replace("+", ""));
				
				// Both bounds are strict, so an added station equal to an existing station matches
				// no interval.
				if(AddStaion>BeforeStaion && AddStaion<AfterStation)
				{
					index = i;
					break;
				}
			}	
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return index;
	}
	
	public void GetAddStationRoadWidth()
	{
		try
		{
			// The index is the interval start stored in field 5. The neighbour station used is
			// index+1 in the first mode and index+2 in the other.
			int index = Integer.parseInt(BasicVO_AddStationInfo.getDATA_5());
			double RoadWidth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_7());
			
			Point2d CenterPoint = new Point2d();
			Point2d TempPoint = new Point2d();
			double TargetAzimuth;
			
			if(RoadStakeOutType==false)
			{
				CenterPoint = new Point2d(
						Double.parseDouble(BasicVO_AddStationInfo.getDATA_2()),
						Double.parseDouble(BasicVO_AddStationInfo.getDATA_3())
						);
				TargetAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
					
				TempPoint = new Point2d(
						Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_2()),
						Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_3())
						);
			}
			else
			{
				CenterPoint = new Point2d(
						Double.parseDouble(BasicVO_AddStationInfo.getDATA_2()),
						Double.parseDouble(BasicVO_AddStationInfo.getDATA_3())
						);

				TargetAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());

				index++;
				index++;
				
				TempPoint = new Point2d(
						Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_2()),
						Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3())
						);
			}
			// Left and right differ only in the sign of the width. With a width of 3.5, left is
			// offset -3.5 and right +3.5 from the centre along the azimuth.
			OffsetTargetLeft = GetRoadOffsetAzimuth2(CenterPoint,TargetAzimuth ,RoadWidth*-1 );
			OffsetTargetRight = GetRoadOffsetAzimuth2(CenterPoint, TargetAzimuth, RoadWidth);
		}
		catch(Exception e)
		{
			// Any parse or index failure leaves OffsetTargetLeft and OffsetTargetRight with their
			// previous values.
			e.printStackTrace();
		}
	}	
	
	public void SetMoveStationInfoFragment(boolean true_false)
	{
		boolStationInfoFtagment = true_false;
	}

	public StakeOutProgressFragment getStakeOutFragment() 
	{
		return mStakeOutFragment;
	}

	public void setStakeoutForRoad(ArrayList<BasicVO> list, int section , String angle,String inUDStakeoutRRoadWidth, String strStakeoutPntHeightForRoad)
	{	
	 
	}

	// 장비 연결 시 지도 문구를 깜박이며 표시하거나 숨김
	public static void RoadMapAnimSet(boolean isOn) 
	{		
		try
		{
		    // Nothing changes while no device is connected. The labels then keep whatever state
		    // they last had.
		    if(Constants.ConnectedDevice)
		    {
				if(isOn)
				{
					tt_map.setVisibility(View.VISIBLE);
					tt_map2.setVisibility(View.VISIBLE);
					tt_map3.setVisibility(View.VISIBLE);
					// One animation object is shared by all three labels, so they blink in step.
					AlphaAnimation anim = new AlphaAnimation(0, 1);
					// The null check keeps repeated calls from restarting the blink. Only tt_map
					// is tested, on the assumption that the three labels are always started and
					// cleared together.
					if(tt_map.getAnimation() == null)
					{
						// Each cycle waits 1000 ms, then fades in over 150 ms, then reverses, and
						// repeats until cleared.
						anim.setDuration(150);
						anim.setStartOffset(1000);
						anim.setRepeatMode(Animation.REVERSE);
						anim.setRepeatCount(Animation.INFINITE);	
						tt_map.startAnimation(anim);
						tt_map2.startAnimation(anim);
						tt_map3.startAnimation(anim);
					}
				}
				else
				{
					tt_map.setVisibility(View.GONE);
					tt_map2.setVisibility(View.GONE);
					tt_map3.setVisibility(View.GONE);
					if(tt_map.getAnimation() != null)
					{
						tt_map.clearAnimation();
						tt_map2.clearAnimation();
						tt_map3.clearAnimation();
					}
				}
		 	}
		}
		catch(Exception ex)
		{
		    
		}

	}

	  
	public void SetRightLeftStakeOutOffsetRoadBeforeBack() 
	{
		// A pending forward step (checkcountAF==1) is undone first. From index 0 that would reach
		// -1, so the index is put back to 0, a toast is shown and the method returns without
		// moving.
		if(checkcountAF==1)
		{  
			CountStakeOut--;
			if(CountStakeOut==-1)
			{
				CountStakeOut=0;
				Toast.makeText(this.getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
				return;
			}
			checkcountAF=0;
		}
		
		mStakeOutModule.setPosition(CountStakeOut);
		
		// The last station has no next station, so the previous station (CountStakeOut-1) serves
		// as the second point.
		if(CountStakeOut==mStakeOutModule.getPointArrayList().size()-1)
		{
			// Coordinates are swapped on purpose: DATA_3 is used as X and DATA_2 as Y, in both
			// branches and for the selected VO.
			startX		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY 		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());		
			startZ 		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());		
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());
			endX 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_3());	
			endY 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_2());	
			
			// In the last-station branch the offset sign is flipped when CheckRL is 0. Its sign
			// therefore depends on earlier calls, unlike the other branch, which forces it
			// positive first.
			if(CheckRL==0)
			{
	    		RoadOffset=RoadOffset*-1;
			}
			 
			Point2d TempPoint = new Point2d();
			TempPoint.setX(startX);
			TempPoint.setY(startY);
			TempPoint.setZ(startZ);
			
			Point2d TempPoint2 = new Point2d();
			TempPoint2.setX(endX);
			TempPoint2.setY(endY);
			
			// The side staked is chosen by the parity of CountStakeOut, the CheckRL toggle and
			// CheckHC. Each station is visited twice, once per side. When CheckRL is 0, the index
			// is decremented and CheckRL is set to 1, so the next backward call stays on the same
			// station for the other side.
			if(CheckHC)
    		{
				if(CountStakeOut%2==0)  
    			{
					if(CheckRL==0)
	    		 	{
	    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    	  			CountStakeOut--;
	    				CheckRL=1;
	    	 	    }
	    	 	    else
	    	 	    {
	    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    				CheckRL=0;
	    	 	    }
    			}
    			else  
    			{
    				if(CheckRL==0)
	    		 	{
	    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    				CheckRL=1;
	    				CountStakeOut--;
	    	 	    }
	    	 	    else
	    	 	    {
	    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    				CheckRL=0;
	    	 	    }
    			} 
				// This marks that the last move was a backward step.
				checkcountBE=1;
				
				// A target height of exactly 0 is treated as unset and replaced by the configured
				// road height. A non-numeric setting throws NumberFormatException.
				if(mTargetPoint.GetZ()==0)
				{
					if(StakeoutPntHeightForRoad!=null&&!StakeoutPntHeightForRoad.isEmpty()) // TargetHeight 설정값 없을 시 강제 입력
					{
						double val= Double.parseDouble(StakeoutPntHeightForRoad);
						mTargetPoint.SetZ(val);
					}
				}
				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());   
				ExtendOutOf3M(mTargetPoint);
    		}
			else
			{
				// Without CheckHC, the parity test is inverted compared with the CheckHC branch.
				// FinishStakebefore records whether only the first side of the station has been
				// set.
				if(CountStakeOut%2!=0)  
	   			{
				   if(CheckRL==0)
		    		{ 
					   // The offset is made positive before the sign is applied, so each side gets
					   // a fixed sign whatever the offset was before.
					   if(RoadOffset<0)
					   {
						   RoadOffset=RoadOffset*-1;
					   }
					   
					   Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    				CheckRL=1;
	    				CountStakeOut--; 
		    			  
		    			FinishStakebefore=true;
		    	 	}
		    	 	else
		    	 	{ 
		    	 		Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
		    			mTargetPoint.SetX(Offset.getX());
		    			mTargetPoint.SetY(Offset.getY());
		    			mTargetPoint.SetZ(Offset.getZ());
		    			CheckRL=0;
		    			  
		    			FinishStakebefore=false;
		    	 	}
	   			}
	   			else
	   			{
	   				if(CheckRL==0)
		    		{ 
	   					if(RoadOffset<0)
					   {
						   RoadOffset=RoadOffset*-1;
					   }
	   					
		    			Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
	    				mTargetPoint.SetX(Offset.getX());
	    				mTargetPoint.SetY(Offset.getY());
	    				mTargetPoint.SetZ(Offset.getZ());
	    				CountStakeOut--;
	    				CheckRL=1; 
	    				  
	    				FinishStakebefore=true;
		    	 	}
		    	 	else
		    	 	{
		    	 		Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
		    			mTargetPoint.SetX(Offset.getX());
		    			mTargetPoint.SetY(Offset.getY());
		    			mTargetPoint.SetZ(Offset.getZ());
		    			CheckRL=0;
		    			  
		    			FinishStakebefore=false;
		    	 	}
	    		}

				checkcountBE=1;
				if(mTargetPoint.GetZ()==0)
				{
					if(StakeoutPntHeightForRoad!=null&&!StakeoutPntHeightForRoad.isEmpty()) // TargetHeight 설정값 없을 시 강제 입력
					{
						double val= Double.parseDouble(StakeoutPntHeightForRoad);
						mTargetPoint.SetZ(val);
					}
				} 
				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				ExtendOutOf3M(mTargetPoint);
			}
		}
		else
		{
			// TempPoint0 is built from the selected VO with the same X/Y swap.
			Point TempPoint0 = new Point();
			TempPoint0.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
			TempPoint0.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
			TempPoint0.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
			
			startX		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
			startY 		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());		
			startZ 		= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());		
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());			
			// Outside the last station, the next station (CountStakeOut+1) is the second point.
			// This needs at least one station after the current one.
			endX 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_3());	
			endY 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+1).getDATA_2());
 
			// 중복측점 대비 처리: 좌표가 다른 다음 측점을 끝점으로 사용
			if(startX==endX&&startY==endY)
			{	
				// The search starts two ahead because +1 was already compared. If no later station
				// has different coordinates, get() throws IndexOutOfBoundsException.
				int Plus=2;
				while(startX==endX&&startY==endY)
				{
					endX 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+Plus).getDATA_3());	
					endY 	= Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+Plus).getDATA_2());
					Plus++;
				} 
			}
			
			// Here the offset always starts positive, and each branch applies the sign explicitly.
			if(RoadOffset<0)
			{
				RoadOffset=RoadOffset*-1;
			}
			
			Point2d TempPoint = new Point2d();
			TempPoint.setX(startX);
			TempPoint.setY(startY);
			TempPoint.setZ(startZ);
			
			Point2d TempPoint2 = new Point2d();
			TempPoint2.setX(endX);
			TempPoint2.setY(endY);
			
			{ 
				if(CheckHC)
				{
					// The sides are mirrored relative to the last-station branch because the
					// reference direction runs forward to the next station instead of back.
					if(CountStakeOut%2==0)  
	    			{
						if(CheckRL==0)
		    		 	{
		    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CountStakeOut--;
		    				CheckRL=1;;
		    	 	    }
		    	 	    else
		    	 	    {
		    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CheckRL=0;
		    	 	    }
	    			}
	    			else 
	    			{
	    				if(CheckRL==0)
		    		 	{
		    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CheckRL=1; 
		    				CountStakeOut--;
		    	 	    }
		    	 	    else
		    	 	    {
		    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				
		    				CheckRL=0;
		    	 	    }
	    			}
					checkcountBE=1;
					
					// The same zero-height fallback applies as in the last-station branch.
					if(mTargetPoint.GetZ()==0)
					{
						if(StakeoutPntHeightForRoad!=null&&!StakeoutPntHeightForRoad.isEmpty()) // TargetHeight 설정값 없을 시 강제 입력
						{
							double val= Double.parseDouble(StakeoutPntHeightForRoad);
							mTargetPoint.SetZ(val);
						}
					}
					mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
					ExtendOutOf3M(mTargetPoint);
	    		}
				else
				{
					if(CountStakeOut%2!=0)  
	    			{
						if(CheckRL==0)
		    		 	{
							if(RoadOffset<0)
							{
								RoadOffset=RoadOffset*-1;
							}
							
		    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CheckRL=1;
		    				CountStakeOut--;
		    				
		    				FinishStakebefore=true;
		    	 	    }
		    	 	    else
		    	 	    {
		    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CheckRL=0;
		    				
		    				FinishStakebefore=false;
		    	 	    }
	    			}
	    			else
	    			{
	    				if(CheckRL==0)
		    		 	{
	    					if(RoadOffset<0)
							{
								RoadOffset=RoadOffset*-1;
							}
	    					
		    				Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CountStakeOut--;
		    				CheckRL=1;
		    				
		    				FinishStakebefore=true;
		    	 	    }
		    	 	    else
		    	 	    {
		    	 	    	Point2d Offset = GetRoadOffsetAzimuth(TempPoint, startAzimuth, RoadOffset*-1);
		    				mTargetPoint.SetX(Offset.getX());
		    				mTargetPoint.SetY(Offset.getY());
		    				mTargetPoint.SetZ(Offset.getZ());
		    				CheckRL=0;
		    				
		    				FinishStakebefore=false;
		    	 	    }
	    			}
					checkcountBE=1;
					
					if(mTargetPoint.GetZ()==0)
					{
						if(StakeoutPntHeightForRoad!=null&&!StakeoutPntHeightForRoad.isEmpty()) // TargetHeight 설정값 없을 시 강제 입력
						{
							double val= Double.parseDouble(StakeoutPntHeightForRoad);
							mTargetPoint.SetZ(val);
						}
					}
					mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
					ExtendOutOf3M(mTargetPoint);
				}
			}
		}
		
		// 스테이션 추가 연동
		if(!mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1()))
		{
			mCallBack.SetCheckAddStation(false);
		}
		else
		{
			mCallBack.SetCheckAddStation(true);
			mCallBack.SetRightLeftAddStationIndex(1, mStakeOutModule.getPosition());
		}
		
	}
	
}
