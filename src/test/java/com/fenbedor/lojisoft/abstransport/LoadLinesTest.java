/*
 * Robolectric tests for a position's newer load list and the screens that list and edit a load's
 * lines. openLoadList signs in and long-presses the first position, then waits for the
 * RecyclerView rows. openLines taps a row's update button and builds the lines activity itself
 * from the started intent, keeping its controller so a test can pause and resume it to reload the
 * lines. The tests check the list header, rows and active load, adding a line with a picked
 * product and case type, editing a line's package count with its volume worked out again, and
 * refusing a save whose weight is not a number. Every change is checked both on screen and in the
 * load's Details array in StandInService.data().
 */
package com.fenbedor.lojisoft.abstransport;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.lojisoft.abstransport.activities.DomMobileLoadListDetailActivity;
import com.fenbedor.lojisoft.abstransport.activities.DomMobilePositionListActivity;
import com.fenbedor.lojisoft.abstransport.androidstudionewaggragement.AbsAddOrUpdateDetailActivity;
import com.fenbedor.lojisoft.abstransport.androidstudionewaggragement.AbsDetailListActivity;
import com.fenbedor.lojisoft.abstransport.androidstudionewaggragement.DomLoadListNewVersion;
import com.fenbedor.lojisoft.abstransport.configs.AppEngine;
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;
import com.fenbedor.lojisoft.standin.StandInService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The new load list of a position and the load's lines. */
public class LoadLinesTest extends AppTest {

    // A long press on the home screen's first position (P100) opens its loads in the new list.
    static DomLoadListNewVersion openLoadList() {
        DomMobilePositionListActivity home = signIn();
        ListView positions = home.findListViewById(R.id.list_positions);
        // getChildAt(0) needs a laid-out row, so this waits until the list shows children.
        waitFor(() -> positions.getChildCount() > 0);
        assertTrue(positions.getChildAt(0).performLongClick());
        DomLoadListNewVersion list = next(home, DomLoadListNewVersion.class);
        RecyclerView rows = list.findViewById(R.id.loadlist_recyclerview);
        // Rows arrive after the list loads, and row() below only finds holders that are laid out.
        waitFor(() -> rows.getChildCount() > 0);
        return list;
    }

    static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers wait for children first.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    // The lines of the list's load at the given row, through its update button.
    private static ActivityController<AbsDetailListActivity> openLines(int loadRow) {
        DomLoadListNewVersion list = openLoadList();
        row(list.findViewById(R.id.loadlist_recyclerview), loadRow).findViewById(R.id.btn_updateloadDetail).performClick();
        // Built from the started intent instead of taken as a running activity, so the controller
        // is kept and tests can call pause and resume on it.
        ActivityController<AbsDetailListActivity> lines = Robolectric.buildActivity(AbsDetailListActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        // The adapter stays null until the lines have loaded.
        waitFor(() -> lineList(lines.get()).getAdapter() != null);
        return lines;
    }

    private static ListView lineList(AbsDetailListActivity lines) {
        return lines.findListViewById(R.id.list_details);
    }

    /**
     * Types the search into the latest dialog, then clicks that position in the filtered result
     * list; for example, "pasta" and 0 pick the first product that matches.
     */
    private static void pick(String search, int position) {
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.txt_search).setText(search);
        ListView found = ShadowDialog.getLatestDialog().findViewById(R.id.list_search);
        found.performItemClick(null, position, position);
    }

    private static JSONArray linesOf(String loadId) throws Exception {
        // getJSONArray throws when a key is missing, and a load id that is not found ends in an
        // AssertionError.
        JSONArray loads = StandInService.data().getJSONArray("Loads");
        for (int i = 0; i < loads.length(); i++) {
            if (loads.getJSONObject(i).getString("Id").equals(loadId)) {
                return loads.getJSONObject(i).getJSONArray("Details");
            }
        }
        throw new AssertionError(loadId);
    }

