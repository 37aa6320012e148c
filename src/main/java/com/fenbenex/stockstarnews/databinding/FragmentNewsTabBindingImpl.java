/*
 * Maps the fragment_news_tab view tree into five base-binding fields: the empty-state container,
 * its image and text, the LoadMoreLayout and the list inside it. Ids get slots 1 to 5 from the
 * static table, mapBindings fills a six-slot array, and the constructor casts each slot. There are
 * no variables, so the dirty flag only tracks the single pass that the constructor schedules.
 */
package com.fenbenex.stockstarnews.databinding;

import android.view.View;

import com.fenbenex.stockstarnews.R;

/**
 * Binding for fragment_news_tab. The layout has no variables, so binding only resolves views.
 */
public class FragmentNewsTabBindingImpl extends FragmentNewsTabBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_empty, 1);
        sViewsWithIds.put(R.id.empty_img, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.list, 5);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentNewsTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root FrameLayout at 0 and the five id views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewsTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its arguments in field order (image, text, empty container,
        // list, refresh), so the slots are read as 2, 3, 1, 5, 4. The refresh slot must hold a
        // LoadMoreLayout or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ListView) bindings[5]
            , (com.fenbenex.stockstarnews.views.LoadMoreLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag then stores this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One pending flag keeps hasPendingBindings true until executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
