/*
 * Lets the user tap a geometry vertex and drag it in world space, storing each finished move in
 * EditWork. onSingleTapUp picks vertices, builds mEditOperation for the nearest one and any vertex
 * at the same position, and shows a red HUD marker. onTouchEvent then runs the drag from a nearby
 * touch-down, through moves, to release. The handlers share the selection fields and act only
 * between onBind and onUnBind, and OnUndo clears the selection.
 */
package mapwork.swift.swift3d;

import android.graphics.Color;
import android.view.MotionEvent;

public class GeometryVertexDrag implements Tool.Listener, EditWork.Listener
{
	
	Viewer mViewer;
	Listener mListener;
	EditWork mEditWork;
	float mPickBuff;
	
	/**
	 * Holds only GeometryVertexMove edits built by findNearestInPickedCollection; ACTION_MOVE
	 * relies on this when it casts each edit.
	 */
	EditWork.EditOperation mEditOperation;
	Vec3 mOrigWorldPosition;
	Vec3 mNewWorldPosition;
	Vec3 mDragStartScreenPoint;
	Camera mDraggingHud;
	ShapeDrawable mDraggingDrawable;
	boolean mStarted;
	
	/**
	 * OnCheckEditOperation is asked on release whether a move is kept, and returning false makes
	 * this class undo it; OnVertexDrag receives each new position while dragging.
	 */
	public interface Listener
	{
		void OnCreateDraggingDrawables(Geode hud);
		boolean OnCheckEditOperation(EditWork.EditOperation eo);
		void OnVertexDrag(Vec3 newPosition);
	}	
	
	public GeometryVertexDrag(Viewer viewer, float pickBuff, EditWork editWork)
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
		mStarted = false;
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

	@Override
	public boolean onTouchEvent(Tool tool, MotionEvent e) 
	{
		if (!mStarted)
		{
			return false;
		}
		
		float sx = e.getX();
		float sy = e.getY();
		
		switch (e.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			if (e.getPointerCount() == 1)
			{
				mDragStartScreenPoint = null;
				
				if (mOrigWorldPosition != null)
				{
					Vec3 sposition = mViewer.TransformWorldToScreen(mOrigWorldPosition);
					// A drag starts only when the touch-down is within mPickBuff screen units of
					// the selected vertex; otherwise the event falls through and returns false.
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
				// Releasing without moving adds nothing to EditWork.
				if (!mOrigWorldPosition.isEqual(mNewWorldPosition))
				{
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
							// Resetting the new position to the start means the copy into
							// mOrigWorldPosition after this branch leaves the base unchanged. An
							// accepted move instead becomes the base for the next drag.
							mNewWorldPosition = new Vec3(mOrigWorldPosition);
						}	
					}
					else
					{
						mEditWork.AddOperation(mEditOperation);
					}
					mOrigWorldPosition = new Vec3(mNewWorldPosition);
					
				}
				
				// The selection and marker stay after release and mEditOperation is replaced by
				// its Clone(), so another touch-down nearby starts a new drag of the same
				// vertices.
				mEditOperation = mEditOperation.Clone();
				mDragStartScreenPoint = null;	
				
				return true;
			}
			break;
			
		case MotionEvent.ACTION_MOVE:
			if (e.getPointerCount() == 1 && mDragStartScreenPoint != null)
			{
				// The offset is always measured from the drag-start touch and added to the
				// drag-start position. For example, a touch moving from world 0,0,0 to 2,-1,0
				// moves a vertex at 7,7,3 to 9,6,3.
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
					// All gathered edits get the same target, so coincident vertices move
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
		
		if (mDraggingHud != null)
		{
			mViewer.pauseDraw();
			mDraggingHud.RemoveFromParents();
			mViewer.continueDraw();
			mDraggingHud = null;
		}
		
		mOrigWorldPosition = null;	
		mNewWorldPosition = null;
		mDragStartScreenPoint = null;	
		mEditOperation = null;
		
		Vec3 worldPosition = null;
		
		{
			Vec3 screenPosition = new Vec3(sx, sy, 0.0);
			worldPosition = mViewer.TransformScreenToWorld(screenPosition);
		}		
		
		// With no hits the tap is still consumed, and the selection stays empty because it was
		// cleared above.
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
			
			// The HUD camera spans the viewport in window pixels. The marker is a radius-30 sphere
			// at the vertex's window position with z set to 0, and its update callback keeps it on
			// mNewWorldPosition.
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
	 * Keeps the picked vertex nearest worldPosition, placed in world space by the pick's matrix
	 * when there is one. Picks equal to the current best are added to eo, and a strictly nearer,
	 * different vertex clears eo first. Distance ties at different positions keep the earlier
	 * vertex, and the result is null only for an empty pc.
	 */
	Vec3 findNearestInPickedCollection(Vec3 worldPosition, Tool.PickedCollection pc, EditWork.EditOperation eo)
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
		// Any undo in EditWork drops the selection and the marker, so a new tap is needed before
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
