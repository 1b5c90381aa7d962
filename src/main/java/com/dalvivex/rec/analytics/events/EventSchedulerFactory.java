/*
 * Gives a provider that builds a new EventScheduler on every get, with no arguments.
 */
package com.dalvivex.rec.analytics.events;

import javax.inject.Provider;

public final class EventSchedulerFactory {
  public static Provider<EventScheduler> create() {
    return EventScheduler::new;
  }
}
