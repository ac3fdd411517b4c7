/*
 * Lets the user select a geometry vertex by tapping and then drag it in world space, storing each
 * finished move in EditWork; it can also place edit-plane marker spheres in the viewer. A tap
 * picks vertices, gathers the nearest one and any vertex at the same world position into
 * mEditOperation, and shows a red HUD marker. A later one-finger touch near that vertex starts a
 * drag, each move updates all gathered edits, and lifting the finger commits the move or rolls it
 * back. The touch handlers share the selection fields and act only between onBind and onUnBind,
 * and OnUndo clears the selection.
 */
package mapwork.swift.swift3d;

import android.graphics.Color;
import android.view.MotionEvent;

public class GeometryEditor implements Tool.Listener, EditWork.Listener
{
	
	Viewer mViewer;
	Listener mListener;
	EditWork mEditWork;
	float mPickBuff;
	
	/**
	 * Holds only GeometryVertexMove edits, which findNearestInPickedCollection builds on a tap;
	 * ACTION_MOVE relies on this when it casts each edit.
	 */
	EditWork.EditOperation mEditOperation;
	Vec3 mOrigWorldPosition;
	Vec3 mNewWorldPosition;
	/**
	 * This is set only when a selection exists and is non-null only during a drag, so the drag
	 * cases can rely on both position fields and mEditOperation being set.
	 */
	Vec3 mDragStartScreenPoint;
	Camera mDraggingHud;
	ShapeDrawable mDraggingDrawable;
	Camera mCliperHud;
	boolean mStarted;
	MatrixTransform mEditPlane;
	ShapeDrawable mEditPlaneStartSphere;
	ShapeDrawable mEditPlaneEndSphere;
	
	double mEditPlaneMoveLimit;
	double mEditPlaneWidth;
	double mEditPlaneHeight;
	double mEditPlaneMove;
	Vec3 mEditPlaneCenter;
	Vec3 mEditPlaneNormal;
	int mEditPlaneColor;
	
	
	/**
	 * OnCheckEditOperation is asked on release whether a finished move is kept, and returning
	 * false makes the editor undo it; OnVertexDrag receives each new position during a drag.
	 */
	public interface Listener
	{
		void OnCreateDraggingDrawables(Geode hud);
		boolean OnCheckEditOperation(EditWork.EditOperation eo);
		void OnVertexDrag(Vec3 newPosition);
	}	
	
	public GeometryEditor(Viewer viewer, float pickBuff, EditWork editWork)
	{
		mViewer = viewer;
		mListener = null;
		mEditWork = editWork;
		mPickBuff = pickBuff;
		mEditOperation = null;
		mOrigWorldPosition = null;
		mNewWorldPosition = null;
		mDragStartScreenPoint = null;
		mDraggingHud = null;
		mDraggingDrawable = null;
		mCliperHud = null;
		mStarted = false;
		mEditPlane = null;
		
		// The edit-plane defaults come from the viewer's current bound: the center is the bound's
		// center, the move limit is its radius, the normal is +Z and the color is opaque red.
		// Width and height stay at Java's default of 0.0 until they are set.
		BoundingSphere bs = mViewer.ComputeBound();
		mEditPlaneMoveLimit = bs.radius();
		mEditPlaneMove = 0.0;
		mEditPlaneCenter = new Vec3(bs.center());
		mEditPlaneNormal = new Vec3(0.0, 0.0, 1.0);		
		mEditPlaneColor = Color.argb(255, 255, 0, 0);
	}
	
	public void SetListener(Listener l)
	{
		mListener = l;
	}
	
	public void RemoveListener()
	{
		mListener = null;
	}	
	
	@Override
	public void onBind(Tool tool) 
	{
		mEditWork.AddListener(this);
		mStarted = true;
	}

	@Override
	public void onUnBind(Tool tool) 
	{
		mEditWork.RemoveListener(this);
		mStarted = false;
	}
	
	public double GetEditPlaneMoveLimit()
	{
		return mEditPlaneMoveLimit;
	}
	
	public void SetEditPlaneMoveLimit(double moveLimit)
	{
		mEditPlaneMoveLimit = moveLimit;
	}
	
	public double GetEditPlaneWidth()
	{
		return mEditPlaneWidth;
	}
	
	public void SetEditPlaneWidth(double width)
	{
		mEditPlaneWidth = width;
	}
	
	public double GetEditPlaneHeight()
	{
		return mEditPlaneHeight;
	}
	
