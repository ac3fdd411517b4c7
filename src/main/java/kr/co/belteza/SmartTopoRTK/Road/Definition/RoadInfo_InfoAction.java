/*
 * Shows a popup window next to an anchor view, listing station entries as rows that each hold a
 * name and X, Y and Z text. Items are queued with addActionItem and turned into row views only
 * when show runs. show then measures the root and places the popup above or below the anchor,
 * whichever side has more room, capping the scroller height when the content will not fit. It then
 * picks an enter animation and displays the window. The anchor, window and windowManager fields
 * used here are inherited from CustomPopupWindow.
 */
package kr.co.belteza.SmartTopoRTK.Road.Definition;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.Common.CustomPopupWindow;
import kr.co.belteza.SmartTopoRTK.R;

public class RoadInfo_InfoAction extends CustomPopupWindow{
	private final View root;
	private final ImageView mArrowUp;
	private final ImageView mArrowDown;
	private final LayoutInflater inflater;
	private final Context context;
	  
	  
	/**
	 * Values accepted by setAnimStyle; ANIM_AUTO picks a left, center or right animation from
	 * where the anchor's center falls on screen.
	 */
	protected static final int ANIM_GROW_FROM_LEFT = 1;
	protected static final int ANIM_GROW_FROM_RIGHT = 2;
	protected static final int ANIM_GROW_FROM_CENTER = 3;
	protected static final int ANIM_REFLECT = 4;
	protected static final int ANIM_AUTO = 5;
	  
	private int animStyle; 
	private ViewGroup mTrack;
	private ScrollView scroller;
	TextView txt_station_name=null;
	TextView txt_station_x=null;
	TextView txt_station_y=null;
	TextView txt_station_z=null;
	
	/**
	 * Pending items in insertion order; rows are built from this list only inside show, so items
	 * added after show appear only on the next show.
	 */
	private ArrayList<RoadInfo_ActionItem> RoadInfo_ActionItemArr = new ArrayList<RoadInfo_ActionItem>();
	
	public RoadInfo_InfoAction(View anchor) {
		super(anchor);
	    
		
		this.context = anchor.getContext();
		this.inflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	
		// Inflated with no parent, so the root has no layout params until show gives it
		// WRAP_CONTENT ones.
		this.root = (ViewGroup) inflater.inflate(R.layout.popup, null);
	    
		mArrowDown = (ImageView) root.findViewById(R.id.arrow_down);
		mArrowUp = (ImageView) root.findViewById(R.id.arrow_up);
	    
		// Both arrows start hidden, and nothing in show or its helpers makes them visible.
		mArrowDown.setVisibility(View.INVISIBLE);
		mArrowUp.setVisibility(View.INVISIBLE);
	    
		setContentView(root);
	    
		// mTrack receives one row per item; scroller wraps it and is the view whose height show
		// caps.
		mTrack = (ViewGroup) root.findViewById(R.id.tracks);
		scroller = (ScrollView) root.findViewById(R.id.scroller);
	      
		// set animation type
		animStyle = ANIM_AUTO;

	}

	/**
	 * Expects one of the ANIM_ constants; any other value matches no case in setAnimationStyle, so
	 * no animation style is set from this class.
	 */
	public void setAnimStyle(int mAnimStyle) {
	    this.animStyle = mAnimStyle;
	  }

	public void addActionItem(RoadInfo_ActionItem action) {
		RoadInfo_ActionItemArr.add(action);
	}
	
	public void clearActionItem() {
		RoadInfo_ActionItemArr.clear();
	}
	
