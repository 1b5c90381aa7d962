/*
 * Carries one flag: RootHelper posts true after su succeeds, and for a screen capture posts
 * whether the projection was non-null.
 */
package com.dalvivex.rec.data.event;

/** Whether the capture source may be used, so that recording can start. */
public class PermissionGrantedEvent {
  private final boolean value;

  public PermissionGrantedEvent(boolean value) {
    this.value = value;
  }

  public boolean isGranted() {
    return value;
  }
}
