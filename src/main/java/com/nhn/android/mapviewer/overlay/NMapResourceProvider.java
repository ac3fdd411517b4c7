package com.nhn.android.mapviewer.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nhn.android.maps.NMapOverlayItem;
import com.nhn.android.maps.overlay.NMapPOIitem;

import java.util.HashMap;

/**
 * Supplies marker drawables to the overlays and caches them so repeated lookups reuse one instance
 * per resource id or marker state.
 */
public abstract class NMapResourceProvider implements NMapPOIitem.ResourceProvider, NMapCalloutCustomOverlay.ResourceProvider, NMapMyLocationOverlay.ResourceProvider, NMapOverlappedPOIdataHandler.ResourceProvider
{
  /**
   * Keyed by Android resource id, so markers sharing a resource share one cached drawable.
   */
  private final HashMap<Integer, Drawable> resourceIdDrawables = new HashMap();
  private final HashMap<Integer, Drawable> markerDrawables = new HashMap();
  /**
   * Static, so the density set by the most recently constructed provider is what every static
   * helper uses.
   */
  protected static float mScaleFactor;
  protected final Context mContext;

  public NMapResourceProvider(Context paramContext)
  {
    this.mContext = paramContext;
    mScaleFactor = paramContext.getResources().getDisplayMetrics().density;
  }

  /**
   * Drops the cached drawable for one focus state; a no-op when nothing is cached under the
   * matching key.
   */
  private void removeCachedDrawable(int paramInt, boolean paramBoolean)
  {
    HashMap localHashMap;
    int i = findResourceIdForMarker(paramInt, paramBoolean);
    // A positive id means the drawable came from resources, so it lives in the resource-id cache
    // rather than the marker cache.
    if (i > 0)
    {
      if (!this.resourceIdDrawables.containsKey(Integer.valueOf(i)))
        return;
      localHashMap = this.resourceIdDrawables;
    }
    else
    {
      if (!isCacheableMarker(paramInt))
        return;
      // markers without a resource id are cached under 4 * marker, +1 when focused
      i = 4 * paramInt;
      if (paramBoolean)
        i++;
      if (!this.markerDrawables.containsKey(Integer.valueOf(i)))
        return;
      localHashMap = this.markerDrawables;
    }
    localHashMap.remove(Integer.valueOf(i));
  }

  public static float getScaleFactor()
  {
    return mScaleFactor;
  }

  /**
   * Rounds to the nearest pixel, e.g. 10 dip at density 1.5 gives (int)(15.0 + 0.5) = 15.
   */
  public static int toPixelFromDIP(float paramFloat)
  {
    return (int)(mScaleFactor * paramFloat + 0.5F);
  }

  /**
   * Both focus states are cleared because each is cached under its own key.
   */
  public void clearCachedDrawable(int paramInt, NMapOverlayItem paramNMapOverlayItem)
  {
    removeCachedDrawable(paramInt, false);
    removeCachedDrawable(paramInt, true);
  }

  protected abstract int findResourceIdForMarker(int paramInt, boolean paramBoolean);

  /**
   * Resolves the drawable for a marker in the given item state, preferring a resource id and
   * falling back to getDrawableForMarker.
   */
  public Drawable getDrawable(int paramInt1, int paramInt2, NMapOverlayItem paramNMapOverlayItem)
  {
    HashMap<Integer, Drawable> localHashMap1;
    Drawable localDrawable;
    boolean bool = NMapOverlayItem.isFocusedState(paramInt2);
    int j = findResourceIdForMarker(paramInt1, bool);
    if (j > 0)
    {
      if (!this.resourceIdDrawables.containsKey(Integer.valueOf(j)))
      {
        localDrawable = this.mContext.getResources().getDrawable(j);
        // A null drawable is not cached, so the next call tries to load it again.
        if (localDrawable != null)
        {
          localHashMap1 = this.resourceIdDrawables;
          localHashMap1.put(Integer.valueOf(j), localDrawable);
        }
      }
      else
      {
        localHashMap1 = this.resourceIdDrawables;
        localDrawable = localHashMap1.get(Integer.valueOf(j));
      }
    }
    else
    {
      HashMap<Integer, Drawable> localHashMap2;
      // Non-cacheable markers are rebuilt on every call.
      if (!isCacheableMarker(paramInt1))
        localDrawable = getDrawableForMarker(paramInt1, bool, paramNMapOverlayItem);
      else
      {
        // markers without a resource id are cached under 4 * marker, +1 when focused
        int k = 4 * paramInt1;
        if (bool)
          k++;
        if (!this.markerDrawables.containsKey(Integer.valueOf(k)))
        {
          localDrawable = getDrawableForMarker(paramInt1, bool, paramNMapOverlayItem);
          // Null results are not stored, so a later call asks the subclass again.
          if (localDrawable != null)
          {
            localHashMap2 = this.markerDrawables;
            localHashMap2.put(Integer.valueOf(k), localDrawable);
          }
        }
        else
        {
          localHashMap2 = this.markerDrawables;
          localDrawable = localHashMap2.get(Integer.valueOf(k));
        }
      }
    }
    // Bounds are applied on every return, including cache hits.
    if (localDrawable != null)
      setBounds(localDrawable, paramInt1, paramNMapOverlayItem);
    return localDrawable;
  }

  public Drawable getDrawableForInfoLayer(NMapOverlayItem paramNMapOverlayItem)
  {
    return null;
  }

  protected abstract Drawable getDrawableForMarker(int paramInt, boolean paramBoolean, NMapOverlayItem paramNMapOverlayItem);

  protected boolean isCacheableMarker(int paramInt)
  {
    return true;
  }

  protected void setBounds(Drawable paramDrawable, int paramInt, NMapOverlayItem paramNMapOverlayItem)
  {
    // Only empty bounds are replaced, so bounds already set on a shared cached drawable are kept.
    if (paramDrawable.getBounds().isEmpty())
      NMapOverlayItem.boundCenterBottom(paramDrawable);
    if (paramNMapOverlayItem != null)
      paramNMapOverlayItem.setAnchorRatio(0.5F, 1.0F);
  }
}
