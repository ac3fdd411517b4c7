/*
 * Hosts a native 3D viewer inside a GLSurfaceView. The handle that init() returns at construction
 * is passed to most native calls. Construction asks EGL for an OpenGL ES 1 context and for a
 * config with exact colour sizes and minimum depth and stencil sizes, then installs a renderer
 * that steps the native viewer once per frame. The frame step and scene edits take the same write
 * lock, so they never overlap. Touches go to the current Tool, and the Transform methods convert
 * points between screen, window, projection, camera and world space, where screen and window
 * coordinates differ only by a vertical flip done in Java.
 */
package mapwork.swift.swift3d;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;

public class Viewer extends GLSurfaceView implements View.OnTouchListener,View.OnKeyListener {
    /**
     * Tag for the EGL logging in the nested classes; the lifecycle and surface logs use the
     * literal "Viewer" instead.
     */
    private static String TAG = "Viewer3D";
    /**
     * Compile-time false, so the config dump in chooseConfig never runs unless this is changed.
     */
    private static final boolean DEBUG = false;
    /**
     * Native viewer handle from init(). It is 0 until _init runs and is the first argument of
     * almost every native call below.
     */
    protected long mNative = 0;
    /**
     * Receives every touch event. It starts as a Tool bound to this view; after SetTool(null),
     * touches are consumed with no action.
     */
    private Tool mTool;
    /**
     * Only the write side is used: by pauseDraw/continueDraw on the caller's thread and by
     * Renderer.onDrawFrame on the GL thread, so edits and frame steps exclude each other. It is
     * reentrant, so one thread may nest pauseDraw calls, but each needs its own continueDraw.
     */
    public ReentrantReadWriteLock mDrawLock = new ReentrantReadWriteLock();
    
    /**
     * Defaults to an opaque surface with at least 16 depth bits and 8 stencil bits.
     */
    public Viewer(Context ctx) {
        super(ctx);
        _init(false,16,8);
    }

    public Viewer(Context ctx,AttributeSet attrs) {
        super(ctx,attrs);
        _init(false,16,8);
    }
    
    /**
     * translucent selects an 8/8/8/8 colour config and a translucent surface format; depth and
     * stencil are minimum bit counts.
     */
    public Viewer(Context ctx, boolean translucent, int depth, int stencil) {
        super(ctx);
        _init(translucent,depth,stencil);
    }
    
