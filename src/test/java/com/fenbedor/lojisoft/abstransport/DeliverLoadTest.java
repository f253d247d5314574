/*
 * Robolectric tests that open one load's detail screen through the LoadScreenTest helpers, then
 * check what the screen shows and what the load's JSON in StandInService.data() holds afterwards.
 * They cover the header and package rows, the recorded arrival with its location, refusals
 * answered by a toast, the location-off prompt, and a full scan followed by delivery with photos.
 * Every test calls open first, because arrive, scan and photo all act on the screen that open
 * sets. Between steps some tests edit the load's JSON directly so that the next request is
 * refused.
 */
package com.fenbedor.lojisoft.abstransport;

import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbedor.lojisoft.abstransport.barcodes.CameraTestActivity;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpSelectImage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped load: its packages, the arrival, scanning, and delivering it all with photos. */
public class DeliverLoadTest extends LoadScreenTest {

    /**
     * Asks the adapter for a freshly built row view instead of an on-screen child, so it works for
     * rows the ListView has not laid out; returns whether that row's barcode checkbox is ticked.
     */
    static boolean ticked(ListView list, int row) {
        return ((CheckBox) list.getAdapter().getView(row, null, list).findViewById(R.id.cb_barcode)).isChecked();
    }

    @Test
    public void loadShowsItsHeaderAndOneRowPerPackage() {
        open("L1001");
        assertEquals("ORD-1001", ((TextView) screen.findViewById(R.id.txt_positionrefno)).getText().toString());
        assertEquals("Fresh Foods Ltd", ((TextView) screen.findViewById(R.id.txt_customer_name)).getText().toString());
        // The header's total is the package count, matching the three adapter rows checked below.
        assertEquals("3", ((TextView) screen.findViewById(R.id.txt_totalordercount)).getText().toString());
        ListView list = screen.findListViewById(R.id.list_items);
        assertEquals(3, list.getAdapter().getCount());
        TextView barcode = list.getAdapter().getView(2, null, list).findViewById(R.id.txt_barcode);
        assertEquals("ABS10010202", barcode.getText().toString());
    }

    @Test
    public void arrivalIsRecordedThenTheScannerOpens() throws Exception {
        open("L1004");
        arrive("L1004");
        JSONObject arrival = load("L1004").getJSONObject("Arrival");
        assertEquals(String.valueOf(LAT), arrival.getString("Lat"));
        assertEquals(String.valueOf(LON), arrival.getString("Lon"));
        // peekNextStartedActivity reads the scanner's start intent without taking it off the
        // queue, so a later scan can still pick it up.
        assertEquals(CameraTestActivity.class.getName(), shadowOf(screen).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedArrivalShowsTheServiceMessageAndOpensNoScanner() throws Exception {
        open("L1004");
        // The office hands the load to another driver's position meanwhile.
        load("L1004").put("PositionId", "P200");
        // Complete and yes are clicked by hand instead of through arrive, because arrive waits for
        // an Arrival that a refused request never records.
        screen.findViewById(R.id.btn_complate).performClick();
        click(R.id.btn_yes);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("another driver"));
        // A null here means no activity was started at all, so no scanner opened.
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void withLocationOffTheSettingsPromptShowsAndNothingIsSent() {
        // Overrides the location that the @Before step turned on; it must come before Complete is
        // clicked.
        setLocation(false);
        open("L1004");
        screen.findViewById(R.id.btn_complate).performClick();
        // Only Complete is clicked, and the latest alert dialog is already the GPS settings
        // prompt.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()
                .contains(screen.getString(R.string.gps_settings_title)));
        assertFalse(load("L1004").has("Arrival"));
    }

    @Test
    public void scanningEveryPackageTicksTheRowsAndDeliversAllWithPhotos() throws Exception {
        open("L1004");
        arrive("L1004");
        // The third code repeats the first; the count stays at 2/2, so a repeated code is not
        // counted again.
        CameraTestActivity scanner = scan("ABS10040101", "ABS10040201", "ABS10040101");
        assertEquals("2/2", ((TextView) scanner.findViewById(R.id.txt_readcount)).getText().toString());
        assertTrue(scanner.isFinishing());
        ListView list = screen.findListViewById(R.id.list_items);
        assertTrue(ticked(list, 0) && ticked(list, 1));

        // All read: the photo screen opens; a camera photo, a gallery photo, the first deleted.
        GridView grid = PopUpSelectImage.getGridviewItem();
        tap(grid, 0);
        photo(0);
        describe("Door");
        tap(grid, 1);
        photo(1);
        describe("Pallet at the ramp");
        // Long-pressing cell 0 deletes the camera photo; the grid then still counts 2 while only
        // one image is sent below, so it holds one cell besides the photos.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        assertEquals(2, PopUpSelectImage.getGridviewItem().getAdapter().getCount());
        click(R.id.btn_continue);
        waitFor(() -> delivered("L1004"));

        JSONObject sent = load("L1004").getJSONArray("Deliveries").getJSONObject(0);
        assertEquals("ST1", sent.getString("StatusId"));
        assertTrue(sent.getBoolean("BarcodeReaded"));
        assertEquals(2, sent.getJSONArray("BarcodeIds").length());
        JSONArray images = sent.getJSONArray("Images");
        assertEquals(1, images.length());
        // The only image left is the gallery photo, whose file name comes from the Gallery
        // provider's cursor.
        assertEquals("IMG_0001.jpg", images.getJSONObject(0).getString("FileName"));
        assertEquals("Pallet at the ramp", images.getJSONObject(0).getString("Description"));
        // More than 100 characters shows that the file content itself was sent, not just its name.
        assertTrue(images.getJSONObject(0).getString("Image").length() > 100);
        // delivery walks the load's Details and Barcodes to the record kept for that one package.
        assertEquals("Delivered", delivery("L1004", "BC8").getString("StatusName"));
        waitFor(() -> screen.isFinishing());
    }

    @Test
    public void aRefusedDeliveryShowsTheServiceMessageAndCanBeSentAgain() throws Exception {
        open("L1002");
        arrive("L1002");
        // The office takes the delivered status off the load meanwhile.
        load("L1002").put("UseableStatusIds", new JSONArray().put("ST2"));
        // Continue is found in whichever dialog on top holds it, here the one shown after the
        // arrival.
        click(R.id.btn_continue);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("cannot be used"));
        // optJSONArray gives null when the key is absent, so the refused request recorded nothing.
        assertNull(load("L1002").optJSONArray("Deliveries"));
        // The screen stays open, which is what lets Continue be pressed a second time below.
        assertFalse(screen.isFinishing());

        // The office puts it back: Continue sends again.
        load("L1002").put("UseableStatusIds", new JSONArray().put("ST1").put("ST2"));
        click(R.id.btn_continue);
        waitFor(() -> screen.isFinishing());
        assertTrue(delivered("L1002"));
    }
}
