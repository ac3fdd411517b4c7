/*
 * Wraps a native material created in the constructor and sets its color mode and its per-face
 * diffuse, ambient, specular and emission colors. Each setter turns its enum into an int through
 * an explicit switch and passes the color as the Vec4's _v array.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.NativeObject;

public class Material extends NativeObject {

    public enum ColorMode
    {
        AMBIENT,
        DIFFUSE,
        SPECULAR,
        EMISSION,
        AMBIENT_AND_DIFFUSE,
        OFF
    };
    
	private static native long initNative();
	private static native void setColorMode(long nativeHandler, int mode);
	private static native void setDiffuse(long native_handler, int face, double[] vec4_v);
	private static native void setAmbient(long native_handler, int face, double[] vec4_v);
	private static native void setSpecular(long native_handler, int face, double[] vec4_v);
	private static native void setEmission(long native_handler, int face, double[] vec4_v);
	
	public Material()
	{
		mNative = initNative();
	}
	
	public void SetColorMode(ColorMode mode)
	{
		// The codes run 0 to 5 in declaration order, so EMISSION sends 3. A null mode throws
		// NullPointerException at the switch.
		int v = 0;
		
		switch(mode)
		{
		case AMBIENT:v = 0;break;
		case DIFFUSE:v = 1;break;
		case SPECULAR:v = 2;break;
		case EMISSION:v = 3;break;
		case AMBIENT_AND_DIFFUSE:v = 4;break;
		case OFF:v = 5;break;
		}
		
		setColorMode(mNative, v);
	}
	
	public void SetDiffuse(Node.Face face, Vec4 color)
	{
		// FRONT sends 0, BACK 1 and FRONT_AND_BACK 2. Any Face not matched here leaves f at 0. The
		// same mapping is repeated in all four color setters, so a change to it has to be made in
		// each of them.
		int f = 0;
		
		switch(face)
		{
		case FRONT:f = 0;break;
		case BACK:f = 1;break;
		case FRONT_AND_BACK:f = 2;break;
		}
		
		setDiffuse(mNative, f, color._v);	
	}
	
	public void SetAmbient(Node.Face face, Vec4 color)
	{
		int f = 0;
		
		switch(face)
		{
		case FRONT:f = 0;break;
		case BACK:f = 1;break;
		case FRONT_AND_BACK:f = 2;break;
		}
		
		setAmbient(mNative, f, color._v);	
	}
	
	public void SetSpecular(Node.Face face, Vec4 color)
	{
		int f = 0;
		
		switch(face)
		{
		case FRONT:f = 0;break;
		case BACK:f = 1;break;
		case FRONT_AND_BACK:f = 2;break;
		}
		
		setSpecular(mNative, f, color._v);	
	}
	
	public void SetEmission(Node.Face face, Vec4 color)
	{
		int f = 0;
		
		switch(face)
		{
		case FRONT:f = 0;break;
		case BACK:f = 1;break;
		case FRONT_AND_BACK:f = 2;break;
		}
		
		setEmission(mNative, f, color._v);	
	}
}
