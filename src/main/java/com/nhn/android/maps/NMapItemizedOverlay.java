package com.nhn.android.maps;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.nhn.android.maps.maplib.NGeoPoint;
import com.nhn.android.maps.opt.AnimationValidator;
import com.nhn.android.maps.opt.MapProjection;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 마커 객체 집합을 관리하는 기본 Overlay 클래스. 하나의 Overlay 그룹을 관리하는 abstract 클래스.
 * 터치 접촉에 따른 Marker 삼태 처리, hit test, Overlay Item 관리를 제공하고 있음.
 * 
 */
public abstract class NMapItemizedOverlay extends NMapOverlay {

    /** state: 사용자의 접촉에 의해 눌린 Marker */
    private static final int STATE_PRESSED = 0x01;

    /** state: 선택된 Marker */
    private static final int STATE_SELECTED = 0x02;

    /** state: 관리 중인 item 중 포커스가 적용된 Marker */
    private static final int STATE_FOCUSED = 0x04;

    /** touch flag: 터치 이벤트에 의해 설정되는 상태 */
    private static final int TOUCH_FOCUS_SHIFTABLE = (1 << 1);

    /** touch flag: 트랙볼 이벤트에 의해 설정되는 상태 */
    private static final int TOUCH_SCROLL_VIEWABLE = (1 << 0);
    
    /** 기본 Marker가 적용되어 있는 경우 */
    private final Drawable	defaultMarker;
    
    /** Info Layer view 표시 여부 */
    private boolean	infoLayersVisible;
    private boolean hiddenExceptEnds;
    
    // 집합 Overlay 그룹의 위도, 경도 범위를 표시함.
    private final Rect boundsE6 = new Rect();
    
    /** Overlay item 집합 */
    private ArrayList<NMapOverlayItem> items;
    
    /** 각 item별 상태 정보. STATE_XXX 값에 의해 조합된 현재 상태 값 */
    private int[] itemStates;
    
    /** 현재 {@link STATE_PRESSED} 상태인 item의 index */
    private int pressedIndex;
    
    /** 현재 {@link STATE_SELECTED} 상태인 item의 index */
    private int selectedIndex;
    
    /** screen 좌표계로 표현된 화면 갱신 범위. {@link onSizeChanged} 메서드로 설정됨. */
    private final RectF screenBounds = new RectF();
    
    private final Point pixelPoint = new Point();
    private final Point hitOffset = new Point();
    
    /** 현재 focus를 받아야 하는 item의 index. {@link draw(Canvas, MapView, boolean)} 처리 과정중 사용됨. */
    private int pendingFocusIndex = -1;
    
    private int touchFlags;
    private final Rect itemBounds = new Rect();
    private final Rect scratchRect = new Rect();
    
    /** 위도, 경도 단위의 span 값 */
    private int lonSpanE6, latSpanE6;
    
    /** 포커스 상태 변화를 전달받는 리스너. */
    private OnFocusChangeListener focusChangeListener;
    
    /** 포커스를 가진 마지막 Item 객체 */
    private NMapOverlayItem focusedItem;
    private boolean drawFocusedItem = true;

    /**
     * {@link STATE_SELECTED} 상태인 item의 index를 변경한다.
     * @param newSelectedIndex 변경 상태값.
     */
     private void updateSelectedIndex(final int newSelectedIndex) {
        selectedIndex = updateStateBits(selectedIndex, newSelectedIndex, STATE_SELECTED);
    }

    // 마지막으로 검색된 가장 가까운 item의 index
     private int nearestIndex = -1;
    
    // 마지막으로 포커스된 item의 index
    protected int mLastFocusedIndex = -1;
    
    public NMapItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    /**
     * 이전 상태와 신규 상태값의 차를 기반으로 itemStates에 group bit 값을 재조정한다.
     * 
     * @param oldIndex  제거될 index 값
     * @param newIndex  추가될 index 값
     * @param pressedBits  제거/추가될 상태 bit 값 그룹
     * @return  인자로 받은 새로운 index 값.
     */
    private int updateStateBits(int oldIndex, int newIndex, final int pressedBits) {
        // Equal indices return at once, so repeating the same index never toggles the bit. The bit
        // for a group only ever sits on one index, the one returned here.
        if (oldIndex != newIndex) {
            if (AnimationValidator.isValid(itemStates)) {
                if (oldIndex != -1 && oldIndex < itemStates.length) {
                    // populate() replaces the array without resetting mLastFocusedIndex, so a
                    // focus index from a longer list can fall out of range and is skipped here.
                    itemStates[oldIndex] &= ~pressedBits;
                }
                if (newIndex != -1) {
                    itemStates[newIndex] |= pressedBits;
                }
            }
        }
        return newIndex;
    }
    
