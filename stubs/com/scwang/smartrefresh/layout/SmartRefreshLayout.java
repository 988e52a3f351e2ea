// 替身（stand-in）：SmartRefreshLayout 1.0.x
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.*;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
  private OnRefreshListener refreshListener;

  public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

  public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }
  public void setOnLoadmoreListener(OnLoadmoreListener listener) { }
  public void autoRefresh() { refreshListener.onRefresh(this); }
  public void finishRefresh() { }
  public void finishLoadmoreWithNoMoreData() { }
  public void resetNoMoreData() { }
}
