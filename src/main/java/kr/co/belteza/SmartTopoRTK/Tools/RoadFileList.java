package kr.co.belteza.SmartTopoRTK.Tools;

import android.content.Context;

import kr.co.belteza.SmartTopoRTK.Modules.FileList;

/**
 * File picker of the road screens; the same list as Modules.FileList.
 */
public class RoadFileList extends FileList {
	/**
	 * Adds no behaviour to FileList.
	 */
	public RoadFileList(Context context) {
		super(context);
	}
}
