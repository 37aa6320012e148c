/*
 * Search screen without the toolbar. On opening it reads the history from preferences as JSON,
 * shows it, and asks the server for the whole code table in the background while a cover lies over
 * the list. Every text change, history clear or table arrival calls show(), which rebuilds mShown,
 * the list both the adapter and the click handler read. Picking a row moves that stock to the
 * front of the history, saves it and opens the details screen. The request subscription is
 * unsubscribed in onDestroy if it is still running.
 */
package com.fenbenex.stockstarnews.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.StockCode;
import com.fenbenex.stockstarnews.constants.IntentName;
import com.fenbenex.stockstarnews.databinding.ActivityStockSearchBinding;
import com.fenbenex.stockstarnews.model.rx.StockService;
import com.fenbenex.stockstarnews.net.RequestCallback;
import com.fenbenex.stockstarnews.net.RetrofitClient;
import com.fenbenex.stockstarnews.utils.ErrorUtils;
import com.fenbenex.stockstarnews.utils.ParamMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Finds a stock by code or name in the code table loaded once on opening. With empty input the
 * list shows the search history, newest first.
 */
public class StockSearchActivity extends BaseActivity {
    /**
     * Key in the "settings" preferences that holds the history as a JSON array of StockCode.
     */
    private static final String HISTORY = "stock_search_history";
    private ActivityStockSearchBinding binding;
    /**
     * Empty until the server answers, so a search typed before then finds nothing.
     */
    private List<StockCode> mCodes = new ArrayList<>();
    private List<StockCode> mHistory;
    /**
     * Replaced, not edited, by each show(); the adapter and the click handler read the field at
     * call time, so they always see the current list.
     */
    private List<StockCode> mShown = new ArrayList<>();
    private SearchAdapter mAdapter = new SearchAdapter();
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedTitle(false);
        binding = bindContentView(R.layout.activity_stock_search);
        // The "[]" default makes a first run parse to an empty list.
        String history = getSharedPreferences("settings", MODE_PRIVATE).getString(HISTORY, "[]");
        mHistory = new Gson().fromJson(history, new TypeToken<List<StockCode>>() {}.getType());
        binding.list.setAdapter(mAdapter);
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mShown, the same list the adapter drew the rows from.
                open(mShown.get(position));
            }
        });
        binding.editStockSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit, including the clear done by the delete icon.
                show();
            }
        });
        binding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.editStockSearch.setText("");
            }
        });
        binding.textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared in place and saved, then show() redraws the now empty history and hides
                // the clear row.
                mHistory.clear();
                saveHistory();
                show();
            }
        });
        // Draws the history at once; the table request calls show() again when its data arrives.
        show();
        loadCodes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request's callbacks from reaching the views of a destroyed activity.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    private void loadCodes() {
        // The cover stays up until onRequestEnd hides it.
        binding.cover.setVisibility(View.VISIBLE);
        ParamMap map = new ParamMap();
        map.addIp().addSource();
        // The request runs on the io scheduler and its callbacks run on the main thread, because
        // they change views.
        mSubscription = RetrofitClient.getInstance().gsonRequest().create(StockService.class)
                .getStockCodeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallback<List<StockCode>>() {
                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onRequestEnd() {
                        binding.cover.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(HttpResult<List<StockCode>> data) {
                        // Null data keeps the previous table, which starts out empty.
                        if (data.getData() != null) {
                            mCodes = data.getData();
                        }
                        // Re-runs the filter so that text typed during loading is matched against
                        // the new table.
                        show();
                    }

                    @Override
                    public void onFailure(int code, String msg, Throwable e) {
                        ErrorUtils.onError(StockSearchActivity.this, code, msg, e);
                    }
                });
    }

    /**
     * Lists the history for empty input, else the codes whose code or name contains the input.
     */
    private void show() {
        // Trimmed so that input of only spaces counts as empty and shows the history.
        String key = binding.editStockSearch.getText().toString().trim();
        mShown = new ArrayList<>();
        if (key.isEmpty()) {
            mShown.addAll(mHistory);
        } else {
            // Codes are matched case-insensitively through upper case in Locale.ROOT, so the
            // device language does not change the mapping; names are matched as typed, without
            // case folding.
            String upper = key.toUpperCase(Locale.ROOT);
            for (StockCode item : mCodes) {
                // A match anywhere in the string counts: input "60" matches both "600000" and
                // "000600".
                if (item.stock_code.toUpperCase(Locale.ROOT).contains(upper) || item.stock_name.contains(key)) {
                    mShown.add(item);
                }
            }
        }
        binding.imgDelete.setVisibility(key.isEmpty() ? View.GONE : View.VISIBLE);
        // The clear row appears only for empty input with some history; the empty image appears
        // only when a real search finds nothing.
        binding.rlClearHistory.setVisibility(key.isEmpty() && !mHistory.isEmpty() ? View.VISIBLE : View.GONE);
        binding.imgEmpty.setVisibility(!key.isEmpty() && mShown.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private void open(StockCode item) {
        // Walks backwards so remove(i) does not shift entries not yet visited, and removes every
        // entry with the same code. Example: history [B, A, C], picking A removes index 1, giving
        // [B, C], and the add below makes [A, B, C].
        for (int i = mHistory.size() - 1; i >= 0; i--) {
            if (mHistory.get(i).stock_code.equals(item.stock_code)) {
                mHistory.remove(i);
            }
        }
        // Newest first; nothing here caps the history's length.
        mHistory.add(0, item);
        saveHistory();
        // Redraws the list, so an empty search shows the new order on return.
        show();
        Intent intent = new Intent(this, StockDetailsActivity.class);
        intent.putExtra(IntentName.STOCK_CODE, item.stock_code);
        intent.putExtra(IntentName.STOCK_NAME, item.stock_name);
        intent.putExtra(IntentName.MARKET_TYPE, item.market_type);
        // StockDetailsActivity reads these extras for its title and its URL.
        intent.putExtra(IntentName.IS_MARKET, item.is_market);
        startActivity(intent);
    }

    private void saveHistory() {
        // The whole list is serialized on each save; apply() writes it to disk in the background.
        getSharedPreferences("settings", MODE_PRIVATE).edit()
                .putString(HISTORY, new Gson().toJson(mHistory)).apply();
    }

    /**
     * Reads mShown of the enclosing activity directly, so it needs no list of its own.
     */
    private class SearchAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mShown.size();
        }

        @Override
        public StockCode getItem(int position) {
            return mShown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; only its two texts are reset below.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_search, parent, false);
            }
            StockCode item = mShown.get(position);
            ((TextView) convertView.findViewById(R.id.text_stock_code)).setText(item.stock_code);
            ((TextView) convertView.findViewById(R.id.text_stock_name)).setText(item.stock_name);
            return convertView;
        }
    }
}
