/*
 * Opens SettingsActivity, whose PrefsFragment lives in the framework fragment manager rather than
 * the support one. It checks that the output folder preference shows the stored folder. It then
 * clicks the show touches row and checks that this stores true, shows TouchesDialog and leads to
 * the developer settings.
 */
package com.dalvivex.rec.ui.prefs;

import static com.dalvivex.rec.Ui.click;
import static com.dalvivex.rec.Ui.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.dalvivex.rec.ui.dialog.TouchesDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsFragmentTest {
  @Test
  public void turningShowTouchesOnPointsToTheDeveloperSettings() {
    SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
    PrefsFragment prefs =
        (PrefsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    assertEquals(activity.outputFolder.a(),
        ((EditTextPreference) prefs.findPreference("output_folder")).getText());
    ListView list = prefs.getView().findViewById(android.R.id.list);
    // In this screen, the row at list position 3 is the one whose click switches show_touches on.
    list.performItemClick(null, 3, 3);
    // Idling commits the dialog fragment, so the tag lookup below finds it.
    idle();
    assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
        .getBoolean("show_touches", false));
    DialogFragment touches =
        (DialogFragment) activity.getFragmentManager().findFragmentByTag(TouchesDialog.TAG);
    // The neutral button starts the developer settings screen, which is recognised by its action
    // string.
    click(((AlertDialog) touches.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL));
    assertEquals("android.settings.APPLICATION_DEVELOPMENT_SETTINGS",
        shadowOf(activity).getNextStartedActivity().getAction());
  }
}
