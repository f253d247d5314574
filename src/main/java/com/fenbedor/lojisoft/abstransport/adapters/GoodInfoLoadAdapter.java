/*
 * Shows GoodItemsForLoadList entries as rows from the custom_goodlistforload_popup layout, each
 * with a goods description and a count with a fixed suffix. Either constructor stores its Activity
 * or Context and gets the LayoutInflater from it. The adapter keeps the caller's ArrayList by
 * reference, so edits made through its helpers and edits made elsewhere are the same edits, and a
 * redraw needs notifyDataSetChanged from the caller.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.models.account.GoodItemsForLoadList;

import java.util.ArrayList;

public class GoodInfoLoadAdapter extends BaseAdapter {
	Activity activity;

	Context context;
	private LayoutInflater inflater = null;

	/**
	 * Caller's list, held by reference and returned unchanged by getItems.
	 */
	private ArrayList<GoodItemsForLoadList> items;

	public GoodInfoLoadAdapter(Activity activity,
			ArrayList<GoodItemsForLoadList> goodinfoItems) {
		this.activity = activity;
		this.items = goodinfoItems;

		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public GoodInfoLoadAdapter(Context context,
			ArrayList<GoodItemsForLoadList> goodinfoItems) {
		this.context = context;
		this.items = goodinfoItems;

		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Index may be 0 up to size; at size it behaves like addItem.
	 */
	public void insertItem(int selectedPosition, GoodItemsForLoadList pl) {
		items.add(selectedPosition, pl);
	}

	public void addItem(GoodItemsForLoadList pl) {
		items.add(pl);
	}

	public ArrayList<GoodItemsForLoadList> getItems() {
		return items;
	}

	/**
	 * Removes by index; removeItem with an item argument instead removes the first entry equal to
	 * it, and does nothing if there is none.
	 */
	public void removeItem(int position) {
		items.remove(position);
	}

	public void removeItem(GoodItemsForLoadList pl) {
		items.remove(pl);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodItemsForLoadList goodinfo = items.get(position);
		// A recycled row is reused as long as the list view provides one; the description and
		// count are then overwritten for this position.
		if (convertView == null)
			convertView = inflater.inflate(
					R.layout.custom_goodlistforload_popup, null);

		TextView txt_good_description = convertView
				.findViewById(R.id.txt_goodescription);
		TextView txt_good_count = convertView
				.findViewById(R.id.txt_goodcount);

		txt_good_description.setText(goodinfo.getGoodsDescription());
		// A count of 12 shows as "12 adet".
		txt_good_count.setText(goodinfo.getCount() + " adet");
		return convertView;
	}

}
