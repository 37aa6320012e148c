/*
 * Connects the news detail layout's font, share, report and two banner views to click handlers on
 * a NewsDetailActivity. There is one variable and no observed fields. setHandlers sets bit 0x1,
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings takes and clears the
 * mask; if either bit is set, it re-points one cached listener per handler method at the current
 * activity and attaches them. The remaining views are only resolved by id, so code holding the
 * binding can reach them through its fields.
 */
package com.fenbenex.stockstarnews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fenbenex.stockstarnews.BR;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.NewsDetailActivity;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1–5 are the clickable views (font, share, report, top and bottom banner). Views
        // that only have ids take slots 6–13.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the array built by mapBindings and must agree with the casts in
        // the private constructor. For example, slot 9 becomes web and slot 6 becomes root.
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.img_adv_top, 7);
        sViewsWithIds.put(R.id.img_adv_logo_top, 8);
        sViewsWithIds.put(R.id.web, 9);
        sViewsWithIds.put(R.id.adv_container, 10);
        sViewsWithIds.put(R.id.img_adv, 11);
        sViewsWithIds.put(R.id.img_adv_logo, 12);
        sViewsWithIds.put(R.id.news_container, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersOnSizeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersOnShareClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnReportClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnAdvClickAndroidViewViewOnClickListener;

    public ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0, five tagged clickable views at 1–5 and eight id-only
        // views at 6–13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count is 0 because nothing is observed. Of the tagged views, bindings[1] is
     * font, [2] share, [3] report, [4] the top banner and [5] the bottom banner.
     */
    private ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.webkit.WebView) bindings[9]
            );
        // Only the root and slots 1–5 were found through binding tags, so only their tags are
        // cleared here.
        this.bannerContainer.setTag(null);
        this.bannerContainerTop.setTag(null);
        this.imgFont.setTag(null);
        this.imgReport.setTag(null);
        this.imgShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x2 passes the 0x3 test, so the first pass runs even before setHandlers is called;
        // with no handlers it attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because the only other bit, 0x1, is
                // tested by the same 0x3 mask.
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
        // Only BR.handlers is accepted; any other id returns false and stores nothing.
        if (BR.handlers == variableId) {
            setHandlers((NewsDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(NewsDetailActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x1 triggers a pass that re-points all four listeners at the new activity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because updateRegistration is never called and no field ever reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside one lock lets a setHandlers call made during the
        // pass schedule its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlersOnSizeClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnShareClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnReportClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnAdvClickAndroidViewViewOnClickListener = null;
        NewsDetailActivity handlers = mHandlers;

        // Mask 0x3 joins handlers (0x1) and full invalidate (0x2). Building the listeners and
        // attaching them are gated by the same test.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each listener object is created once and then reused, with only its target
                // changed. With null handlers all four locals stay null, and the calls below
                // remove click handling from all five views.
                if (handlers != null) {
                    // read handlers::onSizeClick
                    handlersOnSizeClickAndroidViewViewOnClickListener = (((mHandlersOnSizeClickAndroidViewViewOnClickListener == null) ? (mHandlersOnSizeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnSizeClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onShareClick
                    handlersOnShareClickAndroidViewViewOnClickListener = (((mHandlersOnShareClickAndroidViewViewOnClickListener == null) ? (mHandlersOnShareClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnShareClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onReportClick
                    handlersOnReportClickAndroidViewViewOnClickListener = (((mHandlersOnReportClickAndroidViewViewOnClickListener == null) ? (mHandlersOnReportClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnReportClickAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onAdvClick
                    handlersOnAdvClickAndroidViewViewOnClickListener = (((mHandlersOnAdvClickAndroidViewViewOnClickListener == null) ? (mHandlersOnAdvClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnAdvClickAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both banners share one listener; onAdvClick reads the ad from the clicked view's tag.
            this.bannerContainer.setOnClickListener(handlersOnAdvClickAndroidViewViewOnClickListener);
            // Both banners share the same OnClickListenerImpl3 instance.
            this.bannerContainerTop.setOnClickListener(handlersOnAdvClickAndroidViewViewOnClickListener);
            this.imgFont.setOnClickListener(handlersOnSizeClickAndroidViewViewOnClickListener);
            this.imgReport.setOnClickListener(handlersOnReportClickAndroidViewViewOnClickListener);
            this.imgShare.setOnClickListener(handlersOnShareClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NewsDetailActivity value;
        /**
         * Returns null for a null activity, so the view gets no listener instead of one that would
         * throw on click.
         */
        public OnClickListenerImpl setValue(NewsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onSizeClick with the view that was clicked.
            this.value.onSizeClick(arg0);
        }
    }
    /**
     * The four listener classes differ only in which handler method they call.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private NewsDetailActivity value;
        public OnClickListenerImpl1 setValue(NewsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onShareClick with the view that was clicked.
            this.value.onShareClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private NewsDetailActivity value;
        public OnClickListenerImpl2 setValue(NewsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onReportClick with the view that was clicked.
            this.value.onReportClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private NewsDetailActivity value;
        public OnClickListenerImpl3 setValue(NewsDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onAdvClick with the view that was clicked, so the handler can tell which
            // banner was pressed.
            this.value.onAdvClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
