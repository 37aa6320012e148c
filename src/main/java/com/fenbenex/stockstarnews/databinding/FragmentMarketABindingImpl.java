/*
 * Fills the fields for fragment_market_a by walking the inflated tree once and tracks one dirty
 * flag for the rebind cycle. The constructor maps views into an array indexed by sViewsWithIds,
 * passes the slots up, tags the root and calls invalidateAll; the rebind that follows ends in
 * executeBindings, which only clears the flag since no view is bound to data.
 */
package com.fenbenex.stockstarnews.databinding;

import android.view.View;

import com.fenbenex.stockstarnews.R;

public class FragmentMarketABindingImpl extends FragmentMarketABinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the constructor's bindings[] reads: R.id.list maps to 7, so
        // bindings[7] is cast to StickyListHeadersListView and becomes the list field.
        sViewsWithIds.put(R.id.linear_empty, 1);
        sViewsWithIds.put(R.id.empty_img, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.rl_enter_stockSearch, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentMarketABindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 8 slots: index 0 is the root FrameLayout and 1 to 7 are the ids in
        // sViewsWithIds; no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMarketABindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fenbenex.stockstarnews.sticky.StickyListHeadersListView) bindings[7]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind(view) on the same tree can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from the field initializer onward; only executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Any id and value are accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist because the local field count passed up is 0, so this never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Shares the lock with invalidateAll and hasPendingBindings so the flag stays
            // consistent across threads; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
