/*
 * Flattens an ordered map of sections and item lists into list rows: each non-empty section takes
 * one header row followed by its items, and an empty section takes no rows. getCount, getItem,
 * getView and getCurrentSection all walk the sections in insertion order. Each subtracts a
 * section's row count from the position until the position falls inside a section. Subclasses
 * supply the header and item views.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class SectionedAdapter<Value> extends BaseAdapter {

	/**
	 * Insertion order of this LinkedHashMap defines the order of sections on screen.
	 */
	LinkedHashMap<Section, List<Value>> sections = new LinkedHashMap<Section, List<Value>>();

	/**
	 * Each list is emptied before the map is cleared, so the list objects given to addSection are
	 * emptied too.
	 */
	public void Clear() {
		for(Section key : sections.keySet()){
			sections.get(key).clear();
		}
		sections.clear();
	}

	/**
	 * Adding an existing section replaces its list but keeps its original place in the order.
	 */
	public void addSection(Section section, List<Value> adapter) {

		sections.put(section, adapter);
	}

	public abstract View getSectionView(Section section, View convertView, ViewGroup parent);

	/**
	 * Header views are built without a convertView, so a new view is requested each time.
	 */
	View getHeaderView(Section section, ViewGroup parent) {
		return getSectionView(section, null, parent);
	}

    public abstract  View getItemView(Section section, Value value, View convertView, ViewGroup parent, int position);
	
	public final Section getCurrentSection(int position){
		
		for (Section key : sections.keySet()) {

			List<Value> adapter = sections.get(key);
			// A section with 3 items spans 4 rows: its header plus the items.
			int size = adapter.size() > 0 ? adapter.size() + 1 : 0;

			// Relative position 0 returns the current key only when that section is non-empty and
			// has a header row.
			if (size > 0 && position == 0) {
				return key;
			}

			if (position < size) {
				return key;
			}

			// otherwise jump into next section
			position -= size;
		}

		// Positions at or beyond getCount() fall through every section and yield null.
		return null;
	}

	@Override
	public final Object getItem(int position) {
		for (Section key : sections.keySet()) {

			List<Value> adapter = sections.get(key);
			int size = adapter.size() > 0 ? adapter.size() + 1 : 0;

			if (size > 0 && position == 0) {
				return key;
			}

			if (position < size) {
				// Subtracting 1 skips the header row. With A holding 2 items and B holding 3,
				// position 5 leaves A as 2 (5 minus 3 rows) and lands on B's item 1.
				return adapter.get(position - 1);
			}

			// otherwise jump into next section
			position -= size;
		}

		return null;
	}

	@Override
	public final int getCount() {
		int total = 0;
		for (Section key : sections.keySet()) {
			int size;
			if ((size = sections.get(key).size()) > 0)
				total += size + 1;
		}
		return total;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// Logs the section count on every row request.
		Log.i("SECTION", sections.keySet().size() + "");

		// position within the current section; the original position is passed to getItemView
		int offset = position;
		for (Section key : sections.keySet()) {

			List<Value> adapter = sections.get(key);

			int size = adapter.size() > 0 ? adapter.size() + 1 : 0;

			// 헤더뷰(섹션 뷰) 반환
			if (size > 0 && offset == 0) {
				View v = getSectionView(key, convertView, parent);
				v.setClickable(false);
				return v;
			}
			
			if (offset < size) {
				// offset minus one selects the item within this section, while the absolute list
				// position is what getItemView receives.
				View v = getItemView(key, adapter.get(offset - 1), convertView, parent, position);
				v.setClickable(false);
				return v;
			}

			// otherwise jump into next section
			offset -= size;
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the flattened row position.
		return position;
	}

}
