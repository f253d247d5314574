/*
 * Shows a full-screen, untitled dialog listing product groups with no search box, and passes the
 * tapped group to a subclass. The constructor stores the hosting activity and the list, then
 * builds and shows the dialog at once, so creating an instance is what displays it. On a row tap,
 * the subclass's OnItemSelected runs first and the dialog is dismissed after it.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.SelectProductGroupAdapter;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.MobileDomLoadDetailProductGroup;

import java.util.ArrayList;

public abstract class SearchProductGroup extends Dialog {
    private Activity activity;

    private ArrayList<MobileDomLoadDetailProductGroup> productGroups;
    private ListView list_search;
    private SelectProductGroupAdapter adapter;

    public SearchProductGroup(Context context, ArrayList<MobileDomLoadDetailProductGroup> productGroups) {
        super(context);
        // The cast requires the context to be an Activity; any other Context makes this line throw
        // ClassCastException.
        this.activity = (Activity)context;

        this.productGroups = productGroups;
        initPopup();
    }

    private void initPopup(){
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.search_popup);
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
        // Width and height of MATCH_PARENT make the dialog fill the screen; the attributes are
        // written back through setAttributes so the window picks them up.
        WindowManager.LayoutParams wmlp = this.getWindow().getAttributes();
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(wmlp);
        // The layout is shared with the searchable pop-ups, so its search area is hidden here and
        // this dialog only lists.
        findViewById(R.id.search_text_area).setVisibility(View.GONE);
        list_search = findViewById(R.id.list_search);
        View btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The soft keyboard is closed against the search field's window token before the
                // dialog goes away.
                inputManager.hideSoftInputFromWindow(findViewById(R.id.txt_search).getWindowToken(),0);
                dismiss();
            }
        });

        adapter = new SelectProductGroupAdapter(activity, productGroups);
        list_search.setAdapter(adapter);
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes productGroups directly because the adapter is built over
                // the same list in the same order; for example, tapping the third row passes
                // element 2 with its id and name.
                OnItemSelected(productGroups.get(position), productGroups.get(position).getId(), productGroups.get(position).getName(), position);
                dismiss();
            }
        });
        // Shown from the constructor, so callers need no separate show() call.
        show();
    }

    protected abstract void OnItemSelected(MobileDomLoadDetailProductGroup productGroup, String productGroupId, String productGroupName, int position);
}
