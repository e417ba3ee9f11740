/*
 * Drives the main screen's drawer and logout: each test stores a login, builds MainActivity under
 * Robolectric, and either reads the drawer as one " | "-joined line or taps its views and dialogs.
 * Drawer entries come from the server's menu answer, so the expected texts follow the server's
 * seed data for the admin and student roles.
 */
package com.galderen.oapsschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.drawerlayout.widget.DrawerLayout;

import com.galderen.oapsschool.Activity.LoginActivity;
import com.galderen.oapsschool.Activity.MainActivity;
import com.galderen.oapsschool.Model.MenuDataModel;
import com.galderen.oapsschool.View.ChildView;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class DrawerTest extends AppTestCase {

    /**
     * line() walks every TextView under the drawer in view order, so each header is followed by
     * the entries laid out beneath it, with blank cells dropped.
     */
    private static String drawerMenu(MainActivity main) {
        return line(main.findViewById(R.id.expandablePlaceHolder));
    }

    @Test
    public void adminGetsTheAdminMenuUnderItsHeaders() {
        String menu = drawerMenu(startMain(ADMIN_ROLE, 0));
        // A contains check on the joined line also proves order: "Masters" must be followed
        // directly by its three entries, with no non-blank cell between them.
        assertTrue(menu, menu.contains("Masters | School Type | Class Standard | Section"));
        assertTrue(menu, menu.contains("Transport | Routes | Bus Stops | Bus Tracking"));
        assertFalse(menu, menu.contains("Fee Ledger"));
    }

    @Test
    public void studentGetsTheStudentMenu() {
        String menu = drawerMenu(startMain(STUDENT_ROLE, STUDENT_ID));
        assertTrue(menu, menu.contains("Fees and Transport | Fee Ledger | Bus Route | Bus Tracking"));
        assertFalse(menu, menu.contains("School Type"));
    }

    @Test
    public void unknownMenuIdIsComingSoon() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        // A menu row that the server never sends, added straight to the drawer as a ChildView so
        // tapMenu finds it like any other entry; the toast must carry its id.
        MenuDataModel unknown = new MenuDataModel();
        unknown.setMenuId(4242);
        unknown.setMenu("Hostel");
        ((ExpandablePlaceHolderView) main.findViewById(R.id.expandablePlaceHolder)).addView(
                new ChildView(main, unknown, Collections.singletonList(unknown), (DrawerLayout) main.findViewById(R.id.drawer_layout)));
        tapMenu(main, "Hostel");
        assertEquals("Coming soon! 4242", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuThatTheServerFailsLeavesAnEmptyDrawer() {
        // This is set before the activity is built, so the menu request whose query holds a rolid
        // key gets 500. waitUntilLoaded then shows that answer was handled, so the empty drawer is
        // not just one still loading.
        failing.add("rolid");
        storeLogin(STUDENT_ROLE, STUDENT_ID);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntilLoaded();
        assertEquals("", drawerMenu(main));
    }

    @Test
    public void closingTheMainScreenStopsItsSlideshow() {
        storeLogin(STUDENT_ROLE, STUDENT_ID);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The timer is read by reflection before the teardown. Scheduling on a cancelled
        // java.util.Timer throws IllegalStateException, so the throw shows that tearing the
        // activity down cancelled it.
        Timer slideshow = ReflectionHelpers.getField(screen.get(), "timer");
        screen.pause().stop().destroy();
        assertThrows(IllegalStateException.class, () -> slideshow.schedule(new TimerTask() {
            public void run() {
            }
        }, 1));
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndOpensLogin() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        main.findViewById(R.id.tv_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the dialog that the logout tap put up; idle() lets its
        // handler start LoginActivity and finish the screen.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharePreferences.getInstance().getIsLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutCanBeCancelled() {
        MainActivity main = startMain(STUDENT_ROLE, STUDENT_ID);
        main.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(SharePreferences.getInstance().getIsLogin());
        assertFalse(main.isFinishing());
    }
}
