/*
 * Gives a list view exactly one row, inflated from the no_result_row layout, whatever the position
 * asked for. Both constructors only fetch the LayoutInflater, one from an Activity and one from
 * any Context.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenbedor.lojisoft.abstransport.R;

public class EmptyAdapter extends BaseAdapter{
	  private LayoutInflater inflater = null;
	  
	  public EmptyAdapter(Activity activity) {
	    inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  }

	  public EmptyAdapter(Context context) {
	    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  }

	  @Override
	  public Object getItem(int position) {
	    return position;
	  }

	  @Override
	  public long getItemId(int position) {
	    return position;
	  }

	  @Override
	  public int getCount() {
	    // Fixed at 1, so the list always draws one row even with no data behind it.
	    return 1;
	  }

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
	      View row = convertView;
	    // A recycled row is returned untouched, since this row carries no per-item data to refill.
	    if (convertView == null) {
	      row = inflater.inflate(R.layout.no_result_row,null);
	    }
	    return row;
	  }
	}
