/*
 * Covers the home-screen shortcut. The config activity returns a shortcut for
 * RecShortcutLaunchActivity. The launch activity either stops a running RecService or starts
 * recording with the starred or default settings. It asks for storage, microphone and
 * system-settings permission and falls back when one is denied. It posts a notification when
 * superuser is denied and finishes when screen capture is refused. Events it posts are caught by a
 * collector registered on a RecActivity's bus.
 */
package com.dalvivex.rec.ui;

import static com.dalvivex.rec.Ui.click;
import static com.dalvivex.rec.Ui.until;
import static com.dalvivex.rec.data.model.RecordingSettingsTest.describe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import com.ashi.red.R;
import com.dalvivex.rec.RecService;
import com.dalvivex.rec.Ui;
import com.dalvivex.rec.ads.InterstitialAdActivity;
import com.dalvivex.rec.data.event.PermissionGrantedEvent;
import com.dalvivex.rec.data.event.ProjectionEvent;
import com.dalvivex.rec.data.event.RecordingStopEvent;
import com.dalvivex.rec.data.dao.Preset;
import com.dalvivex.rec.data.event.SuResultEvent;
import com.dalvivex.rec.data.model.RecordingSettings;
import com.dalvivex.rec.data.model.VideoSize;
import com.dalvivex.rec.ui.dialog.RootDialog;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecShortcutTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
  private final Ui.Events events = new Ui.Events();

  /**
   * A RecActivity is only created, not shown, so the collector can be registered on its bus before
   * the launch activity runs. The tests rely on the launch activity posting to that same bus.
   */
  private RecShortcutLaunchActivity launch() {
    Robolectric.buildActivity(RecActivity.class).create().get().bus.register(events);
    return Robolectric.setupActivity(RecShortcutLaunchActivity.class);
  }

  @Test
  public void configHandsTheLauncherTheShortcut() {
    Activity activity = Robolectric.setupActivity(RecShortcutConfigActivity.class);
    // The result is set during setup with the shortcut name, the launcher icon resource and an
    // intent naming the launch activity. The activity then finishes.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent result = shadowOf(activity).getResultIntent();
    assertEquals("Rec now", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    Intent.ShortcutIconResource icon = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
    assertEquals("com.ashi.red:drawable/ic_launcher", icon.resourceName);
    Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
    assertEquals(RecShortcutLaunchActivity.class.getName(), shortcut.getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void stopsARunningRecording() {
    // Listing RecService among the running services makes the launch take the stop path. It posts
    // the stop event, shows a toast and finishes without starting a service.
    ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
    running.service = new ComponentName(app, RecService.class);
    shadowOf(app.getSystemService(ActivityManager.class))
        .setServices(Collections.singletonList(running));
    RecShortcutLaunchActivity activity = launch();
    assertNotNull(events.first(RecordingStopEvent.class));
    assertEquals("Recording stopped", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
    assertNull(shadowOf(app).getNextStartedService());
  }

  @Test
  public void withPermissionsHeldStartsRecordingAndTheAdScreen() throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    RecShortcutLaunchActivity activity = launch();
    // With storage held and nothing starred, the service starts with the default settings: the
    // display's 320x470 at density 160, 8000000 bps, 300 s and no audio.
    Intent service = until(() -> shadowOf(app).getNextStartedService());
    assertEquals("320x470@160 8000000bps 300s audio=false",
        describe(service.getParcelableExtra("settings")));
    assertTrue(activity.isFinishing());
    // After finishing, the launch activity opens the interstitial ad screen, which finishes as
    // soon as it is set up.
    Intent ad = shadowOf(activity).getNextStartedActivity();
    assertEquals(InterstitialAdActivity.class.getName(), ad.getComponent().getClassName());
    assertTrue(Robolectric.buildActivity(InterstitialAdActivity.class, ad).setup().get()
        .isFinishing());
  }

  @Test
  public void deniedSystemSettingsTurnsShowTouchesOffAndLinksToItsSettings() {
    prefs.edit().putBoolean("show_touches", true).apply();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // With show_touches on, setting the WRITE_SETTINGS app op to errored makes the launch ask for
    // that permission as the second entry of its request.
    shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
        Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
    RecShortcutLaunchActivity activity = launch();
    assertEquals(Manifest.permission.WRITE_SETTINGS,
        shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
    // Robolectric shows no permission prompt, so the answer is delivered by calling the callback
    // directly. Idling then runs the work the callback posts.
    activity.onRequestPermissionsResult(0,
        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS},
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
    Ui.idle();
    // The denial turns show_touches off and shows a snackbar. The snackbar's action turns the
    // setting back on and opens the system screen for granting write-settings access.
    assertFalse(prefs.getBoolean("show_touches", true));
    TextView text = activity.findViewById(R.id.snackbar_text);
    assertEquals(app.getString(R.string.snackbar_system_settings_permission), text.getText());

    click(activity.findViewById(R.id.snackbar_action));
    assertTrue(prefs.getBoolean("show_touches", false));
    assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS,
        shadowOf(activity).getNextStartedActivity().getAction());
  }

  @Test
  public void aDeniedMicrophoneRecordsWithoutAudioOnceTheSnackbarIsGone() throws Exception {
    // The starred preset asks for audio, so the launch also needs RECORD_AUDIO.
    new Preset("talk", new RecordingSettings(new VideoSize(320, 470, 160), 8000000, 300, true, "",
        RecordingSettings.SOURCE_ROOT, null)).saveStarred();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    RecShortcutLaunchActivity activity = launch();
    activity.onRequestPermissionsResult(0,
        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
        new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
    // Advancing the looper by 10 seconds lets the snackbar time out. Only then does recording
    // start, with audio turned off, and the activity finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    assertNull(activity.findViewById(R.id.snackbar_text));
    assertFalse(activity.isFinishing());
    Intent service = until(() -> shadowOf(app).getNextStartedService());
    assertEquals("320x470@160 8000000bps 300s audio=false",
        describe(service.getParcelableExtra("settings")));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void deniedSuperuserPostsTheNotificationThatOpensRootDialog() {
    RecShortcutLaunchActivity activity = launch();
    // A denied superuser answer shows a toast, finishes the activity and posts notification 3.
    // That notification's content intent opens RecActivity showing RootDialog.
    activity.bus.post(new SuResultEvent(false));
    assertEquals("Superuser access was denied", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
    Notification notification =
        shadowOf(app.getSystemService(NotificationManager.class)).getNotification(3);
    assertEquals("Superuser access denied", shadowOf(notification).getContentTitle());
    Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
    RecActivity rec = Robolectric.buildActivity(RecActivity.class, intent).setup().get();
    assertNotNull(RecActivityTest.dialog(rec, RootDialog.TAG));
  }

  @Test
  public void aRefusedScreenCaptureEndsWithoutRecording() {
    // The projection source makes the launch ask for screen capture through an activity for result
    // instead of using root.
    prefs.edit().putString("source", "projection").apply();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    RecShortcutLaunchActivity activity = launch();
    assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    // A cancelled result with no data posts a ProjectionEvent without a projection and a
    // PermissionGrantedEvent that is not granted, then finishes.
    activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
    assertNull(events.first(ProjectionEvent.class).getProjection());
    assertFalse(events.first(PermissionGrantedEvent.class).isGranted());
    assertTrue(activity.isFinishing());
  }
}
