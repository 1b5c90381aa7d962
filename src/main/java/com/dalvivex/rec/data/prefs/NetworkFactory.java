/*
 * Supplies the boolean stored under "network", false when unset, as a new StoredValues.bool
 * wrapper built on every get().
 */
package com.dalvivex.rec.data.prefs;

import android.app.Application;
import android.content.SharedPreferences;

import c.a.a.a.a_2;

import javax.inject.Provider;

/** A stored network flag. */
public final class NetworkFactory {
  public static Provider<a_2> create(
      Provider<SharedPreferences> prefs, Provider<Application> application) {
    return () -> StoredValues.bool(prefs.get(), "network", false);
  }
}
