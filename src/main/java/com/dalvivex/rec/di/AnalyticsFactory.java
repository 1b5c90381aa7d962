/*
 * Supplies an Analytics built from the current context, dispatcher and scheduler; every get()
 * constructs a new instance, so any sharing has to come from a scope around this provider.
 */
package com.dalvivex.rec.di;

import android.content.Context;

import com.dalvivex.rec.analytics.Analytics;
import com.dalvivex.rec.analytics.events.EventDispatcher;
import com.dalvivex.rec.analytics.events.EventScheduler;

import javax.inject.Provider;

public final class AnalyticsFactory {
  public static Provider<Analytics> create(Provider<Context> context,
      Provider<EventDispatcher> dispatcher, Provider<EventScheduler> scheduler) {
    return () -> new Analytics(context.get(), dispatcher.get(), scheduler.get());
  }
}