    @Test
    public void loadsAreListedWithTheFirstActiveAndARowOpensItsLoad() {
        LoadList otherPositions = new LoadList();
        // Makes a load of another position active first, so the L1001 check below shows that
        // opening the list replaced it.
        otherPositions.setId("L2001");
        AppEngine.AcTIVEPositionLoadOBJECT = otherPositions;

        DomLoadListNewVersion list = openLoadList();
        RecyclerView rows = list.findViewById(R.id.loadlist_recyclerview);
        assertEquals("POS-0100", list.findTextViewById(R.id.txt_positionrefno).getText().toString());
        assertEquals(65, AppEngine.VEHICLEFULLNESSRATE);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("ORD-1001 order", row(rows, 0).<TextView>findViewById(R.id.txt_orderno).getText().toString());
        assertEquals("Moda Market", row(rows, 0).<TextView>findViewById(R.id.txt_receiverfirm).getText().toString());
        assertEquals("L1001", AppEngine.AcTIVEPositionLoadOBJECT.getId());
        assertTrue(AppEngine.ACTIVEPOSTIONLOADLIST.get(0).getActiveLoad());
        // assertNotEquals against TRUE also lets a null flag pass, where assertFalse would not.
        assertNotEquals(Boolean.TRUE, AppEngine.ACTIVEPOSTIONLOADLIST.get(1).getActiveLoad());

        // Tapping the second row opens the detail screen with that row's load id, L1002, as the
        // "Id" extra.
        row(rows, 1).findViewById(R.id.list_clicked).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DomMobileLoadListDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("L1002", detail.getStringExtra("Id"));
    }

    @Test
    public void aLineIsAddedWithPickedProductAndCaseType() throws Exception {
        ActivityController<AbsDetailListActivity> lines = openLines(0);
        // Load L1001 starts with two lines, so the new line lands at index 2.
        assertEquals(2, lineList(lines.get()).getAdapter().getCount());
        lines.get().findViewById(R.id.btn_add).performClick();
        AbsAddOrUpdateDetailActivity editor = next(lines.get(), AbsAddOrUpdateDetailActivity.class);

        editor.findViewById(R.id.btn_product).performClick();
        pick("pasta", 0);
        assertEquals("Pasta 500 g", editor.findTextViewById(R.id.txt_productValue).getText().toString());
        // The product group is filled in from the picked product, not chosen separately.
        assertEquals("Dry", editor.findTextViewById(R.id.txt_product_group_value).getText().toString());
        // A search typed and cleared again: the full list is back, and its first row is picked.
        editor.findViewById(R.id.btn_caseType).performClick();
        pick("large", 0);
        pick("", 0);
        assertEquals("Small box", editor.findTextViewById(R.id.txt_caseTypeValue).getText().toString());

        editor.findEditTextById(R.id.txt_no_value).setText("3");
        editor.findEditTextById(R.id.txt_weight_value).setText("36");
        // The volume is worked out as soon as the count is typed: 3 packages give 0.066 m³, that
        // is 0.022 m³ for each Small box.
        assertEquals("0.066", editor.findEditTextById(R.id.txt_volume_value).getText().toString());
        editor.findViewById(R.id.btn_save).performClick();
        waitFor(editor::isFinishing);
        assertEquals(editor.getString(R.string.updateIsSuccessfully), ShadowToast.getTextOfLatestToast());

        JSONObject added = linesOf("L1001").getJSONObject(2);
        assertEquals("PR4", added.getString("ProductId"));
        assertEquals("CT1", added.getString("CaseTypeId"));
        // One barcode is made for each package, so a count of 3 gives three barcodes.
        assertEquals(3, added.getJSONArray("Barcodes").length());
        assertEquals(36.0, added.getDouble("Weight"), 0.001);
        assertEquals(0.066, added.getDouble("VolumeMeterCube"), 0.0001);

        // Pausing and resuming the kept controller makes the lines screen load its lines again.
        lines.pause().resume();
        waitFor(() -> lineList(lines.get()).getAdapter().getCount() == 3);
        View shown = lineList(lines.get()).getAdapter().getView(2, null, lineList(lines.get()));
        assertEquals("Pasta 500 g", shown.<TextView>findViewById(R.id.txt_goodinfo).getText().toString());
        assertEquals("3", shown.<TextView>findViewById(R.id.txt_quantity).getText().toString());
    }