    /**
     * 입력받은 히트 사이즈를 최소 크기로 조절해 그 값을 반환한다.
     */
    private Rect expandToMinimumSize(final Rect srcRect) {
        final int srcWidth = srcRect.width();
        final int srcHeight = srcRect.height();
        // Markers smaller than 10 px on either side are grown to at least 10x10 around the same
        // center, so tiny images can still be touched. For example, a 4x20 rect centered at (0,0)
        // becomes left -5, top -10, 10 wide and 20 high.
        if (srcWidth < 10 || srcHeight < 10) {
            final int centerX = srcRect.centerX();
            final int centerY = srcRect.centerY();

            final int slopWidth = Math.max(10, srcWidth);
            final int left = centerX - slopWidth / 2;
            final int slopHeight = Math.max(10, srcHeight);
            final int top = centerY - slopHeight / 2;

            // The returned rect is the shared scratchRect, so callers must use it before the next
            // call and must not keep it. Rects that are already large enough are returned as they
            // are, not copied.
            scratchRect.set(left, top, left + slopWidth, top + slopHeight);

            return scratchRect;
        } 

        return srcRect;
    }
    
    /**
     * 해당 item의 최종 상태 정보를 반환한다.<br/>
     * 만약 {@link #populate()} 호출 없이 해당 정보를 요청 하면 null을 반환한다.
     * @param item  상태 정보를 획득할 item
     * @param index  획득 대상 item의 index 값
     * @return  해당 item 이미지의 상태 값
     */
    private Drawable getItemMarker(NMapOverlayItem item, int index) {
        if (AnimationValidator.isValid(itemStates) == false) {
            return null;
        }
        
        // A non-zero state value with no matching marker falls back to the default marker. That
        // shared Drawable has its state changed here, so every item that uses it shows the last
        // state set.
        int stateIdx = itemStates[index];
        Drawable mark = item.getMarker(stateIdx);
        if (mark == null) {
            mark = defaultMarker;
            if (mark == null) {
                throw new IllegalStateException("You should provide a Drawable for NMapOverlayItem.");
            }
            NMapOverlayItem.setState(mark, stateIdx);
        }

        return mark;
    }
    
    /**
     * 지정 위치에 포함되는 Marker와 아이템을 검색해서 그 index 값들을 반환한다.
     * 
     * @param x  터치가 발생한 pixel x 좌표
     * @param y  터치가 발생한 pixel y 좌표
     * @param mapView  활성화되어 있는 {@link NMapView} 객체
     * @return  지정된 위치에 포함된 Item의 index 값들. 만약 지정된 위치에 어떤 item 도 포함되지 않았을 경우 empty list를 반환함.
     */
    private ArrayList<Integer> findItemsAt(final int x, final int y, final NMapView mapView) {
        ArrayList<NMapOverlayItem> normalItems = items;
        int itemSize = normalItems.size();
        ArrayList<Integer> hits = new ArrayList<Integer>(itemSize);
        
        Point pt = hitOffset;
        if (AnimationValidator.isValid(itemStates)) {
        	
            NMapProjection projection = mapView.getMapProjection();
        	
            if (screenBounds.isEmpty()) {
            	onSizeChanged(mapView.getWidth(), mapView.getHeight());
            }
        	
            // 마지막 item부터 차례로 검사한다.
            // drawFocusedItem이 꺼져 있으면 STATE_FOCUSED 상태의 마커는 제외한다.
        	for (int i = itemSize - 1; i >= 0; --i) {
                if (drawFocusedItem || (itemStates[i] & STATE_FOCUSED) == 0) {
                	// 1. 보이지 않거나 화면 밖에 위치한 아이템은 skip 한다.
                	NMapOverlayItem overlayItem = normalItems.get(i);
                	if (overlayItem.getVisibility() != View.VISIBLE) {
                		continue;
                	}
                	projection.toPixels(overlayItem.getPointInUtmk(), pixelPoint);

                	if (!screenBounds.contains(pixelPoint.x, pixelPoint.y)) {
                		continue;
                	}

                	// 2. 터치 지점에 대한 offset을 획득한다.
                	pt.x = x - pixelPoint.x;
                	pt.y = y - pixelPoint.y;

                	// When the map is rotated, the touch offset is mapped into the marker's
                	// unrotated frame. drawItem rotates markers by the negative map angle, so
                	// bounds from the unrotated Drawable can be compared directly.
                	if (mapView.isAutoRotateEnabled()) {
                		mapView.mapPoint(pt);
                	}

                	Drawable marker = getItemMarker(overlayItem, i);
                	if (hitTest(overlayItem, marker, pt.x, pt.y)) {
                		hits.add(Integer.valueOf(i));
                	}
                }
            }
        }
        return hits;
    }

    /**
     * 지정된 화면 위치를 터치로 인지하기에 적합한지 검사한다.
     * 
     * @param item  hit test를 수행할 item
     * @param itemImage  사용자 터치에 대한 시각적 표현을 나타내는 Marker 객체
     * @param hitx  입력 터치의 x 좌표
     * @param hity  입력 터치의 y 좌표
     * @return  TRUE: 해당 item의 image/bounds에 포함됨.
     */
    protected boolean hitTest(NMapOverlayItem item, Drawable itemImage, final int hitx, final int hity) {
        Rect bounds = expandToMinimumSize(itemImage.getBounds());

        return bounds.contains(hitx, hity);
    }

