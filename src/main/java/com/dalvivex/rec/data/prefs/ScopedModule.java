/*
 * Base for providers that forward every get() to a wrapped provider, so whatever scoping the
 * wrapped one has is kept as it is.
 */
package com.dalvivex.rec.data.prefs;

import javax.inject.Provider;

/** Hands on the value of the scoped provider it wraps, without caching it again. */
abstract class ScopedModule<T> implements Provider<T> {
  private final Provider<T> provider;

  ScopedModule(Provider<T> provider) {
    this.provider = provider;
  }

  @Override public T get() {
    return provider.get();
  }
}
