/*
 * Shows completed position lists as swipeable rows with route, plate, dates and an order-count
 * badge. onBindViewHolder fills the text, then rebuilds the right-swipe panel from the position's
 * goods items. It sums counts per category by matching each item's description against four
 * localized names, and adds one line per non-zero category. Each bind ends with
 * mItemManger.bindView, so the swipe library's item manager tracks the row, using the swipe layout
 * id from getSwipeLayoutResourceId.
 */
package com.fenbedor.lojisoft.abstransport.androidstudioadapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.helpers.Converter;
import com.fenbedor.lojisoft.abstransport.models.account.PositionList;

import java.util.ArrayList;

public class SwipePositionListComplateAdapter extends RecyclerSwipeAdapter<SwipePositionListComplateAdapter.SimpleViewHolderComplate> {

    private Context mContext;

    /**
     * Read on every bind and for the item count, so it must not be null.
     */
    private ArrayList<PositionList> positionLists;

    public static class SimpleViewHolderComplate extends RecyclerView.ViewHolder {

        SwipeLayout swipeLayout;

        TextView txt_refno,
                txt_departurecityname,
                txt_departurecountyname,
                txt_arrivalcityname,
                txt_arrivalcountyname,
                txt_loadingdate,
                txt_platenumber,
                txt_date_info,
                txt_ordercount;

        LinearLayout swiperight_goodsinfo;

        RelativeLayout lbl_ordercount;


        public SimpleViewHolderComplate(View itemView) {
            super(itemView);


            swipeLayout =  itemView.findViewById(R.id.swipe_positionlistcomplate);

            txt_refno = itemView.findViewById(R.id.txt_refno);
            txt_departurecityname = itemView.findViewById(R.id.departure_city_name);
            txt_departurecountyname = itemView.findViewById(R.id.departure_countname);
            txt_arrivalcityname = itemView.findViewById(R.id.arrival_cityname);
            txt_arrivalcountyname = itemView.findViewById(R.id.arrival_countname);
            txt_loadingdate = itemView.findViewById(R.id.txt_loadingdate);
            txt_platenumber = itemView.findViewById(R.id.txt_platenumber);
            txt_date_info = itemView.findViewById(R.id.txt_date_info);
            swiperight_goodsinfo = itemView.findViewById(R.id.swiperight_goodsinfo);
            lbl_ordercount = itemView.findViewById(R.id.lbl_ordercount);
            txt_ordercount = itemView.findViewById(R.id.txt_ordercount);

        }
    }

    public SwipePositionListComplateAdapter(Context mContext, ArrayList<PositionList> positionLists) {
        this.mContext = mContext;
        this.positionLists = positionLists;
    }

