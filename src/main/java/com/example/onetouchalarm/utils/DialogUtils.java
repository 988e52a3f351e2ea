/*
 * Wraps one indeterminate, untitled progress dialog; dismiss needs an earlier show on the same
 * instance, since dialog starts null.
 */
package com.example.onetouchalarm.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {
  private ProgressDialog dialog;

  public void showProgressDialog(Context context, String message, boolean cancelable) {
    dialog = ProgressDialog.show(context, null, message, true, cancelable);
  }

  public void dismiss() { dialog.dismiss(); }
}
