/*
 * Fills an unloading operations ListView with one row per LandOrder, showing loading date, trailer
 * and vehicle plates, driver, supplier and both CMR numbers. It holds the caller's list by
 * reference, offers helpers to read the last order and to add, insert or remove orders, and leaves
 * redrawing to the caller through notifyDataSetChanged. getView reuses
 * unloading_operation_list_row views and rewrites every field.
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

public class UnloadingOperationListAdapter extends BaseAdapter {
    Activity activity;
    private ArrayList<LandOrder> items;
    private LayoutInflater inflater = null;

    public UnloadingOperationListAdapter(Activity activity, ArrayList<LandOrder> items) {
        this.activity = activity;
        this.items = items;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position; use getItems or getLast to reach the LandOrder itself.
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    public LandOrder getLast() {
        // On an empty list getCount() - 1 is -1 and get throws IndexOutOfBoundsException.
        return items.get(getCount() - 1);
    }

    public void insertItem(int index, LandOrder item) {
        // Inserting shifts later orders up; an index outside 0 to size throws
        // IndexOutOfBoundsException.
        items.add(index, item);
    }

    public void addItem(LandOrder item) {
        items.add(item);
    }

    public ArrayList<LandOrder> getItems() {
        return items;
    }

    public void removeItem(int index) {
        items.remove(index);
    }

    public void removeItem(LandOrder item) {
        items.remove(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LandOrder item = items.get(position);

        // Unlike ReportsAdapter, rows get no background here, so they keep whatever the layout
        // defines.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.unloading_operation_list_row, null);
        }

        TextView txtLoadingDate = convertView.findViewById(R.id.txt_loading_date);
        TextView txtTrailerPlateNumber = convertView.findViewById(R.id.txt_trailer_plate_number);
        TextView txtVehiclePlateNumber = convertView.findViewById(R.id.txt_vehicle_plate_number);
        TextView txtDriver = convertView.findViewById(R.id.txt_driver);
        TextView txtSupplier = convertView.findViewById(R.id.txt_supplier);
        TextView txtTrCmr = convertView.findViewById(R.id.txt_tr_cmr);
        TextView txtIraqCmr = convertView.findViewById(R.id.txt_iraq_cmr);

        // The raw loading date string goes through Converter.stringToShortDate before display; the
        // other fields are shown as the getters return them.
        txtLoadingDate.setText(Converter.stringToShortDate(item.getLoadingDate()));
        txtTrailerPlateNumber.setText(item.getTrailerPlateNumber());
        txtVehiclePlateNumber.setText(item.getVehiclePlateNumber());
        txtDriver.setText(item.getDriverFullName());
        txtSupplier.setText(item.getSupplier());
        txtTrCmr.setText(item.getTrCmr());
        txtIraqCmr.setText(item.getIraqCmr());

        return convertView;
    }
}
