/*
 * Drives the admin screens end to end. Each test starts the main activity in the admin role, opens
 * a drawer entry by its label and compares what is shown against fixed expected text. Headings and
 * rows are compared as single strings with their cells separated by " | ", so each expected string
 * reads left to right as the screen does. The dashboard tests wait for its asynchronous requests
 * to finish before reading any view.
 */
package com.galderen.oapsschool;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galderen.oapsschool.Activity.MainActivity;
import com.galderen.oapsschool.ui.Admin.AdminFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import org.junit.Test;

import java.util.List;

public class AdminScreensTest extends AppTestCase {

    /**
     * Reads a view's current text; the id must belong to a TextView or the cast fails.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Climbs from the first header cell to its parent so the whole header row is read in one
     * string.
     */
    private static String heading(Fragment screen, int firstCell) {
        return line((View) screen.getView().findViewById(firstCell).getParent());
    }

    @Test
    public void dashboardCountsAndCharts() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        Fragment dashboard = shown(main);
        assertEquals(AdminFragment.class, dashboard.getClass());
        View screen = dashboard.getView();
        BarChart perDepartment = screen.findViewById(R.id.barchart1);
        // The three dashboard requests finish in any order, so this waits for both the counts and
        // the department chart before asserting.
        waitFor(() -> text(screen, R.id.studentcount).length() > 0 && perDepartment.getData() != null);
        assertEquals("3", text(screen, R.id.studentcount));
        assertEquals("1", text(screen, R.id.newadmission));
        assertEquals("2", text(screen, R.id.empcount));
        assertEquals("1", text(screen, R.id.presentempcount));
        assertEquals("2", text(screen, R.id.prestudentcount));
        assertEquals("1", text(screen, R.id.absentstudent));
        assertEquals("2", text(screen, R.id.TotalBuscount));
        // The fee total of 5000 carries the sign that AdminFragment prefixes.
        assertEquals("\u20B95000", text(screen, R.id.tootalcollectiocount));
        BarData perClass = ((BarChart) screen.findViewById(R.id.barchart)).getData();
        // Only the first two class labels are checked.
        assertEquals(List.of("Class 5 A", "Class 7 B"), perClass.getXVals().subList(0, 2));
        // Data set 0 is the first class, because each class gets its own single-entry data set;
        // its value is that class's student count, 2.
        assertEquals(2f, perClass.getDataSets().get(0).getEntries().get(0).getVal(), 0f);
        assertEquals(List.of("Teaching", "Administration"), perDepartment.getData().getXVals());
        // Data set 1 is Administration, which holds one employee.
        assertEquals(1f, perDepartment.getData().getDataSets().get(1).getEntries().get(0).getVal(), 0f);
    }

    @Test
    public void dashboardWhoseRequestsFailStaysUpWithoutData() {
        // These are the arguments AdminFragment passes for its three requests, so all three fail.
        failing.addAll(List.of("total", "st", "empl"));
        MainActivity main = startMain(ADMIN_ROLE, 0);
        View screen = shown(main).getView();
        waitUntilLoaded();
        assertEquals("", text(screen, R.id.studentcount));
        // An empty label list rather than a null chart shows that onResponse still ran with no
        // body and built the chart from empty lists; the blank count shows the early return on a
        // null body.
        assertEquals(List.of(), ((BarChart) screen.findViewById(R.id.barchart1)).getData().getXVals());
    }

    @Test
    public void routesList() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Routes");
        // Cells appear in layout order, so Edit comes before Delete even though the Delete label
        // sits in the cell named Priority.
        assertEquals("Sr.No. | Route | Driver | Helper | Details | Edit | Delete", heading(shown(main), R.id.sr));
        assertEquals(List.of("1 | North Loop | Mohan Lal | Raju | Bus 12", "2 | East Line | Sunil Kumar | Deepak | Bus 7"),
                rows(shown(main).getView(), 2));
    }

    @Test
    public void circularsOfEveryClass() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Circulars");
        assertEquals(List.of("1 | Annual Day | Annual day on 20 December | 2026-12-01",
                "2 | Class 7 Trip | Science museum visit | 2026-11-15"), rows(shown(main).getView(), 2));
    }

    @Test
    public void syllabusListOfEveryClass() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Syllabus List");
        assertEquals(List.of("1 | Class 5 A | Half Yearly | 2026-09-01", "2 | Class 7 B | Annual | 2026-09-02"),
                rows(shown(main).getView(), 2));
    }

    @Test
    public void busStops() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Bus Stops");
        assertEquals("Sr.No. | Route | Stop | Amount | Pick Time | Drop Time | Priority | Details | Incharge | Driver | Edit | Delete",
                heading(shown(main), R.id.appno));
        // Only the first stop row is compared; it has ten text cells against the twelve header
        // labels.
        assertEquals("1 | North Loop | Park Gate | 900 | 07:10 | 14:20 | 1 | Bus 12 | Neha Gupta | Mohan Lal",
                rows(shown(main).getView(), 3).get(0));
    }

    @Test
    public void leaveApplications() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Leave Applications");
        // Approval shows as true or false; the unapproved row has Pending where the approval date
        // would go and no remark.
        assertEquals(List.of("1 | Neha | Teacher | CL | 2026-09-28 | 2026-10-05 | 2026-10-07 | 3 | true | 2026-10-01 | Family function",
                "2 | Vikram | Clerk | CL | 2026-11-08 | 2026-11-10 | 2026-11-10 | 1 | false | Pending"),
                rows(shown(main).getView(), 2));
    }

    /**
     * The balance is the opening balance minus the leave taken: 12 - 3 = 9 for Neha, whose
     * approved application spans 3 days, and 10 - 0 = 10 for Vikram, whose application is not
     * approved.
     */
    @Test
    public void leaveBalancesAreQuotaLessApprovedLeave() {
        MainActivity main = startMain(ADMIN_ROLE, 0);
        tapMenu(main, "Leave Balance");
        assertEquals("Sr.No. | Employee | Designation | Leave Code | Opening Balance | Leave Taken | Balance | Edit",
                heading(shown(main), R.id.appno));
        assertEquals(List.of("1 | Neha | Teacher | CL | 12 | 3 | 9", "2 | Vikram | Clerk | CL | 10 | 0 | 10"),
                rows(shown(main).getView(), 2));
    }
}