    /**
     * [INTERNAL]<br/>
     * 화면 변경이 감지될 경우 호출되는 handler.
     * 
     * @param width  화면 폭
     * @param height  화면 높이 
     */
    @Override
    public void onSizeChanged(int width, int height) {
        screenBounds.set(0.0f, 0.0f, width, height);
    }
    
    /**
     * map이 생성한  tap gesture을 인지하고 tag 기능을 제공한다. 이 메서드는 특정 position의 마커를 짚은 경우는 {@link #onTap(int)}의 결과를,
     * 선택된 마커가 없을 경우는 false 를 result 값으로 반환한다.
     * @param x tag가 일어난 지점의 pixel x 좌표
     * @param y tag가 일어난 지점의 pixel y 좌표
     * @param view map view 객체
     * @return  입력 선택된 사용자 마커가 없을 경우 false.
     */
    @Override
    public boolean onTap(int x, int y, NMapView view) {
        int index = findNearestItem(x, y, view);
        if (!setFocusByIndex(index)) {
            return false;
        }
        updateSelectedIndex(index);
        
        return (index != -1) ? onTap(index) : false;
    }
    
    /**
     * [SUBCLASS-CALLBACK]<br/>
     * item이 탭될 경우 호출된다.
     * 
     * @param index  탭에 의해 선택된 item의 index 값
     * @return  TRUE: 선택된 item이 탭을 처리하였음. FALSE: 내부적으로 처리러지 않음.
     */
    protected boolean onTap(int index) {
        return false;
    }

    /**
     * map에서 터치로 인해 일어난 이벤트를 처리한다.
     * 
     * @param event  발생한 터치 이벤트 객체
     * @param map  내부 view 객체
     * @return  TRUE: 해당 이벤트를 내부적으로 처리했음. FALSE: 내부적으로 처리하지 않음.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event, NMapView map) {
        return handleTouchEvent(false, TOUCH_FOCUS_SHIFTABLE, event, map, (int)event.getX(), (int)event.getY());
    }
    
    /**
     * 터치 이벤트 및 트랙볼 이벤트를 손쉽게 처리할수 있도록 onTouchEvent() 과 onTrackballEvent() 에서 위임되는 handler.
     * 
     * @param isTrackball  트랙볼 이벤트로 부터 호출되면 TRUE 값.
     * @param focusAct  이 이벤트 종류에 해당하는 touch flag bit.
     * @param event  사용자 터치에 의해 발생한 이벤트
     * @param map  Overlay 객체들이 표시되는 view 객체
     * @param x  입력된 오리지널 x 값
     * @param y  입력된 오리지널 y 값 
     * @return  해당 touch flag가 설정되어 있으면 TRUE 값. 상위 핸들러로 전달여부를 결정짓는다.
     */
    private boolean handleTouchEvent(boolean isTrackball, final int focusAct,
            MotionEvent event, NMapView map, int x, int y) {
        int action = event.getAction();
        // These are 0/1 flags used as booleans. ACTION_DOWN counts as both a start and a
        // continuing touch.
        int startTouch = (action == MotionEvent.ACTION_DOWN) ? 1 :  0;
        int keepTouch = (startTouch != 0 || action == MotionEvent.ACTION_MOVE) ?  1 :  0;
        // 지정한 위치에 속한 Marker index들을 검색한다.
        // 만약 해당하는 Marker가 없을 경우는 -1이 반환된다.
        int index = findNearestItem(x, y, map);
        boolean hasFoundHit = (index != -1);
        
        // 트랙볼 이벤트인 경우에만 해당 index를 selected 상태로 변경한다.
        int newSelectedIndex = (isTrackball) ? index : -1;
        updateSelectedIndex(newSelectedIndex);

        // 터치가 눌러지는 순간 hit 여부에 따라 touch flag를 갱신한다.
        if (startTouch != 0) {
        	// Only ACTION_DOWN decides whether this gesture belongs to the overlay. A gesture that
        	// starts off every marker leaves the flag clear, so its MOVE and UP events fall
        	// through to the map even if they later pass over a marker.
        	touchFlags = (hasFoundHit) ? (touchFlags | focusAct) : (touchFlags & ~focusAct);
        }
        
        // 해당 touch flag가 설정된 경우에만 처리한다.
        boolean idleTouch = (touchFlags & focusAct) != 0;
        if (idleTouch) {
        	// 액션이 계속 일어나는 경우 해당 위치의 index 값을 갱신한다.
            if (keepTouch != 0) {
                updatePressedIndex(index);
                
                // 지도 pan이 허용된 상태에서 hit 없이 이동하면 pressed 상태와 touch flag를 해제한다.
                if (map.getPanWithTouchMoveEvent() && !hasFoundHit && action == MotionEvent.ACTION_MOVE) {
                    updatePressedIndex(-1); // unpressed
                    touchFlags &= ~focusAct;
                    
                    return false;
                }
            // 터치가 떨어져 종료되는 경우 해당 item을 갱신한다.
            } else if (action == MotionEvent.ACTION_UP) {
                updatePressedIndex(-1); // unpressed
                if (hasFoundHit) {
                	// The int onTap overload is called directly, so a finger release does not
                	// change focus or the selected index. Focus changes only come through
                	// onTap(int, int, NMapView).
                	onTap(index);
                }
                touchFlags &= ~focusAct;
            }
        }
        // This reflects the flag as it was before an UP or pan-out cleared it, so the final UP of
        // an owned gesture is still reported as handled.
        return idleTouch;
    }

