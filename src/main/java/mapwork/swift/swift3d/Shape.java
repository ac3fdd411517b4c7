/*
 * Wraps a native shape handle and turns a raw handle into the matching Java subclass. fromNative
 * asks Util.className for the native class name, then constructs Sphere, Box, Cone, Cylinder,
 * Capsule, Plane, TriangleMesh, HeightField or CompositeShape around that same handle; subclasses
 * report their kind by overriding GetShapeType.
 */
package mapwork.swift.swift3d;

import mapwork.swift.system.NativeObject;

public class Shape extends NativeObject {
		
	Shape(long mNative)
	{
		this.mNative = mNative;
	}
	
	static Shape fromNative(long pNative) {
		// A zero handle returns null before Util.className is consulted.
		if(0 == pNative)
			return null;
		
		String className = Util.className(pNative);
		
		if (className.equals("Sphere")) {
			return new Sphere(pNative);
		}
		else if (className.equals("Box")) {
			return new Box(pNative);
		}
		else if (className.equals("Cone")) {
			return new Cone(pNative);
		}
		else if (className.equals("Cylinder")) {
			return new Cylinder(pNative);
		}
		else if (className.equals("Capsule")) {
			return new Capsule(pNative);
		}
		else if (className.equals("InfinitePlane")) {
			// The native name InfinitePlane maps to the Java Plane class.
			return new Plane(pNative);
		}
		else if (className.equals("TriangleMesh")) {
			return new TriangleMesh(pNative);
		}
		else if (className.equals("HeightField")) {
			return new HeightField(pNative);
		}
		else if (className.equals("CompositeShape")) {
			return new CompositeShape(pNative);
		}
		// Any unlisted name also gives null, not a base Shape.
		return null;
	}

	public enum ShapeType {
		UNKNOWN(0),
		SPHERE(1),
		BOX(2), 
		CONE(3), 
		CYLINDER(4), 
		CAPSULE(5), 
		PLANE(6), 
		TRIANGLE_MESH(7), 
		HEIGHT_FIELD(8), 
		COMPOSITE_SHAPE(9); 
		
		private int nCode;
		private ShapeType(int code){nCode = code;}
		@Override
		public String toString(){return String.valueOf(nCode);}
		public int GetCode() { return nCode;}
	}
	
	public ShapeType GetShapeType() {
		return ShapeType.UNKNOWN;
	}
}
