package com.dalvivex.rec.data.event;

/** Asks the recorder to stop. */
public class RecordingStopEvent {
}