    /**
     * 입력 좌표에 가장 가까운 위치에 있는 Item을 찾는다.
     * @param x  x 좌표
     * @param y  y 좌표 
     * @param map  해당 item들과 지도를 표현하고 있는 view 객체
     * @return  가장 근접한 거리에 있는 item의 index 값. 적당한 item이 없을 경우는 -1 값을 반환한다.
     */
    private int findNearestItem(int x, int y, NMapView map) {
        ArrayList<Integer> hitIndices = findItemsAt(x, y, map);
        
        /* find the nearest neighbor item from hit texts */
        Point hitPt = hitOffset;
        Rect itemRect;
        int deltaX, deltaY;
        NMapOverlayItem item;
        int distSQ;
        int minimalSQ = Integer.MAX_VALUE;
        int nearestIndex = -1;
        int idx; // index in all items
        
        Iterator<Integer> iter = hitIndices.iterator();
        final NMapProjection projection = map.getMapProjection();

        while (iter.hasNext()) {
            idx = iter.next().intValue();
            item = items.get(idx);
            
            projection.toPixels(item.getPointInUtmk(), pixelPoint);
            hitPt.x = x - pixelPoint.x;
            hitPt.y = y - pixelPoint.y;
            if (map.isAutoRotateEnabled()) {
                map.mapPoint(hitPt);
            }
            
            Drawable itemImage = getItemMarker(item, idx);
            if (itemImage == null) {
                continue;
            }
            
            itemRect = expandToMinimumSize(itemImage.getBounds());

            deltaX = itemRect.centerX() - hitPt.x;
            deltaY = itemRect.centerY() - hitPt.y;
            // Squared pixel distance from the touch to the center of the marker's expanded bounds,
            // computed in the marker's own frame. A strict less-than keeps the first hit on ties,
            // which is the highest index.
            distSQ = deltaX * deltaX + deltaY * deltaY;

            if (distSQ < minimalSQ) {
                minimalSQ = distSQ;
                nearestIndex = idx;
            }
        }
        
        this.nearestIndex = nearestIndex;
        
        return nearestIndex;
    }
    
    /**
     * {@link STATE_PRESSED} 상태인 item의 index를 변경한다.
     * 
     * @param newPressedIndex {@link STATE_PRESSED} 상태로 변경할 index 값.
     */
    private void updatePressedIndex(final int newPressedIndex) {
        pressedIndex = updateStateBits(pressedIndex, newPressedIndex, STATE_PRESSED);
    }
    
    /**
     * 트랙볼 이벤트를 처리한다. 화면 중심 위치를 기준으로 처리한다.
     * 
     * @param event  트랙볼 이벤트 정보
     * @param map  현재 map 뷰 객체
     * @return  TRUE: 해당 이벤트를 내부적으로 처리했음. FALSE: 내부적으로 처리하지 않음.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent event, NMapView map) {
        // A trackball has no pointer position, so the view center is used as the touch point.
        return handleTouchEvent(true, TOUCH_SCROLL_VIEWABLE, event, map, map.getWidth() / 2, map.getHeight() / 2);
    }

    public static interface OnFocusChangeListener {

        void onFocusChanged(NMapItemizedOverlay itemizedOverlay, NMapOverlayItem overlayItem);
    }

    /**
     * 표현할 Item의 전체 갯수를 반환한다.
     * 
     * @return  관리하고 있는 Item의 갯수
     */
    public abstract int size();

