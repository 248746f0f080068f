/*
 * Lets the user enter a keyword, saves each submitted keyword to the local search-history store,
 * and opens the result screen with that keyword. initView wires up the text field, the keyboard
 * search action and a history list whose adapter shares the historyList instance.
 * refreshHistoryView refills that same list from the store; it runs on every onResume and after
 * each deletion, so the list stays in step with the store. Tapping a history row reruns that
 * keyword. The button handlers clear the input, wipe all history, or open the time and project
 * search screens, each tagged with searchType 3.
 */
package com.taltevio.devicemanage.ui.construction;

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
import com.taltevio.devicemanage.bean.construction.SearchConstructionHistoryBean;
import com.taltevio.devicemanage.common.SearchConstructionHistoryAdapter;
import com.taltevio.devicemanage.databinding.ActivitySearchBinding;
import com.taltevio.devicemanage.ui.SearchResultActivity;
import com.taltevio.devicemanage.ui.inspection.search.SearchByProjectActivity;
import com.taltevio.devicemanage.ui.inspection.search.SearchByTimeActivity;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.daoUtils.SearchConstructionHistoryDaoUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    /**
     * Store of saved keywords, obtained in initView and read or written by the listeners, the
     * click handler and refreshHistoryView.
     */
    private SearchConstructionHistoryDaoUtils historyDaoUtils;
    /**
     * Rows drawn by the adapter, capped at five. The list is changed in place rather than
     * replaced, because the adapter was given this instance and must see each refill.
     */
    private List<SearchConstructionHistoryBean> historyList;
    private SearchConstructionHistoryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        historyDaoUtils = SearchConstructionHistoryDaoUtils.getInstance(mContext);
        mDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear-input button only while the field holds text: typing "a" shows
                // it, and deleting back to an empty field hides it again.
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
                /*判断是否是搜索键*/
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input only shows a toast. A non-empty keyword is stored in history
                    // before the result screen opens, so it appears in the list when this screen
                    // resumes.
                    String keyword = mDataBinding.etSearch.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showShortMessage(mContext, "请输入您要搜索的内容");
                    } else {
                        SearchConstructionHistoryBean searchHistoryBean = new SearchConstructionHistoryBean();
                        searchHistoryBean.setKeyword(keyword);
                        historyDaoUtils.insertData(searchHistoryBean);

                        Intent searchIntent = new Intent(mContext, SearchResultActivity.class);
                        searchIntent.putExtra("searchType", 3);
                        searchIntent.putExtra("keyword", keyword);
                        startActivity(searchIntent);
                    }
                }
                // Returning false leaves the event unconsumed, so the system's default editor
                // action handling still runs.
                return false;
            }
        });
        historyList = new ArrayList<>();
        mAdapter = new SearchConstructionHistoryAdapter(mContext, historyList);
        mDataBinding.historyRecyclerView.setHasFixedSize(true);
        // One span in vertical orientation, so history entries stack in a single column.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.historyRecyclerView.setLayoutManager(manager);
        mDataBinding.historyRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnSearchItemClickListener(new SearchConstructionHistoryAdapter.OnSearchItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent searchIntent = new Intent(mContext, SearchResultActivity.class);
                searchIntent.putExtra("searchType", 3);
                // position indexes historyList, the same list the adapter draws, so it matches the
                // tapped row.
                searchIntent.putExtra("keyword", historyList.get(position).getKeyword());
                startActivity(searchIntent);
            }

            @Override
            public void onItemClearHistoryClick(int position) {
                // Deletes the stored record behind the tapped row, then reloads so that the list
                // and the clear-history button match the store.
                historyDaoUtils.deleteData(historyList.get(position));
                refreshHistoryView();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history each time the screen returns, for example after a search made here once
        // the result screen closes.
        refreshHistoryView();
    }

    public void onSearchViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.cancel_input_content: // 清除输入框内容
                mDataBinding.etSearch.setText("");
                break;
            case R.id.clear_history: //清除历史记录
                // Removes every stored record one at a time, then refreshes, which hides both the
                // list and the clear button.
                List<SearchConstructionHistoryBean> dataBeans = historyDaoUtils.queryData();
                for (int i = 0; i < dataBeans.size(); i++) {
                    historyDaoUtils.deleteData(dataBeans.get(i));
                }
                refreshHistoryView();
                break;
            case R.id.tv_date_search_btn: // 时间查询按钮
                Intent timeIntent = new Intent(mContext, SearchByTimeActivity.class);
                timeIntent.putExtra("searchType", 3);
                startActivity(timeIntent);
                break;
            case R.id.tv_project_search_btn: // 按项目查询按钮
                Intent projectIntent = new Intent(mContext, SearchByProjectActivity.class);
                projectIntent.putExtra("searchType", 3);
                startActivity(projectIntent);
                break;
        }
    }

    public void refreshHistoryView() {
        // The existing list is reused rather than replaced, since the adapter holds this instance.
        if (historyList == null) {
            historyList = new ArrayList<>();
        } else {
            historyList.clear();
        }
        List<SearchConstructionHistoryBean> dataBeans = historyDaoUtils.queryData();
        // With no records, both the list and the clear-history button are hidden and the adapter
        // is not notified.
        if (dataBeans == null || dataBeans.size() == 0) {
            // 如果无历史记录则隐藏历史列表
            Log.e("TAG", "refreshHistoryView: 无历史记录");
            mDataBinding.historyRecyclerView.setVisibility(View.GONE);
            mDataBinding.clearHistory.setVisibility(View.GONE);
        } else {
            Log.e("TAG", "refreshHistoryView: " + dataBeans.size());
            mDataBinding.historyRecyclerView.setVisibility(View.VISIBLE);
            mDataBinding.clearHistory.setVisibility(View.VISIBLE);
            // Only the first five records in the store's query order are shown: 8 stored records
            // display entries 0 to 4, while 3 records are all shown.
            if (dataBeans.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    historyList.add(dataBeans.get(i));
                }
            } else {
                historyList.addAll(dataBeans);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
