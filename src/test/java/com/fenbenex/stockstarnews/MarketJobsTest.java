/*
 * Drives the market and open-account tabs of EntryActivity under Robolectric, plus the stock
 * details and search screens they start, with the app's requests answered by the local ApiServer.
 * Each test gets a fresh EntryActivity from start(). reset() points the server property back at
 * that server, clears ApiServer.emptyRank and puts back the statics the app's start writes, so no
 * test's changes reach the next one. tab() opens a tab and returns its fragment's view, and
 * marketLoaded() waits for the first rank page and the index cards. Requests finish off the main
 * thread, so assertions come only after AppHost.run or runUntil has passed the main looper.
 */
package com.fenbenex.stockstarnews;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenbenex.stockstarnews.activity.EntryActivity;
import com.fenbenex.stockstarnews.activity.StockDetailsActivity;
import com.fenbenex.stockstarnews.activity.StockSearchActivity;
import com.fenbenex.stockstarnews.bean.StockCode;
import com.fenbenex.stockstarnews.fragment.MarketFragment;
import com.fenbenex.stockstarnews.fragment.OpenHufragment;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    /**
     * Replaced before every test; the helpers read it for the tab radios and the started-activity
     * queue.
     */
    private EntryActivity entry;

    @Before
    public void start() throws Exception {
        // Starts ApiServer only once per JVM, but sets the server property on every call, so the
        // URL is right even after a test changed it.
        AppHost.startServer();
        // setup() takes the activity through the whole start lifecycle, so its views and first
        // fragment exist before any lookup.
        entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
    }

    @After
    public void reset() throws Exception {
        // The server property is JVM-wide, so without this the refused address set by the
        // failing-load test would reach every later test.
        AppHost.startServer();
        // A static flag outlives the test that set it, so it goes back to false here.
        ApiServer.emptyRank = false;
        // Shares SettingsPushJobsTest's reset, so the ConfigInfo, JPushInterface and WXAPIFactory
        // statics filled in while EntryActivity starts do not carry over.
        SettingsPushJobsTest.resetStatics();
    }

    /**
     * Waits until the radio is shown, clicks it, then runs 100 ms so the fragment change commits.
     * Returns the view of the first attached fragment of the class, or fails naming the class.
     */
    private View tab(int radio, Class<? extends Fragment> cls) {
        assertTrue(AppHost.runUntil(() -> entry.findViewById(radio).isShown()));
        entry.findViewById(radio).performClick();
        AppHost.run(100);
        for (Fragment f : entry.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError(cls);
    }

    /**
     * A ListView's count includes header and footer views, so removing them leaves the adapter's
     * data rows. For example, a count of 22 with one header and one footer gives 20.
     */
    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * The rank page and the index quotes arrive separately, so the wait needs both: 20 rows and
     * four index cards.
     */
    private View marketLoaded() {
        View root = tab(R.id.radio_market, MarketFragment.class);
        ListView list = root.findViewById(R.id.list);
        assertTrue(AppHost.runUntil(() -> rows(list) == 20 && ((ViewGroup) root.findViewById(R.id.ll_index_number)).getChildCount() == 4));
        return root;
    }

    // An empty rank list shows the empty state
    @Test
    public void emptyRankShowsNoData() {
        // Set before the tab opens so that the fragment's first rank request already gets the
        // empty list.
        ApiServer.emptyRank = true;
        View root = tab(R.id.radio_market, MarketFragment.class);
        TextView empty = root.findViewById(R.id.empty_text);
        // The empty text is shown only after the reply is handled, so the test polls for it before
        // reading the text.
        assertTrue(AppHost.runUntil(() -> empty.isShown()));
        assertEquals(entry.getString(R.string.no_data), empty.getText().toString());
    }

    // Error path: a failed refresh stops the spinner and shows the load error
    @Test
    public void failedRankLoadStopsSpinnerAndShowsError() {
        // Nothing is expected to listen on loopback port 1, so the rank request fails. reset()
        // restores the address afterwards.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:1");
        View root = tab(R.id.radio_market, MarketFragment.class);
        SwipeRefreshLayout refresh = root.findViewById(R.id.s_refresh);
        TextView empty = root.findViewById(R.id.empty_text);
        // Both the spinner and the error text depend on the failed reply, so both are awaited
        // before the text is compared.
        assertTrue(AppHost.runUntil(() -> empty.isShown() && !refresh.isRefreshing()));
        assertEquals(entry.getString(R.string.load_error), empty.getText().toString());
    }

    // The open-account tab lists the brokers (name, logo, description); a row's link opens it
    @Test
    public void openAccountListsBrokersAndOpensTheirLinks() {
        ListView list = tab(R.id.radio_open, OpenHufragment.class).findViewById(R.id.list);
        // Row logos can appear later than the row texts, so the wait ends only when there are
        // three rows and the last row has its logo.
        assertTrue(AppHost.runUntil(() -> list.getChildCount() == 3
                && ((ImageView) list.getChildAt(2).findViewById(R.id.iv_broker_logo)).getDrawable() != null));
        // texts() collects shown TextViews depth-first, so each row gives its name and then its
        // description; the logos add nothing.
        assertEquals(Arrays.asList("星辰证券", "万一开户 极速交易", "远航证券", "两融低息 专业投顾", "恒信证券", "新客理财 专享收益"),
                AppHost.texts(list));
        // Row 1 is the second broker, so its link is expected to carry id=2.
        list.getChildAt(1).findViewById(R.id.tv_broker_link).performClick();
        // getNextStartedActivity hands back the oldest recorded start and removes it from the
        // queue.
        Intent open = shadowOf(entry).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://broker.newsapp.example/open?id=2", open.getDataString());
    }

    // Index quotes with sign, colour and arrow; rank pages of 20 up to 3 pages; titles once; refresh; taps (none on the header or footer)
    @Test
    public void marketShowsIndexesAndPagesRanksUpToThreePages() throws Exception {
        View root = marketLoaded();
        ViewGroup indexes = root.findViewById(R.id.ll_index_number);
        assertEquals(Arrays.asList("上证指数", "3088.64", "+15.98 +0.52%", "深证成指", "9460.13", "-29.42 -0.31%",
                "创业板指", "1835.20", "+19.61 +1.08%", "沪深300", "3620.71", "0.00 0.00%"), AppHost.texts(indexes));
        // One colour per index card, in card order; they follow the signs of the change texts: up,
        // down, up and zero. The change text and the close text must both use it.
        int[] colours = {0xffd30505, 0xff1e8632, 0xffd30505, 0xff999999};
        for (int i = 0; i < 4; i++) {
            View item = indexes.getChildAt(i);
            assertEquals(colours[i], ((TextView) item.findViewById(R.id.tv_updownper)).getCurrentTextColor());
            assertEquals(colours[i], ((TextView) item.findViewById(R.id.tv_close)).getCurrentTextColor());
            // Only the zero-change card hides its arrow.
            assertEquals(i == 3 ? View.GONE : View.VISIBLE, item.findViewById(R.id.iv_close).getVisibility());
        }
        // getCreatedFromResId names the drawable resource behind the arrow, so the down card must
        // use ic_hq_down.
        assertEquals(R.drawable.ic_hq_down, shadowOf(((ImageView) indexes.getChildAt(1).findViewById(R.id.iv_close)).getDrawable()).getCreatedFromResId());
        // The column title must appear once in the whole tab, even after the list has loaded.
        assertEquals(1, Collections.frequency(AppHost.texts(root), "最新价"));

        ListView list = root.findViewById(R.id.list);
        // For a footer position, the wrapping header/footer adapter returns the footer view
        // itself, so the clicks below reach the real load-more view.
        View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
        // Expected row counts after each footer click: 20 becomes 40, then 60, and a third click
        // stays at 60 because at most three pages of 20 are loaded.
        for (int expected : new int[]{40, 60, 60}) {
            footer.performClick();
            // Moves the looper clock 600 ms before polling begins.
            AppHost.run(600);
            assertTrue(AppHost.runUntil(() -> rows(list) == expected));
        }
        // Once the page limit is reached, the footer shows the no-more text.
        assertEquals("没有更多了", ((TextView) footer.findViewById(R.id.text)).getText().toString());

        SwipeRefreshLayout refresh = root.findViewById(R.id.s_refresh);
        // SwipeRefreshLayout has no public way to fire its listener, so its private mListener
        // field is read by reflection. Setting refreshing first matches the state a user's pull
        // would give.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // A refresh goes back to the first page only, so 60 rows become 20, and the spinner must
        // stop.
        assertTrue(AppHost.runUntil(() -> !refresh.isRefreshing() && rows(list) == 20));

        // Position 0 is the header and the last position is the footer; neither click may start
        // anything.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, list.getCount() - 1, 0);
        assertNull(shadowOf(entry).getNextStartedActivity());
        // Position 1 is the first data row. is_market false marks a stock, whereas an index card
        // sends true, as the next test's URL shows.
        list.performItemClick(null, 1, 0);
        Intent stock = shadowOf(entry).getNextStartedActivity();
        assertEquals(StockDetailsActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("000057", stock.getStringExtra("stock_code"));
        assertFalse(stock.getBooleanExtra("is_market", true));
        root.findViewById(R.id.rl_enter_stockSearch).performClick();
        assertEquals(StockSearchActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    // Tapping an index opens its quote page, titled with its name
    @Test
    public void stockDetailsShowsTheQuotePageOfTheTappedIndex() {
        View root = marketLoaded();
        ((ViewGroup) root.findViewById(R.id.ll_index_number)).getChildAt(1).performClick();
        Intent intent = shadowOf(entry).getNextStartedActivity();
        // Robolectric records starts without running them, so the details screen is built from the
        // captured intent.
        AppCompatActivity details = (AppCompatActivity) Robolectric.buildActivity(StockDetailsActivity.class, intent).setup().get();
        assertEquals("深证成指", details.getSupportActionBar().getTitle().toString());
        // The URL carries the index's code and market type and is_market=true.
        assertEquals("http://quote.newsapp.example?stock_code=399001&market_type=2&is_market=true",
                shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // Search by code or name, open details, history kept, delete icon, no match, clear all, cancel
    @Test
    public void stockSearchFindsOpensAndRemembers() {
        View root = marketLoaded();
        root.findViewById(R.id.rl_enter_stockSearch).performClick();
        Intent intent = shadowOf(entry).getNextStartedActivity();
        StockSearchActivity search = Robolectric.buildActivity(StockSearchActivity.class, intent).setup().get();
        ListView list = search.findViewById(R.id.list);
        EditText edit = search.findViewById(R.id.edit_stock_search);
        // The cover hides once the stock code list has loaded; a search run earlier would match
        // nothing.
        assertTrue(AppHost.runUntil(() -> search.findViewById(R.id.cover).getVisibility() == View.GONE));
        // A name search matches on a substring: every result, and there is more than one, must
        // contain the term.
        edit.setText("医药");
        AppHost.run(100);
        assertTrue(list.getCount() > 1);
        for (int i = 0; i < list.getCount(); i++) {
            assertTrue(((StockCode) list.getItemAtPosition(i)).stock_name.contains("医药"));
        }
        // A full code gives exactly one match.
        edit.setText("600100");
        AppHost.run(100);
        assertEquals(1, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(StockDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("600100", details.getStringExtra("stock_code"));

        edit.setText("zzz");
        AppHost.run(100);
        // With no match, the list is empty and the empty image is shown.
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.img_empty).getVisibility());
        search.findViewById(R.id.img_delete).performClick();
        assertEquals("", edit.getText().toString());
        search.findViewById(R.id.text_cancel).performClick();
        assertTrue(search.isFinishing());

        // A new search screen with the same intent shows the history. Only the stock opened
        // earlier in this test was stored, so there is one entry.
        StockSearchActivity again = Robolectric.buildActivity(StockSearchActivity.class, intent).setup().get();
        ListView history = again.findViewById(R.id.list);
        // Gives the history time to load before the count is read.
        AppHost.run(200);
        assertEquals(1, history.getCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_clear_history).getVisibility());
        // Clear all empties the list and hides the clear bar.
        again.findViewById(R.id.tv_clear_all).performClick();
        assertEquals(0, history.getCount());
        assertEquals(View.GONE, again.findViewById(R.id.rl_clear_history).getVisibility());
    }
}
