/*
 * Tests NewsDetailActivity and the screens it opens. The checks cover the article HTML in the
 * WebView, related news, text links and banners, the share, report and font actions, the
 * content-only document variants, and the error path. TextSizeDialog's snapping and saved zoom are
 * tested, and so is ShareActivity's system chooser. open starts the activity and waits through
 * AppHost until either HTML or a toast appears. page reads the HTML back from the WebView shadow,
 * and click taps a view and returns the intent it started. ComplaintTest also uses these
 * package-visible helpers and constants.
 */
package com.fenbenex.stockstarnews.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.fenbenex.stockstarnews.AppHost;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.ComplaintActivity;
import com.fenbenex.stockstarnews.activity.NewsDetailActivity;
import com.fenbenex.stockstarnews.activity.ShareActivity;
import com.fenbenex.stockstarnews.views.TextSizeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    /**
     * These values describe the server's first article; the share URL is built from its id.
     */
    static final String ID = "SS2024052000000001", URL = "http://m.newsapp.example/share?id=" + ID,
            TITLE = "热点：沪指震荡上行 成交额放大（1）";

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    /** Starts the detail screen with the extras the news lists and settings put, and waits for its page. */
    static NewsDetailActivity open(String id, String variant) {
        // With a null variant, the intent describes a normal article with a share_url. Otherwise
        // it sets the content-only flag and passes the variant name, such as "privacy",
        // "agreement" or "statement".
        Intent in = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("news_id", id);
        if (variant == null) in.putExtra("share_url", URL);
        else in.putExtra("is_only_show_content", true).putExtra("is_privacy_or_agreement", variant);
        return open(in);
    }

    static NewsDetailActivity open(Intent in) {
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class, in).setup().get();
        // The wait ends on either a page or a toast, so the error path returns too. The runUntil
        // result is ignored, so a timeout still hands back the activity. The extra 300 ms lets
        // requests still in flight finish before the test asserts.
        AppHost.runUntil(() -> page(a) != null || ShadowToast.getLatestToast() != null);
        AppHost.run(300);
        return a;
    }

    static String page(Activity a) {
        // Returns null when nothing has been loaded through loadDataWithBaseURL.
        ShadowWebView.LoadDataWithBaseURL d = shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadDataWithBaseURL();
        return d == null ? null : d.data;
    }

    static Intent click(Activity a, View v) {
        v.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each click sees only
        // its own intent. It gives null when the tap starts nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    // Article page, related news, text links, banners; related / share / report / banner taps
    @Test
    public void detailShowsArticleRelatedAdsAndOpensWhatItLinks() {
        NewsDetailActivity a = open(ID, null);
        String html = page(a);
        assertTrue(html, html.contains("<p class=\"title\">" + TITLE + "</p>"));
        assertTrue(html.contains("<p class=\"extra\">2024-05-20 15:30:00 来源: 证券日报</p>"));
        assertTrue(html.contains("本文内容仅供参考") && html.trim().endsWith("</html>"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.root).getVisibility());
        List<String> texts = AppHost.texts(a.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("财经日历 一手掌握") && texts.contains("低佣开户 一步到位"));
        ViewGroup related = a.findViewById(R.id.news_container);
        // There are six related rows. The dashed separator is visible on row 4 and hidden on the
        // last row, 5.
        assertEquals(6, related.getChildCount());
        assertEquals(View.GONE, related.getChildAt(5).findViewById(R.id.dashed).getVisibility());
        assertEquals(View.VISIBLE, related.getChildAt(4).findViewById(R.id.dashed).getVisibility());

        Intent next = click(a, related.getChildAt(1));
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SS2024052000000002", next.getStringExtra("news_id"));
        // Opening the started intent loads the second article's page, so the news_id extra alone
        // is enough to open a detail screen.
        assertTrue(page(open(next)).contains("<p class=\"title\">热点：北向资金净流入超五十亿（2）</p>"));
        next = click(a, ((ViewGroup) a.findViewById(R.id.adv_container)).getChildAt(0));
        assertEquals("http://www.newsapp.example/adv/news_textlink_1", next.getDataString());
        next = click(a, a.findViewById(R.id.banner_container_top));
        assertEquals("http://www.newsapp.example/adv/article_banner1_1", next.getDataString());
        next = click(a, a.findViewById(R.id.banner_container));
        assertEquals("http://www.newsapp.example/adv/article_banner2_1", next.getDataString());
        next = click(a, a.findViewById(R.id.img_share));
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(URL, next.getStringExtra("share_url"));
        assertEquals(TITLE, next.getStringExtra("share_title"));
        next = click(a, a.findViewById(R.id.img_report));
        assertEquals(ComplaintActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ID, next.getStringExtra("news_id"));
        assertEquals(TITLE, next.getStringExtra("name"));
        assertEquals("2024-05-20 15:30:00", next.getStringExtra("time"));

        a.findViewById(R.id.img_font).performClick();
        TextSizeDialog dialog = (TextSizeDialog) ShadowDialog.getLatestDialog();
        // Fixed sizes let the test check that setDialogSize reaches the window attributes.
        dialog.setDialogSize(600, 400);
        assertEquals(600, dialog.getWindow().getAttributes().width);
        assertEquals(400, dialog.getWindow().getAttributes().height);
        SeekBar bar = dialog.findViewById(R.id.seekBar);
        // A progress of 90 snaps to 100, which gives zoom 120. The WebView's text zoom is set, and
        // a news.resize JavaScript call follows.
        bar.setProgress(90);
        dialog.onStopTrackingTouch(bar);
        WebView web = a.findViewById(R.id.web);
        assertEquals(120, web.getSettings().getTextZoom());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:news.resize("));
        // A new detail screen starts at zoom 120, so the choice is saved beyond the dialog and the
        // activity.
        assertEquals(120, open(ID, null).<WebView>findViewById(R.id.web).getSettings().getTextZoom());
    }

    // Privacy / agreement / statement show the text only, under a title-only header
    @Test
    public void documentVariantsShowContentOnly() {
        // Each row holds an id, a variant and the expected title. The "statement" variant also
        // shows the privacy title.
        String[][] cases = {{"SS,20190729,00000602", "privacy", "隐私政策"}, {"SS,20190729,00000624", "agreement", "用户协议"},
                {"SS2023062700010265", "statement", "隐私政策"}};
        for (String[] c : cases) {
            NewsDetailActivity a = open(c[0], c[1]);
            String html = page(a);
            assertTrue(c[1] + html, html.contains("<p class=\"title\">" + c[2] + "</p>"));
            assertFalse(html.contains("class=\"extra\""));
            // Every related, ad, banner and action view must be GONE in content-only mode.
            for (int id : new int[]{R.id.news_container, R.id.adv_container, R.id.banner_container,
                    R.id.banner_container_top, R.id.img_font, R.id.img_share, R.id.img_report}) {
                assertEquals(c[1], View.GONE, a.findViewById(id).getVisibility());
            }
        }
    }

    // NewsDetailModelImpl error path: a refused detail request turns the page into an error toast
    @Test
    public void unknownArticleShowsErrorAndNoPage() {
        // The server refuses this id, so the only result is the error toast.
        NewsDetailActivity a = open("SS_NO_SUCH", null);
        assertEquals("加载失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(page(a));
        // The root stays INVISIBLE when no page loads.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.root).getVisibility());
    }

    // TextSizeDialog: snaps to 0/50/100 at the 25 and 75 midpoints, saves zoom and progress, restores the slider
    @Test
    public void textSizeDialogSnapsAndSaves() {
        // The dialog only needs an activity as its context; ShareActivity is used here.
        Activity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        List<Integer> zooms = new ArrayList<>();
        // Each case holds the progress set, the snapped progress and the zoom. For example, 25 is
        // not above the midpoint, so it snaps to 0 (zoom 80). 26 goes to 50 (zoom 100), 75 stays
        // at 50, and 76 goes to 100 (zoom 120).
        int[][] cases = {{0, 0, 80}, {25, 0, 80}, {26, 50, 100}, {75, 50, 100}, {76, 100, 120}, {100, 100, 120}};
        for (int[] c : cases) {
            TextSizeDialog d = new TextSizeDialog(a) {
                @Override
                public void onTextZoomChanged(int zoom) {
                    zooms.add(zoom);
                }
            };
            d.show();
            SeekBar bar = d.findViewById(R.id.seekBar);
            bar.setProgress(c[0]);
            d.onStopTrackingTouch(bar);
            assertEquals("progress " + c[0], c[1], bar.getProgress());
            assertEquals("zoom " + c[0], c[2], (int) zooms.get(zooms.size() - 1));
            // The zoom is saved in the "settings" preferences under the key "zoom".
            assertEquals(c[2], a.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("zoom", 0));
            d.dismiss();
            // A second dialog with a no-op callback checks that a newly shown slider starts at the
            // saved, snapped progress.
            TextSizeDialog again = new TextSizeDialog(a) {
                @Override
                public void onTextZoomChanged(int zoom) {
                }
            };
            again.show();
            assertEquals(c[1], ((SeekBar) again.findViewById(R.id.seekBar)).getProgress());
            again.dismiss();
        }
    }

    // Share hands title and link to the system share sheet; cancel just closes
    @Test
    public void shareSendsTitleAndLinkAndCancelCloses() {
        NewsDetailActivity detail = open(ID, null);
        Intent in = click(detail, detail.findViewById(R.id.img_share));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, in).setup().get();
        // The share button starts an ACTION_CHOOSER wrapping an ACTION_SEND intent. Its subject is
        // the title, and its text is the title, a newline and the URL.
        Intent chooser = click(share, share.findViewById(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(TITLE, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(TITLE + "\n" + URL, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.isFinishing());
        // The first ShareActivity has finished, so a new one is built from the same intent to test
        // cancel.
        share = Robolectric.buildActivity(ShareActivity.class, in).setup().get();
        // Cancel starts no activity and only finishes the screen.
        assertNull(click(share, share.findViewById(R.id.cancel)));
        assertTrue(share.isFinishing());
    }
}
