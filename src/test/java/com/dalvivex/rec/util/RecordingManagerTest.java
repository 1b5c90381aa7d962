/*
 * Checks which permissions RecordingManager asks for. Storage is always required. The microphone
 * is added only when the settings record audio, and write-settings only when the second argument
 * is true, in that order.
 */
package com.dalvivex.rec.util;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;
import static org.junit.Assert.assertEquals;

import com.dalvivex.rec.data.model.RecordingSettings;
import com.dalvivex.rec.data.model.VideoSize;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RecordingManagerTest {
  private static RecordingSettings settings(boolean audio) {
    // Only the audio flag varies between calls.
    return new RecordingSettings(new VideoSize(1, 1), 1, 1, audio, "", 0, null);
  }

  @Test
  public void storageIsAlwaysNeededAudioAndSystemSettingsOnlyWhenUsed() {
    // The manager is built with null and getRequiredPermissions still answers, so this check needs
    // nothing from that argument.
    RecordingManager manager = new RecordingManager(null);
    assertEquals(Collections.singletonList(WRITE_EXTERNAL_STORAGE),
        manager.getRequiredPermissions(settings(false), false));
    assertEquals(Arrays.asList(WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, WRITE_SETTINGS),
        manager.getRequiredPermissions(settings(true), true));
  }
}
