/*
 * Declares the subcomponent that injects ProDialog, with a Builder that binds the dialog instance
 * first.
 */
package com.dalvivex.rec.di.fragment;

import com.dalvivex.rec.ui.dialog.ProDialog;

import dagger.android.AndroidInjector;

public abstract class FragmentBindings {
  public interface DialogFragmentSubcomponent extends AndroidInjector<ProDialog> {
    abstract class Builder extends AndroidInjector.Builder<ProDialog> {}
  }
}
