/*
 * Writes the analytics dependency straight into the application's package-private field.
 */
package com.dalvivex.rec;

import com.dalvivex.rec.analytics.Analytics;

public final class RecAppInjector {
  public static void inject(RecApp instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
