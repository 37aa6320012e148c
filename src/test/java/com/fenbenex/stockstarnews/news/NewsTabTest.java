/*
 * Robolectric tests of the news tab: its six category tabs and their lists, reloading of a
 * NewsTabFragment page, paging through the list footer, and the empty and error states. openNews
 * opens the main activity, clicks the news radio and keeps the activity, the NewsFragment and its
 * ViewPager in fields for the helpers. Page views are found through their FragmentPagerAdapter
 * tags, and the tall h3000dp screen lets every row be laid out.
 */
package com.fenbenex.stockstarnews.news;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenex.stockstarnews.AppHost;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.EntryActivity;
import com.fenbenex.stockstarnews.activity.NewsDetailActivity;
import com.fenbenex.stockstarnews.bean.NewsListItem;
import com.fenbenex.stockstarnews.fragment.NewsFragment;
import com.fenbenex.stockstarnews.fragment.NewsTabFragment;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.server.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class NewsTabTest {
    private EntryActivity activity;
    private NewsFragment news;
    private ViewPager pager;

    @After
    public void restoreServer() throws Exception {
        // Clears the empty category set by emptyAndErrorStates and restarts the server after a
        // test pointed the client at an unreachable port.
        ApiServer.emptyNewsCategory = null;
        AppHost.startServer();
    }

    /**
     * Must run first in each test, because it fills the three fields that tab() uses.
     */
    private void openNews() throws Exception {
        activity = HomeNewsTest.entry();
        activity.findViewById(R.id.radio_news).performClick();
        assertTrue(AppHost.runUntil(() -> HomeNewsTest.find(activity.getSupportFragmentManager().getFragments(), NewsFragment.class) != null));
        news = HomeNewsTest.find(activity.getSupportFragmentManager().getFragments(), NewsFragment.class);
        pager = news.getView().findViewById(R.id.viewpager);
    }

    /**
     * Selects the tab, then finds its page through the pager tag and returns that page's view.
     */
    private View tab(int position) {
        ((TabLayout) news.getView().findViewById(R.id.tabs)).getTabAt(position).select();
        return news.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    /**
     * Waits until the list holds count rows and the spinner has stopped; the assertion message
     * names the expected count.
     */
    private static ListView list(View tab, int count) {
        ListView list = tab.findViewById(R.id.list);
        assertTrue("rows " + count, AppHost.runUntil(() -> list.getCount() == count
                && !((SwipeRefreshLayout) tab.findViewById(R.id.refresh)).isRefreshing()));
        return list;
    }

    /**
     * The last adapter position is the footer, whose text tells whether more pages can be loaded.
     */
    private static String footer(ListView list) {
        View footer = ((HeaderViewListAdapter) list.getAdapter()).getView(list.getCount() - 1, null, list);
        return ((TextView) footer.findViewById(R.id.text)).getText().toString();
    }

    // Six category tabs; the first shows 20 hot news under its own carousel, another tab
    // loads its category when selected; tapping a row opens its detail, the banner row nothing
    @Test
    public void newsTabsShowTheirCategoryAndOpenTheDetail() throws Exception {
        openNews();
        TabLayout tabs = news.getView().findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals("[热点, 金股, 主力, 股票, 财经, 公司]", titles.toString());
        View hot = tab(0);
        // 22 rows: the 20 hot news, plus the carousel row at 0 and the footer at 21.
        ListView list = list(hot, 22);
        assertTrue(AppHost.texts(list).contains(HomeNewsTest.title(list, 1)));
        // Position 20 holds the last of the 20 news.
        assertTrue(HomeNewsTest.title(list, 20).startsWith("热点："));
        assertTrue(AppHost.runUntil(() -> ((ViewGroup) hot.findViewById(R.id.indicator)).getChildCount() == 2));
        assertTrue(hot.findViewById(R.id.viewpager).isShown());

        // Position 0 is the carousel row, and tapping it starts nothing.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((NewsListItem) list.getItemAtPosition(2)).getNews_id(), detail.getStringExtra("news_id"));

        // Tab 2 is 主力; its 10 rows hold 8 news, the last of them at position 8.
        ListView main = list(tab(2), 10);
        assertTrue(HomeNewsTest.title(main, 8).startsWith("主力："));
    }

    // NewsTabFragment: a tab whose view the pager destroyed loads again when it comes back, and a
    // tab marked visible before it has a view loads once the view is made
    @Test
    public void tabLoadsWhenItsViewIsMadeAgainOrLate() throws Exception {
        openNews();
        // Keeps only one page on each side, so moving on to tab 5 destroys tab 2's view.
        pager.setOffscreenPageLimit(1);
        list(tab(2), 10);
        tab(5);
        AppHost.run(200);
        // Back on tab 2, the recreated view loads its 10 rows again.
        list(tab(2), 10);

        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).create();
        NewsTabFragment late = NewsTabFragment.newInstance(2);
        // The host has only been created; the visible hint is set before it starts and resumes,
        // and the page must still load.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, late).commitNow();
        late.setUserVisibleHint(true);
        host.start().resume().visible();
        list(late.getView(), 10);
    }

    // NewsTabFragment paging: 20 a page, at most 5 pages (hot has 120), and no more after a page
    // shorter than 20 (stock has 8)
    @Test
    public void loadMoreStopsAfterFivePagesOrAShortPage() throws Exception {
        openNews();
        ListView hot = list(tab(0), 22);
        // Each footer tap adds one page of 20, giving 42, 62, 82 and 102 rows; with the first page
        // that makes five pages, 100 news.
        for (int rows = 42; rows <= 102; rows += 20) {
            assertEquals("正在加载…", footer(hot));
            ((HeaderViewListAdapter) hot.getAdapter()).getView(hot.getCount() - 1, null, hot).performClick();
            list(tab(0), rows);
        }
        // After the fifth page the footer says no more, even though hot has 120 news.
        assertEquals("没有更多了", footer(hot));
        ((HeaderViewListAdapter) hot.getAdapter()).getView(hot.getCount() - 1, null, hot).performClick();
        AppHost.run(500);
        // The extra tap loads nothing.
        assertEquals(102, hot.getCount());
        // Position 100 holds the hundredth news.
        assertTrue(HomeNewsTest.title(hot, 100).endsWith("（100）"));

        ListView stock = list(tab(3), 10);
        // Stock returns 8 news, fewer than 20, so its first page already ends paging.
        assertEquals("没有更多了", footer(stock));
    }

    // NewsTabFragment states: an empty category shows "no data"; a failed load shows the error
    // and stops the spinner, and pulling to refresh then shows the news
    @Test
    public void emptyAndErrorStates() throws Exception {
        // Category 1033, the gold tab at index 1, returns no news.
        ApiServer.emptyNewsCategory = "1033";
        openNews();
        View gold = tab(1);
        // A count of 1 with no news; the page shows the empty text and image.
        list(gold, 1);
        assertTrue(AppHost.texts(gold).contains("暂无数据"));
        assertTrue(gold.findViewById(R.id.empty_img).isShown());

        // Tab 4 has not loaded yet, so its first request goes to the unreachable port and fails.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:1");
        View finance = tab(4);
        list(finance, 1);
        // The retry hint is the only text on the page.
        assertEquals("[加载失败，点击重试]", AppHost.texts(finance).toString());

        AppHost.startServer();
        SwipeRefreshLayout refresh = finance.findViewById(R.id.refresh);
        refresh.setRefreshing(true);
        // Replays a pull through the private listener field, after setting the spinner as a pull
        // would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        ListView list = list(finance, 10);
        assertFalse(AppHost.texts(finance).contains("加载失败，点击重试"));
        assertTrue(AppHost.texts(finance).contains(HomeNewsTest.title(list, 1)));
    }
}
