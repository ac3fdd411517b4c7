package kr.co.belteza.SmartTopoRTK.Common;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.R;

/**
 * Popup list shown below or above an anchor view, one row per ActionItem. Each row is a
 * LinearLayout holding the title (R.id.title) and the item's index (R.id.txt_ListIdx, hidden);
 * the row itself is passed to the item's click listener.
 */
public class QuickAction extends CustomPopupWindow {
	private final View root;
	private final ImageView mArrowUp;
	private final LayoutInflater inflater;
	private final Context context;
	private final ViewGroup mTrack;
	private final ScrollView scroller;
	private final ArrayList<ActionItem> actionList = new ArrayList<ActionItem>();

	public QuickAction(View anchor) {
		super(anchor);
		context = anchor.getContext();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		root = inflater.inflate(R.layout.popup, null);
		mArrowUp = (ImageView) root.findViewById(R.id.arrow_up);
		mArrowUp.setVisibility(View.INVISIBLE);
		root.findViewById(R.id.arrow_down).setVisibility(View.INVISIBLE);
		mTrack = (ViewGroup) root.findViewById(R.id.tracks);
		scroller = (ScrollView) root.findViewById(R.id.scroller);
		setContentView(root);
	}

	public void addActionItem(ActionItem action) {
		actionList.add(action);
	}

	public void clearActionItem() {
		actionList.clear();
	}

	/**
	 * Builds the rows from the current items and opens the popup on the side of the anchor that
	 * has more room; a popup taller than that room scrolls.
	 */
	public void show() {
		preShow();

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

		// Rows are rebuilt on every show, so items added or cleared since the last show take
		// effect; clearing first keeps old rows from doubling up.
		mTrack.removeAllViews();
		for (ActionItem item : actionList) {
			mTrack.addView(getActionItem(item));
		}

		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int rootHeight = root.getMeasuredHeight();
		int rootWidth = root.getMeasuredWidth();
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();

		int xPos;
		// A popup that would run past the right edge is lined up with the anchor's right side.
		// Example: anchor left 600, width 100, popup 300, screen 800 gives 400, so both right
		// edges sit at 700.
		if ((anchorRect.left + rootWidth) > screenWidth) {
			xPos = anchorRect.left - (rootWidth - anchor.getWidth());
		} else if (anchor.getWidth() > rootWidth) {
			// An anchor wider than the popup gets the popup centred under it.
			xPos = anchorRect.centerX() - (rootWidth / 2);
		} else {
			xPos = anchorRect.left;
		}

		int dyTop = anchorRect.top;
		int dyBottom = screenHeight - anchorRect.bottom;
		// The popup goes on the side with more room; a tie puts it below.
		boolean onTop = dyTop > dyBottom;
		int yPos;
		if (onTop) {
			// Too tall for the room above: the scroller is cut to that room and the popup is
			// placed near the top of the screen.
			if (rootHeight > dyTop) {
				yPos = 15;
				scroller.getLayoutParams().height = dyTop;
			} else {
				yPos = anchorRect.top - rootHeight;
			}
		} else {
			yPos = anchorRect.bottom;
			// Below, the popup starts at the anchor's bottom and scrolls when taller than the room
			// left.
			if (rootHeight > dyBottom)
				scroller.getLayoutParams().height = dyBottom;
		}

		// The animation follows where the anchor's centre falls. Example: on a screen 800 wide, up
		// to 200 uses Left, below 600 uses Center, and the rest uses Right.
		int arrowPos = anchorRect.centerX() - mArrowUp.getMeasuredWidth() / 2;
		if (arrowPos <= screenWidth / 4)
			window.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
		else if (arrowPos < 3 * (screenWidth / 4))
			window.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
		else
			window.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);

		window.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	/**
	 * The ids let a click listener find the title and index inside the row it receives. A row
	 * without a listener is still clickable but does nothing.
	 */
	private View getActionItem(ActionItem item) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		row.setPadding(pad, pad, pad, pad);

		TextView title = new TextView(context);
		title.setId(R.id.title);
		title.setText(item.getTitle());
		row.addView(title);

		TextView index = new TextView(context);
		index.setId(R.id.txt_ListIdx);
		index.setText(item.getIndex());
		index.setVisibility(View.GONE);
		row.addView(index);

		row.setFocusable(true);
		row.setClickable(true);
		if (item.getListener() != null)
			row.setOnClickListener(item.getListener());
		return row;
	}
}
