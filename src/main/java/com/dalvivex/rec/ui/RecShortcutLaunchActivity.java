/*
 * Runs one recording start or stop from a home-screen shortcut without its own layout. onCreate
 * builds recordConfig from the starred preset or defaults; if the recording service is running it
 * posts a stop event and quits, otherwise it gets the needed Android permissions and then asks for
 * superuser access. The answers come back on the bus, which is registered only between onStart and
 * onStop: onSuResult handles a superuser denial with a notification, and onPermissionRequested
 * starts RecService with recordConfig. onRequestPermissionsResult may turn audio off in
 * recordConfig before that start.
 */
package com.dalvivex.rec.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import c.a.a.a.a_2;
import c.a.a.a.c_2;

import com.ashi.red.R;
import com.dalvivex.rec.RecApp;
import com.dalvivex.rec.RecService;
import com.dalvivex.rec.ads.InterstitialAdActivity;
import com.dalvivex.rec.capture.ProjectionHelper;
import com.dalvivex.rec.capture.RootHelper;
import com.dalvivex.rec.data.dao.Preset;
import com.dalvivex.rec.data.event.PermissionGrantedEvent;
import com.dalvivex.rec.data.event.ProjectionEvent;
import com.dalvivex.rec.data.event.RecordingStopEvent;
import com.dalvivex.rec.data.event.SuResultEvent;
import com.dalvivex.rec.data.model.RecordingSettings;
import com.dalvivex.rec.data.model.VideoSize;
import com.dalvivex.rec.util.AppUtils;
import com.dalvivex.rec.util.RecordingManager;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import dagger.android.support.DaggerAppCompatActivity;

import timber.log.Timber;

public class RecShortcutLaunchActivity extends DaggerAppCompatActivity {
  Bus bus;
  RootHelper permissionRequester;
  /**
   * Supplies the permission list, the checks and the request call used in onCreate and
   * onRequestPermissionsResult.
   */
  RecordingManager permissionHelper;
  a_2 autoSizeEnabled;
  c_2 sourceChooser;
  c_2 outputUriSupplier;
  a_2 writeSettingsFlag;

