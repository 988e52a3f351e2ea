package com.example.onetouchalarm.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NoCrashRecycleView extends RecyclerView {
  public NoCrashRecycleView(Context context, AttributeSet attrs) { super(context, attrs); }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    try {
      super.onLayout(changed, l, t, r, b);
    } catch (IndexOutOfBoundsException e) {//数据不一致时不崩溃
      e.printStackTrace();
    }
  }
}
