/*
 * Drives the load screen through the report for packages a scan left unread, then checks what was
 * stored for the load. Each test opens a load, arrives at it and scans none or some of its codes.
 * It then picks one of two report modes: one shared reason for all unread packages (txt_same) or
 * one reason per product (txt_product). Where asked, it adds described photos before sending. The
 * assertions read the stored deliveries by barcode. The same reason row gives SS2 for L1004 and
 * SS1 for L1001, so the expected sub-statuses are tied to each load's data.
 */
package com.fenbedor.lojisoft.abstransport;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenbedor.lojisoft.abstransport.widgets.PopUpChooseBaseProduct;
import com.fenbedor.lojisoft.abstransport.widgets.PopUpDeliverProblemImage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Reporting the packages a scan left unread: one status for all of them, or one per product. */
public class UndeliveredPackagesTest extends LoadScreenTest {

    /** Scans the given codes of the load; waits until the report choice can be made. */
    void scanLeaving(String... read) {
        scan(read);
        // With no codes given, every package of the load stays unread: for L1004 both BC7 and BC8
        // get a report. The wait ensures the report choice is tapped only once loading has
        // finished.
        waitFor(() -> screen.findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    /**
     * In per-product mode this is called again after each continue, once for each unread product.
     */
    static void reason(int row, String description) {
        tap((ListView) showing(R.id.list_deliverprobleminfo).findViewById(R.id.list_deliverprobleminfo), row);
        ((EditText) showing(R.id.txt_description).findViewById(R.id.txt_description)).setText(description);
    }

    /**
     * The wait makes the assertions that follow read the finished send, not one still in progress.
     */
    void send(String loadId) {
        click(R.id.btn_continue);
        waitFor(() -> delivered(loadId));
    }

    @Test
    public void oneStatusForAllWithoutImages() throws Exception {
        open("L1004");
        arrive("L1004");
        scanLeaving();
        click(R.id.txt_same);
        reason(0, "Nobody home");
        // Even without photos the report takes two continues: this one after the reason, and the
        // one inside send to finish.
        click(R.id.btn_continue);
        send("L1004");

        // The load's first Deliveries entry carries StatusId ST2. Each barcode's sub-status and
        // description come from the one shared reason.
        JSONObject sent = load("L1004").getJSONArray("Deliveries").getJSONObject(0);
        assertEquals("ST2", sent.getString("StatusId"));
        for (String barcode : new String[]{"BC7", "BC8"}) {
            assertEquals("SS2", delivery("L1004", barcode).getString("SubStatusId"));
            assertEquals("Nobody home", delivery("L1004", barcode).getString("Description"));
        }
    }

    @Test
    public void oneStatusForAllWithAPhotoOfEachPackage() throws Exception {
        open("L1004");
        arrive("L1004");
        scanLeaving();
        click(R.id.txt_same);
        reason(1, "Crushed");
        click(R.id.btn_continue);
        // One package after the other: two photos of the first, one of the second.
        tap(PopUpDeliverProblemImage.getGridviewItem(), 0);
        photo(1);
        describe("Dent on the lid");
        tap(PopUpDeliverProblemImage.getGridviewItem(), 1);
        photo(0);
        describe("Torn corner");
        // Moves on to the second package, BC8.
        click(R.id.btn_continue);
        // Fetched again after continue and kept in a local so that the waits below can check the
        // same grid's children.
        GridView grid = PopUpDeliverProblemImage.getGridviewItem();
        tap(grid, 0);
        photo(0);
        describe("Wet box");
        // A second photo of it, deleted with a long press: the grid shows the change.
        tap(grid, 1);
        photo(0);
        describe("Blurred");
        // Three children with two photos and two after one is deleted, so the grid always holds
        // one child beyond its photos.
        waitFor(() -> grid.getChildCount() == 3);
        // Position 1 is the second photo, "Blurred". Only "Wet box" is then expected to reach BC8.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
        waitFor(() -> grid.getChildCount() == 2);
        click(R.id.btn_continue);
        send("L1004");

        JSONObject first = delivery("L1004", "BC7"), second = delivery("L1004", "BC8");
        assertEquals("SS3", first.getString("SubStatusId"));
        // The shared reason's description also reaches the second package.
        assertEquals("Crushed", second.getString("Description"));
        JSONArray images = first.getJSONArray("Images");
        assertEquals(2, images.length());
        // Images keep the order in which they were taken.
        assertEquals("IMG_0001.jpg", images.getJSONObject(0).getString("FileName"));
        assertEquals("Dent on the lid", images.getJSONObject(0).getString("Description"));
        assertEquals("Torn corner", images.getJSONObject(1).getString("Description"));
        assertEquals(1, second.getJSONArray("Images").length());
        assertEquals("Wet box", second.getJSONArray("Images").getJSONObject(0).getString("Description"));
    }

    @Test
    public void aStatusPerProductAfterAPartialScan() throws Exception {
        open("L1001");
        arrive("L1001");
        // Only one code is scanned, so BC1 needs no report, and BC2 and BC3 each get their own
        // reason.
        scanLeaving("ABS10010101");
        click(R.id.txt_product);
        reason(0, "Left at the shop next door");
        GridView grid = PopUpChooseBaseProduct.getGridviewItem();
        tap(grid, 0);
        photo(0);
        describe("Receipt");
        click(R.id.btn_continue);
        reason(0, "Given to the porter");
        click(R.id.btn_continue);
        send("L1001");

        assertNull(delivery("L1001", "BC1"));
        JSONObject second = delivery("L1001", "BC2"), third = delivery("L1001", "BC3");
        assertEquals("SS1", second.getString("SubStatusId"));
        assertEquals("Left at the shop next door", second.getString("Description"));
        assertEquals("Receipt", second.getJSONArray("Images").getJSONObject(0).getString("Description"));
        assertEquals("Given to the porter", third.getString("Description"));
        // A product with no photo gets an empty Images array, not a missing one.
        assertEquals(0, third.getJSONArray("Images").length());
    }

    @Test
    public void cancelReturnsToTheLoadAndASecondScanStartsAgain() throws Exception {
        open("L1004");
        arrive("L1004");
        scanLeaving();
        click(R.id.txt_same);
        click(R.id.btn_cancel);
        // Cancelling sends nothing and leaves the load screen open.
        assertFalse(delivered("L1004"));
        assertFalse(screen.isFinishing());

        // The scan after this restart gets a new report: reason row 2 gives SS4 for BC8.
        screen.findViewById(R.id.btn_complate).performClick();
        scanLeaving();
        click(R.id.txt_same);
        reason(2, "No such street");
        click(R.id.btn_continue);
        send("L1004");
        assertEquals("SS4", delivery("L1004", "BC8").getString("SubStatusId"));
    }
}
