/*
 * Starts MainActivity under Robolectric as a student and opens screens from the home buttons, the
 * bottom tabs and the drawer menu. For each screen it checks the fragment's class, its title and
 * the rows filled from the student's data, with rows compared in their " | "-joined form.
 * Downloads run through two extra shadows, so that queuing a file behaves as on the app's target
 * platform. One test puts "Asuid" in failing and expects no rows. The feedback test sends as the
 * student and then reads the list back from a second activity started as admin, so its second half
 * depends on the first.
 */
package com.galderen.oapsschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galderen.oapsschool.Activity.MainActivity;
import com.galderen.oapsschool.ui.Transport.TransportFragment;
import com.galderen.oapsschool.ui.fragment.AssignmentFileFragment;
import com.galderen.oapsschool.ui.fragment.AssignmentFragment;
import com.galderen.oapsschool.ui.fragment.CalanderFragment;
import com.galderen.oapsschool.ui.fragment.HomeFragment;
import com.galderen.oapsschool.ui.fragment.StudentFeeLedgerFragment;
import com.galderen.oapsschool.ui.fragment.SyllabusFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import java.util.List;

public class StudentScreensTest extends AppTestCase {

    /**
     * Needs the fragment's view to exist, so it only works once the fragment has been shown.
     */
    private static String title(Fragment screen) {
        return ((TextView) screen.getView().findViewById(R.id.textViewTitle)).getText().toString();
    }

    /**
     * The column headings are the siblings of the view with id sr, so their common parent is read
     * as one line.
     */
    private static String heading(Fragment screen) {
        return line((View) screen.getView().findViewById(R.id.sr).getParent());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        int[] buttons = {R.id.attendaclass, R.id.transport, R.id.iv_assignment, R.id.iv_syllabus};
        Class<?>[] screens = {CalanderFragment.class, TransportFragment.class, AssignmentFragment.class, SyllabusFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each pass first returns to home, because the previous click pushed a screen. On the
            // first pass there is nothing to pop and home is already shown.
            main.getSupportFragmentManager().popBackStackImmediate();
            // The buttons belong to the home screen's view, so home must be the shown fragment
            // before each lookup.
            assertEquals(HomeFragment.class, shown(main).getClass());
            View button = shown(main).getView().findViewById(buttons[i]);
            // The layout check runs before the click. A right edge past the parent's width means
            // the button is drawn partly off screen.
            assertTrue("button " + i + " is cut off", button.getRight() <= ((View) button.getParent()).getWidth());
            button.performClick();
            assertEquals(screens[i], shown(main).getClass());
        }
    }

