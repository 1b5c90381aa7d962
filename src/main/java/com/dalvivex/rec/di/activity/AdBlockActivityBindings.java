/*
 * Declares the dagger.android subcomponent that injects an AdBlockWarningActivity, with a Builder
 * that binds the activity instance before building.
 */
package com.dalvivex.rec.di.activity;

import com.dalvivex.rec.ads.AdBlockWarningActivity;

import dagger.android.AndroidInjector;

public abstract class AdBlockActivityBindings {
  public interface AdBlockActivitySubcomponent extends AndroidInjector<AdBlockWarningActivity> {
    abstract class Builder extends AndroidInjector.Builder<AdBlockWarningActivity> {}
  }
}
