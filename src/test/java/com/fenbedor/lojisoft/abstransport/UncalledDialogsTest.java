/*
 * Robolectric tests that build the app's pickers, popups, fragments and list adapters directly on
 * a bare FragmentActivity with hand-made data, then read back their views. Each test creates one
 * widget or adapter, gets a row through getView or a bound view holder, and compares its texts.
 * The pickers' and photo popup's overridden callbacks append to the shared picked list, so the
 * tests check both the order and the format of what each widget hands back. One test runs a local
 * HTTP server so that a picker loading its list from a URL has a real reply. The static AppEngine
 * list set for the action fragment is reset in a finally block.
 */
package com.fenbedor.lojisoft.abstransport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenbedor.lojisoft.abstransport.adapters.AbsPrintBarcodeAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.AddOrUpdateLoadDetailAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.DomMobilePositionListComplated;
import com.fenbedor.lojisoft.abstransport.adapters.EmptyGalleryImageAdapters;
import com.fenbedor.lojisoft.abstransport.adapters.ImageGalleryAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.LandOrderAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.LoadingOperationListAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.NewLoadListAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.ReportsAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.UnloadingOperationListAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.UseableActionModel;
import com.fenbedor.lojisoft.abstransport.androidstudioadapters.SwipePositionListComplateAdapter;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.fragments.ScreenPopupFragment;
import com.fenbedor.lojisoft.abstransport.fragments.UseablesFragments;
import com.fenbedor.lojisoft.abstransport.helpers.BitmapHelper;
import com.fenbedor.lojisoft.abstransport.models.ImageGalleryItem;
import com.fenbedor.lojisoft.abstransport.models.LandOrder;
import com.fenbedor.lojisoft.abstransport.models.LandPosition;
import com.fenbedor.lojisoft.abstransport.models.Search;
import com.fenbedor.lojisoft.abstransport.models.account.GoodItemsForLoadList;
import com.fenbedor.lojisoft.abstransport.models.account.GoodItemsForPositionList;
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;
import com.fenbedor.lojisoft.abstransport.models.account.MixedDetailsAndBarcode;
import com.fenbedor.lojisoft.abstransport.models.account.PositionList;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.MobileDomLoadDetailAddOrUpdateModel;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.MobileDomLoadDetailProductGroup;
import com.fenbedor.lojisoft.abstransport.widgets.ImageGalleryBigPopup;
import com.fenbedor.lojisoft.abstransport.widgets.InfoPopup;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpDateFragments;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpGoodInfo;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpGoodInfoForLoadList;
import com.fenbedor.lojisoft.abstransport.widgets.SearchLoadDetail;
import com.fenbedor.lojisoft.abstransport.widgets.SearchPopup;
import com.fenbedor.lojisoft.abstransport.widgets.SearchProductGroup;
import com.fenbedor.lojisoft.abstransport.widgets.TutorialPopUp;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The dialogs, fragments and list adapters that no screen of the app calls yet, opened with data.
 */
@RunWith(RobolectricTestRunner.class)
public class UncalledDialogsTest {

    /**
     * A new host per test, built with setup so dialogs and fragments have a resumed activity to
     * attach to.
     */
    private FragmentActivity activity;
    /**
     * Filled by the overridden callbacks; JUnit makes a new test object for each method, so
     * entries never carry over between tests.
     */
    private final List<String> picked = new ArrayList<>();

    @Before
    public void openHost() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static String text(Adapter adapter, int position, int id) {
        // Builds a fresh row with no view to reuse and no parent, then reads one TextView from it
        // by id.
        return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
    }

    private static ListView list(Dialog dialog, int id) {
        return (ListView) dialog.findViewById(id);
    }

