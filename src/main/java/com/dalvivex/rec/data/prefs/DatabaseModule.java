/*
 * Wraps a c_2 provider in ScopedModule; the private constructor makes create the only way to build
 * one.
 */
package com.dalvivex.rec.data.prefs;

import c.a.a.a.c_2;

import javax.inject.Provider;

public final class DatabaseModule extends ScopedModule<c_2> {
  private DatabaseModule(Provider<c_2> provider) {
    super(provider);
  }

  public static DatabaseModule create(Provider<c_2> provider) {
    return new DatabaseModule(provider);
  }
}
