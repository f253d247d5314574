// Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter (no registry serves it): a RecyclerView adapter
// whose item manager only checks that each row has its SwipeLayout.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ItemManager mItemManger = new ItemManager();

    public void setMode(Attributes.Mode mode) {
        mItemManger.mode = mode;
    }

    public abstract int getSwipeLayoutResourceId(int position);

    public class ItemManager {

        private Attributes.Mode mode = Attributes.Mode.Single;

        public void bindView(View target, int position) {
            int id = getSwipeLayoutResourceId(position);
            if (!(target.findViewById(id) instanceof SwipeLayout)) {
                throw new IllegalStateException("no SwipeLayout with id " + id + " in the row view");
            }
        }
    }
}
