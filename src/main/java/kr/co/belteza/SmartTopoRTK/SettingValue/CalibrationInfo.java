/*
 * Holds one set of calibration values as text so they can be stored and joined into a string, and
 * converts them to and from CalibrationElement numbers. The element constructor turns each double
 * into text with Double.toString, GetCalibrationElement parses them back, and ToString joins all
 * twelve values in the same order as the string constructor's parameters. IsConvert travels with
 * the values as text and is never parsed.
 */
package kr.co.belteza.SmartTopoRTK.SettingValue;

import kr.co.belteza.SmartTopoRTK.Modules.CalibrationElement;

public class CalibrationInfo {
	private String scaleCos;
	private String scaleSin;
	private String deltaN;
	private String deltaE;
	private String initialN;
	private String initialE;
	private String dN;
	private String dE;
	private String dH;
	private String originalN;
	private String originalE;
	public String IsConvert;
	
	/**
	 * Defaults are scaleCos "1.0", every other numeric field "0" and IsConvert "false"; all of
	 * these parse cleanly in GetCalibrationElement.
	 */
	public CalibrationInfo(){
		scaleCos ="1.0";
		scaleSin = "0";
		deltaN = "0";
		deltaE = "0";
		initialN = "0";
		initialE = "0";
		dN = "0";
		dE = "0";
		dH = "0";
		originalN = "0";
		originalE = "0";
		IsConvert = "false";
	}
	/**
	 * Maps element fields a and b to scaleCos and scaleSin, and originN/originE to
	 * originalN/originalE; isConvert is stored as given.
	 */
	public CalibrationInfo(CalibrationElement element, String isConvert)
	{
		this.scaleCos = Double.toString(element.a);
		this.scaleSin = Double.toString(element.b);
		this.deltaN = Double.toString(element.deltaN);
		this.deltaE = Double.toString(element.deltaE);
		this.initialN = Double.toString(element.initialN);
		this.initialE = Double.toString(element.initialE);
		this.dN = Double.toString(element.dN);
		this.dE = Double.toString(element.dE);
		this.dH = Double.toString(element.dH);
		this.originalN = Double.toString(element.originN);
		this.originalE = Double.toString(element.originE);
		this.IsConvert = isConvert;
		
	}
	
	/**
	 * Parses all eleven numeric strings. If any one is null or not a number, the stack trace is
	 * printed and null is returned instead of a partly filled element, so callers must check for
	 * null. IsConvert is not part of the result.
	 */
	public CalibrationElement GetCalibrationElement(){
		
		try{		
			CalibrationElement element = new CalibrationElement();
			element.a = Double.parseDouble(this.scaleCos);
			element.b = Double.parseDouble(this.scaleSin);
			element.deltaN = Double.parseDouble(this.deltaN);
			element.deltaE = Double.parseDouble(this.deltaE);
			element.initialN = Double.parseDouble(this.initialN);
			element.initialE = Double.parseDouble(this.initialE);
			element.dN = Double.parseDouble(this.dN);
			element.dE = Double.parseDouble(this.dE);
			element.dH = Double.parseDouble(this.dH);
			element.originN = Double.parseDouble(this.originalN);
			element.originE = Double.parseDouble(this.originalE);
			return element;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Stores the strings without checking them, so a bad value only shows up later, as a null from
	 * GetCalibrationElement.
	 */
	public CalibrationInfo(String scaleCos, String scaleSin,
					String deltaN, String deltaE,
					String initialN, String initialE,
					String dN, String dE, String dH,
					String originalN, String originalE,
					String isConvert){
		this.scaleCos = scaleCos;
		this.scaleSin = scaleSin;
		this.deltaN = deltaN;
		this.deltaE = deltaE;
		this.initialN = initialN;
		this.initialE = initialE;
		this.dN =dN;
		this.dE = dE;
		this.dH = dH;
		this.originalN = originalN;
		this.originalE =originalE;
		this.IsConvert = isConvert;
	}
	public String getA(){
		return this.scaleCos;
	}
	public String getB(){
		return this.scaleSin;
	}
	public String getDeltaN(){
		return this.deltaN;
	}
	public String getDeltaE(){
		return this.deltaE;
	}
	public String getInitialN(){
		return this.initialN;
	}
	public String getInitialE(){
		return this.initialE;
	}
	public String getdN(){
		return this.dN;
	}
	public String getdE(){
		return this.dE;
	}
	public String getdH(){
		return this.dH;
	}
	public String getOriginalN(){
		return this.originalN;
	}
	public String getOriginalE(){
		return this.originalE;
	}
	public String getIsConvert(){
		return this.IsConvert;
	}
	/**
	 * Joins twelve values with no trailing delimiter; for example, the defaults with "," give
	 * "1.0,0,0,0,0,0,0,0,0,0,0,false". A delimiter that also appears inside a value makes the
	 * joined text ambiguous to split.
	 */
	public String ToString(String delimeter){
		String str = this.scaleCos + delimeter + this.scaleSin + delimeter +
				this.deltaN + delimeter + this.deltaE + delimeter  +
				this.initialN + delimeter + this.initialE + delimeter +
				this.dN + delimeter + this.dE + delimeter + this.dH + delimeter +
				this.originalN + delimeter + this.originalE + delimeter + 
				this.IsConvert;
		return str;
	}
}
