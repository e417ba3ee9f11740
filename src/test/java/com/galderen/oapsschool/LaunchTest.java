/*
 * Checks where the splash screen leads. Robolectric's main looper runs posted work only when
 * idled, so four seconds of looper time let the splash's delayed hand-off open LoginActivity or,
 * with a stored login, MainActivity.
 */
package com.galderen.oapsschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galderen.oapsschool.Activity.LoginActivity;
import com.galderen.oapsschool.Activity.MainActivity;
import com.galderen.oapsschool.Activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class LaunchTest extends AppTestCase {

    private String afterSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void leavingTheSplashBeforeItsDelayOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // One second in, the splash is destroyed. Idling four more seconds would run any hand-off
        // still posted, so finding no started activity shows the teardown removed it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void withoutStoredLoginSplashOpensLogin() {
        assertEquals(LoginActivity.class.getName(), afterSplash());
    }

    @Test
    public void withStoredLoginSplashOpensMainScreen() {
        storeLogin(STUDENT_ROLE, STUDENT_ID);
        assertEquals(MainActivity.class.getName(), afterSplash());
    }
}
