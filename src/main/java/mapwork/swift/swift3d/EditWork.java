/*
 * Undo history for geometry edits. EditWork keeps a stack of EditOperations, each holding a list
 * of Edits. Undo pops the newest operation, undoes its edits and then notifies listeners.
 * GeometryVertexMove writes each new position straight into the geometry's vertex array and keeps
 * the position read at construction, so undo only has to write that value back. Adding edits and
 * operations is package-private.
 */
package mapwork.swift.swift3d;

import java.util.ArrayList;

public class EditWork
{
	public interface Listener
	{
		void OnUndo();
	}
	
	public static abstract class Edit
	{
		Edit()
		{}

		abstract Edit Clone();

		abstract void Undo();
	}
	
	public static class EditOperation
	{
		EditOperation()
		{}

		/**
		 * Each edit is cloned through a constructor. For GeometryVertexMove this re-reads the
		 * vertex, so the copy's original position is the vertex's position at clone time and its
		 * move position starts equal to it.
		 */
		EditOperation Clone()
		{
			EditOperation out = new EditOperation();
			for (int i=0; i<mEdits.size(); ++i)
			{
				out.AddEdit(mEdits.get(i).Clone());
			}
			return out;
		}

		public int GetNumEdits()
		{
			return mEdits.size();
		}

		/**
		 * An out-of-range index gives null rather than an exception.
		 */
		public Edit GetEdit(int index)
		{
			if (index<0 || index>=mEdits.size())
				return null;
			return mEdits.get(index);
		}

		// add an edit
		void AddEdit(Edit edit)
		{
			mEdits.add(edit);
		}

		void Clear()
		{
			mEdits.clear();
		}

		// undo the edit operation
		void Undo()
		{
			// Edits are undone newest first. If edits A (original p0) and B (original p1) both
			// touch one vertex, undoing B and then A leaves p0.
			for (int i = mEdits.size()-1; i>=0; --i)
			{
				mEdits.get(i).Undo();
			}
			// Clearing after undo means a second Undo on the same operation does nothing.
			mEdits.clear();
		}

		protected ArrayList<Edit> mEdits = new ArrayList<Edit>();
	}
	
	public abstract static class GeometryEdit extends Edit
	{
		GeometryEdit(Geometry geometry, Matrix matrix)
		{
			mGeometry = geometry;
			mToWorldMatrix = matrix;
		}

		public Geometry GetGeometry()
		{
			return mGeometry;
		}

		public Matrix GetToWorldMatrix()
		{
			return mToWorldMatrix;
		}

		protected Geometry  mGeometry;
		protected Matrix    mToWorldMatrix; // the matrix from geometry coords to world coords
	}

	public static class GeometryVertexMove extends GeometryEdit
	{

		/**
		 * The index must be valid in the geometry's current vertex array, because the original
		 * position is read from it here. The move position starts equal to the original.
		 */
		public GeometryVertexMove(Geometry geometry, int index, Matrix matrix)
		{
			super(geometry, matrix);

			mVertexIndex = index;
			Vec3Array vertices = mGeometry.GetVertexArray();
			mOrigPosition = new Vec3(vertices.get(index));

			mMovePosition = new Vec3(mOrigPosition);
		}

		Edit Clone()
		{
			return new GeometryVertexMove(mGeometry, mVertexIndex, mToWorldMatrix);
		}

		public Vec3 GetOrigPosition()
		{
			return mOrigPosition;
		}

		public Vec3 GetMovePosition()
		{
			return mMovePosition;
		}

		// set the new vertex position
		void SetMovePosition(Vec3 pos)
		{
			// The field stores a new Vec3 built from pos, while the array is given pos itself.
			mMovePosition = new Vec3(pos);
			
			Vec3Array vertices = mGeometry.GetVertexArray();
			vertices.set(mVertexIndex, pos);
		}

		// set the new move position by changing from world to geometry coords
		void SetMoveWorldPosition(Vec3 pos)
		{
			mMovePosition = new Vec3(pos);
			// With a null matrix, pos is treated as already being in geometry coordinates and is
			// written unchanged.
			if (mToWorldMatrix!=null)
			{
				// Inverting the to-world matrix gives the world-to-geometry mapping. The inverse
				// is recomputed on every call.
				Matrix toGeomPos = mToWorldMatrix.Inverse();
				mMovePosition = toGeomPos.PreMult(pos);
			}

			// update the vertex
			Vec3Array vertices = mGeometry.GetVertexArray();
			vertices.set(mVertexIndex, mMovePosition);
		}

        void Undo()
        {
			// restore the original vertex position
			Vec3Array vertices = mGeometry.GetVertexArray();
			// Writes the position captured at construction back into the array and resets the move
			// position to match it.
			vertices.set(mVertexIndex, mOrigPosition);
			mMovePosition = new Vec3(mOrigPosition);
        }

		protected int   mVertexIndex;
		protected Vec3  mOrigPosition;
		protected Vec3  mMovePosition;
	}
	
	public int GetNumOperations()
	{
		return mOperations.size();
	}

	public EditOperation GetOperation(int index)
	{
		if (index<0 || index>=mOperations.size())
			return null;

		return mOperations.get(index);
	}
	
	/**
	 * An empty stack makes this a no-op, and listeners are notified only when an operation was
	 * actually undone.
	 */
	public void Undo()
	{
		if (mOperations.size()>0)
		{
			EditOperation op = mOperations.get(mOperations.size()-1);
			// The operation is removed before its edits run, so it is gone from the history even
			// while listeners are being notified.
			mOperations.remove(op);

			op.Undo();

			notifyUndo();
		}
	}

	void AddOperation(EditOperation op)
	{
		mOperations.add(op);
	}

	public void AddListener(Listener listener)
	{
		mListeners.add(listener);
	}

	public boolean RemoveListener(Listener listener)
	{
		return mListeners.remove(listener);
	}

	public void RemoveAllListeners()
	{
		mListeners.clear();
	}
	
	protected void notifyUndo()
	{
		// Listeners are called in the order they were added.
		for (int i=0; i<mListeners.size(); ++i)
			mListeners.get(i).OnUndo();
	}
	
	protected ArrayList<EditOperation> mOperations = new ArrayList<EditOperation>();
	protected ArrayList<Listener> mListeners = new ArrayList<Listener>();

}