    /**
     * 해당 클래스에 마커를 표시한다.
     * 
     * @param canvas  마커를 표시할 canvas 객체
     * @param mapView  캔버스가 적용될 {@link NMapView} 객체
     * @param isAfterDraw  표시가 일어난 후 phase면 TRUE.
     * @see {@link NMapOverlay}
     */
    @Override
    public void draw(Canvas canvas, NMapView mapView, boolean isAfterDraw) {
        if (AnimationValidator.isValid(itemStates) == false) {
            return;
        }
        
        final int size = size();
        // The value is reset each frame so drawFocusedItem() only draws an item that is focused in
        // this pass. With several FOCUSED bits set, the lowest draw order seen last wins.
        pendingFocusIndex = -1;
        
        if (size < 1) {
            return;
        }
        
        // Info Layer가 활성화 된 경우 앞쪽 최대 10개 item의 info layer를 먼저 그린다.
        if (infoLayersVisible) {
            // Info layers are drawn before all markers, so markers cover them. Only the first 10
            // draw orders are used, which matches the 10-item limit in showInfoLayers.
            int visibleSize = Math.min(10, size);
            for (int i = 0; i < visibleSize; i++) {
                int index = getIndexToDraw(i);
                drawInfoLayerAt(canvas, mapView, isAfterDraw, index);
            }
        }

        // Marker 상태가 FOCUSED가 아닌경우 역순으로 출력한다.
        // 이때 FOCUSED 상태인 item의 경우에는 pendingFocusIndex 값에 그 값이 저장된다.
        for (int i = size - 1; i >= 0; --i) {
            int index = getIndexToDraw(i);
            if ((itemStates[index] & STATE_FOCUSED) == 0) {
                drawItemAt(canvas, mapView, isAfterDraw, index);
            } else {
                pendingFocusIndex = index;
            }
        }
    }

    /**
     * Draw the focused item last so that it is drawn above all other items.
     */
    @Override
    public void drawFocusedItem(Canvas canvas, NMapView mapView, boolean isAfterDraw) {
        if (drawFocusedItem && pendingFocusIndex >= 0) {
            drawItemAt(canvas, mapView, isAfterDraw, pendingFocusIndex);
        }
    }

    /**
     * 해당 index의 item 마커를 표시한다. 화면 밖에 있는 item은 screen bounds만 갱신한다.
     */
    private void drawItemAt(final Canvas canvas, final NMapView mapView, final boolean isAfterDraw, final int itemIndex) {
        // 1. 유효성을 검사하고 screen 좌표계로 변환한다.
        NMapOverlayItem item = getItem(itemIndex);
        if (item.getVisibility() != View.VISIBLE) {
            return;
        }
        mapView.getMapProjection().toPixels(item.getPointInUtmk(), pixelPoint);
        if (screenBounds.isEmpty()) {
	        onSizeChanged(mapView.getWidth(), mapView.getHeight());
	    }
        
        // 2. 해당 아이템이 화면 여역에 포함되어 있는지 검사한다.
        // 포함되지 않았다면 itemBounds 영역으로 screen bounds를 설정한뒤 마친다.
        if (!screenBounds.contains(pixelPoint.x, pixelPoint.y)) {
            // For an item off screen, bounds are still computed into itemBounds so the item keeps
            // its screen rect. No marker is fetched or drawn.
            item.setBoundsInScreen(itemBounds, pixelPoint);
            return;
        }
        
        // 3. 해당 item을 canvas 객채에 등록한다.
        drawItem(canvas, mapView, isAfterDraw, getItemMarker(item, itemIndex), item);
    }
    
    /**
     * 해당 item을 canvas 객채에 등록한다.
     * 
     * @param canvas 마커를 표시할 canvas 객체
     * @param mapView 캔버스가 적용될 {@link NMapView} 객체
     * @param isAfterDraw 표시가 일어난 후 phase면 TRUE
     * @param itemImage 해당 item의 output 마커
     * @param item 대상 item
     */
    public void drawItem(Canvas canvas, NMapView mapView, boolean isAfterDraw, Drawable itemImage, NMapOverlayItem item) {
        if (mapView.isAutoRotateEnabled()) {
            // The canvas is rotated about the marker anchor by the negative map angle so the
            // marker stays upright. Every save here needs the matching restore below.
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            
            Matrix matrix = canvas.getMatrix();
            matrix.preRotate(-mapView.getRoateAngle(), pixelPoint.x, pixelPoint.y);
            canvas.setMatrix(matrix);
        }
        
        if (screenBounds.isEmpty()) {
	        onSizeChanged(mapView.getWidth(), mapView.getHeight());
	    }
	    Rect bounds = item.setBoundsInScreen(itemImage.getBounds(), pixelPoint);
        if (!AnimationValidator.isValid(bounds)) {
            // With auto-rotate on, the matrix save is restored before this early return.
            if (mapView.isAutoRotateEnabled()) {
                canvas.restore();
            }
            return;
        }
        if (screenBounds.intersects(bounds.left, bounds.top, bounds.right, bounds.bottom)) {
            // The focus animation hook is called before drawAt and inside the same save, so any
            // matrix it applies is undone by the restore.
            if(drawFocusedItem && focusedItem == item){
		        long drawingTime = mapView.getDrawingTime();
		        setFocusedItemAnimationMatrix(canvas, mapView, drawingTime, pixelPoint.x, pixelPoint.y);
		    }
    		drawAt(canvas, itemImage, pixelPoint.x, pixelPoint.y, isAfterDraw);
        }

        if (mapView.isAutoRotateEnabled()) {
            canvas.restore();
        }
    }
    
