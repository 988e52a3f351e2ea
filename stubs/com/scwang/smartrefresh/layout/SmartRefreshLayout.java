// 替身（stand-in）：SmartRefreshLayout 1.0.x
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.*;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
  private OnRefreshListener refreshListener;
  private OnLoadmoreListener loadmoreListener;
  private boolean noMoreData;
  private float downY;

  public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

  public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }
  public void setOnLoadmoreListener(OnLoadmoreListener listener) { loadmoreListener = listener; }
  public void autoRefresh() { refreshListener.onRefresh(this); }
  /**
   * This and finishLoadmore do nothing here, while the library's versions close the open header or
   * footer.
   */
  public void finishRefresh() { }
  public void finishLoadmore() { }
  public void finishLoadmoreWithNoMoreData() { noMoreData = true; }
  public void resetNoMoreData() { noMoreData = false; }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) downY = event.getY();
    if (event.getAction() == MotionEvent.ACTION_UP) {
      float dy = event.getY() - downY;
      if (dy > 0 && !getChildAt(0).canScrollVertically(-1)) refreshListener.onRefresh(this);
      if (dy < 0 && !getChildAt(0).canScrollVertically(1) && !noMoreData) loadmoreListener.onLoadmore(this);
    }
    return super.dispatchTouchEvent(event);
  }
}
