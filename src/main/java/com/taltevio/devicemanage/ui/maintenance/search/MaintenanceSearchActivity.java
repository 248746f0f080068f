/*
 * Search entry screen for maintenance records, where a keyword search, a saved-keyword tap or one
 * of the filter buttons opens another screen with searchType 2. Submitting a keyword from the
 * keyboard's search action stores it through the history DAO and then opens SearchResultActivity
 * with that keyword. historyList is shared with the adapter, and refreshHistoryView refills it
 * from the DAO on every resume and after single or bulk deletes, showing at most five stored
 * keywords. The text watcher only toggles the clear-input button as the field empties or fills.
 */
package com.taltevio.devicemanage.ui.maintenance.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.bean.MaintenanceHistoryBean;
import com.taltevio.devicemanage.common.MaintenanceSearchHistoryAdapter;
import com.taltevio.devicemanage.databinding.ActivityMaintenanceSearchBinding;
import com.taltevio.devicemanage.ui.SearchResultActivity;
import com.taltevio.devicemanage.ui.inspection.search.SearchByProjectActivity;
import com.taltevio.devicemanage.ui.inspection.search.SearchByTimeActivity;
import com.taltevio.devicemanage.ui.inspection.search.SearchByUserActivity;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.daoUtils.MaintenanceHistoryDaoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 维保-搜索初始页
 */
public class MaintenanceSearchActivity extends BaseActivity<ActivityMaintenanceSearchBinding> {

    /**
     * Assigned in initView; refreshHistoryView dereferences it, so it must be set before the first
     * refresh.
     */
    private MaintenanceHistoryDaoUtils historyDaoUtils;

    /**
     * Handed to mAdapter once; refreshHistoryView clears and refills this same instance, so the
     * adapter keeps seeing current entries and click positions index into it.
     */
    private List<MaintenanceHistoryBean> historyList;
    private MaintenanceSearchHistoryAdapter mAdapter;


    @Override
    protected void initView() {
        historyDaoUtils = MaintenanceHistoryDaoUtils.getInstance(mContext);
        mDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the field's own text; an empty field, for example after
                // cancel_input_content sets "", hides the clear button.
                if (TextUtils.isEmpty(mDataBinding.etSearch.getText().toString())) {
                    mDataBinding.cancelInputContent.setVisibility(View.GONE);
                } else {
                    mDataBinding.cancelInputContent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        mDataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; any other editor action does nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKeyWords = mDataBinding.etSearch.getText().toString();
                    // An empty keyword only shows a toast: nothing is stored and no screen opens.
                    if (TextUtils.isEmpty(searchKeyWords)) {
                        ToastUtil.showShortMessage(mContext, "请输入您要搜索的内容");
                    } else {
                        MaintenanceHistoryBean historyBean = new MaintenanceHistoryBean();
                        historyBean.setKeyword(searchKeyWords);
                        // Saved before navigating, so the keyword shows up in the history when
                        // onResume refreshes on return.
                        historyDaoUtils.insertData(historyBean);
                        Intent intent = new Intent(mContext, SearchResultActivity.class);
                        // Every navigation from this screen passes the same searchType value 2.
                        intent.putExtra("searchType", 2);
                        intent.putExtra("keyword", searchKeyWords);
                        startActivity(intent);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        historyList = new ArrayList<>();
        mAdapter = new MaintenanceSearchHistoryAdapter(mContext, historyList);
        mDataBinding.historyRecyclerView.setHasFixedSize(true);
        // A one-column vertical staggered grid lays the history out as a single list.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.historyRecyclerView.setLayoutManager(gridLayoutManager);
        mDataBinding.historyRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnSearchItemClickListener(new MaintenanceSearchHistoryAdapter.OnSearchItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("searchType", 2);
                // position indexes historyList, the list the adapter displays.
                intent.putExtra("keyword", historyList.get(position).getKeyword());
                startActivity(intent);
            }

            @Override
            public void onItemClearHistoryClick(int position) {
                // Deletes the stored record, then reloads from the DAO, so a record past the
                // five-item cap can move into view.
                historyDaoUtils.deleteData(historyList.get(position));
                refreshHistoryView();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume so a keyword saved by the last search appears on return.
        refreshHistoryView();
    }

    /**
     * Shared click handler that dispatches on the clicked view's id.
     */
    public void onMaintenanceSearchViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.cancel_input_content:
                // Emptying the text fires onTextChanged, which hides this clear button.
                mDataBinding.etSearch.setText("");
                break;
            case R.id.tv_project_search_btn:
                Intent intent1 = new Intent(mContext, SearchByProjectActivity.class);
                intent1.putExtra("searchType", 2);
                startActivity(intent1);
                break;
            case R.id.tv_personal_search_btn:
                Intent intent2 = new Intent(mContext, SearchByUserActivity.class);
                intent2.putExtra("searchType", 2);
                startActivity(intent2);
                break;
            case R.id.tv_date_search_btn:
                Intent intent3 = new Intent(mContext, SearchByTimeActivity.class);
                intent3.putExtra("searchType", 2);
                startActivity(intent3);
                break;
            case R.id.tv_device_search_btn:
                ToastUtil.showShortMessage(mContext, "暂未开放");
                break;
            case R.id.clear_history:
                // Removes every stored record one at a time, not only the five on screen.
                List<MaintenanceHistoryBean> lists = historyDaoUtils.queryData();
                for (int i = 0; i < lists.size(); i++) {
                    historyDaoUtils.deleteData(lists.get(i));
                }
                refreshHistoryView();
                break;
        }
    }

    public void refreshHistoryView() {
        // Reuses the adapter's list instance when it exists, clearing it so stale entries do not
        // remain.
        if (historyList == null) {
            historyList = new ArrayList<>();
        } else {
            historyList.clear();
        }
        List<MaintenanceHistoryBean> localHistoryList = historyDaoUtils.queryData();
        // Null or empty results hide both the list and the clear-all control; the adapter is not
        // notified in this branch.
        if (localHistoryList == null || localHistoryList.size() == 0) {
            Log.e("TAG", "refreshHistoryView: 无历史记录");
            mDataBinding.historyRecyclerView.setVisibility(View.GONE);
            mDataBinding.clearHistory.setVisibility(View.GONE);
        } else {
            Log.e("TAG", "refreshHistoryView: " + localHistoryList.size());
            mDataBinding.historyRecyclerView.setVisibility(View.VISIBLE);
            mDataBinding.clearHistory.setVisibility(View.VISIBLE);
            // 最多显示5条历史记录
            if (localHistoryList.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    historyList.add(localHistoryList.get(i));
                }
            } else {
                historyList.addAll(localHistoryList);
            }
            // Notifies only after refilling so rows match the new contents.
            mAdapter.notifyDataSetChanged();
        }
    }

}
