/*
 * Callback interface that receives a chosen path and file name as two separate strings.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

public interface OnFileSelectedListener {
	void onSelected(String selectedPath, String selectedFile);
}
