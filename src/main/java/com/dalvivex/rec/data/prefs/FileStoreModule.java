/*
 * The same ScopedModule wrapper as DatabaseModule, here for another c_2 provider; create is the
 * only way to build one.
 */
package com.dalvivex.rec.data.prefs;

import c.a.a.a.c_2;

import javax.inject.Provider;

public final class FileStoreModule extends ScopedModule<c_2> {
  private FileStoreModule(Provider<c_2> provider) {
    super(provider);
  }

  public static FileStoreModule create(Provider<c_2> provider) {
    return new FileStoreModule(provider);
  }
}
