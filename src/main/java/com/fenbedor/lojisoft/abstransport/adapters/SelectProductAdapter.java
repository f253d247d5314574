/*
 * Displays product names in a selection popup, one search_popup_row per AbsProductModel from the
 * caller's list, with no methods to change that list. getView reads each product through the
 * AbsEntityModel type, so only the name shared with that type is used.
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
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsEntityModel;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsProductModel;

import java.util.ArrayList;

public class SelectProductAdapter extends BaseAdapter {

    //context variable
    Activity activity;

    //product items Collection
    private ArrayList<AbsProductModel> items;

    //for create dynamic layout
    private LayoutInflater inflater = null;

    //constructor : gets Content Activity and Product Collection
    public SelectProductAdapter(Activity activity, ArrayList<AbsProductModel> data) {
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
        // Returns the position, not the product.
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Declared as AbsEntityModel, which AbsProductModel must be assignable to for this to
        // compile; only getName is needed.
        AbsEntityModel item = items.get(position);

        // Inflates only when nothing is recycled; the text is always overwritten below.
        if (convertView == null) convertView = inflater.inflate(R.layout.search_popup_row, null);

        TextView txtName = convertView.findViewById(R.id.txt);
        txtName.setText(item.getName());

        return convertView;
    }
}
