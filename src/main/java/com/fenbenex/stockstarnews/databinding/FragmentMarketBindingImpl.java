/*
 * Fills the fields for fragment_market by walking the inflated tree once and keeps one dirty flag
 * for the rebind cycle. The constructor maps views into an array indexed by sViewsWithIds, passes
 * the slots up, tags the root and calls invalidateAll; the rebind that follows ends in
 * executeBindings, which only clears the flag since no view is bound to data.
 */
package com.fenbenex.stockstarnews.databinding;

import android.view.View;

import com.fenbenex.stockstarnews.R;

public class FragmentMarketBindingImpl extends FragmentMarketBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_empty, 1);
        sViewsWithIds.put(R.id.empty_img, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.rl_enter_stockSearch, 4);
        sViewsWithIds.put(R.id.search, 5);
        // Slot numbers must agree with the constructor's bindings[] reads: R.id.s_refresh maps to
        // 6, so bindings[6] is cast to LoadMoreStockLayout and becomes sRefresh.
        sViewsWithIds.put(R.id.s_refresh, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentMarketBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 8 slots: index 0 is the root FrameLayout and 1 to 7 are the ids in
        // sViewsWithIds; no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMarketBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fenbenex.stockstarnews.sticky.StickyListHeadersListView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.fenbenex.stockstarnews.views.LoadMoreStockLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind(view) on the same tree finds it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // until executeBindings runs.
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
        // The local field count passed up is 0, so there are no observed fields and this never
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
