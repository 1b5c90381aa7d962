/*
 * Converts an activity result into a MediaProjection. Only a result carrying RootHelper's request
 * code, RESULT_OK and non-null data reaches MediaProjectionManager; anything else yields null,
 * which ProjectionEvent carries to mean refused.
 */
package com.dalvivex.rec.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

/** Turns the answer to the screen-capture request into a MediaProjection. */
public final class ProjectionHelper {
  /** The projection the user allowed, or null when the request was refused or is another one. */
  public static MediaProjection getProjection(
      Activity activity, int requestCode, int resultCode, Intent data) {
    // Checking the request code keeps the results of other startActivityForResult calls from being
    // read as a screen-capture answer.
    if (requestCode != RootHelper.PROJECTION_REQUEST || resultCode != Activity.RESULT_OK
        || data == null) {
      return null;
    }
    return ((MediaProjectionManager) activity.getSystemService(
        Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, data);
  }
}
