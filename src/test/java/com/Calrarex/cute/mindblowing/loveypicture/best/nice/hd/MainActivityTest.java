/*
 * Tests the result screen MainActivity under Robolectric through resultScreen, which creates the
 * gallery activity so it writes its config into the preferences named by R.string.shape, then
 * overrides chosen keys, resets neelesh's load count and sets the screen up. The cases read back
 * which of the skip and exit views shows, which drawable the rating image came from, the intents
 * started, and counters such as "satyaki" and "pari". Preferences persist within one test, so a
 * later resultScreen call in the same test sees what an earlier click wrote.
 */
package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Taken per test instance from the same file the app reads, so the test's writes and the app's
     * writes meet.
     */
    private final SharedPreferences prefs = HostSteps.prefs();
    /**
     * Web prefix expected when no app answers the market link; the cases append "details?id=" or
     * "developer?id=".
     */
    private final String store = "https://play.google.com/store/apps/";

    /**
     * The gallery writes the config and resets its counters, as when the app starts; then the
     * given counters and settings (key, value pairs) stand, and the result screen opens.
     */
    private ActivityController<MainActivity> resultScreen(Object... keysAndValues) {
        // Only create runs, which is enough for the gallery to write its config; its later
        // lifecycle steps never run here.
        Robolectric.buildActivity(shooting.class).create();
        SharedPreferences.Editor editor = prefs.edit();
        // Walks key, value pairs in steps of two: ("inspect", 0L, "hayes", "AD") puts a long 0
        // under "inspect" and the string "AD" under "hayes". An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] instanceof String) {
                editor.putString((String) keysAndValues[i], (String) keysAndValues[i + 1]);
            } else {
                // Any non-String value is cast to Long, so an int literal such as 0 without L
                // throws ClassCastException.
                editor.putLong((String) keysAndValues[i], (Long) keysAndValues[i + 1]);
            }
        }
        // commit writes synchronously, so the values stand before the screen reads them.
        editor.commit();
        neelesh.resetLoadCount();
        // The controller is returned so a case can pause and resume the screen later.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void assertScreen(MainActivity screen, int skip, int exit, int image) {
        assertEquals(skip, screen.findViewById(R.id.swaminath).getVisibility());
        assertEquals(exit, screen.findViewById(R.id.weapon).getVisibility());
        ImageView rating = screen.findViewById(R.id.rate_5star_img);
        assertEquals(image, shadowOf(rating.getDrawable()).getCreatedFromResId());
    }

    private static String started(MainActivity screen) {
        // Pops the newest started intent; with none it is null and this throws
        // NullPointerException.
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    @Test
    public void showsTheMessageAndAfterASetOffersRatingOnly() {
        // After a set ("windsor" 1) with "inspect" 0, "satyaki" goes from 0 to 1.
        MainActivity screen = resultScreen("computer", "Your wallpaper is set successfully.", "inspect", 0L, "windsor", 1L).get();

        assertEquals("Your wallpaper is set successfully.", ((TextView) screen.findViewById(R.id.leaning)).getText().toString());
        assertScreen(screen, View.GONE, View.VISIBLE, R.drawable.satin);
        assertEquals(1, prefs.getLong("satyaki", 0));
    }

    @Test
    public void ratingGateConditions() {
        // in ad mode the gate keeps skip
        assertScreen(resultScreen("inspect", 0L, "windsor", 1L, "hayes", "AD").get(), View.VISIBLE, View.GONE, R.drawable.satin);
        // many sets and downloads offer rating only in any mode
        assertScreen(resultScreen("inspect", 1L, "hayes", "AD", "vocals", 6L, "arrivals", 5L, "windsor", 1L, "yajnarup", 1L).get(),
                View.GONE, View.VISIBLE, R.drawable.satin);
        // three times shown, or a store visit, close the gate
        assertScreen(resultScreen("inspect", 0L, "windsor", 1L, "satyaki", 3L).get(), View.VISIBLE, View.GONE, R.drawable.pinball);
        // A "pari" of 1 is what the rating click writes, as the next case shows.
        assertScreen(resultScreen("inspect", 0L, "windsor", 1L, "pari", 1L).get(), View.VISIBLE, View.GONE, R.drawable.pinball);
    }

    @Test
    public void loadsAnAdOnlyWhenTheRulesAllow() {
        // With "inspect" 1, readiness follows "make": 1 leaves an ad ready, 0 none.
        resultScreen("inspect", 1L, "make", 1L);
        assertTrue(neelesh.isAdReady());
        resultScreen("inspect", 1L, "make", 0L);
        assertFalse(neelesh.isAdReady());
    }

    @Test
    public void rateFirstOpensThisAppsStorePageThroughThePlayStoreWhenInstalled() {
        // No Play Store resolve info exists yet, so the click falls back to the https details
        // page.
        MainActivity screen = resultScreen().get();
        screen.findViewById(R.id.gala).performClick();
        assertEquals(store + "details?id=" + screen.getPackageName(), started(screen));
        assertEquals(1, prefs.getLong("pari", 0));
        assertTrue(screen.isFinishing());

        HostSteps.installPlayStoreFor("market://details?id=" + screen.getPackageName());
        // The first click left "pari" at 1, which would lead to the developer page; 0 takes the
        // details path again, now answered by the Play Store package.
        screen = resultScreen("pari", 0L).get();
        screen.findViewById(R.id.gala).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.vending", opened.getComponent().getPackageName());
        assertEquals("market://details?id=" + screen.getPackageName(), opened.getDataString());
    }

    @Test
    public void rateLaterOpensTheDeveloperPageOrMoreApps() {
        // With "pari" 1 the click chooses by "yajnarup": 1 opens the developer page named by
        // R.string.door, 0 starts preaching.
        MainActivity screen = resultScreen("pari", 1L, "windsor", 1L, "yajnarup", 1L).get();
        screen.findViewById(R.id.gala).performClick();
        assertEquals(store + "developer?id=" + screen.getString(R.string.door), started(screen));
        assertTrue(screen.isFinishing());

        screen = resultScreen("pari", 1L, "windsor", 1L, "yajnarup", 0L).get();
        screen.findViewById(R.id.gala).performClick();
        assertEquals(preaching.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueShowsAnAdAfterTheSecondDelayWhenAllowedElseCloses() {
        // With an ad allowed, continue starts the wait screen for result 789 instead of finishing.
        MainActivity screen = resultScreen("inspect", 1L, "make", 1L).get();
        screen.findViewById(R.id.swaminath).performClick();
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(789, wait.requestCode);
        assertEquals(2000, wait.intent.getLongExtra("bhaskar", 0));
        assertEquals(1, prefs.getLong("positioned", 0));
        assertFalse(screen.isFinishing());

        screen = resultScreen("inspect", 1L, "make", 0L).get();
        screen.findViewById(R.id.swaminath).performClick();
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exitAndComingBackCloseTheScreen() {
        ActivityController<MainActivity> controller = resultScreen();
        controller.get().findViewById(R.id.weapon).performClick();
        assertTrue(controller.get().isFinishing());

        controller = resultScreen();
        // A pause and resume, as when the user leaves and comes back, finishes the screen.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());

        // after continue, the return from the wait screen keeps it, the next return closes it
        controller = resultScreen("inspect", 1L, "make", 1L);
        controller.get().findViewById(R.id.swaminath).performClick();
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
