/*
 * Each get wraps the string stored under "source", with "root" as the default; RootHelper maps it
 * through parseSource, so any value other than "projection" means root.
 */
package com.dalvivex.rec.data.prefs;

import android.app.Application;
import android.content.SharedPreferences;

import c.a.a.a.c_2;

import javax.inject.Provider;

/** The capture source: "root" (screenrecord through su) or "projection" (MediaProjection). */
public final class FileStoreFactory {
  public static Provider<c_2> create(
      Provider<SharedPreferences> prefs, Provider<Application> application) {
    return () -> StoredValues.string(prefs.get(), "source", "root");
  }
}
