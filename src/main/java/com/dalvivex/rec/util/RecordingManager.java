/*
 * Computes the permission list for a RecordingSettings, checks it, and asks for what is missing
 * through the held Activity, whose onRequestPermissionsResult receives the answer. WRITE_SETTINGS
 * is handled apart from the rest because it is checked with Settings.System.canWrite.
 * SettingsLinkListener sends the user to a settings screen for this app.
 */
package com.dalvivex.rec.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dalvivex.rec.data.model.RecordingSettings;

import java.util.ArrayList;
import java.util.List;

/** Works out, checks and requests the permissions that a recording needs. */
public class RecordingManager {
  private final Activity activity;

  public RecordingManager(Activity activity) {
    this.activity = activity;
  }

  /** Storage always, the microphone for audio and the system settings for showing touches. */
  public List<String> getRequiredPermissions(RecordingSettings config, boolean writeSettings) {
    List<String> permissions = new ArrayList<>();
    // Storage comes first in every list; for example, audio on with writeSettings false gives
    // WRITE_EXTERNAL_STORAGE, then RECORD_AUDIO.
    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (config.isAudioEnabled()) {
      permissions.add(Manifest.permission.RECORD_AUDIO);
    }
    if (writeSettings) {
      permissions.add(Manifest.permission.WRITE_SETTINGS);
    }
    return permissions;
  }

  public boolean hasPermissions(List<String> permissions) {
    for (String permission : permissions) {
      // WRITE_SETTINGS is a special permission that is checked through Settings.System.canWrite,
      // not checkSelfPermission.
      boolean held = permission.equals(Manifest.permission.WRITE_SETTINGS) ? canWriteSettings()
          : ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
      // Stops at the first permission not held; an empty list counts as fully held.
      if (!held) {
        return false;
      }
    }
    return true;
  }

  /** Asks for the permissions with request code 0. */
  public void requestPermissions(List<String> permissions) {
    // The request code is always 0, and the array keeps the list order, which is the order in
    // which grantResults comes back.
    ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), 0);
  }

  public boolean canWriteSettings() {
    return Settings.System.canWrite(activity);
  }

  /** Opens the given settings screen for this app. */
  public static class SettingsLinkListener implements View.OnClickListener {
    private final Context context;
    private final String action;

    public SettingsLinkListener(Context context, String action) {
      this.context = context;
      this.action = action;
    }

    @Override public void onClick(View v) {
      // With ACTION_APPLICATION_DETAILS_SETTINGS, the package: URI opens this app's own details
      // page.
      context.startActivity(new Intent(action, Uri.parse("package:" + context.getPackageName())));
    }
  }
}
