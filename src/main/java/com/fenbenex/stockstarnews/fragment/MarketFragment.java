/*
 * Shows the market screen: a header of index rows above a paged list of ranked stocks.
 * onViewCreated wires refresh and load-more on the LoadMoreStockLayout, creates MarketModelImpl
 * with this fragment as listener, and starts a refresh. Results come back through
 * onGetIndexNumberListSuccess, onGetRankListSuccess and onError. The page field links load-more
 * requests to rank results, and the layout's refreshing and loading flags tell
 * onGetRankListSuccess whether to reset the list or add to it. Tapping an index row or a rank row
 * opens StockDetailsActivity with the stock's market type, name and code, plus an is_market flag.
 */
package com.fenbenex.stockstarnews.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenex.stockstarnews.BR;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.activity.StockDetailsActivity;
import com.fenbenex.stockstarnews.activity.StockSearchActivity;
import com.fenbenex.stockstarnews.adapter.MarketAdapter;
import com.fenbenex.stockstarnews.bean.IndexNumber;
import com.fenbenex.stockstarnews.databinding.FragmentMarketBinding;
import com.fenbenex.stockstarnews.model.impl.MarketModelImpl;
import com.fenbenex.stockstarnews.model.listener.OnMarketListener;
import com.fenbenex.stockstarnews.utils.CommonUtils;
import com.fenbenex.stockstarnews.views.LoadMoreStockLayout;

import java.util.List;

public class MarketFragment extends BaseFragment implements OnMarketListener, View.OnClickListener {
    private static final String TAG = "MarketFragment";
    /**
     * Serves both as the request size and as the threshold below which a page counts as the last
     * one.
     */
    private static final int PAGE_SIZE = 20;
    FragmentMarketBinding binding;
    private Context context;
    private View header_view;
    private MarketAdapter mAdapter;
    private MarketModelImpl marketModel;
    /**
     * The next rank page to request on load more; onGetRankListSuccess sets it to 0 on a refresh
     * result and advances it after each full page.
     */
    private int page = 1;

    public MarketFragment() {
    }

    public static MarketFragment newInstance() {
        return new MarketFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any result arrives, because onError and onGetRankListSuccess use the
        // empty-state fields it fills.
        initEmptyView(view);
        binding.rlEnterStockSearch.setOnClickListener(this);
        binding.sRefresh.setColorSchemeResources(R.color.color_refresh);
        binding.sRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        binding.sRefresh.setOnLoadMoreListener(new LoadMoreStockLayout.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });
        mAdapter = new MarketAdapter(getActivity(), R.layout.layout_up_down, BR.indexnumber);
        //去掉ListView分隔线
        binding.list.setDivider(null);

