/*
 * Application subclass holding a static handle to itself and the signed-in user in memory.
 * getInstance is null until onCreate runs, and getUserInfo stays null until setUserInfo.
 */
package com.example.onetouchalarm.utils;

import android.app.Application;

import com.example.onetouchalarm.start.bean.UserInfo;

public class App extends Application {
  private static App instance;
  private UserInfo userInfo;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }

  public static App getInstance() { return instance; }
  public UserInfo getUserInfo() { return userInfo; }
  public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
}
