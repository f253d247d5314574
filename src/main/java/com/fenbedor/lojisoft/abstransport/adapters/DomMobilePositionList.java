/*
 * Shows planned positions in a ListView, with plate number, reference number, route cities and
 * counties, load count and a short loading date per row. A position whose last action time is ""
 * or the string "null" gets a static inactive route picture. Any other position gets a four-frame
 * route animation, driven by a Handler posting on the thread that binds the row. That Handler is
 * kept as the row's tag, so that when the ListView recycles the row for another position, the old
 * animation is stopped before a new one starts.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.helpers.Converter;
import com.fenbedor.lojisoft.abstransport.models.account.PositionList;

import java.util.ArrayList;

public class DomMobilePositionList extends BaseAdapter {

    Activity activity;
    private ArrayList<PositionList> items;
    private LayoutInflater inflater = null;
    public DomMobilePositionList(Activity activity, ArrayList<PositionList> items){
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
        // Returns the position boxed as an Integer rather than the PositionList.
        return position;
    }

    public PositionList getLast(){
        // Only valid on a non-empty list: getCount()-1 is -1 when empty, and get throws
        // IndexOutOfBoundsException.
        return items.get(getCount()-1);
    }

    public void insertItem(int i, PositionList item){
        items.add(i,item);
    }
    public void addItem(PositionList item){
        items.add(item);
    }
    public ArrayList<PositionList> getItems(){
        return items;
    }

    public void removeItem(int i){
        // Removes by index; removeItem(PositionList) below removes the first element equal to the
        // model.
        items.remove(i);
    }
    public void removeItem(PositionList positionList){
        items.remove(positionList);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PositionList model = items.get(position);

        // Reuses the recycled row when there is one, so its tag may still hold the handler of the
        // position shown before.
        View newView = convertView;
        if(convertView == null){
            newView = inflater.inflate(R.layout.customposition_list_planned, null);
        }

        TextView txt_refno=newView.findViewById(R.id.txt_refno);
        TextView departure_city_name =newView.findViewById(R.id.departure_city_name);
        TextView departure_countname =newView.findViewById(R.id.departure_countname);
        TextView arrival_cityname =newView.findViewById(R.id.arrival_cityname);
        TextView arrival_countname =newView.findViewById(R.id.arrival_countname);
        TextView load_count =newView.findViewById(R.id.load_count);
        TextView txt_lodingdate =newView.findViewById(R.id.txt_loadingdate);

        //İlerleyiş Durumları ve Yön
        ImageView img_status = newView.findViewById(R.id.img_status);
        TextView txt_platenumber = newView.findViewById(R.id.txt_platenumber);
        ImageView img_circles = newView.findViewById(R.id.img_circles);
        ImageView img_truck = newView.findViewById(R.id.img_truck);


        txt_platenumber.setText(model.getPlateNumber());
        txt_refno.setText(model.getPositionRefNo());
        departure_city_name.setText(model.getDepartureCityName());
        departure_countname.setText(model.getDepartureCountyName());
        arrival_cityname.setText(model.getArrivalCityName());
        arrival_countname.setText(model.getArrivalCountyName());
        load_count.setText(model.getLoadCount());
        txt_lodingdate.setText(Converter.stringToShortDate(model.getLoadingDate()));


        // A reused row first stops the frames its previous item posted, through the handler kept
        // as the row's tag.
        if (newView.getTag() != null) {
            ((Handler) newView.getTag()).removeCallbacksAndMessages(null);
        }

        //İlerleyiş Durumları ve Yön
        if (model.getLastActionTime().equals("") || model.getLastActionTime().equals("null")){
            ((ImageView) newView.findViewById(R.id.img_route)).setBackgroundResource(R.drawable.routeinactive);
            ((ImageView) newView.findViewById(R.id.img_route)).setImageDrawable(null);
        }else{
            // Active branch: the route picture cycles through four frames instead of showing the
            // inactive image.
            ImageView img_route=newView.findViewById(R.id.img_route);
            // A row reused from a waiting position drops its inactive background.
            img_route.setBackgroundResource(0);
            // The frame order is the array order, zero to three, then back to zero.
            int[] imageArray = {R.drawable.routeinprogresszero,R.drawable.routeinprogressone,R.drawable.routeinprogresstwo,R.drawable.routeinprogressthree};

            // The Handler binds to the Looper of the thread running getView, so frames are set on
            // that thread.
            final Handler handler = new Handler();
            // Stored so a later bind of this same row view can cancel these frames through
            // removeCallbacksAndMessages.
            newView.setTag(handler);
            // The first frame appears 2000 ms after the row is bound, and the runnable then
            // reposts itself after each frame while the row is on a window; a row dropped with its
            // screen stops.
            handler.postDelayed(new Runnable() {
                // The frame counter belongs to this runnable, so each new bind starts again at
                // frame zero.
                int i = 0;
                @Override
                public void run() {
                    img_route.setImageResource(imageArray[i]);
                    i++;
                    // After frame three, i becomes 4, which is greater than length - 1 = 3, so it
                    // wraps to 0. The frames shown at 2, 4, 6, 8 and 10 seconds are therefore
                    // zero, one, two, three, zero.
                    if(i > imageArray.length - 1){
                        i = 0;
                    }
                    if (img_route.isAttachedToWindow()) {
                        handler.postDelayed(this, 2000);
                    }
                }
            }, 2000);
        }

        return newView;
    }
}
