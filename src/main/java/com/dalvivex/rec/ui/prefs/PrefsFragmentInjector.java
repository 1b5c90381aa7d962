/*
 * Assigns PrefsFragment's analytics and outputFolder fields directly; the output folder setter has
 * its own name so it stays apart from the overloaded inject.
 */
package com.dalvivex.rec.ui.prefs;

import c.a.a.a.c_2;

import com.dalvivex.rec.analytics.Analytics;

public final class PrefsFragmentInjector {
  public static void inject(PrefsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectOutputFolder(PrefsFragment instance, c_2 outputFolder) {
    instance.outputFolder = outputFolder;
  }
}
