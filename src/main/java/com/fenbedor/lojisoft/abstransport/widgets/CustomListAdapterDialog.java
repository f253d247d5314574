/*
 * Adapts a list of ItemClass to rows inflated from custom_list_dialog_row, with getAdd and getCdf
 * in two TextViews. The list passed in is kept as it is, so getCount and getView always read it
 * directly. A row's position also serves as its item id.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;

import java.util.ArrayList;

/**
 * Backs the list of TutorialPopUp: one row per ItemClass, showing its two strings side by side.
 */
public class CustomListAdapterDialog extends BaseAdapter {

    private ArrayList<ItemClass> items;
    private LayoutInflater inflater = null;

    public CustomListAdapterDialog(Context context, ArrayList<ItemClass> items) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemClass item = items.get(position);

        // A recycled row is reused without checks. Both texts are set on every call so that a
        // reused row never keeps the previous item's values.
        if (convertView == null) {
            // The row is inflated without a parent, so layout params from the row's XML root are
            // not applied.
            convertView = inflater.inflate(R.layout.custom_list_dialog_row, null);
        }

        TextView txt_add = convertView.findViewById(R.id.txt_add);
        TextView txt_cdf = convertView.findViewById(R.id.txt_cdf);
        txt_add.setText(item.getAdd());
        txt_cdf.setText(item.getCdf());

        return convertView;
    }
}
