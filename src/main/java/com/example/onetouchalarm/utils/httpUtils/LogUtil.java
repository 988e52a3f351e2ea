package com.example.onetouchalarm.utils.httpUtils;

import android.util.Log;

public class LogUtil {
  public static void info(String msg) { Log.i("LogUtil", msg); }
  public static void info(String tag, String msg) { Log.i(tag, msg); }
}
