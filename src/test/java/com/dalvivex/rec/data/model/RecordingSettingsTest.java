package com.dalvivex.rec.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
  private final Uri folder = Uri.parse("file:///sdcard/Movies/Rec");

  @Test
  public void withoutAStarredPresetTheDefaultsApply() {
    assertNull(Preset.getStarred());
    RecordingSettings settings = new RecordingSettings(context, "projection", folder);
    assertEquals(320, settings.getSize().getWidth());
    assertEquals(470, settings.getSize().getHeight());
    assertEquals(8000000, settings.getBitrate());
    assertEquals(300, settings.getDuration());
    assertFalse(settings.isAudioEnabled());
    assertEquals(RecordingSettings.SOURCE_PROJECTION, settings.getSource());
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
    RecordingSettings settings = new RecordingSettings(Preset.getStarred(), "root", folder);
    assertEquals(300, settings.getSize().getWidth());
    assertEquals(400, settings.getSize().getHeight());
    assertEquals(240, settings.getSize().getDensity());
    assertEquals(5000000, settings.getBitrate());
    assertEquals(60, settings.getDuration());
    assertTrue(settings.isAudioEnabled());
    assertEquals(RecordingSettings.SOURCE_ROOT, settings.getSource());
  }
}
