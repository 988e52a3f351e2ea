/*
 * Logs at info level only in debug builds; the one-argument form uses the tag LogUtil.
 */
package com.example.onetouchalarm.utils.httpUtils;

import android.util.Log;

import com.example.onetouchalarm.BuildConfig;

public class LogUtil {
  public static void info(String msg) { info("LogUtil", msg); }
  public static void info(String tag, String msg) { if (BuildConfig.DEBUG) Log.i(tag, msg); }
}
