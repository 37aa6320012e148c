/*
 * Robolectric tests of the home tab: the grouped news list built by HomeAdapter, its banner and
 * text ads, the focus carousel, and what taps open. They also cover the failed-load and refresh
 * path and the "more" buttons that jump to a category in the news tab. The h3000dp qualifier gives
 * a screen tall enough for the ListView to lay out every row, so rows can be read with getChildAt.
 * NewsTabTest reuses the static helpers.
 */
package com.fenbenex.stockstarnews.news;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenbenex.stockstarnews.AppHost;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.EntryActivity;
import com.fenbenex.stockstarnews.activity.NewsDetailActivity;
import com.fenbenex.stockstarnews.activity.StockSearchActivity;
import com.fenbenex.stockstarnews.adapter.HomeAdapter;
import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.NewsListItem;
import com.fenbenex.stockstarnews.fragment.HomeFragment;
import com.fenbenex.stockstarnews.fragment.NewsFragment;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.views.autoviewpager.AutoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class HomeNewsTest {
    @After
    public void restoreServer() throws Exception {
        AppHost.startServer();
    }

    /**
     * Starts the server and returns a fully set-up main activity, which opens on the home tab.
     */
    static EntryActivity entry() throws Exception {
        AppHost.startServer();
        return Robolectric.buildActivity(EntryActivity.class).setup().get();
    }

    /**
     * Returns the first fragment that is an instance of c, or null if there is none.
     */
    static <T extends Fragment> T find(List<Fragment> fragments, Class<T> c) {
        for (Fragment f : fragments) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    static ListView homeList(EntryActivity a) {
        ListView list = find(a.getSupportFragmentManager().getFragments(), HomeFragment.class).getView().findViewById(R.id.list);
        // Sixteen laid-out children: index 0 and fifteen news rows at 1 to 15, five each for
        // stock, finance and gold.
        assertTrue(AppHost.runUntil(() -> list.getChildCount() == 16));
        return list;
    }

    /**
     * Positions are adapter positions, so header rows count.
     */
    static String title(ListView list, int position) {
        return ((NewsListItem) list.getItemAtPosition(position)).getTitle();
    }

    // Stock/finance/gold groups with headers, banner ads under stock and finance, the focus
    // carousel with its dots, the text ads; taps open the detail, the ad's link and the stock search
    @Test
    public void homeShowsGroupedNewsAdsAndCarouselAndOpensTaps() throws Exception {
        EntryActivity a = entry();
        ListView list = homeList(a);
        View home = find(a.getSupportFragmentManager().getFragments(), HomeFragment.class).getView();
        // Waits for the spinner to stop so every home request has answered before rows are
        // checked.
        assertTrue(AppHost.runUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.refresh)).isRefreshing()));
        String[] heads = {"股票", "财经", "金股"};
        // Rows 1–5 are stock, 6–10 finance and 11–15 gold through heads[(i - 1) / 5]; for example
        // i = 7 gives index 1, "财经".
        for (int i = 1; i < 16; i++) {
            View row = list.getChildAt(i);
            List<String> texts = AppHost.texts(row);
            assertTrue(texts.contains(title(list, i)));
            assertTrue(title(list, i).startsWith(heads[(i - 1) / 5]));
            // The group header with its "更多" appears only on the first row of each group, where i
            // % 5 == 1: rows 1, 6 and 11.
            assertEquals(i % 5 == 1, texts.contains(heads[(i - 1) / 5]) && texts.contains("更多"));
            // Ads sit under the last stock row (5) and the last finance row (10) only; the gold
            // group has none.
            assertEquals(i == 5 || i == 10, row.findViewById(R.id.advParent).isShown());
        }
        // The finance ad carries the second banner; the stock ad's link is checked by the click
        // below.
        assertTrue(((Advertisement) list.getChildAt(10).findViewById(R.id.advParent).getTag()).getLink().endsWith("home_banner_2"));

        AutoScrollViewPager pager = home.findViewById(R.id.viewpager);
        ViewGroup dots = home.findViewById(R.id.indicator);
        assertTrue(pager.isShown());
        // Three dots for three carousel items, with the first one selected before any scrolling.
        assertEquals(3, dots.getChildCount());
        assertEquals(0, selectedDot(dots));
        // Waits for the auto-scroll to move the pager to item 499, after which the second dot is
        // the selected one.
        assertTrue(AppHost.runUntil(() -> pager.getCurrentItem() == 499));
        assertEquals(1, selectedDot(dots));

        list.getChildAt(1).findViewById(R.id.content).performClick();
        // getNextStartedActivity removes each intent from the queue, so each later check sees the
        // next tap's intent.
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((NewsListItem) list.getItemAtPosition(1)).getNews_id(), detail.getStringExtra("news_id"));
        list.getChildAt(5).findViewById(R.id.advParent).performClick();
        assertEquals("http://www.newsapp.example/adv/home_banner_1", shadowOf(a).getNextStartedActivity().getDataString());
        home.findViewById(R.id.search).performClick();
        assertEquals(StockSearchActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        ViewGroup textAds = home.findViewById(R.id.linear_text_adv);
        assertEquals("[主力资金 实时追踪, 财经日历 一手掌握, 低佣开户 一步到位]", AppHost.texts(textAds).toString());
        textAds.getChildAt(1).performClick();
        assertEquals("http://www.newsapp.example/adv/home_textlink_2", shadowOf(a).getNextStartedActivity().getDataString());
    }

    // HomeModelImpl: failed requests still count towards the end of a refresh, so the spinner
    // stops with an error toast; pulling to refresh once the server answers fills the list
    @Test
    public void failedHomeLoadStopsSpinnerAndPullToRefreshRecovers() throws Exception {
        AppHost.startServer();
        // Set after startServer so every home request goes to an unreachable port and fails.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:1");
        EntryActivity a = Robolectric.buildActivity(EntryActivity.class).setup().get();
        View home = find(a.getSupportFragmentManager().getFragments(), HomeFragment.class).getView();
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh);
        // A toast alone is not enough: failed requests must still count toward the end of the
        // refresh so the spinner stops.
        assertTrue(AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null && !refresh.isRefreshing()));
        assertEquals("网络超时，请稍后再试", ShadowToast.getTextOfLatestToast());
        AppHost.startServer();
        refresh.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private mListener field; calling it
        // directly replays a pull, after setRefreshing(true) shows the spinner as a pull would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        assertTrue(AppHost.runUntil(() -> ((ListView) home.findViewById(R.id.list)).getCount() == 16 && !refresh.isRefreshing()));
    }

    /**
     * Returns the index of the dot whose drawable was made from shape_circle3dp_solid_white, or -1
     * when none was.
     */
    static int selectedDot(ViewGroup dots) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.shape_circle3dp_solid_white) return i;
        }
        return -1;
    }

    // HomeAdapter: a header on the first row of each category run, the ad on the last row of a
    // stock (adv1) or finance (adv2) run only, and nothing left over on a recycled row
    @Test
    public void homeAdapterGroupsRunsAndPutsAdsUnderStockAndFinance() {
        Gson gson = new Gson();
        // Runs of category 2, 2 / 1221 / 1033, 1033, which are labelled 股票, 财经 and 金股 below.
        List<NewsListItem> news = gson.fromJson("[{category:'2'},{category:'2'},{category:'1221'},{category:'1033'},{category:'1033'}]",
                new TypeToken<List<NewsListItem>>() {}.getType());
        HomeAdapter adapter = new HomeAdapter(RuntimeEnvironment.getApplication(), new HomeFragment());
        adapter.addList(news);
        Advertisement adv1 = gson.fromJson("{link:'l1'}", Advertisement.class);
        adapter.setAdv1(adv1);
        // Expected visibilities per row, with 0 = View.VISIBLE and 8 = View.GONE: rows 0, 2 and 3
        // start runs and get headers; only row 1, the end of the stock run, shows an ad, because
        // adv2 is not set yet.
        int[] top = {0, 8, 0, 0, 8}, ad = {8, 0, 8, 8, 8};
        View[] rows = new View[5];
        for (int i = 0; i < 5; i++) {
            // Passing no convertView makes each row a freshly inflated view.
            rows[i] = adapter.getView(i, null, null);
            assertEquals("top " + i, top[i], rows[i].findViewById(R.id.top).getVisibility());
            assertEquals("ad " + i, ad[i], rows[i].findViewById(R.id.advParent).getVisibility());
        }
        assertEquals("股票", ((TextView) rows[0].findViewById(R.id.category)).getText().toString());
        assertEquals("财经", ((TextView) rows[2].findViewById(R.id.category)).getText().toString());
        assertEquals("金股", ((TextView) rows[3].findViewById(R.id.category)).getText().toString());
        // The stock ad view is tagged with adv1 itself.
        assertEquals(adv1, rows[1].findViewById(R.id.advParent).getTag());
        adapter.setAdv2(gson.fromJson("{link:'l2'}", Advertisement.class));
        // Once adv2 is set, row 2, the one-row finance run, shows it.
        assertEquals("l2", ((Advertisement) adapter.getView(2, null, null).findViewById(R.id.advParent).getTag()).getLink());
        // Row 4 ends the gold run, so it gets no header and no ad; drawing it into row 1's view,
        // whose ad was shown, checks that both are reset to GONE.
        View recycled = adapter.getView(4, rows[1], null);
        assertEquals(View.GONE, recycled.findViewById(R.id.advParent).getVisibility());
        assertEquals(View.GONE, recycled.findViewById(R.id.top).getVisibility());
        // Appending an empty list leaves the count at 5.
        adapter.addList(new ArrayList<NewsListItem>());
        assertEquals(5, adapter.getCount());
    }

    // "more" opens the news tab on the category's tab, which loads its news, both when
    // the news tab is first created and when it already exists
    @Test
    public void moreOpensTheNewsTabOfItsCategory() throws Exception {
        EntryActivity a = entry();
        ListView list = homeList(a);
        // Row 6 starts the finance group, so its "more" must open news tab 4.
        list.getChildAt(6).findViewById(R.id.more).performClick();
        assertNewsTab(a, 4, "财经：");
        a.findViewById(R.id.radio_home).performClick();
        // Back on home the NewsFragment still exists, so the second "more" reaches an existing
        // fragment.
        AppHost.run(200);
        // Row 11 starts the gold group, which maps to news tab 1.
        list.getChildAt(11).findViewById(R.id.more).performClick();
        assertNewsTab(a, 1, "金股：");
    }

    /**
     * Waits for the NewsFragment, then checks that the news radio is checked, the fragment is
     * visible, the tab strip and pager both sit on tab, and that page loaded 10 rows of its own
     * category.
     */
    static void assertNewsTab(EntryActivity a, int tab, String prefix) {
        assertTrue(AppHost.runUntil(() -> find(a.getSupportFragmentManager().getFragments(), NewsFragment.class) != null));
        NewsFragment news = find(a.getSupportFragmentManager().getFragments(), NewsFragment.class);
        assertTrue(((RadioButton) a.findViewById(R.id.radio_news)).isChecked());
        assertTrue(news.isVisible());
        assertEquals(tab, ((TabLayout) news.getView().findViewById(R.id.tabs)).getSelectedTabPosition());
        ViewPager pager = news.getView().findViewById(R.id.viewpager);
        assertEquals(tab, pager.getCurrentItem());
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which
        // finds the page for tab.
        Fragment page = news.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
        ListView list = page.getView().findViewById(R.id.list);
        assertTrue(AppHost.runUntil(() -> list.getCount() == 10));
        assertTrue(title(list, 1).startsWith(prefix));
    }
}
