/*
 * Fills a Feature with a geometry and a fixed six-slot attribute layout for DXF-style points,
 * text, lines and polygons. Each method calls SetGeometry first and then writes fields 0 through 5
 * in order. Field 0 always holds the colour as a comma-separated "red,green,blue,alpha" string,
 * and fields 1 to 5 hold values chosen per kind of entity. Every method returns true whatever the
 * feature or the natives do, so the result carries no success information.
 */
package mapwork.swift.system;

import android.graphics.Color;

import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;

public class DXFFeatureModifier {
	
	/**
	 * Point layout: the Linetype argument goes to field 1 and the text height to field 2, fields 3
	 * and 4 are set to empty strings, and field 5 is 0.
	 */
	public static boolean SetDxfPoint(Feature f, double x,double y,double z,int color, double TextHeight,int Linetype){
		
		Point pPnt = new Point(x,y,z);		
		f.SetGeometry(pPnt);		
		String sc = "";		
		// Android packs the colour as ARGB, so for example 0xFF102030 gives the string
		// "16,32,48,255".
		sc = sc + String.valueOf(Color.red(color)) + "," + String.valueOf(Color.green(color)) + ",";	
		sc = sc + String.valueOf(Color.blue(color))+"," +String.valueOf(Color.alpha(color));		
		f.SetFieldValueAsString(0, sc); // SwitchTableColorIdx
		f.SetFieldValueAsInteger(1, Linetype); // SwitchTableLineStylePath
		f.SetFieldValueAsDouble(2, TextHeight); // TextHeight
		f.SetFieldValueAsString(3,""); // TextPath
		f.SetFieldValueAsString(4, "");
		f.SetFieldValueAsInteger(5, 0);
		
		return true;
	}
	
	/**
	 * Text layout: field 1 is 0, field 3 is the literal "CNT", field 4 holds the text, and the
	 * Linetype argument is written to field 5 rather than to field 1.
	 */
	public static boolean SetDxfText(Feature f, double x,double y,double z,int color, String Text, double TextHeight,int Linetype){
		
		Point pPnt = new Point(x,y,z);
		f.SetGeometry(pPnt);
		
		String sc = "";
		sc = sc + String.valueOf(Color.red(color)) + "," + String.valueOf(Color.green(color)) + ",";	
		sc = sc + String.valueOf(Color.blue(color))+"," +String.valueOf(Color.alpha(color));
		
		f.SetFieldValueAsString(0, sc); // SwitchTableColorIdx
		f.SetFieldValueAsInteger(1, 0); // SwitchTableLineStylePath
		f.SetFieldValueAsDouble(2, TextHeight); // TextHeight
		f.SetFieldValueAsString(3, "CNT"); // TextPath
		f.SetFieldValueAsString(4, Text); // Text
		f.SetFieldValueAsInteger(5, Linetype); // TextLayerID	
		
		return true;
	}
	
	/**
	 * Line layout: StartingWidth is stored in field 2, the same slot the point and text writers
	 * use for text height, and every other slot except colour is zero or empty.
	 */
	public static boolean SetDxfLine(Feature f, Polyline pPL , int color, double StartingWidth){
		
		f.SetGeometry(pPL);
		
		String sc = "";
		sc = sc + String.valueOf(Color.red(color)) + "," + String.valueOf(Color.green(color)) + ",";	
		sc = sc + String.valueOf(Color.blue(color))+"," +String.valueOf(Color.alpha(color));	
		f.SetFieldValueAsString(0, sc); // SwitchTableColorIdx
		f.SetFieldValueAsInteger(1, 0); // SwitchTableLineStylePath
		f.SetFieldValueAsDouble(2, StartingWidth); // TextHeight
		f.SetFieldValueAsString(3, ""); // TextPath
		f.SetFieldValueAsString(4, ""); // Text
		f.SetFieldValueAsInteger(5, 0); // TextLayerID	
		
		return true;
	}
	
	/**
	 * Polygon layout: only the geometry and the colour vary, and fields 1 to 5 are reset to zero
	 * or empty strings.
	 */
	public static boolean SetDxfPolygon(Feature f, Polygon pPgon,int color) {
		
		f.SetGeometry(pPgon);
	
		String sc = "";
		sc = sc + String.valueOf(Color.red(color)) + "," + String.valueOf(Color.green(color)) + ",";	
		sc = sc + String.valueOf(Color.blue(color))+"," +String.valueOf(Color.alpha(color));	
		f.SetFieldValueAsString(0, sc); // SwitchTableColorIdx
		f.SetFieldValueAsInteger(1, 0); // SwitchTableLineStylePath
		f.SetFieldValueAsDouble(2, 0); // TextHeight
		f.SetFieldValueAsString(3, ""); // TextPath
		f.SetFieldValueAsString(4, ""); // Text
		f.SetFieldValueAsInteger(5, 0); // TextLayerID	
		
		return true;
	}

}
