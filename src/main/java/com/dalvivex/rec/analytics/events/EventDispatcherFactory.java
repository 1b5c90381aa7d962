/*
 * Gives a provider that builds a new EventDispatcher on every get, with no arguments.
 */
package com.dalvivex.rec.analytics.events;

import javax.inject.Provider;

public final class EventDispatcherFactory {
  public static Provider<EventDispatcher> create() {
    return EventDispatcher::new;
  }
}
