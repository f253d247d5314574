/*
 * Puts a divider between list rows. getItemOffsets reserves a gap of the drawable's height above
 * each row after the first, and onDraw paints the drawable into that same gap for each child on
 * screen. Both use the same position test and height, so a change to one must be made to the
 * other.
 */
package com.fenbedor.lojisoft.abstransport.androidstudioadapters;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable between the rows of a vertical list: above every row but the first,
 * across the list's width less its padding, as tall as the drawable.
 */
public class PositionListDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public PositionListDividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition gives -1 for a view without a position, so "> 0" skips both the
        // first row and such views.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = mDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider ends where the row's margin begins: for a row top of 200, a top margin
            // of 8 and a drawable 2 high it spans 190 to 192.
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
    }
}
