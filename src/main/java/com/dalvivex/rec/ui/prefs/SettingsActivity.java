package com.dalvivex.rec.ui.prefs;

import android.os.Bundle;

import c.a.a.a.c_2;

/** Hosts the settings. */
public class SettingsActivity extends a.a.a.b_2 {
  c_2 outputFolder;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      getFragmentManager().beginTransaction()
          .replace(android.R.id.content, new PrefsFragment()).commit();
    }
  }
}
