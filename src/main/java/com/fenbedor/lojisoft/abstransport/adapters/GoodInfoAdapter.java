/*
 * Shows GoodItemsForPositionList entries as rows from the custom_good_list_popup layout, each row
 * holding a goods description and a count with a fixed suffix. One constructor records an Activity
 * and the other a Context; getView uses only the inflater both obtain. The list is the caller's
 * own ArrayList, so the add, insert and remove helpers change the caller's data too, and the
 * caller must call notifyDataSetChanged afterwards.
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
import com.fenbedor.lojisoft.abstransport.models.account.GoodItemsForPositionList;

import java.util.ArrayList;

public class GoodInfoAdapter extends BaseAdapter {

	Activity activity;

	Context context;
	private LayoutInflater inflater = null;

	/**
	 * Shared with the caller and returned by getItems; getCount and getView read it directly.
	 */
	private ArrayList<GoodItemsForPositionList> items;

	public GoodInfoAdapter(Activity activity,
			ArrayList<GoodItemsForPositionList> goodinfoItems) {
		this.activity = activity;
		this.items = goodinfoItems;

		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public GoodInfoAdapter(Context context,
			ArrayList<GoodItemsForPositionList> goodinfoItems) {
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
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * selectedPosition must lie between 0 and the current size inclusive, otherwise ArrayList
	 * throws IndexOutOfBoundsException.
	 */
	public void insertItem(int selectedPosition, GoodItemsForPositionList pl) {
		items.add(selectedPosition, pl);
	}

	public void addItem(GoodItemsForPositionList pl) {
		items.add(pl);
	}

	public ArrayList<GoodItemsForPositionList> getItems() {
		return items;
	}

	/**
	 * Calls the index overload of ArrayList.remove, so position must name an existing row; the
	 * overload below removes by equals instead.
	 */
	public void removeItem(int position) {
		items.remove(position);
	}

	public void removeItem(GoodItemsForPositionList pl) {
		items.remove(pl);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodItemsForPositionList goodinfo = items.get(position);
		// Inflates only when no recycled row is given; both text fields are always rewritten so a
		// reused row shows the current entry.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.custom_good_list_popup,
					null);

		TextView txt_good_description = convertView
				.findViewById(R.id.txt_goodescription);
		TextView txt_good_count = convertView
				.findViewById(R.id.txt_goodcount);

		txt_good_description.setText(goodinfo.getGoodsDescription());
		// String concatenation turns a count of 5 into "5 adet".
		txt_good_count.setText(goodinfo.getCount() + " adet");
		return convertView;
	}

}
