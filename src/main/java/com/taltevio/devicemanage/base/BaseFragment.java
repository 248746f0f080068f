/*
 * Base fragment that inflates a data-binding layout and sets up shared fields before the subclass
 * hooks run. onCreateView sets mFragmentDataBinding, mContext and mApi, then calls initView.
 * Later, onViewCreated calls initData, so both hooks can rely on those three fields being set.
 */
package com.taltevio.devicemanage.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.taltevio.devicemanage.http.ApiInterface;
import com.taltevio.devicemanage.http.RetrofitUtils;

public abstract class BaseFragment<DB extends ViewDataBinding> extends Fragment {

    public Context mContext;
    public DB mFragmentDataBinding;
    public boolean isNet = true;
    public ApiInterface mApi;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Taken from the host activity during view creation, so mApi below is built with that
        // activity as its context.
        mContext = getActivity();
        mApi = RetrofitUtils.getApiInterface(mContext);
        initView();
        return mFragmentDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

}