    @Test
    public void aLineIsEditedWithItsVolumeWorkedOutAgain() throws Exception {
        ActivityController<AbsDetailListActivity> lines = openLines(0);
        // Position 1 is the second line, DT2, which is opened for editing.
        lineList(lines.get()).performItemClick(null, 1, 1);
        AbsAddOrUpdateDetailActivity editor = next(lines.get(), AbsAddOrUpdateDetailActivity.class);
        assertEquals("Frozen peas 450 g", editor.findTextViewById(R.id.txt_productValue).getText().toString());
        assertEquals("2", editor.findEditTextById(R.id.txt_no_value).getText().toString());
        // 2 packages of 0.048 m³ each give the 0.096 shown.
        assertEquals("0.096", editor.findEditTextById(R.id.txt_volume_value).getText().toString());

        // 40 x 30 x 40 cm a package, four of them
        editor.findEditTextById(R.id.txt_no_value).setText("4");
        // 4 × 0.4 m × 0.3 m × 0.4 m = 4 × 0.048 = 0.192 m³.
        assertEquals("0.192", editor.findEditTextById(R.id.txt_volume_value).getText().toString());
        editor.findViewById(R.id.btn_save).performClick();
        waitFor(editor::isFinishing);

        JSONArray saved = linesOf("L1001");
        // Still two lines: saving an edit replaces DT2 instead of adding a line, keeps its product
        // and makes its barcode count match the new count.
        assertEquals(2, saved.length());
        assertEquals("DT2", saved.getJSONObject(1).getString("Id"));
        assertEquals(4, saved.getJSONObject(1).getJSONArray("Barcodes").length());
        assertEquals(0.192, saved.getJSONObject(1).getDouble("VolumeMeterCube"), 0.0001);
        assertEquals("PR2", saved.getJSONObject(1).getString("ProductId"));

        lines.pause().resume();
        // After the reload, this waits until the second row shows the new count.
        waitFor(() -> "4".equals(lineList(lines.get()).getAdapter().getView(1, null, lineList(lines.get()))
                .<TextView>findViewById(R.id.txt_quantity).getText().toString()));
    }

    @Test
    public void aSaveWithoutAWeightThatIsANumberIsRefusedBeforeAnyRequest() throws Exception {
        ActivityController<AbsDetailListActivity> lines = openLines(0);
        lines.get().findViewById(R.id.btn_add).performClick();
        AbsAddOrUpdateDetailActivity editor = next(lines.get(), AbsAddOrUpdateDetailActivity.class);
        editor.findViewById(R.id.btn_product).performClick();
        // An empty search leaves the full list, and its first entry is picked.
        pick("", 0);
        editor.findViewById(R.id.btn_caseType).performClick();
        pick("", 0);
        editor.findEditTextById(R.id.txt_no_value).setText("2");

        // No weight is typed yet, so this save is refused with the field-required message for
        // weight.
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals(editor.getString(R.string.field_required, editor.getString(R.string.weight)), ShadowToast.getTextOfLatestToast());
        // A lone separator is no number either.
        editor.findEditTextById(R.id.txt_weight_value).setText(".");
        editor.findViewById(R.id.btn_save).performClick();
        // Two toasts in all prove the second save showed its own refusal, not a toast left over
        // from the first.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(editor.getString(R.string.field_required, editor.getString(R.string.weight)), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // The load still has two lines, so neither refused save changed the data.
        assertEquals(2, linesOf("L1001").length());
    }
}
