/*
 * Offers memo suggestions to an auto-complete text field from a list passed in by the caller,
 * matching entries whose lower-cased text begins with the lower-cased typed text. Filtering
 * records only the typed text (mPrefix) after counting matches. getCount and getItem then
 * recompute the matches from alMemo on each call, so edits to that list show up without a new
 * filter pass. Rows reuse the code_selector_detail layout with its icon hidden and the memo text
 * shown.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.R;

public class SurveyMemoAutoCompletatextAdapter extends ArrayAdapter<String>
{

	Context mContext;
	ArrayList<String> alMemo;
	/**
	 * An empty prefix lets every memo through, so the full list is offered until a filter result
	 * is published.
	 */
	private String mPrefix = "";

	public SurveyMemoAutoCompletatextAdapter(Context context, int textViewResourceId, ArrayList<String> items)
	{
		// The superclass gets no items, so getCount and getItem below read alMemo, narrowed by the text that getFilter last published.
		super(context, textViewResourceId);
		mContext = context;
		alMemo = items;
	}

	@Override
	public int getCount()
	{
		return getShownItems(mPrefix).size();
	}

	@Override
	public String getItem(int position)
	{
		return getShownItems(mPrefix).get(position);
	}

	@Override
	public Filter getFilter()
	{
		// Filters the live list by the typed text, so entries added to it later are offered too.
		return new Filter()
		{
			@Override
			protected FilterResults performFiltering(CharSequence constraint)
			{
				FilterResults results = new FilterResults();
				// Null becomes an empty prefix, showing all memos. For example, "Wa" becomes "wa"
				// and keeps "Wall" and "water" but drops "Rwa".
				results.values = constraint == null ? "" : constraint.toString().toLowerCase();
				results.count = getShownItems((String) results.values).size();
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results)
			{
				mPrefix = (String) results.values;
				notifyDataSetChanged();
			}
		};
	}

	private ArrayList<String> getShownItems(String prefix)
	{
		ArrayList<String> shown = new ArrayList<String>();
		for (String item : alMemo)
		{
			// Rebuilt on each call from the current alMemo contents; a position from getItem must
			// be below the size of this filtered list.
			if (item.toLowerCase().startsWith(prefix))
				shown.add(item);
		}
		return shown;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			holder = new ViewHolder();

			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.code_selector_detail, null);
			holder.img_Code = (ImageView) convertView.findViewById(R.id.img_Code);

			holder.txt_CodeName = (TextView) convertView.findViewById(R.id.txt_CodeName);
			convertView.setTag(holder);
		}
		else
			holder = (ViewHolder) convertView.getTag();

		holder.txt_CodeName.setText(getItem(position).toString());
		// The icon view is always made GONE, so only the memo text is visible.
		holder.img_Code.setVisibility(View.GONE);
		return convertView;
	}

	private class ViewHolder
	{
		ImageView img_Code;
		TextView txt_CodeName;
	}
}
