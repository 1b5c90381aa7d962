/*
 * Obtains permission for the capture source and keeps the projection for recording. requestRoot
 * picks a path from the stored source preference. On the projection path the system dialog answers
 * through ProjectionEvent, which onProjection stores. On the root path su is tested on a
 * background thread and the results are posted from the main looper. record then hands the kept
 * projection, null for root, to a Recorder from the provider. The constructor registers the object
 * on the bus, so it receives events from the moment it exists.
 */
package com.dalvivex.rec.capture;

import android.app.Activity;
import android.content.Context;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;

import c.a.a.a.c_2;

import com.dalvivex.rec.core.Recorder;
import com.dalvivex.rec.data.event.PermissionGrantedEvent;
import com.dalvivex.rec.data.event.ProjectionEvent;
import com.dalvivex.rec.data.event.SuResultEvent;
import com.dalvivex.rec.data.model.RecordingSettings;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.IOException;

import javax.inject.Provider;

/**
 * Gets leave to use the chosen capture source, superuser access or a screen capture, and posts
 * PermissionGrantedEvent when it has it; then hands recordings to the Recorder.
 */
public class RootHelper {
  /**
   * The request code shared with ProjectionHelper, which accepts only results that carry it.
   */
  static final int PROJECTION_REQUEST = 1;

  private final Provider<Recorder> recorder;
  /**
   * Read afresh on every requestRoot, so a changed source preference applies to the next request.
   */
  private final Provider<c_2> source;
  private final Bus bus;
  /**
   * Posts go through this handler because Otto's default bus accepts posts only on the main
   * thread, not from the su thread.
   */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private MediaProjection projection;

  public RootHelper(Provider<Recorder> recorder, Provider<c_2> source, Bus bus) {
    this.recorder = recorder;
    this.source = source;
    this.bus = bus;
    bus.register(this);
  }

  /**
   * For root, runs {@code su -c id} off the main thread and posts SuResultEvent on it, then
   * PermissionGrantedEvent(true) when granted. For projection, asks the user to allow a screen
   * capture; the activity posts the answer as ProjectionEvent.
   */
  public void requestRoot(Activity activity) {
    // Any stored value other than "projection", including an empty one, takes the root path.
    if (RecordingSettings.parseSource(source.get().a()) == RecordingSettings.SOURCE_PROJECTION) {
      activity.startActivityForResult(((MediaProjectionManager) activity.getSystemService(
          Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent(), PROJECTION_REQUEST);
      return;
    }
    new Thread(() -> {
      // Blocks only the background thread until su exits.
      Boolean granted = run("su", "-c", "id");
      mainHandler.post(() -> {
        bus.post(new SuResultEvent(granted));
        // Comparing against Boolean.TRUE treats null, the no-su case, as not granted without
        // unboxing it.
        if (Boolean.TRUE.equals(granted)) {
          bus.post(new PermissionGrantedEvent(true));
        }
      });
    }).start();
  }

  /** Whether the command ran and exited with 0, or null when it could not be started. */
  static Boolean run(String... command) {
    try {
      // waitFor blocks until the process exits; exit code 0 gives true and any other code gives
      // false.
      return new ProcessBuilder(command).start().waitFor() == 0;
    } catch (IOException e) {
      // start throws IOException when the command cannot be launched; null lets SuResultEvent tell
      // that case apart from a refusal.
      return null;
    } catch (InterruptedException e) {
      return false;
    }
  }

  @Subscribe public void onProjection(ProjectionEvent event) {
    // A null projection, meaning the user refused, is stored as well, replacing any earlier one,
    // and is posted as not granted.
    projection = event.getProjection();
    bus.post(new PermissionGrantedEvent(projection != null));
  }

  public void record(RecordingSettings settings) {
    // The projection stays held after this call, so a later record reuses it.
    recorder.get().start(settings, projection);
  }
}
