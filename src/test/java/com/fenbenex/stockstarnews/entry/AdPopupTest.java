/*
 * Tests the popup ad shown on entry. With the server's latestVersion set to 27, EntryActivity ends
 * up showing an AdDialog once the ad image has been fetched. Tapping the image opens the ad link
 * in an ACTION_VIEW intent and leaves the dialog up, while the close icon dismisses it.
 * latestVersion is static server state, so tearDown puts it back to 28 after each test.
 */
package com.fenbenex.stockstarnews.entry;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.fenbenex.stockstarnews.AppHost;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.EntryActivity;
import com.fenbenex.stockstarnews.server.ApiServer;
import com.fenbenex.stockstarnews.utils.AdDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdPopupTest {
    @After
    public void tearDown() {
        ApiServer.latestVersion = 28;
    }

    /**
     * Returns the first showing AdDialog whose image view holds a BitmapDrawable, or null if there
     * is none. Requiring the bitmap makes the wait cover the image fetch, not just the dialog
     * appearing.
     */
    private static AdDialog shownAd() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AdDialog && d.isShowing()
                    && ((ImageView) d.findViewById(R.id.img_ad)).getDrawable() instanceof BitmapDrawable) return (AdDialog) d;
        }
        return null;
    }

    // adv/popup -> Picasso fetches the image -> AdDialog shows it; tapping the ad opens its link, the close icon cancels
    @Test
    public void popupShowsFetchedImageOpensLinkAndCloses() throws Exception {
        AppHost.startServer();
        // The value is set before EntryActivity starts, so the entry flow reads 27 rather than the
        // default.
        ApiServer.latestVersion = 27;
        EntryActivity a = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertTrue(AppHost.runUntil(() -> shownAd() != null));
        AdDialog d = shownAd();
        d.findViewById(R.id.img_ad).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://www.newsapp.example/adv/popup", open.getDataString());
        assertTrue(d.isShowing());
        d.findViewById(R.id.img_close).performClick();
        // Runs 50 ms of queued work so the dismissal takes effect before isShowing is checked.
        AppHost.run(50);
        assertFalse(d.isShowing());
    }
}
