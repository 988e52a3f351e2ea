/*
 * Base screen that fixes the setup order: setContentView with the id from setLayout, then
 * ButterKnife binding, then initView. Subclasses can therefore use bound views inside initView.
 */
package com.example.onetouchalarm.utils;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

public abstract class TitleBaseActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(setLayout());
    ButterKnife.bind(this);
    initView();
  }

  public abstract int setLayout();

  public abstract void initView();

  public void setMiddleText(int resId) { setTitle(resId); }
}
