package kr.co.belteza.SmartTopoRTK.Common;

import android.view.View;

/**
 * One row of a QuickAction popup: the title shown, an index text kept with it (read back from
 * the row by the click handler) and the row's click listener.
 */
public class ActionItem {
	/**
	 * Title and index start empty, not null. The listener stays null until setOnClickListener is
	 * called.
	 */
	private String title = "";
	private String index = "";
	private View.OnClickListener listener;

	public ActionItem() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getIndex() {
		return index;
	}

	public void setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public View.OnClickListener getListener() {
		return listener;
	}
}
