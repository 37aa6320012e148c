/*
 * Robolectric tests of the main screen: switching between its five tabs, showing the open-account
 * tab from the broker flag, filling the ICP text from the config request, keeping fragments after
 * recreation, and exiting on a second back press. Each test starts the local server first. The
 * static server and config fields that tests change are put back afterwards, because static state
 * lives on past a single test in the same JVM.
 */
package com.fenbenex.stockstarnews.entry;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fenbenex.stockstarnews.AppHost;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.EntryActivity;
import com.fenbenex.stockstarnews.bean.ConfigInfo;
import com.fenbenex.stockstarnews.fragment.HomeFragment;
import com.fenbenex.stockstarnews.fragment.MarketFragment;
import com.fenbenex.stockstarnews.fragment.NewsFragment;
import com.fenbenex.stockstarnews.fragment.OpenHufragment;
import com.fenbenex.stockstarnews.fragment.SettingFragment;
import com.fenbenex.stockstarnews.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        // Serving the installed version 27 as the latest keeps the update dialog from covering the
        // screen; tearDown puts 28 back.
        ApiServer.latestVersion = 27;
    }

    @After
    public void tearDown() {
        ApiServer.latestVersion = 28;
        ApiServer.brokerOpen = true;
        ConfigInfo.icp_number = ConfigInfo.icp_website = null;
        ConfigInfo.is_display = false;
        // Removes the immediate IO scheduler set by brokerClosedHidesOpenAccountTab, so later
        // tests run their requests asynchronously again.
        RxJavaHooks.reset();
    }

    /**
     * Lists the simple class names of the visible fragments in fragment-manager order; a single
     * entry means exactly one tab's fragment is showing.
     */
    private static List<String> visible(EntryActivity a) {
        List<String> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) out.add(f.getClass().getSimpleName());
        }
        return out;
    }

    // Five tabs switch fragments; broker_open shows the open-account tab; config/info fills the ICP
    @Test
    public void tabsSwitchFragmentsAndConfigFillsIcp() {
        EntryActivity a = Robolectric.buildActivity(EntryActivity.class).setup().get();
        View open = a.findViewById(R.id.radio_open);
        // Waits for two replies: broker_open making the open tab visible, and config/info filling
        // ConfigInfo.icp_number.
        assertTrue(AppHost.runUntil(() -> open.getVisibility() == View.VISIBLE && ConfigInfo.icp_number != null));
        assertEquals("[HomeFragment]", visible(a).toString());
        int[] tabs = {R.id.radio_news, R.id.radio_open, R.id.radio_market, R.id.radio_set, R.id.radio_home};
        Class<?>[] shown = {NewsFragment.class, OpenHufragment.class, MarketFragment.class, SettingFragment.class, HomeFragment.class};
        // tabs[i] and shown[i] are paired, so each click must leave only that one fragment
        // visible.
        for (int i = 0; i < tabs.length; i++) {
            a.findViewById(tabs[i]).performClick();
            AppHost.run(50);
            assertEquals("[" + shown[i].getSimpleName() + "]", visible(a).toString());
        }
        // Five tabs visited gives five fragments: going back to home reuses the existing
        // HomeFragment instead of adding a sixth.
        assertEquals(5, a.getSupportFragmentManager().getFragments().size());
        a.findViewById(R.id.radio_set).performClick();
        AppHost.run(50);
        TextView icp = a.findViewById(R.id.tv_icp);
        assertTrue(icp.isShown());
        assertEquals("京ICP备00000000号-1", icp.getText().toString());
    }

    // A recreated main screen takes back its restored fragments and adds none over them
    @Test
    public void recreatedScreenKeepsOneFragmentPerTab() {
        ActivityController<EntryActivity> c = Robolectric.buildActivity(EntryActivity.class).setup();
        for (int tab : new int[]{R.id.radio_news, R.id.radio_market, R.id.radio_set}) {
            c.get().findViewById(tab).performClick();
        }
        AppHost.run(50);
        c.recreate();
        AppHost.run(50);
        // Home, News, Market and Setting existed before recreation; four afterwards means the
        // restored fragments were taken back instead of new ones being added.
        assertEquals(4, c.get().getSupportFragmentManager().getFragments().size());
        assertEquals("[SettingFragment]", visible(c.get()).toString());
        c.get().findViewById(R.id.radio_home).performClick();
        AppHost.run(50);
        // Switching to home after recreation still adds no fragment.
        assertEquals(4, c.get().getSupportFragmentManager().getFragments().size());
        assertEquals("[HomeFragment]", visible(c.get()).toString());
    }

    // broker_open false keeps the open-account tab hidden (requests run at once, so the reply is in after setup)
    @Test
    public void brokerClosedHidesOpenAccountTab() {
        ApiServer.brokerOpen = false;
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        EntryActivity a = Robolectric.buildActivity(EntryActivity.class).setup().get();
        // With the immediate scheduler the broker reply arrived during setup, so a short run is
        // enough before checking.
        AppHost.run(50);
        assertEquals(View.GONE, a.findViewById(R.id.radio_open).getVisibility());
    }

    // The first back (or one after more than 2 s) only hints; a second within 2 s exits
    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        EntryActivity a = Robolectric.buildActivity(EntryActivity.class).setup().get();
        // The first press only shows the toast and leaves the activity alive.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Waiting past 2 s makes the next press count as a first press again, so it only hints.
        Thread.sleep(2100); // the app reads the wall clock
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // This press comes within 2 s of the one before, so it finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
