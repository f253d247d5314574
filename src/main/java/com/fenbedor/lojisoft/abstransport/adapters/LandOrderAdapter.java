/*
 * Shows LandOrder records as rows from the tanker_control_list_row layout, with vehicle plate,
 * converted creation date and driver name. The adapter keeps the caller's ArrayList itself, so its
 * add, insert and remove helpers edit the caller's data; none of them redraw the list, which needs
 * notifyDataSetChanged from the caller.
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
import com.fenbedor.lojisoft.abstransport.models.LandOrder;

import java.util.ArrayList;

public class LandOrderAdapter extends BaseAdapter{
	Activity activity;
	  
	private LayoutInflater inflater = null;
	
	/**
	 * Held by reference from the constructor and returned unchanged by getItems.
	 */
	private ArrayList<LandOrder> items;
	
	public LandOrderAdapter(Activity activity,ArrayList<LandOrder> orders){
		this.activity = activity;
		this.items = orders;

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
	 * Throws IndexOutOfBoundsException when the list is empty, since the index becomes 0 - 1 = -1.
	 */
	public LandOrder getLast() {
		return items.get(getCount() - 1);
	}

	
    /**
     * selectedPosition may be 0 through size; inserting at 0 pushes every order down by one index.
     */
    public void insertItem(int selectedPosition, LandOrder order) {
    	items.add(selectedPosition, order);
	}
    public void addItem(LandOrder order) {
    	items.add(order);
	}
	
	public ArrayList<LandOrder> getItems(){
		return items;
	}
	
	/**
	 * Index-based removal; removeItem with a LandOrder argument instead removes the first equal
	 * order.
	 */
	public void removeItem(int position){
		items.remove(position);
	}
	
	public void removeItem(LandOrder order){
		items.remove(order);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LandOrder order = items.get(position);
		// Inflates only when there is no recycled row; the three fields below are always reset so
		// a reused row shows this order.
		if (convertView == null) 
		  convertView = inflater.inflate(R.layout.tanker_control_list_row, null);

	      TextView plateNumber = convertView.findViewById(R.id.txt_plate_number);
	      TextView createDate = convertView.findViewById(R.id.txt_create_date);
	      TextView driverName = convertView.findViewById(R.id.txt_driver);
	      plateNumber.setText(order.getVehiclePlateNumber());
	      // The create date string goes through Converter.stringToShortDate before display; plate
	      // and driver name are shown as they are.
	      createDate.setText(Converter.stringToShortDate(order.getCreateDate()));
	      driverName.setText(order.getDriverFullName());
	      return convertView;
	}
  
}
