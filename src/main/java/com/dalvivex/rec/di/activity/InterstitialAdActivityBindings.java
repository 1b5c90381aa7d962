/*
 * Declares the subcomponent that injects InterstitialAdActivity; its AndroidInjector.Builder takes
 * the activity instance and builds the injector for it.
 */
package com.dalvivex.rec.di.activity;

import com.dalvivex.rec.ads.InterstitialAdActivity;

import dagger.android.AndroidInjector;

public abstract class InterstitialAdActivityBindings {
  public interface InterstitialAdActivitySubcomponent extends AndroidInjector<InterstitialAdActivity> {
    abstract class Builder extends AndroidInjector.Builder<InterstitialAdActivity> {}
  }
}
