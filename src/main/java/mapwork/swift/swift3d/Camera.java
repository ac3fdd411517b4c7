package mapwork.swift.swift3d;

/**
 * A native camera node; its children are drawn with the camera's own view and projection.
 */
public class Camera extends Transform
{
	/**
	 * Package-private: wraps an existing native camera handle.
	 */
	Camera(long nat)
	{
		super(nat);
	}

	/**
	 * A camera that draws its children over the scene in window coordinates: an orthographic
	 * projection from left to right and bottom to top, in pixels.
	 */
	public static Camera createCameraAsHUD(int left, int right, int bottom, int top)
	{
		// For example, left 0, right 1080, bottom 0 and top 1920 put (0, 0) at the bottom-left of
		// a 1080 x 1920 window.
		return new Camera(createHUD(left, right, bottom, top));
	}

	@Override
	public NodeType GetNodeType()
	{
		return NodeType.CAMERA;
	}

	private static native long createHUD(int left, int right, int bottom, int top);
}
