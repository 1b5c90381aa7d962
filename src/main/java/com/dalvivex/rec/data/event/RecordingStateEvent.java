/*
 * Posted by Recorder; RecService stops itself on 0 and ignores 1.
 */
package com.dalvivex.rec.data.event;

/** The recorder state: 1 when recording started, 0 when it ended. */
public class RecordingStateEvent {
  private final int value;

  public RecordingStateEvent(int value) {
    this.value = value;
  }

  public int getState() {
    return value;
  }
}
