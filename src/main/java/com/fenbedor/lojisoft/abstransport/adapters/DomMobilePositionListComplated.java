/*
 * Turns a list of PositionList records into list-view rows, each filled from the record with
 * reference number, plate, position time, departure and arrival names and a converted loading
 * date. The adapter keeps the caller's ArrayList itself, not a copy, so changes made through
 * insertItem, addItem or removeItem and changes made to that list elsewhere both show up. None of
 * these helpers call notifyDataSetChanged, so the caller must call it after a change for the view
 * to redraw.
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
import com.fenbedor.lojisoft.abstransport.helpers.Converter;
import com.fenbedor.lojisoft.abstransport.models.account.PositionList;

import java.util.ArrayList;

public class DomMobilePositionListComplated extends BaseAdapter{
	Activity activity;

	private LayoutInflater inflater = null;

	/**
	 * Same list object the constructor received and getItems hands back; the row count and each
	 * row's content come straight from it.
	 */
	private ArrayList<PositionList> items;

	public DomMobilePositionListComplated(Activity activity,
			ArrayList<PositionList> positionLists) {
		this.activity = activity;
		this.items = positionLists;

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
	 * Needs at least one item: with zero items getCount() - 1 is -1 and get throws
	 * IndexOutOfBoundsException.
	 */
	public PositionList getLast() {
		return items.get(getCount() - 1);
	}

	/**
	 * selectedPosition may run from 0 to the current size; inserting at 2 into a list of 3 moves
	 * the old third record to index 3.
	 */
	public void insertItem(int selectedPosition, PositionList pl) {
		items.add(selectedPosition, pl);
	}

	public void addItem(PositionList pl) {
		items.add(pl);
	}

	public ArrayList<PositionList> getItems() {
		return items;
	}

	public void removeItem(int position) {
		items.remove(position);
	}

	/**
	 * Drops the first record equal to pl by equals and leaves the list unchanged if none matches.
	 */
	public void removeItem(PositionList pl) {
		items.remove(pl);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PositionList pos = items.get(position);
		// Inflates only when the list view offers no recycled row. A recycled row still shows the
		// last record's text until every field below is set again, which is why all of them are
		// written on each call.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.customposition_list_complated,
					null);

		TextView txt_refno = convertView
				.findViewById(R.id.txt_refno);
		TextView departure_city_name = convertView
				.findViewById(R.id.departure_city_name);
		TextView departure_county_name = convertView
				.findViewById(R.id.departure_countname);
		TextView arrival_city_name = convertView
				.findViewById(R.id.arrival_cityname);
		TextView arrival_county_name = convertView
				.findViewById(R.id.arrival_countname);
		TextView loading_date = convertView
				.findViewById(R.id.txt_loadingdate);
		TextView platenumber = convertView
				.findViewById(R.id.txt_platenumber);
		
		TextView tv_info=convertView
				.findViewById(R.id.txt_date_info);
		tv_info.setText(pos.getPositionTime());
		platenumber.setText(pos.getPlateNumber());
		txt_refno.setText(pos.getPositionRefNo());
		departure_city_name.setText(pos.getDepartureCityName());
		departure_county_name.setText(pos.getDepartureCountyName());
		arrival_city_name.setText(pos.getArrivalCityName());
		arrival_county_name.setText(pos.getArrivalCountyName());
		// The raw loading date string goes through Converter.stringToShortDate before display,
		// unlike the position time above, which is shown as it is.
		loading_date.setText(Converter.stringToShortDate(pos
				.getLoadingDate()));

		return convertView;
	}

}
