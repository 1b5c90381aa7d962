/*
 * Each get wraps the boolean stored under "export", false by default.
 */
package com.dalvivex.rec.data.prefs;

import android.app.Application;
import android.content.SharedPreferences;

import c.a.a.a.a_2;

import javax.inject.Provider;

/** A stored export flag. */
public final class ExportFactory {
  public static Provider<a_2> create(
      Provider<SharedPreferences> prefs, Provider<Application> application) {
    return () -> StoredValues.bool(prefs.get(), "export", false);
  }
}
