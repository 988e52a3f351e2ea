package com.example.onetouchalarm.utils;

import android.app.Application;

import com.example.onetouchalarm.start.bean.UserInfo;

public class App extends Application {
  private static App instance;
  private UserInfo user_2;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }

  public static App getInstance() { return instance; }
  public UserInfo getUser_2() { return user_2; }
  public void setUser_2(UserInfo user_2) { this.user_2 = user_2; }
}
