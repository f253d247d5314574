/*
 * Lists Search entries as single-line rows in the search_popup_row layout, writing each entry's
 * value into its text view. Items can be added to or inserted into the caller's own list, after
 * which notifyDataSetChanged is needed for the list view to show them.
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
import com.fenbedor.lojisoft.abstransport.models.Search;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter {
    private ArrayList<Search> searchs;
    private LayoutInflater inflater = null;

    public SearchAdapter(Activity activity, ArrayList<Search> searchs) {
        this.searchs = searchs;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return searchs.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the Search entry.
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    public void insertItem(int index, Search item) {
        searchs.add(index, item);
    }

    public void addItem(Search item) {
        searchs.add(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Search search = searchs.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_popup_row, null);
        }

        // Same row layout and txt view as the select adapters, so every entry type looks alike in
        // the popups.
        TextView txtSearch = convertView.findViewById(R.id.txt);

        txtSearch.setText(search.getValue());

        return convertView;
    }
}
