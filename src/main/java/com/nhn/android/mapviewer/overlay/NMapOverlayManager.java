/*
 * Manages the overlays drawn on an NMapView and the single callout shown for a focused POI item.
 * Overlays go into the view's own overlay list, ordered by z-position when the static
 * useOverlayZPosition is true; otherwise they are placed before the callout, appended, or inserted
 * at fixed indexes. The click, focus and drag listeners built at construction get this manager and
 * can reach its private state through the static accessors at the end. When a tapped POI shares
 * its spot with other items and overlap handling is supported, showItemCallout hands the item to
 * the overlapped-item listener, or defers it until showOverlappedView, instead of opening a
 * callout.
 */
package com.nhn.android.mapviewer.overlay;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nhn.android.maps.NMapCompassManager;
import com.nhn.android.maps.NMapItemizedOverlay;
import com.nhn.android.maps.NMapLocationManager;
import com.nhn.android.maps.NMapOverlay;
import com.nhn.android.maps.NMapOverlayItem;
import com.nhn.android.maps.NMapView;
import com.nhn.android.maps.maplib.NGeoPoint;
import com.nhn.android.maps.opt.OverlappedItemsHelper;
import com.nhn.android.maps.opt.ScaleBarOverlay;
import com.nhn.android.maps.opt.CalloutClickListener;
import com.nhn.android.maps.opt.OverlayFocusListener;
import com.nhn.android.maps.opt.DragItemChangeListener;
import com.nhn.android.maps.opt.DefaultOverlappedItemListener;
import com.nhn.android.maps.opt.AnimationValidator;
import com.nhn.android.maps.opt.OverlappedItems;
import com.nhn.android.maps.overlay.NMapPOIdata;
import com.nhn.android.maps.overlay.NMapPOIitem;
import com.nhn.android.maps.overlay.NMapPathData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NMapOverlayManager {

	/**
	 * Implemented by callout Views returned from OnCalloutOverlayViewListener; the manager sets
	 * their click listener on creation, positions them after layout, and asks them for visibility
	 * in hasCalloutOverlay.
	 */
	public interface CalloutOverlayViewInterface {

		/**
		 * Called from a posted runnable once the view is laid out, with rotateByMap set to the
		 * negation of map auto-rotate and moveMapToCenter set to the focused-item centering flag.
		 */
		void adjustBounds(NMapView mapView, boolean rotateByMap,
				boolean moveMapToCenter);

		boolean isCalloutViewInVisibleBounds(NMapView mapView);

		void setOnClickListener(NMapCalloutOverlay.OnClickListener listener);
	}

	/**
	 * When set, this listener builds the callout overlay and takes precedence over the built-in
	 * NMapCalloutCustomOverlay; it is consulted only when the View listener produced no view.
	 */
	public interface OnCalloutOverlayListener {
		/**
		 * 말풍선을 만들기 위해서 내부에서 호출되는 이벤트.
		 */
		NMapCalloutOverlay onCreateCalloutOverlay(NMapOverlay itemOverlay,
				NMapOverlayItem item, Rect itemBounds);
	}

	public interface OnCalloutOverlayViewListener {
		/**
		 * View 말풍선을 만들기 위해서 내부에서 호출되는 이벤트.
		 */
		View onCreateCalloutOverlayView(NMapOverlay itemOverlay,
				NMapOverlayItem item, Rect itemBounds);
	}

	/**
	 * If no listener is set, the overlapped-item view is opened immediately.
	 */
	public interface OnOverlappedItemsListener {
		/**
		 * 겹친 POIitem이 선택되었을때 호출되며, 겹친 아이템 뷰를 바로 보여줄지 여부를 리턴 <br/>
		 * false를 리턴하면 showOverlappedView가 호출될때 보여준다.
		 */
		boolean willShowOverlappedView(NMapPOIdataOverlay poiDataOverlay,
				NMapPOIitem poiItem);
	}

	/** 겹쳐진 NMapPOIitem이 선택되었을때 발생하는 이벤트 */
	public interface OnOverlappedItemSelectListener {
		void onOverlappedItemSelected(OverlappedItems overlappedItems,
				NMapPOIdataOverlay poiDataOverlay, NMapPOIitem poiItem);
	}

	/**
	 * One click listener shared by every callout overlay and every callout View that implements
	 * CalloutOverlayViewInterface.
	 */
	private final NMapCalloutOverlay.OnClickListener calloutClickListener = new CalloutClickListener(
			this);

	/**
	 * NMapPOIdataOverlay에 등록되는 포커스 변경 리스너
	 */
	private final NMapItemizedOverlay.OnFocusChangeListener focusChangeListener = new OverlayFocusListener(
			this);

	/**
	 * Registered, together with the focus listener, on each POI overlay passed through
	 * addOverlayAndSetListener.
	 */
	private final NMapPOIdataOverlay.OnDragItemChangeListener dragItemChangeListener = new DragItemChangeListener(
			this);

	private final Context context;

	private final NMapView mapView;

	/**
	 * The map view's own overlay list, so adding or removing here changes what the view draws;
	 * callers invalidate the view afterwards.
	 */
	private final List<NMapOverlay> overlays;
	private OnCalloutOverlayListener calloutOverlayListener;

	private OnCalloutOverlayViewListener calloutOverlayViewListener;

	/**
	 * 지도 상에 있는 NMapCalloutOverlay
	 */
	private NMapCalloutOverlay calloutOverlay;
	/**
	 * Callout View added as a child of mapView; showItemCallout creates it first and builds
	 * calloutOverlay only when it is null.
	 */
	private View calloutView;
	/**
	 * 겹침과 관련된 Listener
	 */
	private OnOverlappedItemsListener overlappedItemsListener;
	/**
	 * POI overlay whose item currently owns the callout; callouts and deselection are routed
	 * through it.
	 */
	private NMapPOIdataOverlay focusedPOIdataOverlay;

	private final NMapResourceProvider resourceProvider;
	private boolean focusedMoveToCenter;
	private boolean focusedHideCallout;
	private boolean focusedVisibleExclusively;
	/**
	 * Fixed at construction; when false, overlappedItemsHelper stays null and the overlap branch
	 * in showItemCallout is never taken.
	 */
	private final boolean overlappedSupported;

	private OverlappedItemsHelper overlappedItemsHelper;

	/**
	 * Non-null while an overlapped-item view is open; hideOverlappedView clears it before hiding,
	 * and canRefreshOverlayData reports false while it is set.
	 */
	private NMapOverlappedPOIdataHandler overlappedHandler;

	/**
	 * Set when OnOverlappedItemsListener declines to show the overlapped view at once;
	 * showOverlappedView consumes it.
	 */
	private boolean overlappedPending;
	/**
	 * When true, hideOverlappedView skips hiding; every call to hideOverlappedView resets it to
	 * false.
	 */
	private boolean overlappedViewHidden;

	private final OnOverlappedItemSelectListener defaultOverlappedItemListener;
	private OnOverlappedItemSelectListener overlappedItemListener;
	/**
	 * Decides whether a tap with no item returns true from showItemCallout; it defaults to true
	 * only when overlap handling is unsupported.
	 */
	private boolean deselectByTap;

	private boolean overlayVisibleExclusively;

	public NMapOverlayManager(Context context, NMapView mapView,
			NMapResourceProvider resourceProvider) {
		defaultOverlappedItemListener = new DefaultOverlappedItemListener(this);

		this.context = context;
		this.mapView = mapView;
		// Keeps a reference to the view's list rather than a copy of it, so later changes made
		// through the view are seen here.
		overlays = this.mapView.getOverlays();

		calloutOverlay = null;
		focusedPOIdataOverlay = null;
		this.resourceProvider = resourceProvider;

		focusedMoveToCenter = false;
		focusedHideCallout = false;
		focusedVisibleExclusively = false;
		focusedVisibleExclusively = false;

		// Without overlap support, no helper is created and the default overlapped-item listener
		// is never installed.
		overlappedSupported = OverlappedItemsHelper.isSupported(context);
		if (overlappedSupported) {
			overlappedItemsHelper = new OverlappedItemsHelper();
			setOverlappedItemListener(defaultOverlappedItemListener);
		}

		deselectByTap = !overlappedSupported;
	}

	/**
	 * Returns null, and adds nothing, when an OnCalloutOverlayViewListener is set but no
	 * OnCalloutOverlayListener is; the built-in callout is used only when neither listener exists.
	 */
	private NMapCalloutOverlay createCalloutOverlay(NMapOverlay itemOverlay,
			NMapOverlayItem item, Rect itemBounds) {

		NMapCalloutOverlay obj = null;

		if (calloutOverlayListener != null) {
			obj = calloutOverlayListener.onCreateCalloutOverlay(itemOverlay,
					item, itemBounds);
		} else if (calloutOverlayViewListener == null) {
			obj = new NMapCalloutCustomOverlay(itemOverlay, item, itemBounds,
					resourceProvider);
		}

		if (obj == null) {
			return null;
		}

		// With the maximum z-position, findInsertIndex never finds a larger value, so in z-order
		// mode the callout is appended and drawn above every overlay.
		obj.setZPosition(Integer.MAX_VALUE);

		addOverlay(obj);

		obj.setOnClickListener(calloutClickListener);

		return obj;
	}

	/**
	 * Detaches the view only if it still has a parent, but clears the field in either case.
	 */
	private void removeCalloutView() {
		if (calloutView != null) {
			if (calloutView.getParent() != null) {
				mapView.removeView(calloutView);
			}

			calloutView = null;
		}
	}

	private void hideInfoLayers(NMapOverlay overlay) {
		if (overlay instanceof NMapPOIdataOverlay) {
			NMapPOIdataOverlay poiDataOverlay = (NMapPOIdataOverlay) overlay;
			if (poiDataOverlay.isInfoLayersVisible()) {
				poiDataOverlay.hideInfoLayers();
			}
		}
	}

	private void registerPOIdataListeners(NMapPOIdataOverlay overlay) {
		overlay.setOnFocusChangeListener(focusChangeListener);
		overlay.setOnDragItemChangeListener(dragItemChangeListener);
	}

	private void setOverlappedItemListener(
			OnOverlappedItemSelectListener listener) {
		overlappedItemListener = listener;
	}

	/**
	 * Returns the value the caller should report for the tap; opt is passed through when the tap
	 * cannot open a new callout.
	 */
	private boolean showItemCallout(NMapItemizedOverlay itemOverlay,
			NMapOverlayItem item, boolean opt) {
		// A callout is already open or there is no item. True comes back only for an empty tap
		// with no callout while deselectByTap is on; every other case returns opt unchanged.
		if (calloutOverlay != null || calloutView != null || item == null) {
			if (calloutOverlay != null || calloutView != null || item != null
					|| !deselectByTap) {
				return opt;
			}

			return true;
		}

		Rect itemBounds = itemOverlay.getItemBounds(item);
		// Items with an empty title count as handled but get no callout.
		if (item.isTitleEmpty()) {
			return true;
		}

		// A map view with zero width has not been laid out yet, so no callout can be placed.
		if (mapView.getWidth() <= 0) {
			return true;
		}

		// 같은 위치에 겹친 아이템이 여러 개이면 말풍선 대신 겹침 처리로 넘긴다
		boolean overlappedOptions = false;
		// Overlap handling runs only when OverlappedItemsHelper.isSupported(context) allowed it at construction, auto-rotate is
		// off, and the overlay holds POI items. The cast on the next lines relies on POI overlays
		// holding NMapPOIitem.
		if (overlappedSupported
				&& !mapView.isAutoRotateEnabled()
				&& (itemOverlay instanceof NMapPOIdataOverlay)) {

			NMapPOIdataOverlay poiDataOverlay = (NMapPOIdataOverlay) itemOverlay;
			NMapPOIitem poiItem = (NMapPOIitem) item;
			// Two markers at the same spot give a count of 2 and are routed to overlap handling; a
			// single item, count 1, falls through to a normal callout.
			if (!poiDataOverlay.isFocusedBySelectItem()
					&& overlappedItemsHelper.countOverlappedItems(overlays, poiDataOverlay,
							poiItem) > 1) {
				if (overlappedItemsListener == null
						|| overlappedItemsListener.willShowOverlappedView(
								poiDataOverlay, poiItem)) {
					overlappedItemListener.onOverlappedItemSelected(
							overlappedItemsHelper.getOverlappedItems(), poiDataOverlay, poiItem);
				} else {
					// Deferred until showOverlappedView is called.
					overlappedPending = true;
				}

				item = null;

				opt = true;
				overlappedOptions = true;
			}
		}

		if (overlappedOptions) {
			return opt;
		}

		// With callouts hidden, the map may still animate to the item when centering is on and the
		// focus came from a tap rather than selectItem.
		if (focusedHideCallout) {
			if (itemOverlay instanceof NMapPOIdataOverlay) {
				NMapPOIdataOverlay poiDataOverlay = (NMapPOIdataOverlay) itemOverlay;

				if (focusedMoveToCenter && !poiDataOverlay.isFocusedBySelectItem()) {
					mapView.getMapController().animateTo(item, true);
				}
			}

			return true;
		}

		// A custom View callout wins; the overlay callout is only the fallback.
		calloutView = createCalloutView(itemOverlay, item, itemBounds);
		if (calloutView == null) {
			calloutOverlay = createCalloutOverlay(itemOverlay, item, itemBounds);
		}

		if (itemOverlay instanceof NMapPOIdataOverlay) {
			NMapPOIdataOverlay poiDataOverlay = (NMapPOIdataOverlay) itemOverlay;
			// Callouts opened by programmatic selection keep their position; only tap-focused
			// callouts are adjusted and possibly centered.
			if (!poiDataOverlay.isFocusedBySelectItem()) {
				if (calloutOverlay != null) {
					calloutOverlay.setCalloutAdjustToCenter(focusedMoveToCenter);
					calloutOverlay.adjustBounds(mapView, true);
				}

				if (calloutView != null) {
					if (calloutView instanceof CalloutOverlayViewInterface) {

						// Kept invisible until its first layout pass so it does not flash at an
						// unadjusted position; with auto-rotate on it stays visible.
						if (!mapView.isAutoRotateEnabled()) {
							calloutView.setVisibility(View.INVISIBLE);
						}

						calloutView.post(new Runnable() {
							@Override
							public void run() {
								// The callout may have been removed before this runnable runs, so
								// the field is checked again here.
								if (calloutView != null) {
									calloutView.setVisibility(View.VISIBLE);
									((CalloutOverlayViewInterface) calloutView)
											.adjustBounds(mapView,!mapView.isAutoRotateEnabled() ,focusedMoveToCenter);
								}
							}
						});
					}

					return true;
				}
			}
		}

		return true;
	}

	/**
	 * Returns the index of the first overlay with a strictly larger z-position, or -1 if there is
	 * none. For z values 1000, 5000 and 7000, a new overlay at 3000 gets index 1; an equal z goes
	 * after the existing ones.
	 */
	private int findInsertIndex(NMapOverlay overlay) {
		int mapoverlaysize = overlays.size();
		for (int idx = 0; idx < mapoverlaysize; idx++) {
			NMapOverlay mapoverlay = overlays.get(idx);
			if (overlay.getZPosition() < mapoverlay.getZPosition()) {
				return idx;
			}
		}
		return -1;
	}

	private View createCalloutView(NMapOverlay itemOverlay,
                                   NMapOverlayItem item, Rect itemBounds) {
		View view = null;

		if (calloutOverlayViewListener != null) {
			view = calloutOverlayViewListener.onCreateCalloutOverlayView(
					itemOverlay, item, itemBounds);
		}

		if (view == null) {
			return null;
		}

		// A view that already has a parent is not added again.
		if (view.getParent() == null) {
			mapView.addView(view);
		}

		if (view instanceof CalloutOverlayViewInterface) {
			((CalloutOverlayViewInterface) view)
					.setOnClickListener(calloutClickListener);
		}

		return view;
	}

	/**
	 * Returns true if the callout overlay was found in the list or the callout View was attached;
	 * both fields end up null.
	 */
	private boolean removeCallouts() {
		boolean find = false;
		if (calloutOverlay != null) {
			find = removeOverlay(calloutOverlay);
			calloutOverlay = null;
		}

		if (calloutView != null) {
			if (calloutView.getParent() != null) {
				mapView.removeView(calloutView);
				find = true;
			}

			calloutView = null;
		}

		return find;
	}

	/**
	 * In z-order mode duplicates are ignored and the overlay is placed by findInsertIndex;
	 * otherwise it goes just before the callout overlay so the callout stays on top. Both paths
	 * append when no position is found.
	 */
	public void addOverlay(NMapOverlay overlay) {
		// Overlays rejected by AnimationValidator.isValid are ignored silently.
		if (!AnimationValidator.isValid(overlay)) {
			return;
		}

		if (useOverlayZPosition) {
			if (hasOverlay(overlay)) {
				return;
			}

		int size = overlays.size();
        int findidx = findInsertIndex(overlay);
        if(findidx >=0 && findidx < size){
            insertOverlay(overlay,findidx);
            return;
        }
    }
    else if (calloutOverlay != null){
        int findidx = overlays.indexOf(calloutOverlay);
        if(findidx >  -1){
            insertOverlay(overlay,findidx);
            return;
        }
    }

		overlays.add(overlay);
		mapView.invalidate();
	}

	/**
	 * Listeners are registered even when addOverlay did not insert the overlay.
	 */
	public void addOverlayAndSetListener(NMapPOIdataOverlay overlay) {
		addOverlay(overlay);
		registerPOIdataListeners(overlay);
	}

    /**
     * mapanimation이 끝났는지 체크하며. overlay객체들을 refresh해도 되는지 체크한다.
     * @return true 1. not animation state, 2. no overlapped handler
     * false otherwise
     */
	public boolean canRefreshOverlayData() {
		// No refresh is allowed while the map is animating or an overlapped view is open.
		if (mapView.getMapController().isAnimationSatate()) {
			return false;
		}

		return overlappedHandler == null;
	}
    /**
     * mapanimation이 끝났는지 체크하며. overlay객체들을 refresh해도 되는지 체크한다. 추가로 bFabiconSelect가 true일때 말풍선이 떠 있으면 false를 리턴한다.
     * @param bFabiconSelect true이면 말풍선이 떠 있는지도 검사한다
     * @return true
     * 1. not animation state,
     * 2. no overlapped handler
     * 3. bFabiconSelect false or no callout shown
     * false otherwise
     */
    public boolean canRefreshOverlayData(boolean bFabiconSelect){
        // An open callout blocks refreshing only when the flag is true; otherwise the basic checks
        // decide.
        if(bFabiconSelect == true && (calloutOverlay !=null  || calloutView != null)){
            return false;
        }else{
            return canRefreshOverlayData();
        }
    }

	/**
	 * The overlapped view is hidden with animation before the focused item is deselected.
	 */
	public void clearCalloutOverlay() {
		hideOverlappedView();
		deselectFocusedItem();
	}

	/**
	 * The overlapped view is hidden in every case, but the callout is cleared only when the given
	 * overlay holds the focus.
	 */
	public void clearCalloutOverlayWith(NMapPOIdataOverlay poiDataOverlay) {
		hideOverlappedView();
		if (poiDataOverlay == focusedPOIdataOverlay) {
			deselectFocusedItem();
		}
	}

	/**
	 * Removes every non-persistent overlay and the callout, then adds the persistent ones back
	 * through addOverlay, so they are re-sorted by z and checked again by AnimationValidator.
	 */
	public void clearOverlays() {
		removeCalloutView();

		calloutOverlay = null;
		focusedPOIdataOverlay = null;

        List<NMapOverlay> persistentOverlays = new ArrayList<NMapOverlay>();
		for (NMapOverlay mapoverlay : mapView.getOverlays()) {
			if (mapoverlay.isPersistent()) {
                persistentOverlays.add(mapoverlay);
			} else {
				hideInfoLayers(mapoverlay);
			}
		}

		overlays.clear();

        if(persistentOverlays.size() > 0){
            for (NMapOverlay mapoverlay : persistentOverlays) {
                addOverlay(mapoverlay);
            }
        }

		populate();
		hideOverlappedView();
	}

	public NMapMyLocationOverlay createMyLocationOverlay(
			NMapLocationManager locationManager, NMapCompassManager compassManager) {
		NMapMyLocationOverlay locationOverlay = new NMapMyLocationOverlay(context,
				mapView, locationManager, compassManager, resourceProvider);
		// z 5000 places it above path (1000) and radius (3000) overlays and below POI overlays
		// (7000) at their default values.
		locationOverlay.setZPosition(5000);

		if (useOverlayZPosition) {
			addOverlay(locationOverlay);
			return locationOverlay;
		}
		// Without z-order, it goes after the last overlay drawn on snapshots. For A(snap), B,
		// C(snap), D, idx ends at 3, so it lands before D; with none, at index 0.
		int idx = 0;
		int overlayidx = 0;
		for (NMapOverlay mapoverlay : mapView.getOverlays()) {
			if (mapoverlay.isDrawnOnSnapshot()) {
				idx = overlayidx + 1;
			}
			++overlayidx;
		}

		insertOverlay(locationOverlay, idx);

		return locationOverlay;
	}

	/**
	 * Uses no default marker.
	 */
	public NMapPOIdataOverlay createPOIdataOverlay(NMapPOIdata poiData,
			int zPosition) {
		return createPOIdataOverlay(poiData, null, zPosition);
	}

	public NMapPOIdataOverlay createPOIdataOverlay(NMapPOIdata poiData,
			Drawable defaultMarker) {
		return createPOIdataOverlay(poiData, defaultMarker, 7000);
	}

	public NMapPOIdataOverlay createPOIdataOverlay(NMapPOIdata poiData,
			Drawable defaultMarker, int zPosition) {
		NMapPOIdataOverlay poiDataOverlay = new NMapPOIdataOverlay(poiData,
				defaultMarker, mapView.getMapController(), this);
		poiDataOverlay.setZPosition(zPosition);
		addOverlayAndSetListener(poiDataOverlay);
		return poiDataOverlay;
	}

	public NMapPathDataOverlay createPathDataOverlay() {
		return createPathDataOverlay(1000);
	}

	public NMapPathDataOverlay createPathDataOverlay(int zPosition) {
		NMapPathDataOverlay pathDataOverlay = new NMapPathDataOverlay(
				mapView.getMapController(), this);
		pathDataOverlay.setZPosition(zPosition);
		if (useOverlayZPosition) {
			addOverlay(pathDataOverlay);
			return pathDataOverlay;
		}

		// Without z-order, path overlays go to the bottom of the list.
		insertOverlay(pathDataOverlay, 0);
		return pathDataOverlay;
	}

	public NMapPathDataOverlay createPathDataOverlay(NMapPathData pathData) {
		return createPathDataOverlay(pathData, 1000);
	}

	public NMapPathDataOverlay createPathDataOverlay(NMapPathData pathData,
			int zPosition) {
		NMapPathDataOverlay pathoverlay = new NMapPathDataOverlay(pathData,
				mapView.getMapController(), this);
		pathoverlay.setZPosition(zPosition);
		if (useOverlayZPosition) {
			addOverlay(pathoverlay);
			return pathoverlay;
		}

		insertOverlay(pathoverlay, 0);
		return pathoverlay;
	}

	public NMapPathDataOverlay createPathDataOverlay(List<NMapPathData> pathDataList) {
		return createPathDataOverlay(pathDataList, 1000);
	}

	public NMapPathDataOverlay createPathDataOverlay(List<NMapPathData> pathDataList,
			int zPosition) {
		NMapPathDataOverlay pathoverlay = new NMapPathDataOverlay(pathDataList,
				mapView.getMapController(), this);
		pathoverlay.setZPosition(zPosition);
		if (useOverlayZPosition) {
			addOverlay(pathoverlay);
			return pathoverlay;
		}
		insertOverlay(pathoverlay, 0);
		return pathoverlay;
	}

	public ScaleBarOverlay createRadiusSettingOverlay(NGeoPoint center) {
		ScaleBarOverlay radiusOverlay = new ScaleBarOverlay(mapView, center);
		radiusOverlay.setZPosition(3000);
		addOverlay(radiusOverlay);
		return radiusOverlay;
	}

	/**
	 * The field is cleared before the overlay is told to deselect, so hasFocusedPOIdataOverlay
	 * already reports false during that call.
	 */
	public void deselectFocusedItem() {
		if (focusedPOIdataOverlay != null) {
			removeCallouts();

			NMapPOIdataOverlay poiDataOverlay = focusedPOIdataOverlay;
			focusedPOIdataOverlay = null;

			poiDataOverlay.deselectFocusedPOIitem();
		}
	}

	public void deselectFocusedItemByTap(boolean deselectByTap) {
		this.deselectByTap = deselectByTap;
	}

	public View getCalloutOverlayView() {
		if (calloutView != null && calloutView.getParent() != null) {
			return calloutView;
		}
		return null;
	}
	/**
	 * True only for the focused overlay and only while its callout is in visible bounds; a focused
	 * overlay with neither callout form, or with a View that does not implement
	 * CalloutOverlayViewInterface, also gives true.
	 */
	public boolean hasCalloutOverlay(NMapPOIdataOverlay poiDataOverlay) {

		if (poiDataOverlay == null) {
			return false;
		}

		if (poiDataOverlay == focusedPOIdataOverlay) {
			if (calloutOverlay != null
					&& !calloutOverlay.isCalloutInVisibleBounds(mapView)) {
				return false;
			}

			if (calloutView == null) {
				return true;
			}

			if (!(calloutView instanceof CalloutOverlayViewInterface)) {
				return true;
			}

			return ((CalloutOverlayViewInterface) calloutView)
					.isCalloutViewInVisibleBounds(mapView);
		}
		return false;
	}

	public boolean hasFocusedPOIdataOverlay(NMapPOIdataOverlay overlay) {
		if (focusedPOIdataOverlay == null) {
			return false;
		}

		return focusedPOIdataOverlay == overlay;
	}

	public boolean hasOverlappedView() {
		return overlappedHandler != null && !overlappedViewHidden;
	}

	public boolean hasOverlay(NMapOverlay overlay) {
		return overlays.indexOf(overlay) >= 0;
	}

	public void hideOverlappedView() {
		hideOverlappedView(true);
	}

	/**
	 * The handler field is cleared before hide is called, so hasOverlappedView and
	 * canRefreshOverlayData already see it gone.
	 */
	public void hideOverlappedView(boolean bAnimation) {

		if (overlappedHandler != null && !overlappedViewHidden) {
			NMapOverlappedPOIdataHandler overlappedPOIdataHandler = overlappedHandler;
			overlappedHandler = null;

			overlappedPOIdataHandler.hide(bAnimation);
		}

		overlappedViewHidden = false;
	}

	public void insertOverlay(NMapOverlay overlay) {
		if (useOverlayZPosition) {
			addOverlay(overlay);
			return;
		}

		insertOverlay(overlay, 0);
	}

	/**
	 * A negative or too-large index appends; no z-position or duplicate check is made here.
	 */
	public void insertOverlay(NMapOverlay overlay, int index) {

		if (index < 0 || index >= overlays.size()) {
			overlays.add(overlay);
		} else {
			overlays.add(index, overlay);
		}

		mapView.invalidate();
	}

	public boolean isFocusedPOIitemHideCallout() {
		return focusedHideCallout;
	}

	public boolean isFocusedPOIitemMoveToCenter() {
		return focusedMoveToCenter;
	}

	/**
	 * The result depends only on manager state, not on the arguments: true while an overlapped
	 * view is open or one is pending.
	 */
	public boolean isOverlappedItem(NMapPOIdataOverlay poiDataOverlay,
			NMapPOIitem poiItem) {
		return overlappedHandler != null || overlappedPending;
	}

	/**
	 * Closes an open overlapped view and reselects the item it was shown for, so it is opened
	 * again for the new size.
	 */
	public void onSizeChanged(int w, int h) {
		if (overlappedHandler != null) {
			NMapPOIdataOverlay poiDataOverlay = overlappedItemsHelper.getPOIdataOverlay();
			NMapPOIitem poiItem = overlappedItemsHelper.getPOIitem();

			overlappedViewHidden = false;
			hideOverlappedView();

			if (poiDataOverlay != null && poiItem != null) {
				poiDataOverlay.selectPOIitem(poiItem, false, false);
			}
		}
	}

	public void populate() {
		mapView.invalidate();
	}

	/**
	 * Removes only the first persistent NMapMyLocationOverlay; non-persistent ones are skipped.
	 */
	public void removeMyLocationOverlay() {
		Iterator<NMapOverlay> iterator = mapView.getOverlays().iterator();
		while (iterator.hasNext()) {
			NMapOverlay mapoverlay = iterator.next();
			if (!mapoverlay.isPersistent()) {
				continue;
			}

			if (mapoverlay instanceof NMapMyLocationOverlay) {
				iterator.remove();
				break;
			}
		}
	}

	/**
	 * Removing the focused overlay first clears its callout and overlapped view. Returns whether
	 * the list held the overlay.
	 */
	public boolean removeOverlay(NMapOverlay overlay) {
		if (overlay != null) {
			if (focusedPOIdataOverlay == overlay) {
				clearCalloutOverlay();
				focusedPOIdataOverlay = null;
			}

			hideInfoLayers(overlay);
			return overlays.remove(overlay);
		}
		return false;
	}

	/**
	 * overlays에서 첫 번째 영속성 overlay를 제거한다. <code>isPersistent()</code>
	 */
	public void removePersistentOverlay() {
		Iterator<NMapOverlay> iterator = mapView.getOverlays().iterator();
		while (iterator.hasNext()) {
			if (iterator.next().isPersistent()) {
				iterator.remove();
				break;
			}
		}
	}

	public void setFocusedPOIitemHideCallout(
			boolean hideFocusedPOIitemCallout) {
		setFocusedPOIitemHideCallout(hideFocusedPOIitemCallout, false);
	}

	/**
	 * Does nothing when the value is unchanged; turning hiding on closes the overlapped view
	 * without animation and removes callouts, optionally also deselecting, while turning it off
	 * has no immediate effect.
	 */
	public void setFocusedPOIitemHideCallout(
			boolean hideFocusedPOIitemCallout, boolean deselectFocusedItem) {
		if (focusedHideCallout == hideFocusedPOIitemCallout) {
			return;
		}
		focusedHideCallout = hideFocusedPOIitemCallout;

		if (focusedHideCallout) {
			hideOverlappedView(false);

			if (deselectFocusedItem) {
				deselectFocusedItem();
			} else {
				removeCallouts();
			}
		}
	}

	public void setFocusedPOIitemMoveToCenter(
			boolean moveFocusedPOIitemToCenter) {
		focusedMoveToCenter = moveFocusedPOIitemToCenter;
	}

	/**
	 * Persistent overlays are never touched. Turning this on shows only the focused item in the
	 * focused overlay and hides every other overlay. Turning it off shows all POI items again,
	 * while non-POI overlays stay hidden if overlayVisibleExclusively is still on.
	 */
	public void setFocusedPOIitemVisibleExclusively(
			boolean visibleFocusedPOIitemExclusively) {
		if (focusedVisibleExclusively == visibleFocusedPOIitemExclusively) {
			return;
		}
		focusedVisibleExclusively = visibleFocusedPOIitemExclusively;

		for (NMapOverlay mapoverlay : mapView.getOverlays()) {
			if (mapoverlay.isPersistent()) {
				continue;
			}

			boolean hidden = false;
			if (mapoverlay instanceof NMapPOIdataOverlay) {
				if (!visibleFocusedPOIitemExclusively) {
					((NMapPOIdataOverlay) mapoverlay).showAllItems();
					mapoverlay.setHidden(false);
					continue;
				}
				if (mapoverlay == focusedPOIdataOverlay) {
					if (focusedPOIdataOverlay != null) {
						focusedPOIdataOverlay.showFocusedItemOnly();
					}
					continue;
				}

				if (visibleFocusedPOIitemExclusively
						|| overlayVisibleExclusively) {
					hidden = true;
				}
			} else if (visibleFocusedPOIitemExclusively
					|| overlayVisibleExclusively) {
				hidden = true;
			}

			mapoverlay.setHidden(hidden);
		}
	}

	public void setOnCalloutOverlayListener(OnCalloutOverlayListener listener) {
		calloutOverlayListener = listener;
	}

	public void setOnCalloutOverlayViewListener(
			OnCalloutOverlayViewListener listener) {
		calloutOverlayViewListener = listener;
	}

	public void setOnOverlappedItemsListener(OnOverlappedItemsListener listener) {
		overlappedItemsListener = listener;
	}

	/**
	 * overlay를 hidden시키며 현재 overlay가 포커스된 NMapPOIdataOverlay이면 focusitem deselect 시킨다.
	 */
	public void setOverlayHidden(NMapOverlay overlay, boolean hidden) {
		if (overlay != null) {
			if (overlay == focusedPOIdataOverlay) {
				deselectFocusedItem();
			}
			overlay.setHidden(hidden);
		}
	}

	/**
	 * Every non-persistent overlay except the given one gets hidden set to the flag; the given
	 * overlay's own hidden state is left as it is.
	 */
	public void setOverlayVisibleExclusively(NMapOverlay overlay,
			boolean visibleExclusively) {
		if (overlayVisibleExclusively == visibleExclusively) {
			return;
		}
		overlayVisibleExclusively = visibleExclusively;

		for (NMapOverlay mapoverlay : mapView.getOverlays()) {
			if (mapoverlay.isPersistent()) {
				continue;
			}

			if (mapoverlay == overlay) {
				continue;
			}

			mapoverlay.setHidden(visibleExclusively);
		}
	}

	/**
	 * Posting with zero delay runs the listener on a later pass of the message loop, reading the
	 * overlapped target from the helper at that time; returns false when nothing was pending.
	 */
	public boolean showOverlappedView() {
		if (overlappedPending) {
			overlappedPending = false;

			mapView.postDelayed(new Runnable() {
				public void run() {
					NMapPOIdataOverlay poiDataOverlay = overlappedItemsHelper.getPOIdataOverlay();
					NMapPOIitem poiItem = overlappedItemsHelper.getPOIitem();
					if (poiDataOverlay != null && poiItem != null) {
						overlappedItemListener.onOverlappedItemSelected(
								overlappedItemsHelper.getOverlappedItems(), poiDataOverlay,
								poiItem);
					}
				}
			}, 0L);
			return true;
		}

		return false;
	}

	public int sizeofOverlays() {
		return overlays.size();
	}

	/**
	 * Static, so it switches the ordering mode for every manager at once.
	 */
	public static boolean useOverlayZPosition = true;


	/**
	 * Static accessors through which code holding a manager reference reads or sets focus, removes
	 * callouts and runs the private callout logic.
	 */
	public static NMapPOIdataOverlay getFocusedPOIdataOverlay(NMapOverlayManager manager) { return manager.focusedPOIdataOverlay; }
	public static void setFocusedPOIdataOverlay(NMapOverlayManager manager, NMapPOIdataOverlay overlay) { manager.focusedPOIdataOverlay = overlay; }
	public static boolean removeCalloutsOf(NMapOverlayManager manager) { return manager.removeCallouts(); }
	public static NMapView getMapView(NMapOverlayManager manager) { return manager.mapView; }
	public static NMapOverlappedPOIdataHandler getOverlappedHandler(NMapOverlayManager manager) { return manager.overlappedHandler; }
	public static boolean showItemCalloutOf(NMapOverlayManager manager, NMapItemizedOverlay overlay, NMapOverlayItem item, boolean opt) { return manager.showItemCallout(overlay, item, opt); }
}
