/*
 * Shows each FourDObj as one row with its draw date. It keeps its own reference to the list given
 * to the constructor. The overridden clear, add, addAll, getCount and getItem all work on that
 * list directly, so the rows shown follow its current contents. These methods do not call
 * notifyDataSetChanged, so callers must call it after a change.
 */
package com.calrolix.sgpools.fourd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calrolix.sgpools.R;

import java.util.ArrayList;
import java.util.Collection;

public class FourdListViewAdapter extends ArrayAdapter<FourDObj> {

    private final Context mContext;
    private final ArrayList<FourDObj> mValues;

    public FourdListViewAdapter(Context context, ArrayList<FourDObj> values) {
        super(context, R.layout.tab_4d_row, values);
        this.mContext = context;
        this.mValues = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is not reused.
        View rowView = inflater.inflate(R.layout.tab_4d_row, parent, false);

        TextView textView = (TextView) rowView.findViewById(R.id.fourd_row_text_view);

        textView.setText(mValues.get(position).getDate());

        return rowView;
    }

    @Override
    public void clear() {
        mValues.clear();
    }

    @Override
    public void add(FourDObj object) {
        mValues.add(object);
    }

    @Override
    public void addAll(Collection<? extends FourDObj> collection) {
        mValues.addAll(collection);
    }

    @Override
    public void addAll(FourDObj... items) {
        for(int i=0;i<items.length;i++) {
            mValues.add(items[i]);
        }
    }

    @Override
    public int getCount() {
        return mValues != null ? mValues.size() : 0;
    }

    @Override
    public FourDObj getItem(int position) {
        // Returns null for a position at or past the end instead of throwing, but a negative
        // position still reaches get.
        if (position >= mValues.size()) {
            return null;
        }
        return mValues.get(position);
    }
}
