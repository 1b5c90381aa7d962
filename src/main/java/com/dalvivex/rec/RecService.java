/*
 * Runs one recording. On start it registers on the bus, switches the system show-touches setting
 * on when its preference is set and keeps the old value, then passes the settings from its intent
 * to RootHelper. When the bus reports recording state 0, it writes the old value back, unregisters
 * and stops itself. It is started through start and never bound.
 */
package com.dalvivex.rec;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import c.a.a.a.a_2;
import c.a.a.a.c_2;

import com.dalvivex.rec.ads.InterstitialAd;
import com.dalvivex.rec.analytics.Analytics;
import com.dalvivex.rec.capture.RootHelper;
import com.dalvivex.rec.data.event.RecordingStateEvent;
import com.dalvivex.rec.data.model.RecordingSettings;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.android.DaggerService;

/**
 * Records with the settings it is started with, showing touches meanwhile when that setting is
 * on, and stops itself when the recording ends.
 */
public class RecService extends DaggerService {
  /**
   * The Settings.System key that the service writes and later restores.
   */
  private static final String SHOW_TOUCHES = "show_touches";

  Bus bus;
  RootHelper rootHelper;
  ContentResolver contentResolver;
  Lazy<InterstitialAd> interstitialAd;
  Analytics analytics;
  Provider<c_2> storage;
  a_2 mainActivityPref;
  a_2 settingsPref;
  a_2 showTouchesPref;
  a_2 analyticsPref;
  a_2 networkPref;
  a_2 billingPref;
  /**
   * The show-touches value from before the recording, or null when the service did not change it,
   * in which case nothing is restored.
   */
  private Integer previousShowTouches;

  public static void start(Context context, RecordingSettings settings) {
    context.startService(new Intent(context, RecService.class).putExtra("settings", settings));
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // Registers before recording starts because Recorder posts state 0 synchronously when starting
    // fails, and that event must not be missed.
    bus.register(this);
    if (showTouchesPref.a()) {
      // Defaults to 0 when the setting is absent, so the value restored afterwards is off.
      previousShowTouches = Settings.System.getInt(contentResolver, SHOW_TOUCHES, 0);
      Settings.System.putInt(contentResolver, SHOW_TOUCHES, 1);
    }
    // RootHelper adds the projection it kept from an earlier permission request, or null on the
    // root path.
    rootHelper.record(intent.getParcelableExtra("settings"));
    // Not sticky: if the system kills the service, it is not recreated with a null intent.
    return START_NOT_STICKY;
  }

  @Subscribe public void onRecordingState(RecordingStateEvent event) {
    // State 1, started, is ignored; only 0, ended, tears the service down.
    if (event.getState() != 0) {
      return;
    }
    if (previousShowTouches != null) {
      Settings.System.putInt(contentResolver, SHOW_TOUCHES, previousShowTouches);
    }
    bus.unregister(this);
    stopSelf();
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}
