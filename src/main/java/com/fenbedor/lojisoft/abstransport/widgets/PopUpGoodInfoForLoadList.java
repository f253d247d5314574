/*
 * Shows a dialog that lists the goods of a load list. Each constructor stores its input and calls
 * show, which builds the window, binds the list and displays the dialog in one pass. bindData
 * chooses an empty-state adapter or a GoodInfoLoadAdapter depending on what was stored.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.EmptyAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.GoodInfoLoadAdapter;
import com.fenbedor.lojisoft.abstransport.models.account.GoodItemsForLoadList;

import java.util.ArrayList;

public class PopUpGoodInfoForLoadList {

    Dialog dialog;
    private Context context;
    private String header;

    private ArrayList<GoodItemsForLoadList> goodItemsForLoadLists;

    ListView listView;

    /**
     * Only header is stored here, so goodItemsForLoadLists stays null. bindData then takes its
     * empty branch, and this popup always shows the empty adapter.
     */
    public PopUpGoodInfoForLoadList(Context context, String header) {
        this.context = context;
        this.header = header;
        show();
    }

    public PopUpGoodInfoForLoadList(Context context, ArrayList<GoodItemsForLoadList> list) {
        this.context = context;
        this.goodItemsForLoadLists = list;
        show();
    }

    private void show() {
        dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_gooditemsforloadlist);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
        // This must run after setContentView, because bindData looks up list_good inside the
        // dialog's own layout.
        bindData(goodItemsForLoadLists);
        dialog.show();
    }

    private void bindData(ArrayList<GoodItemsForLoadList> list) {
        listView = dialog.findViewById(R.id.list_good);
        // A null list and a zero-size list are handled the same way, so callers may pass either to
        // get the empty view.
        if (list == null || list.size() == 0) {
            EmptyAdapter emptyAdapter = new EmptyAdapter(context);
            listView.setAdapter(emptyAdapter);
        } else {
            GoodInfoLoadAdapter goodInfoLoadAdapter = new GoodInfoLoadAdapter(context, list);
            listView.setAdapter(goodInfoLoadAdapter);
        }
    }
}