  /**
   * Kept so onSuResult can cancel the waiting toast once an answer arrives.
   */
  private Toast permissionToast;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Preset preset = Preset.getStarred();
    if (preset == null) {
      recordConfig = new RecordingSettings(this, sourceChooser.a(),
          Uri.parse(outputUriSupplier.a()));
    } else {
      recordConfig = new RecordingSettings(preset, sourceChooser.a(),
          Uri.parse(outputUriSupplier.a()));
    }
    // When autoSizeEnabled.a() is true, the size is replaced by its resolved form; withSize
    // returns new settings, which are assigned back.
    if (autoSizeEnabled.a()) {
      VideoSize size = recordConfig.getSize().resolve(this);
      recordConfig = recordConfig.withSize(size);
    }
    // A shortcut tap during a recording acts as stop. The toast uses the application context
    // because the activity finishes right after.
    if (AppUtils.isServiceRunning(this, RecService.class)) {
      bus.post(new RecordingStopEvent());
      Toast.makeText(getApplicationContext(), R.string.toast_shortcut_stopped, Toast.LENGTH_SHORT)
          .show();
      finish();
      return;
    }
    // The list depends on both the settings and writeSettingsFlag.a(). If everything is already
    // held, it goes straight to the superuser request; otherwise it waits for
    // onRequestPermissionsResult, which acts only on request code 0.
    List<String> permissions =
        permissionHelper.getRequiredPermissions(recordConfig, writeSettingsFlag.a());
    if (!permissionHelper.hasPermissions(permissions)) {
      permissionHelper.requestPermissions(permissions);
    } else {
      awaitPermissionResult();
    }
  }

  @Override protected void onStart() {
    super.onStart();
    bus.register(this);
  }

  @Override protected void onStop() {
    bus.unregister(this);
    super.onStop();
  }

  /**
   * A null projection is posted as well, so listeners learn the request failed, and the activity
   * closes; with a projection it stays open for the bus events that follow.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    MediaProjection projection =
        ProjectionHelper.getProjection(this, requestCode, resultCode, data);
    if (projection == null) {
      bus.post(new ProjectionEvent(null));
      finish();
      return;
    }
    bus.post(new ProjectionEvent(projection));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    switch (requestCode) {
      case 0: {
        // Starts from the current grant state, so storage granted earlier counts even when it is
        // not part of this request.
        boolean storagePermissionGranted =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        int deniedPermissions = 0;
        // Only the last entry can trigger the next step: a granted last entry with storage
        // available goes on to the superuser request, and a denied last entry shows the snackbar.
        // Example: storage granted, audio denied gives deniedPermissions 1 at the last index, so
        // audio is taken off recordConfig and the audio message is shown.
        for (int index = 0, length = permissions.length; index < length; index++) {
          String permission = permissions[index];

          if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
            Timber.d("%s permission granted", permission);

            // remember whether storage permission was granted
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
              storagePermissionGranted = true;

            if (index == length - 1 && storagePermissionGranted) {
              // storage is available, request superuser access
              awaitPermissionResult();
            }
          } else {
            Timber.w("%s permission denied", permission);
            deniedPermissions++;

            // turn the write settings option off while the permission is missing
            if (permission.equals(Manifest.permission.WRITE_SETTINGS)
                && !permissionHelper.canWriteSettings()) {
              writeSettingsFlag.a(false);
            }

            // record without audio if that permission was denied
            if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
              recordConfig = recordConfig.withAudio(false);
            }

            if (index == length - 1 && deniedPermissions >= 1) {
              // show some info if we've been turned down
              String link = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

              RecordingManager.SettingsLinkListener listener =
                  new RecordingManager.SettingsLinkListener(this, link);
              // The general message stays when more than one was denied; with exactly one, it is
              // the last entry, so permission names it and picks the specific message.
              int strId = R.string.snackbar_multiple_permissions;
              if (deniedPermissions == 1) {
                // selectively choose the meaningful message based on permission
                if (permission.equals(Manifest.permission.WRITE_SETTINGS)) {
                  // settings window -- turns the option back on when opened
                  listener = new RecordingManager.SettingsLinkListener(this,
                      Settings.ACTION_MANAGE_WRITE_SETTINGS) {
                    @Override public void onClick(View v) {
                      writeSettingsFlag.a(true);
                      super.onClick(v);
                    }
                  };
                  strId = R.string.snackbar_system_settings_permission;
                }
                if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                  strId = R.string.snackbar_audio_permission;
                }
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                  strId = R.string.snackbar_storage_permission;
                }
              }
              // Copied into a final local because the callback below can only capture effectively
              // final locals, and storagePermissionGranted is reassigned in the loop.
              final boolean granted = storagePermissionGranted;
              Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content),
                      strId, Snackbar.LENGTH_LONG)
                  .setAction(R.string.action_settings, listener)
                  .addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                      // On dismissal it continues to the superuser request only if storage is
                      // granted and the settings action was not tapped; the result handlers
                      // finish the activity then. Otherwise it finishes here.
                      if (granted && event != DISMISS_EVENT_ACTION) {
                        awaitPermissionResult();
                      } else {
                        finish();
                      }
                      super.onDismissed(transientBottomBar, event);
                    }
                  })
                  .show();
            }
          }
        }
        break;
      }
    }
  }

  /**
   * Set in onCreate, possibly made audio-free by the permission handler, and handed to
   * RecService.start when permissions are granted.
   */
  private RecordingSettings recordConfig;

  /**
   * Asks RootHelper for superuser access on behalf of this activity and shows a waiting toast that
   * onSuResult cancels.
   */
  private void awaitPermissionResult() {
    permissionRequester.requestRoot(this);
    permissionToast = Toast.makeText(getApplicationContext(),
        R.string.toast_shortcut_permission, Toast.LENGTH_SHORT);
    permissionToast.show();
  }

  @SuppressWarnings("ConstantConditions")
  @Subscribe public void onSuResult(SuResultEvent event) {
    if (permissionToast != null) {
      permissionToast.cancel();
    }
    // A null or true answer returns without finishing, leaving the activity open for the
    // permission event that starts the recording.
    if (event.isGranted() == null || event.isGranted()) {
      return;
    }
    // superuser permission denied
    Toast.makeText(getApplicationContext(),
        R.string.toast_root_shortcut, Toast.LENGTH_LONG).show();
    // On denial a long toast is shown and notification 3 is posted, which replaces any earlier one
    // with that id. Tapping it opens RecActivity's root intent and clears the notification.
    Intent settings = RecActivity.createRootIntent(this);
    Notification n = new Notification.Builder(this)
        .setSmallIcon(R.drawable.ic_stat_rec)
        .setTicker(getString(R.string.error_ticker))
        .setContentTitle(getString(R.string.root_dialog_title))
        .setContentText(getString(R.string.details))
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getActivity(
            this, 0, settings, PendingIntent.FLAG_UPDATE_CURRENT))
        .build();
    ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(3, n);
    finish();
  }

  @Subscribe public void onPermissionRequested(PermissionGrantedEvent event) {
    // Only a grant acts; a denial leaves the activity as it is. On a grant it starts the service
    // with recordConfig, shows the interstitial unless the app is ad-free, and finishes.
    if (!event.isGranted()) return;

    RecService.start(getApplicationContext(), recordConfig);

    if (!RecApp.get(this).isAdFree()) {
      InterstitialAdActivity.start(this);
    }
    finish();
  }
}
