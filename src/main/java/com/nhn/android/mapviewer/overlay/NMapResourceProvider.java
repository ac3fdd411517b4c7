/*
 * Supplies marker drawables to map overlays and caches them in two maps: one keyed by Android
 * resource id when a subclass maps a marker to a positive id, and one keyed by a derived marker
 * key when it does not. getDrawable looks up or loads a drawable, caches it and then sizes it
 * through setBounds. clearCachedDrawable drops both the plain and focused entries for a marker.
 * Subclasses decide the ids, the drawables and what is cacheable, and the static scale factor
 * holds the display density of the most recently constructed provider.
 */
package com.nhn.android.mapviewer.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nhn.android.maps.NMapOverlayItem;
import com.nhn.android.maps.overlay.NMapPOIitem;

import java.util.HashMap;

public abstract class NMapResourceProvider implements NMapPOIitem.ResourceProvider, NMapCalloutCustomOverlay.ResourceProvider, NMapMyLocationOverlay.ResourceProvider, NMapOverlappedPOIdataHandler.ResourceProvider
{
  /**
   * Keyed by resource id, so two markers that resolve to the same id share one Drawable instance.
   */
  private final HashMap<Integer, Drawable> resourceIdDrawables = new HashMap();
  private final HashMap<Integer, Drawable> markerDrawables = new HashMap();
  /**
   * Static, so every provider shares it and each constructor call overwrites it; it stays 0 until
   * the first provider is built.
   */
  protected static float mScaleFactor;
  protected final Context mContext;

  public NMapResourceProvider(Context context)
  {
    this.mContext = context;
    mScaleFactor = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Repeats the lookup in getDrawable so it finds the entry that call would have created. Removing
   * by resource id also evicts the drawable for any other marker that maps to the same id.
   */
  private void removeCachedDrawable(int markerId, boolean focused)
  {
    HashMap cache;
    int key = findResourceIdForMarker(markerId, focused);
    if (key > 0)
    {
      if (!this.resourceIdDrawables.containsKey(Integer.valueOf(key)))
        return;
      cache = this.resourceIdDrawables;
    }
    else
    {
      if (!isCacheableMarker(markerId))
        return;
      // markers without a resource id are cached under 4 * marker, +1 when focused
      key = 4 * markerId;
      if (focused)
        key++;
      if (!this.markerDrawables.containsKey(Integer.valueOf(key)))
        return;
      cache = this.markerDrawables;
    }
    cache.remove(Integer.valueOf(key));
  }

  public static float getScaleFactor()
  {
    return mScaleFactor;
  }

  /**
   * Rounds to the nearest pixel by adding 0.5 before the int cast: density 2.0 and 10.25 dip give
   * 20.5 + 0.5 = 21. For negative input the cast truncates toward zero, so -10 dip gives -19.5 and
   * then -19.
   */
  public static int toPixelFromDIP(float dip)
  {
    return (int)(mScaleFactor * dip + 0.5F);
  }

  /**
   * Evicts both states, because getDrawable may have cached one drawable for each.
   */
  public void clearCachedDrawable(int markerId, NMapOverlayItem item)
  {
    removeCachedDrawable(markerId, false);
    removeCachedDrawable(markerId, true);
  }

  protected abstract int findResourceIdForMarker(int markerId, boolean focused);

  /**
   * Loads each drawable once and then reuses it. A null result is never stored, so a marker that
   * yields null is asked for again on every call. Example: marker 3 with a focused state and no
   * resource id is cached under key 13.
   */
  public Drawable getDrawable(int markerId, int itemState, NMapOverlayItem item)
  {
    HashMap<Integer, Drawable> resourceIdCache;
    Drawable drawable;
    boolean focused = NMapOverlayItem.isFocusedState(itemState);
    int resourceId = findResourceIdForMarker(markerId, focused);
    // Only a positive id uses the resource cache; 0 or a negative id falls through to the drawable
    // built by the subclass.
    if (resourceId > 0)
    {
      if (!this.resourceIdDrawables.containsKey(Integer.valueOf(resourceId)))
      {
        drawable = this.mContext.getResources().getDrawable(resourceId);
        if (drawable != null)
        {
          resourceIdCache = this.resourceIdDrawables;
          resourceIdCache.put(Integer.valueOf(resourceId), drawable);
        }
      }
      else
      {
        resourceIdCache = this.resourceIdDrawables;
        drawable = resourceIdCache.get(Integer.valueOf(resourceId));
      }
    }
    else
    {
      HashMap<Integer, Drawable> markerCache;
      // Non-cacheable markers are built fresh on every call and never stored.
      if (!isCacheableMarker(markerId))
        drawable = getDrawableForMarker(markerId, focused, item);
      else
      {
        // markers without a resource id are cached under 4 * marker, +1 when focused
        int key = 4 * markerId;
        if (focused)
          key++;
        if (!this.markerDrawables.containsKey(Integer.valueOf(key)))
        {
          drawable = getDrawableForMarker(markerId, focused, item);
          if (drawable != null)
          {
            markerCache = this.markerDrawables;
            markerCache.put(Integer.valueOf(key), drawable);
          }
        }
        else
        {
          markerCache = this.markerDrawables;
          drawable = markerCache.get(Integer.valueOf(key));
        }
      }
    }
    // Runs for cached drawables too; since setBounds fills only empty bounds, a cached drawable
    // keeps the bounds it got the first time.
    if (drawable != null)
      setBounds(drawable, markerId, item);
    return drawable;
  }

  public Drawable getDrawableForInfoLayer(NMapOverlayItem item)
  {
    return null;
  }

  protected abstract Drawable getDrawableForMarker(int markerId, boolean focused, NMapOverlayItem item);

  /**
   * Returning false makes getDrawable rebuild the marker each time and makes removeCachedDrawable
   * skip it.
   */
  protected boolean isCacheableMarker(int markerId)
  {
    return true;
  }

  /**
   * Leaves bounds that are already set and fills only empty ones; the anchor ratio x 0.5, y 1.0 is
   * set on any non-null item.
   */
  protected void setBounds(Drawable drawable, int markerId, NMapOverlayItem item)
  {
    if (drawable.getBounds().isEmpty())
      NMapOverlayItem.boundCenterBottom(drawable);
    if (item != null)
      item.setAnchorRatio(0.5F, 1.0F);
  }
}
