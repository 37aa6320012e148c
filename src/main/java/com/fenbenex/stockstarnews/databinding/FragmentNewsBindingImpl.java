/*
 * Maps the fragment_news view tree into the tab strip and view pager fields of the base binding.
 * The static table gives tabs slot 1 and viewpager slot 2. mapBindings fills a three-slot array
 * from the root, and the constructor casts each slot to its field's type. With no variables, the
 * dirty flag only marks the single pass scheduled by the constructor.
 */
package com.fenbenex.stockstarnews.databinding;

import android.view.View;

import com.fenbenex.stockstarnews.R;

/**
 * Binding for fragment_news. The layout has no variables, so binding only resolves views.
 */
public class FragmentNewsBindingImpl extends FragmentNewsBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, tabs at 1 and viewpager at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the table: a TabLayout at slot 1 and a ViewPager at slot 2, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.design.widget.TabLayout) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, hasPendingBindings returns true.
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
        synchronized(this) {
            // Nothing is bound to views, so the pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