    @Test
    public void pickersListTheirRowsAndHandBackTheTappedOne() {
        // Built from a fixed list with false as the last argument, the picker must keep its search
        // area GONE, as checked below.
        SearchPopup cities = new SearchPopup(activity, new ArrayList<>(Arrays.asList(new Search("34", "Istanbul"), new Search("06", "Ankara"))), "City", false) {
            @Override
            protected void OnItemSelected(Search search, String key, String value, int index) {
                picked.add(key + " " + value + " " + index);
            }
        };
        assertEquals(View.GONE, cities.findViewById(R.id.search_text_area).getVisibility());
        ListView rows = list(cities, R.id.list_search);
        assertEquals("Ankara", text(rows.getAdapter(), 1, R.id.txt));
        // Tapping row 1 must hand back Ankara's key, value and index and close the popup, recorded
        // as "06 Ankara 1".
        rows.performItemClick(null, 1, 1);
        assertFalse(cities.isShowing());

        MobileDomLoadDetailProductGroup group = new MobileDomLoadDetailProductGroup();
        group.setId("g7");
        group.setName("Frozen");
        // The product group picker hands back the group's id and name with the tapped position,
        // recorded as "g7 Frozen 0".
        SearchProductGroup groups = new SearchProductGroup(activity, new ArrayList<>(Arrays.asList(group))) {
            @Override
            protected void OnItemSelected(MobileDomLoadDetailProductGroup productGroup, String id, String name, int position) {
                picked.add(id + " " + name + " " + position);
            }
        };
        assertEquals("Frozen", text(list(groups, R.id.list_search).getAdapter(), 0, R.id.txt));
        list(groups, R.id.list_search).performItemClick(null, 0, 0);

        MobileDomLoadDetailAddOrUpdateModel detail = new MobileDomLoadDetailAddOrUpdateModel();
        detail.setLoadDetailId("d5");
        detail.setProductGroupName("Dry");
        SearchLoadDetail details = new SearchLoadDetail(activity, new ArrayList<>(Arrays.asList(detail))) {
            @Override
            protected void OnItemSelected(MobileDomLoadDetailAddOrUpdateModel model, String value, String key, int index) {
                // This callback's parameters come as value and then key; written key first, the
                // record reads "d5 Dry 0", so the key is the detail's id and the value its group
                // name.
                picked.add(key + " " + value + " " + index);
            }
        };
        assertEquals("Dry", text(list(details, R.id.list_search).getAdapter(), 0, R.id.txt));
        list(details, R.id.list_search).performItemClick(null, 0, 0);
        assertFalse(details.isShowing());

        // All three pickers must have fired once each, in order, each record being the id, then
        // the name, then the index.
        assertEquals(Arrays.asList("06 Ankara 1", "g7 Frozen 0", "d5 Dry 0"), picked);
    }

