/*
 * Writes error-level logs under one fixed tag, and both methods return without logging unless the
 * public enabled flag is set.
 */
package com.solbetix.util;

import android.util.Log;

public class Logger {

  /**
   * Java defaults this to false, so logging stays off until it is set.
   */
  public static boolean enabled;
  private static final String TAG = "SimpleCropView";

  public static void e(String msg) {
    if (!enabled) {
      return;
    }

    Log.e(TAG, msg);
  }

  public static void e(String msg, Throwable tr) {
    if (!enabled) {
      return;
    }

    Log.e(TAG, msg, tr);
  }
}
