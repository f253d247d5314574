/*
 * Backs a product group picker: each MobileDomLoadDetailProductGroup in the caller's list becomes
 * one search_popup_row showing its name. Unlike the other select adapters, it also exposes helpers
 * to read the last group and to add, insert or remove groups. These edit the shared list directly,
 * so the caller must call notifyDataSetChanged for the list view to reflect them.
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
import com.fenbedor.lojisoft.abstransport.retrofitmodel.MobileDomLoadDetailProductGroup;

import java.util.ArrayList;

public class SelectProductGroupAdapter extends BaseAdapter {

    //context variable
    Activity activity;

    //product group item Collection
    private ArrayList<MobileDomLoadDetailProductGroup> items;

    //for create dynamic layout
    private LayoutInflater inflater = null;

    //constructor : gets Content Activity and Product Group Collection
    public SelectProductGroupAdapter(Activity activity, ArrayList<MobileDomLoadDetailProductGroup> data) {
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
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    public MobileDomLoadDetailProductGroup getLast() {
        // Index is count minus one, so an empty list throws IndexOutOfBoundsException instead of
        // returning null.
        return items.get(getCount() - 1);
    }

    public void insertItem(int index, MobileDomLoadDetailProductGroup item) {
        items.add(index, item);
    }

    public void addItem(MobileDomLoadDetailProductGroup item) {
        items.add(item);
    }

    public ArrayList<MobileDomLoadDetailProductGroup> getItems() {
        return items;
    }

    public void removeItem(int index) {
        // Removes by index; the int overload of ArrayList.remove is chosen here, not the object
        // one, so later groups shift down.
        items.remove(index);
    }

    public void removeItem(MobileDomLoadDetailProductGroup item) {
        // Removes the first group equal to item by its equals method; nothing happens if none
        // matches.
        items.remove(item);
    }

    // operations on create list view -> dynamic
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MobileDomLoadDetailProductGroup item = items.get(position);

        if (convertView == null) convertView = inflater.inflate(R.layout.search_popup_row, null);

        TextView txtName = convertView.findViewById(R.id.txt);
        txtName.setText(item.getName());

        return convertView;
    }
}
