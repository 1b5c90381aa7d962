/*
 * Exercises RecActivity and its RecFragment settings screen under Robolectric. It covers the
 * starting values, a root recording run through RecService to a written file, and the overwrite
 * prompt. It also covers the dialogs opened by superuser answers, preset saving, and the about
 * text and Pro item as the billing flag changes. Tests act through clicks, menu items and bus
 * events. They then find the resulting dialogs by fragment tag with the shared dialog helper,
 * which idles the main looper first.
 */
package com.dalvivex.rec.ui;

import static com.dalvivex.rec.Ui.click;
import static com.dalvivex.rec.Ui.idle;
import static com.dalvivex.rec.Ui.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ashi.red.R;

import com.dalvivex.rec.RecService;
import com.dalvivex.rec.billing.Billing;
import com.dalvivex.rec.data.bus.AppContext;
import com.dalvivex.rec.data.dao.Preset;
import com.dalvivex.rec.data.event.SuResultEvent;
import com.dalvivex.rec.ui.dialog.AboutDialog;
import com.dalvivex.rec.ui.dialog.AddPresetDialog;
import com.dalvivex.rec.ui.dialog.EnoentDialog;
import com.dalvivex.rec.ui.dialog.IabErrorDialog;
import com.dalvivex.rec.ui.dialog.OverwriteDialog;
import com.dalvivex.rec.ui.dialog.ProDialog;
import com.dalvivex.rec.ui.dialog.RootDialog;
import com.dalvivex.rec.ui.dialog.RootHelpDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RecActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Robolectric.setupActivity runs create, start and resume, so every test begins with a newly
   * built activity whose settings fragment already sits in android.R.id.content.
   */
  private final RecActivity activity = Robolectric.setupActivity(RecActivity.class);
  private final RecFragment fragment =
      (RecFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

  /**
   * Runs the main looper first, so a dialog fragment shown by the previous click or event is
   * committed before the tag lookup. Returns null when no fragment has that tag. RecShortcutTest
   * reuses this helper for an activity it builds itself.
   */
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
    // With nothing saved, the source value reads root, and the fields show their starting values:
    // 8 Mbps, five minutes, and Start on the button.
    assertEquals("root", fragment.sourceChooser.a());
    assertNotNull(activity.rootHelper);
    assertEquals("8", fragment.mBitrateEditText.getText().toString());
    assertEquals("00:05:00", fragment.mDurationButton.getText().toString());
    assertEquals("Start", fragment.mRecordButton.getText().toString());
  }

  @Test
  public void recordsThroughRootUntilStoppedShowingTouchesMeanwhile() throws Exception {
    // show_touches is switched on so the test can see the system setting turned to 1 while
    // recording and back to 0 after stopping.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("show_touches", true)
        .apply();
    // Holding the storage permission lets the record press go straight on to starting the service
    // instead of asking for it.
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ContentResolver resolver = app.getContentResolver();
    fragment.mFilenameEditText.setText("clip");
    click(fragment.mRecordButton);
    // Robolectric only records the start intent, so the test builds RecService from that intent
    // and delivers the start command by hand.
    Intent intent = until(() -> shadowOf(app).getNextStartedService());
    RecService service =
        Robolectric.buildService(RecService.class, intent).create().startCommand(0, 1).get();
    // The lambda gives null until the configured output file exists and then gives that file,
    // which until hands back.
    File file = until(() -> activity.config.getOutputFile().exists()
        ? activity.config.getOutputFile() : null);
    assertEquals("Stop", fragment.mRecordButton.getText().toString());
    assertEquals(1, Settings.System.getInt(resolver, "show_touches", 0));

    click(fragment.mRecordButton);
    // The lambda returns true only once the button reads Start again, so the checks below run
    // after the stop has reached the screen.
    until(() -> fragment.mRecordButton.getText().toString().equals("Start") ? true : null);
    assertTrue(shadowOf(service).isStoppedBySelf());
    assertEquals(0, Settings.System.getInt(resolver, "show_touches", 0));
    // The expected file is the filename field's text plus .mp4, inside the folder stored in
    // outputPathPref.
    assertEquals(new File(Uri.parse(activity.outputPathPref.a()).getPath(), "clip.mp4"), file);
    // The expected content is a screenrecord command built from the settings. It uses the
    // display's 320x470, the bitrate field's 8 times 1000000, and the five-minute duration as 300
    // seconds, and it ends with the output path.
    assertEquals("screenrecord --size 320x470 --bit-rate 8000000 --time-limit 300 " + file + "\n",
        new String(Files.readAllBytes(file.toPath())));
  }

  @Test
  public void anExistingFileIsReplacedOnlyWhenConfirmed() throws Exception {
    // Creating clip.mp4 beforehand makes the record press ask through OverwriteDialog. Declining
    // must stop before any permission request. Confirming goes on to request storage, which this
    // test never grants.
    File file = new File(Uri.parse(activity.outputPathPref.a()).getPath(), "clip.mp4");
    file.getParentFile().mkdirs();
    file.createNewFile();
    fragment.mFilenameEditText.setText("clip");
    click(fragment.mRecordButton);
    click(dialog(activity, OverwriteDialog.TAG).getButton(AlertDialog.BUTTON_NEGATIVE));
    // The absence of any permission request after the negative button shows that the recording
    // flow ended there.
    assertNull(shadowOf(activity).getLastRequestedPermission());

    click(fragment.mRecordButton);
    click(dialog(activity, OverwriteDialog.TAG).getButton(AlertDialog.BUTTON_POSITIVE));
    assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
  }

  @Test
  public void superuserAnswersOpenTheirDialogs() {
    // A false answer opens RootDialog, whose neutral button leads on to RootHelpDialog.
    // EnoentDialog is reserved for the null answer posted next.
    activity.bus.post(new SuResultEvent(false));
    click(dialog(activity, RootDialog.TAG).getButton(AlertDialog.BUTTON_NEUTRAL));
    assertNotNull(dialog(activity, RootHelpDialog.TAG));
    assertNull(dialog(activity, EnoentDialog.TAG));

    activity.bus.post(new SuResultEvent(null));
    assertNotNull(dialog(activity, EnoentDialog.TAG));
  }

  @Test
  public void savedPresetBecomesTheStarredStartingPoint() {
    shadowOf(activity).clickMenuItem(R.id.action_save_preset);
    click(dialog(activity, AddPresetDialog.TAG).getButton(AlertDialog.BUTTON_NEGATIVE));
    // Cancelling the first save stores nothing, so no preset is starred.
    assertNull(Preset.getStarred());

    fragment.mBitrateEditText.setText("12");
    shadowOf(activity).clickMenuItem(R.id.action_save_preset);
    AlertDialog dialog = dialog(activity, AddPresetDialog.TAG);
    Button save = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    // Save stays disabled while the name field is empty and is enabled once a name is typed.
    assertFalse(save.isEnabled());
    ((EditText) dialog.findViewById(R.id.preset_edittext)).setText("hd");
    assertTrue(save.isEnabled());
    click(save);
    // The bitrate field's 12 is stored as 12000000. A newly set-up activity loads the starred
    // preset into its fields and shows 12 again.
    assertEquals(12000000, Preset.getStarred().getSettings().getBitrate());
    RecActivity next = Robolectric.setupActivity(RecActivity.class);
    RecFragment nextFragment =
        (RecFragment) next.getSupportFragmentManager().findFragmentById(android.R.id.content);
    assertEquals("12", nextFragment.mBitrateEditText.getText().toString());
  }

  /**
   * Opens the about dialog and checks that its message is linked text with exactly one clickable
   * span. Returns the plain text for the caller to compare.
   */
  private static String aboutText(RecActivity activity) {
    shadowOf(activity).clickMenuItem(R.id.action_about);
    TextView message = dialog(activity, AboutDialog.TAG).findViewById(android.R.id.message);
    assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
    assertEquals(1, ((Spanned) message.getText())
        .getSpans(0, message.length(), ClickableSpan.class).length);
    return message.getText().toString();
  }

  private static boolean proShown(RecActivity activity) {
    // A fresh RoboMenu is filled through onCreateOptionsMenu, so the Pro item's visibility
    // reflects the billing state at the time of this call.
    RoboMenu menu = new RoboMenu(activity);
    activity.onCreateOptionsMenu(menu);
    return menu.findItem(R.id.action_pro).isVisible();
  }

  @Test
  public void aboutAndTheProItemFollowThePurchase() {
    assertEquals("Rec \nVersion 1.8.6\nFollow @exampledev\n\n© 2026 Example Dev",
        aboutText(activity));
    assertTrue(proShown(activity));
    // The paid flag is a static field, so the finally block resets it even when an assertion
    // fails, keeping later tests on the unpaid path.
    Billing.setPaidForTest(true);
    try {
      RecActivity pro = Robolectric.setupActivity(RecActivity.class);
      assertTrue(aboutText(pro).startsWith("Rec Pro\n"));
      assertFalse(proShown(pro));
    } finally {
      Billing.setPaidForTest(false);
    }
  }

  @Test
  public void upgradingNowIsTrackedAndEndsInTheBillingError() {
    shadowOf(activity).clickMenuItem(R.id.action_pro);
    click(dialog(activity, ProDialog.TAG).getButton(AlertDialog.BUTTON_POSITIVE));
    assertNotNull(dialog(activity, IabErrorDialog.TAG));
    // The analytics stub logs each tracked event's name under the Analytics tag, so the upgrade
    // click shows up as the first entry there.
    assertEquals("UPGRADE_NOW", ShadowLog.getLogsForTag("Analytics").get(0).msg);
  }
}
