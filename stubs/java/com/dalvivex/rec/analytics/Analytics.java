package com.dalvivex.rec.analytics;

import android.content.Context;
import android.util.Log;

import com.dalvivex.rec.analytics.event.Events;
import com.dalvivex.rec.analytics.events.EventDispatcher;
import com.dalvivex.rec.analytics.events.EventScheduler;

/** Stand-in for the analytics service: it writes each tracked event to the log. */
public class Analytics {
  public Analytics(Context context, EventDispatcher dispatcher, EventScheduler scheduler) {
  }

  public void trackEvent(Events.AnalyticsEvent event) {
    Log.i("Analytics", event.name());
  }
}
