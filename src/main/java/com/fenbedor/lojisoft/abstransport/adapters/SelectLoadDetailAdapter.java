/*
 * Shows load-detail models in a selection list, one search_popup_row per item with the item's
 * product group name as its text. The list comes from the caller and is kept by reference; the
 * adapter itself never changes it, so the caller edits it and then calls notifyDataSetChanged.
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
import com.fenbedor.lojisoft.abstransport.retrofitmodel.MobileDomLoadDetailAddOrUpdateModel;

import java.util.ArrayList;

public class SelectLoadDetailAdapter extends BaseAdapter {

    //context variable
    Activity activity;

    //load detail item Collection
    private ArrayList<MobileDomLoadDetailAddOrUpdateModel> items;

    //for create dynamic layout
    private LayoutInflater inflater = null;

    //constructor : gets Content Activity and Load Detail Collection
    public SelectLoadDetailAdapter(Activity activity, ArrayList<MobileDomLoadDetailAddOrUpdateModel> data) {
        this.activity = activity;
        items = data;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Position is returned in place of the model, so selection handlers index into their own
        // list.
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    // operations on create list view -> dynamic
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MobileDomLoadDetailAddOrUpdateModel item = items.get(position);

        if (convertView == null) convertView = inflater.inflate(R.layout.search_popup_row, null);

        TextView txtName = convertView.findViewById(R.id.txt);
        // Only the product group name is shown, so two details from the same group look the same
        // in the list.
        txtName.setText(item.getProductGroupName());

        return convertView;
    }
}
