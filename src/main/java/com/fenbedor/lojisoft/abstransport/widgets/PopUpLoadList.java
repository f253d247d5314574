/*
 * Shows a full-screen dialog that lists load lists in a RecyclerView, with an exit button. The
 * constructor stores the list it is given and calls show, but show binds
 * AppEngine.ACTIVEPOSTIONLOADLIST, so the shared engine list is what appears. The dialog is held
 * in a static field, so code elsewhere can close it through dismisDialog without a reference to
 * the instance.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;
import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.androidstudioadapters.PopUpSwipeLoadListAdapter;
import com.fenbedor.lojisoft.abstransport.androidstudioadapters.PositionListDividerItemDecoration;
import com.fenbedor.lojisoft.abstransport.androidstudioadapters.SwipePositionListEmptyAdapter;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;

import java.util.ArrayList;

public class PopUpLoadList {

    /**
     * Because this field is static, it always points to the dialog of the most recently
     * constructed popup; a new popup replaces the earlier reference.
     */
    static Dialog dialog;
    RecyclerView mRecyclerView;
    private Context context;
    private ArrayList<LoadList> loadLists;
    PopUpSwipeLoadListAdapter mListAdapter;
    SwipePositionListEmptyAdapter mAdapyerEmpty;

    public PopUpLoadList(Context context, ArrayList<LoadList> list) {
        loadLists = list;
        this.context = context;
        show();
    }

    private void bindata(ArrayList<LoadList> loadLists) {

        mRecyclerView = dialog.findViewById(R.id.popuploadlist_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider decoration is added once per dialog, because bindata runs only from show on
        // a freshly built RecyclerView.
        mRecyclerView.addItemDecoration(new PositionListDividerItemDecoration(context.getResources().getDrawable(R.drawable.divider_positionlist)));

        // size() is called directly, so the list must not be null. An empty list gets the
        // empty-state adapter in Multiple swipe mode instead of the load list adapter.
        if (loadLists.size() == 0) {
            mAdapyerEmpty = new SwipePositionListEmptyAdapter(context);
            mAdapyerEmpty.setMode(Attributes.Mode.Multiple);
            mRecyclerView.setAdapter(mAdapyerEmpty);
        } else {
            mListAdapter = new PopUpSwipeLoadListAdapter(context, loadLists);
            mRecyclerView.setAdapter(mListAdapter);
        }

    }

    /**
     * dialog stays null until the first popup is constructed, so calling this earlier throws a
     * NullPointerException. After that it dismisses the latest popup only.
     */
    public static void dismisDialog() {
        dialog.dismiss();
    }

    private void show() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.as_popup_loadlist);
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopUpRoute;
        dialog.findViewById(R.id.btnexit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        bindata(AppEngine.ACTIVEPOSTIONLOADLIST);

        dialog.show();
    }
}
