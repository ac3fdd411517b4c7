package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.ISpatialImageProperty;
import com.welvavex.jcontracts.interfaces.SpatialImagePropertyType;
import com.welvavex.jcontracts.proxy.wrapped.ISpatialImagePropertyProxy;

/**
 * Base implementation for spatial image properties.
 * Contains functionality which is required for every spatial image property to work properly.
 */
public abstract class SpatialImageProperty implements ISpatialImageProperty, IProxyObjectHolder<ISpatialImagePropertyProxy> {
    /**
     * All property access in this class goes through this proxy; it is set once by the constructor
     * and never replaced here.
     */
    protected ISpatialImagePropertyProxy spatialImagePropertyProxy;

    /**
     * The constructor.
     *
     * @param spatialImagePropertyProxy The proxy object used to access the wrapper dll.
     */
    public SpatialImageProperty(ISpatialImagePropertyProxy spatialImagePropertyProxy) {
        this.spatialImagePropertyProxy = spatialImagePropertyProxy;
    }

    /**
     * Represents the RetrieveProxyObject() method which may be performed on SpatialImageProperty.
     *
     * @return The proxy object used to access the wrapped dll.
     */
    public ISpatialImagePropertyProxy retrieveProxyObject() {
        return spatialImagePropertyProxy;
    }

    /**
     * Represents the getType() property which may be accessed on SpatialImageProperty.
     *
     * @return The type of the image property e.g. whether it's intrinsic or extrinsic.
     */
    public SpatialImagePropertyType getType() {
        // The native type value is translated back to the Java enum by reverse lookup, so a native
        // type with no entry in the map throws an IllegalArgumentException.
        return SpatialImagePropertyTypeMap.Map.mapValueToKey(spatialImagePropertyProxy.getType());
    }
}