	public void show() {
		
		//Rect·Î 좌표값을 가져옴
		preShow();
	  
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		// Anchor bounds in screen coordinates, e.g. an 80x40 anchor at (100, 400) gives Rect(100,
		// 400, 180, 440).
		Rect anchorRect =new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
		 
		//Action을 추가함
		createActionListAll();
	  
		// 지정된 방법으로 측정된다. (root layout)
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Rows are rebuilt just before this, so the measured size includes every current item.
		root.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	  
		int rootHeight = root.getMeasuredHeight();
		int rootWidth = root.getMeasuredWidth();
		
		int screenWidth =  windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();
		
		int xPos, yPos;
		
		//왼쪽 모서리에, 오른쪽 모서리에, 중앙 정렬에 따라 달라짐 
		if ((anchorRect.left + rootWidth) > screenWidth) {
			xPos = anchorRect.left - (rootWidth-anchor.getWidth());
			
		} else {
			if (anchor.getWidth() > rootWidth) {
				xPos = anchorRect.centerX() - (rootWidth/2);
			} else {
				xPos = anchorRect.left;
			}
		}
		
		// Free space above and below the anchor decides the side; the popup goes above only with
		// strictly more room there, so a tie goes below.
		int dyTop = anchorRect.top;
		int dyBottom = screenHeight - anchorRect.bottom;
		
		
		boolean onTop = (dyTop > dyBottom) ? true : false;
		
		if (onTop) {
			//앵커의 상단에 
			if (rootHeight > dyTop) {
				// Content taller than the space above is pinned near the top and the scroller
				// limited to dyTop, e.g. dyTop 300 with rootHeight 500 gives yPos 15 and a
				// 300-pixel scroller.
				yPos = 15;
				ViewGroup.LayoutParams l = scroller.getLayoutParams();
				l.height = dyTop;
			} else {
				yPos = anchorRect.top - rootHeight;
			}
		} else {
			// Anchor 하단
			yPos = anchorRect.bottom;
			 
			 // Below the anchor the popup starts at its bottom edge; if the content is taller than
			 // the room left, the scroller is limited to that room.
			 if (rootHeight > dyBottom) { 
				 ViewGroup.LayoutParams l = scroller.getLayoutParams();
				 l.height = dyBottom;
			 }
		}
		
		//애니메이션 셋팅
		setAnimationStyle(screenWidth, anchorRect.centerX(), onTop);
		
		//실제로 Popup 창을 생성한다.
		window.showAtLocation(this.anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}
	  
	private void setAnimationStyle(int screenWidth, int requestedX, boolean onTop) {
		
		// arrowPos is the anchor's center x less half the up arrow's measured width. In ANIM_AUTO,
		// with screen 1080 the quarter is 270, so arrowPos 200 gives Left, 500 gives Center, and
		// 810 or more gives Right.
		int arrowPos = requestedX - mArrowUp.getMeasuredWidth()/2;
		
		switch (animStyle) 
		{
	      case ANIM_GROW_FROM_LEFT:
	        window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
	        break;
	          
	      case ANIM_GROW_FROM_RIGHT:
	        window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
	        break;
	          
	      case ANIM_GROW_FROM_CENTER:
	        window.setAnimationStyle((onTop) ?  R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
	        break;
	          
	      case ANIM_REFLECT:
	        window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);
	        break;
	          
	      case ANIM_AUTO:
	        if (arrowPos <= screenWidth/4) {
	          window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left); 
	        } else if (arrowPos > screenWidth/4 && arrowPos < 3 * (screenWidth/4)) {
	          window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
	        } else {
	          window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
	        }
	          
	        break;
		}
	}
	 
	private void createActionListAll() {
		// Existing rows are removed first, so repeated show calls do not duplicate entries.
		mTrack.removeAllViews();
		
		for(int i =0; i < RoadInfo_ActionItemArr.size();i++){
			String station_name = RoadInfo_ActionItemArr.get(i).getStation_Name();
			String station_x = RoadInfo_ActionItemArr.get(i).getStation_X();
			String station_y = RoadInfo_ActionItemArr.get(i).getStation_Y();
			String station_z = RoadInfo_ActionItemArr.get(i).getStation_Z();
			View.OnClickListener listener = RoadInfo_ActionItemArr.get(i).getListener();
			// Coordinates get "X : ", "Y : " and "Z : " prefixes here, so items hold bare values.
			View view = getActionItem(station_name, "X : "+station_x, "Y : "+station_y, "Z : "+station_z, listener);
			
			view.setFocusable(true);
			view.setClickable(true);
			
			mTrack.addView(view);
		}
	}

	 
	private View getActionItem(String station_Name,String station_X,String station_Y,String station_Z, View.OnClickListener listener) {
		// A fresh row is inflated for every call, so after createActionListAll the txt_station_*
		// fields point at the views of the last row built.
		RelativeLayout container = (RelativeLayout) inflater.inflate(R.layout.road_info_action_item, null);
	    
		//각각의 TextView 클래스 생성
		txt_station_name = (TextView)container.findViewById(R.id.txt_station_name);
		txt_station_x = (TextView)container.findViewById(R.id.txt_station_x);
		txt_station_y = (TextView)container.findViewById(R.id.txt_station_y);
		txt_station_z = (TextView)container.findViewById(R.id.txt_station_z);
		
		if(txt_station_name != null) {
			txt_station_name.setText(station_Name);
		}
		
		if(txt_station_x != null){
			txt_station_x.setText(station_X);
		}
 
		if(txt_station_y != null){
			txt_station_y.setText(station_Y);
		}
	 
		if(txt_station_z != null){
			txt_station_z.setText(station_Z);
		}
		
		// The listener goes on the whole row container and only when non-null; rows without one
		// stay clickable but do nothing.
		if (listener != null) {
			container.setOnClickListener(listener);
		}
		
		return container;
	}

	
	private void showArrow(int whichArrow, int requestedX) {
		// Any id other than arrow_up selects the down arrow, and the other arrow is hidden.
		final View showArrow = (whichArrow == R.id.arrow_up) ? mArrowUp : mArrowDown;
		final View hideArrow = (whichArrow == R.id.arrow_up) ? mArrowDown : mArrowUp;

		final int arrowWidth = mArrowUp.getMeasuredWidth();

		showArrow.setVisibility(View.VISIBLE);

		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)showArrow.getLayoutParams();
		
		// Both arrows are assumed to have the up arrow's width when centering on requestedX.
		param.leftMargin = requestedX - arrowWidth / 2;
		  
		hideArrow.setVisibility(View.INVISIBLE);
	}
	
}
