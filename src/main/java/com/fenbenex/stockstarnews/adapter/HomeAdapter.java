/*
 * Binds a list of news items to item_home rows through data binding, and treats each run of
 * consecutive items with the same numeric category as a section. getItemId parses the category
 * into the section id, and the two position helpers compare neighbouring ids to decide whether a
 * row starts a section (shows the category header) or ends one (may show an advertisement). Items
 * must arrive already grouped by category, since only adjacent rows are compared. addList replaces
 * the whole list, while the two advertisement setters only store values that getView reads the
 * next time rows are bound.
 */
package com.fenbenex.stockstarnews.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.fenbenex.stockstarnews.BR;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.Advertisement;
import com.fenbenex.stockstarnews.bean.NewsListItem;
import com.fenbenex.stockstarnews.constants.Flag.NewsCategory;
import com.fenbenex.stockstarnews.constants.Flag.NewsCategoryCN;
import com.fenbenex.stockstarnews.databinding.ItemHomeBinding;
import com.fenbenex.stockstarnews.fragment.HomeFragment;
import com.fenbenex.stockstarnews.utils.PicassoHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<NewsListItem> mList;
    private HomeFragment fragment;
    private Advertisement adv1;
    private Advertisement adv2;
    private Context mContext;


    public HomeAdapter(Context context, HomeFragment fragment) {
        this.mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        this.fragment = fragment;
        mContext = context;
    }

    /**
     * True when the row belongs to the same section as the row above; e.g. categories
     * ["2","2","1221"] give false, true, false, and position 0 always starts a section.
     */
    private boolean previousPositionHasSameHeader(int position) {
        return position != 0 && getItemId(position) == getItemId(position - 1);
    }

    /**
     * True for the last row of a section or of the whole list; e.g. ["2","2","1221"] give false,
     * true, true. The end-of-list check runs first, so getItemId(position + 1) is never read past
     * the end.
     */
    private boolean isFooter(int position) {
        return (position != getCount() - 1 && getItemId(position) != getItemId(position + 1)) || position == getCount() - 1;
    }

    /**
     * Null or empty input leaves the current rows in place and sends no change notification;
     * otherwise the old rows are replaced, not appended to.
     */
    public void addList(List<NewsListItem> list) {
        if (list != null && list.size() > 0){
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify the list, so a new advertisement appears only when rows are next rebound;
     * setAdv2 behaves the same.
     */
    public void setAdv1(Advertisement adv1) {
        this.adv1 = adv1;
    }

    public void setAdv2(Advertisement adv2) {
        this.adv2 = adv2;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * The category string must parse as an int; a non-numeric category makes Integer.parseInt
     * throw NumberFormatException here and in both section helpers.
     */
    @Override
    public long getItemId(int position) {
        return Integer.parseInt(mList.get(position).getCategory());
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its binding, so only a new view is inflated.
        ItemHomeBinding binding = null;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.item_home, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        NewsListItem item = mList.get(position);
        binding.setVariable(BR.item, item);
        // The fragment is set as the layout's handlers variable.
        binding.setHandlers(fragment);

        // Recycled rows may still show the line and advertisement of a previous item, so both are
        // hidden before this row decides.
        binding.lineblack.setVisibility(View.GONE);//黑色实线
        binding.advParent.setVisibility(View.GONE);//广告
        if (previousPositionHasSameHeader(position)) {
            binding.top.setVisibility(View.GONE);
            binding.dashed.setVisibility(View.VISIBLE);
        } else {
            binding.top.setVisibility(View.VISIBLE);
            binding.dashed.setVisibility(View.GONE);
            // Only the first row of a section gets a label; stock sections keep the black line
            // hidden, while finance and gold sections show it.
            if (NewsCategory.STOCK.equals(item.getCategory())) {
                binding.category.setText(NewsCategoryCN.STOCK);
                binding.lineblack.setVisibility(View.GONE);
            } else if (NewsCategory.FINANCE.equals(item.getCategory())) {
                binding.category.setText(NewsCategoryCN.FINANCE);
                binding.lineblack.setVisibility(View.VISIBLE);
            } else if (NewsCategory.GOLD.equals(item.getCategory())) {
                binding.category.setText(NewsCategoryCN.GOLD);
                binding.lineblack.setVisibility(View.VISIBLE);
            }
        }

        // Advertisements close a section: adv1 goes after the last stock row and adv2 after the
        // last finance row. Other categories get nothing, and so does a section whose matching ad
        // is null.
        if (isFooter(position)){
            if (NewsCategory.STOCK.equals(item.getCategory())){
                if (adv1 != null) {
                    binding.advParent.setVisibility(View.VISIBLE);
                    // Requests are tagged with the context so they can be paused or cancelled
                    // together by that tag.
                    Picasso.with(mContext)
                            .load(PicassoHelper.parseUrl(adv1.getImage()))
                            .tag(mContext)
                            .into(binding.imgAdv);
                    Picasso.with(mContext)
                            .load(PicassoHelper.parseUrl(adv1.getAdmarkurl()))
                            .tag(mContext)
                            .into(binding.imgAdvLogo);
                    // The ad object rides on the view's tag for the click handler to read.
                    binding.advParent.setTag(adv1);
                }
            }else if (NewsCategory.FINANCE.equals(item.getCategory())){
                if (adv2 != null){
                    binding.advParent.setVisibility(View.VISIBLE);
                    Picasso.with(mContext)
                            .load(PicassoHelper.parseUrl(adv2.getImage()))
                            .tag(mContext)
                            .into(binding.imgAdv);
                    Picasso.with(mContext)
                            .load(PicassoHelper.parseUrl(adv2.getAdmarkurl()))
                            .tag(mContext)
                            .into(binding.imgAdvLogo);
                    binding.advParent.setTag(adv2);
                }
            }
        }

        // These tags give click handlers the section's category and the row's item without another
        // lookup.
        binding.more.setTag(item.getCategory());
        binding.content.setTag(item);
        return binding.getRoot();
    }


}
