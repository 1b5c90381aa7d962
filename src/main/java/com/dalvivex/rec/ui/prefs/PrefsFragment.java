/*
 * Shows the preferences from R.xml.prefs. Injection happens in onAttach so that onCreate can put
 * the current output folder into its text field.
 */
package com.dalvivex.rec.ui.prefs;

import android.app.Activity;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;

import c.a.a.a.c_2;

import com.ashi.red.R;
import com.dalvivex.rec.analytics.Analytics;
import com.dalvivex.rec.ui.dialog.TouchesDialog;

import dagger.android.AndroidInjection;

/**
 * Edits the capture source, the output folder, auto size and show touches. Turning show touches
 * on explains, in TouchesDialog, where the system keeps that option.
 */
public class PrefsFragment extends PreferenceFragment {
  Analytics analytics;
  c_2 outputFolder;

  @Override public void onAttach(Activity activity) {
    // Injection comes before super.onAttach and so before onCreate, which reads outputFolder; a
    // later injection would leave it null there.
    AndroidInjection.inject(this);
    super.onAttach(activity);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.prefs);
    ((EditTextPreference) findPreference("output_folder")).setText(outputFolder.a());
    findPreference("show_touches").setOnPreferenceChangeListener((preference, value) -> {
      // The cast needs a boolean-valued preference. Returning true always accepts the change, so
      // turning the option off simply saves it.
      if ((Boolean) value) {
        TouchesDialog.newInstance().show(getFragmentManager(), TouchesDialog.TAG);
      }
      return true;
    });
  }
}
