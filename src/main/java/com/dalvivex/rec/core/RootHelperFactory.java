/*
 * Each get builds a new RootHelper. It keeps the recorder and source providers themselves and
 * reads them later, but takes the bus once and registers on it in its constructor.
 */
package com.dalvivex.rec.core;

import android.app.Application;

import c.a.a.a.b_2;
import c.a.a.a.c_2;

import com.dalvivex.rec.analytics.Analytics;
import com.dalvivex.rec.capture.RootHelper;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class RootHelperFactory {
  public static Provider<RootHelper> create(Provider<Application> application,
      Provider<Recorder> recorder, Provider<Analytics> analytics, Provider<c_2> source,
      Provider<b_2> clock, Provider<Bus> bus) {
    return () -> new RootHelper(recorder, source, bus.get());
  }
}
