/*
 * Connects the clickable rows of the settings layout to a SettingFragment. Views are mapped once
 * in the constructor from a 13-slot array. setHandlers stores the fragment, sets dirty flag 0 and
 * schedules a pass. executeBindings snapshots and clears the flags under the lock. If either flag
 * is set, it wraps the fragment in five cached listener objects and attaches them to llIcp and to
 * rows 1 to 4. Each listener class forwards its click to one fragment method, and setValue yields
 * null for a null fragment, which leaves the rows without listeners.
 */
package com.fenbenex.stockstarnews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fenbenex.stockstarnews.BR;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.fragment.SettingFragment;

/**
 * The superclass constructor fills the view fields; this class owns the four unnamed row
 * containers and the listener caches.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1–5 are the clickable rows (clear cache, feedback, agreement, privacy, ICP). The
        // views found only by id follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_push_open, 6);
        sViewsWithIds.put(R.id.tv_push_close, 7);
        sViewsWithIds.put(R.id.push_switch, 8);
        sViewsWithIds.put(R.id.cache, 9);
        sViewsWithIds.put(R.id.view_icp, 10);
        sViewsWithIds.put(R.id.tv_icp, 11);
        sViewsWithIds.put(R.id.version, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 4 receive the clear-cache, feedback, user and privacy listeners in that order;
     * slot 5 is llIcp, held by the base class.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private OnClickListenerImpl mHandlersOnClearCacheClickAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created on the first pass with a non-null handler and is
     * reused after that; later passes only change the fragment it points at.
     */
    private OnClickListenerImpl1 mHandlersOnFeedBackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnUserClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnPrivacyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersOnIcpClickAndroidViewViewOnClickListener;

    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0, five tagged rows at 1 to 5 and seven id views at 6 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its fields in declaration order, so the slot indexes jump:
        // cache is 9, llIcp 5, pushSwitch 8, tvIcp 11, tvPushClose 7, tvPushOpen 6, version 12,
        // viewIcp 10. Keep these in step with the table above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            );
        // llIcp is one of the tagged rows, so its tag is cleared just like those of mboundView1 to
        // 4.
        this.llIcp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 names no variable, so this pass runs even if setHandlers is never called.
                // Example: construction leaves 0x2; executeBindings sees 0x2 & 0x3 = 2 with a null
                // handler, and all five rows get a null listener.
                mDirtyFlags = 0x2L;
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
        // BR.handlers is the only id this binding takes; any other id returns false and changes
        // nothing.
        if (BR.handlers == variableId) {
            setHandlers((SettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(SettingFragment Handlers) {
        // Not observed: a new handler only marks flag 0 and rebinds the click listeners.
        this.mHandlers = Handlers;
        // The flag is ORed under the lock, so several calls before the pass collapse into one pass
        // with the latest fragment.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs any callbacks registered on this binding that the handlers property changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setHandlers during the pass sets
            // fresh bits and causes another pass, rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlersOnClearCacheClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnFeedBackClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnUserClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnPrivacyClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnIcpClickAndroidViewViewOnClickListener = null;
        // Read once, so the whole pass uses the same fragment even if mHandlers changes meanwhile.
        com.fenbenex.stockstarnews.fragment.SettingFragment handlers = mHandlers;

        // Example: setHandlers(f) after construction gives 0x2 | 0x1 = 0x3. The pass sees 0x3 &
        // 0x3 = 3, builds the listeners for f and attaches them below.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves every listener null, so the rows do nothing.
                if (handlers != null) {
                    // read handlers::onClearCacheClick
                    handlersOnClearCacheClickAndroidViewViewOnClickListener = (((mHandlersOnClearCacheClickAndroidViewViewOnClickListener == null) ? (mHandlersOnClearCacheClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClearCacheClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onFeedBackClick
                    handlersOnFeedBackClickAndroidViewViewOnClickListener = (((mHandlersOnFeedBackClickAndroidViewViewOnClickListener == null) ? (mHandlersOnFeedBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnFeedBackClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onUserClick
                    handlersOnUserClickAndroidViewViewOnClickListener = (((mHandlersOnUserClickAndroidViewViewOnClickListener == null) ? (mHandlersOnUserClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnUserClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onPrivacyClick
                    handlersOnPrivacyClickAndroidViewViewOnClickListener = (((mHandlersOnPrivacyClickAndroidViewViewOnClickListener == null) ? (mHandlersOnPrivacyClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnPrivacyClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onIcpClick
                    handlersOnIcpClickAndroidViewViewOnClickListener = (((mHandlersOnIcpClickAndroidViewViewOnClickListener == null) ? (mHandlersOnIcpClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersOnIcpClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Uses the same mask, so every pass that builds listeners also re-sets all five rows, to
        // null when the handler is null.
        if ((dirtyFlags & 0x3L) != 0) {

            // llIcp, slot 5, gets the ICP listener; slots 1 to 4 get clear cache, feedback, user
            // and privacy in order.
            this.llIcp.setOnClickListener(handlersOnIcpClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(handlersOnClearCacheClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlersOnFeedBackClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlersOnUserClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlersOnPrivacyClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fenbenex.stockstarnews.fragment.SettingFragment value;
        /**
         * Repoints this reused object at the given fragment. A null fragment returns null, so the
         * caller attaches no listener rather than one with nothing to call.
         */
        public OnClickListenerImpl setValue(com.fenbenex.stockstarnews.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked row view is passed straight through to the fragment.
            this.value.onClearCacheClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl; clicks go to onFeedBackClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.fenbenex.stockstarnews.fragment.SettingFragment value;
        public OnClickListenerImpl1 setValue(com.fenbenex.stockstarnews.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFeedBackClick(arg0);
        }
    }
    /**
     * Same pattern; clicks on row 3 go to onUserClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.fenbenex.stockstarnews.fragment.SettingFragment value;
        public OnClickListenerImpl2 setValue(com.fenbenex.stockstarnews.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUserClick(arg0);
        }
    }
    /**
     * Same pattern; clicks on row 4 go to onPrivacyClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.fenbenex.stockstarnews.fragment.SettingFragment value;
        public OnClickListenerImpl3 setValue(com.fenbenex.stockstarnews.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrivacyClick(arg0);
        }
    }
    /**
     * Same pattern; clicks on llIcp go to onIcpClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.fenbenex.stockstarnews.fragment.SettingFragment value;
        public OnClickListenerImpl4 setValue(com.fenbenex.stockstarnews.fragment.SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onIcpClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