    /**
     * 해당 index의 item에 대한 Info Layer를 그린다. item 또는 Info Layer가 보이지 않거나
     * item이 화면 밖에 있으면 그리지 않는다.
     */
    private void drawInfoLayerAt(Canvas canvas, final NMapView mapView, boolean isAfterDraw, final int itemIndex) {
        // 1. 유효성을 검사한다.
        NMapOverlayItem item = getItem(itemIndex);
        if (item.getVisibility() != View.VISIBLE) {
            return;
        }
        if (item.getInfoLayerVisibility() != View.VISIBLE) {
            return;
        }
        
        // 2. screen 좌표계로 변환한다.
        mapView.getMapProjection().toPixels(item.getPointInUtmk(), pixelPoint);
    	if (screenBounds.isEmpty()) {
	        onSizeChanged(mapView.getWidth(), mapView.getHeight());
	    }
        
        // 3. 해당 아이템이 화면 여역에 포함되어 있는지 검사한다.
        // 만약 현재 화면 폭과 교차된 범위가 아니라면 draw와 무관 하므로 마친다.
        if (!screenBounds.contains(pixelPoint.x, pixelPoint.y)) {
            return;
        }
        
        // 4. 해당 item을 canvas 객채에 등록한다.
        Drawable infoLayer = item.getInfoLayer();
        if (infoLayer != null) {
            drawInfoLayer(canvas, mapView, isAfterDraw, infoLayer, item);
        }
    }
    
    /**
     * 해당 item의 Info Layer를 canvas 객채에 등록한다.
     * 
     * @param canvas 마커를 표시할 canvas 객체
     * @param mapView 캔버스가 적용될 {@link NMapView} 객체
     * @param isAfterDraw 표시가 일어난 후 phase면 TRUE
     * @param infoLayer 해당 item의 output infoLayer 이미지
     * @param item 대상 item
     */
    private void drawInfoLayer(Canvas canvas, NMapView mapView, boolean isAfterDraw, Drawable infoLayer, NMapOverlayItem item) {
        if (mapView.isAutoRotateEnabled()) {
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            
            Matrix matrix = canvas.getMatrix();
            matrix.preRotate(-mapView.getRoateAngle(), pixelPoint.x, pixelPoint.y);
            canvas.setMatrix(matrix);
        }
	    
	    if (screenBounds.isEmpty()) {
	        onSizeChanged(mapView.getWidth(), mapView.getHeight());
	    }
	    Rect bounds = item.getInfoLayerBoundsInScreen(infoLayer.getBounds(), pixelPoint);
        if (!AnimationValidator.isValid(bounds)) {
            if (mapView.isAutoRotateEnabled()) {
                canvas.restore();
            }
            return;
        }
        if (screenBounds.intersects(bounds.left, bounds.top, bounds.right, bounds.bottom)) {
	        drawAt(canvas, infoLayer, pixelPoint.x, pixelPoint.y, isAfterDraw);
        }

        if (mapView.isAutoRotateEnabled()) {
            canvas.restore();
        }
    }
    
    /**
     * 해당 index의 item에 포커스를 지정한다. 정상적으로 완료될 경우 TRUE 값이 반환된다.
     * 
     * @param index focus를 획득할 item의 index. -1이면 포커스를 해제한다.
     * @return 정상적으로 처리되었다면 TRUE 값
     */
    private boolean setFocusByIndex(int index) {
        // getItem throws for any index other than -1 that is out of range.
        return setFocusAt(index, index == -1 ? null : getItem(index));
    }

    /**
     * 해당 index에 대한 포커스를 지정한다. 이때 해당 item 객체를 함께 전달하는데, 특정 상황에서 해당 객체가 null 인경우가 있다. 그 경우는 
     * {@link NMapItemizedOverlay::setLastFocusedIndex(int)} 에 의해 해당 item 객체의 참조 없이 포커스 변경을 유발한다.
     * <p>
     * 
     * @param index 변경될 index
     * @param itemOverlay 포커스가 적용될 대상 NMapOverlayItem 객체
     * @return TRUE. 반환값은 동작과 무관 하게 TRUE만 지정된다.
     */
    private boolean setFocusAt(int index, NMapOverlayItem itemOverlay) {
        // The listener fires only when the item reference changes. setLastFocusedIndex always
        // passes null, so moving the focus index between items that way notifies only once, when
        // focusedItem first becomes null.
        boolean callChangeListener = (focusedItem != itemOverlay && focusChangeListener != null);
        // The FOCUSED bit moves from the old index to the new one before focusedItem changes, so
        // draw() and findItemsAt() see the new state on their next pass. Passing -1 clears the bit
        // without setting another one.
        mLastFocusedIndex = updateStateBits(mLastFocusedIndex, index, STATE_FOCUSED);
        focusedItem = itemOverlay;

        if (callChangeListener) {
            focusChangeListener.onFocusChanged(this, itemOverlay);
        }
        
		return true;
    }

