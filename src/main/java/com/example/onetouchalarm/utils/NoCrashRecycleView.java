/*
 * RecyclerView subclass that, as shown, only passes the two-argument constructor through, so XML
 * layouts can inflate it.
 */
package com.example.onetouchalarm.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NoCrashRecycleView extends RecyclerView {
  public NoCrashRecycleView(Context context, AttributeSet attrs) { super(context, attrs); }
}