	public void SetEditPlaneHeight(double height)
	{
		mEditPlaneHeight = height;
	}
	
	public Vec3 GetEditPlaneCenter()
	{
		return mEditPlaneCenter;
	}
	
	public void SetEditPlaneCenter(Vec3 center)
	{
		mEditPlaneCenter = center;
	}
	
	public Vec3 GetEditPlaneNormal()
	{
		return mEditPlaneNormal;
	}
	
	public void SetEditPlaneNormal(Vec3 normal)
	{
		mEditPlaneNormal = normal;
	}
	
	public int GetEditPlaneColor()
	{
		return mEditPlaneColor;
	}
	
	public void SetEditPlaneColor(int color)
	{
		mEditPlaneColor = color;
	}
	
	public void ShowEditPlane()
	{
		// mEditPlane doubles as the shown flag, so repeat calls do nothing until HideEditPlane
		// clears it.
		if (mEditPlane != null)
			return;
		
		mEditPlane = new MatrixTransform();
		
		Vec3Array va = new Vec3Array();
		Vec4 c = new Vec4(Color.red(mEditPlaneColor), Color.green(mEditPlaneColor), 
				Color.blue(mEditPlaneColor), Color.alpha(mEditPlaneColor));		
		// Android color channels run from 0 to 255 and the vertex color runs from 0 to 1, so
		// opaque red 255,0,0,255 becomes 1,0,0,1.
		c = c.div(255.0);
		Vec4Array ca = new Vec4Array();
		ca.add(c);
		Vec3Array na = new Vec3Array();
		na.add(new Vec3(0.0, 0.0, 1.0));	
			
		Geometry geom = new Geometry();
		geom.SetVertexArray(va);
		geom.SetColorArray(ca);
		geom.SetColorBinding(Geometry.AttributeBinding.BIND_OVERALL);
		
		{
			{
				Vec3 p = new Vec3(0.0, 0.0, 0.0);
				va.add(p);
			}
			
			{
				Vec3 p = new Vec3(-6659.0, -5600.0, 0.0);
				va.add(p);
			}
			
		}
		
		geom.AddElement(new Geometry.GeometryElement(Geometry.Mode.LINES, 0, 2));	
		
		{
			Plane plane = new Plane();
			plane.Set(mEditPlaneCenter, mEditPlaneNormal);
			ShapeDrawable sd = new ShapeDrawable(plane);
			sd.SetColor(mEditPlaneColor);
		}
		
		{
			Sphere sphere = new Sphere(new Vec3(0.0, 0.0, 0.0), mEditPlaneMoveLimit / 10.0);
			ShapeDrawable sd = new ShapeDrawable(sphere);
		}
		
		{
			Geode g = new Geode();
			g.AddDrawable(geom);
		}
		
		{
			// Each sphere's radius is a tenth of the move limit, so a bound radius of 500 gives a
			// radius of 50. Both spheres are kept in fields so that HideEditPlane removes the same
			// nodes.
			Sphere sphere = new Sphere(new Vec3(0.0, 0.0, 0.0), mEditPlaneMoveLimit / 10.0);
			ShapeDrawable sd = new ShapeDrawable(sphere);
			mViewer.AddNode(sd);
			mEditPlaneStartSphere = sd;
		}
		
		{
			Sphere sphere = new Sphere(new Vec3(-6659.0, -5600.0, 0.0), mEditPlaneMoveLimit / 10.0);
			ShapeDrawable sd = new ShapeDrawable(sphere);
			mViewer.AddNode(sd);
			mEditPlaneEndSphere = sd;
		}		
	}
	
	/**
	 * Does nothing unless mEditPlane is set; it removes the added nodes and clears mEditPlane so
	 * the plane can be shown again.
	 */
	public void HideEditPlane()
	{
		if (mEditPlane == null)
			return;
		
		mViewer.RemoveNode(mEditPlane);
		mViewer.RemoveNode(mEditPlaneStartSphere);
		mViewer.RemoveNode(mEditPlaneEndSphere);
		mEditPlaneStartSphere = null;
		mEditPlaneEndSphere = null;
		mEditPlane = null;
	}	
	