    /**
     * 등록 순서를 따라 다음 또는 이전 item을 반환한다. 만약 forward가
     * TRUE 값이면 현재 item의 index + 1, FALSE 값이면 현재 item의 index -1을 기준으로 한다.
     * 
     * @param forward 
     * 			TRUE: index + 1, FALSE: index - 1
     * @return 계산된 인덱스의 아이템 객체. 범위를 벗어나면 null.
     */
    protected NMapOverlayItem nextFocus(boolean forward) {
        int nextIndex = mLastFocusedIndex + (forward ? 1 : -1);
        
        // The range check uses mLastFocusedIndex, so with no focus yet (-1) moving forward gives
        // item 0 and moving backward gives null.
        if (nextIndex >= 0 && nextIndex < items.size()) {
            return getItem(nextIndex);
        }
        
        return null;
    }
    
    /**
     * 해당 index를 가진 Item을 반환한다.
     * 
     * @param index 전달될 index
     * @return index에 해당하는 item
     */
    public final NMapOverlayItem getItem(int index) {
        return items.get(index);
    }

    /**
     * 현재 포커스를 가진 활성화 item을 반환한다. 만약  Overlay 그룹에 포커스를 가진 항목이 없을 경우는 null를 반환한다.
     * 
     * @return 현재 Focus를 가진 Item 객체
     */
    public NMapOverlayItem getFocus() {
        return focusedItem;
    }

    /**
     * 마지막으로 포커스된 index를 반환한다.
     * 
     * @return index
     */
	protected final int getLastFocusedIndex() {
       return mLastFocusedIndex;
    }

	/**
    * {@link #populate()}에서 계산된 item들의 위도 범위를 반환한다.
    * @return latitude span (E6)
    */
    protected int getLatSpanE6() {
        return latSpanE6;
    }

    /**
     * {@link #populate()}에서 계산된 item들의 경도 범위를 반환한다.
     */
    protected int getLonSpanE6() {
        return lonSpanE6;
    }
    
    /***
     * Besides the first and the last items, hide or show all the other items.
     * Useful for drawing Polylines without overlapping too much with many markers.
     * @param isHidden If TRUE, hide all the markers excepting the first and the last items.
     * @param selectedIndex index of an item that is also kept unchanged.
     */
    public boolean setHiddenExceptEndItems(boolean isHidden, int selectedIndex) {
        if (hiddenExceptEnds == isHidden) {
            return false;
        }
        hiddenExceptEnds = isHidden;
        int itemSize = size();
        int index = 0;
        for (NMapOverlayItem item : items) {
            // The first item, the last item and selectedIndex keep their visibility. The call
            // returns false and does nothing when the requested state is already recorded, even if
            // visibilities were changed elsewhere.
            if (index == 0 || index == itemSize - 1 || index == selectedIndex) {
                index++; 
                continue; // skip
            }
            if (isHidden) {
                item.setVisibility(View.GONE);
            } else {
                item.setVisibility(View.VISIBLE);
            }
            index++;
        }
        return true;
    }
    
    /**
     * 해당 index의 위치에 포커스를 지정한다. 이때 포커스가 아이템을 참조하지 않고 단지 index 값만을 가진다. 
     * 
     * @param index 선택된 index 값
     */
    public void setLastFocusedIndex(int index) {
        setFocusAt(index, null);
    }
    
