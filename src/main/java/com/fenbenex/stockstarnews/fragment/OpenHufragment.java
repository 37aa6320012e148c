/*
 * Lists brokers. onViewCreated sets up the adapter and the model and starts the broker-list
 * request. The model's success callback appends the returned brokers to the adapter. A tap on an
 * entry's order action opens that entry's URL in a browser.
 */
package com.fenbenex.stockstarnews.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbenex.stockstarnews.R;
import com.fenbenex.stockstarnews.adapter.OpenHuAdapter;
import com.fenbenex.stockstarnews.bean.HttpResult;
import com.fenbenex.stockstarnews.bean.OpenHuInfo;
import com.fenbenex.stockstarnews.databinding.FragmentOpenhuBinding;
import com.fenbenex.stockstarnews.model.impl.OpenHuModelImpl;
import com.fenbenex.stockstarnews.model.listener.OnOpenHuListener;

import java.util.List;

public class OpenHufragment extends BaseFragment implements OnOpenHuListener{


    FragmentOpenhuBinding binding;
    private OpenHuAdapter mAdapter;
    private OpenHuModelImpl model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_openhu, container, false);
        return binding.getRoot();
    }

    /**
     * Each new view gets its own adapter and model, and the broker list is fetched again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new OpenHuAdapter(getActivity());
        binding.list.setAdapter(mAdapter);
        model = new OpenHuModelImpl(this);
        model.getBrokerList();
        mAdapter.setOnOrderClickListener(onOrderClickListener);
    }

    /**
     * Releases the model when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        model.onDestroy();
    }

    /**
     * Expects a non-null body carrying data. The broker list is appended, so a second reply adds
     * to the rows already shown.
     */
    @Override
    public void onGetBrokerListSuccess(HttpResult<OpenHuInfo> body) {
        List<OpenHuInfo.BrokerListBean> datas = body.getData().getBroker_list();
        mAdapter.addList(datas);
    }

    /**
     * Forwards the URL of the tapped broker's order action to goBrowser.
     */
    private OpenHuAdapter.OnOrderClickListener onOrderClickListener = new OpenHuAdapter.OnOrderClickListener() {
        @Override
        public void onSkipClick(String url) {
            goBrowser(url);
        }
    };

    /**
     * Ignores a null or empty URL; otherwise it hands the URL to whichever app handles ACTION_VIEW
     * for it.
     */
    private void goBrowser(String src){
        if (!TextUtils.isEmpty(src)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(src));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        }

    }
}
