/*
 * Turns touch input on a Viewer into camera moves and offers screen-space picking of scene
 * content. onTouchEvent offers each event first to the registered listeners in order, then to a
 * GestureDetector that hands taps and long presses back to the listeners, and only then to the
 * built-in handling. In that built-in handling one pointer drives trackball rotation and two
 * pointers drive pan and pinch zoom, each gated by its enabled flag. The drag handlers keep the
 * previous pointer positions in fields, with y flipped to a bottom-left origin, so each move
 * applies only the change since the last event. Pick runs a polytope intersection through the
 * viewer's camera and returns the hit drawables or vertices.
 */
package mapwork.swift.swift3d;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class Tool 
{
    /**
     * Lets outside code watch or take over a Tool's input. onBind and onUnBind run from
     * AddListener and RemoveListener. A true return from onTouchEvent or onSingleTapUp stops any
     * further handling of that event.
     */
    public interface Listener
    {
    	public void onBind(Tool tool);
    	public void onUnBind(Tool tool);
    	public void onLongPress(Tool tool, MotionEvent event);
    	public boolean onSingleTapUp(Tool tool, MotionEvent event);
    	public boolean onTouchEvent(Tool tool, MotionEvent event);
    }
    
	/**
	 * Selects what Pick reports: whole drawables, or single vertices of GEOMETRY drawables whose
	 * screen position lies within the pick radius.
	 */
	public enum PickMode
	{
		Drawable, 
		GeometryVextex
	}
	public enum SingleTouchMode
	{
		None,
		Trackball,
		Pan,
		Zoom
	}
	/**
	 * One pick hit: the drawable, the vertex index (-1 when whole drawables were picked), and the
	 * matrix from the drawable's local space to world space, which may be null.
	 */
	public static class PickedObject
	{
		Drawable mDrawable = null;
		int mVertexIndex = -1;
		Matrix mToWorldMatrix = null;
		
		PickedObject(Drawable drawable, Matrix matrix)
		{
			mDrawable = drawable;
			mToWorldMatrix = matrix;
			mVertexIndex = -1;
		}
		
		PickedObject(Drawable drawable, int vertexIndex, Matrix matrix)
		{
			mDrawable = drawable;
			mToWorldMatrix = matrix;
			mVertexIndex = vertexIndex;
		}
		
		public Drawable GetDrawable()
		{
			return mDrawable;
		}
		
		public int GetVertexIndex()
		{
			return mVertexIndex;
		}
		
		public Matrix GetToWorldMatrix()
		{
			return mToWorldMatrix;
		}
	}
	public static class PickedCollection
	{
		ArrayList<PickedObject> mObjects = null;
		
		PickedCollection()
		{
			mObjects = new ArrayList<PickedObject>();
		}
		
		void AddObject(PickedObject object)
		{
			mObjects.add(object);
		}
		
		public int GetNumObjects()
		{
			return mObjects.size();
		}
		
		/**
		 * Gives null instead of throwing for an index outside 0..GetNumObjects()-1.
		 */
		public PickedObject Get(int i)
		{
			if(i<0 || i>=mObjects.size())
			{
				return null;
			}
			
			return mObjects.get(i);
		}
	}
	
	
	Viewer mViewer = null;
	/**
	 * True between a one-finger ACTION_DOWN and ACTION_UP; ACTION_MOVE rotates only while it is
	 * set, and a second finger going down clears it.
	 */
	boolean mSingleDrag = false;
	/**
	 * Last one-finger position, with y already flipped to a bottom-left origin.
	 */
	float mDragX = 0;	
	float mDragY = 0;
	/**
	 * Set on ACTION_POINTER_DOWN and cleared on ACTION_POINTER_UP; two-finger moves pan or zoom
	 * only while it is set.
	 */
	boolean mMultiDrag = false;
	/**
	 * Last positions of pointers 0 and 1, with y flipped in the same way, so each move is measured
	 * against the previous event.
	 */
	float mDragX1 = 0;
	float mDragY1 = 0;	
	float mDragX2 = 0;
	float mDragY2 = 0;
	
	/**
	 * Read in onTouchEvent to route events; onMultiTouch also checks pan and zoom on every move.
	 */
	boolean mTrackBallEnabled = true;
	boolean mPanEnabled = true;
	boolean mZoomEnabled = true;
	
	List<Listener> mListeners = null;
	
	/**
	 * Only tap-up and long-press are forwarded. Scroll, fling and down return false, so drags are
	 * not taken here and fall through to the built-in rotate, pan and zoom handling.
	 */
	private GestureDetector gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
			
		public void onShowPress(MotionEvent e) 
		{
			
		}
		
		public boolean onSingleTapUp(MotionEvent e) 
		{
			return Tool.this.onSingleTapUp(e);
		}
		
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) 
		{
			return false;
		}
		
		public void onLongPress(MotionEvent e)
		{
			Tool.this.onLongPress(e);
		}
		
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) 
		{
			return false;
		}
		
		public boolean onDown(MotionEvent e) 
		{
			return false;
		}
	});
	
	public Tool(Viewer viewer) 
	{
		mViewer = viewer;
		mTrackBallEnabled = true;
		mPanEnabled = true;
		mZoomEnabled = true;
		mListeners = new ArrayList<Listener>();
	}
	
	public Viewer GetViewer()
	{
		return mViewer;
	}
	
    public void SetTrackBallEnabled(boolean enabled)
    {
    	mTrackBallEnabled = enabled;
    }
    public boolean GetTrackBallEnabled()
    {
    	return mTrackBallEnabled;
    }
    public void SetPanEnabled(boolean enabled)
    {
    	mPanEnabled = enabled;
    }
    public boolean GetPanEnabled()
    {
    	return mPanEnabled;
    }
    public void SetZoomEnabled(boolean enabled)
    {
    	mZoomEnabled = enabled;
    }
    public boolean GetZoomEnabled()
    {
    	return mZoomEnabled;
    }
    
    /**
     * Listeners are called in the order added; onBind runs once the listener is in the list.
     * Adding the same listener twice makes it receive each event twice.
     */
    public void AddListener(Listener listener)
    {
    	mListeners.add(listener);
    	listener.onBind(this);
    }
    /**
     * Removes the first matching entry, and calls onUnBind even if the listener was never added.
     */
    public void RemoveListener(Listener listener)
    {
    	mListeners.remove(listener);
    	listener.onUnBind(this);
    }
    /**
     * Empties the list without calling onUnBind on any listener.
     */
    public void RemoveAllListeners()
    {
    	mListeners.clear();
    }
    
    /**
     * Returns an empty collection, never null, when there is no viewer or nothing intersects.
     */
    public PickedCollection Pick(float x, float y, float radius, PickMode pickMode)
	{
		PickedCollection pickedCollection = new PickedCollection();
		
		Viewer viewer = mViewer;
		if(viewer == null)
		{
			return pickedCollection;
		}
		
		// mousePos keeps the unflipped touch point for the vertex-distance test below;
		// windowMousePos flips y, e.g. with a height of 800 a touch at y=100 becomes 699.
		Vec3 mousePos = new Vec3(x, y, 0);
		// window coordinates have their origin at the bottom left
		Vec3 windowMousePos = new Vec3(x, viewer.getHeight()-y-1, 0);
		double wx = windowMousePos.x();
		double wy = windowMousePos.y();
		
		// A square box of side 2*radius centred on the window point, e.g. wx=50 with radius 10
		// spans 40 to 60.
		PolytopeIntersector intersector = new PolytopeIntersector(wx-radius, wy-radius, wx+radius, wy+radius);
		intersector.SetCoordinateFrame(Intersector.CoordinateFrame.WINDOW);
		IntersectionVisitor visitor = new IntersectionVisitor(intersector);
		viewer.GetCamera().Accept(visitor);
		
		if(!intersector.IsContainsIntersections())
		{
			return pickedCollection;
		}
		
		int numIntersections = intersector.GetNumOfIntersections();
		for(int i=0; i<numIntersections; ++i)
		{
			PolytopeIntersector.Intersection intersection = intersector.GetIntersection(i);
			Drawable drawable = intersection.GetDrawable();
			if(drawable == null)
			{
				continue;
			}
			
			Matrix toworld = intersection.GetToWorldMatrix();
			if(pickMode == PickMode.Drawable)
			{
				pickedCollection.AddObject(new PickedObject(drawable, toworld));
			}
			else
			{
				// In vertex mode, hits on drawables that are not GEOMETRY are skipped.
				if(drawable.GetNodeType() != Node.NodeType.GEOMETRY)
				{
					continue;
				}
				
				Geometry geo = (Geometry)drawable;
				Vec3Array vertices = geo.GetVertexArray();
				int nvetices = vertices.size();
				
				// One flag per vertex, so a vertex that is hit more than once, or that several
				// elements cover, is reported only once and in index order.
				boolean[] vetexBeingPicked = new boolean[nvetices];
				for(int i2=0; i2<nvetices; ++i2)
				{
					vetexBeingPicked[i2] = false;
				}
				
				int nelements = geo.GetNumElements();
				// Each element covers a run of GetNum consecutive vertices starting at GetFirst;
				// firstvertex walks that run.
				for(int e=0; e<nelements; ++e)
				{
					Geometry.GeometryElement element = geo.GetElement(e);
					int firstvertex = element.GetFirst();
					int count = element.GetNum();
					
					for(int k=0; k<count; ++k)
					{
						// Moves the vertex to world space when a matrix is present, projects it to
						// the screen and compares x and y only. For example, a projection at
						// (105,203) against a touch at (100,200) gives sqrt(25+9)≈5.83, which is
						// picked with radius 10.
						Vec3 p = vertices.get(firstvertex);
						if(toworld != null)
						{
							p = toworld.PreMult(p);
						}
						
						Vec3 proj = viewer.TransformWorldToScreen(p);
						double distance = proj.sub(mousePos).length2D();
						if(distance < radius)
						{
							vetexBeingPicked[firstvertex] = true;
						}
						
						++firstvertex;
					}
				}
				
				for(int v=0; v<nvetices; ++v)
				{
					if(vetexBeingPicked[v])
					{
						pickedCollection.AddObject(new PickedObject(drawable, v, toworld));
					}
				}
			}			
		}
		
		return pickedCollection;
	}
	
	/**
	 * Each path that reaches the built-in handling returns true. This includes one finger with
	 * trackball off and three or more pointers, so those events are consumed even though nothing
	 * moves.
	 */
	protected boolean onTouchEvent(MotionEvent event)
	{
		//deliver to listeners first
		for(int i=0; i<mListeners.size(); ++i)
		{
			if(mListeners.get(i).onTouchEvent(this, event))
				return true;
		}
		
		//then gestureDetector
		if(gestureDetector.onTouchEvent(event))
			return true;
		
		int pointerCount = event.getPointerCount();
		// On Android the event that lifts one of two fingers still counts 2 pointers, so
		// onMultiTouch sees ACTION_POINTER_UP. Later one-finger moves come here with mSingleDrag
		// cleared, so rotation stays off until the next ACTION_DOWN.
		if(1 == pointerCount)
		{
			if(mTrackBallEnabled)
			{
				return onSingleTrackball(event);
			}
		}
		else if(2 == pointerCount && (mPanEnabled || mZoomEnabled))
		{
			return onMultiTouch(event);
		}
		
		return true;
	}
	
    protected void onActived()
    {
    }
    protected void onDeactived()
    {
    }
    
	/**
	 * Each ACTION_MOVE passes the current and previous points to RotateTrackball with factor 1 and
	 * then stores the current point, so rotation follows the change per event.
	 */
	protected boolean onSingleTrackball(MotionEvent event)
	{
		int pointCount = event.getPointerCount();
		
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
			case MotionEvent.ACTION_DOWN:
				if (pointCount == 1) 
				{
					mSingleDrag = true;
					mDragX = event.getX(0);			
					mDragY = mViewer.getHeight() - event.getY(0) - 1;
					
				}
				break;
				
			case MotionEvent.ACTION_MOVE:
				if(pointCount == 1 && mSingleDrag) 
				{
					float x = event.getX(0);
					float y = mViewer.getHeight() - event.getY(0) - 1;
					RotateTrackball(x, y, mDragX, mDragY, 1);
					mDragX = x;
					mDragY = y;
				}
				break;
				
			case MotionEvent.ACTION_UP:
				if (pointCount == 1)
				{
					mSingleDrag = false;
				}
				break;
				
			default:
				break;
		}
		
		return true;
	}
	
	protected boolean onMultiTouch(MotionEvent event)
	{
		switch (event.getAction() & MotionEvent.ACTION_MASK) 
		{
			case MotionEvent.ACTION_POINTER_DOWN:
			{
				// Clears the one-finger drag so that the remaining finger does not rotate the view
				// when the second finger lifts.
				mMultiDrag = true;
				mSingleDrag = false;
				
				mDragX1 = event.getX(0);
				mDragX2 = event.getX(1);
				mDragY1 = mViewer.getHeight() - event.getY(0) - 1;
				mDragY2 = mViewer.getHeight() - event.getY(1) - 1;
			}
			break;
			
			case MotionEvent.ACTION_POINTER_UP:
			{
				mMultiDrag = false;
				
			}
			break;
			
			case MotionEvent.ACTION_MOVE:
			{
				if(mMultiDrag)
				{					
					float x1 = event.getX(0);
					float x2 = event.getX(1);
					float y1 = mViewer.getHeight() - event.getY(0) - 1;
					float y2 = mViewer.getHeight() - event.getY(1) - 1;
					
					if(mPanEnabled)
					{
						// Pans from the old midpoint to the new one, passing the new midpoint
						// first. For example, fingers moving from (100,100),(200,100) to
						// (110,100),(210,100) shift the midpoint x from 150 to 160.
						PanModel((x1+x2)/2.0f, (y1+y2)/2.0f,
								(mDragX1+mDragX2)/2.0f, (mDragY1+mDragY2)/2.0f);						
					}
					
					if(mZoomEnabled)
					{
						float dxOld = mDragX2 - mDragX1;
						float dyOld = mDragY2 - mDragY1;
						double oldLength = Math.sqrt(dxOld*dxOld + dyOld*dyOld);
						float dxNew = x2 - x1;
						float dyNew = y2 - y1;
						double newLength = Math.sqrt(dxNew*dxNew + dyNew*dyNew);
						
						// Relative change in finger spacing: positive when pinching together,
						// negative when spreading. For example, a spacing of 200 shrinking to 150
						// gives 0.25, and 200 growing to 250 gives -0.25.
						float ratio = (float) ((oldLength- newLength) / oldLength);
						ZoomModel(ratio);
					}
					
					
					// Stored after both pan and zoom, so that the next move is measured from this
					// event.
					mDragX1 = x1;
					mDragX2 = x2;
					mDragY1 = y1;
					mDragY2 = y2;
				}
			}
			break;
		}
		
		return true;
	}
	
	/**
	 * These wrappers pass straight to the Viewer, so a subclass can override them to change what
	 * the gestures do without touching the event parsing.
	 */
	protected void RotateTrackball(float x, float y, float oldx, float oldy, float factor)
	{
		mViewer.RotateTrackball(x, y, oldx, oldy, factor);
	}

	protected void RotateWithFixedVertical(float dx, float dy)
	{
		mViewer.RotateWithFixedVertical(dx, dy);
	}
	
	protected void PanModel(float dx, float dy)
	{
		mViewer.PanModel(dx, dy);
	}
	
	protected void PanModel(float x1, float y1, float x2, float y2)
	{
		mViewer.PanModel(x1, y1, x2, y2);
	}
	
	protected void ZoomModel(float ratio)
	{
		Log.d("Tool", "ZoomModel");
		mViewer.ZoomModel(ratio);
	}
	
	/**
	 * Every listener receives the long press; none can stop it reaching the others.
	 */
	protected void onLongPress(MotionEvent event)
	{
		//deliver to listeners
		for(int i=0; i<mListeners.size(); ++i)
		{
			mListeners.get(i).onLongPress(this, event);
		}
	}
	
	/**
	 * Stops at the first listener that returns true. A false result tells the GestureDetector the
	 * tap was not consumed, so onTouchEvent goes on to the built-in handling.
	 */
	protected boolean onSingleTapUp(MotionEvent event)
	{
		//deliver to listeners until one consumes the event
		for(int i=0; i<mListeners.size(); ++i)
		{
			if(mListeners.get(i).onSingleTapUp(this, event))
				return true;
		}
		
		return false;
	}

}
