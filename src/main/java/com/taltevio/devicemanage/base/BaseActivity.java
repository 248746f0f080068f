/*
 * Base for data-bound activities: onCreate fills the shared context, API and binding fields, then
 * runs the subclass's initView and initData hooks.
 */
package com.taltevio.devicemanage.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.taltevio.devicemanage.http.ApiInterface;
import com.taltevio.devicemanage.http.RetrofitUtils;

/**
 * The activities' twin of BaseFragment: sets getLayoutId() as the content through data binding,
 * then calls initView and initData, in that order.
 */
public abstract class BaseActivity<DB extends ViewDataBinding> extends FragmentActivity {

    public Context mContext;
    public DB mDataBinding;
    public boolean isNet = true;
    public ApiInterface mApi;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // mContext is set first because the API lookup takes it.
        mApi = RetrofitUtils.getApiInterface(mContext);
        // The binding is created before the hooks run, so initView and initData can use
        // mDataBinding and mApi; getLayoutId must name a data-binding layout.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
        initData();
    }
}
