/*
 * Supplies the ContentResolver of whatever Context the given provider returns, asking for it again
 * on each get().
 */
package com.dalvivex.rec.di;

import android.content.ContentResolver;
import android.content.Context;

import javax.inject.Provider;

public final class ContentResolverModule {
  public static Provider<ContentResolver> provide(Provider<Context> context) {
    return () -> context.get().getContentResolver();
  }
}