    @Test
    public void aFetchedPickerTakesTypingBeforeItsListAndKeepsTheRowsOfTheGivenDetail() throws Exception {
        // A list service for the picker's URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Two rows whose Detail2 is a region; of these, only the first row's Detail2 holds the
            // word the picker is given below, ignoring case.
            byte[] rows = ("[{\"Code\":\"34\",\"Value\":\"Istanbul\",\"Detail2\":\"Marmara\"},"
                    + "{\"Code\":\"06\",\"Value\":\"Ankara\",\"Detail2\":\"Central Anatolia\"}]").getBytes();
            exchange.sendResponseHeaders(200, rows.length);
            exchange.getResponseBody().write(rows);
            // Closing the exchange ends the reply after the length declared in the headers.
            exchange.close();
        });
        server.start();
        try {
            // The port the system chose for port 0 is read back to build the URL; true and the
            // extra arguments make this a fetching picker.
            SearchPopup cities = new SearchPopup(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/cities", "City", true, 2, "marmara") {
                @Override
                protected void OnItemSelected(Search search, String key, String value, int index) {
                }
            };
            // Typed before the list has come.
            ((EditText) cities.findViewById(R.id.txt_search)).setText("an");
            // The text was typed before the fetched list arrived, so the picker must still apply
            // it when the rows come; the wait ends once the list is made visible.
            ListView rows = list(cities, R.id.list_search);
            AppTest.waitFor(() -> rows.getVisibility() == View.VISIBLE);
            // Only one row may remain: the detail word keeps Istanbul and drops Ankara, and the
            // typed "an" also fits Istanbul.
            assertEquals(1, rows.getAdapter().getCount());
            assertEquals("Istanbul", text(rows.getAdapter(), 0, R.id.txt));
        } finally {
            // stop(0) shuts the server at once and runs even when an assertion fails, so the port
            // is not left open.
            server.stop(0);
        }
    }

    @Test
    public void infoTutorialAndPhotoDialogsShowWhatTheyAreGiven() {
        // InfoPopup shows itself on construction, so the latest dialog is read back for its header
        // and description.
        new InfoPopup(activity, "Road closed", "Take the ring road");
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Road closed", ((TextView) info.findViewById(R.id.txt_header)).getText().toString());
        assertEquals("Take the ring road", ((TextView) info.findViewById(R.id.txt_description)).getText().toString());

        // The tutorial popup also shows itself; its two rows hold texts that are not the arguments
        // passed here.
        new TutorialPopUp(activity, "same", "product");
        Adapter tutorial = list(ShadowDialog.getLatestDialog(), R.id.custom_list).getAdapter();
        assertEquals(2, tutorial.getCount());
        assertEquals("abc", text(tutorial, 0, R.id.txt_add));
        assertEquals("789", text(tutorial, 1, R.id.txt_cdf));

        // A blank 40 by 30 bitmap is enough, since the popup must show that same object in its
        // image view.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ImageGalleryBigPopup big = new ImageGalleryBigPopup(activity, photo) {
            @Override
            protected void OnSave() {
                picked.add("save");
            }

            @Override
            protected void OnDelete() {
                picked.add("delete");
            }
        };
        assertTrue(big.isShowing());
        assertSame(photo, ((BitmapDrawable) ((ImageView) big.findViewById(R.id.imageView1)).getDrawable()).getBitmap());
        // Once built, the popup must also leave its static img field non-empty.
        assertFalse(ImageGalleryBigPopup.img.isEmpty());
        // Delete must close the popup and call OnDelete, not OnSave, so picked holds just
        // "delete".
        big.findViewById(R.id.btndelete).performClick();
        assertFalse(big.isShowing());
        assertEquals(Arrays.asList("delete"), picked);
    }

    @Test
    public void goodsDialogsListTheGoodsOrTheEmptyRow() throws Exception {
        // Count is a string in the JSON; both goods popups show it with " adet" after it.
        JSONObject cold = new JSONObject("{\"GoodsDescription\":\"Cold\",\"Count\":\"3\"}");
        new PopUpGoodInfo(activity, new ArrayList<>(Arrays.asList(new GoodItemsForPositionList(cold))));
        Adapter goods = list(ShadowDialog.getLatestDialog(), R.id.list_good).getAdapter();
        assertEquals("Cold", text(goods, 0, R.id.txt_goodescription));
        assertEquals("3 adet", text(goods, 0, R.id.txt_goodcount));

        new PopUpGoodInfoForLoadList(activity, new ArrayList<>(Arrays.asList(new GoodItemsForLoadList(cold))));
        assertEquals("3 adet", text(list(ShadowDialog.getLatestDialog(), R.id.list_good).getAdapter(), 0, R.id.txt_goodcount));

        // Built with a title only, the load-list goods popup must list one row whose view is
        // itself a TextView holding the no_result string.
        new PopUpGoodInfoForLoadList(activity, "Goods");
        Adapter none = list(ShadowDialog.getLatestDialog(), R.id.list_good).getAdapter();
        assertEquals(1, none.getCount());
        assertEquals(activity.getString(R.string.no_result), ((TextView) none.getView(0, null, null)).getText().toString());
    }

    @Test
    public void datePickerAndActionFragmentsOpen() {
        PopUpDateFragments date = new PopUpDateFragments();
        // executePendingTransactions makes the dialog exist at once; the picker must start on the
        // current day of month.
        date.show(activity.getSupportFragmentManager(), "date");
        activity.getSupportFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) date.getDialog();
        assertTrue(picker.isShowing());
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());

        // The action fragment's row must come from this static list, so the list is set before the
        // fragments are added and set back to null in finally for later tests.
        AppEngine.useableActionModels = new ArrayList<>(Arrays.asList(new UseableActionModel("EndPosition", "End the trip")));
        try {
            ScreenPopupFragment empty = new ScreenPopupFragment();
            UseablesFragments actions = new UseablesFragments();
            // These two fragments go through the platform fragment manager, not the support one,
            // so its own executePendingTransactions is needed before their views exist.
            activity.getFragmentManager().beginTransaction().add(android.R.id.content, empty).add(android.R.id.content, actions).commit();
            activity.getFragmentManager().executePendingTransactions();
            // ScreenPopupFragment, added with no data, must still find its list_action view.
            assertNotNull(empty.findViewById(R.id.list_action));
            Adapter rows = ((ListView) actions.getView().findViewById(R.id.list_action)).getAdapter();
            assertEquals("End the trip", text(rows, 0, R.id.txt_actiondisplay));
        } finally {
            AppEngine.useableActionModels = null;
        }
    }

    @Test
    public void landOperationAdaptersFillTheirRows() throws Exception {
        // Dates arrive as date-times and the adapters show them as day.month.year with dots; the
        // driver's name and surname are joined by a space.
        JSONObject json = new JSONObject("{\"POSITIONVEHICLEPLATENUMBER\":\"34 TR 01\",\"POSITIONDRIVERNAME\":\"Ali\","
                + "\"POSITIONDRIVERSURNAME\":\"Kaya\",\"CREATEDDATE\":\"2026-03-02T08:00:00\",\"LOADINGDATE\":\"2026-03-01T10:00:00\","
                + "\"POSITIONSUPPLIERNAME\":\"Supplier A\",\"IRAKCMR\":\"IQ-9\",\"GOODTYPEGOODNAME\":\"Diesel\",\"OUTAGE\":\"0.4\"}");
        // The same single-order list feeds the tanker, unloading and report adapters, each reading
        // other fields of it.
        ArrayList<LandOrder> orders = new ArrayList<>(Arrays.asList(new LandOrder(json)));

        LandOrderAdapter tanker = new LandOrderAdapter(activity, orders);
        assertEquals("34 TR 01", text(tanker, 0, R.id.txt_plate_number));
        assertEquals("02.03.2026", text(tanker, 0, R.id.txt_create_date));
        assertEquals("Ali Kaya", text(tanker, 0, R.id.txt_driver));

        UnloadingOperationListAdapter unloading = new UnloadingOperationListAdapter(activity, orders);
        assertEquals("01.03.2026", text(unloading, 0, R.id.txt_loading_date));
        assertEquals("IQ-9", text(unloading, 0, R.id.txt_iraq_cmr));

        ReportsAdapter reports = new ReportsAdapter(activity, orders);
        assertEquals("Diesel", text(reports, 0, R.id.txt_good_type));
        assertEquals("0.4", text(reports, 0, R.id.txt_leakage));

        // The empty CREATEDDATE must not stop the loading adapter from filling the document
        // number, trailer plate and loading date.
        LandPosition position = new LandPosition(new JSONObject("{\"CREATEDDATE\":\"\",\"TANKERSAFETYCHECKID\":\"D-12\","
                + "\"TRAILERPLATENUMBER\":\"34 TRL 2\",\"LOADINGDATE\":\"2026-03-01T10:00:00\"}"));
        LoadingOperationListAdapter loading = new LoadingOperationListAdapter(activity, new ArrayList<>(Arrays.asList(position)));
        assertEquals("D-12", text(loading, 0, R.id.txt_document_no));
        assertEquals("34 TRL 2", text(loading, 0, R.id.txt_trailer_plate_number));
        assertEquals("01.03.2026", text(loading, 0, R.id.txt_loading_date));
    }

    @Test
    public void loadPositionAndImageAdaptersFillTheirRows() throws Exception {
        MixedDetailsAndBarcode barcode = new MixedDetailsAndBarcode(new JSONObject("{\"ProductName\":\"Milk\",\"CaseTypeName\":\"Box\",\"Barcode\":\"B-1\"}"));
        View barcodeRow = new AbsPrintBarcodeAdapter(activity, new ArrayList<>(Arrays.asList(barcode))).getView(0, null, null);
        assertEquals("B-1", ((TextView) barcodeRow.findViewById(R.id.txt_barcode)).getText().toString());
        // A new barcode row starts unchecked.
        assertFalse(((CheckBox) barcodeRow.findViewById(R.id.cb_barcode)).isChecked());

        MobileDomLoadDetailAddOrUpdateModel detail = new MobileDomLoadDetailAddOrUpdateModel();
        detail.setProductGroupName("Dry");
        detail.setProductCount(4);
        // The product count is an int and the row shows it as the text "4".
        assertEquals("4", text(new AddOrUpdateLoadDetailAdapter(activity, new ArrayList<>(Arrays.asList(detail))), 0, R.id.txt_quantity));

        // DestinationAddress is an empty object here; the row must still fill the city and the
        // order content.
        LoadList load = new LoadList(new JSONObject("{\"OrderContent\":\"Pallets\",\"ArrivalCityName\":\"Izmir\",\"DestinationAddress\":{}}"));
        NewLoadListAdapter loads = new NewLoadListAdapter(activity, new ArrayList<>(Arrays.asList(load)));
        assertEquals("Izmir", text(loads, 0, R.id.arrival_cityname));
        assertEquals("Pallets", text(loads, 0, R.id.txt_ordercontent));

        // Three goods items, two of them "Cold"; the swipe row must merge those into one line, 3 +
        // 2 giving " 5 Cold".
        PositionList done = new PositionList(new JSONObject("{\"PositionRefNo\":\"P-9\",\"LoadCount\":\"2\",\"PlaningDate\":\"2026-03-04T00:00:00\","
                + "\"LoadingDate\":\"2026-03-03T00:00:00\",\"GoodsItems\":[{\"GoodsDescription\":\"Cold\",\"Count\":\"3\"},"
                + "{\"GoodsDescription\":\"Cold\",\"Count\":\"2\"},{\"GoodsDescription\":\"Dry\",\"Count\":\"1\"}]}"));
        // empty has no loads and no goods; uncounted has one load and goods but no reference
        // number or dates.
        PositionList empty = new PositionList(new JSONObject("{\"PositionRefNo\":\"P-10\",\"LoadCount\":\"0\",\"GoodsItems\":[]}"));
        PositionList uncounted = new PositionList(new JSONObject("{\"LoadCount\":\"1\",\"GoodsItems\":[{\"GoodsDescription\":\"Textiles\",\"Count\":\"4\"}]}"));
        // The completed-position adapter shows LoadingDate in its loading-date field.
        assertEquals("03.03.2026", text(new DomMobilePositionListComplated(activity, new ArrayList<>(Arrays.asList(done))), 0, R.id.txt_loadingdate));

        SwipePositionListComplateAdapter swipe = new SwipePositionListComplateAdapter(activity, new ArrayList<>(Arrays.asList(done, empty, uncounted)));
        SwipePositionListComplateAdapter.SimpleViewHolderComplate holder = swipe.onCreateViewHolder(new FrameLayout(activity), 0);
        swipe.onBindViewHolder(holder, 0);
        // The swipe adapter's field with the same id shows PlaningDate instead, and LoadCount 2 as
        // "2 orders".
        assertEquals("04.03.2026", ((TextView) holder.itemView.findViewById(R.id.txt_loadingdate)).getText().toString());
        assertEquals("2 orders", ((TextView) holder.itemView.findViewById(R.id.txt_ordercount)).getText().toString());
        LinearLayout goods = holder.itemView.findViewById(R.id.swiperight_goodsinfo);
        // Two distinct goods give three children, the merged Cold line being child 1, so the goods
        // lines start after one other view.
        assertEquals(3, goods.getChildCount());
        assertEquals(" 5 Cold", ((TextView) goods.getChildAt(1)).getText().toString());
        swipe.onBindViewHolder(holder, 2);
        assertEquals(0, goods.getChildCount());
        // Bound to the position with LoadCount 0 and no goods, the row must show "No orders" and,
        // as its first goods child, " No goods information".
        swipe.onBindViewHolder(holder, 1);
        assertEquals("No orders", ((TextView) holder.itemView.findViewById(R.id.txt_ordercount)).getText().toString());
        assertEquals(" No goods information", ((TextView) goods.getChildAt(0)).getText().toString());

        // The photo goes through BitmapHelper's string form, so the gallery row must decode it
        // back into a bitmap.
        String photo = BitmapHelper.getByteStringFromBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        ImageGalleryItem item = new ImageGalleryItem(new JSONObject().put("FileContent", photo));
        View imageRow = new ImageGalleryAdapter(activity, new ArrayList<>(Arrays.asList(item))).getView(0, null, null);
        assertNotNull(((BitmapDrawable) ((ImageView) imageRow.findViewById(R.id.img)).getDrawable()).getBitmap());
        EmptyGalleryImageAdapters noImages = new EmptyGalleryImageAdapters(activity);
        // With no images the adapter still reports one row, holding the no_result text, so an
        // empty gallery shows a message.
        assertEquals(1, noImages.getCount());
        assertEquals(activity.getString(R.string.no_result), ((TextView) noImages.getView(0, null, null)).getText().toString());
    }
}
