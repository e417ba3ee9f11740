/*
 * Drives LoginActivity as a user does, filling both fields and tapping login, then idles the
 * looper until the server's answer is handled. A good login must open MainActivity and store the
 * role and student id, and a wrong one must toast and stay. An empty user id and a missing network
 * are refused with a toast inside the click itself.
 */
package com.galderen.oapsschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.galderen.oapsschool.Activity.LoginActivity;
import com.galderen.oapsschool.Activity.MainActivity;
import com.galderen.oapsschool.sharepreference.SharePreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    /**
     * Returns the controller rather than the activity, so a test can tear the screen down while
     * the request is still out.
     */
    private ActivityController<LoginActivity> login(String userId, String password) {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.et_email)).setText(userId);
        ((EditText) screen.get().findViewById(R.id.et_password)).setText(password);
        screen.get().findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void goodLoginOpensMainScreenAndStoresTheRole() {
        LoginActivity login = login("asha", "asha123").get();
        // peek leaves the intent queued, so the get on the next line still finds it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3", SharePreferences.getInstance().getRoleId());
        assertEquals(STUDENT_ID, SharePreferences.getInstance().getStudentId());
    }

    @Test
    public void wrongPasswordStaysWithAMessage() {
        LoginActivity login = login("asha", "wrong").get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please Enter valid User-id or Password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void leavingDuringTheLoginTakesDownItsProgressDialogAndStillLogsIn() {
        ActivityController<LoginActivity> screen = login("asha", "asha123");
        // Right after the click, the latest dialog is the login's progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        screen.pause().stop().destroy();
        assertFalse(progress.isShowing());
        // The answer is still handled after destroy: it starts the next screen and stores role "3"
        // for the student.
        waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        assertEquals("3", SharePreferences.getInstance().getRoleId());
    }

    @Test
    public void monthIsReadAsItIsStored() {
        SharePreferences.getInstance().setMonth("12");
        assertEquals("12", SharePreferences.getInstance().getMonth());
    }

    @Test
    public void emptyUserIdAsksForIt() {
        login("", "asha123");
        // There is no wait here: the toast is already up when performClick returns, so no request
        // was needed.
        assertEquals("Enter userId", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The app must read a null active network as no connection and toast about it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        login("asha", "asha123");
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
    }
}