    @Override
    public SimpleViewHolderComplate onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.as_custom_positionlist_complate_adapter, parent, false);

        return new SimpleViewHolderComplate(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolderComplate h, int i) {

        PositionList positionList = positionLists.get(i);


        h.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // Only the right edge is registered, and it reveals the goods panel.
        h.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, h.swipeLayout.findViewById(R.id.swiperight_goodsinfo));


        h.txt_date_info.setText(positionList.getPositionTime());
        h.txt_platenumber.setText(positionList.getPlateNumber());

        h.txt_refno.setText(positionList.getPositionRefNo());
        h.txt_departurecityname.setText(positionList.getDepartureCityName());
        h.txt_departurecountyname.setText(positionList.getDepartureCountyName());
        h.txt_arrivalcityname.setText(positionList.getArrivalCityName());
        h.txt_arrivalcountyname.setText(positionList.getArrivalCountyName());


        // The planning date is shortened through Converter.stringToShortDate before display.
        h.txt_loadingdate.setText(Converter.stringToShortDate(positionList.getPlaningDate()));

        // Rows with goods get category totals; rows without any goods get a single bold notice
        // instead.
        if(positionList.getGoodItemsForPositionLists().size()>0)
        {
            int coldOrder = 0;
            int freezeOrder = 0;
            int dryOrder = 0;
            int coolOrder = 0;

            for (int j = 0; j < positionList.getGoodItemsForPositionLists().size(); j++)
            {
                // Descriptions are compared with the localized category names, and a description
                // matching none of the four is skipped. Each matched count must parse as an
                // integer, or parseInt throws NumberFormatException.
                if(positionList.getGoodItemsForPositionLists().get(j).getGoodsDescription().equals(mContext.getString(R.string.coldordersname)))
                {
                    // Example: cold items with counts 3 and 2 plus one dry item with count 1 give
                    // coldOrder 5 and dryOrder 1.
                    coldOrder += Integer.parseInt(positionList.getGoodItemsForPositionLists().get(j).getCount());
                }
                else if(positionList.getGoodItemsForPositionLists().get(j).getGoodsDescription().equals(mContext.getString(R.string.freezeordersname)))
                {
                    freezeOrder += Integer.parseInt(positionList.getGoodItemsForPositionLists().get(j).getCount());
                }
                else if(positionList.getGoodItemsForPositionLists().get(j).getGoodsDescription().equals(mContext.getString(R.string.dryordersname)))
                {
                    dryOrder += Integer.parseInt(positionList.getGoodItemsForPositionLists().get(j).getCount());
                }
                else if(positionList.getGoodItemsForPositionLists().get(j).getGoodsDescription().equals(mContext.getString(R.string.coolordersname)))
                {
                    coolOrder += Integer.parseInt(positionList.getGoodItemsForPositionLists().get(j).getCount());
                }

            }




            // The panel is rebuilt only when at least one category total is positive; otherwise it
            // is left empty.
            if(coldOrder > 0 || freezeOrder > 0 || dryOrder > 0 || coolOrder > 0)
            {

                // Holders are recycled, so the panel is emptied first; without this, views from
                // the previously bound row would pile up.
                h.swiperight_goodsinfo.removeAllViews();

                final TextView txt_swiperigth_head_name = new TextView(mContext);

                LinearLayout.LayoutParams textSwiperigthHeadParamns = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT );

                txt_swiperigth_head_name.setLayoutParams(textSwiperigthHeadParamns);

                txt_swiperigth_head_name.setGravity(Gravity.CENTER);

                // Heading line, bold and centred, with a leading space like every line added
                // below.
                txt_swiperigth_head_name.setText(" " +mContext.getString(R.string.productstitle));

                txt_swiperigth_head_name.setTypeface(null, Typeface.BOLD);

                h.swiperight_goodsinfo.addView(txt_swiperigth_head_name);



                // Lines are added in the order cold, freeze, cool, dry, each only when its total
                // is positive. With the example above, the panel shows the heading, then 5 cold
                // and 1 dry.
                if(coldOrder > 0)
                {
                    final TextView txt_switerigth_dynamic = new TextView(mContext);

                    txt_switerigth_dynamic.setText(" " + coldOrder + " " + mContext.getString(R.string.coldordersname));

                    // Category lines use 12sp text.
                    txt_switerigth_dynamic.setTextSize(TypedValue.COMPLEX_UNIT_SP ,12);

                    h.swiperight_goodsinfo.addView(txt_switerigth_dynamic);
                }

                if(freezeOrder > 0)
                {
                    final TextView txt_switerigth_dynamic = new TextView(mContext);

                    txt_switerigth_dynamic.setText(" " + freezeOrder + " " + mContext.getString(R.string.freezeordersname));
                    txt_switerigth_dynamic.setTextSize(TypedValue.COMPLEX_UNIT_SP ,12);

                    h.swiperight_goodsinfo.addView(txt_switerigth_dynamic);
                }

                if(coolOrder > 0)
                {
                    final TextView txt_switerigth_dynamic = new TextView(mContext);

                    txt_switerigth_dynamic.setText(" " + coolOrder + " " + mContext.getString(R.string.coolordersname));
                    txt_switerigth_dynamic.setTextSize(TypedValue.COMPLEX_UNIT_SP ,12);

                    h.swiperight_goodsinfo.addView(txt_switerigth_dynamic);
                }

                if(dryOrder > 0)
                {
                    final TextView txt_switerigth_dynamic = new TextView(mContext);
                    txt_switerigth_dynamic.setText(" " + dryOrder + " " + mContext.getString(R.string.dryordersname));
                    txt_switerigth_dynamic.setTextSize(TypedValue.COMPLEX_UNIT_SP ,12);
                    h.swiperight_goodsinfo.addView(txt_switerigth_dynamic);
                }
            }
            else
            {
                // Items exist but none matched a category with a positive total, so the panel is
                // left with no views.
                h.swiperight_goodsinfo.removeAllViews();
            }


        }
        else {
            // Emptied first for the same recycling reason before the notice is added.
            h.swiperight_goodsinfo.removeAllViews();

            final TextView txt_swiperigth_empty = new TextView(mContext);

            LinearLayout.LayoutParams textSwiperigthHeadParamns = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT );

            txt_swiperigth_empty.setLayoutParams(textSwiperigthHeadParamns);

            txt_swiperigth_empty.setGravity(Gravity.CENTER);

            txt_swiperigth_empty.setText(" " + mContext.getString(R.string.notgoodsinformation));

            txt_swiperigth_empty.setTypeface(null, Typeface.BOLD);

            h.swiperight_goodsinfo.addView(txt_swiperigth_empty);
        }


        // Only the exact text 0 selects the no-orders badge. Any other value, including 00, is
        // shown as a count followed by the orders label.
        if(positionList.getLoadCount().equals("0")) {
            h.lbl_ordercount.setBackgroundResource(R.drawable.as_orderinfo_background_notorders_positonlist);
            h.txt_ordercount.setText(mContext.getString(R.string.notordersnboxtext));
        }

        else
        {
            h.lbl_ordercount.setBackgroundResource(R.drawable.as_orderinfo_background_positonlist);
            h.txt_ordercount.setText(positionList.getLoadCount() + " " + mContext.getString(R.string.bigorders));
       }


        // Registers the row and its position with the swipe library's item manager, which tracks
        // each row's open or closed state.
        mItemManger.bindView(h.itemView, i);

    }

    @Override
    public int getItemCount() {
        // One row per position list.
        return positionLists.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Tells the swipe item manager which view id in a row is the SwipeLayout; it is the same
        // id the holder looks up.
        return R.id.swipe_positionlistcomplate;
    }
}
