/*
 * ArrayAdapter for Toto draws that keeps the list it was given and sends clear, add, addAll,
 * getCount and getItem straight to that list, so these calls change the caller's list directly.
 * These overrides do not call ArrayAdapter's versions, so they trigger no redraw themselves, and
 * callers must call notifyDataSetChanged, as ToToFragmentTab.updateUI does. Each row shows only
 * the draw date.
 */
package com.calrolix.sgpools.toto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calrolix.sgpools.R;

import java.util.ArrayList;
import java.util.Collection;

public class ToToListViewAdapter extends ArrayAdapter<ToToObj> {
	private final Context mContext;
    private final ArrayList<ToToObj>          mValues;

    public ToToListViewAdapter(Context context, ArrayList<ToToObj> objects) {
        super(context, R.layout.tab_4d_row, objects);
        this.mContext = context;
        this.mValues  = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call, and convertView is not reused.
        LayoutInflater inflater  = (LayoutInflater) mContext.getSystemService(
        		Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater  .inflate(R.layout.tab_4d_row, parent, false);
        TextView textView        = (TextView) rowView.findViewById(R.id.fourd_row_text_view);
        
        String date              = mValues.get(position).getDate();
        textView.setText(date);
        
        return rowView;
    }
    
    /* overriding default methods */
    @Override
    public void clear(){
    	mValues.clear();
    }
    
    @Override
    public void add(ToToObj object){
    	mValues.add(object);
    }
    
    @Override
    public void addAll(Collection<? extends ToToObj> collection){
    	mValues.addAll(collection);
    }
    
    @Override
    public void addAll(ToToObj ...items){
    	for (int i = 0; i < items.length; i++){
    		mValues.add(items[i]);
    	}
    }
    
    @Override
    public int getCount(){
    	return (mValues != null)?mValues.size():0;
    }
    @Override
    public ToToObj getItem(int index){
    	// An index at or past the end gives null instead of throwing.
    	if (index >= mValues.size())
    		return null;
    	return mValues.get(index);
    }
}
