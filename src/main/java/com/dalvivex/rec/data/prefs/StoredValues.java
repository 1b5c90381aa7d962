/*
 * Builds thin wrappers that read their SharedPreferences key every time they are asked, so later
 * edits are always seen; only the boolean wrapper can write.
 */
package com.dalvivex.rec.data.prefs;

import android.content.SharedPreferences;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.c_2;

/** Typed values kept in the app's SharedPreferences, one key each. */
final class StoredValues {
  static a_2 bool(SharedPreferences prefs, String key, boolean defaultValue) {
    return new a_2() {
      @Override public boolean a() {
        return prefs.getBoolean(key, defaultValue);
      }

      @Override public void a(boolean value) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // following a() already returns the new value.
        prefs.edit().putBoolean(key, value).apply();
      }
    };
  }

  static b_2 integer(SharedPreferences prefs, String key, int defaultValue) {
    return () -> prefs.getInt(key, defaultValue);
  }

  static c_2 string(SharedPreferences prefs, String key, String defaultValue) {
    return () -> prefs.getString(key, defaultValue);
  }
}
