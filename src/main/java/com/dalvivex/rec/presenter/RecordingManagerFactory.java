/*
 * Supplies a new RecordingManager on every get(), tied to the Activity that the given provider
 * returns.
 */
package com.dalvivex.rec.presenter;

import android.app.Activity;

import com.dalvivex.rec.util.RecordingManager;

import javax.inject.Provider;

public final class RecordingManagerFactory {
  public static Provider<RecordingManager> create(Provider<Activity> activity) {
    return () -> new RecordingManager(activity.get());
  }
}
