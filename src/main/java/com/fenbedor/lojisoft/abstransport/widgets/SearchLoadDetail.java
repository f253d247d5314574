/*
 * Shows load details in a full-size dialog and hands the tapped one to a subclass through
 * OnItemSelected. The constructor builds and shows the dialog in one pass, so creating an instance
 * displays it. The search text area is hidden, so the list always appears unfiltered. The context
 * must be an Activity, because it is cast to one.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.SelectLoadDetailAdapter;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.MobileDomLoadDetailAddOrUpdateModel;

import java.util.ArrayList;

public abstract class SearchLoadDetail extends Dialog {
    private Activity activity;
    private SelectLoadDetailAdapter adapter;
    private ListView list_search;
    private ArrayList<MobileDomLoadDetailAddOrUpdateModel> loadDetails;

    /**
     * Receives the tapped model, its product group name as value, its load detail id as key, and
     * the row position. It is called only from a click, after construction has finished, so a
     * subclass's fields are ready by then.
     */
    protected abstract void OnItemSelected(MobileDomLoadDetailAddOrUpdateModel loadDetailModel, String value, String key, int index);

    public SearchLoadDetail(Context context, ArrayList<MobileDomLoadDetailAddOrUpdateModel> list) {

        super(context);
        this.activity = (Activity) context;
        this.loadDetails = list;
        initPopup();
    }

    private void initPopup() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_popup);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // With the text area gone, nothing filters the list; it shows loadDetails exactly as
        // passed in.
        this.findViewById(R.id.search_text_area).setVisibility(View.GONE);
        list_search = findViewById(R.id.list_search);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The token of txt_search identifies the dialog's window, so a keyboard open for
                // it is closed before the dialog is dismissed.
                inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.txt_search).getWindowToken(), 0);
                dismiss();
            }
        });
        adapter = new SelectLoadDetailAdapter(activity, loadDetails);
        list_search.setAdapter(adapter);
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes loadDetails directly, which matches the adapter because it was
                // built from the same list.
                OnItemSelected(loadDetails.get(position), loadDetails.get(position).getProductGroupName(), loadDetails.get(position).getLoadDetailId(), position);
                dismiss();
            }
        });
        show();
    }
}
