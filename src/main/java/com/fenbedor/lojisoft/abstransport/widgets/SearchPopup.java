/*
 * A search dialog that runs in one of three modes, chosen by the constructor. A list passed in up
 * front is shown without a search box. In remote mode, each text change sends a request built from
 * a URL template. In offline mode, the whole list is downloaded once from the URL and then
 * filtered locally as the user types, optionally narrowed by a detail field. Each init path ends
 * in show(), so constructing the popup displays it. The choice reaches subclasses through
 * OnItemSelected, with the Search, its code, its value and its row position. showLoading and
 * hideLoading swap the loading view and the list while a request is running.
 */
package com.fenbedor.lojisoft.abstransport.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.SearchAdapter;
import com.fenbedor.lojisoft.abstransport.helpers.ConnectionHelper;
import com.fenbedor.lojisoft.abstransport.helpers.Converter;
import com.fenbedor.lojisoft.abstransport.models.Search;

import java.util.ArrayList;

import org.json.JSONArray;

public abstract class SearchPopup extends Dialog {
    private Activity activity;
    private String title;
    private String url;
    private SearchAdapter adapter;
    private ListView list_search;
    /**
     * In initPopup this decides between one download followed by local filtering, and one request
     * per text change.
     */
    private boolean isSearchOffline;
    /**
     * searchs holds the full set that was passed in, downloaded or returned by the last remote
     * search. filteredSearchs holds only the latest offline filter result, and click positions
     * index it while it is bound.
     */
    private ArrayList<Search> searchs, filteredSearchs;
    /**
     * Only the detail constructor sets this, and only getData reads it, so the detail filter takes
     * effect only when isSearchOffline is true.
     */
    private boolean isDetailFilterEnable;
    private int detail;
    private String detailValue;

    /**
     * The code is passed as key and the display value as value, in that order.
     */
    protected abstract void OnItemSelected(Search search, String key, String value, int index);

    public SearchPopup(Context context, String url, String title, boolean isSearchOffline) {
        super(context);
        this.activity = (Activity) context;
        this.url = url;
        this.title = title;
        this.isSearchOffline = isSearchOffline;
        this.isDetailFilterEnable = false;
        initPopup();
    }

    /**
     * url stays null on this path. initPopupOffline never calls getData or search, so the null is
     * never formatted or requested.
     */
    public SearchPopup(Context context, ArrayList<Search> searchs, String title, boolean isSearchOffline) {
        super(context);
        this.activity = (Activity) context;
        this.searchs = searchs;
        this.title = title;
        this.isSearchOffline = isSearchOffline;
        this.isDetailFilterEnable = false;
        initPopupOffline();
    }

    public SearchPopup(Context context, String url, String title, boolean isSearchOffline, int detail, String detailValue) {
        super(context);
        this.activity = (Activity) context;
        this.url = url;
        this.title = title;
        this.isSearchOffline = isSearchOffline;
        this.isDetailFilterEnable = true;
        this.detail = detail;
        this.detailValue = detailValue;
        initPopup();
    }


    /**
     * Every constructor already shows the dialog; calling this after a dismiss shows it again with
     * the content it had.
     */
    public void showPopup() {
        show();
    }

