/*
 * Lets the user pick a date and searches by it at once. initView hides the DatePicker's header,
 * starts the picker on today's date, and registers a change listener. When the date changes, the
 * listener formats it as year-MM-dd with zero padding, opens SearchResultActivity with that
 * selectDate and the incoming searchType, and then finishes this screen. hideDatePickerHeader
 * reaches into the platform picker's own child views. How it picks the header depends on the API
 * level.
 */
package com.taltevio.devicemanage.ui.inspection.search;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.taltevio.devicemanage.R;
import com.taltevio.devicemanage.base.BaseActivity;
import com.taltevio.devicemanage.databinding.ActivitySearchByTimeBinding;
import com.taltevio.devicemanage.ui.SearchResultActivity;
import com.taltevio.devicemanage.utils.DateUtils;

public class SearchByTimeActivity extends BaseActivity<ActivitySearchByTimeBinding> {

    private int searchType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_by_time;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The header is hidden before init, so the picker is first laid out without it.
        hideDatePickerHeader(mDataBinding.datePicker);
        searchType = getIntent().getIntExtra("searchType", 0);
        mDataBinding.topBar.tvTitleName.setText("选择日期");
        mDataBinding.topBar.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Expects the date as the first space-separated token, with year, month and day joined by
        // "-". parseInt drops leading zeros, so a month token of "03" becomes 3.
        String nowTime = DateUtils.getNowTime();
        String[] split = nowTime.split(" ")[0].split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int day = Integer.parseInt(split[2]);
        Log.e("TAG", "initView: "+year+"-"+month+"-"+day );
        // DatePicker months are zero-based, so the parsed month 3 is passed in as 2.
        mDataBinding.datePicker.init(year, month-1, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Log.e("TAG", "onDateChanged: "+year+"-"+(monthOfYear+1)+"-"+dayOfMonth );
                String year_str = String.valueOf(year);
                String month_str = String.valueOf(monthOfYear + 1);
                String day_str = String.valueOf(dayOfMonth);
                // Month and day are padded to two digits. monthOfYear 2 becomes "3" and then "03",
                // a day of 15 stays "15", and a day of 7 becomes "07".
                if (month_str.length() < 2) {
                    month_str = "0" + month_str;
                }
                if (day_str.length() < 2) {
                    day_str = "0" + day_str;
                }
                Intent intent = new Intent(mContext, SearchResultActivity.class);
                intent.putExtra("searchType",searchType);
                intent.putExtra("selectDate", year_str + "-" + month_str + "-" + day_str);
                startActivity(intent);
                // Finishing after the first change means one pick leads straight to the results,
                // and going back skips this picker.
                finish();
            }
        });

    }


    /**
     * 隐藏DatePicker headView
     */
    public void hideDatePickerHeader(DatePicker picker) {
        // Returns early if the picker has no first child or that child has no first child.
        // Otherwise the first child of the root is treated as the header. The cast assumes the
        // root is a ViewGroup.
        ViewGroup rootView = (ViewGroup) picker.getChildAt(0);
        if (rootView == null) {
            return;
        }
        View headerView = rootView.getChildAt(0);
        if (headerView == null) {
            return;
        }
        // On API 21 and 22, the header is hidden only if its id matches the framework's
        // "day_picker_selector_layout" id. If that name is not found, getIdentifier returns 0, and
        // when nothing matches the picker is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            int day_header_id = mContext.getResources().getIdentifier("day_picker_selector_layout", "id", "android");
            if (day_header_id == headerView.getId()) {
                headerView.setVisibility(View.GONE);
                ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
                // After the header is hidden, the root, its second child and that child's first
                // child are set to WRAP_CONTENT width so the picker shrinks to fit what is left.
                // This assumes the second child exists and is a ViewGroup.
                rootParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                rootView.setLayoutParams(rootParams);
                ViewGroup animator = (ViewGroup) rootView.getChildAt(1);
                ViewGroup.LayoutParams aniParams = animator.getLayoutParams();
                aniParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                animator.setLayoutParams(aniParams);
                View child = animator.getChildAt(0);
                ViewGroup.LayoutParams childParams = child.getLayoutParams();
                childParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                child.setLayoutParams(childParams);
            }
        } else {
            // Here the level is below 21, because 21 and 22 were handled above. On these levels
            // the first child is hidden with no id check, and the same width changes follow.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                headerView.setVisibility(View.GONE);
                ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
                rootParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                rootView.setLayoutParams(rootParams);
                ViewGroup animator = (ViewGroup) rootView.getChildAt(1);
                ViewGroup.LayoutParams aniParams = animator.getLayoutParams();
                aniParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                animator.setLayoutParams(aniParams);
                View child = animator.getChildAt(0);
                ViewGroup.LayoutParams childParams = child.getLayoutParams();
                childParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                child.setLayoutParams(childParams);
            } else {
                // On API 23 and later, the header has to match the framework's
                // "date_picker_header" id before anything is hidden or resized.
                int day_header_id = mContext.getResources().getIdentifier("date_picker_header", "id", "android");
                if (day_header_id == headerView.getId()) {
                    headerView.setVisibility(View.GONE);
                    ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
                    rootParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rootView.setLayoutParams(rootParams);
                    ViewGroup animator = (ViewGroup) rootView.getChildAt(1);
                    ViewGroup.LayoutParams aniParams = animator.getLayoutParams();
                    aniParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    animator.setLayoutParams(aniParams);
                    View child = animator.getChildAt(0);
                    ViewGroup.LayoutParams childParams = child.getLayoutParams();
                    childParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    child.setLayoutParams(childParams);
                }
            }
        }
    }
}
