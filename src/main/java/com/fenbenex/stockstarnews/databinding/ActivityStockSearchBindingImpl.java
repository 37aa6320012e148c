/*
 * Fills the search screen's view fields by walking the inflated tree once, then keeps a single
 * dirty flag that drives the rebind cycle. The constructor maps views into an array indexed by
 * sViewsWithIds, hands the slots to the parent constructor and calls invalidateAll; the rebind
 * that follows reaches executeBindings, which only clears the flag because nothing is bound to
 * these views.
 */
package com.fenbenex.stockstarnews.databinding;

import android.view.View;

import com.fenbenex.stockstarnews.R;

public class ActivityStockSearchBindingImpl extends ActivityStockSearchBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the bindings[] indices read in the constructor: R.id.cover
        // maps to 8, so bindings[8] is cast to FrameLayout and becomes the cover field.
        sViewsWithIds.put(R.id.edit_stock_search, 1);
        sViewsWithIds.put(R.id.img_delete, 2);
        sViewsWithIds.put(R.id.text_cancel, 3);
        sViewsWithIds.put(R.id.rl_clear_history, 4);
        sViewsWithIds.put(R.id.tv_clear_all, 5);
        sViewsWithIds.put(R.id.img_empty, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.cover, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityStockSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 9 slots: index 0 holds the root view and 1 to 8 the ids listed in
        // sViewsWithIds; sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStockSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ListView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind(view) on the same tree can find it.
        setRootTag(root);
        // Sets the flag and schedules the first rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
            // Any nonzero value, including the all-bits initializer, counts as pending; only
            // executeBindings brings it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and value, stores nothing and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so there are no observed fields and no change can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Uses the same lock as invalidateAll and hasPendingBindings so the flag is read and
            // written consistently across threads; no view is touched here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
