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
 * Adapter backed by the list passed in; the count and items come from the ArrayAdapter's own
 * storage, which holds that list and its filtered results.
 */
public class PointOffsetRotationAutoCompletatextAdapter extends ArrayAdapter<String> {
    Context mContext;
    private ArrayList<String> mItems;
    boolean boolDirectioncheck;

    public PointOffsetRotationAutoCompletatextAdapter(Context ctx, int textViewResourceId, ArrayList<String> items) {
        // The items are handed to the superclass, so its filter works on the same data that
        // getCount and getItem report.
        super(ctx, textViewResourceId, items);

        mContext = ctx;
        mItems = items;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public String getItem(int position) {
        return super.getItem(position);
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

        holder.txt_directionName.setText(getItem(position).toString());

        return convertView;
    }


    private class ViewHolder {
        TextView txt_directionName;
    }
}
