/*
 * Shows itself full-screen from the constructor with every product bound. After each edit of the
 * search box it rebinds to the products whose names contain the typed text. A tap passes the
 * product, its id and its shown position to OnItemSelected and then closes the dialog. Cancel
 * hides the keyboard and closes without any callback. The products field keeps the full list, so
 * each filter starts from all of it.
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
import com.fenbedor.lojisoft.abstransport.adapters.SelectProductAdapter;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.AbsProductModel;

import java.util.ArrayList;

/**
 * Abstract dialog that lists products and filters them as the user types, the twin of
 * SelectCaseTypePopUp. The tapped entry is reported through OnItemSelected, and constructing it
 * shows it at once.
 */
public abstract class SelectProductPopUp extends Dialog {
    private Activity activity;

    /**
     * The unfiltered list; searches read it and never change it.
     */
    private ArrayList<AbsProductModel> products;
    private ListView list_search;
    private SelectProductAdapter adapter;

    public SelectProductPopUp(Context context, ArrayList<AbsProductModel> products){
        super(context);

        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity)context;

        this.products = products;
        initPopup();
    }

    /**
     * Binds the given list, and a click handler whose positions index that same list.
     */
    private void bind(final ArrayList<AbsProductModel> shown){
        adapter = new SelectProductAdapter(activity, shown);
        list_search.setAdapter(adapter);
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes the list now shown, not products. After filtering down to two
                // entries, the second reports position 1, whatever its place in the full list.
                OnItemSelected(shown.get(position), shown.get(position).getId(), position);
                dismiss();
            }
        });
    }

    /**
     * Case-insensitive substring match on names; an empty text puts back the full list.
     */
    private void searchOffline(String strSearch){
        // A new list is built on each call. With names Milk, Flour and Family Pack, typing "MIL"
        // keeps Milk and Family Pack.
        ArrayList<AbsProductModel> filteredSearchs = new ArrayList<>();

        for(int i = 0;i<products.size();i++){
            if(products.get(i).getName().toLowerCase().contains(strSearch.toLowerCase())){
                filteredSearchs.add(products.get(i));
            }
        }
        bind(filteredSearchs);
    }

    private void initPopup(){
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.search_popup);
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
        // Both sides set to MATCH_PARENT make the dialog's window fill the screen.
        WindowManager.LayoutParams wmlp = this.getWindow().getAttributes();
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(wmlp);

        list_search = findViewById(R.id.list_search);
        final EditText edt_search = findViewById(R.id.txt_search);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden only on Cancel; picking an item closes the dialog without
                // this call.
                InputMethodManager inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(edt_search.getWindowToken(),0);
                dismiss();
            }
        });

        bind(products);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change, deletions included, and filters from products each time
                // rather than from the last result.
                searchOffline(String.valueOf(editable));
            }
        });
        this.show();
    }

    protected abstract void OnItemSelected(AbsProductModel product, String productId, int position);
}