        header_view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_market, null);
        // The header takes list position 0, so item clicks read their row through the list.
        binding.list.addHeaderView(header_view);
        binding.list.setAdapter(mAdapter);
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IndexNumber data = (IndexNumber) parent.getItemAtPosition(position);
                // The index header and the footer rows hold no stock.
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), StockDetailsActivity.class);
                intent.putExtra("market_type", data.getMarket_type());
                // Rank rows pass is_market false; the index rows in the header pass true.
                intent.putExtra("is_market", false);
                intent.putExtra("stock_name", data.getStock_name());
                intent.putExtra("stock_code", data.getStock_code());
                startActivity(intent);
            }
        });
        marketModel = new MarketModelImpl(this);
        marketModel.getIndexNumberList();
        // Posted so the spinner can show once the layout is attached; onGetRankListSuccess and
        // onError turn it off again.
        binding.sRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.sRefresh.setRefreshing(true);
                refresh();
            }
        });
    }

    /**
     * Resets the load-more footer state, then refetches the index header and the first rank page,
     * which is page 0.
     */
    private void refresh() {
        binding.sRefresh.loadMoreInit();
        marketModel.getIndexNumberList();
        marketModel.getRankList(0, PAGE_SIZE);
    }

    /**
     * Asks for the page that onGetRankListSuccess last prepared; in the flow below, that is page 1
     * and then page 2.
     */
    private void loadMore() {
        binding.sRefresh.loadMoreInit();
        marketModel.getRankList(this.page, PAGE_SIZE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_enter_stockSearch:
                Intent intent = new Intent(getActivity(), StockSearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Both begin and end do nothing here; the result and error callbacks stop the indicators
     * instead.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onError(Integer code, String msg, Throwable throwable) {
        // Clears whichever request indicator is active, then shows the load-error text; the empty
        // image is left as it is.
        if (binding.sRefresh.isRefreshing()) {
            binding.sRefresh.setRefreshing(false);
        }
        if (binding.sRefresh.isLoading()) {
            binding.sRefresh.setIsLoading(false);
        }
        mTextEmpty.setText(R.string.load_error);
        mTextEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetIndexNumberListSuccess(final List<IndexNumber> result) {
        // The header rows are rebuilt from scratch on every result, so repeated refreshes do not
        // pile up rows; a null or empty list leaves the header empty.
        LinearLayout container = (LinearLayout) header_view.findViewById(R.id.ll_index_number);
        container.removeAllViews();
        if (result != null && result.size() > 0) {
            final int size = result.size();
            for (int i = 0; i < result.size(); i++) {
                final IndexNumber indexNumber = result.get(i);
                ViewHolder holder = new ViewHolder();
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_number, null);
                holder.ll_index_number_item = (LinearLayout) view
                        .findViewById(R.id.ll_index_number_item);
                holder.ll_index_number_itema = (LinearLayout) view
                        .findViewById(R.id.ll_index_number_itema);
                holder.tv_stock_name = (TextView) view
                        .findViewById(R.id.tv_stock_name);
                holder.tv_close = (TextView) view
                        .findViewById(R.id.tv_close);
                holder.iv_close = (ImageView) view
                        .findViewById(R.id.iv_close);
                holder.tv_updownper = (TextView) view
                        .findViewById(R.id.tv_updownper);
                // The last row gets a different background drawable from the rows above it.
                if ((size - 1) == i) {
                    Drawable drawable = getContext().getResources().getDrawable(
                            R.drawable.shape_rect_empty);
                    holder.ll_index_number_itema
                            .setBackgroundDrawable(drawable);
                } else {
                    Drawable drawable = getContext().getResources().getDrawable(
                            R.drawable.shape_rect_line_one);
                    holder.ll_index_number_itema
                            .setBackgroundDrawable(drawable);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), StockDetailsActivity.class);
                        intent.putExtra("is_market", true);
                        intent.putExtra("market_type", indexNumber.getMarket_type());
                        intent.putExtra("stock_name", indexNumber.getStock_name());
                        intent.putExtra("stock_code", indexNumber.getStock_code());
                        startActivity(intent);
                    }
                });
                container.addView(view);

                // Each row takes the container's full width with weight 1.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                holder.ll_index_number_item.setLayoutParams(params);
                // The sign of updown_per picks the arrow icon and a text colour for the close and
                // change texts; a change of zero hides the arrow.
                if (indexNumber.getUpdown_per() < 0) {
                    holder.iv_close.setVisibility(View.VISIBLE);
                    holder.iv_close
                            .setImageResource(R.drawable.ic_hq_down);
                    holder.tv_close.setTextColor(Color
                            .parseColor("#1e8632"));
                    holder.tv_updownper.setTextColor(Color
                            .parseColor("#1e8632"));
                    holder.tv_updownper
                            .setText(CommonUtils.getTwoDecimal(indexNumber
                                    .getUpdown())
                                    + " "
                                    + CommonUtils.getTwoDecimal(indexNumber
                                    .getUpdown_per()) + "%");

                } else if (indexNumber.getUpdown_per() == 0) {
                    holder.iv_close.setVisibility(View.GONE);
                    holder.tv_close.setTextColor(Color
                            .parseColor("#999999"));
                    holder.tv_updownper.setTextColor(Color
                            .parseColor("#999999"));
                    holder.tv_updownper
                            .setText(CommonUtils.getTwoDecimal(indexNumber
                                    .getUpdown())
                                    + " "
                                    + CommonUtils.getTwoDecimal(indexNumber
                                    .getUpdown_per()) + "%");
                } else {
                    holder.iv_close.setVisibility(View.VISIBLE);
                    holder.iv_close.setImageResource(R.drawable.ic_hq_up);
                    holder.tv_close.setTextColor(Color
                            .parseColor("#d30505"));
                    holder.tv_updownper.setTextColor(Color
                            .parseColor("#d30505"));
                    // Only rises get explicit plus signs, built as "+" change " +" percent "%";
                    // negative values get no sign added here.
                    holder.tv_updownper.setText("+"
                            + CommonUtils.getTwoDecimal(indexNumber
                            .getUpdown())
                            + " +"
                            + CommonUtils.getTwoDecimal(indexNumber
                            .getUpdown_per()) + "%");
                }
                holder.tv_stock_name.setText(indexNumber.getStock_name());
                holder.tv_close.setText(CommonUtils
                        .getTwoDecimal(indexNumber.getClose()));
            }
        }
    }

    @Override
    public void onGetRankListSuccess(List<IndexNumber> result) {
        // A result that arrives while refreshing is page 0: the old rows are dropped, the page
        // counter restarts, and more pages are allowed again.
        if (binding.sRefresh.isRefreshing()) {
            mAdapter.reset();
            this.page = 0;
            binding.sRefresh.setHasMore(true);
            binding.sRefresh.setRefreshing(false);
        }
        if (binding.sRefresh.isLoading()) {
            binding.sRefresh.setIsLoading(false);
        }
        // An empty result shows the no-data text and image.
        if (null == result || result.size() == 0) {
            mTextEmpty.setText(R.string.no_data);
            mTextEmpty.setVisibility(View.VISIBLE);
            mImgEmpty.setVisibility(View.VISIBLE);
        } else {
            // After an empty state, real rows hide it again, restore the default footer and
            // reattach the adapter to the list.
            if (mEmptyView.getVisibility() != View.GONE) {
                mEmptyView.setVisibility(View.GONE);
                binding.sRefresh.useDefaultFooter();
                binding.list.setAdapter(mAdapter);
            }
        }
        // With full pages of 20, a refresh loads page 0 and sets page to 1; load more fetches page
        // 1 and sets it to 2; the next load more fetches page 2 and then stops. A null page or one
        // shorter than 20 stops at once, so at most three pages show.
        if (null == result || result.size() < PAGE_SIZE || page >= 2) {
            binding.sRefresh.setHasMore(false);
        } else {
            page++;
        }
        mAdapter.addList(result);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends the model once the fragment leaves its activity.
        marketModel.onDestroy();
    }

    /**
     * Holds the views of one index row while onGetIndexNumberListSuccess fills it; it is not
     * stored on the view.
     */
    final class ViewHolder {
        LinearLayout ll_index_number_item;
        LinearLayout ll_index_number_itema;
        TextView tv_stock_name;
        TextView tv_close;
        ImageView iv_close;
        TextView tv_updownper;
    }
}
