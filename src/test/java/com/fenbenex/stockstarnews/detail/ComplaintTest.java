/*
 * Runs the complaint (report) flow end to end under Robolectric, against the local server that
 * AppHost starts. The test opens the news detail screen and takes the intent its report icon
 * starts. It launches ComplaintActivity with that intent and checks the prefilled title and time.
 * It then checks that the reasons allow one choice and that submitting needs text, and finally
 * reads what the server stored. checkedRows turns the reason rows' check icons into one integer,
 * so a single choice can be checked with one assertEquals.
 */
package com.fenbenex.stockstarnews.detail;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenex.stockstarnews.AppHost;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.ComplaintActivity;
import com.fenbenex.stockstarnews.activity.NewsDetailActivity;
import com.fenbenex.stockstarnews.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    /**
     * Sets bit i when row i's img_check drawable was created from icon_favorite_checked, using the
     * resource id Robolectric's drawable shadow records. For example, if only row 2 is checked the
     * result is 1 << 2 = 4; if no row is checked it is 0.
     */
    static int checkedRows(ViewGroup reasons) {
        int mask = 0;
        for (int i = 0; i < reasons.getChildCount(); i++) {
            ImageView img = reasons.getChildAt(i).findViewById(R.id.img_check);
            if (shadowOf(img.getDrawable()).getCreatedFromResId() == R.drawable.icon_favorite_checked) mask |= 1 << i;
        }
        return mask;
    }

    // Report from the detail screen; single-choice reasons, submit only with text, kept by the server
    @Test
    public void reportPicksOneReasonAndSubmitsOnlyWithText() throws Exception {
        AppHost.startServer();
        NewsDetailActivity detail = NewsDetailTest.open(NewsDetailTest.ID, null);
        Intent in = NewsDetailTest.click(detail, detail.findViewById(R.id.img_report));
        ComplaintActivity a = Robolectric.buildActivity(ComplaintActivity.class, in).setup().get();
        ViewGroup reasons = a.findViewById(R.id.container);
        // The reason rows are filled in asynchronously, so the test waits until all five are
        // inflated before it reads them.
        assertTrue(AppHost.runUntil(() -> reasons.getChildCount() == 5));
        assertEquals(NewsDetailTest.TITLE, ((TextView) a.findViewById(R.id.text_name)).getText().toString());
        assertEquals("2024-05-20 15:30:00", ((TextView) a.findViewById(R.id.text_time)).getText().toString());
        assertEquals("内容不实", ((TextView) reasons.getChildAt(0).findViewById(R.id.text_reason)).getText().toString());
        // A mask of 1 means the first reason starts checked. After the tap, a mask of exactly 4
        // shows that row 2 is now checked and row 0 was unchecked.
        assertEquals(1, checkedRows(reasons));
        reasons.getChildAt(2).performClick();
        assertEquals(1 << 2, checkedRows(reasons));

        Button commit = a.findViewById(R.id.button_commit);
        EditText text = a.findViewById(R.id.edittext);
        assertFalse(commit.isEnabled());
        // Text made only of spaces still leaves the button disabled.
        text.setText("   ");
        assertFalse(commit.isEnabled());
        text.setText("标题与内容不符");
        assertTrue(commit.isEnabled());
        // The server's list is shared state, so the test records its size first and reads the new
        // complaint at that index.
        int before = ApiServer.complaints().size();
        commit.performClick();
        assertTrue(AppHost.runUntil(a::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = ApiServer.complaints().get(before);
        // Row index 2 is sent as category "3", and the typed text travels in the user_contact
        // field.
        assertEquals("3", sent.get("category"));
        assertEquals(NewsDetailTest.ID, sent.get("news_id"));
        assertEquals("标题与内容不符", sent.get("user_contact"));
    }
}
