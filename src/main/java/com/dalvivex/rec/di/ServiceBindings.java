/*
 * Declares the injector for RecService; its Builder, from dagger.android, creates one injector per
 * service instance.
 */
package com.dalvivex.rec.di;

import com.dalvivex.rec.RecService;

import dagger.android.AndroidInjector;

public abstract class ServiceBindings {
  public interface RecServiceSubcomponent extends AndroidInjector<RecService> {
    abstract class Builder extends AndroidInjector.Builder<RecService> {}
  }
}
