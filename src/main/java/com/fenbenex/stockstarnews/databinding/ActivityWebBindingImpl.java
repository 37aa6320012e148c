/*
 * Wraps the activity_web root FrameLayout in a binding that has nothing to bind. No ids are
 * listed, so mapBindings fills only slot 0 with the root. The constructor marks one pending pass,
 * and executeBindings, when it runs, just clears the flag so that hasPendingBindings turns false.
 */
package com.fenbenex.stockstarnews.databinding;

import android.view.View;

/**
 * Binding for activity_web, which has no variables and no views with ids: only the root is mapped.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, none of the child views get a slot.
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityWebBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag, which stays set until executeBindings clears it.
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
        // Reports every id as set without storing it, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
