/*
 * Fills RecShortcutLaunchActivity's fields, one per method, by direct assignment, so each field
 * must stay visible within this package.
 */
package com.dalvivex.rec.ui;

import c.a.a.a.a_2;
import c.a.a.a.c_2;

import com.dalvivex.rec.capture.RootHelper;
import com.dalvivex.rec.data.bus.AppContext;
import com.dalvivex.rec.util.RecordingManager;

public final class RecShortcutLaunchActivityInjector {
  public static void inject(RecShortcutLaunchActivity instance, AppContext bus) {
    instance.bus = bus;
  }

  /**
   * The RootHelper goes into the field named permissionRequester, and the RecordingManager below
   * goes into permissionHelper.
   */
  public static void inject(RecShortcutLaunchActivity instance, RootHelper permissionRequester) {
    instance.permissionRequester = permissionRequester;
  }

  public static void inject(RecShortcutLaunchActivity instance, RecordingManager permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  /**
   * Named, not overloaded: this and injectWriteSettingsFlag both take an a_2, as
   * injectSourceChooser and injectOutputUriSupplier both take a c_2, and same-typed overloads
   * would clash.
   */
  public static void injectAutoSizeEnabled(RecShortcutLaunchActivity instance,
      a_2 autoSizeEnabled) {
    instance.autoSizeEnabled = autoSizeEnabled;
  }

  public static void injectSourceChooser(RecShortcutLaunchActivity instance, c_2 source) {
    instance.sourceChooser = source;
  }

  public static void injectOutputUriSupplier(RecShortcutLaunchActivity instance,
      c_2 outputUriSupplier) {
    instance.outputUriSupplier = outputUriSupplier;
  }

  public static void injectWriteSettingsFlag(RecShortcutLaunchActivity instance,
      a_2 writeSettingsFlag) {
    instance.writeSettingsFlag = writeSettingsFlag;
  }
}
