/*
 * Works on whatever fragment sits in nav_host_fragment, read afresh through shown() on each call
 * because save, edit and delete swap that fragment. A typical run opens an entry from the drawer
 * and waits for a seeded row. It then types, saves and waits for the new row, taps that row's edit
 * cell to get an UpdateEnteryFragment with the same field ids, saves again, and taps its delete
 * cell. Spinner helpers open an AwesomeSpinner's list dialog and reset ShadowDialog afterwards, so
 * the next open sees only its own dialog.
 */
package com.galderen.oapsschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galderen.oapsschool.Activity.MainActivity;
import com.galderen.oapsschool.ui.Admin.MasterEnteryFragment;
import com.galderen.oapsschool.ui.Admin.UpdateEnteryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each master entry of the admin's drawer: its list, a new row, its edit and its delete. */
public class MasterEntryTest extends AppTestCase {

    static void type(MainActivity main, int field, String text) {
        ((EditText) shown(main).getView().findViewById(field)).setText(text);
    }

    static String field(MainActivity main, int field) {
        return ((TextView) shown(main).getView().findViewById(field)).getText().toString();
    }

    /**
     * The same button serves Save on the list screen and Update on the edit screen. The wait ends
     * on any toast, so it passes at once while an earlier toast is still recorded; edit() clears
     * them, so the update's own toast is the one checked.
     */
    static void save(MainActivity main) {
        shown(main).getView().findViewById(R.id.saveschooltypedata).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    /** Taps one of the screen's AwesomeSpinners, as the user does, once it has its items. */
    static AlertDialog open(MainActivity main, int spinner) {
        TextView view = shown(main).getView().findViewById(spinner);
        // The tap is repeated on each round until one of them puts up a dialog with a list, since
        // an earlier tap may open none.
        waitFor(() -> {
            view.performClick();
            // The screen's ProgressDialog is an AlertDialog too, but without a list.
            return ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null;
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static List<Object> items(MainActivity main, int spinner) {
        AlertDialog list = open(main, spinner);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getListView().getAdapter().getCount(); i++) {
            items.add(list.getListView().getAdapter().getItem(i));
        }
        // Dismissed and reset so this list dialog cannot pass as the latest dialog in the next
        // open().
        list.dismiss();
        ShadowDialog.reset();
        return items;
    }

    /** Picks an item of one of the screen's AwesomeSpinners, as the user does. */
    static void pick(MainActivity main, int spinner, String item) {
        AlertDialog list = open(main, spinner);
        for (int i = 0; i < list.getListView().getAdapter().getCount(); i++) {
            if (list.getListView().getAdapter().getItem(i).equals(item)) {
                // performItemClick runs the list's item handler as a user tap would, passing the
                // position as the id as well.
                list.getListView().performItemClick(null, i, i);
                ShadowDialog.reset();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Opens the master entry, adds a row through Save (the screen keeps its title), renames it
     * through its edit cell and Update, then deletes it. */
    static MainActivity addEditDelete(String menu, String seedRow, String name, String newName, int editCell, int deleteCell) {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, menu);
        waitForRow(main, seedRow, true);
        String title = field(main, R.id.textViewTitle);
        type(main, R.id.edittextschool, name);
        save(main);
        waitForRow(main, name, true);
        assertEquals(title, field(main, R.id.textViewTitle));
        // The edit cell opens an UpdateEnteryFragment whose name field has the same id, so type()
        // replaces the old name there.
        edit(main, name, editCell);
        type(main, R.id.edittextschool, newName);
        save(main);
        // edit() cleared the toasts, so this toast is the answer to the update and not to the add.
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        waitForRow(main, newName, true);
        delete(main, newName, deleteCell);
        return main;
    }

    /** Taps the row's delete cell; the master entry opens anew without the row. */
    static void delete(MainActivity main, String rowText, int deleteCell) {
        // The list fragment is kept so the wait can tell it apart from the new
        // MasterEnteryFragment that the delete puts in its place. waitForRow with false also needs
        // a non-empty list, so at least one other row must remain.
        Fragment listScreen = shown(main);
        tapCell(main, rowText, deleteCell);
        waitFor(() -> shown(main) != listScreen && shown(main) instanceof MasterEnteryFragment);
        waitForRow(main, rowText, false);
    }

    static void edit(MainActivity main, String rowText, int editCell) {
        tapCell(main, rowText, editCell);
        assertEquals(UpdateEnteryFragment.class, shown(main).getClass());
        ShadowToast.reset();
    }

    @Test
    public void schoolTypes() {
        // Edit and delete cell ids differ between screens: here txtCost edits and droptime
        // deletes, while Leave Assign edits with droptime and deletes with edit1.
        MainActivity main = addEditDelete("School Type", "1 | CBSE | 2026-04-01", "ICSE", "ICSE Board", R.id.txtCost, R.id.droptime);
        assertEquals("School Type", field(main, R.id.textViewTitle));
        assertEquals("School Board*", field(main, R.id.schooltype));
        // The header row is the parent of the srno heading, so line() of it gives the column
        // headings in order.
        assertEquals("Sr.No. | School Board | Date | Edit | Delete", line((View) shown(main).getView().findViewById(R.id.srno).getParent()));
    }

    @Test
    public void classStandardsSavedAsClassStandardsNotSections() {
        MainActivity main = addEditDelete("Class Standard", "1 | Primary", "Senior", "Senior Secondary", R.id.txtCost, R.id.droptime);
        // waitForRow with false waits until the Section list has rows, then requires that none of
        // them holds "Senior".
        tapMenu(main, "Section");
        waitForRow(main, "Senior", false);
    }

    @Test
    public void sections() {
        addEditDelete("Section", "2 | B", "Tulip", "Lotus", R.id.txtCost, R.id.droptime);
    }

    @Test
    public void departments() {
        addEditDelete("Department", "1 | Teaching", "Sports", "Athletics", R.id.txtCost, R.id.droptime);
    }

    @Test
    public void designations() {
        addEditDelete("Designation", "2 | Clerk", "Librarian", "Head Librarian", R.id.txtCost, R.id.droptime);
    }

    @Test
    public void classMastersListAndAddWithTheirClassStandard() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Class Master");
        // Class master rows show the class followed by its class standard, which the my_spinner
        // pick sets for the new row.
        waitForRow(main, "1 | Class 5 A | Primary", true);
        pick(main, R.id.my_spinner, "Middle");
        type(main, R.id.edittextschool, "Class 8 C");
        save(main);
        waitForRow(main, "Class 8 C | Middle", true);
    }

    @Test
    public void leaveTypes() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Leave Type");
        waitForRow(main, "1 | Casual Leave | CL", true);
        type(main, R.id.edittextschool, "EL");
        type(main, R.id.editclass, "Earned Leave");
        save(main);
        waitForRow(main, "Earned Leave | EL", true);

        edit(main, "Earned Leave | EL", R.id.txtCost);
        assertEquals("Leave Code*", field(main, R.id.schooltype));
        assertEquals("EL", field(main, R.id.edittextschool));
        assertEquals("Leave Name*", field(main, R.id.classtype));
        assertEquals("Earned Leave", field(main, R.id.editclass));
        save(main);
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        waitForRow(main, "Earned Leave | EL", true);

        delete(main, "Earned Leave", R.id.droptime);
    }

    @Test
    public void leaveAssignments() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Leave Assign");
        // Leave Assign rows read department, leave type and quota; the two spinners pick the first
        // two of these.
        waitForRow(main, "1 | Teaching | Casual Leave | 12", true);
        pick(main, R.id.my_spinner, "Administration");
        pick(main, R.id.spinner1, "Medical Leave");
        type(main, R.id.edittextschool, "8");
        save(main);
        waitForRow(main, "Administration | Medical Leave | 8", true);

        edit(main, "Administration | Medical Leave | 8", R.id.droptime);
        pick(main, R.id.spinner1, "Casual Leave");
        type(main, R.id.edittextschool, "6");
        save(main);
        waitForRow(main, "Administration | Casual Leave | 6", true);

        // Seed row 2 holds the same department and leave type, so its survival shows that only the
        // added row was deleted.
        delete(main, "Administration | Casual Leave | 6", R.id.edit1);
        assertTrue(shownRows(main).toString(), shownRows(main).contains("2 | Administration | Casual Leave | 10"));
    }

    @Test
    public void leaveAssignQuotaIsTakenOnlyAsANumber() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Leave Assign");
        waitForRow(main, "2 | Administration | Casual Leave | 10", true);
        // A quota that is not a number is refused with a toast, both on the list screen and again
        // on the edit screen. " 11 " is accepted with its spaces and shown as 11, and the last
        // save puts back the seeded 10 that other tests wait for.
        type(main, R.id.edittextschool, "ten");
        save(main);
        assertEquals("Please enter the Value", ShadowToast.getTextOfLatestToast());

        edit(main, "2 | Administration | Casual Leave | 10", R.id.droptime);
        pick(main, R.id.spinner1, "Casual Leave");
        type(main, R.id.edittextschool, "eleven");
        save(main);
        assertEquals("Please enter the Value", ShadowToast.getTextOfLatestToast());
        type(main, R.id.edittextschool, " 11 ");
        save(main);
        waitForRow(main, "2 | Administration | Casual Leave | 11", true);
        type(main, R.id.edittextschool, "10");
        save(main);
        waitForRow(main, "2 | Administration | Casual Leave | 10", true);
    }

    @Test
    public void leaveAssignSpinnersListEachItemOnceAfterComingBack() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Leave Assign");
        waitForRow(main, "1 | Teaching | Casual Leave | 12", true);
        edit(main, "1 | Teaching | Casual Leave | 12", R.id.droptime);
        // The edit screen shows the list too, so its rows are awaited before tapping the second
        // row's edit cell.
        waitForRow(main, "2 | Administration", true);
        edit(main, "2 | Administration", R.id.droptime);
        // The second edit screen, then the first and the master entry as Back brings them again.
        List<Class<?>> screens = List.of(UpdateEnteryFragment.class, UpdateEnteryFragment.class, MasterEnteryFragment.class);
        // Each screen that Back brings again must list every department and leave type exactly
        // once, matching the two of each that the server sends.
        for (int i = 0; i < screens.size(); i++) {
            if (i > 0) {
                main.onBackPressed();
            }
            assertEquals(screens.get(i), shown(main).getClass());
            waitForRow(main, "2 | Administration", true);
            assertEquals(List.of("Teaching", "Administration"), items(main, R.id.my_spinner));
            assertEquals(List.of("Casual Leave", "Medical Leave"), items(main, R.id.spinner1));
        }
    }

    @Test
    public void leaveAssignWithoutItsSpinnerListsStaysUp() {
        // Requests whose query holds either key get 500, so both spinner lists fail to load while
        // the rows still do. waitUntilLoaded makes sure those answers were handled before the
        // empty spinner is read.
        failing.addAll(List.of("depAslvid", "lvt"));
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Leave Assign");
        waitForRow(main, "1 | Teaching | Casual Leave | 12", true);
        edit(main, "1 | Teaching | Casual Leave | 12", R.id.droptime);
        waitForRow(main, "1 | Teaching | Casual Leave | 12", true);
        waitUntilLoaded();
        assertEquals(List.of(), items(main, R.id.my_spinner));
    }
}
