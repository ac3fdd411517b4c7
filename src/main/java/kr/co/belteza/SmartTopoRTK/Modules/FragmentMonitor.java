/*
 * Keeps a stack of records, each pairing a fragment with an icon id and a title id. Entries are
 * pushed by SetNowFragment, read back through PeekFragment, getStack and getFragmentname, and
 * trimmed by fragmentRemove and PopFragment. The check methods test whether the class string of an
 * entry contains a given name. The class string is the class's toString, such as "class " plus the
 * qualified name. Several checks also swap the top entry, or the one just below it, between
 * SurveyStakeOutMapControl and TotalStationMapControl. All of this shares the one stack;
 * stNowfragment is public and is never read or written here.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.support.v4.app.Fragment;

import java.util.Stack;

import kr.co.belteza.SmartTopoRTK.Common.Constants;
import kr.co.belteza.SmartTopoRTK.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopoRTK.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopoRTK.R;

public class FragmentMonitor {

	/**
	 * One stack entry. The swap methods build their own entries and store 0 for the icon id, and
	 * checkFragmentGPS also stores 0 for the title id.
	 */
	public class FragmentMonitorData {
		Fragment nowFragment;
		int IconID = 0;
		int TitleID = 0;

		public FragmentMonitorData(Fragment nowFragment, int IconID, int TitleID) {
			this.nowFragment = nowFragment;
			this.IconID = IconID;
			this.TitleID = TitleID;
		}

		public Fragment getNowFragment() {
			return nowFragment;
		}

		public void SetNowFragment(Fragment nowFragment) {
			this.nowFragment = nowFragment;
		}

		public int getNowIconID() {
			return IconID;
		}

		public void SetNowIconID(int NowIconID) {
			this.IconID = NowIconID;
		}

		public void SetTitleID(int TitleID) {
			this.TitleID = TitleID;
		}

		public int GetTitleID() {
			return this.TitleID;
		}
	}
	/**
	 * 현재 표시화면
	 */
	public FragmentMonitorData stNowfragment;
	/**
	 * 프래그먼트 저장용 STACK
	 */
	private Stack<FragmentMonitorData> mFragmentInfoStack = new Stack<FragmentMonitorData>();


	/**
	 * Each call returns a separate monitor with its own empty stack.
	 */
	public static FragmentMonitor newInstance() {
		return new FragmentMonitor();
	}

	/**
	 * Despite its name, this always pushes a new entry on top; it never replaces the current top
	 * or touches stNowfragment.
	 */
	public void SetNowFragment(Fragment TempFragment, int IconID, int TitleID) {
		mFragmentInfoStack.push(new FragmentMonitorData(TempFragment, IconID, TitleID));
	}

	/**
	 * 이름이 일치하는 첫 화면부터 최상단까지 제거 (일치하는 화면이 없으면 아무것도 제거하지 않음)
	 */
	public void fragmentRemove(String fraginfo){
		// Worked example: for a stack [A, B, C, D] where B is the first match counted from the
		// bottom, boolTempI is 1 and entries 3, 2 and 1 are removed, leaving [A]. The match is by
		// substring, so a short fraginfo can match an unintended class.
		int boolTempI = 0;
		boolean found = false;

		for(int i = 0; i < mFragmentInfoStack.size(); i++) {
			if (mFragmentInfoStack.get(i).getNowFragment().getClass().toString().contains(fraginfo)){
				boolTempI = i;
				found = true;
				break;
			}
		}

		if (found) {
			// Removing from the highest index downward keeps every lower index valid while the
			// stack shrinks.
			for(int i = mFragmentInfoStack.size() - 1 ; i >= boolTempI; i--) {
				mFragmentInfoStack.remove(i);
			}
		}
	}
	/**
	 * 현재화면 가져오기
	 */
	public FragmentMonitorData PeekFragment() {
		// The size check returns null for an empty stack, where Stack.peek would throw
		// EmptyStackException; callers must handle null.
		if(mFragmentInfoStack.size() > 0)
			return mFragmentInfoStack.peek();
		else{
			return null;
		}
	}

	/**
	 * 최상단 프래그먼트 제거
	 */
	public void PopFragment() {
		// No size check here: java.util.Stack.pop throws EmptyStackException on an empty stack.
		mFragmentInfoStack.pop();
	}

	/**
	 * 스택 가져오기
	 */
	public Stack<FragmentMonitorData> getStack(){
		// Returns the live stack, not a copy, so anything a caller pushes or removes changes this
		// monitor's state.
		return mFragmentInfoStack;
	}

	/**
	 * 지정한 위치의 화면 클래스명 가져오기
	 */
	public String getFragmentname(int who) {
		// Index 0 is the bottom entry and size-1 is the top; an index out of range throws from
		// Vector.get.
		return mFragmentInfoStack.get(who).getNowFragment().getClass().toString();
	}

	/**
	 * 스택에 SurveyReadyFragment가 있는지 체크
	 */
	public boolean checkmapcontrol(){
		boolean boolTemp = false;
		// The loop does not stop at the first hit; the result is true if any entry matches.
		for (int i = 0; i < mFragmentInfoStack.size(); i++) {
			if (mFragmentInfoStack.get(i).getNowFragment().getClass().toString().contains("SurveyReadyFragment"))
				boolTemp = true;
		}
		return boolTemp;
	}

	/**
	 * 전화면이 스테이크 아웃 사업인지!
	 */
	public boolean checkFragmentJob(){
		try{
			// size-2 is the entry just below the top; with fewer than two entries get throws, and
			// the catch turns that into false. Both the class test and Constants.isStakeOutUse
			// must hold.
			if (mFragmentInfoStack.get(mFragmentInfoStack.size() - 2).getNowFragment().getClass().toString().contains("SurveyStakeOutMapControl")
					&& Constants.isStakeOutUse) {
				return true;
			}else
				return false;
		}catch (Exception e){
			return false;
		}
	}

	/**
	 * 전화면이 CalibrationActivity 이였는지!
	 */
	public boolean checkFragmentCalActivity(){
		try{
			return mFragmentInfoStack.get(mFragmentInfoStack.size() - 2).getNowFragment().getClass().toString().contains("CalibrationActivity");
		}catch(Exception e){
			return false;
		}
	}

	/**
	 * 전화면이 스테이크 아웃 확인모드인지!
	 */
	public boolean checkFragmentStakeoutCheck(){
		try{
			return mFragmentInfoStack.get(mFragmentInfoStack.size() - 2).getNowFragment().getClass().toString().contains("SurveyStakeOutMapControl");
		}catch (Exception e){
			return false;
		}
	}


	/**
	 * 전화면이 스테이크 아웃 사업인지!
	 */
	public boolean checkFragmentJobopen(){
		try{
			return mFragmentInfoStack.get(mFragmentInfoStack.size() - 2).getNowFragment().getClass().toString().contains("SurveyStakeOutMapControl");
		}catch (Exception e){
			return false;
		}
	}

	/**
	 * 최상단 화면이 SurveyStakeOutMapControl이면 스택 항목을 TotalStationMapControl로 교체
	 */
	public boolean checkFragmentTS(){
		// After one swap the top holds TotalStationMapControl, so later iterations no longer match
		// and at most one entry changes. An empty stack skips the loop and returns false.
		boolean boolTemp = false;
		for (int i = 0; i < mFragmentInfoStack.size(); i++) {
			// The condition always tests the top entry, not entry i. If the top is
			// SurveyStakeOutMapControl, only the top entry is overwritten with a new
			// TotalStationMapControl entry.
			if(mFragmentInfoStack.get(mFragmentInfoStack.size() - 1).getNowFragment().getClass().toString().contains("SurveyStakeOutMapControl")){
				FragmentMonitorData  InfoStack = new FragmentMonitorData(
						TotalStationMapControl.newInstance(1, null),
						0, R.string.Survey);
				// A new fragment instance is built for the swapped entry, so it shares no fragment
				// with the entries below.
				mFragmentInfoStack.set(mFragmentInfoStack.size() - 1, InfoStack);
				boolTemp = true;
			}
		}
		return boolTemp;
	}

	/**
	 * 스택 하단 화면이 메인메뉴 인지?
	 */
	public boolean checkFragmentMainMenu(){
		// An empty stack makes get(0) throw. With one entry only the bottom must be MainMenuView;
		// with two or more, both of the two lowest entries must be.
		return (mFragmentInfoStack.size()==1)?
				mFragmentInfoStack.get(0).getNowFragment().getClass().toString().contains("MainMenuView") :
				mFragmentInfoStack.get(0).getNowFragment().getClass().toString().contains("MainMenuView") && mFragmentInfoStack.get(1).getNowFragment().getClass().toString().contains("MainMenuView");
	}

	/**
	 * 최상단 화면이 도로인지?
	 */
	public boolean checkFragmentROAD(){
		boolean boolTemp = false;
		for (int i = 0; i < mFragmentInfoStack.size(); i++) {
			// Only the top entry is tested on every pass; an empty stack skips the loop and
			// returns false.
			if(mFragmentInfoStack.get(mFragmentInfoStack.size() - 1).getNowFragment().getClass().toString().contains("RoadSurveyMenuView"))
				boolTemp = true;
		}
		return boolTemp;
	}

	/**
	 * 최상단 또는 전화면이 TotalStationMapControl이면 스택 항목을 SurveyStakeOutMapControl로 교체
	 */
	public boolean checkFragmentGPS(){
		boolean boolTemp = false;
		// Trace for [X, TS, TS]: at i=0 the top TS is replaced by stake-out; at i=1 the top no
		// longer matches, but the entry below is TS and is replaced; so both entries can change in
		// one call.
		for (int i = 0; i < mFragmentInfoStack.size(); i++) {
			if(mFragmentInfoStack.get(mFragmentInfoStack.size()-1).getNowFragment().getClass().toString().contains("TotalStationMapControl")){
				FragmentMonitorData  InfoStack = new FragmentMonitorData(
						SurveyStakeOutMapControl.newInstance(1, null),
						0,0);
				mFragmentInfoStack.set(mFragmentInfoStack.size()-1, InfoStack);
				boolTemp = true;
			}else if(mFragmentInfoStack.size() > 1 && mFragmentInfoStack.get(mFragmentInfoStack.size()-2).getNowFragment().getClass().toString().contains("TotalStationMapControl")){
				FragmentMonitorData  InfoStack = new FragmentMonitorData(
						SurveyStakeOutMapControl.newInstance(1, null),
						0,0);
				mFragmentInfoStack.set(mFragmentInfoStack.size()-2, InfoStack);
				boolTemp = true;
			}
		}
		return boolTemp;
	}

	/**
	 * 다른 화면을 추가하려는데 이전에 추가하려는 화면이 있는지?
	 * @return 마지막으로 일치한 위치, 없으면 -1
	 */
	public int CheckFragmentSame(String SearchFrag){
		Stack<FragmentMonitorData> mTempStack = new Stack<FragmentMonitorData>();
		int boolTemp = -1;
		// Returns the last matching index, not the first: for [A, B, A] searching A gives 2; with
		// no match, -1.
		for (int i = 0; i < mFragmentInfoStack.size(); i++) {
			if(mFragmentInfoStack.get(i).getNowFragment().getClass().toString().contains(SearchFrag)){
				boolTemp = i;
			}else{
				mTempStack.push(mFragmentInfoStack.get(i));
			}
		}
		return boolTemp;
	}

	/**
	 * 모드(TS 또는 그 외)에 맞게 스택의 맵 컨트롤 화면을 교체
	 */
	public boolean CheckFragment(boolean boolCheck, String ModeName){
		boolean boolTemp = false;
		try{
			// The comparison is case-sensitive. In TS mode with boolCheck false, nothing changes
			// and the method returns false; any other mode swaps a TotalStationMapControl top for
			// a SurveyStakeOutMapControl.
			if(ModeName.equals("TS")){
				if(boolCheck){
					for (int i = 0; i < mFragmentInfoStack.size(); i++) {
						if(mFragmentInfoStack.get(mFragmentInfoStack.size() - 1).getNowFragment().getClass().toString().contains("SurveyStakeOutMapControl")){
							FragmentMonitorData  InfoStack = new FragmentMonitorData(
									TotalStationMapControl.newInstance(1, null),
									0, R.string.Survey);
							mFragmentInfoStack.set(mFragmentInfoStack.size() - 1, InfoStack);
							boolTemp = true;
						}
					}
				}
			}else{
				for (int i = 0; i < mFragmentInfoStack.size(); i++) {
					if(mFragmentInfoStack.get(mFragmentInfoStack.size() - 1).getNowFragment().getClass().toString().contains("TotalStationMapControl")){
						FragmentMonitorData InfoStack = new FragmentMonitorData(
								SurveyStakeOutMapControl.newInstance(1, null),
								0, 0);
						mFragmentInfoStack.set(mFragmentInfoStack.size() - 1, InfoStack);
						boolTemp = true;
					}
				}
			}
		}catch(Exception e){
			// A null ModeName, an empty-stack failure or an exception from newInstance all end
			// here and report false. An entry already swapped before the exception stays swapped.
			boolTemp = false;
		}
		return boolTemp;
	}
}
