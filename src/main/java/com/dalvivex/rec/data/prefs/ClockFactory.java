/*
 * Each get wraps the integer stored under "clock", 0 by default; RootHelperFactory accepts this
 * provider type as its clock argument.
 */
package com.dalvivex.rec.data.prefs;

import android.app.Application;
import android.content.SharedPreferences;

import c.a.a.a.b_2;

import javax.inject.Provider;

/** A stored clock value. */
public final class ClockFactory {
  public static Provider<b_2> create(
      Provider<SharedPreferences> prefs, Provider<Application> application) {
    return () -> StoredValues.integer(prefs.get(), "clock", 0);
  }
}
