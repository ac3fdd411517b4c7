/*
 * Supplies suggestions to an auto-complete text field from a list owned by the caller, keeping the
 * entries whose lower-cased text starts with the lower-cased typed text. The filter counts matches
 * in the background and then publishes the typed text as mPrefix. getCount and getItem rebuild the
 * matching list from mPrefix on every call, so the two stay consistent with each other and with
 * the current list contents. Each row shows the string in a text view and hides the icon of the
 * code_selector_detail layout.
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

public class SurveyCodeAutoCompletatextAdapter extends ArrayAdapter<String>
{

	Context mContext;
	private ArrayList<String> mItems;
	/**
	 * Starts empty, and every string starts with an empty prefix, so before any typing getCount
	 * covers the whole list.
	 */
	private String mPrefix = "";

	public SurveyCodeAutoCompletatextAdapter(Context context, int textViewResourceId, ArrayList<String> items)
	{
		// No list goes to the superclass, so getItem and getCount read mItems, narrowed by the
		// text that getFilter last published.
		super(context, textViewResourceId);
		mContext = context;
		mItems = items;
	}

	@Override
	public String getItem(int position)
	{
		return getShownItems(mPrefix).get(position);
	}

	@Override
	public int getCount()
	{
		return getShownItems(mPrefix).size();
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
				// A null constraint, as when the text is cleared, becomes an empty prefix and so
				// matches every entry. For example, typing "Ab" gives "ab", which keeps "ABC" and
				// "abd" but not "xab".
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
		for (String item : mItems)
		{
			// One full pass over mItems on each call, so each getItem or getCount costs a scan;
			// positions index this filtered list, not mItems.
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
		// The icon is hidden on every bind, recycled rows included.
		holder.img_Code.setVisibility(View.GONE);

		return convertView;
	}
	
	
	private class ViewHolder
	{
		ImageView img_Code;
		TextView txt_CodeName;

	}
}
