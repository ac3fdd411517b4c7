/*
 * Abstract hook that takes a Point; subclasses supply the conversion.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.Point;

public abstract class NaverMapHelper {
    public abstract void transformEPSG2097ToEpsg3857(Point pt);
}
