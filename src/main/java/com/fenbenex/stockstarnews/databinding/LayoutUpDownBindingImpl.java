/*
 * Fills the layout_up_down row from an IndexNumber. The stock name, stock code, formatted close
 * price and formatted percentage change go into four TextViews, and the close and percentage views
 * are colored by the sign of updown. setIndexnumber registers the object for property callbacks,
 * sets bit 0x1 and schedules a rebind. Per-property callbacks set narrower bits, so
 * executeBindings recomputes only the affected text. mDirtyFlags is read and written under
 * synchronized(this), and executeBindings clears it in one locked step before it touches any view.
 */
package com.fenbenex.stockstarnews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.fenbenex.stockstarnews.BR;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.IndexNumber;
import com.fenbenex.stockstarnews.utils.CommonUtils;

public class LayoutUpDownBindingImpl extends LayoutUpDownBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; slot 1 of the bindings array is the stock name
        // TextView handed to the superclass.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public LayoutUpDownBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the stock name, 2 the code, 3 the close price and 4 the
        // percentage, matching the setText calls in executeBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutUpDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvUpdownStockname.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones field initializer, leaving only 0x80, which
                // every output mask in executeBindings includes.
                mDirtyFlags = 0x80L;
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
        // Any other id returns false.
        if (BR.indexnumber == variableId) {
            setIndexnumber((IndexNumber) variable);
        }
        else if (BR.textcolor == variableId) {
            setTextcolor((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndexnumber(IndexNumber Indexnumber) {
        // Observed slot 0 carries the IndexNumber, which is case 0 in onFieldChange.
        updateRegistration(0, Indexnumber);
        this.mIndexnumber = Indexnumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.indexnumber);
        super.requestRebind();
    }
    @Override
    public void setTextcolor(String Textcolor) {
        // Stores the value only: it sets no dirty bit, requests no rebind, and executeBindings
        // does not read mTextcolor.
        this.mTextcolor = Textcolor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIndexnumber((IndexNumber) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndexnumber(IndexNumber Indexnumber, int fieldId) {
        // BR._all marks the whole object; each property marks only its own flag (see the flag
        // mapping below).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.stock_name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.stock_code) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.close) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.updown) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.updown_per) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x100 to 0x8000 are added later to this local copy only, to record which branch of
        // the updown tests applies in this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String indexnumberStock_name = null;
        java.lang.String indexnumberUpdown_per = null;
        boolean indexnumberUpdownJavaLangFloat00f = false;
        boolean indexnumberUpdownFloat00f = false;
        int indexnumberUpdownFloat00fColorGreen = 0;
        java.lang.String indexnumberStock_code = null;
        java.lang.String indexnumberClose = null;
        com.fenbenex.stockstarnews.bean.IndexNumber indexnumber = mIndexnumber;
        int colorGreenColorRed = 0;
        int indexnumberUpdownJavaLangFloat00fColorMboundView3 = 0;
        int indexnumberUpdownJavaLangFloat00fColorMboundView4 = 0;
        float indexnumberUpdown = 0f;

        // 0xfd is 0x1, 0x80 and every property bit; bit 0x2 is in no mask. Each inner mask is 0x81
        // plus one property bit: 0xa1 updown, 0x91 close, 0x89 code, 0xc1 updown_per, 0x85 stock
        // name.
        if ((dirtyFlags & 0xfdL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {
                    if (indexnumber != null) {
                        // read indexnumber.updown
                        indexnumberUpdown = indexnumber.getUpdown();
                    }

                    // read indexnumber.updown == 0.0f
                    indexnumberUpdownFloat00f = (indexnumberUpdown) == (0.0f);
                    // This is an exact float comparison, so only 0.0f or -0.0f counts as zero.
                    // Zero sets 0x200 and 0x2000; any other value sets 0x100 and 0x1000, which
                    // open the sign test below.
                    if(indexnumberUpdownFloat00f) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
            }
            // A null indexnumber still formats 0.0f through getTwoDecimal rather than leaving the
            // close text null.
            if ((dirtyFlags & 0x91L) != 0) {

                    // read CommonUtils.getTwoDecimal(indexnumber.close)
                    indexnumberClose = CommonUtils.getTwoDecimal((indexnumber != null) ? (indexnumber.getClose()) : (0.0f));
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    // A null indexnumber leaves the code text null.
                    if (indexnumber != null) {
                        // read indexnumber.stock_code
                        indexnumberStock_code = indexnumber.getStock_code();
                    }
            }
            // The percentage text is getTwoDecimal of updown_per with "%" appended; a null
            // indexnumber formats 0.0f.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read CommonUtils.getTwoDecimal(indexnumber.updown_per) + "%"
                    indexnumberUpdown_per = CommonUtils.getTwoDecimal((indexnumber != null) ? (indexnumber.getUpdown_per()) : (0.0f)) + "%";
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    // A null indexnumber leaves the name text null.
                    if (indexnumber != null) {
                        // read indexnumber.stock_name
                        indexnumberStock_name = indexnumber.getStock_name();
                    }
            }
        }
        // Reached only when updown was found nonzero above.
        if ((dirtyFlags & 0x1100L) != 0) {

                // read indexnumber.updown < 0.0f
                indexnumberUpdownJavaLangFloat00f = (indexnumberUpdown) < (0.0f);
                // 0x1000 drives the close view's color and 0x100 the percentage view's, and the
                // two bits are only ever set together. A negative updown picks color_4293ee, a
                // positive one color_d30505.
                if ((dirtyFlags & 0x1000L) != 0) {
                    if(indexnumberUpdownJavaLangFloat00f) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    if(indexnumberUpdownJavaLangFloat00f) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x1000L) != 0) {

                        // read indexnumber.updown < 0.0f ? @color/color_4293ee : @color/color_d30505
                        indexnumberUpdownJavaLangFloat00fColorMboundView3 = (indexnumberUpdownJavaLangFloat00f) ? (getColorFromResource(mboundView3, R.color.color_4293ee)) : (getColorFromResource(mboundView3, R.color.color_d30505));
                }
                if ((dirtyFlags & 0x100L) != 0) {

                        // read indexnumber.updown < 0.0f ? @color/color_4293ee : @color/color_d30505
                        indexnumberUpdownJavaLangFloat00fColorMboundView4 = (indexnumberUpdownJavaLangFloat00f) ? (getColorFromResource(mboundView4, R.color.color_4293ee)) : (getColorFromResource(mboundView4, R.color.color_d30505));
                }
        }
        // Worked cases: updown 0.0f gives color_999999 to both views, -1.5f gives color_4293ee and
        // 2.0f gives color_d30505. In the zero case the sign-based values stay 0 and are not used.
        if ((dirtyFlags & 0xa1L) != 0) {

                // read indexnumber.updown == 0.0f ? @color/color_999999 : (indexnumber.updown < 0.0f ? @color/color_4293ee : @color/color_d30505)
                indexnumberUpdownFloat00fColorGreen = (indexnumberUpdownFloat00f) ? (getColorFromResource(mboundView4, R.color.color_999999)) : (indexnumberUpdownJavaLangFloat00fColorMboundView4);
                colorGreenColorRed = (indexnumberUpdownFloat00f) ? (getColorFromResource(mboundView3, R.color.color_999999)) : (indexnumberUpdownJavaLangFloat00fColorMboundView3);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, indexnumberStock_code);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, indexnumberClose);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Colors follow bit 0xa1 on their own, so an updown change recolors both views without
            // rewriting the close text, which waits on bit 0x10.
            this.mboundView3.setTextColor(colorGreenColorRed);
            this.mboundView4.setTextColor(indexnumberUpdownFloat00fColorGreen);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, indexnumberUpdown_per);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // tvUpdownStockname is the public field from the superclass, filled from bindings slot
            // 1.
            TextViewBindingAdapter.setText(this.tvUpdownStockname, indexnumberStock_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indexnumber
        flag 2 (0x4L): indexnumber.stock_name
        flag 3 (0x8L): indexnumber.stock_code
        flag 4 (0x10L): indexnumber.close
        flag 5 (0x20L): indexnumber.updown
        flag 6 (0x40L): indexnumber.updown_per
        flag 7 (0x80L): null
        flag 8 (0x100L), flag 12 (0x1000L): indexnumber.updown == 0.0f is false
        flag 9 (0x200L), flag 13 (0x2000L): indexnumber.updown == 0.0f is true
        flag 10 (0x400L), flag 14 (0x4000L): indexnumber.updown < 0.0f is false
        flag 11 (0x800L), flag 15 (0x8000L): indexnumber.updown < 0.0f is true
    flag mapping end*/
}
