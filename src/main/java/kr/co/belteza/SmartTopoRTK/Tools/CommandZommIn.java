/*
 * Zooms the map in from onCreate by dividing its scale by the increment, while excute does
 * nothing. When the result would fall below the minimum scale, it shows a short toast and sets the
 * minimum instead. The map then refreshes.
 */
package kr.co.belteza.SmartTopoRTK.Tools;

import android.widget.Toast;

import kr.co.belteza.SmartTopoRTK.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.tools.ICommand;

public class CommandZommIn implements ICommand
{
	private double _increment = 1;
	private double ScaleValue = 0;
	
	private double MIN_SCALE = 0.0;
	public CommandZommIn(double inc,MapControl  mcontrol,double minScale){
		
		_increment = inc;
		
		
		MIN_SCALE = minScale;
	}
	

	@Override
	public void excute(){
		
	}
	

	@Override
	public void onCreate(MapControl  mcontrol){
	
		ScaleValue = MIN_SCALE;
		
		
		// Example: scale 1000, increment 2 and minimum 600 give 500, which is below 600, so the
		// scale becomes 600.
		if(mcontrol.GetScale()/_increment < ScaleValue){
			
			 Toast tMsg;								
			 tMsg = Toast.makeText(mcontrol.getContext(), R.string.EXPEND_MSG,
					 				Toast.LENGTH_SHORT);
			 tMsg.show();	
			 
			 mcontrol.SetScale(ScaleValue);
			 mcontrol.RefreshMapWhenFree();
				
		}
		else{
			
			mcontrol.SetScale(mcontrol.GetScale()/_increment);
			mcontrol.RefreshMapWhenFree();
		}
	}
}
