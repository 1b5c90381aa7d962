package com.dalvivex.rec.ui;

import c.a.a.a.a_2;
import c.a.a.a.c_2;

import com.dalvivex.rec.analytics.Analytics;
import com.dalvivex.rec.capture.RootHelper;
import com.dalvivex.rec.util.RecordingManager;
import com.dalvivex.rec.util.message.MessageHandler;
import com.squareup.otto.Bus;

/**
 * Sets the injected dependencies on the fields of {@link RecActivity}.
 */
public final class RecActivityInjector {
  /**
   * Each setter assigns one instance field directly, so those fields cannot be private. The field
   * written is the one in the body, which for setDefaultNameSupplier differs from the setter's
   * name.
   */
  public static void setBus(RecActivity instance, Bus source) {
    instance.bus = source;
  }

  public static void setPermissionRequester(RecActivity instance, RootHelper source) {
    instance.rootHelper = source;
  }

  public static void setRecordingManager(RecActivity instance, RecordingManager source) {
    instance.recordingManager = source;
  }

  public static void setMessageHandler(RecActivity instance, MessageHandler source) {
    instance.messageHandler = source;
  }

  public static void setAnalytics(RecActivity instance, Analytics source) {
    instance.analytics = source;
  }

  public static void setDefaultNameSupplier(RecActivity instance, c_2 source) {
    instance.rootOnStartPref = source;
  }

  public static void setKeepInBackgroundPref(RecActivity instance, a_2 source) {
    instance.keepInBackgroundPref = source;
  }

  public static void setSystemSettingsPref(RecActivity instance, a_2 source) {
    instance.systemSettingsPref = source;
  }

  public static void setAudioSourcePref(RecActivity instance, c_2 source) {
    instance.audioSourcePref = source;
  }

  public static void setOutputPathPref(RecActivity instance, c_2 source) {
    instance.outputPathPref = source;
  }

  public static void setSourcePref(RecActivity instance, c_2 source) {
    instance.sourcePref = source;
  }

  public static void setShowTouchesPref(RecActivity instance, a_2 source) {
    instance.showTouchesPref = source;
  }
}
