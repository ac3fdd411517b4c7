/*
 * Zooms the map out from onCreate by multiplying its scale by the increment. Any product above
 * 9999 is replaced by a fixed scale of 12400, and the map refreshes either way.
 */
package kr.co.belteza.SmartTopoRTK.Tools;

import mapwork.swift.controls.MapControl;
import mapwork.swift.tools.ICommand;

public class CommandZommOut implements ICommand
{
	private double _increment = 1;

	public CommandZommOut(double inc,MapControl  mcontrol){
	
		_increment = inc;
	}
	
	@Override
	public void excute(){
	
	}
	
	@Override
	public void onCreate(MapControl  mcontrol){
	
			if(mcontrol.GetScale()*_increment > 9999){
				
				mcontrol.SetScale(12400);
				mcontrol.RefreshMapWhenFree();
			}
			else{
				
				mcontrol.SetScale(mcontrol.GetScale()*_increment);
				mcontrol.RefreshMapWhenFree();
			}	
		}
}
