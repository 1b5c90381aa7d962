/*
 * Gives a provider that builds a new Ads on every get, so no instance is shared between callers.
 */
package com.dalvivex.rec.ads;

import javax.inject.Provider;

public final class AdsModule {
  public static Provider<Ads> provide() {
    return Ads::new;
  }
}
