/*
 * Each get makes a separate AppContext bus, so posters and subscribers meet only when they share
 * one instance.
 */
package com.dalvivex.rec.data.bus;

import javax.inject.Provider;

public final class AppContextModule {
  public static Provider<AppContext> provide() {
    return AppContext::new;
  }
}
