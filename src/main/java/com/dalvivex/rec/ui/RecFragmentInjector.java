/*
 * Sets RecFragment's injected fields by direct assignment, so those fields must stay visible
 * within this package.
 */
package com.dalvivex.rec.ui;

import c.a.a.a.a_2;
import c.a.a.a.c_2;

import com.dalvivex.rec.data.bus.AppContext;

public final class RecFragmentInjector {
  public static void inject(RecFragment instance, AppContext bus) {
    instance.bus = bus;
  }

  public static void inject(RecFragment instance, a_2 useCustomSize) {
    instance.useCustomSize = useCustomSize;
  }

  public static void inject(RecFragment instance, c_2 sourceChooser) {
    instance.sourceChooser = sourceChooser;
  }

  /**
   * Named rather than overloaded because a second inject(RecFragment, c_2) would clash with the
   * source chooser overload.
   */
  public static void injectOutputUriSupplier(RecFragment instance, c_2 outputUriSupplier) {
    instance.outputUriSupplier = outputUriSupplier;
  }
}
