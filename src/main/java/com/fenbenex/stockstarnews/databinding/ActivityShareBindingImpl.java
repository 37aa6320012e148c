/*
 * Resolves the share layout's root, share and cancel views. The only state it keeps is a dirty
 * mask. There are no variables, so onFieldChange and executeBindings do no binding work.
 */
package com.fenbenex.stockstarnews.databinding;

import android.view.View;

import com.fenbenex.stockstarnews.R;

/**
 * Binding for activity_share, which has no variables, so binding only resolves views.
 */
public class ActivityShareBindingImpl extends ActivityShareBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are the share and cancel views; the constructor casts bindings[2] as
        // cancel and bindings[1] as share.
        sViewsWithIds.put(R.id.share, 1);
        sViewsWithIds.put(R.id.cancel, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, plus the share and cancel views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With nothing to bind, this bit only makes hasPendingBindings report true until
                // the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the mask, so hasPendingBindings returns false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
