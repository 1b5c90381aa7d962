/*
 * Drives RecFragment inside a set-up RecActivity. A record press either reports a missing width as
 * a toast or converts the field values into the activity's config. The duration button opens the
 * h:mm:ss picker dialog, which refuses times over an hour and writes an accepted time back to the
 * button.
 */
package com.dalvivex.rec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.dalvivex.rec.Ui.click;
import static com.dalvivex.rec.Ui.idle;
import static com.dalvivex.rec.data.model.RecordingSettingsTest.describe;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.ashi.red.R;
import com.dalvivex.rec.data.model.RecordingSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecFragmentTest {
  private RecActivity activity;
  private RecFragment fragment;

  @Before
  public void setUp() {
    // Each test gets a new activity, so field edits from one test never carry over to another.
    activity = Robolectric.setupActivity(RecActivity.class);
    fragment = (RecFragment) activity.getSupportFragmentManager()
        .findFragmentById(android.R.id.content);
  }

  @Test
  public void recordPressHandsTheConvertedSettingsToTheActivity() {
    fragment.mWidthEditText.setText("");
    click(fragment.mRecordButton);
    assertEquals("Enter a width", ShadowToast.getTextOfLatestToast());
    // The missing width stops the press before any config is handed over, so the config stays
    // null.
    assertNull(activity.config);

    fragment.mWidthEditText.setText("300");
    fragment.mHeightEditText.setText("200");
    fragment.mBitrateEditText.setText("12");
    click(fragment.mAudioCheckedTextView);
    click(fragment.mRecordButton);
    // Trace of the expected config: width 300 and height 200 as typed, density 160, bitrate 12
    // scaled to 12000000, the default five minutes as 300 s, and audio on after one click on the
    // box that starts off.
    assertEquals("300x200@160 12000000bps 300s audio=true", describe(activity.config));
    assertEquals(RecordingSettings.SOURCE_ROOT, activity.config.getSource());
  }

  @Test
  public void durationPickerShowsAndSetsTheTimeWithinAnHour() {
    // The picker dialog is found by the tag its builder shows it under. It starts at the button's
    // five minutes, written as 0:05:00.
    click(fragment.mDurationButton);
    DialogFragment picker =
        (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("hms_dialog");
    TextView text = picker.getView().findViewById(R.id.hms_text);
    assertEquals("0:05:00", text.getText().toString());

    // 1:00:01 is 3601 seconds, one past the hour limit. The picker therefore shows the refusal
    // message, the dialog stays open, and the button keeps 00:05:00.
    text.setText("1:00:01");
    click(picker.getView().findViewById(R.id.hms_set));
    assertEquals("The longest recording is 01:00:00",
        ((TextView) picker.getView().findViewById(R.id.hms_picker)).getText().toString());
    assertEquals("00:05:00", fragment.mDurationButton.getText().toString());

    text.setText("0:42:07");
    click(picker.getView().findViewById(R.id.hms_set));
    // 0:42:07 is 2527 seconds, within the hour. It reaches the button as 00:42:07 and the dialog
    // is dismissed.
    assertEquals("00:42:07", fragment.mDurationButton.getText().toString());
    assertFalse(picker.isAdded());
  }
}
