/*
 * Declares the subcomponent that injects RecFragment, with one injector built per fragment
 * instance.
 */
package com.dalvivex.rec.ui;

import dagger.android.AndroidInjector;

public abstract class RecFragmentBindings {
  public interface RecFragmentSubcomponent extends AndroidInjector<RecFragment> {
    abstract class Builder extends AndroidInjector.Builder<RecFragment> {}
  }
}
