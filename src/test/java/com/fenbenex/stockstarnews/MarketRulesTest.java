/*
 * Checks formatting rules one at a time, without a server. The tests cover two-decimal number
 * text, byte sizes with units, and a MarketAdapter rank row whose data binding follows changes to
 * its IndexNumber.
 */
package com.fenbenex.stockstarnews;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenbenex.stockstarnews.adapter.MarketAdapter;
import com.fenbenex.stockstarnews.bean.IndexNumber;
import com.fenbenex.stockstarnews.utils.CommonUtils;
import com.fenbenex.stockstarnews.utils.SizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MarketRulesTest {
    // CommonUtils.getTwoDecimal: half-up to two places, padded with zeros, never in exponent form
    @Test
    public void twoDecimalRoundsHalfUpAndPads() {
        // 3.14159 rounds down to 3.14.
        assertEquals("3.14", CommonUtils.getTwoDecimal(3.14159f));
        // 0.125 is exact in binary float, so this is a true tie: half-up gives 0.13, where
        // half-even would give 0.12.
        assertEquals("0.13", CommonUtils.getTwoDecimal(0.125f));
        // The negative tie rounds away from zero, to -0.13.
        assertEquals("-0.13", CommonUtils.getTwoDecimal(-0.125f));
        assertEquals("2.50", CommonUtils.getTwoDecimal(2.5f));
        assertEquals("3.00", CommonUtils.getTwoDecimal(3f));
        assertEquals("3088.64", CommonUtils.getTwoDecimal(3088.64f));
        // 12345678 is below 2^24, so the float holds it exactly, and the text must not use
        // exponent form.
        assertEquals("12345678.00", CommonUtils.getTwoDecimal(12345678f));
    }

    // SizeUtils.getDataSize: B below 1024, then KB, MB, GB with two decimals; 1 TB and more is an error
    @Test
    public void dataSizeUnits() {
        assertEquals("0B", SizeUtils.getDataSize(0));
        assertEquals("1023B", SizeUtils.getDataSize(1023));
        // 1024 is the first size shown in KB.
        assertEquals("1.00KB", SizeUtils.getDataSize(1024));
        assertEquals("1.50KB", SizeUtils.getDataSize(1536));
        assertEquals("1.00MB", SizeUtils.getDataSize(1L << 20));
        assertEquals("5.00MB", SizeUtils.getDataSize(5L << 20));
        // 3 << 29 is 1610612736, which is 1.5 × 2^30 and so 1.50GB.
        assertEquals("1.50GB", SizeUtils.getDataSize(3L << 29));
        // 2^40 bytes, one TB, gives the error text.
        assertEquals("size: error", SizeUtils.getDataSize(1L << 40));
    }

    // LayoutUpDownBindingImpl: rank row texts; colour by the sign of updown (up red, down blue, none grey), rebound on change
    @Test
    public void rankRowColourFollowsTheSignOfTheChange() {
        IndexNumber stock = new IndexNumber();
        stock.setStock_name("新光科技");
        stock.setStock_code("000057");
        stock.setClose(39.5f);
        stock.setUpdown_per(9.6f);
        stock.setUpdown(3.46f);
        MarketAdapter adapter = new MarketAdapter(RuntimeEnvironment.getApplication(), R.layout.layout_up_down, 6);
        adapter.addList(Arrays.asList(stock));
        // The FrameLayout is only a parent for inflating the row.
        ViewGroup row = (ViewGroup) adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        // Row children in order: a group holding the name and code, then the close text, then the
        // percent text.
        ViewGroup names = (ViewGroup) row.getChildAt(0);
        TextView close = (TextView) row.getChildAt(1);
        TextView percent = (TextView) row.getChildAt(2);
        assertEquals("新光科技", ((TextView) names.getChildAt(0)).getText().toString());
        assertEquals("000057", ((TextView) names.getChildAt(1)).getText().toString());
        assertEquals("39.50", close.getText().toString());
        // Each step sets updown and sets updown_per to twice that. For example, 3.46 gives the
        // text 6.92%, red; -1.2 gives -2.40%, blue; 0 gives 0.00%, grey.
        float[] updown = {3.46f, -1.2f, 0f};
        int[] colour = {0xffd30505, 0xff4293ee, 0xff999999};
        String[] shown = {"6.92%", "-2.40%", "0.00%"};
        for (int i = 0; i < 3; i++) {
            stock.setUpdown(updown[i]);
            stock.setUpdown_per(updown[i] * 2);
            // The binding applies changed values on the main looper, so the looper runs before the
            // views are read.
            AppHost.run(50);
            assertEquals(colour[i], close.getCurrentTextColor());
            assertEquals(colour[i], percent.getCurrentTextColor());
            assertEquals(shown[i], percent.getText().toString());
        }
    }
}
