/*
 * Tests feedback sending at two levels. One level goes through FeedBackActivity and the AppHost
 * server, checking instant refusal toasts, the progress dialog, the stored entry and the screen
 * closing. The other calls FeedBackViewModelImpl and Validator directly to check the length and
 * contact rules at their edges. The @Before method starts the server before each test. The model
 * test counts onRequestStart calls in a field, so each case can tell whether a request began.
 */
package com.fenbenex.stockstarnews.detail;

import android.app.Dialog;
import android.widget.EditText;

import com.fenbenex.stockstarnews.AppHost;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.FeedBackActivity;
import com.fenbenex.stockstarnews.model.impl.FeedBackViewModelImpl;
import com.fenbenex.stockstarnews.model.listener.OnProgressDialogListener;
import com.fenbenex.stockstarnews.server.ApiServer;
import com.fenbenex.stockstarnews.utils.Validator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Makes a string of n NUL characters and replaces each one with s. For example, repeat("字", 3)
     * gives "字字字", and n = 0 gives "".
     */
    static String repeat(String s, int n) {
        return new String(new char[n]).replace("\0", s);
    }

    @Before
    public void server() throws Exception {
        AppHost.startServer();
    }

    // A short text is refused on the spot; a good one shows progress, is kept, toasts and closes
    @Test
    public void feedbackChecksThenSendsAndCloses() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText content = a.findViewById(R.id.edit_content), contact = a.findViewById(R.id.edit_contact);
        content.setText("太慢了吧");
        contact.setText("13800138000");
        a.findViewById(R.id.button_commit).performClick();
        // "太慢了吧" has four characters, below the ten-character minimum, so it is refused with a
        // toast even though the contact is valid.
        assertEquals("您输入的内容未超过10字", ShadowToast.getTextOfLatestToast());
        content.setText("资讯加载有点慢，希望优化");
        contact.setText("user@example");
        a.findViewById(R.id.button_commit).performClick();
        // The content now has 12 characters and passes, but "user@example" has no top-level
        // domain, so the contact rule refuses it.
        assertEquals("邮箱或手机号填写错误", ShadowToast.getTextOfLatestToast());
        // Lets 300 ms of work run, so any request that had been sent would reach the server before
        // the test checks that nothing was stored.
        AppHost.run(300);
        assertTrue(ApiServer.feedbacks().stream().noneMatch(f -> "user@example".equals(f.get("contact"))
                || "太慢了吧".equals(f.get("content"))));
        assertFalse(a.isFinishing());

        contact.setText("user@example.com");
        a.findViewById(R.id.button_commit).performClick();
        // The progress dialog has to be the latest dialog right after the tap, while the request
        // is still in flight.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertTrue(AppHost.runUntil(a::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        assertTrue(ApiServer.feedbacks().stream().anyMatch(f -> "资讯加载有点慢，希望优化".equals(f.get("content"))
                && "user@example.com".equals(f.get("contact"))));
    }

    // Error path: the server's refusal message is shown, the progress closes and the screen stays
    @Test
    public void serverRefusalIsShown() {
        FeedBackActivity a = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_content)).setText("    很好用   ");
        ((EditText) a.findViewById(R.id.edit_contact)).setText("13800138000");
        a.findViewById(R.id.button_commit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.runUntil(() -> !progress.isShowing()));
        assertEquals("反馈内容应为10到200字", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    /**
     * A one-element array lets the anonymous listener increment the count. The count is shared by
     * every case in feedbackRulesBoundaries.
     */
    private final int[] started = {0};
    // The model holds its listener weakly, so the test holds it for its whole run
    private final OnProgressDialogListener listener = new OnProgressDialogListener() {
        public void onRequestStart() {
            started[0]++;
        }

        public void onRequestSuccess() {
        }

        public void onRequestError(int code, String msg, Throwable throwable) {
        }
    };

    // FeedBackViewModelImpl: 10..200 chars inclusive, then the contact; only a valid form starts a request
    @Test
    public void feedbackRulesBoundaries() {
        FeedBackViewModelImpl model = new FeedBackViewModelImpl(listener);
        String shortText = "您输入的内容未超过10字", longText = "您输入的内容超过200字", badContact = "邮箱或手机号填写错误";
        // Each case holds content, contact and the expected toast. A null toast means no refusal
        // and exactly one started request. The lengths sit on both sides of the 10 and 200 limits,
        // and null content counts as too short.
        Object[][] cases = {{null, "a@b.cn", shortText}, {repeat("字", 9), "a@b.cn", shortText},
                {repeat("字", 10), "a@b.cn", null}, {repeat("字", 200), "13800138000", null},
                {repeat("字", 201), "a@b.cn", longText}, {repeat("字", 10), null, badContact},
                {repeat("字", 200), "a@b", badContact}};
        for (Object[] c : cases) {
            // Clears toasts, so a case that shows none reads null rather than the previous case's
            // text.
            ShadowToast.reset();
            int before = started[0];
            model.content.set((String) c[0]);
            model.contact.set((String) c[1]);
            model.commit();
            assertEquals(c[0] + " " + c[1], c[2], ShadowToast.getTextOfLatestToast());
            // A valid form raises the count by one; a refused form leaves it unchanged.
            assertEquals(c[2] == null ? before + 1 : before, started[0]);
        }
        model.onDestroy();
    }

    // Validator.isMobileOrEmail: 11-digit numbers starting with 1, or name@domain.tld
    @Test
    public void mobileOrEmail() {
        for (String ok : new String[]{"13800138000", "19912345678", "a@b.cn", "first.last+tag@mail.example.com"}) {
            assertTrue(ok, Validator.isMobileOrEmail(ok));
        }
        // The rejects cover null, empty, 10 and 12 digits, a leading 2, a letter among the digits,
        // a missing top-level domain, an empty name, a double @, an inner space, and a trailing
        // space, which shows that input is not trimmed.
        for (String bad : new String[]{null, "", "1380013800", "138001380001", "23800138000", "1380013800a",
                "user@example", "@example.com", "a@@b.com", "a b@c.com", "13800138000 "}) {
            assertFalse(bad, Validator.isMobileOrEmail(bad));
        }
    }
}
