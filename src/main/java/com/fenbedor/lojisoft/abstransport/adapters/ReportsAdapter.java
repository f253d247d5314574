/*
 * Backs a report ListView with one row per LandOrder, showing plate number, supplier, good type,
 * regions, factories, both CMR numbers, both net values and leakage. The list is held by
 * reference, so the caller and the insert, add and remove helpers change the same data, and the
 * list view redraws only after notifyDataSetChanged. getView recycles reports_row views and
 * stripes them by position.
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
import com.fenbedor.lojisoft.abstransport.models.LandOrder;

import java.util.ArrayList;

public class ReportsAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Same list object the caller passed in; no copy is taken.
     */
    private ArrayList<LandOrder> items;
    private LayoutInflater inflater = null;

    public ReportsAdapter(Activity activity, ArrayList<LandOrder> items) {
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
        // Hands back the position, not the order; getLast and getItems give access to the orders
        // themselves.
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    public LandOrder getLast() {
        // Last order in the list; on an empty list the index is -1 and get throws
        // IndexOutOfBoundsException.
        return items.get(getCount() - 1);
    }

    public void insertItem(int index, LandOrder item) {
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

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.reports_row, null);
        }

        // Set on every call, not only at inflation, so a recycled row takes the colour of its new
        // position: 0 white, 1 gray, 2 white, and so on.
        convertView.setBackgroundResource((position % 2 == 0) ? R.color.white : R.color.unloading_operation_gray);

        TextView txtVehiclePlateNumber = convertView.findViewById(R.id.txt_vehicle_plate_number);
        TextView txtSupplier = convertView.findViewById(R.id.txt_supplier);
        TextView txtGoodType = convertView.findViewById(R.id.txt_good_type);
        TextView txtSenderRegion = convertView.findViewById(R.id.txt_sender_region);
        TextView txtArrivalRegion = convertView.findViewById(R.id.txt_arrival_region);
        TextView txtSenderFactory = convertView.findViewById(R.id.txt_sender_factory);
        TextView txtArrivalFactory = convertView.findViewById(R.id.txt_arrival_factory);
        TextView txtTrCmr = convertView.findViewById(R.id.txt_tr_cmr);
        TextView txtIraqCmr = convertView.findViewById(R.id.txt_iraq_cmr);
        TextView txtIrNet = convertView.findViewById(R.id.txt_ir_net);
        TextView txtTrNet = convertView.findViewById(R.id.txt_tr_net);
        TextView txtLeakage = convertView.findViewById(R.id.txt_leakage);

        // Every TextView is overwritten so nothing from the row's previous order remains; the
        // getters' values are passed straight to setText.
        txtVehiclePlateNumber.setText(item.getVehiclePlateNumber());
        txtSupplier.setText(item.getSupplier());
        txtGoodType.setText(item.getGoodType());
        txtSenderRegion.setText(item.getSenderRegion());
        txtArrivalRegion.setText(item.getArrivalRegion());
        txtSenderFactory.setText(item.getSenderFactory());
        txtArrivalFactory.setText(item.getArrivalFactory());
        txtTrCmr.setText(item.getTrCmr());
        txtIraqCmr.setText(item.getIraqCmr());
        txtIrNet.setText(item.getIraqNet());
        txtTrNet.setText(item.getTurkiyeNet());
        txtLeakage.setText(item.getLeakage());

        return convertView;
    }
}