    /**
     * The native handle is created first so that later calls have a viewer to use. The context
     * factory and config chooser must be set before setRenderer, because GLSurfaceView rejects
     * them once the renderer has started its GL thread.
     */
    private void _init(boolean translucent, int depth, int stencil) {
        /*
         * By default, GLSurfaceView() creates a RGB_565 opaque surface.
         * If we want a translucent one, we should change the surface's
         * format here, using PixelFormat.TRANSLUCENT for GL Surfaces
         * is interpreted as any 32-bit surface with alpha by SurfaceFlinger.
         */
    	mNative = init();
        if (translucent) {
            this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
       
    	/* Setup the context factory for OpenGL ES 1 rendering.
         * See ContextFactory class definition below
         */
        setEGLContextFactory(new ContextFactory());

        /* We need to choose an EGLConfig that matches the format of
         * our surface exactly. This is going to be done in our
         * custom config chooser. See ConfigChooser class definition
         * below.
         */
        setEGLConfigChooser( translucent ?
                             new ConfigChooser(8, 8, 8, 8, depth, stencil) :
                             new ConfigChooser(5, 6, 5, 0, depth, stencil) );

        /* Set the renderer responsible for frame rendering */
        setRenderer(new Renderer());
        

        // The tool and the listeners are installed last, after the GL setup.
        mTool = new Tool(this);
        this.setOnTouchListener(this);
        this.setOnKeyListener(this);
    }

    /**
     * The old tool gets onDeactived before the new one gets onActived; a null on either side skips
     * that callback.
     */
    public void SetTool(Tool tool) {
    	if (mTool != null) {
    		mTool.onDeactived();
    	}
    	mTool = tool;
    	if (mTool != null) {
    		mTool.onActived();
    	}
    }
    public Tool GetTool() {
    	return mTool;
    }
    
    /**
     * Holds the draw lock so the native eye constraint never changes in the middle of a frame
     * step. The vector's backing array is passed as is.
     */
    public void FixEyeDirection(Vec3 eyeup) {
    	this.pauseDraw();
		  fixEye(mNative,eyeup._v);
		  this.continueDraw();
    }

    public void UnfixEyeDirection() {
		  this.pauseDraw();
		  unfixEye(mNative);
		  this.continueDraw();
    }

    public void Home() {
		  home(mNative);
    }

    /**
     * A zero native camera handle gives null. Otherwise the handle is wrapped through
     * Node.fromNative and cast to Camera.
     */
    public Camera GetCamera() {
      long natCam = getCamera(mNative);
      if (natCam != 0)
          return (Camera)Node.fromNative(natCam);
      else
          return null;
    }
    
    /**
     * Declaration order matches the native mode codes sent by SetLightingMode.
     */
    public enum LightingMode {
    	NO_LIGHT,
    	HEADLIGHT,
    	SKY_LIGHT
    };
    
    /**
     * Maps the enum to the native code: NO_LIGHT 0, HEADLIGHT 1, SKY_LIGHT 2. A null mode throws
     * NullPointerException at the switch.
     */
    public void SetLightingMode(LightingMode mode) {
    	int m = 0;
    	switch(mode) {
    	case NO_LIGHT:
    		m = 0;
    		break;
    	case HEADLIGHT:
    		m = 1;
    		break;
    	case SKY_LIGHT:
    		m = 2;
    		break;
    	}
    	setLightingMode(mNative,m);
    }
    
    /**
     * Position takes a four-component vector and direction a three-component one; each passes its
     * backing array to native code.
     */
    public void SetLightPosition(Vec4 lp) {
    	setLightPosition(mNative,lp._v);    	
    }
    
    public void SetLightDirection(Vec3 lp) {
    	setLightDirection(mNative,lp._v);    	
    }
    
    public void SetAmbientLight(Vec4 al) {
    	setAmbientLight(mNative,al._v);    	
    }
    
    public void SetDiffuseLight(Vec4 dl) {
    	setDiffuseLight(mNative,dl._v);    	
    }
    
    public void SetSpecularLight(Vec4 sl) {
    	setSpecularLight(mNative,sl._v);    	
    }
    
    /**
     * Blocks until the GL thread finishes any frame step in progress, then keeps it from starting
     * another. It must be paired with continueDraw on the same thread, or the renderer stays
     * blocked.
     */
    public void pauseDraw() {
    	mDrawLock.writeLock().lock();
    }
    /**
     * Releases one hold of the write lock. Calling it on a thread that does not hold the lock
     * throws IllegalMonitorStateException.
     */
    public void continueDraw() {
    	mDrawLock.writeLock().unlock();
    }
    
    public int GetNumNodes() {
    	return getNumNodes(mNative);
    }
    
    /**
     * A zero handle from native code yields null instead of a wrapper.
     */
    public Node GetNodeAt(int pos) {
    	long n = getNodeAt(mNative,pos);
    	if (n != 0) {
    		return Node.fromNative(n);
    	}
    	return null;
    }
    
    /**
     * Same zero-to-null rule as GetNodeAt, with the node looked up by name in native code.
     */
    public Node GetNodeByName(String name) {
    	long n = getNodeByName(mNative,name);
    	if (n != 0) {
    		return Node.fromNative(n);
    	}
    	return null;
    }
    
    /**
     * The node list is changed only while the frame step is excluded. If addNode throws, the lock
     * is still released.
     */
    public void AddNode(Node node) {
		  this.pauseDraw();
		  try {
		    addNode(mNative,node.GetNative());
		  } finally {
		    this.continueDraw();
		  }
    }

    /**
     * Uses the same lock-and-finally pattern as AddNode.
     */
    public void RemoveNode(Node node) {
		  this.pauseDraw();
		  try {
		    removeNode(mNative,node.GetNative());
		  } finally {
		    this.continueDraw();
		  }
    }
    
    /**
     * Removes by position while the frame step is held off.
     */
    public void RemoveNodeAt(int index) {
		  this.pauseDraw();
    	  removeNodeAt(mNative,index);
		  this.continueDraw();
    }

    /**
     * Cameras are added and removed under the draw lock, the same way as nodes.
     */
    public void AddCamera(Camera camera) {
		  this.pauseDraw();
		  try {
		    addCamera(mNative,camera.GetNative());
		  } finally {
		    this.continueDraw();
		  }
    }

    public void RemoveCamera(Camera camera) {
		  this.pauseDraw();
		  try {
		    removeCamera(mNative,camera.GetNative());
		  } finally {
		    this.continueDraw();
		  }
    }

    /**
     * Null is ignored. Otherwise the native handle that the Listener created in its constructor is
     * registered with this viewer.
     */
    public void AddListener(Listener l) {
	    if (l == null) {
	      return;
	    }
	    addListener(mNative,l.mNative);
    }
    
    /**
     * Each call wraps a nonzero native matrix handle in a new Matrix; zero gives null. The three
     * getters below follow the same rule.
     */
    public Matrix GetViewMatrix() {
		long m = getViewMatrix(mNative);
		if (m != 0) {
			return new Matrix(m);
		} else {
			return null;
		}
    }
	
    public Matrix GetProjectionMatrix() {
    	long m = getProjectionMatrix(mNative);
    	if (m != 0) {
    		return new Matrix(m);
    	} else {
    		return null;
    	}
    }
    public Matrix GetWindowMatrix() {
    	long m = getWindowMatrix(mNative);
    	if (m != 0) {
    		return new Matrix(m);
    	} else {
    		return null;
    	}
    }
    public Matrix GetVPWMatrix() {
    	long m = getVPWMatrix(mNative);
    	if (m != 0) {
    		return new Matrix(m);
    	} else {
    		return null;
    	}
    }
    
    /**
     * Flips y against the view height. With height 480, screen y 10 becomes window y 469, and
     * flipping again gives 10. A new Vec3 is returned, so the input is left unchanged.
     */
    public Vec3 TransformScreenToWindow(Vec3 in) {
    	// inout may use same param!
    	return new Vec3(in.x(), this.getHeight() - in.y() - 1, in.z());
    }

    public Vec3 TransformScreenToProjection(Vec3 in) {
		// The copy protects the caller's vector. tempWin is the same object as tempScr, so set_y
		// flips that copy in place.
		Vec3 tempScr = new Vec3(in.x(), in.y(), in.z());
		Vec3 tempWin = tempScr;
		tempWin.set_y(this.getHeight() - tempWin.y() - 1);
		Vec3 out = new Vec3();
		// Native code fills out._v and returns false when it cannot transform the point; that case
		// returns null.
		if (transformWindowToProjection(mNative,tempWin._v,out._v)) {
			return out;
		}
		return null;
    }

    public Vec3 TransformScreenToCamera(Vec3 in) {
        Vec3 tempScr = new Vec3(in.x(), in.y(), in.z());
        Vec3 tempWin = tempScr;
        tempWin.set_y(this.getHeight() - tempWin.y() - 1);
		Vec3 out = new Vec3();
		if (transformWindowToCamera(mNative,tempWin._v,out._v)) {
			return out;
		}
		return null;
    }
    
    public Vec3 TransformScreenToWorld(Vec3 in) {
        Vec3 tempScr = new Vec3(in.x(), in.y(), in.z());
        Vec3 tempWin = tempScr;
        tempWin.set_y(this.getHeight() - tempWin.y() - 1);
		Vec3 out = new Vec3();
		if (transformWindowToWorld(mNative,tempWin._v,out._v)) {
			return out;
		}
		return null;
    }
  
    /**
     * Uses the same formula as TransformScreenToWindow, since the flip is its own inverse.
     */
    public Vec3 TransformWindowToScreen(Vec3 in) {
        // Can share param!
        return new Vec3( in.x(), this.getHeight() - in.y() - 1, in.z() );    	
    }
    
    /**
     * Window-space input goes to native code unflipped.
     */
    public Vec3 TransformWindowToProjection(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformWindowToProjection(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }
    
    public Vec3 TransformWindowToCamera(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformWindowToCamera(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }
  
    public Vec3 TransformWindowToWorld(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformWindowToWorld(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }

    /**
     * Native code produces window coordinates, and only a successful result is flipped to screen
     * y.
     */
    public Vec3 TransformProjectionToScreen(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformProjectionToWindow(mNative,in._v,out._v)) {
			out.set_y(this.getHeight() - out.y() - 1);
			return out;
		}
		return null;
    }
  
    public Vec3 TransformProjectionToWindow(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformProjectionToWindow(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }
    
    /**
     * Projection, camera and world conversions are done entirely in native code, with null on
     * failure.
     */
    public Vec3 TransformProjectionToCamera(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformProjectionToCamera(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }
    
    public Vec3 TransformProjectionToWorld(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformProjectionToWorld(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }
    
    /**
     * Goes through window space and then flips y, like TransformProjectionToScreen.
     */
    public Vec3 TransformCameraToScreen(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformCameraToWindow(mNative,in._v,out._v)) {
			out.set_y(this.getHeight() - out.y() - 1);			
			return out;
		}
		return null;
    }

    public Vec3 TransformCameraToWindow(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformCameraToWindow(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }

    public Vec3 TransformCameraToProjection(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformCameraToProjection(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }
    
    public Vec3 TransformCameraToWorld(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformCameraToWorld(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }

    public Vec3 TransformWorldToCamera(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformWorldToCamera(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }

    public Vec3 TransformWorldToProjection(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformWorldToProjection(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }

    /**
     * Goes from world to window in native code, then flips y to screen coordinates.
     */
    public Vec3 TransformWorldToScreen(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformWorldToWindow(mNative,in._v,out._v)) {
			out.set_y( this.getHeight() - out.y() - 1 );			
			return out;
		}
		return null;
    }

    public Vec3 TransformWorldToWindow(Vec3 in) {
		Vec3 out = new Vec3();
		if (transformWorldToWindow(mNative,in._v,out._v)) {
			return out;
		}
		return null;
    }

    /**
     * Sends the sphere's center array and radius to native code.
     */
    public double ComputePixelSize(BoundingSphere bs) {
      return computePixelSize(mNative, bs.center()._v, bs.radius() );
    }

    /**
     * Native code writes the center into cen._v and returns the radius; both are combined into the
     * result.
     */
    public BoundingSphere ComputeBound() {
    	Vec3 cen = new Vec3();
        double r = computeBound(mNative,cen._v);
        return new BoundingSphere(cen, r );
    }
    
    /**
     * Inner (non-static) class, so each instance needs an enclosing Viewer. Its constructor
     * registers the instance with native code and keeps the returned handle.
     */
    public abstract class Listener {
        public abstract void onBeforeDraw(Vec3 mdlEye, Vec3 mdlCenter, Vec3 mdlUp);
        
        /**
         * Each array must hold at least three values. They are copied into new Vec3 objects in the
         * order eye, center, up before onBeforeDraw is called.
         */
        private void notifyBeforeDraw(double[] m1, double[] m2, double[] m3) {
        	onBeforeDraw( 
        			new Vec3(m1[0],m1[1],m1[2]),
        			new Vec3(m2[0],m2[1],m2[2]),
        			new Vec3(m3[0],m3[1],m3[2])
        	);
        	
        }
        
        /**
         * Native listener handle. AddListener reads it, and it stays 0 only if initListener
         * returns 0.
         */
        long mNative = 0;
        public Listener() {
        	mNative = initListener(this);
        }
    }

    
    /**
     * Returns true for every key, so each key event is reported as handled.
     */
    @Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		return true;
	}

    /**
     * The tool decides whether the event is consumed. With no tool, every touch is consumed.
     */
    public boolean onTouch(View v, MotionEvent event) {
    	if (mTool != null) {
    		return mTool.onTouchEvent(event);
    	} else {
    		return true;
    	}
    }

    /**
     * Passes the press point, the current point and the spin to native code. It is protected so
     * that only this class, its subclasses and the package can drive the camera.
     */
    protected void RotateTrackball( float mouseDownX, float mouseDownY, float mouseX, float mouseY, float spin ) {
    	rotateTrackball(mNative,mouseDownX,mouseDownY,mouseX,mouseY,spin);
    }
    
    protected void RotateWithFixedVertical( float xRot, float yRot ) {
    	rotateWithFixedVertical(mNative,xRot,yRot);
    }
	
    /**
     * Two overloads: this one sends a delta to panModel, and the next sends press and current
     * points to panModel2.
     */
    protected void PanModel(float dx, float dy) {
    	panModel(mNative,dx,dy);
    }
    
    protected void PanModel( float mouseDownX, float mouseDownY, float mouseX, float mouseY) {
    	panModel2(mNative,mouseDownX,mouseDownY,mouseX,mouseY);
    }
    
    protected void ZoomModel(float yRot ) {
    	zoomModel(mNative,yRot);
    }

    /**
     * super.onPause stops the GL thread before the native viewer is paused. onResume restarts it
     * first and then resumes native code.
     */
    @Override 
    public void onPause() {
    	super.onPause();
        Log.d("Viewer", "onPause");
    	pause(mNative);
    }
    
    @Override 
    public void onResume() {
    	super.onResume();
        Log.d("Viewer", "onResume");
    	resume(mNative);
    }
    
    /**
     * Asks for a client version 1 context, so the renderer gets an OpenGL ES 1 context.
     */
    private static class ContextFactory implements GLSurfaceView.EGLContextFactory {
        private static int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
            Log.w(TAG, "creating OpenGL ES 1 context");
            // Errors logged before creation are cleared here, so the check after it reports only
            // errors from eglCreateContext.
            checkEglError("Before eglCreateContext", egl);
            int[] attrib_list = {EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE };
            EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attrib_list);
            checkEglError("After eglCreateContext", egl);
            return context;
        }

        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            egl.eglDestroyContext(display, context);
        }
    }
    
    /**
     * Reads errors until EGL_SUCCESS and logs each one in hex with the caller's label.
     */
    private static void checkEglError(String s, EGL10 egl) {
        int error;
        while ((error = egl.eglGetError()) != EGL10.EGL_SUCCESS) {
            Log.e(TAG, String.format("%s: EGL error: 0x%x", s, error));
        }
    }
    
    /**
     * Holds the wanted sizes. Colour sizes must match exactly, while depth and stencil are lower
     * bounds.
     */
    private static class ConfigChooser implements GLSurfaceView.EGLConfigChooser {

        public ConfigChooser(int r, int g, int b, int a, int depth, int stencil) {
            mRedSize = r;
            mGreenSize = g;
            mBlueSize = b;
            mAlphaSize = a;
            mDepthSize = depth;
            mStencilSize = stencil;
        }

        /* This EGL config specification is used to specify OpenGL ES 1 rendering.
         * We use a minimum size of 4 bits for red/green/blue, but will
         * perform actual matching in chooseConfig() below.
         */
        private static int EGL_OPENGL_ES_BIT = 1;
        /**
         * The broad query spec: at least 4 bits per RGB channel and ES renderable. The exact
         * filtering happens in the second chooseConfig.
         */
        private static int[] s_configAttribs2 = new int[] { // smallest config
        	EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4,
   		  EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES_BIT, EGL10.EGL_NONE };

        /**
         * Uses the usual two-call EGL pattern: the first call only counts matches, and the second
         * fills an array of that size.
         */
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            /* Get the number of minimally matching EGL configurations
             */
            int[] num_config = new int[1];
            egl.eglChooseConfig(display, s_configAttribs2, null, 0, num_config);

            int numConfigs = num_config[0];

            //had better at least have one matching config
            if (numConfigs <= 0) {
                // Fails the surface setup when no config meets even the broad spec.
                throw new IllegalArgumentException("No configs match configSpec");
            }

            /* Allocate then read the array of minimally matching EGL configs
             */
            EGLConfig[] configs = new EGLConfig[numConfigs];
            egl.eglChooseConfig(display, s_configAttribs2, configs, numConfigs, num_config);

            if (DEBUG) {
                 printConfigs(egl, display, configs);
            }
            /* Now return the "best" one
             */
            return chooseConfig(egl, display, configs);
        }

        /**
         * Returns the first config in EGL's order that passes. For example, the opaque chooser
         * (5,6,5,0, depth 16, stencil 8) accepts 5/6/5/0 with depth 24 and stencil 8, but rejects
         * 8/8/8/8 and also 5/6/5/0 with stencil 0.
         */
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display,
                EGLConfig[] configs) {
            for(EGLConfig config : configs) {
                int d = findConfigAttrib(egl, display, config,
                        EGL10.EGL_DEPTH_SIZE, 0);
                int s = findConfigAttrib(egl, display, config,
                        EGL10.EGL_STENCIL_SIZE, 0);

                // We need at least mDepthSize and mStencilSize bits
                if (d < mDepthSize || s < mStencilSize)
                    continue;

                // We want an *exact* match for red/green/blue
                int r = findConfigAttrib(egl, display, config,
                        EGL10.EGL_RED_SIZE, 0);
                int g = findConfigAttrib(egl, display, config,
                            EGL10.EGL_GREEN_SIZE, 0);
                int b = findConfigAttrib(egl, display, config,
                            EGL10.EGL_BLUE_SIZE, 0);
                int a = findConfigAttrib(egl, display, config,
                            EGL10.EGL_ALPHA_SIZE, 0);

                if (r == mRedSize && g == mGreenSize && b == mBlueSize && a == mAlphaSize)
                    return config;
            }
            // null when every config fails the test; the caller receives no config.
            return null;
        }

        /**
         * Reuses the one-element buffer mValue. A failed query gives defaultValue, which is 0 in
         * every call here, so a missing depth reads as 0.
         */
        private int findConfigAttrib(EGL10 egl, EGLDisplay display,
                EGLConfig config, int attribute, int defaultValue) {

            if (egl.eglGetConfigAttrib(display, config, attribute, mValue)) {
                return mValue[0];
            }
            return defaultValue;
        }

        /**
         * Debug dump: logs the count, then each config's attributes.
         */
        private void printConfigs(EGL10 egl, EGLDisplay display,
            EGLConfig[] configs) {
            int numConfigs = configs.length;
            Log.w(TAG, String.format("%d configurations", numConfigs));
            for (int i = 0; i < numConfigs; i++) {
                Log.w(TAG, String.format("Configuration %d:\n", i));
                printConfig(egl, display, configs[i]);
            }
        }

        /**
         * attributes and names are parallel arrays, so entry i of one labels entry i of the other;
         * adding an attribute needs a name at the same index.
         */
        private void printConfig(EGL10 egl, EGLDisplay display,
                EGLConfig config) {
            int[] attributes = {
                    EGL10.EGL_BUFFER_SIZE,
                    EGL10.EGL_ALPHA_SIZE,
                    EGL10.EGL_BLUE_SIZE,
                    EGL10.EGL_GREEN_SIZE,
                    EGL10.EGL_RED_SIZE,
                    EGL10.EGL_DEPTH_SIZE,
                    EGL10.EGL_STENCIL_SIZE,
                    EGL10.EGL_CONFIG_CAVEAT,
                    EGL10.EGL_CONFIG_ID,
                    EGL10.EGL_LEVEL,
                    EGL10.EGL_MAX_PBUFFER_HEIGHT,
                    EGL10.EGL_MAX_PBUFFER_PIXELS,
                    EGL10.EGL_MAX_PBUFFER_WIDTH,
                    EGL10.EGL_NATIVE_RENDERABLE,
                    EGL10.EGL_NATIVE_VISUAL_ID,
                    EGL10.EGL_NATIVE_VISUAL_TYPE,
                    0x3030, // EGL10.EGL_PRESERVED_RESOURCES,
                    EGL10.EGL_SAMPLES,
                    EGL10.EGL_SAMPLE_BUFFERS,
                    EGL10.EGL_SURFACE_TYPE,
                    EGL10.EGL_TRANSPARENT_TYPE,
                    EGL10.EGL_TRANSPARENT_RED_VALUE,
                    EGL10.EGL_TRANSPARENT_GREEN_VALUE,
                    EGL10.EGL_TRANSPARENT_BLUE_VALUE,
                    0x3039, // EGL10.EGL_BIND_TO_TEXTURE_RGB,
                    0x303A, // EGL10.EGL_BIND_TO_TEXTURE_RGBA,
                    0x303B, // EGL10.EGL_MIN_SWAP_INTERVAL,
                    0x303C, // EGL10.EGL_MAX_SWAP_INTERVAL,
                    EGL10.EGL_LUMINANCE_SIZE,
                    EGL10.EGL_ALPHA_MASK_SIZE,
                    EGL10.EGL_COLOR_BUFFER_TYPE,
                    EGL10.EGL_RENDERABLE_TYPE,
                    0x3042 // EGL10.EGL_CONFORMANT
            };
            String[] names = {
                    "EGL_BUFFER_SIZE",
                    "EGL_ALPHA_SIZE",
                    "EGL_BLUE_SIZE",
                    "EGL_GREEN_SIZE",
                    "EGL_RED_SIZE",
                    "EGL_DEPTH_SIZE",
                    "EGL_STENCIL_SIZE",
                    "EGL_CONFIG_CAVEAT",
                    "EGL_CONFIG_ID",
                    "EGL_LEVEL",
                    "EGL_MAX_PBUFFER_HEIGHT",
                    "EGL_MAX_PBUFFER_PIXELS",
                    "EGL_MAX_PBUFFER_WIDTH",
                    "EGL_NATIVE_RENDERABLE",
                    "EGL_NATIVE_VISUAL_ID",
                    "EGL_NATIVE_VISUAL_TYPE",
                    "EGL_PRESERVED_RESOURCES",
                    "EGL_SAMPLES",
                    "EGL_SAMPLE_BUFFERS",
                    "EGL_SURFACE_TYPE",
                    "EGL_TRANSPARENT_TYPE",
                    "EGL_TRANSPARENT_RED_VALUE",
                    "EGL_TRANSPARENT_GREEN_VALUE",
                    "EGL_TRANSPARENT_BLUE_VALUE",
                    "EGL_BIND_TO_TEXTURE_RGB",
                    "EGL_BIND_TO_TEXTURE_RGBA",
                    "EGL_MIN_SWAP_INTERVAL",
                    "EGL_MAX_SWAP_INTERVAL",
                    "EGL_LUMINANCE_SIZE",
                    "EGL_ALPHA_MASK_SIZE",
                    "EGL_COLOR_BUFFER_TYPE",
                    "EGL_RENDERABLE_TYPE",
                    "EGL_CONFORMANT"
            };
            int[] value = new int[1];
            for (int i = 0; i < attributes.length; i++) {
                int attribute = attributes[i];
                String name = names[i];
                // A failed query leaves an EGL error pending, so the error queue is drained to
                // keep it from showing up in a later error check.
                if ( egl.eglGetConfigAttrib(display, config, attribute, value)) {
                    Log.w(TAG, String.format("  %s: %d\n", name, value[0]));
                } else {
                    // drain pending EGL errors
                    while (egl.eglGetError() != EGL10.EGL_SUCCESS);
                }
            }
        }

        /**
         * Sizes requested by the constructor and compared in chooseConfig.
         */
        protected int mRedSize;
        protected int mGreenSize;
        protected int mBlueSize;
        protected int mAlphaSize;
        protected int mDepthSize;
        protected int mStencilSize;
        private int[] mValue = new int[1];
    }
    
    /**
     * Steps the native viewer once per frame while holding the draw lock
     */
    private class Renderer implements GLSurfaceView.Renderer {
        /**
         * Takes the same write lock as scene edits, so a step never sees a half-applied change.
         */
        public void onDrawFrame(GL10 gl) {
        	pauseDraw();
        	step(mNative);
        	continueDraw();
        }
        public void onSurfaceChanged(GL10 gl, int w, int h) {
        	// Sets the native window rectangle from (0,0) to (w,h) on every resize.
        	initWindows(mNative,0,0,w,h);
            Log.d("Viewer", "onSurfaceChanged(" + w + "," + h + ")");
        }
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        	// Enabled each time the surface is created, since a new GL context starts with depth
        	// testing off.
        	gl.glEnable(GL10.GL_DEPTH_TEST);
            Log.d("Viewer", "onSurfaceCreated");
        }
    }
    
	/**
	 * The native bridge. Each function takes the viewer handle, except init and initListener,
	 * which create handles.
	 */
	private static native void		  initWindows(long cpp, int x1, int y1, int x2, int y2);
	private static native long        getRoot(long cpp);
	private static native long        init();//returns a native pointer to the viewer
    private static native void        step( long cpp );	
	private static native void        pause(long cpp);    
	private static native void        resume(long cpp);
    private static native long        getCamera( long cpp );
    private static native void        setLightingMode(long cpp, int mode);
    private static native void        setLightPosition( long cpp, double[] lp );                                   	
    private static native void        setLightDirection( long cpp, double[] lp );                                   	
    private static native void        setAmbientLight( long cpp, double[] al );                                    
    private static native void        setDiffuseLight( long cpp, double[] dl );                                    
    private static native void        setSpecularLight( long cpp, double[] sl );                                     	
    private static native int         getNumNodes( long cpp );
	private static native long        getNodeAt( long cpp, int pos );
	private static native long        getNodeByName( long cpp, String name );
	private static native void        addNode( long cpp, long node );
	private static native void        removeNode( long cpp, long node );	
	private static native void        removeNodeAt( long cpp, int pos );
	private static native void        addCamera( long cpp, long camera );                                         	
	private static native void        removeCamera( long cpp, long camera );                                   
	private static native long        getViewMatrix( long cpp );
	private static native long        getProjectionMatrix( long cpp  );
	private static native long        getWindowMatrix( long cpp  );
	private static native long        getVPWMatrix( long cpp  );	
	/**
	 * Each transform reads pin, writes pout, and returns whether the conversion succeeded.
	 */
	private static native boolean     transformWindowToProjection( long cpp, double[] pin, double[] pout);
	private static native boolean     transformWindowToCamera( long cpp, double[] pin, double[] pout);
	private static native boolean     transformWindowToWorld( long cpp, double[] pin, double[] pout);
	private static native boolean     transformProjectionToWindow( long cpp, double[] pin, double[] pout);
	private static native boolean     transformProjectionToCamera( long cpp, double[] pin, double[] pout);
	private static native boolean     transformProjectionToWorld( long cpp, double[] pin, double[] pout);
	private static native boolean     transformCameraToWindow( long cpp, double[] pin, double[] pout);
	private static native boolean     transformCameraToProjection( long cpp, double[] pin, double[] pout);
	private static native boolean     transformCameraToWorld( long cpp, double[] pin, double[] pout);
	private static native boolean     transformWorldToCamera( long cpp, double[] pin, double[] pout);
	private static native boolean     transformWorldToProjection( long cpp, double[] pin, double[] pout);
	private static native boolean     transformWorldToWindow( long cpp, double[] pin, double[] pout);
	private static native double      computePixelSize( long cpp, double[] pin, double r);
	/**
	 * Returns the radius and writes the center into the given array.
	 */
	private static native double      computeBound( long cpp, double[] center);
	private static native void        rotateTrackball( long cpp, float mouseDownX, float mouseDownY, float mouseX, float mouseY, float spin );
	private static native void        rotateWithFixedVertical( long cpp, float xRot, float yRot );	                                                              
	private static native void        panModel(long cpp, float dx, float dy);
	private static native void        panModel2(long cpp, float mouseDownX, float mouseDownY, float mouseX, float mouseY);
	private static native void        zoomModel(long cpp, float yRot );	
	private static native void        fixEye(long cpp, double[] eye );
	private static native void        unfixEye(long cpp );            	
	private static native void        home(long cpp);
	private static native void        setClearColor(long cpp, int r, int g, int b); 
	private static native int[]       getClearColor(long cpp);

	/**
	 * Creates the native counterpart for a Java Listener and returns its handle.
	 */
	private static native long        initListener(Listener l );
	private static native void        addListener( long cpp, long l );

	
}
