/*
 * Shows the names of AbsEntityModel case types as one text row each in the search_popup_row
 * layout, reading straight from the list the caller supplies. The adapter offers no methods to
 * change that list, so any change is made by the caller, followed by notifyDataSetChanged.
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

import java.util.ArrayList;

public class SelectCaseTypeAdapter extends BaseAdapter {

    //context variable
    Activity activity;

    //case type items Collection
    private ArrayList<AbsEntityModel> items;

    //for create dynamic layout
    private LayoutInflater inflater = null;

    //constructor : gets Content Activity and Case Type Collection
    public SelectCaseTypeAdapter(Activity activity, ArrayList<AbsEntityModel> data) {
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
        // Returns the position; the selected case type is read from the caller's list at that
        // index.
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AbsEntityModel item = items.get(position);

        // A recycled row is reused as is and only its text is replaced.
        if (convertView == null) convertView = inflater.inflate(R.layout.search_popup_row, null);

        TextView txtName = convertView.findViewById(R.id.txt);
        txtName.setText(item.getName());

        return convertView;
    }
}
