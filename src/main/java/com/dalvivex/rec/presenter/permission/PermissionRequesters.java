/*
 * Supplies a default name string taken from the clock when the supplier is called, not when it is
 * created.
 */
package com.dalvivex.rec.presenter.permission;

import c.a.a.a.c_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PermissionRequesters {
  /** Supplies the default file name: the date and time of the call. */
  public static c_2 provide() {
    // A new SimpleDateFormat per call avoids sharing one, which is not thread-safe, and Locale.US
    // keeps the digits ASCII. The result has the 19-character shape that the RecordingSettingsTest
    // regex expects before .mp4.
    return () -> new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
  }
}
