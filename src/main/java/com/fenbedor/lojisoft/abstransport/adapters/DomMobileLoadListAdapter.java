/*
 * Shows load list entries in a ListView, one row per LoadList, with departure and arrival city and
 * county, branch name, order content and unloading customer address type. Each row is bound from
 * the model at its position in the caller's list. The list is held by reference, so insert, add
 * and remove change it directly. The caller has to call notifyDataSetChanged for those changes to
 * appear.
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
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;

import java.util.ArrayList;

public class DomMobileLoadListAdapter extends BaseAdapter {

    Activity activity;
    private ArrayList<LoadList> items;
    private LayoutInflater inflater = null;

    public DomMobileLoadListAdapter(Activity activity, ArrayList<LoadList> items){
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
        // Returns the position boxed as an Integer, not the LoadList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public LoadList getLast(){
        // An empty list makes the index -1, and ArrayList.get throws IndexOutOfBoundsException.
        return items.get(getCount()-1);
    }

    public void insertItem(int i, LoadList item){
        items.add(i,item);
    }
    public void addItem(LoadList item){
        items.add(item);
    }
    public ArrayList<LoadList> getItems(){
        return items;
    }

    public void removeItem(int i){
        // ArrayList.remove(int) is chosen here, so i is an index; shifting the later rows up means
        // each later position drops by one.
        items.remove(i);
    }
    public void removeItem(LoadList loadList){
        // ArrayList.remove(Object) uses LoadList.equals and removes only the first match.
        items.remove(loadList);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LoadList model = items.get(position);
        // Starts as null and is always assigned before use, either from the recycled convertView
        // or from a freshly inflated dom_position_details row.
        View newView=null;

        if(convertView == null){
            newView = inflater.inflate(R.layout.dom_position_details, null);
        }else{
            newView=convertView;
        }

        if(convertView == null){
            newView = inflater.inflate(R.layout.dom_position_details, null);
        }
        //Listede gözükcek Değerler
        TextView departure_city_name = newView.findViewById(R.id.departure_city_name);
        TextView departure_countname = newView.findViewById(R.id.departure_countname);
        TextView arrival_cityname = newView.findViewById(R.id.arrival_cityname);
        TextView arrival_countname = newView.findViewById(R.id.arrival_countname);
        TextView txt_antrepo = newView.findViewById(R.id.txt_antrepo);
        TextView txt_ordercontent = newView.findViewById(R.id.txt_ordercontent);
        TextView txt_unloadingcustomeraddresstype = newView.findViewById(R.id.txt_unloadingcustomeraddresstype);

        // Every text view is set on every bind, so a recycled row never shows values from its
        // previous item.
        departure_city_name.setText(model.getDepartureCityName());
        departure_countname.setText(model.getDepartureCountyName());
        arrival_cityname.setText(model.getArrivalCityName());
        arrival_countname.setText(model.getArrivalCountyName());
        txt_antrepo.setText(model.getBranchName());
        txt_ordercontent.setText(model.getOrderContent());
        txt_unloadingcustomeraddresstype.setText(model.getUnloadingCustomerAddressType());

        return newView;
    }
}
