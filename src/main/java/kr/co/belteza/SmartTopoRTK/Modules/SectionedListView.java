/*
 * A ListView that accepts only a SectionedAdapter and, when headerVisible is set, pins the header
 * of the section at the top of the list over the rows. onScroll finds the current section and
 * updates that header's marginTop, so the pinned header slides up as the next section's header row
 * reaches it. dispatchDraw creates, lays out and caches one header view per section on first use,
 * then draws it offset and faded by that margin. onLayout records the padding and width that
 * header measuring and drawing use.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.HashMap;

public class SectionedListView extends ListView implements AbsListView.OnScrollListener {

	// 통합형어댑터 선언...
	SectionedAdapter adapter;

	HashMap<Section, HeaderView> headers;
	boolean headerVisible = false;

	Section curSection;

	public boolean isHeaderVisible() {
		return headerVisible;
	}

	public void setHeaderVisible(boolean headerVisible) {
		this.headerVisible = headerVisible;
	}

	public SectionedListView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		init();
	}

	public SectionedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();

	}

	public SectionedListView(Context context) {
		super(context);
		init();

	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// null also fails instanceof, so a null adapter throws here as well.
		if (!(adapter instanceof SectionedAdapter))
			throw new IllegalArgumentException(
					"adapter is not SectionedAdapter :: " + adapter);

		this.adapter = (SectionedAdapter) adapter;
		super.setAdapter(adapter);

	}

	int curFirstPosition;

	private void init() {

		headers = new HashMap<Section, HeaderView>();

		// The list registers itself as its own scroll listener; another setOnScrollListener call
		// would replace it and stop header tracking.
		setOnScrollListener(this);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {

		super.dispatchDraw(canvas);

		if (isHeaderVisible() && adapter != null && curSection != null) {

			// A header is created and laid out only the first time its section becomes current;
			// afterwards the cached view is reused.
			HeaderView hview = headers.get(curSection);
			if (hview == null) {
				hview = createHeaderView(curSection);
				headers.put(curSection, hview);
				ensureHeaderLayout(curSection);
			}

			drawHeader(canvas, hview);

		}
	}

	private RectF mBounds = new RectF();

	private void drawHeader(Canvas canvas, HeaderView hview) {
		final View headerView = hview.view;
		int saveCount = canvas.save();
		// marginTop is zero or negative, so this shifts the header up by the amount the next
		// header row pushes it.
		canvas.translate(mHeaderPaddingLeft, hview.marginTop + mHeaderPaddingTop);

		mBounds.set(0, 0, mHeaderWidth, headerView.getHeight());

		// The alpha fades as the header is pushed up: height 40 with marginTop -10 gives 30/40 of
		// 255, which is 191, and marginTop 0 gives 255.
		int alpha = (int) ((float) (headerView.getHeight() + hview.marginTop)
				/ headerView.getHeight() * 255);

		// This layer and the translation are restored once the header is drawn.
		canvas.saveLayerAlpha(mBounds, alpha, Canvas.ALL_SAVE_FLAG);
		headerView.draw(canvas);
		canvas.restoreToCount(saveCount);

	}

	private int mHeaderPaddingLeft;
	private int mHeaderPaddingTop;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		mHeaderPaddingLeft = getPaddingLeft();
		mHeaderPaddingTop = getPaddingTop();
		// The header width excludes horizontal padding, so it lines up with the rows.
		mHeaderWidth = r - l - mHeaderPaddingLeft - getPaddingRight();
	}

	int mHeaderWidth;

	private void ensureHeaderLayout(Section key) {

		HeaderView hview = headers.get(key);
		final View headerView = hview.view;
		// Measuring runs only while the header still has a layout pending.
		if (headerView.isLayoutRequested()) {

			// The width is forced to the list's inner width; the height is exact when the layout
			// params give a positive height and unconstrained otherwise.
			int widthMeasureSpec = MeasureSpec.makeMeasureSpec(mHeaderWidth,
					MeasureSpec.EXACTLY);
			int heightMeasureSpec;

			ViewGroup.LayoutParams params = headerView.getLayoutParams();
			if (params != null && params.height > 0) {
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(params.height,
						MeasureSpec.EXACTLY);
			} else {
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(0,
						MeasureSpec.UNSPECIFIED);
			}

			if (headerView.getLayoutParams() == null) {
				headerView.setLayoutParams(new ViewGroup.LayoutParams(widthMeasureSpec,
						heightMeasureSpec));
			}

			headerView.measure(widthMeasureSpec, heightMeasureSpec);

			int height = headerView.getMeasuredHeight();
			if (hview.rect == null) {
				hview.rect = new Rect();
			}
			hview.rect.left = 0;
			hview.rect.top = 0;
			hview.rect.right = mHeaderWidth;
			// rect.bottom holds the header's height, which updateHeaderMagin uses to compute the
			// push-up offset.
			hview.rect.bottom = height;

			headerView.layout(0, 0, mHeaderWidth, height);

			// pointToPosition at the top-left inside the padding finds the row under the header's
			// spot to set its first margin.
			updateHeaderMagin(hview, pointToPosition(getPaddingLeft() + 1, 1));

		}
	}

	/**
	 * Per-section cache of the header view, its laid-out bounds and the current vertical offset
	 * used when drawing it.
	 */
	class HeaderView {
		int marginTop;
		Rect rect;
		Section section;
		View view;
	}

	AbsListView.OnScrollListener mOnScrollListener;
 
	private HeaderView createHeaderView(Section key) {
		HeaderView hview = new HeaderView();
		hview.view = (View) adapter.getHeaderView(key, this);
		hview.section = key;

		return hview;
	}

	private void updateHeaderMagin(HeaderView hview, int firstPosition) {
 
		if (hview != null) {
			Object item;

			// This passes for any position from -1 upward, including INVALID_POSITION (-1), which
			// checks row 0.
			if (firstPosition + 1 >= 0) {
				// The margin is adjusted only when the row just below the first visible row is
				// another section's header.
				if ((item = adapter.getItem(firstPosition + 1)) instanceof Section) {

					// This evaluates to 1, so the second visible child, the row after the first,
					// is measured.
					int nextViewIndex = firstPosition + 1 - firstPosition;
					View next = getChildAt(nextViewIndex);
 
 					// 다음뷰가 null 이면(아직 레이아웃이 그려지지 않음) 더이상 처리 불필요
					if (next == null) {
						return;
					}

					if (nextViewIndex > 0) {
						// If the next header's top is at 25 and the pinned header is 40 tall,
						// marginTop becomes -15. Positive results are clamped to 0, so the header
						// is never pushed down.
						hview.marginTop = next.getTop() - hview.rect.bottom;
						if (hview.marginTop > 0)
							hview.marginTop = 0;

					}
				} else {

					// When the next row is an ordinary item, the pinned header returns to full
					// position.
					hview.marginTop = 0;
				}
			}

		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		this.curFirstPosition = firstVisibleItem;

		if (adapter != null) {

			// The section holding the first visible row becomes current; past the end this is
			// null, and no header is drawn.
			Section tempCurSection = adapter.getCurrentSection(curFirstPosition);

			// getCurrentSection returns null past the end; then no header is pinned.
			if (tempCurSection == null || !tempCurSection.equals(curSection)) {
				curSection = tempCurSection;
			}
			// The header may not exist yet because dispatchDraw creates it; updateHeaderMagin
			// ignores null.
			HeaderView hview = headers.get(curSection);
			updateHeaderMagin(hview, firstVisibleItem);

		}

		// Scroll events are forwarded to mOnScrollListener when it is set.
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(this, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(this, scrollState);
		}

	}

}
