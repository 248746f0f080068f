// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which no registry here serves.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnLoadMoreListener {

    /** The list was pulled down past its start. */
    void onRefresh(RefreshLayout refreshLayout);
}
