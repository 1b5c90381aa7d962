/*
 * Puts a PrefsFragment into the content view through the framework fragment manager, which
 * PreferenceFragment needs. This happens only on first creation, because the fragment is restored
 * after that.
 */
package com.dalvivex.rec.ui.prefs;

import android.os.Bundle;

import c.a.a.a.c_2;

import dagger.android.support.DaggerAppCompatActivity;

/** Hosts the settings. */
public class SettingsActivity extends DaggerAppCompatActivity {
  c_2 outputFolder;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction()
          .replace(android.R.id.content, new PrefsFragment()).commit();
    }
  }
}