    @Test
    public void bottomNavigationSwitchesScreens() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        BottomNavigationView tabs = main.findViewById(R.id.bottamtablayout);
        int[] items = {R.id.feestruture, R.id.transport, R.id.assignment_files, R.id.home};
        Class<?>[] screens = {StudentFeeLedgerFragment.class, TransportFragment.class, AssignmentFileFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            // every tab shows its word, not only the selected one
            assertEquals(tabs.getMenu().findItem(items[i]).getTitle().toString(), line(tabs.findViewById(items[i])));
            // Selecting by id goes through the same selection listener that a tap would.
            tabs.setSelectedItemId(items[i]);
            assertEquals(screens[i], shown(main).getClass());
        }
    }

    @Test
    public void calendarTellsTheDatePicked() throws Exception {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        tapMenu(main, "Calendar");
        CalendarView calendar = shown(main).getView().findViewById(R.id.calendarView);
        // A tap on a day reaches the listener that the screen set on the calendar's delegate.
        Field delegateField = CalendarView.class.getDeclaredField("mDelegate");
        delegateField.setAccessible(true);
        Object delegate = delegateField.get(calendar);
        // The listener field may sit in a superclass of the delegate, so the search climbs the
        // class chain.
        for (Class<?> type = delegate.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Any field of the listener type is called, whatever its name.
                if (field.getType() == CalendarView.OnDateChangeListener.class) {
                    field.setAccessible(true);
                    ((CalendarView.OnDateChangeListener) field.get(delegate)).onSelectedDayChange(calendar, 2026, 11, 18);
                }
            }
        }
        // CalendarView counts months from 0, so passing 11 expects "Month : 12" in the toast.
        assertEquals("Selected date Day: 18 Month : 12 Year 2026", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feeLedgerShowsTheStudentsFeeRows() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        tapMenu(main, "Fee Ledger");
        WebView ledger = shown(main).getView().findViewById(R.id.wv_feeledger);
        // The ledger HTML arrives after a load, so the test waits until the WebView has been given
        // data before reading it.
        waitFor(() -> shadowOf(ledger).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(ledger).getLastLoadDataWithBaseURL().data;
        // The row is matched as exact markup, so a change in cell order or tags fails the check,
        // not just a change in the values.
        assertTrue(html, html.contains("<tr><td>May</td><td>2500</td><td>0</td><td>2500</td></tr>"));
    }

    @Test
    public void transportShowsTheStudentsRoute() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        ((BottomNavigationView) main.findViewById(R.id.bottamtablayout)).setSelectedItemId(R.id.transport);
        Fragment screen = shown(main);
        assertEquals("Sr.No. | Route | Stop | Pick Time | Drop Time | Priority", heading(screen));
        assertEquals(List.of("1 | North Loop | Park Gate | 07:10 | 14:20 | 1", "2 | North Loop | Lake Road | 07:25 | 14:05 | 2"),
                rows(screen.getView(), 2));
    }

    @Test
    public void busRouteMenuShowsTheStudentsRoute() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        // The drawer entry opens the same route data as the transport tab, so its first row
        // matches the one expected there.
        tapMenu(main, "Bus Route");
        assertEquals("1 | North Loop | Park Gate | 07:10 | 14:20 | 1", rows(shown(main).getView(), 2).get(0));
    }

    /** Robolectric's Environment makes the public directory it is asked for, file names too, so
     * every file would look downloaded already; this one only names it, as Android does. */
    @Implements(Environment.class)
    public static class NamingEnvironment extends ShadowEnvironment {
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            // The type is used only as a folder name under external storage, so no directory or
            // file is created.
            return new File(Environment.getExternalStorageDirectory(), type);
        }
    }

    /** Robolectric takes only the standard public directories, as Android 10+ does for apps that
     * target it; this app targets 28, where the app's own folders are still allowed. */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        /**
         * Robolectric injects the Request being shadowed here, so the override can return it for
         * call chaining.
         */
        @RealObject
        DownloadManager.Request request;

        /**
         * Accepts any directory and sub path and records neither, so the request is queued without
         * a destination. The test checks only its URI.
         */
        @Implementation
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            return request;
        }
    }

    @Test
    @Config(shadows = {NamingEnvironment.class, LegacyStorageRequest.class})
    public void assignmentFilesListAndDownload() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        tapMenu(main, "Assignment Files");
        Fragment screen = shown(main);
        assertEquals("Assignment Files", title(screen));
        assertEquals(List.of("1 | Class 5 A | Fractions | Exercise 4.2 | 2026-12-10", "2 | Class 5 A | Decimals | Exercise 5.1 | 2026-12-14"),
                rows(screen.getView(), 2));
        RecyclerView list = screen.getView().findViewById(R.id.recyclerViewList);
        // The view with id priorty on the first row is the one whose click starts the download.
        list.getChildAt(0).findViewById(R.id.priorty).performClick();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("Start downloading !", ShadowToast.getTextOfLatestToast());
        // One click queues exactly one request.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The expected URI is built from the erp.url system property plus the file's path.
        assertEquals(System.getProperty("erp.url") + "files/fractions.txt",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void assignmentFilesThatTheServerFailsShowNoRows() {
        // Added before startMain, so the failure is already in place for the screen's first load.
        failing.add("Asuid");
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        tapMenu(main, "Assignment Files");
        // Without this wait the check could pass trivially, because a list with no data yet also
        // shows no rows.
        waitUntilLoaded();
        assertEquals(List.of(), shownRows(main));
    }

    @Test
    public void assignmentListsTheStudentsRows() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        tapMenu(main, "Assignment");
        assertEquals("Assignment", title(shown(main)));
        assertEquals(List.of("1 | Class 5 A | Half Yearly | 2026-09-01"), rows(shown(main).getView(), 1));
    }

    @Test
    public void circularsOfTheStudentsClass() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        tapMenu(main, "Circulars");
        assertEquals(List.of("1 | Annual Day | Annual day on 20 December | 2026-12-01"), rows(shown(main).getView(), 1));
    }

    @Test
    public void syllabusAndMarkSheetOfTheStudentsClass() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        tapMenu(main, "Syllabus");
        // Syllabus and Mark Sheet show the same row here, so only the titles tell the two screens
        // apart.
        assertEquals("Syllabus List", title(shown(main)));
        assertEquals(List.of("1 | Class 5 A | Half Yearly | 2026-09-01"), rows(shown(main).getView(), 1));
        tapMenu(main, "Mark Sheet");
        assertEquals("Mark Sheet", title(shown(main)));
        assertEquals(List.of("1 | Class 5 A | Half Yearly | 2026-09-01"), rows(shown(main).getView(), 1));
    }

    @Test
    public void feedbackIsSentAndShowsInTheAdminsList() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        tapMenu(main, "Feedback");
        View screen = shown(main).getView();
        EditText message = screen.findViewById(R.id.et_feedback);
        // An empty message is tried first, to check that it is turned away with a toast.
        screen.findViewById(R.id.btn_send_feedback).performClick();
        assertEquals("Please enter the Value", ShadowToast.getTextOfLatestToast());
        message.setText("Please add a chess club");
        screen.findViewById(R.id.btn_send_feedback).performClick();
        // An emptied field is the sign this test uses that the send has finished before the toast
        // is read.
        waitFor(() -> message.getText().length() == 0);
        assertEquals("Feedback sent successfully", ShadowToast.getTextOfLatestToast());

        // A second activity, started as admin with id 0, reads back the feedback the student just
        // sent.
        MainActivity admin = startMain(ADMIN_ROLE, 0);
        tapMenu(admin, "View Feedbacks");
        assertEquals("View Feedbacks", title(shown(admin)));
        List<String> feedbacks = rows(shown(admin).getView(), 2);
        // The message is expected in the last row. Whatever follows the message in that row is
        // left unchecked.
        assertTrue(feedbacks.toString(), feedbacks.get(feedbacks.size() - 1).startsWith("Asha Verma | Ravi Verma | Please add a chess club | "));
    }
}