    /**
     * 포커스가 되어 있는 NMapOverlayItem만 표시한다. <br/>
     * 포커스된 Item 객체를 제외한 모든 item의 visibility를 GONE 값으로 설정한다.
     * 포커스된 item이 없으면 아무것도 하지 않는다.
     */
    public void showFocusedItemOnly() {
        NMapOverlayItem focusedItem = getFocus();
        if (focusedItem == null) {
            return;
        }
        
        for (NMapOverlayItem item : items) {
            if (focusedItem != item) {
                item.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 모든 item의 visibility를 VISIBLE 값으로 설정한다.
     */
    public void showAllItems() {
        for (NMapOverlayItem item : items) {
            item.setVisibility(View.VISIBLE);
        }
    }

    /***
     * NMapInfoLayer를 갖는 overlay item들의 정보 표시 레이어 표시 여부를 결정한다.
     * 정보 표시 레이어는 앞쪽 최대 10개 item에 대해서만 변경된다. 
     * @param visible TRUE: 보이기 / FALSE: 감추기
     * @return 새롭게 객체에 갱신된 정보가 있으면 TRUE. 변화가 없다면 FALSE.
     */
    public boolean showInfoLayers(boolean visible) {
        // When populate() has not run, the call returns false without changing infoLayersVisible.
        if (items == null) {
            AnimationValidator.isValid(items);

            return false;
        }
        
        int len = size();
        len = Math.min(len, 10);
        if (len < 1) {
            return false;
        }

    	// 상태 변화가 없다면 처리하지 않는다.
        if (infoLayersVisible == visible) {
        	return false;
        }
        infoLayersVisible = visible;

        int count = 0;
        for(NMapOverlayItem item: items) {
            if (visible) {
               if (item.getVisibility() == View.VISIBLE) {
            	   // Showing affects only items that are visible and have a title. Hiding affects
            	   // every one of the first len items, whatever its visibility.
            	   if (!item.isTitleEmpty()) {
                       item.setInfoLayerVisibility(View.VISIBLE);
            	   }
               }
            } else {
                item.setInfoLayerVisibility(View.GONE);
            }
            
            if (++count >= len) {
                break;
            }
        }
        
        return true;
    }
    
    /***
     * Info Layer가 활성화되었는지 검사한다.
     * @return TRUE: 화면에 표시되고 있다. / FALSE: 화면에 표시되지 않음.
     */
    public boolean isInfoLayersVisible() {
        return infoLayersVisible;
    } 


    /**
     * 해당 item focus listener 값을 갱신한다.
     */
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        focusChangeListener = onFocusChangeListener;
    }

     /**
      * 해당 항목의 이미지에 대한 bounds를 획득한다.
      * item에 지정된 마커를 우선 사용하며, 없으면 기본 마커를 사용한다.
      * 기본 마커도 없다면 상태 0의 마커에 대한 bounds를 반환한다. 
      * @param item 해당 아이템 객체
      * @return item 이미지의 bounds 영역
      */
    public Rect getItemBounds(NMapOverlayItem item) {
     	// If both the item marker and the default marker are null, item.getMarker(0) is used as
     	// the last fallback.
     	Drawable itemImage = item.getMarker();
        if (itemImage == null) {
            itemImage = defaultMarker;
        }
        if (itemImage == null) {
    		itemImage = item.getMarker(0);
        }
        
        return itemImage.getBounds();
     }
     
	/**
	 * item 집합의 위도, 경도 범위 (E6)
	 * @return
	 */
	public Rect getBoundsE6() {
		return boundsE6;
	}
	
	public void updateMarkerForItem(NMapOverlayItem updatedItem) {
		if (updatedItem == null) return;
		updatedItem.clearMarker();
	}
	
    /**
     * 해당 객체 관리하는 전체 item을 생성한다.
     * {@link createItem()} 으로 각 item을 생성하고, 보이는 item들의 위도, 경도 범위를 계산한 뒤
     * 상태 정보를 초기화한다.
     */
    public final void populate() {
        int size = size();

        // 1. item 초기화와 사용 영역 bounds 를 계산한다.
        int latMax = MapProjection.minBound.getLatitudeE6();
        int latMin = MapProjection.maxBound.getLatitudeE6();
        int lonMax = MapProjection.minBound.getLongitudeE6();
        int lonMin = MapProjection.maxBound.getLongitudeE6();

        ArrayList<NMapOverlayItem> list = new ArrayList<NMapOverlayItem>(size);
        NMapOverlayItem item;
        NGeoPoint pt;
		for (int i = 0; i < size; i++) {
			item = createItem(i);
			list.add(item);
			// GONE 상태 아이템의 경우 계산에서 제외한다.
			if (item.getVisibility() != View.GONE) {
				pt = item.getPoint();
				latMin = Math.min(latMin, pt.getLatitudeE6());
				latMax = Math.max(latMax, pt.getLatitudeE6());
				lonMin = Math.min(lonMin, pt.getLongitudeE6());
				lonMax = Math.max(lonMax, pt.getLongitudeE6());
			}
		}
        latSpanE6 = latMax - latMin;
        lonSpanE6 = lonMax - lonMin;
        // The rect is stored as (lonMin, latMax, lonMax, latMin), so top is greater than bottom
        // and Rect.height() is negative, -latSpanE6.
        boundsE6.set(lonMin, latMax, lonMax, latMin);

        items = list;
        // A fresh, all-zero state array drops every pressed, selected and focused bit.
        // mLastFocusedIndex and focusedItem are not reset, so they may still refer to the old
        // list.
        itemStates = new int[size];

        // 2. state variables.
        selectedIndex = pressedIndex = -1;
        touchFlags = 0;
    }
    
    /**
     * adapter 패턴으로 오버레이 객체에 해당하는 Item별 객체를 구성한다.
     * 
     * @param index 생성할 아이템 index
     * @return 객체에 대한 설정 값
     */
    protected abstract NMapOverlayItem createItem(int index);

    protected void setDrawFocusedItem(boolean drawFocused) {
        drawFocusedItem = drawFocused;
    }
    
    protected int getIndexToDraw(int drawOrder) {
        return drawOrder;
    }
    
    /**
     * 포커스된 item의 마커를 그리기 직전에 호출된다. 하위 클래스에서 canvas에
     * animation matrix를 적용할 수 있다.
     * 
     * @param canvas  animatable한 canvas 객체
     * @param mPalanetView  현재 장착된 {@link NMapView} 객체
     * @param drawingTime  현재 그리기 시간
     * @param mx  focus가 적용될 aniamtable한 지점의 x좌표
     * @param my  focus가 적용될 aniamtable한 지점의 y좌표
     */
    protected void setFocusedItemAnimationMatrix(Canvas canvas, NMapView mPalanetView, long drawingTime, int mx, int my) {
        // do nothing
    }
}
