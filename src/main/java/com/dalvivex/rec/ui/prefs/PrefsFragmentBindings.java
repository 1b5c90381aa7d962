/*
 * Declares the subcomponent that injects PrefsFragment, which calls AndroidInjection.inject from
 * onAttach.
 */
package com.dalvivex.rec.ui.prefs;

import dagger.android.AndroidInjector;

public abstract class PrefsFragmentBindings {
  public interface PrefsFragmentSubcomponent extends AndroidInjector<PrefsFragment> {
    abstract class Builder extends AndroidInjector.Builder<PrefsFragment> {}
  }
}
