// 替身（stand-in）：SmartRefreshLayout 1.0.x
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshListener {
  void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout);
}
