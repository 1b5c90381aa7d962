/*
 * Declares the per-instance injector for RecActivity, created through an AndroidInjector.Builder
 * bound to that activity.
 */
package com.dalvivex.rec.di.activity;

import com.dalvivex.rec.ui.RecActivity;

import dagger.android.AndroidInjector;

public abstract class RecActivityBindings {
  public interface RecActivitySubcomponent extends AndroidInjector<RecActivity> {
    abstract class Builder extends AndroidInjector.Builder<RecActivity> {}
  }
}
