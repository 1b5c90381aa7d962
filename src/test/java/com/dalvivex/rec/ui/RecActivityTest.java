package com.dalvivex.rec.ui;

import static com.dalvivex.rec.Ui.click;
import static com.dalvivex.rec.Ui.idle;
import static com.dalvivex.rec.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.dalvivex.rec.RecService;
import com.dalvivex.rec.data.bus.AppContext;
import com.dalvivex.rec.data.event.SuResultEvent;
import com.dalvivex.rec.ui.dialog.EnoentDialog;
import com.dalvivex.rec.ui.dialog.OverwriteDialog;
import com.dalvivex.rec.ui.dialog.RootDialog;
import com.dalvivex.rec.ui.dialog.RootHelpDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final RecActivity activity = Robolectric.setupActivity(RecActivity.class);
  private final RecFragment fragment =
      (RecFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

  static AlertDialog dialog(RecActivity activity, String tag) {
    idle();
    DialogFragment fragment =
        (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    return fragment == null ? null : (AlertDialog) fragment.getDialog();
  }

  @Test
  public void startsWithTheInjectedSettingsScreen() {
    assertTrue(fragment.isVisible());
    assertTrue(fragment.bus instanceof AppContext);
    assertEquals("root", fragment.sourceChooser.a());
    assertNotNull(activity.rootHelper);
    assertEquals("8", fragment.mBitrateEditText.getText().toString());
    assertEquals("00:05:00", fragment.mDurationButton.getText().toString());
    assertEquals("Start", fragment.mRecordButton.getText().toString());
  }

  @Test
  public void recordsThroughRootUntilStoppedShowingTouchesMeanwhile() throws Exception {
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("show_touches", true)
        .apply();
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ContentResolver resolver = app.getContentResolver();
    fragment.mFilenameEditText.setText("clip");
    click(fragment.mRecordButton);
    Intent intent = until(() -> shadowOf(app).getNextStartedService());
    RecService service =
        Robolectric.buildService(RecService.class, intent).create().startCommand(0, 1).get();
    File file = until(() -> activity.config.getOutputFile().exists()
        ? activity.config.getOutputFile() : null);
    assertEquals("Stop", fragment.mRecordButton.getText().toString());
    assertEquals(1, Settings.System.getInt(resolver, "show_touches", 0));

    click(fragment.mRecordButton);
    until(() -> fragment.mRecordButton.getText().toString().equals("Start") ? true : null);
    assertTrue(shadowOf(service).isStoppedBySelf());
    assertEquals(0, Settings.System.getInt(resolver, "show_touches", 0));
    assertEquals(new File(Uri.parse(activity.outputPathPref.a()).getPath(), "clip.mp4"), file);
    assertEquals("screenrecord --size 320x470 --bit-rate 8000000 --time-limit 300 " + file + "\n",
        new String(Files.readAllBytes(file.toPath())));
  }

  @Test
  public void anExistingFileIsReplacedOnlyWhenConfirmed() throws Exception {
    File file = new File(Uri.parse(activity.outputPathPref.a()).getPath(), "clip.mp4");
    file.getParentFile().mkdirs();
    file.createNewFile();
    fragment.mFilenameEditText.setText("clip");
    click(fragment.mRecordButton);
    click(dialog(activity, OverwriteDialog.TAG).getButton(AlertDialog.BUTTON_NEGATIVE));
    assertNull(shadowOf(activity).getLastRequestedPermission());

    click(fragment.mRecordButton);
    click(dialog(activity, OverwriteDialog.TAG).getButton(AlertDialog.BUTTON_POSITIVE));
    assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
  }

  @Test
  public void superuserAnswersOpenTheirDialogs() {
    activity.bus.c(new SuResultEvent(false));
    click(dialog(activity, RootDialog.TAG).getButton(AlertDialog.BUTTON_NEUTRAL));
    assertNotNull(dialog(activity, RootHelpDialog.TAG));
    assertNull(dialog(activity, EnoentDialog.TAG));

    activity.bus.c(new SuResultEvent(null));
    assertNotNull(dialog(activity, EnoentDialog.TAG));
  }
}
