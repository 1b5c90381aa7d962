/*
 * Supplies the default SharedPreferences of the Application, looked up on each get() rather than
 * held, so the Application provider is only called when a value is needed.
 */
package com.dalvivex.rec.data.prefs;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Provider;

/** The default SharedPreferences, which the settings screen edits too. */
public final class SharedPreferencesFactory {
  public static Provider<SharedPreferences> create(Provider<Application> application) {
    return () -> PreferenceManager.getDefaultSharedPreferences(application.get());
  }
}