	@Override
	public boolean onTouchEvent(Tool tool, MotionEvent e) 
	{
		if (!mStarted)
		{
			return false;
		}
		
		float sx = e.getX();
		float sy = e.getY();
		
		// Extra fingers report pointer-down and pointer-up codes, so only the first finger's down,
		// the final up and moves reach these cases.
		switch (e.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			if (e.getPointerCount() == 1)
			{
				mDragStartScreenPoint = null;
				
				if (mOrigWorldPosition != null)
				{
					Vec3 sposition = mViewer.TransformWorldToScreen(mOrigWorldPosition);
					// A drag starts only within mPickBuff screen units of the vertex. For example,
					// a vertex at 100,200 and a touch at 105,203 are about 5.8 apart, which is
					// inside a buffer of 10. Otherwise the event falls through and returns false.
					if (sposition.sub(new Vec3(sx, sy, 0)).length2D() < mPickBuff)
					{
						mDragStartScreenPoint = new Vec3(sx, sy, 0);
						return true;
					}						
				}
			}		
			break;
			
			
		case MotionEvent.ACTION_UP:
			
			if (e.getPointerCount() == 1 && mDragStartScreenPoint != null)
			{
				if (!mOrigWorldPosition.isEqual(mNewWorldPosition))
				{
					Vec3 prevWorldPosition = mOrigWorldPosition;
					// The moved position becomes the base for the next drag before the listener is
					// asked, so a rejected move must put both fields back to where the drag began.
					mOrigWorldPosition = new Vec3(mNewWorldPosition);
					if (mListener != null)
					{
						if (mListener.OnCheckEditOperation(mEditOperation))
						{
							mEditWork.AddOperation(mEditOperation);
						}
						else
						{
							// false means do NOT want it added into edit work
							mEditOperation.Undo();
							mOrigWorldPosition = prevWorldPosition;
							mNewWorldPosition = new Vec3(prevWorldPosition);
						}	
					}
					else
					{
						mEditWork.AddOperation(mEditOperation);
					}
					
				}
				
				// The selection and marker stay after release and mEditOperation is replaced by
				// its Clone(), so another touch-down near the vertex starts a new drag of the same
				// vertices.
				mEditOperation = mEditOperation.Clone();
				mDragStartScreenPoint = null;	
				
				return true;
			}
			break;
			
		case MotionEvent.ACTION_MOVE:
			if (e.getPointerCount() == 1 && mDragStartScreenPoint != null)
			{
				// The offset is measured from the drag-start touch and added to the unchanged
				// drag-start position, so moves never compound. For example, touches at world
				// 10,10,0 and 13,8,0 give a delta of 3,-2,0, which moves 50,50,5 to 53,48,5.
				Vec3 oldWP = mViewer.TransformScreenToWorld(mDragStartScreenPoint);
				Vec3 newWP = mViewer.TransformScreenToWorld(new Vec3(sx, sy, 0));
				Vec3 delta = newWP.sub(oldWP);
				mNewWorldPosition = mOrigWorldPosition.add(delta);
				
				if (mListener != null)
				{
					mListener.OnVertexDrag(new Vec3(mNewWorldPosition));
				}
				
				if (mEditOperation != null)
				{
					int n = mEditOperation.GetNumEdits();
					// Every gathered edit gets the same target, so coincident vertices move
					// together.
					for (int i = 0; i < n; i++)
					{
						EditWork.GeometryVertexMove gvm = (EditWork.GeometryVertexMove)(mEditOperation.GetEdit(i));
						gvm.SetMoveWorldPosition(mNewWorldPosition);
					}
					
					return true;
				}					
				
				return true;
			}			
			break;		
			
		}
		
		return false;		
	}	

