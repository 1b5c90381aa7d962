/*
 * Stores recording settings as named rows in an SQLite table and reads back the starred one. init
 * must run before getStarred or saveStarred, because both use the static helper it sets.
 * saveStarred clears every star and inserts a new row in one transaction, so the table gains a row
 * per save while at most one row stays starred. getStarred rebuilds settings with root as the
 * source, an empty file name and no folder; callers replace these through the preset constructor
 * of RecordingSettings.
 */
package com.dalvivex.rec.data.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalvivex.rec.data.model.RecordingSettings;
import com.dalvivex.rec.data.model.VideoSize;

/**
 * Recording settings saved under a name in SQLite. At most one preset is starred; the screen and
 * the shortcut start from it.
 */
public class Preset {
  /**
   * Shared by all presets; null until init runs.
   */
  private static SQLiteOpenHelper helper;

  private final String name;
  private final RecordingSettings settings;

  /** Keeps the size, bit rate, duration and audio of the settings. */
  public Preset(String name, RecordingSettings settings) {
    this.name = name;
    this.settings = settings;
  }

  /** Opens the presets database of this app; the application calls it once at start. */
  public static void init(Context context) {
    // SQLiteOpenHelper opens the file on the first getReadableDatabase or getWritableDatabase
    // call. At version 1 there is no older version to upgrade from.
    helper = new SQLiteOpenHelper(context, "presets.db", null, 1) {
      @Override public void onCreate(SQLiteDatabase db) {
        // Stores audio and starred as 0 or 1 integers because SQLite has no boolean type.
        db.execSQL("CREATE TABLE presets (_id INTEGER PRIMARY KEY, name TEXT, width INTEGER,"
            + " height INTEGER, density INTEGER, bitrate INTEGER, duration INTEGER,"
            + " audio INTEGER, starred INTEGER)");
      }

      @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
  }

  /** The starred preset, or null when none is starred. */
  public static Preset getStarred() {
    // try-with-resources closes the cursor on both returns.
    try (Cursor c = helper.getReadableDatabase().query("presets", null, "starred = ?",
        new String[] {"1"}, null, null, null)) {
      // With several starred rows, the first in query order would win; saveStarred keeps the count
      // at one.
      if (!c.moveToFirst()) {
        return null;
      }
      // Only size, density, bit rate, duration and audio come from the row; the source is set to
      // root and the folder to null.
      return new Preset(c.getString(c.getColumnIndexOrThrow("name")), new RecordingSettings(
          new VideoSize(c.getInt(c.getColumnIndexOrThrow("width")),
              c.getInt(c.getColumnIndexOrThrow("height")),
              c.getInt(c.getColumnIndexOrThrow("density"))),
          c.getLong(c.getColumnIndexOrThrow("bitrate")),
          c.getInt(c.getColumnIndexOrThrow("duration")),
          c.getInt(c.getColumnIndexOrThrow("audio")) == 1, "", RecordingSettings.SOURCE_ROOT, null));
    }
  }

  /** Saves this preset as the starred one, unstarring the others. */
  public void saveStarred() {
    SQLiteDatabase db = helper.getWritableDatabase();
    ContentValues unstar = new ContentValues();
    unstar.put("starred", 0);
    ContentValues values = new ContentValues();
    values.put("name", name);
    values.put("width", settings.getSize().getWidth());
    values.put("height", settings.getSize().getHeight());
    values.put("density", settings.getSize().getDensity());
    values.put("bitrate", settings.getBitrate());
    values.put("duration", settings.getDuration());
    values.put("audio", settings.isAudioEnabled() ? 1 : 0);
    values.put("starred", 1);
    // The unstar and the insert commit together, so a failure leaves the old star in place.
    db.beginTransaction();
    try {
      // With a null where clause, every row is updated, including older rows with the same name.
      db.update("presets", unstar, null, null);
      // Inserts rather than updates, so saving a name twice leaves two rows, and only the newest
      // is starred.
      db.insert("presets", null, values);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  public RecordingSettings getSettings() {
    return settings;
  }
}
