/*
 * Checks how RecordingSettings picks its values. With no starred preset the defaults apply, and
 * the output file is a timestamped .mp4 inside the given folder; once presets are saved, the last
 * one starred supplies size, bit rate, duration and audio. Both tests compare through describe, so
 * any change to its format must be matched in the expected strings.
 */
package com.dalvivex.rec.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.dalvivex.rec.data.dao.Preset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordingSettingsTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * A file URI whose path, /sdcard/Movies/Rec, is the expected parent folder of the output file.
   */
  private final Uri folder = Uri.parse("file:///sdcard/Movies/Rec");

  /** The size, density, bit rate, duration and audio of the settings, in one line. */
  public static String describe(RecordingSettings settings) {
    VideoSize size = settings.getSize();
    // For example, size 300x400 at density 240, 5000000 bit/s, 60 s and audio on give "300x400@240
    // 5000000bps 60s audio=true".
    return size.getWidth() + "x" + size.getHeight() + "@" + size.getDensity() + " "
        + settings.getBitrate() + "bps " + settings.getDuration() + "s audio="
        + settings.isAudioEnabled();
  }

  @Test
  public void withoutAStarredPresetTheDefaultsApply() {
    // Relies on no preset being starred when the test starts.
    assertNull(Preset.getStarred());
    RecordingSettings settings = new RecordingSettings(context, "projection", folder);
    assertEquals("320x470@160 8000000bps 300s audio=false", describe(settings));
    assertEquals(RecordingSettings.SOURCE_PROJECTION, settings.getSource());
    // A four-digit year, then two-digit fields split by dashes and one underscore, then .mp4.
    assertTrue(settings.getOutputFile().getName()
        .matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.mp4"));
    assertEquals("/sdcard/Movies/Rec", settings.getOutputFile().getParent());
  }

  @Test
  public void theLastSavedPresetIsTheStarredOne() {
    new Preset("first", new RecordingSettings(new VideoSize(100, 200, 160), 1000000, 10, false,
        "", RecordingSettings.SOURCE_ROOT, folder)).saveStarred();
    new Preset("second", new RecordingSettings(new VideoSize(300, 400, 240), 5000000, 60, true,
        "clip", RecordingSettings.SOURCE_ROOT, folder)).saveStarred();
    // The second save replaced the first as the starred preset, so the second preset's values are
    // the ones expected back.
    RecordingSettings settings = new RecordingSettings(Preset.getStarred(), "root", folder);
    assertEquals("300x400@240 5000000bps 60s audio=true", describe(settings));
    assertEquals(RecordingSettings.SOURCE_ROOT, settings.getSource());
  }
}