	@Override
	public boolean onSingleTapUp(Tool tool, MotionEvent e) 
	{		
		if (!mStarted)
		{
			return false;
		}		
		
		float sx = e.getX();
		float sy = e.getY();	
		
		mOrigWorldPosition = null;	
		mDragStartScreenPoint = null;	
		mEditOperation = null;
		
		if (mDraggingHud != null)
		{
			mViewer.pauseDraw();
			mDraggingHud.RemoveFromParents();
			mViewer.continueDraw();
			mDraggingHud = null;
		}
		mNewWorldPosition = null;
		
		Vec3 worldPosition = null;
		
		{
			Vec3 screenPosition = new Vec3(sx, sy, 0.0);
			worldPosition = mViewer.TransformScreenToWorld(screenPosition);
		}		
		
		// Picks vertices within mPickBuff of the tap. With no hits the tap is still consumed, and
		// the selection stays cleared from the lines above.
		Tool.PickedCollection pc = tool.Pick(sx, sy, mPickBuff, Tool.PickMode.GeometryVextex);
		if (pc.GetNumObjects() <= 0)
		{
			return true;
		}
		
		mEditOperation = new EditWork.EditOperation();
		mOrigWorldPosition = findNearestInPickedCollection(worldPosition, pc, mEditOperation);
		if (mOrigWorldPosition != null)
		{
			mNewWorldPosition = new Vec3(mOrigWorldPosition);
			
			// The HUD camera spans the viewport in window pixels, so the marker is a radius-30
			// sphere at the vertex's window position with z set to 0.
			mDraggingHud = Camera.createCameraAsHUD(0, mViewer.getWidth() - 1, 0, mViewer.getHeight() - 1);
			Geode dragging = new Geode();
			mDraggingHud.AddChild(dragging);
			
			Vec3 sp0 = mViewer.TransformWorldToWindow(mOrigWorldPosition);
			sp0.set_z(0);
			double radius = 30;
			Sphere s = new Sphere(sp0, radius);
			ShapeDrawable sd = new ShapeDrawable(s);
			sd.SetColor(Color.RED);
			mDraggingDrawable = sd;
			dragging.AddDrawable(mDraggingDrawable);
			// The update callback re-centers the marker on mNewWorldPosition, so the marker
			// follows a drag without the HUD being rebuilt.
			sd.SetUpdateCallback(mDraggingDrawableUpdateCallback);
			
			mViewer.pauseDraw();
			mViewer.AddNode(mDraggingHud);
			mViewer.continueDraw();			
		}		
		
		return true;		
	}	
	
	// Keeps the dragging marker at the window position of the dragged vertex
	NodeCallback mDraggingDrawableUpdateCallback = new NodeCallback()
	{
		@Override
		public void operator(Node node, NodeVisitor nv)
		{
			Vec3 sp = mViewer.TransformWorldToWindow(mNewWorldPosition);
			sp.set_z(0);
			((Sphere) mDraggingDrawable.GetShape()).SetCenter(sp);
		}
	};
	
	/**
	 * Returns the picked vertex nearest worldPosition, placed in world space by the pick's matrix
	 * when there is one. It fills eo with a GeometryVertexMove for that vertex and for each pick
	 * equal to it by isEqual, and a strictly nearer, different vertex clears eo first. For
	 * example, A at distance 5, then B equal to A, then C at distance 3 leave eo as A, then A and
	 * B, then only C. Distance ties at different positions keep the earlier vertex, and the result
	 * is null only for an empty pc.
	 */
	public Vec3 findNearestInPickedCollection(Vec3 worldPosition, Tool.PickedCollection pc, EditWork.EditOperation eo)
	{
		Vec3 ret = null;
		double minD = Double.MAX_VALUE;
		int n = pc.GetNumObjects();
		
		for (int i = 0; i < n; i++)
		{
			Tool.PickedObject po = pc.Get(i);	
			Geometry g = (Geometry)po.GetDrawable();
			Matrix m = po.GetToWorldMatrix();
			
			Vec3 tmp = g.GetVertexArray().get(po.mVertexIndex);	
			if (m != null)
			{
				tmp = m.PreMult(tmp);
			}	
			
			double d = tmp.sub(worldPosition).length();
			
			if (ret == null || tmp.isEqual(ret))
			{
				ret = tmp;
				minD = d;
				eo.AddEdit(new EditWork.GeometryVertexMove(g, po.mVertexIndex, m));
			}
			else // ret != null && !tmp.isEqual(ret)
			{
				if (d < minD)
				{
					ret = tmp;
					minD = d;
					
					eo.Clear();
					eo.AddEdit(new EditWork.GeometryVertexMove(g, po.mVertexIndex, m));
				}
			}
		}
		
		return ret;
	}

	@Override
	public void onLongPress(Tool tool, MotionEvent e) 
	{
	}
	
	@Override
	public void OnUndo()
	{
		// Any undo in EditWork drops the selection and its marker, so a new tap is needed before
		// dragging.
		if (mDraggingHud != null)
		{
			mViewer.pauseDraw();
			mDraggingHud.RemoveFromParents();
			mViewer.continueDraw();
			mDraggingHud = null;
			mDraggingDrawable = null;
		}		
		
		mOrigWorldPosition = null;
		mNewWorldPosition = null;
		mDragStartScreenPoint = null;
		mEditOperation = null;
	}	

}
