/*
 * Tests the preaching screen: its text, its store tiles, the share menu item and the closing tile.
 * Without Play Store resolve info a tile opens the https details page of the app its string names;
 * with one for the market link, the Play Store package opens that link.
 */
package com.Calrarex.cute.mindblowing.loveypicture.best.nice.hd;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class preachingTest {
    private final preaching screen = Robolectric.buildActivity(preaching.class).setup().get();

    @Test
    public void tilesOpenStorePagesShareSendsTheAppLinkAndCloseEnds() {
        assertEquals(screen.getString(R.string.filesystem), ((TextView) screen.findViewById(R.id.contracts)).getText().toString());
        screen.findViewById(R.id.aquarium).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + screen.getString(R.string.elisabeth),
                shadowOf(screen).getNextStartedActivity().getDataString());

        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared link uses http, while the aquarium tile opens an https page.
        assertEquals("http://play.google.com/store/apps/details?id=" + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        ViewGroup tiles = screen.findViewById(R.id.mainLL);
        // The last child of mainLL is the tile that finishes the screen.
        tiles.getChildAt(tiles.getChildCount() - 1).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withThePlayStoreATileOpensIt() {
        // R.string.weekday is the id the somendra tile is expected to open.
        String link = "market://details?id=" + screen.getString(R.string.weekday);
        HostSteps.installPlayStoreFor(link);

        screen.findViewById(R.id.somendra).performClick();

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.vending", opened.getComponent().getPackageName());
        assertEquals(link, opened.getDataString());
    }
}
