/*
 * Each get builds a separate Recorder with the bus and repository that those providers return at
 * that moment.
 */
package com.dalvivex.rec.core;

import android.app.Application;

import com.dalvivex.rec.data.repository.Repository;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class RecorderFactory {
  public static Provider<Recorder> create(Provider<Application> application,
      Provider<Bus> bus, Provider<Repository> repository) {
    return () -> new Recorder(bus.get(), repository.get());
  }
}
