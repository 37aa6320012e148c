/*
 * Shows a list of broker entries with a name, a description and a logo loaded through Picasso, and
 * reports taps on each row's link image to a registered listener. Rows reuse their child views
 * through a ViewHolder kept in the view tag. The adapter itself is the click listener for every
 * link view. Each link view's tag carries that row's link string, which onClick hands to
 * OnOrderClickListener.onSkipClick.
 */
package com.fenbenex.stockstarnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.OpenHuInfo;
import com.fenbenex.stockstarnews.utils.PicassoHelper;

import java.util.ArrayList;
import java.util.List;

public class OpenHuAdapter extends BaseAdapter  implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<OpenHuInfo.BrokerListBean> mList;
    private OnOrderClickListener mListener;

    public OpenHuAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
    }

    /**
     * Clears rows without notifying, so the list keeps showing old rows until addList or another
     * change notification runs.
     */
    public void reset() {
        mList.clear();
    }

    /**
     * Non-empty input replaces the rows, and null or empty input keeps them, but a notification is
     * sent either way.
     */
    public void addList(List<OpenHuInfo.BrokerListBean> newsList) {
        if(newsList!=null&&newsList.size()>0) {
            mList.clear();
            mList.addAll(newsList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public OpenHuInfo.BrokerListBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        // Child views are looked up only on first inflation, which keeps findViewById out of the
        // recycled path.
        if (view == null) {
            mHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_brokerlist, viewGroup, false);
            mHolder.tv_broker_name=(TextView)view.findViewById(R.id.tv_broker_name);
            mHolder.iv_broker_logo=(ImageView) view.findViewById(R.id.iv_broker_logo);
            mHolder.tv_broker_description=(TextView) view.findViewById(R.id.tv_broker_description);
            mHolder.tv_broker_link=(ImageView) view.findViewById(R.id.tv_broker_link);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        OpenHuInfo.BrokerListBean brokerListBean = mList.get(position);
        mHolder.tv_broker_name.setText(brokerListBean.getBroker_name());
        mHolder.tv_broker_description.setText(brokerListBean.getBroker_description());
        // The logo is scaled to a 120 by 120 pixel center crop and tagged with the context so
        // requests can be paused or cancelled as a group.
        Picasso.with(mContext)
                .load(PicassoHelper.parseUrl(brokerListBean.getBroker_logo()))
                .resize(120, 120)
                .centerCrop()
                .tag(mContext)
                .into(mHolder.iv_broker_logo);

        // The tag is overwritten on each bind, so a recycled view always carries the link of the
        // row it currently shows.
        mHolder.tv_broker_link.setTag(brokerListBean.getBroker_link());
        mHolder.tv_broker_link.setOnClickListener(this);

        return view;
    }

    class ViewHolder {
        private TextView tv_broker_name;
        private ImageView iv_broker_logo;
        private TextView tv_broker_description;
        private ImageView tv_broker_link;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if(null != mListener) {
            // The cast to String holds because getView only stores broker link strings in this
            // tag.
            String refer = (String)v.getTag();
            switch (v.getId()) {
                case R.id.tv_broker_link:
                    mListener.onSkipClick(refer);
                    break;
            }
        }
    }

    public void setOnOrderClickListener(OnOrderClickListener listener) {
        mListener = listener;
    }

    public interface OnOrderClickListener {
        void onSkipClick(String refer);
    }

}
