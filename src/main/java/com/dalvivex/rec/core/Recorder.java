/*
 * Runs a recording on one of two paths chosen by the settings' source. The root path starts
 * screenrecord as a su process, with a watcher thread that calls finish on the main thread when
 * the process exits. The projection path prepares a MediaRecorder fed by a mirrored virtual
 * display. The recorder listens on the bus only between start and finish, so RecordingStopEvent
 * reaches it only while recording. finish releases whatever the path created, hands the file to
 * the repository and posts state 0, including when starting fails.
 */
package com.dalvivex.rec.core;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;

import com.dalvivex.rec.data.event.RecordingStateEvent;
import com.dalvivex.rec.data.event.RecordingStopEvent;
import com.dalvivex.rec.data.model.RecordingSettings;
import com.dalvivex.rec.data.model.VideoSize;
import com.dalvivex.rec.data.repository.Repository;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Records the screen: through {@code su -c screenrecord} for the root source, or with a
 * MediaRecorder on a virtual display of the projection. Posts RecordingStateEvent(1) when it
 * starts, and on RecordingStopEvent or at the time limit hands the file to the Repository and
 * posts RecordingStateEvent(0).
 */
public class Recorder {
  private final Bus bus;
  private final Repository repository;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private File file;
  private Process process;
  private MediaRecorder mediaRecorder;
  private VirtualDisplay display;

  public Recorder(Bus bus, Repository repository) {
    this.bus = bus;
    this.repository = repository;
  }

  public void start(RecordingSettings settings, MediaProjection projection) {
    // Stored so that finish scans the same file start wrote, rather than calling getOutputFile
    // again.
    file = settings.getOutputFile();
    // Creates the output folder and any missing parents before either path opens the file.
    file.getParentFile().mkdirs();
    // Registered before either path starts, so the unregister in finish is balanced on every path,
    // including the failure path below.
    bus.register(this);
    try {
      if (settings.getSource() == RecordingSettings.SOURCE_PROJECTION) {
        startProjection(settings, projection);
      } else {
        startRoot(settings);
      }
    } catch (IOException e) {
      // A failed start still runs finish, so subscribers receive state 0 and RecService stops
      // instead of waiting.
      Timber.w("recording failed: %s", e);
      finish();
      return;
    }
    // Reached only when the chosen path started without an exception.
    bus.post(new RecordingStateEvent(1));
  }

  private void startRoot(RecordingSettings settings) throws IOException {
    VideoSize size = settings.getSize();
    // The whole screenrecord command is one su -c argument, with the path single-quoted for the
    // shell. Example: size 1080x1920, bit rate 8000000 and duration 300 give screenrecord --size
    // 1080x1920 --bit-rate 8000000 --time-limit 300 followed by the quoted path.
    Process started = new ProcessBuilder("su", "-c", "screenrecord --size " + size.getWidth() + "x"
        + size.getHeight() + " --bit-rate " + settings.getBitrate() + " --time-limit "
        + settings.getDuration() + " '" + file.getPath() + "'").start();
    process = started;
    // The watcher waits for screenrecord to exit, whether at its time limit or after onStop
    // destroys it. It then posts finish to the main thread, so the bus post comes from there.
    new Thread(() -> {
      try {
        started.waitFor();
      } catch (InterruptedException ignored) {
      }
      mainHandler.post(this::finish);
    }).start();
  }

  private void startProjection(RecordingSettings settings, MediaProjection projection)
      throws IOException {
    VideoSize size = settings.getSize();
    mediaRecorder = new MediaRecorder();
    // MediaRecorder needs the audio source before the output format and the audio encoder after
    // it; with audio off, both calls are skipped.
    if (settings.isAudioEnabled()) {
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
    }
    mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
    mediaRecorder.setOutputFile(file.getPath());
    mediaRecorder.setVideoSize(size.getWidth(), size.getHeight());
    mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
    if (settings.isAudioEnabled()) {
      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    }
    // The long bit rate is cast because the MediaRecorder setter takes an int.
    mediaRecorder.setVideoEncodingBitRate((int) settings.getBitrate());
    // Duration is in seconds and MediaRecorder takes milliseconds, so 300 becomes 300000.
    mediaRecorder.setMaxDuration(settings.getDuration() * 1000);
    // Reaching the time limit calls finish directly from the listener.
    mediaRecorder.setOnInfoListener((recorder, what, extra) -> {
      if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
        finish();
      }
    });
    // prepare must come before getSurface, which returns the input surface only after preparation.
    mediaRecorder.prepare();
    // The virtual display mirrors the screen at the recorded size and density and draws into the
    // recorder's input surface; it needs the projection that was passed in.
    display = projection.createVirtualDisplay("rec", size.getWidth(), size.getHeight(),
        size.getDensity(), DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
        mediaRecorder.getSurface(), null, null);
    // Recording begins only once the display is feeding the surface.
    mediaRecorder.start();
  }

  @Subscribe public void onStop(RecordingStopEvent event) {
    // Root path: destroying su makes the watcher thread run finish, so finish is not called here.
    if (process != null) {
      process.destroy();
    } else if (mediaRecorder != null) {
      finish();
    }
  }

  private void finish() {
    bus.unregister(this);
    process = null;
    // The display exists only once the projection path got through prepare, so stop is skipped
    // when setting up failed earlier.
    if (display != null) {
      mediaRecorder.stop();
      display.release();
      display = null;
    }
    if (mediaRecorder != null) {
      mediaRecorder.release();
      mediaRecorder = null;
    }
    // Hands the file to the repository on every ending, including a failed start.
    repository.scan(file);
    bus.post(new RecordingStateEvent(0));
  }
}
