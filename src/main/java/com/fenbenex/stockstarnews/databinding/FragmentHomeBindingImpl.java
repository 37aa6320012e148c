/*
 * Maps the fragment_home view tree into the search, refresh and list fields of the base binding.
 * The static table gives each view id a slot. mapBindings fills a four-slot array from the root,
 * and the constructor casts each slot to the type its field expects. There are no variables, so
 * the dirty flag only marks the one pass that the constructor schedules, and executeBindings
 * clears it.
 */
package com.fenbenex.stockstarnews.databinding;

import android.view.View;

import com.fenbenex.stockstarnews.R;

/**
 * Binding for fragment_home. The layout has no variables, so binding only resolves views.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, search at 1, refresh at 2 and list at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes list, refresh and search in that order, so the casts read
        // slots 3, 2 and 1. A wrong index hands the wrong view to a field or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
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
                // Leaves one pending flag and schedules a pass; hasPendingBindings reports true
                // until that pass runs.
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
        // Accepts any id and stores nothing.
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