    private void initPopupOffline() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.search_popup);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        getWindow().getAttributes().windowAnimations = R.style.PopupAnimation;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // The text area is hidden and no TextWatcher is attached, so the list passed in stays
        // unfiltered.
        this.findViewById(R.id.search_text_area).setVisibility(View.GONE);
        list_search = findViewById(R.id.list_search);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.txt_search).getWindowToken(), 0);
                dismiss();
            }
        });

        adapter = new SearchAdapter(activity, searchs);
        list_search.setAdapter(adapter);
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes searchs, the same list the adapter was built from.
                OnItemSelected(searchs.get(position), searchs.get(position).getCode(), searchs.get(position).getValue(), position);
                dismiss();
            }
        });
        show();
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

        final TextView txt_title = findViewById(R.id.txt_title);
        final EditText txt_search = findViewById(R.id.txt_search);
        txt_title.setText(title);
        list_search = findViewById(R.id.list_search);

        txt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Offline mode filters the list fetched by getData; typed before that response is
                // bound, it filters the empty list getData starts with.
                if (isSearchOffline) {
                    String query = String.valueOf(s);
                    searchOffline(query);
                } else {
                    // Converter.encodeUrl runs before String.format puts the text into url. url
                    // therefore needs a format specifier such as %s for the query to appear in the
                    // request.
                    String query = Converter.encodeUrl(String.valueOf(s));
                    search(String.format(url, query));
                }

            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(findViewById(R.id.txt_search).getWindowToken(), 0);
                dismiss();
            }
        });

        // Only offline mode fetches data up front. In remote mode the list stays empty until the
        // first edit fires a search.
        if (isSearchOffline)
            getData();

        show();
    }

    /**
     * Fetches the whole list from url once for offline filtering. The list view stays hidden
     * behind the loading view until the answer comes.
     */
    private void getData() {
        searchs = new ArrayList<Search>();
        showLoading();
        new ConnectionHelper(activity, this.url) {
            @Override
            protected void OnSuccess(String result) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // searchs is replaced before parsing. If parsing throws partway, searchs keeps
                    // the items added so far, and later offline filtering uses them, while the
                    // list view keeps its earlier adapter.
                    searchs = new ArrayList<Search>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Search search = new Search(jsonArray.getJSONObject(i));
                        if (isDetailFilterEnable) {
                            // The match ignores case and looks for a substring. With detailValue
                            // "ank", an item whose selected detail is "Ankara" is kept, because
                            // "ankara" contains "ank".
                            if (search.getDetail(detail).toLowerCase().contains(detailValue.toLowerCase()))
                                searchs.add(search);
                        } else {
                            searchs.add(search);
                        }
                    }
                    adapter = new SearchAdapter(activity, searchs);
                    list_search.setAdapter(adapter);
                    list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The adapter and this listener are rebuilt together with searchs, so
                            // a row position always points into the list that is shown.
                            OnItemSelected(searchs.get(position), searchs.get(position).getCode(), searchs.get(position).getValue(), position);
                            dismiss();
                        }
                    });
                    hideLoading();
                } catch (Exception ex) {
                    hideLoading();
                }
            }

            @Override
            protected void OnFail(Throwable error, String result) {
                error.getMessage();
                Log.e("ONFAIL", result);
                hideLoading();
            }

            @Override
            protected void OnException(Exception ex) {
                Log.e("ONEXCEPTION", ex.toString());
                hideLoading();
            }
        };
    }

    /**
     * Each call replaces searchs with the latest response. hideLoading runs on every answer; on
     * a failure the list shown before stays.
     */
    private void search(String url) {

        showLoading();

        new ConnectionHelper(activity, url, "") {
            @Override
            protected void OnSuccess(String result) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    // Unlike getData, this applies no detail filter; every item in the response is
                    // shown.
                    searchs = new ArrayList<Search>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Search search = new Search(jsonArray.getJSONObject(i));
                        searchs.add(search);
                    }
                    adapter = new SearchAdapter(activity, searchs);
                    list_search.setAdapter(adapter);
                    list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The handler reads searchs when the row is clicked, not when the
                            // listener is created, so it uses whatever list the latest successful
                            // response set.
                            OnItemSelected(searchs.get(position), searchs.get(position).getCode(), searchs.get(position).getValue(), position);
                            dismiss();
                        }
                    });
                    hideLoading();
                } catch (Exception ex) {
                    hideLoading();
                }

            }

            @Override
            protected void OnFail(Throwable error, String result) {
                hideLoading();
            }

            @Override
            protected void OnException(Exception ex) {
                hideLoading();
            }
        };
    }

    /**
     * While a request runs the list is GONE and cannot be tapped; one of the callbacks then calls
     * hideLoading to bring it back.
     */
    private void showLoading() {
        this.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        this.findViewById(R.id.list_search).setVisibility(View.GONE);
    }

    private void hideLoading() {
        this.findViewById(R.id.loading).setVisibility(View.GONE);
        this.findViewById(R.id.list_search).setVisibility(View.VISIBLE);
    }


    private void searchOffline(String query) {
        // Each call builds a fresh result from the full searchs and lowercases both sides. An
        // empty query keeps every item, because every string contains "". The query "an" keeps
        // values such as "Ankara" and "Van".
        filteredSearchs = new ArrayList<Search>();
        for (int i = 0; i < searchs.size(); i++) {
            if (searchs.get(i).getValue().toLowerCase().contains(query.toLowerCase())) {
                filteredSearchs.add(searchs.get(i));
            }
        }
        adapter = new SearchAdapter(activity, filteredSearchs);
        list_search.setAdapter(adapter);
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is an index into filteredSearchs, not searchs, so subclasses get the
                // row's place in the filtered list.
                OnItemSelected(filteredSearchs.get(position), filteredSearchs.get(position).getCode(), filteredSearchs.get(position).getValue(), position);
                dismiss();
            }
        });
        // show() runs again after every filter pass, while the dialog is already on screen.
        show();
    }
}
