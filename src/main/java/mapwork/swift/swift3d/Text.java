/*
 * Drawable text label over a native text object. Enum settings cross as int codes and come back
 * through each enum's fromCode, which falls back to a fixed constant for unknown codes. Colors
 * convert between packed ARGB ints and RGBA doubles in 0 to 1, position travels as a Vec3 array,
 * and rotation passes through a caller-owned Matrix handle.
 */
package mapwork.swift.swift3d;

import android.graphics.Color;

public class Text extends Drawable {
	/**
	 * Bit flags: SetDrawMode and GetDrawMode use raw ints, so masks can be ORed, e.g.
	 * TEXT|BOUNDINGBOX = 3; this enum is package-private.
	 */
	enum DrawModeMask{
		TEXT(0x0001),
		BOUNDINGBOX(0x0002), 
		FILLEDBOUNDINGBOX(0x0004), 
		ALIGNMENT(0x0008);
		private int nCode;
		private DrawModeMask(int code){nCode = code;}
		@Override
		public String toString(){return String.valueOf(nCode);}
		public int GetCode() { return nCode;}
		/**
		 * Returns the first constant with that exact code; combined masks such as 3 match none and
		 * fall back to TEXT.
		 */
		public static DrawModeMask fromCode(int code) {
		   for (int i = 0; i < DrawModeMask.values().length; i++){
		      if (DrawModeMask.values()[i].GetCode() == code)
		         return DrawModeMask.values()[i];
		   }
		   return TEXT;
		}
	}
	public enum CharacterSizeMode{
		OBJECT_COORDS(0),
		SCREEN_COORDS(1),
		OBJECT_COORDS_WITH_MAXIMUM_SCREEN_SIZE_CAPPED_BY_FONT_HEIGHT(2);
		private int nCode;
		private CharacterSizeMode(int code){nCode = code;}
		@Override
		public String toString(){return String.valueOf(nCode);}
		public int GetCode() { return nCode;}
		/**
		 * Linear scan by code; unknown codes give OBJECT_COORDS.
		 */
		public static CharacterSizeMode fromCode(int code) {
		   for (int i = 0; i < CharacterSizeMode.values().length; i++){
		      if (CharacterSizeMode.values()[i].GetCode() == code)
		         return CharacterSizeMode.values()[i];
		   }
		   return OBJECT_COORDS;
		}

	}
	public enum Layout{
		LEFT_TO_RIGHT(0),
		RIGHT_TO_LEFT(1),
		VERTICAL(2);
		private int nCode;
		private Layout(int code){nCode = code;}
		@Override
		public String toString(){return String.valueOf(nCode);}
		public int GetCode() { return nCode;}
		/**
		 * Unknown codes give LEFT_TO_RIGHT.
		 */
		public static Layout fromCode(int code) {
		   for (int i = 0; i < Layout.values().length; i++){
		      if (Layout.values()[i].GetCode() == code)
		         return Layout.values()[i];
		   }
		   return LEFT_TO_RIGHT;
		}

	}
	public enum AxisAlignment{
		XY_PLANE(0),
		REVERSED_XY_PLANE(1),
		XZ_PLANE(2),
		REVERSED_XZ_PLANE(3),
		YZ_PLANE(4),
		REVERSED_YZ_PLANE(5),
		SCREEN(6),
		USER_DEFINED_ROTATION(7);
		private int nCode;
		private AxisAlignment(int code){nCode = code;}
		@Override
		public String toString(){return String.valueOf(nCode);}
		public int GetCode() { return nCode;}
		/**
		 * Unknown codes give XY_PLANE.
		 */
		public static AxisAlignment fromCode(int code) {
		   for (int i = 0; i < AxisAlignment.values().length; i++){
		      if (AxisAlignment.values()[i].GetCode() == code)
		         return AxisAlignment.values()[i];
		   }
		   return XY_PLANE;
		}

	
	}
	public enum AlignmentType{
		LEFT_TOP(0),
		LEFT_CENTER(1),
		LEFT_BOTTOM(2),
		CENTER_TOP(3),
		CENTER_CENTER(4),
		CENTER_BOTTOM(5),
		RIGHT_TOP(6),
		RIGHT_CENTER(7),
		RIGHT_BOTTOM(8),
		LEFT_BASE_LINE(9),
		CENTER_BASE_LINE(10),
		RIGHT_BASE_LINE(11),
		LEFT_BOTTOM_BASE_LINE(12),
		CENTER_BOTTOM_BASE_LINE(13),
		RIGHT_BOTTOM_BASE_LINE(14),
		/**
		 * BASE_LINE shares code 9 with LEFT_BASE_LINE.
		 */
		BASE_LINE(9);
		private int nCode;
		private AlignmentType(int code){nCode = code;}
		@Override
		public String toString(){return String.valueOf(nCode);}
		public int GetCode() { return nCode;}
		/**
		 * The scan follows declaration order, so code 9 always decodes to LEFT_BASE_LINE;
		 * BASE_LINE comes back only as the fallback for an unmatched code such as 20.
		 */
		public static AlignmentType fromCode(int code) {
		   for (int i = 0; i < AlignmentType.values().length; i++){
		      if (AlignmentType.values()[i].GetCode() == code)
		         return AlignmentType.values()[i];
		   }
		   return BASE_LINE;
		}
	}	
	
