/*
 * A Layer that holds a native web-map layer handle and always reports its type as LTWebMap.
 */
package mapwork.swift.system;

public class WebMapLayer extends Layer
{
    private WebMapLayer(long nativeLayerOfWebMap)
    {
        mNative = nativeLayerOfWebMap;
    }

    @Override
    public Layer.LayerType GetType()
    {
        return Layer.LayerType.LTWebMap;
    }
}
