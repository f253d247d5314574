/*
 * Shows a full-screen, untitled dialog of case types with a text field that filters them as the
 * user types, and passes the tapped entry to a subclass's OnItemSelected before dismissing. The
 * constructor builds and shows the dialog. The list adapter and its item-click listener are always
 * swapped together: the full list uses a handler that indexes caseTypes, while each filter builds
 * a new list with a handler that indexes that list. This keeps a row position pointing into
 * whichever list is on screen.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.SelectCaseTypeAdapter;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsEntityModel;

import java.util.ArrayList;

public abstract class SelectCaseTypePopUp extends Dialog {
    private Activity activity;

    private ArrayList<AbsEntityModel> caseTypes;
    private ListView list_search;
    private SelectCaseTypeAdapter adapter;

    public SelectCaseTypePopUp(Context context, ArrayList<AbsEntityModel> caseTypes){
        super(context);

        // The cast requires the context to be an Activity, because the cancel handler reads the
        // input method service from it.
        this.activity = (Activity)context;

        this.caseTypes = caseTypes;
        initPopup();
    }

    /**
     * Matching is a case-insensitive substring test on each name, and the original order is kept.
     * For example, "ab" matches both "Cable" and "ABC". A search with no hits yields an empty
     * list, and each call creates a fresh adapter rather than updating the old one.
     */
    private void searchOffline(String strSearch){
        ArrayList<AbsEntityModel> filteredSearchs = new ArrayList<>();

        // Each search scans the full caseTypes list, not the previous result. Typing "de" and then
        // "del" therefore runs two independent passes.
        for(int i = 0;i<caseTypes.size();i++){
            if(caseTypes.get(i).getName().toLowerCase().contains(strSearch.toLowerCase())){
                filteredSearchs.add(caseTypes.get(i));
            }
        }

        adapter = new SelectCaseTypeAdapter(activity, filteredSearchs);
        list_search.setAdapter(adapter);
        // The listener is replaced with one bound to this call's filteredSearchs, so a tapped
        // position maps to the filtered entry, not to its index in caseTypes.
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                OnItemSelected(filteredSearchs.get(position), filteredSearchs.get(position).getId(), position);
                dismiss();
            }
        });
        this.show();
    }

    private void initPopup(){
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.search_popup);
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
        WindowManager.LayoutParams wmlp = this.getWindow().getAttributes();
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(wmlp);

        // The shared search_popup layout supplies list_search, txt_search and btn_cancel. Unlike
        // the product-group pop-up, the search area stays visible here.
        list_search = findViewById(R.id.list_search);
        EditText edt_search = findViewById(R.id.txt_search);
        View btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(findViewById(R.id.txt_search).getWindowToken(),0);
                dismiss();
            }
        });

        adapter = new SelectCaseTypeAdapter(activity, caseTypes);
        list_search.setAdapter(adapter);
        // The handler is held in a final variable so afterTextChanged can reattach this same
        // handler when the filter text is cleared.
        final AdapterView.OnItemClickListener fullListClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                OnItemSelected(caseTypes.get(position), caseTypes.get(position).getId(), position);
                dismiss();
            }
        };
        list_search.setOnItemClickListener(fullListClick);

        // Only afterTextChanged acts; the other two callbacks are left empty.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters on every edit. Clearing the text puts back an adapter over the full
                // caseTypes list, with the click handler that indexes it.
                if(editable.length() > 0){
                    String strSearch = String.valueOf(editable);
                    searchOffline(strSearch);
                }else{
                    adapter = new SelectCaseTypeAdapter(activity, caseTypes);
                    list_search.setAdapter(adapter);
                    list_search.setOnItemClickListener(fullListClick);
                }
            }
        });
        // Showing the dialog here means constructing the pop-up is what displays it.
        this.show();
    }

    /**
     * Receives the chosen entity, its id and the row position within the list shown at the time of
     * the tap. Once a filter is active, that position is not the entity's index in caseTypes.
     */
    protected abstract void OnItemSelected(AbsEntityModel caseType, String caseTypeId, int position);
}
