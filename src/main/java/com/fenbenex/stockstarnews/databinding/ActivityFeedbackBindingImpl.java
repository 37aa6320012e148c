/*
 * Connects the feedback layout's two edit texts and commit button to a FeedBackViewModelImpl and a
 * FeedBackActivity. Setters and observable-field callbacks only OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears the whole mask in one
 * step, re-reads only the values whose bits are set, and pushes them into the views. Text flows
 * the other way through two InverseBindingListeners, which write each edit into the matching
 * ObservableField. The first pass after invalidateAll registers both fields, attaches the text
 * watchers and sets the click listener.
 */
package com.fenbenex.stockstarnews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.fenbenex.stockstarnews.BR;
import com.fenbenex.stockstarnews.activity.FeedBackActivity;
import com.fenbenex.stockstarnews.model.impl.FeedBackViewModelImpl;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id also has an expression, so all are found by their binding_N tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlersOnCommitAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    // Typing in a field writes the text back into item.contact / item.content.
    private InverseBindingListener editContactandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the EditText's current text into item.contact. When no item is set, or its
        // contact field is null, the text stays in the view and no model is updated.
        @Override
        public void onChange() {
            // Inverse of item.contact.get()
            //         is item.contact.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editContact);
            // Starts null so that the nested checks below cover both a missing item and a missing
            // contact field.
            ObservableField<java.lang.String> itemContact = null;
            // Reads mItem into a local once, so the null check and the write use the same item
            // even if setItem runs in between.
            FeedBackViewModelImpl item = mItem;

            if (item != null) {
                itemContact = item.contact;
                if (itemContact != null) {
                    itemContact.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the contact listener, but copies editContent's text into item.content.
     */
    private InverseBindingListener editContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.content.get()
            //         is item.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editContent);
            ObservableField<java.lang.String> itemContent = null;
            FeedBackViewModelImpl item = mItem;

            if (item != null) {
                itemContent = item.content;
                if (itemContent != null) {
                    itemContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Both lookup tables are null, so mapBindings finds the four views only by their binding tags.
     */
    public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, the content and contact EditTexts and the commit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Array order is fixed: index 0 is the root LinearLayout, 1 the content field, 2 the contact
     * field and 3 the button. The super call therefore passes bindings[2] before bindings[1] to
     * match the parent's parameter order of contact, then content.
     */
    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: item.contact (0) and item.content (1).
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.buttonCommit.setTag(null);
        this.editContact.setTag(null);
        this.editContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Sets only flag 0x10. Every mask tested in executeBindings includes that bit, so the
        // first pass evaluates all branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending bits, which costs nothing because
                // 0x10 alone already selects every branch.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next frame are applied in a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids other than handlers and item, which tells callers that the
        // variable does not belong to this layout. A value of the wrong class for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.handlers == variableId) {
            setHandlers((FeedBackActivity) variable);
        }
        else if (BR.item == variableId) {
            setItem((FeedBackViewModelImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(FeedBackActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x14, so new handlers replace the click listener
            // without rewriting either text field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }
    @Override
    public void setItem(FeedBackViewModelImpl Item) {
        // The item is not itself observable; its two fields are registered in executeBindings.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19 and 0x1a. A new item therefore re-reads and re-registers
            // both fields and rewrites both texts, but leaves the click listener alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for contact and 1 for content.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemContact((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemContent((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemContact(ObservableField<java.lang.String> ItemContact, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the field dirty. Any
        // other id is ignored and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 appears only in masks 0x1b and 0x19, so a contact change rewrites
                    // editContact alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemContent(ObservableField<java.lang.String> ItemContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 appears only in masks 0x1b and 0x1a, so a content change rewrites
                    // editContent alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside one lock means a change that arrives while the views
        // are being updated sets fresh bits and gets its own later pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemContactGet = null;
        ObservableField<java.lang.String> itemContact = null;
        // The item and handlers are read once, so the whole pass works on one consistent pair.
        FeedBackViewModelImpl item = mItem;
        android.view.View.OnClickListener handlersOnCommitAndroidViewViewOnClickListener = null;
        ObservableField<java.lang.String> itemContent = null;
        java.lang.String itemContentGet = null;
        FeedBackActivity handlers = mHandlers;

        // 0x1b covers contact, content, item and full invalidate.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 is contact, item and full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {

                    // With no item, itemContact stays null. updateRegistration(0, null) then drops
                    // the observer on the old field, and the contact text is set to null.
                    if (item != null) {
                        // read item.contact
                        itemContact = item.contact;
                    }
                    // Registers on every pass that reaches this point, so when the item changes
                    // the observer moves from the old contact field to the new one.
                    updateRegistration(0, itemContact);

                    if (itemContact != null) {
                        // read item.contact.get()
                        itemContactGet = itemContact.get();
                    }
            }
            // 0x1a is content, item and full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.content
                        itemContent = item.content;
                    }
                    // Slot 1 follows item.content in the same way that slot 0 follows contact;
                    // passing null unregisters the old field.
                    updateRegistration(1, itemContent);

                    if (itemContent != null) {
                        // read item.content.get()
                        itemContentGet = itemContent.get();
                    }
            }
        }
        // 0x14 is handlers and full invalidate.
        if ((dirtyFlags & 0x14L) != 0) {

                // The single cached OnClickListenerImpl is reused and only re-pointed at the new
                // handlers. With null handlers the local stays null, and the call below removes
                // click handling.
                if (handlers != null) {
                    // read handlers::onCommit
                    handlersOnCommitAndroidViewViewOnClickListener = (((mHandlersOnCommitAndroidViewViewOnClickListener == null) ? (mHandlersOnCommitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnCommitAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            this.buttonCommit.setOnClickListener(handlersOnCommitAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: after a contact edit the flags are 0x1. 0x1 & 0x19 is nonzero, so
            // editContact is updated, while 0x1 & 0x1a is zero, so editContent is left as it is.
            // setText returns early when the text is unchanged, which keeps the echo of a user's
            // own typing from resetting the cursor.
            TextViewBindingAdapter.setText(this.editContact, itemContactGet);
        }
        // The text watchers are set once, on the first pass after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the 0x10 pass. Later setItem calls do not re-attach them, and they
            // need no re-attaching because each listener reads mItem at the moment of the change.
            TextViewBindingAdapter.setTextWatcher(this.editContact, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editContactandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editContentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.editContent, itemContentGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FeedBackActivity value;
        public OnClickListenerImpl setValue(FeedBackActivity value) {
            this.value = value;
            // Returns null for null handlers, so the button gets no listener at all rather than
            // one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to onCommit on the handlers stored by the most recent
            // setValue.
            this.value.onCommit(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.contact
        flag 1 (0x2L): item.content
        flag 2 (0x4L): handlers
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
