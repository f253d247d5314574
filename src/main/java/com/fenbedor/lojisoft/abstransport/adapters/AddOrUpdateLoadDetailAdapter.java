/*
 * Shows the load detail lines being added or updated, one row per
 * MobileDomLoadDetailAddOrUpdateModel, with product group name, case type and product count. It
 * uses the same row layout as AbsLoadDetailAdapter but fills three of its text views. The row
 * index view is left as the layout defines it. The adapter changes the caller's list directly, and
 * the caller refreshes the view with notifyDataSetChanged.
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

public class AddOrUpdateLoadDetailAdapter extends BaseAdapter {

    Activity activity;
    private ArrayList<MobileDomLoadDetailAddOrUpdateModel> items;
    private LayoutInflater inflater = null;

    public AddOrUpdateLoadDetailAdapter(Activity activity, ArrayList<MobileDomLoadDetailAddOrUpdateModel> items){
        this.activity=activity;
        this.items = items;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position as an Integer; callers wanting the model must go through
        // getItems().
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public MobileDomLoadDetailAddOrUpdateModel getLast(){
        // Precondition: at least one item. With zero items, get(-1) throws
        // IndexOutOfBoundsException.
        return items.get(getCount()-1);
    }

    public void insertItem(int i, MobileDomLoadDetailAddOrUpdateModel item){
        items.add(i,item);
    }
    public void addItem(MobileDomLoadDetailAddOrUpdateModel item){
        items.add(item);
    }
    public ArrayList<MobileDomLoadDetailAddOrUpdateModel> getItems(){
        return items;
    }

    public void removeItem(int i){
        // With an int argument, Java picks ArrayList.remove(int), which removes by index and not
        // by value.
        items.remove(i);
    }
    public void removeItem(MobileDomLoadDetailAddOrUpdateModel mobileDomLoadDetailAddOrUpdateModel){
        items.remove(mobileDomLoadDetailAddOrUpdateModel);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MobileDomLoadDetailAddOrUpdateModel model = items.get(position);
        // Inflated fresh for every position, with no parent and convertView left unused.
        View newView = inflater.inflate(R.layout.add_or_update_load_detail_listview, null);

        TextView txt_goodinfo=newView.findViewById(R.id.txt_goodinfo);
        TextView txt_casetype=newView.findViewById(R.id.txt_caseType);
        TextView txt_quantity=newView.findViewById(R.id.txt_quantity);

        txt_goodinfo.setText(model.getProductGroupName());
        txt_casetype.setText(model.getCaseTypeName());
        // The count becomes a String before setText; a bare int would be taken as a resource id.
        txt_quantity.setText(Integer.valueOf(model.getProductCount()).toString());

        return newView;
    }
}
