/*
 * Wraps the native backgrounds drawn behind labels: a plain rectangle and a twin rectangle with
 * primary and secondary parts. The outer class declares every native entry point. Each nested
 * subclass creates its own native object and forwards its getters and setters to the matching
 * group of functions, using the inherited handle. GetType tells callers which kind an instance is,
 * and the base class answers Unknown.
 */
package mapwork.swift.draw2d;

import mapwork.swift.system.NativeObject;

public class LabelBackground extends NativeObject {
	/**
	 * Functions for the single rectangle background, each taking the handle produced by
	 * initRectBackground.
	 */
	private static native long initRectBackground();
	private static native void setRectBackgroundOutlineColor(long handle,int outlineColor);
	private static native int getRectBackgroundOutlineColor(long handle);
	private static native void setRectBackgroundOutlineWidth(long handle,int width);
	private static native int getRectBackgroundOutlineWidth(long handle);
	private static native void setRectBackgroundFillColor(long handle,int color);
	private static native int getRectBackgroundFillColor(long handle);

	/**
	 * Functions for the twin rectangle background, each expecting the handle returned by
	 * initTwinRectBackground.
	 */
	private static native long initTwinRectBackground();
	private static native void setTwinRectBackgroundOutlineColor(long handle,int col);
	private static native int getTwinRectBackgroundOutlineColor(long handle);
	private static native void setTwinRectBackgroundOutlineWidth(long handle, int width);
	private static native int getTwinRectBackgroundOutlineWidth(long handle);
	private static native void setTwinRectBackgroundPrimaryFillColor(long handle,int col);
	private static native int getTwinRectBackgroundPrimaryFillColor(long handle);
	private static native void setTwinRectBackgroundSecondaryFillColor(long handle,int col);
	private static native int getTwinRectBackgroundSecondaryFillColor(long handle);
	private static native void setTwinRectBackgroundWidthReferenceString(long handle,String s);
	private static native String getTwinRectBackgroundWidthReferenceString(long handle);
	private static native void setTwinRectBackgroundSecondaryFont(long handle, Font font);
	private static native Font getTwinRectBackgroundSecondaryFont(long handle);
	private static native void setTwinRectBackgroundSplitString(long handle,String s);
	private static native String getTwinRectBackgroundSplitString(long handle);
	private static native void setTwinRectBackgroundPrimaryPadding(long handle, int left, int top, int right, int bottom);
	private static native void setTwinRectBackgroundSecondaryPadding(long handle, int left, int top, int right, int bottom);
	private static native void setTwinRectBackgroundSecondaryAlwaysExist(long handle, int alwaysExist);
	private static native int getTwinRectBackgroundSecondaryAlwaysExist(long handle);

	/**
	 * Rectangle background with one outline and one fill color, whose constructor allocates its
	 * native object.
	 */
	public static class RectBackground extends LabelBackground {
		/**
		 * Adopts an existing native handle rather than allocating a new background.
		 */
		private RectBackground(long nativeHandle){
			mNative = nativeHandle;
		}
		public RectBackground(){
			mNative = initRectBackground();
		}

		@Override
		public LabelBackgroundType GetType() {
			return LabelBackgroundType.Rect;
		}

		public void SetOutlineColor(int outlineColor){
			setRectBackgroundOutlineColor(mNative, outlineColor);
        }

		public int GetOutlineColor(){
			return getRectBackgroundOutlineColor(mNative);
        }

		public void SetOutlineWidth(int width){
			setRectBackgroundOutlineWidth(mNative, width);
        }

		public int GetOutlineWidth(){
			return getRectBackgroundOutlineWidth(mNative);
        }

		public void SetFillColor(int color){
			setRectBackgroundFillColor(mNative, color);
        }

		public int GetFillColor(){
			return getRectBackgroundFillColor(mNative);
        }
	}

	/**
	 * Background made of a primary and a secondary rectangle that share one outline but have
	 * separate fill colors and padding. The secondary part also takes its own font.
	 */
	public static class TwinRectLabelBackground extends LabelBackground {
		private TwinRectLabelBackground(long nativeHandle){
			mNative = nativeHandle;
		}
		public TwinRectLabelBackground(){
			mNative = initTwinRectBackground();
		}
		@Override
		public LabelBackgroundType GetType() {
			return LabelBackgroundType.TwinRect;
		}

		public void SetOutlineColor(int col){
			setTwinRectBackgroundOutlineColor(mNative, col);
        }

		public int GetOutlineColor(){
			return getTwinRectBackgroundOutlineColor(mNative);
        }

		public void SetOutlineWidth(int width){
			setTwinRectBackgroundOutlineWidth(mNative, width);
        }

		public int GetOutlineWidth(){
			return getTwinRectBackgroundOutlineWidth(mNative);
        }

		public void SetPrimaryFillColor(int col){
			setTwinRectBackgroundPrimaryFillColor(mNative, col);
        }

		public int GetPrimaryFillColor(){
			return getTwinRectBackgroundPrimaryFillColor(mNative);
        }

		public void SetSecondaryFillColor(int col){
			setTwinRectBackgroundSecondaryFillColor(mNative, col);
        }

		public int GetSecondaryFillColor(){
			return getTwinRectBackgroundSecondaryFillColor(mNative);
        }

		public void SetWidthReferenceString(String s){
			setTwinRectBackgroundWidthReferenceString(mNative, s);
        }

		public String GetWidthReferenceString(){
			return getTwinRectBackgroundWidthReferenceString(mNative);
        }

		/**
		 * The font crosses the native boundary as a Font object rather than as a raw handle, and
		 * the getter returns a Font built on the native side.
		 */
		public void SetSecondaryFont(Font font){
			setTwinRectBackgroundSecondaryFont(mNative, font);
        }

		public Font GetSecondaryFont(){
			return getTwinRectBackgroundSecondaryFont(mNative);
        }

		public void SetSplitString(String s){
			setTwinRectBackgroundSplitString(mNative, s);
        }

		public String getSplitString(){
			return getTwinRectBackgroundSplitString(mNative);
        }

		/**
		 * Padding is passed in left, top, right, bottom order, matching the native call, and this
		 * class offers no getter for either padding.
		 */
		public void SetTwinRectBackgroundPrimaryPadding(int left, int top, int right, int bottom){
			setTwinRectBackgroundPrimaryPadding(mNative, left, top, right, bottom);
        }

		public void SetTwinRectBackgroundSecondaryPadding(int left, int top, int right, int bottom){
			setTwinRectBackgroundSecondaryPadding(mNative, left, top, right, bottom);
		}

		/**
		 * Encoded as 1 or 0 for native code, and the getter treats only 1 as true.
		 */
		public void SetTwinRectBackgroundSecondaryAlwaysExist(boolean alwaysExist){
			setTwinRectBackgroundSecondaryAlwaysExist(mNative, (alwaysExist ? 1 : 0));
		}

		public boolean GetTwinRectBackgroundSecondaryAlwaysExist(){
			return getTwinRectBackgroundSecondaryAlwaysExist(mNative) == 1;
		}
	}

	/**
	 * Kinds returned by GetType, where Unknown is the answer for an instance of the base class
	 * itself.
	 */
	public enum LabelBackgroundType{
		Unknown,
	    Rect,
	    TwinRect
    }

    /**
     * The nested subclasses override this to report Rect or TwinRect.
     */
    public LabelBackgroundType GetType(){
		return LabelBackgroundType.Unknown;
    }
}
