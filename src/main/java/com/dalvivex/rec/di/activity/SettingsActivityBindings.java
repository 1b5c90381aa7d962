/*
 * Declares the subcomponent that injects SettingsActivity, built once per activity through an
 * AndroidInjector.Builder.
 */
package com.dalvivex.rec.di.activity;

import com.dalvivex.rec.ui.prefs.SettingsActivity;

import dagger.android.AndroidInjector;

public abstract class SettingsActivityBindings {
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
