/*
 * Covers the start of the app: the privacy consent dialog on the launcher, the guide pages shown
 * once per version, the splash and its full-screen opening ad with countdown, tap and skip, and
 * MyApplication's own start. Most tests run against the main ApiServer. serveHeld() instead starts
 * a local HttpServer whose replies wait on a latch, so a test can choose when a reply arrives and
 * measure the splash delay from then. Statics are reset before and after each test, and tearDown
 * points the app back at the main server.
 */
package com.fenbenex.stockstarnews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.fenbenex.stockstarnews.activity.EntryActivity;
import com.fenbenex.stockstarnews.activity.GuideActivity;
import com.fenbenex.stockstarnews.activity.NewFullAdActivity;
import com.fenbenex.stockstarnews.activity.NewSplashActivity;
import com.fenbenex.stockstarnews.activity.NewsDetailActivity;
import com.fenbenex.stockstarnews.bean.ConfigInfo;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.UserPrivateDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Privacy consent, guide pages, opening ad, application start. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Set only by serveHeld; tearDown stops it.
     */
    private HttpServer stub;

    @Before
    public void setUp() throws Exception {
        // Other test classes in the same JVM may have left these statics set, so they are cleared
        // before the test as well.
        resetStatics();
        AppHost.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // stop(0) closes at once without waiting for open exchanges.
        if (stub != null) stub.stop(0);
        // serveHeld points the app at its own server, so the property is set back to the main
        // server here.
        AppHost.startServer();
        resetStatics();
    }

    private static void resetStatics() {
        StatService.appChannel = null;
        JPushInterface.initialized = false;
        JPushInterface.builders.clear();
        ConfigInfo.version = "";
        ConfigInfo.isUpdate = false;
        ConfigInfo.privacy_content = "";
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The main looper's shadow, whose clock the ad and splash tests move in exact steps.
     */
    private static ShadowLooper main() {
        return shadowOf(Looper.getMainLooper());
    }

    /**
     * The consent dialog appears only after the privacy check replies, so this waits until the
     * latest dialog is a showing UserPrivateDialog.
     */
    private static UserPrivateDialog consent() {
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof UserPrivateDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        return (UserPrivateDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Removes and returns the next start recorded on the application's shadow, or null.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> cls, Intent intent) {
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so this
     * finds page i's fragment.
     */
    private static View page(Activity guide, int i) {
        return ((FragmentActivity) guide).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView();
    }

    // The launcher (GuideActivity in MyApplication) asks for consent; agreeing stores the flag and the shown version, reports the channel, shows the guide
    @Test
    public void consentAtLaunch() throws Exception {
        Activity guide = AppHost.launch();
        assertTrue(guide instanceof GuideActivity && guide.getApplication() instanceof MyApplication);
        UserPrivateDialog dialog = consent();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(
                "欢迎使用本应用！请您仔细阅读《用户协议》和《隐私政策》，点击“同意”即表示您已阅读并同意上述条款。"));
        // The agree button.
        dialog.findViewById(R.id.text_know).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs("settings").getBoolean("is_agree_user_private_dialog", false));
        assertEquals("3", prefs("privacy").getString("privacy_version", null));
        // The channel is reported only after agreeing; the disagree test expects it to stay null.
        assertEquals("HUAWEI", StatService.appChannel);
        assertTrue(guide.findViewById(R.id.viewpager).isShown());
    }

    // Each link becomes a tappable 《name》 that opens its id as a statement; disagreeing stores false and the version, closes, goes on
    @Test
    public void consentLinksAndDisagree() throws Exception {
        Activity guide = AppHost.launch();
        UserPrivateDialog dialog = consent();
        TextView brief = dialog.findViewById(R.id.text_brief);
        Spanned text = (Spanned) brief.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // One clickable span for each link in the consent text.
        assertEquals(2, spans.length);
        String[][] links = {{"《用户协议》", "SS2023062700010562"}, {"《隐私政策》", "SS2023062700010265"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(links[i][0], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            // A span click opens that link's id as content-only statement text.
            spans[i].onClick(brief);
            Intent intent = started();
            assertStarted(NewsDetailActivity.class, intent);
            assertEquals(links[i][1], intent.getStringExtra("news_id"));
            assertTrue(intent.getBooleanExtra("is_only_show_content", false));
            assertEquals("statement", intent.getStringExtra("is_privacy_or_agreement"));
        }
        // Opening the links leaves the dialog up.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.text_disagree).performClick();
        assertFalse(dialog.isShowing());
        // Disagreeing still stores the version shown, so the same version is not asked about
        // again, but no channel is reported.
        assertFalse(prefs("settings").getBoolean("is_agree_user_private_dialog", true));
        assertEquals("3", prefs("privacy").getString("privacy_version", null));
        assertNull(StatService.appChannel);
        assertTrue(guide.findViewById(R.id.viewpager).isShown());
    }

    // Link markup with regex characters in its address or $ in its name becomes its 《name》 span
    @Test
    public void consentLinkWithRegexCharacters() throws Exception {
        Activity guide = AppHost.launch();
        // The empty button callbacks leave only the text parsing to test. The href holds ( ) ? and
        // the name holds $1; in a regex replacement string, $1 would be read as a group reference.
        UserPrivateDialog dialog = new UserPrivateDialog(guide, "请阅读<a href=\"x.html?id=(1)\" value=\"SS1\">《条款$1》</a>和<a href=\"y\" value=\"SS2\">《政策》</a>。") {
            public void buttonOK() {}
            public void buttonNotOk() {}
        };
        dialog.show();
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.text_brief)).getText();
        // The markup is gone and each name stays literal.
        assertEquals("请阅读《条款$1》和《政策》。", text.toString());
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The second span checks that positions after the $ name still line up.
        assertEquals("《政策》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
    }

    // Error path: a failed privacy check still goes on to the guide
    @Test
    public void failedPrivacyCheckGoesOn() throws Exception {
        // The release latch is opened at once, so every request gets the error reply; nothing
        // waits on the answered latch.
        serveHeld("{\"ret\":1,\"msg\":\"服务器错误\"}", new CountDownLatch(1)).countDown();
        Activity guide = AppHost.launch();
        // Even after the error, the guide's pager must appear.
        assertTrue(AppHost.runUntil(() -> guide.findViewById(R.id.viewpager) != null));
    }

    // The first launch of a version shows three guide pages; only the last has the button, which enters the splash
    @Test
    public void guidePagesThenSplash() throws Exception {
        Activity guide = AppHost.launch();
        consent().findViewById(R.id.text_know).performClick();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            // Each page gets 300 ms to attach before its button is checked; only the last page
            // shows it.
            pager.setCurrentItem(i);
            AppHost.run(300);
            assertEquals(i == 2, page(guide, i).findViewById(R.id.guide_enter).isShown());
        }
        // Turning the pages starts nothing.
        assertNull(started());
        page(guide, 2).findViewById(R.id.guide_enter).performClick();
        assertStarted(NewSplashActivity.class, started());
        assertTrue(guide.isFinishing());
        // The stored versioncode is what later launches compare with to decide on the guide.
        assertEquals(27, prefs("settings").getInt("versioncode", -1));
    }

    // A second launch of the same version skips consent and guide; a newer version shows the guide again
    @Test
    public void guideOncePerVersion() throws Exception {
        AppHost.launch();
        consent().findViewById(R.id.text_know).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        Activity second = AppHost.launch();
        // A repeat launch of the same version finishes at once and goes to the splash.
        assertTrue(AppHost.runUntil(second::isFinishing));
        assertStarted(NewSplashActivity.class, started());
        assertNull(second.findViewById(R.id.viewpager));
        // The latest dialog is still the first launch's, so no second consent dialog was shown.
        assertEquals(first, ShadowDialog.getLatestDialog());

        // A stored code of 26 is below the current 27, so the next launch is treated as an
        // upgrade.
        prefs("settings").edit().putInt("versioncode", 26).commit();
        Activity upgraded = AppHost.launch();
        assertTrue(AppHost.runUntil(() -> upgraded.findViewById(R.id.viewpager) != null));
        assertFalse(upgraded.isFinishing());
        // The upgrade launch writes the current code back.
        assertEquals(27, prefs("settings").getInt("versioncode", -1));
    }

    // The splash fetches Open_Adv and opens the full ad with its image and link; the ad counts 3-2-1, then opens the main screen
    @Test
    public void openingAd() throws Exception {
        Activity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        assertTrue(AppHost.runUntil(splash::isFinishing));
        Intent intent = started();
        assertStarted(NewFullAdActivity.class, intent);
        // The image path and link come from the Open_Adv reply served by the main server.
        assertTrue(intent.getStringExtra("img").endsWith("/images/adv_open_adv_1.png"));
        assertEquals("http://www.newsapp.example/adv/open_adv_1", intent.getStringExtra("link"));

        Activity ad = Robolectric.buildActivity(NewFullAdActivity.class, intent).setup().get();
        TextView count = ad.findViewById(R.id.text);
        // Each second of looper time lowers the count by one; after 3, 2 and 1, the main screen
        // opens.
        for (int s = 3; s > 0; s--) {
            assertEquals(s + " 跳过", count.getText().toString());
            assertNull(started());
            main().idleFor(Duration.ofMillis(1000));
        }
        assertStarted(EntryActivity.class, started());
        assertTrue(ad.isFinishing());
    }

    // Tapping the ad opens its link and stops the countdown, the return opens the main screen; skip opens it at once and only once
    @Test
    public void fullAdTapAndSkip() throws Exception {
        // Nothing is expected on port 1, so the image load fails; tapping and skipping must still
        // work.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFullAdActivity.class)
                .putExtra("img", "http://127.0.0.1:1/x.png").putExtra("link", "http://www.newsapp.example/adv/a");
        ActivityController<NewFullAdActivity> tapped = Robolectric.buildActivity(NewFullAdActivity.class, intent).setup();
        tapped.get().findViewById(R.id.container).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://www.newsapp.example/adv/a"), view.getData());
        // After a tap, 5 s of looper time start nothing: the countdown has stopped.
        main().idleFor(Duration.ofMillis(5000));
        assertNull(started());
        // Coming back through the lifecycle to resume opens the main screen.
        tapped.pause().stop().restart().start().resume();
        assertStarted(EntryActivity.class, started());

        Activity skipped = Robolectric.buildActivity(NewFullAdActivity.class, intent).setup().get();
        skipped.findViewById(R.id.text).performClick();
        assertStarted(EntryActivity.class, started());
        assertTrue(skipped.isFinishing());
        // After a skip, the countdown must not open the main screen a second time.
        main().idleFor(Duration.ofMillis(5000));
        assertNull(started());
    }

    /** Serves body to every request once released; returns the latch that releases it. */
    private CountDownLatch serveHeld(String body, CountDownLatch answered) throws Exception {
        // Each handler thread blocks on this latch, for up to 10 s, so the test chooses when
        // replies are written; answered counts down only once a reply is fully sent.
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 gives a free port; a backlog of 0 leaves the system default.
        stub = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        stub.createContext("/", ex -> {
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
            answered.countDown();
        });
        stub.start();
        // Sends all of the app's requests to this server until tearDown sets the property back.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + stub.getAddress().getPort());
        return release;
    }

    /** Starts the splash, lets its ad request answer 1 s later, returns ms until the main screen opens. */
    private long splashWaitAfterReply(String body) throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        CountDownLatch release = serveHeld(body, answered);
        Activity splash = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        // One second of splash time passes before the reply is released.
        main().idleFor(Duration.ofMillis(1000));
        release.countDown();
        // Waits in real time until the handler has written the reply.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        // The reply is handled on a network thread that then posts to the main looper, so this
        // sleeps, for at most 10 s, until something is queued.
        for (int i = 0; i < 1000 && main().isIdle(); i++) Thread.sleep(10);
        // Runs the queued work without moving the clock, so the timed wait starts exactly at the
        // reply.
        main().idle();
        long waited = 0;
        // Moves the clock in 100 ms steps until the splash finishes, up to 5 s; the total is the
        // delay after the reply.
        while (!splash.isFinishing() && waited < 5000) {
            main().idleFor(Duration.ofMillis(100));
            waited += 100;
        }
        assertStarted(EntryActivity.class, started());
        return waited;
    }

    // No ad -> the main screen 1.5 s after start; a refused request -> 1.5 s after the error
    @Test
    public void splashWithoutAd() throws Exception {
        // No ad: the main screen opens 1.5 s after the start, and 1 s has passed already, so 500
        // ms remain after the reply. An error reply waits the full 1500 ms after the error.
        assertEquals(500, splashWaitAfterReply("{\"ret\":0,\"msg\":\"\",\"data\":[]}"));
        // Stopped before serveHeld puts a second server in the stub field.
        stub.stop(0);
        assertEquals(1500, splashWaitAfterReply("{\"ret\":1,\"msg\":\"参数错误\"}"));
    }

    // The app reads its channel from the manifest; a start after consent reports it to statistics and, with push on, starts push
    @Test
    public void applicationStart() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Running onCreate again on the existing application repeats its start; before consent it
        // reports nothing and does not start push.
        app.onCreate();
        assertEquals("HUAWEI", app.getChannelName());
        assertNull(StatService.appChannel);
        assertFalse(JPushInterface.initialized);

        AppHost.launch();
        consent().findViewById(R.id.text_know).performClick();
        prefs("privacy").edit().putBoolean("is_open_push", true).commit();
        // The consent click already reported the channel, so it is cleared to check that onCreate
        // reports it.
        StatService.appChannel = null;
        app.onCreate();
        assertEquals("HUAWEI", StatService.appChannel);
        assertTrue(StatService.saveChannel);
        assertTrue(JPushInterface.initialized);
        // With push on, a notification builder is registered under key 1.
        assertNotNull(JPushInterface.builders.get(1));
    }
}
