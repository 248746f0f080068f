/*
 * Runs the inspection search entry screen. A keyword submitted from the keyboard's search action
 * is saved to the search history and opens SearchResultActivity. The four picker buttons open
 * their own selection screens, and every route from here passes searchType 1. A history list shows
 * at most five stored keywords. refreshHistoryView rebuilds that list from SearchHistoryDaoUtils
 * on every resume and after each deletion, and it refills historyList in place and then notifies
 * mAdapter, which was built around that list. initView must set historyDaoUtils and mAdapter
 * before refreshHistoryView can run.
 */
package com.taltevio.devicemanage.ui.inspection.search;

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
import com.taltevio.devicemanage.bean.SearchHistoryBean;
import com.taltevio.devicemanage.common.SearchHistoryAdapter;
import com.taltevio.devicemanage.databinding.ActivityInspectionSearchBinding;
import com.taltevio.devicemanage.ui.SearchResultActivity;
import com.taltevio.devicemanage.utils.ToastUtil;
import com.taltevio.devicemanage.utils.daoUtils.SearchHistoryDaoUtils;

import java.util.ArrayList;
import java.util.List;

public class InspectionSearchActivity extends BaseActivity<ActivityInspectionSearchBinding> {

    private SearchHistoryDaoUtils historyDaoUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspection_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // refreshHistoryView and both delete paths read this store, so it has to be set before the
        // first onResume refresh.
        historyDaoUtils = SearchHistoryDaoUtils.getInstance(mContext);
        mDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear-input button is shown only while the field holds text. The check reads
                // the EditText itself rather than the s argument.
                if(TextUtils.isEmpty(mDataBinding.etSearch.getText().toString())){
                    mDataBinding.cancelInputContent.setVisibility(View.GONE);
                }else{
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
                // Only the search action is handled. Any other action id falls through to return
                // false without doing anything.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mDataBinding.etSearch.getText().toString();
                    // An empty keyword shows a toast and does not write to the history or start a
                    // search.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showShortMessage(mContext, "请输入您要搜索的内容");
                    } else {
                        SearchHistoryBean bean = new SearchHistoryBean();
                        bean.setKeyword(keyword);
                        // The keyword is stored before the results screen opens. onResume then
                        // refreshes, so the new entry shows when the user comes back here.
                        historyDaoUtils.insertData(bean);
                        Intent intent = new Intent(mContext, SearchResultActivity.class);
                        // searchType 1 is passed on every route out of this screen: typed
                        // keywords, history taps and all four pickers.
                        intent.putExtra("searchType",1);
                        intent.putExtra("keyword",keyword);
                        startActivity(intent);
                    }
                }
                return false;
            }
        });

        // The list is created before the adapter, so the adapter gets the same object that
        // refreshHistoryView later clears and refills.
        historyList = new ArrayList<>();
        mAdapter = new SearchHistoryAdapter(mContext, historyList);
        mDataBinding.historyRecyclerView.setHasFixedSize(true);
        // A staggered grid with one span lays the history out as a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.historyRecyclerView.setLayoutManager(layoutManager);
        mDataBinding.historyRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnSearchItemClickListener(new SearchHistoryAdapter.OnSearchItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("searchType",1);
                // position indexes historyList, which holds only the entries copied in by the last
                // refresh.
                intent.putExtra("keyword", historyList.get(position).getKeyword());
                startActivity(intent);
            }

            @Override
            public void onItemClearHistoryClick(int position) {
                // One entry is removed from the store, and then the list is reloaded so the rows
                // and the clear button's visibility match what is left.
                historyDaoUtils.deleteData(historyList.get(position));
                refreshHistoryView();
            }
        });

    }

    /**
     * Both fields are assigned in initView and then refilled by refreshHistoryView.
     */
    private SearchHistoryAdapter mAdapter;
    private List<SearchHistoryBean> historyList;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up keywords saved just before another screen was opened.
        refreshHistoryView();
    }

    /**
     * Picks the action from the clicked view's id. Ids not listed here are ignored.
     */
    public void onInspectionSearchViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_project_search_btn:
                Intent intent1 = new Intent(mContext, SearchByProjectActivity.class);
                intent1.putExtra("searchType",1);
                startActivity(intent1);
                break;
            case R.id.tv_personal_search_btn:
                Intent intent2 = new Intent(mContext, SearchByUserActivity.class);
                intent2.putExtra("searchType",1);
                startActivity(intent2);
                break;
            case R.id.tv_date_search_btn:
                Intent intent3 = new Intent(mContext, SearchByTimeActivity.class);
                intent3.putExtra("searchType",1);
                startActivity(intent3);
                break;
            case R.id.tv_device_search_btn:
                Intent intent4 = new Intent(mContext, SearchByDeviceStatusActivity.class);
                intent4.putExtra("searchType",1);
                startActivity(intent4);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.clear_history:
                // Clearing everything deletes the stored entries one at a time. The refresh that
                // follows finds none and hides both the list and this button.
                List<SearchHistoryBean> list = historyDaoUtils.queryData();
                for (int i = 0; i < list.size(); i++) {
                    SearchHistoryBean bean = list.get(i);
                    historyDaoUtils.deleteData(bean);
                }
                refreshHistoryView();
                break;
            case R.id.cancel_input_content:
                // Emptying the text fires the TextWatcher above, and that hides this button.
                mDataBinding.etSearch.setText("");
                break;
        }
    }


    public void refreshHistoryView() {
        // The null branch only matters if this runs before initView has created the list.
        if (historyList == null) {
            historyList = new ArrayList<>();
        } else {
            historyList.clear();
        }
        List<SearchHistoryBean> list = historyDaoUtils.queryData();
        // When nothing is stored, the list and the clear button are hidden instead of redrawn, and
        // the adapter is not notified in this branch.
        if (list == null || list.size() == 0) {
            Log.e("TAG", "refreshHistoryView: 无历史记录");
            mDataBinding.historyRecyclerView.setVisibility(View.GONE);
            mDataBinding.clearHistory.setVisibility(View.GONE);
        } else {
            Log.e("TAG", "refreshHistoryView: " + list.size());
            mDataBinding.historyRecyclerView.setVisibility(View.VISIBLE);
            mDataBinding.clearHistory.setVisibility(View.VISIBLE);
            // At most five entries are shown, in the order queryData returns them. With eight
            // stored, indices 0 to 4 are copied. With three stored, all three are added.
            if (list.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    historyList.add(list.get(i));
                }
            }else{
                historyList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

}
