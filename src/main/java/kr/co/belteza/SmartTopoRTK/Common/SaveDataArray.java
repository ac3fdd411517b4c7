package kr.co.belteza.SmartTopoRTK.Common;

import java.util.ArrayList;

import mapwork.swift.system.Feature;

/**
 * One line being connected on the map: its number in the session and the picked point features
 * in the order they were picked.
 */
public class SaveDataArray {
	/**
	 * Points starts as an empty list rather than null.
	 */
	public int LineCount = 0;
	public ArrayList<Feature> Points = new ArrayList<Feature>();

	public SaveDataArray() {
	}
}
