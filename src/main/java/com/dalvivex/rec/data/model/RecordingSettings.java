/*
 * An immutable description of one recording. It travels to RecService inside an Intent, which is
 * why it implements Parcelable. It can be built from explicit values, from defaults or from a
 * preset; the last two take the source as the stored string and map it through parseSource. The
 * with methods return a changed copy. getOutputFile joins the folder URI's path with a name and
 * the mp4 extension.
 */
package com.dalvivex.rec.data.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvivex.rec.data.dao.Preset;
import com.dalvivex.rec.presenter.permission.PermissionRequesters;

import java.io.File;

/** What to record and where: size, bit rate, duration, audio, file name, source and folder. */
public class RecordingSettings implements Parcelable {
  /**
   * Source codes that are written to the parcel and compared by Recorder and RootHelper.
   */
  public static final int SOURCE_ROOT = 0;
  public static final int SOURCE_PROJECTION = 1;

  private final VideoSize size;
  /**
   * Bits per second; MediaRecorder receives it cast to int and screenrecord receives it as text.
   */
  private final long bitrate;
  /**
   * Seconds; Recorder multiplies it by 1000 for MediaRecorder.
   */
  private final int duration;
  private final boolean audio;
  private final String fileName;
  private final int source;
  /**
   * Only its path is used as the folder.
   */
  private final Uri outputUri;

  public RecordingSettings(VideoSize size, long bitrate, int duration, boolean audio,
      String fileName, int source, Uri outputUri) {
    this.size = size;
    this.bitrate = bitrate;
    this.duration = duration;
    this.audio = audio;
    this.fileName = fileName;
    this.source = source;
    this.outputUri = outputUri;
  }

  /** The defaults: display size, 8 Mbps, 300 s, no audio and an empty file name. */
  public RecordingSettings(Context context, String source, Uri outputUri) {
    // 8000000 is the bit rate in bits per second and 300 the duration in seconds.
    this(VideoSize.getDefault(context), 8000000, 300, false, "", parseSource(source), outputUri);
  }

  /**
   * Keeps the preset's size, bit rate, duration and audio, and replaces its file name, source and
   * folder.
   */
  public RecordingSettings(Preset preset, String source, Uri outputUri) {
    this(preset.getSettings().getSize(), preset.getSettings().getBitrate(),
        preset.getSettings().getDuration(), preset.getSettings().isAudioEnabled(), "",
        parseSource(source), outputUri);
  }

  public static int parseSource(String source) {
    // null and any unknown string map to root; calling equals on the literal avoids a null check.
    return "projection".equals(source) ? SOURCE_PROJECTION : SOURCE_ROOT;
  }

  public RecordingSettings withSize(VideoSize size) {
    return new RecordingSettings(size, bitrate, duration, audio, fileName, source, outputUri);
  }

  public RecordingSettings withAudio(boolean audio) {
    return new RecordingSettings(size, bitrate, duration, audio, fileName, source, outputUri);
  }

  public VideoSize getSize() {
    return size;
  }

  public long getBitrate() {
    return bitrate;
  }

  public int getDuration() {
    return duration;
  }

  public boolean isAudioEnabled() {
    return audio;
  }

  public int getSource() {
    return source;
  }

  /** The video file in the output folder; an empty file name becomes a date-time name. */
  public File getOutputFile() {
    // An empty name is replaced afresh on each call, so two calls can name different files;
    // Recorder calls this once per recording.
    String name = fileName.isEmpty() ? PermissionRequesters.provide().a() : fileName;
    // Example: folder path /sdcard/Movies and name clip give /sdcard/Movies/clip.mp4.
    return new File(outputUri.getPath(), name + ".mp4");
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Field order here must match the reads in createFromParcel exactly, because a parcel holds no
   * field names.
   */
  @Override public void writeToParcel(Parcel out, int flags) {
    out.writeInt(size.getWidth());
    out.writeInt(size.getHeight());
    out.writeInt(size.getDensity());
    out.writeLong(bitrate);
    out.writeInt(duration);
    out.writeInt(audio ? 1 : 0);
    out.writeString(fileName);
    out.writeInt(source);
    // The URI travels as its string form, and Uri.parse rebuilds it on the other side.
    out.writeString(outputUri.toString());
  }

  public static final Creator<RecordingSettings> CREATOR = new Creator<RecordingSettings>() {
    @Override public RecordingSettings createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, which keeps the reads in write order: width,
      // height, density, bit rate, duration, audio, name, source, folder.
      return new RecordingSettings(new VideoSize(in.readInt(), in.readInt(), in.readInt()),
          in.readLong(), in.readInt(), in.readInt() == 1, in.readString(), in.readInt(),
          Uri.parse(in.readString()));
    }

    @Override public RecordingSettings[] newArray(int size) {
      return new RecordingSettings[size];
    }
  };
}
