/*
 * Concrete binding for item_home: it maps the layout's views once, records changed inputs as bits
 * in mDirtyFlags, and writes the views in executeBindings. setItem, setHandlers, invalidateAll and
 * the item's property-change callbacks (onFieldChange, onChangeItem) set bits under the object's
 * lock and ask for a rebind. executeBindings later takes and clears the mask and recomputes only
 * the outputs whose bits are set. The item supplies the title and a shortened ctime. The handlers
 * fragment receives more, content and ad clicks through three reusable listener classes that
 * forward to it.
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
import com.fenbenex.stockstarnews.fragment.HomeFragment;

public class ItemHomeBindingImpl extends ItemHomeBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1–5 hold more, content, the title and time TextViews and advParent. The views
        // found only by id take slots 6–11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineblack, 6);
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.category, 8);
        sViewsWithIds.put(R.id.dashed, 9);
        sViewsWithIds.put(R.id.img_adv, 10);
        sViewsWithIds.put(R.id.img_adv_logo, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView3 shows item.title and mboundView4 the shortened item.ctime; the base class does
     * not expose them.
     */
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mHandlersOnMoreClickAndroidViewViewOnClickListener;
    /**
     * Each listener is created on first need in executeBindings and reused on later passes,
     * pointed at the current handlers each time.
     */
    private OnClickListenerImpl1 mHandlersOnContentClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnAdvClickAndroidViewViewOnClickListener;

    public ItemHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the total number of slots, indexes 0 to 11, that mapBindings fills from the view
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the slot numbers in the static block, so a slot change there must be
     * matched here.
     */
    private ItemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed item, which setItem registers under id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags mapBindings used to find these bound views, leaving the views with no
        // tag.
        this.advParent.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.more.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, included in every mask of executeBindings.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setters in
        // a row lead to one pass.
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
        // Returns false for any id other than item and handlers, so callers can tell whether this
        // layout uses the variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((NewsListItem) variable);
        }
        else if (BR.handlers == variableId) {
            setHandlers((HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(NewsListItem Item) {
        // Moves the property-change listener from the old item to the new one, so later title or
        // ctime changes reach onFieldChange under local id 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding object that its item changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setHandlers(HomeFragment Handlers) {
        // Handlers are not registered for change events; only a call to setHandlers marks flag 1.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A true result makes the framework request a rebind.
                return onChangeItem((NewsListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(NewsListItem Item, int fieldId) {
        // BR._all marks the whole item; title and ctime mark only their own flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.ctime) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties of the item affect nothing in this layout, so no rebind is asked for.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock means a setter running during the pass sets
        // fresh bits and causes another pass instead of being lost.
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
        android.view.View.OnClickListener handlersOnMoreClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnContentClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnAdvClickAndroidViewViewOnClickListener = null;
        // Both variables are read once into locals so the whole pass works on one pair of values.
        com.fenbenex.stockstarnews.fragment.HomeFragment handlers = mHandlers;

        // 0x1d covers item, title, ctime and full invalidate, the inputs that can change either
        // text.
        if ((dirtyFlags & 0x1dL) != 0) {

                // 0x15 is item, title and full invalidate.
                if ((dirtyFlags & 0x15L) != 0) {
                        if (item != null) {
                            // read item.title
                            title = item.getTitle();
                        }
                }
                // 0x19 is item, ctime and full invalidate. The last three characters of ctime
                // are dropped, as in item_news.
                if ((dirtyFlags & 0x19L) != 0) {
                        // A null item leaves ctime null, so the shown time is null; a title change
                        // alone does not enter this block.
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
        // 0x12 is handlers and full invalidate. A null handler leaves the listeners null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (handlers != null) {
                    // read handlers::onMoreClick
                    handlersOnMoreClickAndroidViewViewOnClickListener = (((mHandlersOnMoreClickAndroidViewViewOnClickListener == null) ? (mHandlersOnMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnMoreClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onContentClick
                    handlersOnContentClickAndroidViewViewOnClickListener = (((mHandlersOnContentClickAndroidViewViewOnClickListener == null) ? (mHandlersOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnContentClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onAdvClick
                    handlersOnAdvClickAndroidViewViewOnClickListener = (((mHandlersOnAdvClickAndroidViewViewOnClickListener == null) ? (mHandlersOnAdvClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnAdvClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // A null handlers value sets null listeners here, removing earlier click handling from the
        // three views.
        if ((dirtyFlags & 0x12L) != 0) {

            this.advParent.setOnClickListener(handlersOnAdvClickAndroidViewViewOnClickListener);
            this.content.setOnClickListener(handlersOnContentClickAndroidViewViewOnClickListener);
            this.more.setOnClickListener(handlersOnMoreClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null item leaves title null, and the view is given null text.
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, an 8-character ctime such as 12:30:45 gives 8 − 3 = 5 and shows 12:30.
            TextViewBindingAdapter.setText(this.mboundView4, ctimeJavaLangStringNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fenbenex.stockstarnews.fragment.HomeFragment value;
        /**
         * Returning null for a null fragment leaves the view with no listener rather than one that
         * would call into null.
         */
        public OnClickListenerImpl setValue(com.fenbenex.stockstarnews.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the fragment.
            this.value.onMoreClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fenbenex.stockstarnews.fragment.HomeFragment value;
        public OnClickListenerImpl1 setValue(com.fenbenex.stockstarnews.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContentClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fenbenex.stockstarnews.fragment.HomeFragment value;
        public OnClickListenerImpl2 setValue(com.fenbenex.stockstarnews.fragment.HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAdvClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handlers
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.ctime
        flag 4 (0x10L): null
    flag mapping end*/
}
