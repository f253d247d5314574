/*
 * Base adapter for models that carry a string Id. Subclasses supply only getView, and they can use
 * the inflate helpers here. The class holds the caller's list, looks items up by position and
 * matches them with equals. Row ids are parsed from each model's Id.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Abstract because getView is left to subclasses.
 */
public abstract class BaseListAdapter<T extends BaseModel> extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList<T> items;

    public BaseListAdapter(Activity activity, ArrayList<T> items){
        this.items = items;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public LayoutInflater getInflater(){
        return inflater;
    }

    public View inflate(int resource, ViewGroup viewGroup, boolean b){
        return getInflater().inflate(resource, viewGroup, b);
    }

    public View inflate(int resource, ViewGroup viewGroup){
        // With this overload LayoutInflater attaches the new view to viewGroup when viewGroup is
        // not null.
        return getInflater().inflate(resource, viewGroup);
    }

    /**
     * Replaces the first element equal to item, in the same slot. The list changes during the
     * for-each, and break exits before the iterator is asked for the next element, which would
     * throw ConcurrentModificationException.
     */
    public void updateItem(T item){
        int i = 0;
        for (T obj :
                items) {
            if (obj.equals(item))
            {
                items.remove(i);
                items.add(i,item);
                break;
            }
            i++;
        }
    }

    @Override
    public long getItemId(int position) {
        try{
            // The row id is the model's Id read as a long: an Id of "42" gives 42. A null or
            // non-numeric Id, or a bad position, is caught and gives 0.
            return Long.parseLong(items.get(position).getId());}
        catch (Exception exc){
            return 0;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public void  removeItem(int position){
        items.remove(position);
    }

    /**
     * Uses the same walk-and-break as updateItem, removing only the first equal element.
     */
    public void  removeItem(T item){
        int i = 0;
        for (T obj :
                items) {
            if (obj.equals(item))
            {
                items.remove(i);
                break;
            }
            i++;
        }
    }

    public void insertItem(int position,T item){
        items.add(position,item);
    }

    public void addItem(T item){
        items.add(item);
    }

    public ArrayList<T> getItems(){
        return items;
    }
}
