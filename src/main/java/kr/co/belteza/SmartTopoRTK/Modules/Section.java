/*
 * Carries a section's title; it has no equals override, so map keys match by instance.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

public class Section   {
	String title;
	
	
 
	public String getTitle() {
		return title;
	}
 
	public void setTitle(String title) {
		this.title = title;
	}
	
	 
}
