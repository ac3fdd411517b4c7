/*
 * Keeps named points as four parallel lists of names, coordinates, codes and notes, where index i
 * in every list describes the same point. Each add, insert, remove and clear changes all four
 * lists, so they stay the same length. The lists are public, and changing one directly breaks that
 * alignment. These methods clone points on the way in and copy values out, so they never keep or
 * hand out a caller's Point3d instance.
 */
package kr.co.belteza.SmartTopoRTK.SettingValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PointList implements Serializable
{
	private static final long serialVersionUID =  -2103159420373424142L; 
	// simple point3d point list
	public List<String> list_name; // point name

	public List<Point3d> list_point; // point

	public List<String> list_code; // point code

	public List<String> list_note; // point note

	public PointList()
	{
		list_name = new ArrayList<String>();
		list_point = new ArrayList<Point3d>();
		list_code = new ArrayList<String>();
		list_note = new ArrayList<String>();
	}

	/**
	 * Stores a new point with an empty code and note.
	 */
	public void Add_Point(String aName, double px, double py, double pz)
	{
		this.list_name.add(aName);
		this.list_point.add(new Point3d(px, py, pz));
		this.list_code.add("");
		this.list_note.add("");
	}

	public void Add_Point(String aName, Point3d aPoint)
	{
		this.list_name.add(aName);
		Point3d temp = new Point3d();
		temp = aPoint.clone(); // deep copy
		this.list_point.add(temp);
		this.list_code.add("");
		this.list_note.add("");
	}

	/**
	 * Uses out-parameters: the name goes into aName[0] and the coordinates are copied into the
	 * caller's existing aPoint, so aName needs at least one slot and aPoint must not be null. An
	 * index outside 0..count-1 throws.
	 */
	public void Get_Point(int nIndex, String[] aName, Point3d aPoint)
	{
		aName[0] = this.list_name.get(nIndex);

		Point3d temp = new Point3d();
		temp = this.list_point.get(nIndex);
		aPoint.x = temp.x;
		aPoint.y = temp.y;
		aPoint.z = temp.z;
	}

	public void Get_Point(int nIndex, Point3d aPoint)
	{

		Point3d temp = new Point3d();
		temp = this.list_point.get(nIndex);
		aPoint.x = temp.x;
		aPoint.y = temp.y;
		aPoint.z = temp.z;
	}

	public void Get_Point(int nIndex, String[] aName, Point3d aPoint, String[] aCode, String[] aNote)
	{
		aName[0] = this.list_name.get(nIndex);

		Point3d temp = new Point3d();
		temp = this.list_point.get(nIndex);
		aPoint.x = temp.x;
		aPoint.y = temp.y;
		aPoint.z = temp.z;

		aCode[0] = this.list_code.get(nIndex);

		aNote[0] = this.list_note.get(nIndex);
	}

	/**
	 * Replaces all four entries at aIndex, which must already exist.
	 */
	public void OverWrite(int aIndex, String aName, Point3d aPoint, String aCode, String aNote)
	{
		this.list_name.set(aIndex, aName);
		Point3d temp = new Point3d();
		temp = aPoint.clone(); // deep copy
		this.list_point.set(aIndex, temp);
		this.list_code.set(aIndex, aCode);
		this.list_note.set(aIndex, aNote);

	}

	/**
	 * Changes only the name and the point; the code and note already at aIndex are kept.
	 */
	public void OverWrite(int aIndex, String aName, Point3d aPoint)
	{
		this.list_name.set(aIndex, aName);
		Point3d temp = new Point3d();
		temp = aPoint.clone(); // deep copy
		this.list_point.set(aIndex, temp);
	}

	public void OverWrite(int aIndex, Point3d aPoint)
	{
		Point3d temp = new Point3d();
		temp = aPoint.clone(); // deep copy
		this.list_point.set(aIndex, temp);
	}

	/**
	 * Shifts the entries at nIndex and after it one place along in all four lists; nIndex may
	 * equal the count, which appends.
	 */
	public void Insert_Point(int nIndex, String aName, Point3d aPoint,
	 String aCode, String aNote)
	{
		this.list_name.add(nIndex, aName);
		Point3d temp = new Point3d();
		temp = aPoint.clone(); // deep copy
		this.list_point.add(nIndex, temp);
		this.list_code.add(nIndex, aCode);
		this.list_note.add(nIndex, aNote);
	}

	public void Insert_Point(int nIndex, String aName, Point3d aPoint)
	{
		this.list_name.add(nIndex, aName);
		Point3d temp = new Point3d();
		temp = aPoint.clone(); // deep copy
		this.list_point.add(nIndex, temp);
		this.list_code.add(nIndex, "");
		this.list_note.add(nIndex, "");
	}

	/**
	 * Counts the names, which equals the other lists' sizes as long as the lists stay aligned.
	 */
	public int GetPointCount()
	{
		return this.list_name.size();
	}
	
	public void Remove_Point(int aIndex){
		this.list_name.remove(aIndex);
		this.list_point.remove(aIndex);
		this.list_code.remove(aIndex);
		this.list_note.remove(aIndex);	
	}
	
	public void RemoveAll(){
		this.list_name.clear();
		this.list_point.clear();
		this.list_code.clear();
		this.list_note.clear();	
	}
	
	/**
	 * Returns the first case-insensitive match, so "p1" finds "P1"; with duplicate names the
	 * lowest index wins, and -1 means no match.
	 */
	public int FindPointByName(String aName ){
		int nRst = -1;
		
		for(int i =0 ; i<this.list_name.size(); i++){
			if(this.list_name.get(i).equalsIgnoreCase(aName)){
				nRst = i;
				break;
			}
		}
		return nRst;
	}
	
	/**
	 * Returns a copy, so changes to the result leave the stored point unchanged; returns null when
	 * no name matches.
	 */
	public Point3d FindPointByNamePt(String aName ){
		for(int i =0 ; i<this.list_name.size(); i++){
			if(this.list_name.get(i).equalsIgnoreCase(aName)){
				Point3d ptRst = new Point3d();
				ptRst = this.list_point.get(i).clone();
				return ptRst;
			}
		}
		return null;
	}
	
	/**
	 * Matches substrings case-sensitively and returns names, not indices, in list order; an empty
	 * search string matches every name.
	 */
	public ArrayList<String> SearchName(String aSName ){
		ArrayList<String> almatched = new ArrayList<String>();	
		for(int i =0 ; i<this.list_name.size(); i++){
			if(this.list_name.get(i).indexOf(aSName) !=-1 ){
				almatched.add(this.list_name.get(i));
			}
		}
		return almatched;
	}
	
	/**
	 * Matches codes exactly and case-sensitively and returns the matching points' names. Points
	 * added without a code hold "" and so match an empty strCode.
	 */
	public ArrayList<String> SearchCode(String strCode ){
		ArrayList<String> almatched = new ArrayList<String>();	
		for(int i =0 ; i<this.list_code.size(); i++){
			if(this.list_code.get(i).equals(strCode) ){
				almatched.add(this.list_name.get(i));
			}
		}
		return almatched;
	}
	
}
