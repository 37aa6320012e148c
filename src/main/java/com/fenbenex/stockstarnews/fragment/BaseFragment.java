/*
 * Gives subclass fragments shared empty-state views: initEmptyView, called with the inflated
 * content view, looks up the container, text and image and hides the last two.
 */
package com.fenbenex.stockstarnews.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenex.stockstarnews.R;

public abstract class BaseFragment extends Fragment {
    protected TextView mTextEmpty;
    protected ImageView mImgEmpty;
    protected View mEmptyView;

    public void initEmptyView(View contentView) {
        mEmptyView = contentView.findViewById(R.id.linear_empty);
        mTextEmpty = (TextView) contentView.findViewById(R.id.empty_text);
        mImgEmpty = (ImageView) contentView.findViewById(R.id.empty_img);
        // Only the text and image start hidden; the container keeps whatever visibility its layout
        // gives it.
        mTextEmpty.setVisibility(View.GONE);
        mImgEmpty.setVisibility(View.GONE);
    }
}
