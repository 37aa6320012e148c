/*
 * Shows a row of page-indicator dots for an image carousel, one ImageView per page, with one dot
 * drawn as selected. init builds the row, and setCurrentItem repaints every dot from the page
 * count and the two image ids that init stored, so init must run first.
 */
package com.fenbenex.stockstarnews.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenbenex.stockstarnews.R;

/**
 * 轮播图页码圆点
 *
 */
public class DotGroup extends LinearLayout {

    private int unchooseResId;
    private int chooseResId;
    private int pageCount;

    public DotGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotGroup(Context context) {
        super(context);
    }

    /**
     * @param pageCount         图片个数
     * @param currentItem       当前图片位置下标
     * @param padding           dot右侧间距
     * @param unchooseResId    未选中dot的背景图id
     * @param chooseResId      选中dot的背景图id
     */
    public void init(int pageCount, int currentItem, int padding, int unchooseResId, int chooseResId) {
        // Clearing the old dots first lets init run again with a new page count without the rows
        // adding up.
        removeAllViews();
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        this.unchooseResId = unchooseResId;
        this.chooseResId = chooseResId;
        this.pageCount = pageCount;
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(getContext());
            // With pageCount 3 and padding 8, dots 0 and 1 get 8 px of right padding and dot 2
            // gets none, so the row stays centred.
            if (i == pageCount - 1) {
                //最后一个dot不要右侧的padding值
                dot.setPadding(0, 0, 0, 0);
            } else {
                dot.setPadding(0, 0, padding, 0);
            }
            addView(dot);
        }

        setCurrentItem(currentItem);
    }

    /**
     * 使用默认间距和默认圆点图片
     *
     * @param pageCount 图片个数
     */
    public void init(int pageCount) {
        init(pageCount, 0, getResources().getDimensionPixelOffset(R.dimen.size),
                R.drawable.shape_circle3dp_solid_80ffffff, R.drawable.shape_circle3dp_solid_white);
    }

    /**
     * Only the dot whose index equals currentItem gets the selected image. Any index outside 0 to
     * pageCount-1 leaves every dot unselected.
     */
    public void setCurrentItem(int currentItem) {
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = (ImageView) getChildAt(i);
            if (i == currentItem) {
                dot.setImageResource(chooseResId);
            } else {
                dot.setImageResource(unchooseResId);
            }
        }
    }
}
