/*
 * Shows the actions a user can take, one badgecustoms row per UseableActionTypes item, with the
 * display text, a fixed description string and an icon chosen by the item's action type. getView
 * first resets the row, then compares the type against five known codes. Each check is a separate
 * if, but since a string equals at most one literal, at most one of them fires. The list is shared
 * with the caller, and the add, insert and remove helpers change it without notifying the list
 * view.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.models.account.UseableActionTypes;

import java.util.ArrayList;

public class UseableStatuesAdapter extends BaseAdapter {

    //context variable
    Activity activity;

    //useable item Collection
    private ArrayList<UseableActionTypes> items;

    //for create dynamic layout
    private LayoutInflater inflater = null;

    //constructor : gets Content Activity and Useable Action Collection
    public UseableStatuesAdapter(Activity activity, ArrayList<UseableActionTypes> data) {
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
        // Returns the position, not the action item.
        return position;
    }

    @Override public long getItemId(int position) {
        return position;
    }

    public void insertItem(int index, UseableActionTypes item) {
        // Shifts later items up; the list view needs notifyDataSetChanged to show the change.
        items.add(index, item);
    }

    public void addItem(UseableActionTypes item) {
        items.add(item);
    }

    public ArrayList<UseableActionTypes> getItems() {
        return items;
    }

    public void removeItem(int index) {
        // Removes by index and shifts later items down.
        items.remove(index);
    }

    public void removeItem(UseableActionTypes item) {
        items.remove(item);
    }

    // operations on create list view -> dynamic
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        UseableActionTypes item = items.get(position);

        // Inflates only when no row is recycled, which is why the reset below is needed.
        if(convertView == null) convertView = inflater.inflate(R.layout.badgecustoms, null);

        TextView txtActionDisplay = convertView.findViewById(R.id.txt_actiondisplay);
        TextView txtActionDescription = convertView.findViewById(R.id.txt_actiondescription);
        ImageView imgUseable=convertView.findViewById(R.id.img_useable);

        // Reset first so a recycled row does not keep the previous action's texts and icon when
        // ActionType matches none of the cases below.
        txtActionDisplay.setText("");
        txtActionDescription.setText("");
        // breakstart is the fallback icon for an unknown type, and both texts stay empty.
        imgUseable.setBackgroundResource(R.drawable.breakstart);

        //for undo start position
        if (item.getActionType().equals("ReplacePosition")) {
            // ReplacePosition shows the item's own display text with the undo-start-position
            // description and icon.
            txtActionDisplay.setText(item.getActionTypeDisplay());
            txtActionDescription.setText(R.string.UndoStartPositionDescription);
            imgUseable.setBackgroundResource(R.drawable.undostartposition);
        }

        //for start position
        if (item.getActionType().equals("StartPosition")) {
            txtActionDisplay.setText(item.getActionTypeDisplay());
            txtActionDescription.setText(R.string.StartPositionDescription);
            imgUseable.setBackgroundResource(R.drawable.positionstart2);
        }

        //for start break
        if (item.getActionType().equals("StartBreak")) {
            // Each code is matched exactly and case-sensitively; e.g. "startbreak" falls through
            // to the reset state.
            txtActionDisplay.setText(item.getActionTypeDisplay());
            txtActionDescription.setText(R.string.StartBreakDescription);
            imgUseable.setBackgroundResource(R.drawable.breakstart2);
        }

        //for end break
        if (item.getActionType().equals("EndBreak")) {
            txtActionDisplay.setText(item.getActionTypeDisplay());
            txtActionDescription.setText(R.string.EndBreakDescription);
            imgUseable.setBackgroundResource(R.drawable.endbreak2);
        }

        //for end position
        if (item.getActionType().equals("EndPosition")) {
            // The display text always comes from the item, while description and icon are fixed
            // per type.
            txtActionDisplay.setText(item.getActionTypeDisplay());
            txtActionDescription.setText(R.string.EndPositionDescription);
            imgUseable.setBackgroundResource(R.drawable.positionend2);
        }

        return convertView;
    }
}
