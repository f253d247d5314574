/*
 * Shows a list of goods in an untitled Holo dialog with a transparent background, and shows an
 * empty-list adapter when there is nothing to display. Both constructors store their argument and
 * call show at once. show builds the window and then calls bindData, which picks GoodInfoAdapter
 * for a non-empty list and EmptyAdapter for a null or empty one.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.EmptyAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.GoodInfoAdapter;
import com.fenbedor.lojisoft.abstransport.models.account.GoodItemsForPositionList;

import java.util.ArrayList;

public class PopUpGoodInfo {
    private Context context;
    private String header;
    ListView listView;
    Dialog dialog;
    private ArrayList<GoodItemsForPositionList> goodItemsForPositionLists;
    public PopUpGoodInfo(Context context, String header) {
        this.context = context;
        this.header = header;
        show();



    }
    /**
     * The list is kept as given and passed straight to GoodInfoAdapter by bindData.
     */
    public  PopUpGoodInfo(Context context, ArrayList<GoodItemsForPositionList> goodItemsForPositionLists) {
        this.context = context;
        this.goodItemsForPositionLists = goodItemsForPositionLists;
        show();



    }
    private  void  show()
    {
        // Uses the Holo dialog theme, so this popup floats like a normal dialog instead of filling
        // the screen.
        dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_good_popup);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;

        // Must come after setContentView, because bindData looks up list_good inside this layout.
        bindData(goodItemsForPositionLists);

        dialog.show();
    }
    /**
     * Picks the adapter from the list it receives. For example, null or an empty list shows
     * EmptyAdapter, and a list of three items goes to GoodInfoAdapter.
     */
    private void bindData(ArrayList<GoodItemsForPositionList> goodItemsForPositionListsGet) {
        listView = dialog.findViewById(R.id.list_good);
        // The header-only constructor leaves the list unset
        if (goodItemsForPositionListsGet == null || goodItemsForPositionListsGet.size() == 0) {
            EmptyAdapter emptyAdapter = new EmptyAdapter(context);
            listView.setAdapter(emptyAdapter);
        } else {
            GoodInfoAdapter adapter = new GoodInfoAdapter(context, goodItemsForPositionListsGet);
            listView.setAdapter(adapter);
        }
    }
}
