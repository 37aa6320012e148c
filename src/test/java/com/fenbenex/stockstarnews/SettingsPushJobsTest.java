/*
 * Exercises the settings tab of EntryActivity: version and ICP text, cache size and clearing, and
 * the push switch with its consent, permission and on/off states. It also covers the links, and
 * how a tapped push notification is routed. Push and WeChat effects are read from public static
 * fields on JPushInterface and WXAPIFactory. resetStatics() puts those fields and ConfigInfo back
 * after every test; MarketJobsTest reuses it. byText() finds controls by their label, and opened()
 * sends the notification-opened broadcast and returns whatever activity it starts.
 */
package com.fenbenex.stockstarnews;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.fenbenex.stockstarnews.activity.EntryActivity;
import com.fenbenex.stockstarnews.activity.FeedBackActivity;
import com.fenbenex.stockstarnews.activity.NewsDetailActivity;
import com.fenbenex.stockstarnews.bean.ConfigInfo;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsPushJobsTest {
    /**
     * The Robolectric application, used for the cache dir, preferences, broadcasts and permission
     * grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        resetStatics();
    }

    /**
     * Static fields outlive a test, so each one the app's start or the push code writes goes back
     * to its empty value.
     */
    static void resetStatics() {
        ConfigInfo.version = "";
        ConfigInfo.isUpdate = false;
        ConfigInfo.privacy_content = "";
        ConfigInfo.icp_number = null;
        ConfigInfo.icp_website = null;
        ConfigInfo.is_display = false;
        JPushInterface.initialized = false;
        JPushInterface.stopped = false;
        JPushInterface.builders.clear();
        WXAPIFactory.lastReq = null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null when there is none, and the caller's click then throws.
     */
    static View byText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Acts on the dialog shown most recently.
     */
    private static void clickInLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        byText(dialog.getWindow().getDecorView(), text).performClick();
    }

    // Version, cache size and clear-cache, push switch (consent, permission, on/off), links
    @Test
    public void settingsShowAndChangeWhatTheySay() throws Exception {
        // 1536 bytes in the cache dir make the size read 1536 / 1024 = 1.50KB.
        File cache = new File(app.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(new byte[1536]);
        }
        AppHost.startServer();
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        // The settings page shows the version and ICP values from the config reply, so the tab is
        // opened only once both are set.
        assertTrue(AppHost.runUntil(() -> ConfigInfo.icp_website != null && !ConfigInfo.version.isEmpty()));
        entry.findViewById(R.id.radio_set).performClick();
        AppHost.run(100);
        // The root of the window holding the switch, used to find rows by their labels.
        View root = entry.findViewById(R.id.push_switch).getRootView();
        assertEquals("版本号:6.0.0", ((TextView) entry.findViewById(R.id.version)).getText().toString());
        assertEquals("京ICP备00000000号-1", ((TextView) entry.findViewById(R.id.tv_icp)).getText().toString());
        TextView size = entry.findViewById(R.id.cache);
        assertEquals("1.50KB", size.getText().toString());
        ((View) byText(root, "清除缓存").getParent()).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the confirm dialog must leave the file in place.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.run(50);
        assertTrue(cache.exists());
        ((View) byText(root, "清除缓存").getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(50);
        assertFalse(cache.exists());
        // After clearing, the size shown is updated at once to 0B.
        assertEquals("0B", size.getText().toString());

        SharedPreferences privacy = app.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        Switch push = entry.findViewById(R.id.push_switch);
        // With no consent stored, the first tap asks for it; declining leaves the switch off and
        // push stopped.
        push.performClick();
        clickInLatestDialog("不同意");
        assertFalse(push.isChecked());
        assertTrue(JPushInterface.stopped);
        push.performClick();
        // Agreeing stores the consent flag in "settings" and then asks for READ_PHONE_STATE.
        clickInLatestDialog("同意");
        assertTrue(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("is_agree_user_private_dialog", false));
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(entry).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests itself, so the test grants the
        // permission and delivers the result; 0 is PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        entry.onRequestPermissionsResult(shadowOf(entry).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        assertTrue(privacy.getBoolean("is_open_push", false));
        assertFalse(JPushInterface.stopped);
        assertTrue(JPushInterface.initialized);
        assertEquals(View.VISIBLE, entry.findViewById(R.id.tv_push_open).getVisibility());
        // Turning the switch off stores false, stops push and shows the closed label.
        push.performClick();
        assertFalse(privacy.getBoolean("is_open_push", true));
        assertTrue(JPushInterface.stopped);
        assertEquals(View.VISIBLE, entry.findViewById(R.id.tv_push_close).getVisibility());

        ((View) byText(root, "意见反馈").getParent()).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        ((View) byText(root, "用户协议").getParent()).performClick();
        // Both the agreement row and the privacy row open the same screen; only the extra tells it
        // which text to show.
        assertEquals("agreement", shadowOf(entry).getNextStartedActivity().getStringExtra("is_privacy_or_agreement"));
        ((View) byText(root, "隐私政策").getParent()).performClick();
        assertEquals("privacy", shadowOf(entry).getNextStartedActivity().getStringExtra("is_privacy_or_agreement"));
        entry.findViewById(R.id.ll_icp).performClick();
        // The ICP row opens the website address from the config reply.
        assertEquals("http://beian.newsapp.example/", shadowOf(entry).getNextStartedActivity().getDataString());
    }

    // An interrupted permission request (answered with empty arrays) leaves push off
    @Test
    public void interruptedPermissionRequestLeavesPushOff() throws Exception {
        AppHost.startServer();
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertTrue(AppHost.runUntil(() -> !ConfigInfo.version.isEmpty()));
        // Consent and a stored privacy version equal to the current one are set in advance, so the
        // tap goes straight to the permission request.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("is_agree_user_private_dialog", true).commit();
        app.getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putString("privacy_version", ConfigInfo.version).commit();
        entry.findViewById(R.id.radio_set).performClick();
        AppHost.run(100);
        Switch push = entry.findViewById(R.id.push_switch);
        push.performClick();
        // Empty arrays are the result Android delivers for an interrupted request; this must count
        // as not granted.
        entry.onRequestPermissionsResult(shadowOf(entry).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertFalse(push.isChecked());
        assertTrue(JPushInterface.stopped);
    }

    /**
     * Sends the notification-opened action, limited to this package, with the JSON as its extra.
     * It runs the looper so the receiver acts, then returns the activity it started, or null.
     */
    private Intent opened(String extra) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", extra));
        AppHost.run(50);
        return shadowOf(app).getNextStartedActivity();
    }

    // A tapped news notification opens that article
    @Test
    public void openedNewsNotificationShowsTheArticle() throws Exception {
        AppHost.startServer();
        // Category 1 with cid and nid opens that article.
        Intent intent = opened("{\"category\":1,\"cid\":1223,\"nid\":\"SS2024052000000002\"}");
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        WebView web = detail.findViewById(R.id.web);
        // The article HTML is loaded with loadDataWithBaseURL after its fetch returns, so the test
        // waits for that call.
        assertTrue(AppHost.runUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("热点：北向资金净流入超五十亿（2）"));
    }

    // SzzyReceiver: category 2 asks WeChat for the mini program, 3 opens the ad link, bad JSON or other categories do nothing
    @Test
    public void receiverRoutesByCategoryAndIgnoresBadJson() {
        // Category 2 starts no activity; it only leaves a WeChat request with the mini program's
        // user name and path.
        assertNull(opened("{\"category\":2,\"mpid\":\"gh_123\",\"mpath\":\"pages/news?id=7\"}"));
        assertEquals("gh_123", WXAPIFactory.lastReq.userName);
        assertEquals("pages/news?id=7", WXAPIFactory.lastReq.path);
        Intent ad = opened("{\"category\":3,\"ad_url\":\"http://www.newsapp.example/adv/a\"}");
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals("http://www.newsapp.example/adv/a", ad.getDataString());
        // Cleared so the final null check shows that the next two broadcasts made no request.
        WXAPIFactory.lastReq = null;
        // Truncated JSON must be ignored, as must the unknown category 4 below.
        assertNull(opened("{\"category\":2,"));
        assertNull(opened("{\"category\":4,\"nid\":\"SS2024052000000002\"}"));
        assertNull(WXAPIFactory.lastReq);
    }
}
