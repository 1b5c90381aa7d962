/*
 * Supplies the output folder URI string stored under "output_folder", read from the preferences
 * each time the supplier is called.
 */
package com.dalvivex.rec.data.prefs;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import c.a.a.a.c_2;

import com.ashi.red.R;

import java.io.File;

import javax.inject.Provider;

/** The output folder as a URI; by default a folder named after the app in the public Movies. */
public final class PrefsFactory {
  public static Provider<c_2> create(
      Provider<SharedPreferences> prefs, Provider<Application> application) {
    return () -> StoredValues.string(prefs.get(), "output_folder", Uri.fromFile(new File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
        application.get().getString(R.string.app_name))).toString());
  }
}
