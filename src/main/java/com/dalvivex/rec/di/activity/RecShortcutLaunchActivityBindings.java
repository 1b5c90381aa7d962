/*
 * Declares the subcomponent that injects RecShortcutLaunchActivity; the Builder binds the one
 * activity instance that the injector then fills in.
 */
package com.dalvivex.rec.di.activity;

import com.dalvivex.rec.ui.RecShortcutLaunchActivity;

import dagger.android.AndroidInjector;

public abstract class RecShortcutLaunchActivityBindings {
  public interface RecShortcutLaunchActivitySubcomponent extends AndroidInjector<RecShortcutLaunchActivity> {
    abstract class Builder extends AndroidInjector.Builder<RecShortcutLaunchActivity> {}
  }
}
