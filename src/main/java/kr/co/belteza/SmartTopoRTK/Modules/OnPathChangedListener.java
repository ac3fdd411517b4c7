/*
 * Single-method callback interface that takes the selected path as one string.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

public interface OnPathChangedListener {
	void onChanged(String selectedPath);
}
