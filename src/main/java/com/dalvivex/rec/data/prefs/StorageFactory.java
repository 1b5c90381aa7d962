/*
 * Supplies the string stored under "storage" as a read-only supplier from StoredValues.string,
 * reading the preferences at each call rather than once.
 */
package com.dalvivex.rec.data.prefs;

import android.app.Application;
import android.content.SharedPreferences;

import c.a.a.a.c_2;

import javax.inject.Provider;

/** A stored storage location. */
public final class StorageFactory {
  public static Provider<c_2> create(
      Provider<SharedPreferences> prefs, Provider<Application> application) {
    return () -> StoredValues.string(prefs.get(), "storage", "");
  }
}