	public Text() {
		// Creates a fresh native text object through init.
		super(init());
	}

	/**
	 * Wraps an existing handle instead of calling init.
	 */
	Text(long mNative) {
		super(mNative);
	}

	@Override
	public NodeType GetNodeType() {
		return NodeType.TEXT;
	}
	
	public int GetColor() {
		double[] result = getColor(mNative);
		if(null != result) 
		{
			// a r g b
			float[] fResult = {(float)result[3]*255, (float)result[0]*255, (float)result[1]*255, (float)result[2]*255};
			// Native r,g,b,a is reordered to a,r,g,b and scaled by 255; the casts truncate, so
			// 0.25 gives 63.
			return Color.argb((int)fResult[0], (int)fResult[1], (int)fResult[2], (int)fResult[3]);
		}
		// A null array reads as opaque white.
		return Color.WHITE;
	}
	public void SetColor(int color) {
		// Each channel is divided by 255 and sent in r,g,b,a order; 0xFF0000FF becomes {0, 0, 1,
		// 1}.
		double[] fcolor = { Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)};
		fcolor[0] = fcolor[0] / 255;
		fcolor[1] = fcolor[1] / 255;
		fcolor[2] = fcolor[2] / 255;
		fcolor[3] = fcolor[3] / 255;
		setColor(mNative, fcolor);
	}
	
	public void SetFont(String fontFile)
	{
		// The font is chosen by file path, and the string goes to native as is.
		setFontByFile(mNative, fontFile);
	}
	
	public int GetFontWidth()
	{
		return getFontWidth(mNative);
	}

	public int GetFontHeight()
	{
		return getFontHeight(mNative);
	}
	
	public void SetFontResolution(int width, int height)
	{
		setFontResolution(mNative, width, height);
	}

	public String GetText()
	{
		return getText(mNative);
	}	

	public void SetText(String text)
	{
		setText(mNative, text);
	}	

	public void SetCharacterSize(float characterSize)
	{
	    // Sets the size through the one-argument native, which takes no aspect ratio.
	    setCharacterSizeF(mNative, characterSize);
	}
	
	public void SetCharacterSize(float characterSize, float aspectRatio)
	{
		// A separate native entry that takes the aspect ratio alongside the size.
		setCharacterSizeFF(mNative, characterSize, aspectRatio);
	}
		
	public float GetCharacterHeight()
	{
		return getCharacterHeight(mNative);
	}
	
	public float GetCharacterAspectRatio()
	{
		return getCharacterAspectRatio(mNative);
	}

	public CharacterSizeMode GetCharacterSizeMode()
	{
		// An unknown native code decodes as OBJECT_COORDS rather than failing.
		return CharacterSizeMode.fromCode(getCharacterSizeMode(mNative));
	}
	
	public void SetCharacterSizeMode(CharacterSizeMode mode)
	{
		// Sends the enum's GetCode; a null mode throws NullPointerException.
		setCharacterSizeMode(mNative, mode.GetCode());
	}	
	
	public float GetMaximumWidth()
	{
		return getMaximumWidth(mNative);
	}
	
	public void SetMaximumWidth(float maximumWidth)
	{
		setMaximumWidth(mNative, maximumWidth);
	}

	public float GetMaximumHeight()
	{
		return getMaximumHeight(mNative);
	}

	public void SetMaximumHeight(float maximumHeight)
	{
		setMaximumHeight(mNative, maximumHeight);
	}
	
	public float GetLineSpacing()
	{
		return getLineSpacing(mNative);
	}
	
	public void SetLineSpacing(float lineSpacing)
	{
		setLineSpacing(mNative, lineSpacing);
	}
	
	public Vec3 GetPosition()
	{
		double[] position = getPosition(mNative);
		// A null array gives a default-constructed Vec3, not null, unlike Sphere.GetCenter.
		return position==null ? new Vec3() : new Vec3(position[0], position[1], position[2]);
	}
	
	public void SetPosition(Vec3 position)
	{
		// Passes the Vec3's own _v array; position must be non-null.
		setPosition(mNative, position._v);
	}
	
	public AlignmentType GetAlignment()
	{
		// Code 9 always decodes as LEFT_BASE_LINE, even after SetAlignment(BASE_LINE).
		return AlignmentType.fromCode(getAlignment(mNative));
	}

	public void SetAlignment(AlignmentType mode)
	{
		// Sends GetCode; BASE_LINE and LEFT_BASE_LINE both send 9.
		setAlignment(mNative, mode.GetCode());
	}
	
	public AxisAlignment GetAxisAlignment()
	{
		return AxisAlignment.fromCode(getAxisAlignment(mNative));
	}
	public void SetAxisAlignment(AxisAlignment mode)
	{
		// Sends the enum's code, from 0 to 7.
		setAxisAlignment(mNative, mode.GetCode());
	}
	
	public void GetRotation(Matrix rotation)
	{
		// Returns nothing; the caller's Matrix handle is the only channel for the result, so
		// rotation must be non-null.
		getRotation(mNative, rotation.GetNative());
	}
	
	public void SetRotation(Matrix rotation)
	{
		// Passes the Matrix by handle; a null rotation throws NullPointerException.
		setRotation(mNative, rotation.GetNative());
	}
	
	public boolean GetAutoRotateToScreen()
	{
		return getAutoRotateToScreen(mNative);
	}
	
	public void SetAutoRotateToScreen(boolean doAutoRotate)
	{
		setAutoRotateToScreen(mNative, doAutoRotate);
	}
	
	public Layout GetLayout() 
	{
		// Unknown layout codes read as LEFT_TO_RIGHT.
		return Layout.fromCode(getLayout(mNative));
	}

	public void SetLayout(Layout mode) 
	{
		// Sends code 0, 1 or 2.
		setLayout(mNative, mode.GetCode());
	}

	public int GetDrawMode() 
	{
		// Returns the raw int so ORed DrawModeMask bits survive; fromCode would collapse them.
		return getDrawMode(mNative);
	}

	public void SetDrawMode(int mode) 
	{
		// Takes any int, so callers combine DrawModeMask codes themselves; the enum is not visible
		// outside the package.
		setDrawMode(mNative, mode);
	}	

	public float GetBoundingBoxMargin() 
	{
		return getBoundingBoxMargin(mNative);
	}

	public void SetBoundingBoxMargin(float margin) 
	{
		setBoundingBoxMargin(mNative, margin);
	}	
	
	public int GetBoundingBoxColor() {
		double[] result = getBoundingBoxColor(mNative);
		if(null != result) 
		{
			// a r g b
			float[] fResult = {(float)result[3]*255, (float)result[0]*255, (float)result[1]*255, (float)result[2]*255};
			// Same r,g,b,a to a,r,g,b reorder and truncating scale as GetColor.
			return Color.argb((int)fResult[0], (int)fResult[1], (int)fResult[2], (int)fResult[3]);
		}
		// A null array reads as opaque white.
		return Color.WHITE;
	}
	public void SetBoundingBoxColor(int color) {
		// Same division by 255 in r,g,b,a order as SetColor.
		double[] fcolor = { Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color)};
		fcolor[0] = fcolor[0] / 255;
		fcolor[1] = fcolor[1] / 255;
		fcolor[2] = fcolor[2] / 255;
		fcolor[3] = fcolor[3] / 255;
		setBoundingBoxColor(mNative, fcolor);
	}	
	
	/**
	 * Colors cross as double arrays here, while ShapeLayer3D uses float arrays.
	 */
	private static native double[] getColor(long mNative);
	private static native void setColor(long mNative, double[] color);
	
	private static native long init();
		
	private static native void setFont(long mNative, long font);
	private static native void setFontByFile(long mNative, String font);
	private static native int getFontWidth(long mNative);
	private static native int getFontHeight(long mNative);
	private static native void setFontResolution(long mNative, int width, int height);

	private static native String getText(long mNative);
	private static native void setText(long mNative, String text);


	private static native void setCharacterSizeF(long mNative, float characterSize);
	private static native void setCharacterSizeFF(long mNative, float characterSize, float aspectRatio);
	private static native float getCharacterHeight(long mNative);
	private static native float getCharacterAspectRatio(long mNative);
	private static native int getCharacterSizeMode(long mNative);
	private static native void setCharacterSizeMode(long mNative, int mode);

	private static native float getMaximumWidth(long mNative);
	private static native void setMaximumWidth(long mNative, float maximumWidth);
	private static native float getMaximumHeight(long mNative);
	private static native void setMaximumHeight(long mNative, float maximumHeight);
	private static native float getLineSpacing(long mNative);
	private static native void setLineSpacing(long mNative, float lineSpacing);	
	
	private static native double[] getPosition(long mNative);
	private static native void setPosition(long mNative, double[] position);
	private static native int getAlignment(long mNative);
	private static native void setAlignment(long mNative, int alignment);
	private static native int getAxisAlignment(long mNative);
	private static native void setAxisAlignment(long mNative, int alignment);
	private static native void getRotation(long mNative, long rotation);
	private static native void setRotation(long mNative, long rotation);
	private static native boolean getAutoRotateToScreen(long mNative);
	private static native void setAutoRotateToScreen(long mNative, boolean doAutoRotate);

	private static native int getLayout(long mNative);
	private static native void setLayout(long mNative, int layout);
	private static native int getDrawMode(long mNative);
	private static native void setDrawMode(long mNative, int mode);
	private static native float getBoundingBoxMargin(long mNative);
	private static native void setBoundingBoxMargin(long mNative, float margin);

	private static native double[] getBoundingBoxColor(long mNative);
	private static native void setBoundingBoxColor(long mNative, double[] color);
	
}
