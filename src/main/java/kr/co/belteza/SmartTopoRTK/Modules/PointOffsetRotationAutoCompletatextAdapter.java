package kr.co.belteza.SmartTopoRTK.Modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.belteza.SmartTopoRTK.R;

/**
 * Adapter backed by the list passed in; the count and items come from that list, not from the
 * ArrayAdapter's own storage.
 */
public class PointOffsetRotationAutoCompletatextAdapter extends ArrayAdapter<String> {
    Context mContext;
    private ArrayList<String> mItems;
    boolean boolDirectioncheck;

    public PointOffsetRotationAutoCompletatextAdapter(Context ctx, int textViewResourceId, ArrayList<String> items) {
        // No items are handed to the superclass, so the overridden getCount and getItem are the
        // only source of data.
        super(ctx, textViewResourceId);

        mContext = ctx;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public String getItem(int position) {
        return mItems.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled, and the holder keeps the text view so it is looked up only once per
        // inflated row.
        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = infalInflater.inflate(R.layout.rotation_direction_item, null);

            holder.txt_directionName = (TextView) convertView.findViewById(R.id.txt_directionName);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txt_directionName.setText(mItems.get(position).toString());

        return convertView;
    }


    private class ViewHolder {
        TextView txt_directionName;
    }
}
