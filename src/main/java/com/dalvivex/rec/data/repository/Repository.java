/*
 * Asks the media scanner to index one file path, with no MIME type and no completion callback, so
 * the call returns before scanning ends.
 */
package com.dalvivex.rec.data.repository;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/** Makes finished recordings known to the media store. */
public class Repository {
  private final Context context;

  public Repository(Context context) {
    this.context = context;
  }

  public void scan(File file) {
    MediaScannerConnection.scanFile(context, new String[] {file.getPath()}, null, null);
  }
}
