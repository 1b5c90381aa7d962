/*
 * Carries the projection from the activity result to RootHelper, whose onProjection stores it and
 * turns null into a not-granted event.
 */
package com.dalvivex.rec.data.event;

import android.media.projection.MediaProjection;

/** The screen capture the user allowed, or null when refused. */
public class ProjectionEvent {
  private final MediaProjection value;

  public ProjectionEvent(MediaProjection value) {
    this.value = value;
  }

  public MediaProjection getProjection() {
    return value;
  }
}
