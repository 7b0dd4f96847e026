/*
 * Tests the static ad helper neelesh for each network name, with a created shooting activity as
 * host. A shown ad is recognized by its unit id in the captured standard output. neelesh keeps its
 * network and readiness across calls, so each case sets the network before loading, and the loop
 * also resets the load count for each name.
 */
package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class neeleshTest {
    /**
     * Networks whose releaseAds leaves isAdReady false; for every other name the ad stays ready
     * after release.
     */
    private static final List<String> RELEASED = Arrays.asList("facebook", "mopub", "startapp", "startapp_reward");

    /** The gallery screen, which hosts the ads and hands their results to neelesh. */
    private final shooting host = Robolectric.buildActivity(shooting.class).create().get();

    /** What the ad SDKs print where a phone would show an ad. */
    private static String printed(Runnable action) {
        // The old stream is restored in finally, so an action that throws doesn't leave later
        // output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    @Test
    public void eachNetworkLoadsReportsReadyShowsAndReleases() {
        for (String network : new String[]{"admob", "facebook", "leadbolt_reward", "mopub", "startapp",
                "startapp_reward", "ironsource", "ironsource_offer", "ironsource_reward"}) {
            neelesh.resetLoadCount();
            neelesh.setNetwork(network);
            neelesh.loadAd("unit_" + network, host);
            assertTrue(network, neelesh.isAdReady());

            // A delay of 0 shows the ad at once, without the wait screen that the 1500 case
            // starts.
            assertTrue(network, printed(() -> neelesh.showAdAfter(0)).contains("unit_" + network));

            neelesh.releaseAds();
            assertEquals(network, !RELEASED.contains(network), neelesh.isAdReady());
        }
    }

    @Test
    public void anUnknownNetworkLoadsNothing() {
        neelesh.setNetwork("unknown");
        assertTrue(printed(() -> neelesh.loadAd("unit", host)).contains("stratford"));
        assertFalse(neelesh.isAdReady());
    }

    @Test
    public void aDelayShowsTheWaitScreenAndTheAdOnlyAfterItsOkResult() {
        neelesh.setNetwork("admob");
        neelesh.loadAd("unit_waited", host);

        neelesh.showAdAfter(1500);

        ShadowActivity.IntentForResult wait = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(789, wait.requestCode);
        assertEquals(meantime.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(1500, wait.intent.getLongExtra("bhaskar", 0));

        ActivityController<meantime> waitScreen = Robolectric.buildActivity(meantime.class, wait.intent).setup();
        // Idling the main looper for the full 1500 ms lets the wait screen finish itself with
        // RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(waitScreen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(waitScreen.get()).getResultCode());

        // Only an OK result for request 789 shows the ad: a cancel prints nothing, OK prints the
        // waited unit.
        assertEquals("", printed(() -> shadowOf(host).callOnActivityResult(789, Activity.RESULT_CANCELED, null)));
        assertTrue(printed(() -> shadowOf(host).callOnActivityResult(789, Activity.RESULT_OK, new Intent()))
                .contains("unit_waited"));
    }

    @Test
    public void clicksCountUnderTodaysKeyAndFiveADayStopTheLoading() {
        // Clicks sit in preferences "eminent" under "resident" plus today's date as eight digits,
        // year, month, day.
        String today = "resident" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        host.getSharedPreferences("eminent", 0).edit().putLong(today, 5).commit();
        assertEquals(5, neelesh.todayClickCount(host));

        // a remote config that loads an ad on every start, but for the clicks
        HostSteps.installPlayServices();
        // Raise 100 keeps "inspect" 1, so this start would load an ad; the five clicks of today
        // leave none ready.
        HostSteps.storeRemoteConfig("admob", 100, 1, 5);
        Robolectric.buildActivity(shooting.class).setup();
        assertFalse(neelesh.isAdReady());
    }
}
