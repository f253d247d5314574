/*
 * Shows LandPosition records as rows from the loading_operation_list_row layout, each with a
 * converted loading date, document number, trailer and vehicle plates, driver, supplier and two
 * CMR values. The adapter holds the caller's ArrayList, so its helper methods change that list in
 * place and the caller must call notifyDataSetChanged for the view to update. In getView the int
 * position picks the record, and lPosition holds the record itself.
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
import com.fenbedor.lojisoft.abstransport.models.LandPosition;

import java.util.ArrayList;

public class LoadingOperationListAdapter extends BaseAdapter{
	Activity activity;
	  
	private LayoutInflater inflater = null;
	
	/**
	 * Caller's list, not a copy; getItems returns this same object.
	 */
	private ArrayList<LandPosition> items;
	
	public LoadingOperationListAdapter(Activity activity,ArrayList<LandPosition> positions){
		this.activity = activity;
		this.items = positions;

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
	 * Needs a non-empty list; with zero records the index is -1 and get throws.
	 */
	public LandPosition getLast() {
		return items.get(getCount() - 1);
	}

	
    /**
     * selectedPosition must be 0 to size inclusive; inserting at size acts as an append.
     */
    public void insertItem(int selectedPosition, LandPosition position) {
    	items.add(selectedPosition, position);
	}
    public void addItem(LandPosition position) {
    	items.add(position);
	}
	
	public ArrayList<LandPosition> getItems(){
		return items;
	}
	
	/**
	 * An int argument selects this index overload; the LandPosition overload below removes the
	 * first record equal to its argument, and leaves the list alone if none matches.
	 */
	public void removeItem(int index){
		items.remove(index);
	}
	
	public void removeItem(LandPosition position){
		items.remove(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LandPosition lPosition = items.get(position);
		// A recycled row is reused when given; it still holds another record's text until the
		// eight setText calls below replace it.
		if (convertView == null) 
		  convertView = inflater.inflate(R.layout.loading_operation_list_row, null);

	      TextView loadingDate = convertView.findViewById(R.id.txt_loading_date);
	      TextView documentNo = convertView.findViewById(R.id.txt_document_no);
	      TextView trailerPlate = convertView.findViewById(R.id.txt_trailer_plate_number);
	      TextView vehiclePlate = convertView.findViewById(R.id.txt_vehicle_plate_number);
	      TextView driver = convertView.findViewById(R.id.txt_driver);
	      TextView supplier = convertView.findViewById(R.id.txt_supplier);
	      TextView trCmr = convertView.findViewById(R.id.txt_tr_cmr);
	      TextView iraqCmr = convertView.findViewById(R.id.txt_iraq_cmr);
	      
	      // Only the loading date is reformatted, through Converter.stringToShortDate; the other
	      // seven values are shown as the record holds them.
	      loadingDate.setText(Converter.stringToShortDate(lPosition.getLoadingDate()));
	      documentNo.setText(lPosition.getDocumentNo());
	      trailerPlate.setText(lPosition.getTrailerPlateNumber());
	      vehiclePlate.setText(lPosition.getVehiclePlateNumber());
	      driver.setText(lPosition.getDriverFullName());
	      supplier.setText(lPosition.getSupplier());
	      trCmr.setText(lPosition.getTrCmr());
	      iraqCmr.setText(lPosition.getIraqCmr());

	      return convertView;
	}
  
}
