/*
 * Checks the app's start in Robolectric: it builds SplashActivity from the package's launch
 * intent, advances the main looper by two seconds, checks that the splash then started
 * LandingActivity, and sets that activity up with the intent it received.
 */
package com.melbevan.matchme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melbevan.matchme.ui.activity.LandingActivity;
import com.melbevan.matchme.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheLogoThenOpensLanding() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs tasks posted to the main looper within the next two seconds, so a delayed start of
        // the next screen fires; a longer delay leaves no started activity, and
        // next.getComponent() then throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        // Creates, starts and resumes LandingActivity with the splash's intent, so the test also
        // fails if the landing screen throws while starting.
        Robolectric.buildActivity(LandingActivity.class, next).setup();
        System.out.println("Reached the landing screen: " + next.getComponent().getShortClassName());
    }
}
