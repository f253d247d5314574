/*
 * Shows LoadList records as rows from the dom_position_details layout, each with departure and
 * arrival city and county names, order content and the unloading customer address type. The list
 * passed in is the caller's own ArrayList, so insertItem, addItem and the removeItem overloads
 * change the caller's data directly. None of these helpers redraw the list; the caller has to call
 * notifyDataSetChanged afterwards.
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
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;

import java.util.ArrayList;

public class NewLoadListAdapter extends BaseAdapter {
	Activity activity;

	private LayoutInflater inflater = null;

	/**
	 * Shared with the caller; getCount, getView and getItems all read this same list.
	 */
	private ArrayList<LoadList> items;

	public NewLoadListAdapter(Activity activity, ArrayList<LoadList> loadings) {
		this.activity = activity;
		this.items = loadings;

		this.inflater = (LayoutInflater) activity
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
	 * With an empty list getCount() - 1 is -1 and get throws IndexOutOfBoundsException.
	 */
	public LoadList getLast() {
		return items.get(getCount() - 1);
	}

	/**
	 * Allowed positions are 0 through size; inserting at 1 into two records shifts the old second
	 * one to index 2.
	 */
	public void insertItem(int selectedPosition, LoadList ldlist) {
		items.add(selectedPosition, ldlist);
	}

	public void addItem(LoadList ldlist) {
		items.add(ldlist);
	}

	public ArrayList<LoadList> getItems() {
		return items;
	}

	/**
	 * Removes by index; removeItem with a LoadList argument drops the first equal record instead.
	 */
	public void removeItem(int position) {
		items.remove(position);
	}

	public void removeItem(LoadList ldlist) {
		items.remove(ldlist);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LoadList ldlist = items.get(position);
		// Inflates only when no recycled row is offered; every field is rewritten below so a
		// reused row matches this record.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.dom_position_details,
					null);

		TextView departure_city_name = convertView
				.findViewById(R.id.departure_city_name);
		TextView departure_county_name = convertView
				.findViewById(R.id.departure_countname);
		TextView arrival_city_name = convertView
				.findViewById(R.id.arrival_cityname);
		TextView arrival_county_name = convertView
				.findViewById(R.id.arrival_countname);		
		TextView txt_ordercontent = convertView.findViewById(R.id.txt_ordercontent);
		TextView altAdresTipi = convertView.findViewById(R.id.txt_unloadingcustomeraddresstype);	
		
		departure_city_name.setText(ldlist.getDepartureCityName());
		departure_county_name.setText(ldlist.getDepartureCountyName());
		arrival_city_name.setText(ldlist.getArrivalCityName());
		arrival_county_name.setText(ldlist.getArrivalCountyName());		
		txt_ordercontent.setText(ldlist.getOrderContent());
		// The address type is shown as given, with no conversion.
		altAdresTipi.setText(ldlist.getUnloadingCustomerAddressType());

		return convertView;
	}

}
