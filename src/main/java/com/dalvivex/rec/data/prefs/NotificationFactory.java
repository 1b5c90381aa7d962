/*
 * Supplies the boolean stored under "auto_size", which counts as true until something writes
 * false; each get() builds a new wrapper over the current preferences.
 */
package com.dalvivex.rec.data.prefs;

import android.app.Application;
import android.content.SharedPreferences;

import c.a.a.a.a_2;

import javax.inject.Provider;

/** Whether the entered size is resolved for this device. */
public final class NotificationFactory {
  public static Provider<a_2> create(
      Provider<SharedPreferences> prefs, Provider<Application> application) {
    return () -> StoredValues.bool(prefs.get(), "auto_size", true);
  }
}
