/*
 * Holds an enum of two analytics event constants, UPGRADE_NOW and UPGRADE_LATER.
 */
package com.dalvivex.rec.analytics.event;

public final class Events {
  public enum AnalyticsEvent {
    UPGRADE_NOW,
    UPGRADE_LATER
  }
}
