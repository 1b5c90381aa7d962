/*
 * Writes the analytics dependency into AdBlockWarningActivity's package-private field.
 */
package com.dalvivex.rec.ads;

import com.dalvivex.rec.analytics.Analytics;

public final class AdBlockWarningInjector {
  public static void inject(AdBlockWarningActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
