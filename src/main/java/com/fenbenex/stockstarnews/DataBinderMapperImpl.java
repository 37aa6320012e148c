/*
 * Turns an inflated layout's root view into its generated binding class in two steps.
 * INTERNAL_LAYOUT_ID_LOOKUP first converts the R.layout id into a local id from 1 to 17. A switch
 * on that id then checks the root view's tag string and constructs the matching BindingImpl.
 * getLayoutId goes the other way, from tag string to R.layout id, and convertBrIdToString turns a
 * BR property id back into its name. The local ids, tag strings and both lookup tables must agree,
 * or a layout ends in null or an exception.
 */
package com.fenbenex.stockstarnews;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.fenbenex.stockstarnews.databinding.ActivityEntryBindingImpl;
import com.fenbenex.stockstarnews.databinding.ActivityFeedbackBindingImpl;
import com.fenbenex.stockstarnews.databinding.ActivityNewsDetailBindingImpl;
import com.fenbenex.stockstarnews.databinding.ActivityShareBindingImpl;
import com.fenbenex.stockstarnews.databinding.ActivityStockDetailsBindingImpl;
import com.fenbenex.stockstarnews.databinding.ActivityStockSearchBindingImpl;
import com.fenbenex.stockstarnews.databinding.ActivityWebBindingImpl;
import com.fenbenex.stockstarnews.databinding.FragmentHomeBindingImpl;
import com.fenbenex.stockstarnews.databinding.FragmentMarketABindingImpl;
import com.fenbenex.stockstarnews.databinding.FragmentMarketBindingImpl;
import com.fenbenex.stockstarnews.databinding.FragmentNewsBindingImpl;
import com.fenbenex.stockstarnews.databinding.FragmentNewsTabBindingImpl;
import com.fenbenex.stockstarnews.databinding.FragmentOpenhuBindingImpl;
import com.fenbenex.stockstarnews.databinding.FragmentSettingBindingImpl;
import com.fenbenex.stockstarnews.databinding.ItemHomeBindingImpl;
import com.fenbenex.stockstarnews.databinding.ItemNewsBindingImpl;
import com.fenbenex.stockstarnews.databinding.LayoutUpDownBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data binding library's DataBinderMapper for this app's 17 layouts and 17 property
 * ids. Every lookup answers 0 or null for an id it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 17 without gaps. 0 is left free because SparseIntArray.get returns 0
     * for a missing key, and getDataBinder treats anything not above 0 as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYENTRY = 1;

    private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

    private static final int LAYOUT_ACTIVITYNEWSDETAIL = 3;

    private static final int LAYOUT_ACTIVITYSHARE = 4;

    private static final int LAYOUT_ACTIVITYSTOCKDETAILS = 5;

    private static final int LAYOUT_ACTIVITYSTOCKSEARCH = 6;

    private static final int LAYOUT_ACTIVITYWEB = 7;

    private static final int LAYOUT_FRAGMENTHOME = 8;

    private static final int LAYOUT_FRAGMENTMARKET = 9;

    private static final int LAYOUT_FRAGMENTMARKETA = 10;

    private static final int LAYOUT_FRAGMENTNEWS = 11;

    private static final int LAYOUT_FRAGMENTNEWSTAB = 12;

    private static final int LAYOUT_FRAGMENTOPENHU = 13;

    private static final int LAYOUT_FRAGMENTSETTING = 14;

    private static final int LAYOUT_ITEMHOME = 15;

    private static final int LAYOUT_ITEMNEWS = 16;

    private static final int LAYOUT_LAYOUTUPDOWN = 17;

    /**
     * The initial capacity of 17 matches the entries added in the static block below. The array
     * still grows if more layouts are put in.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Keys are R.layout resource ids read when the class loads. Each value is the local id
        // that the switch in getDataBinder dispatches on.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.activity_entry, LAYOUT_ACTIVITYENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.activity_stock_details, LAYOUT_ACTIVITYSTOCKDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.activity_stock_search, LAYOUT_ACTIVITYSTOCKSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.fragment_market, LAYOUT_FRAGMENTMARKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.fragment_market_a, LAYOUT_FRAGMENTMARKETA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.fragment_news_tab, LAYOUT_FRAGMENTNEWSTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.fragment_openhu, LAYOUT_FRAGMENTOPENHU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.item_home, LAYOUT_ITEMHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.item_news, LAYOUT_ITEMNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenbenex.stockstarnews.R.layout.layout_up_down, LAYOUT_LAYOUTUPDOWN);
    }

    /**
     * Builds the binding for a single root view. For example, R.layout.item_news looks up local id
     * 16; the view's tag must then equal "layout/item_news_0", and an ItemNewsBindingImpl is
     * created from the component and the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId that is not in the table yields 0, which skips straight to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known, so a tagless view of an unknown
            // layout returns null instead of throwing.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag cannot be matched to a binding, so
                // this throws rather than returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the one tag string for its own layout. Any other tag, even
            // one belonging to another known layout, throws IllegalArgumentException naming the
            // expected layout and the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYENTRY: {
                    // equals is called on the literal, so a tag that is not a String fails the
                    // comparison and reaches the throw.
                    if("layout/activity_entry_0".equals(tag)) {
                        return new ActivityEntryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_entry is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFEEDBACK: {
                    if("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNEWSDETAIL: {
                    if("layout/activity_news_detail_0".equals(tag)) {
                        return new ActivityNewsDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSHARE: {
                    if("layout/activity_share_0".equals(tag)) {
                        return new ActivityShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTOCKDETAILS: {
                    if("layout/activity_stock_details_0".equals(tag)) {
                        return new ActivityStockDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_stock_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTOCKSEARCH: {
                    if("layout/activity_stock_search_0".equals(tag)) {
                        return new ActivityStockSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_stock_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEB: {
                    if("layout/activity_web_0".equals(tag)) {
                        return new ActivityWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMARKET: {
                    if("layout/fragment_market_0".equals(tag)) {
                        return new FragmentMarketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMARKETA: {
                    if("layout/fragment_market_a_0".equals(tag)) {
                        return new FragmentMarketABindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_market_a is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWS: {
                    if("layout/fragment_news_0".equals(tag)) {
                        return new FragmentNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWSTAB: {
                    if("layout/fragment_news_tab_0".equals(tag)) {
                        return new FragmentNewsTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOPENHU: {
                    if("layout/fragment_openhu_0".equals(tag)) {
                        return new FragmentOpenhuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_openhu is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTING: {
                    if("layout/fragment_setting_0".equals(tag)) {
                        return new FragmentSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHOME: {
                    if("layout/item_home_0".equals(tag)) {
                        return new ItemHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNEWS: {
                    if("layout/item_news_0".equals(tag)) {
                        return new ItemNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTUPDOWN: {
                    if("layout/layout_up_down_0".equals(tag)) {
                        return new LayoutUpDownBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_up_down is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for an unknown layout id, since every one of the 17 cases either returns or
        // throws.
        return null;
    }

    /**
     * Variant for a layout given as several root views; the tag is taken from the first view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no view to read a tag from, so it returns null before any
        // lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Known layouts still need a tag on views[0], or this throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so this method returns null whenever the tag check passes.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Maps a tag string such as "layout/fragment_home_0" to R.layout.fragment_home, and a null or
     * unknown tag to 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes only when a value was found; a missing key gives 0, the same answer as for null.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a BR id back to its name, for example 14 to "title". An id outside 0 to 16 gives null,
     * because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Each call returns a new list holding one newly created instance of the base adapters
     * library's mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: Java initialises it, and so fills its table, only on first access to sKeys,
     * which happens the first time convertBrIdToString is called.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(17);

        static {
            // Ids and names mirror the BR constants one for one. A property added there without a
            // matching entry here makes convertBrIdToString return null for it.
            sKeys.put(0, "_all");
            sKeys.put(1, "category");
            sKeys.put(2, "cdate");
            sKeys.put(3, "close");
            sKeys.put(4, "ctime");
            sKeys.put(5, "handlers");
            sKeys.put(6, "indexnumber");
            sKeys.put(7, "item");
            sKeys.put(8, "market_type");
            sKeys.put(9, "news_id");
            sKeys.put(10, "share_url");
            sKeys.put(11, "stock_code");
            sKeys.put(12, "stock_name");
            sKeys.put(13, "textcolor");
            sKeys.put(14, "title");
            sKeys.put(15, "updown");
            sKeys.put(16, "updown_per");
        }
    }

    /**
     * Holder class like InnerBrLookup: its table is filled the first time getLayoutId looks up a
     * non-null tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings that getDataBinder compares against. Values are the
         * R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so both tables must list the
         * same layouts.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            sKeys.put("layout/activity_entry_0", com.fenbenex.stockstarnews.R.layout.activity_entry);
            sKeys.put("layout/activity_feedback_0", com.fenbenex.stockstarnews.R.layout.activity_feedback);
            sKeys.put("layout/activity_news_detail_0", com.fenbenex.stockstarnews.R.layout.activity_news_detail);
            sKeys.put("layout/activity_share_0", com.fenbenex.stockstarnews.R.layout.activity_share);
            sKeys.put("layout/activity_stock_details_0", com.fenbenex.stockstarnews.R.layout.activity_stock_details);
            sKeys.put("layout/activity_stock_search_0", com.fenbenex.stockstarnews.R.layout.activity_stock_search);
            sKeys.put("layout/activity_web_0", com.fenbenex.stockstarnews.R.layout.activity_web);
            sKeys.put("layout/fragment_home_0", com.fenbenex.stockstarnews.R.layout.fragment_home);
            sKeys.put("layout/fragment_market_0", com.fenbenex.stockstarnews.R.layout.fragment_market);
            sKeys.put("layout/fragment_market_a_0", com.fenbenex.stockstarnews.R.layout.fragment_market_a);
            sKeys.put("layout/fragment_news_0", com.fenbenex.stockstarnews.R.layout.fragment_news);
            sKeys.put("layout/fragment_news_tab_0", com.fenbenex.stockstarnews.R.layout.fragment_news_tab);
            sKeys.put("layout/fragment_openhu_0", com.fenbenex.stockstarnews.R.layout.fragment_openhu);
            sKeys.put("layout/fragment_setting_0", com.fenbenex.stockstarnews.R.layout.fragment_setting);
            sKeys.put("layout/item_home_0", com.fenbenex.stockstarnews.R.layout.item_home);
            sKeys.put("layout/item_news_0", com.fenbenex.stockstarnews.R.layout.item_news);
            sKeys.put("layout/layout_up_down_0", com.fenbenex.stockstarnews.R.layout.layout_up_down);
        }
    }
}
