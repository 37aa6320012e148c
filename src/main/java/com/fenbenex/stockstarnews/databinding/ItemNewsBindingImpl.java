/*
 * Keeps the item_news row in step with a NewsListItem. setItem stores the item, registers it for
 * property callbacks and marks it dirty, and executeBindings later copies its title and a
 * shortened ctime into two TextViews. Pending work is recorded as bits in mDirtyFlags, which every
 * method reads or writes inside synchronized(this). executeBindings takes and clears those bits in
 * one locked step, then updates only the views whose bits were set.
 */
package com.fenbenex.stockstarnews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.fenbenex.stockstarnews.BR;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.NewsListItem;

public class ItemNewsBindingImpl extends ItemNewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots in the array that mapBindings fills: slot 3 is content, slot 4 dashed
        // and slot 5 advParent, while slots 0 to 2 hold the root and the two bound TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.dashed, 4);
        sViewsWithIds.put(R.id.advParent, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemNewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover the indices 0 through 5 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which setItem uses for the item.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings writes both TextViews, even before
        // any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones field initializer with bit 0x8,
                // which both view masks in executeBindings include.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so a caller can tell the id does not belong to this
        // layout.
        if (BR.item == variableId) {
            setItem((NewsListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(NewsListItem Item) {
        // Registers Item in observed slot 0 before storing it, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that item changed, then schedules a rebind instead of
        // binding at once.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; other ids return false, meaning nothing became
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((NewsListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(NewsListItem Item, int fieldId) {
        // BR._all means every property changed and sets the whole-item flag; title and ctime mark
        // only their own flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.ctime) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a bit set while views are being written is kept
        // for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ctimeJavaLangStringNull = null;
        com.fenbenex.stockstarnews.bean.NewsListItem item = mItem;
        java.lang.String ctime = null;
        int ctimeJavaLangIntegerLengthN3 = 0;
        java.lang.String title = null;

        // 0xf covers every flag; 0xb is item, title and the initial bit, and 0xd is item, ctime
        // and the initial bit.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xbL) != 0) {
                        if (item != null) {
                            // read item.title
                            title = item.getTitle();
                        }
                }
                // ctime loses its last three characters: for "abcdef" the end index is 6 minus 3,
                // giving "abc". A null item or null ctime gives null text. ctime must hold at
                // least three characters, otherwise substring gets a negative end index and throws
                // StringIndexOutOfBoundsException.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (item != null) {
                            // read item.ctime
                            ctime = item.getCtime();
                        }

                    // read (item.ctime.length()) - (3)
                    ctimeJavaLangIntegerLengthN3 = (((ctime) != null) ? (ctime.length()) : (0)) - (3);
                    // read item.ctime.substring(0, (item.ctime.length()) - (3))
                    ctimeJavaLangStringNull = (((ctime) != null) ? (ctime.substring(0, ctimeJavaLangIntegerLengthN3)) : (null));
                }
        }
        // Each view is written only when its own mask matched, so a title-only change leaves the
        // time view untouched.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ctimeJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.ctime
        flag 3 (0x8L): null
    flag mapping end*/
}
