/*
 * Assigns SettingsActivity's outputFolder field directly.
 */
package com.dalvivex.rec.ui.prefs;

import c.a.a.a.c_2;

public final class SettingsActivityInjector {
  public static void inject(SettingsActivity instance, c_2 outputFolder) {
    instance.outputFolder = outputFolder;
  }
}
