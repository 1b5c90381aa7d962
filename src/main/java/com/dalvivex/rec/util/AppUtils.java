/*
 * Tells whether a service of the given class is running by matching its fully qualified class name
 * against each running service that ActivityManager reports.
 */
package com.dalvivex.rec.util;

import android.app.ActivityManager;
import android.content.Context;

public final class AppUtils {
  public static boolean isServiceRunning(Context context, Class<?> service) {
    for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(
        Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
      if (service.getName().equals(info.service.getClassName())) {
        return true;
      }
    }
    return false;
  }
}
