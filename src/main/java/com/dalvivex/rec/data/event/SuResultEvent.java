/*
 * Posted by RootHelper with the result of run, on the main thread, before any
 * PermissionGrantedEvent.
 */
package com.dalvivex.rec.data.event;

/** The superuser answer: true granted, false denied, null when there is no su binary. */
public class SuResultEvent {
  private final Boolean value;

  public SuResultEvent(Boolean value) {
    this.value = value;
  }

  public Boolean isGranted() {
    return value;
  }
}
