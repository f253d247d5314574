/*
 * Supplies a single fixed row, inflated from the empty position-list layout. Binding sets no
 * content and only registers the row with the swipe library's item manager. The item manager finds
 * the row's swipe layout through getSwipeLayoutResourceId.
 */
package com.fenbedor.lojisoft.abstransport.androidstudioadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.fenbedor.lojisoft.abstransport.R;

/**
 * Placeholder adapter that always shows one fixed row, held by the SimpleViewHolder nested below.
 */
public class SwipePositionListEmptyAdapter extends RecyclerSwipeAdapter<SwipePositionListEmptyAdapter.SimpleViewHolder> {

    private Context mContext;


    public SwipePositionListEmptyAdapter(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public SwipePositionListEmptyAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.as_custom_positionlist_emptyadapter, parent, false);

        return new SwipePositionListEmptyAdapter.SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SwipePositionListEmptyAdapter.SimpleViewHolder h, final int i) {


        // There is no data to fill, so registering with the item manager is the only work per
        // bind.
        mItemManger.bindView(h.itemView, i);

    }


    @Override
    public int getItemCount() {

        // Always exactly one row, whatever the data.
        return 1;
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        SwipeLayout swipeLayout;


        public SimpleViewHolder(View itemView) {
            super(itemView);


            swipeLayout = itemView.findViewById(R.id.swipe_positionlist);

        }
    }


    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe_positionlist_emptyadapter;
    }
}
