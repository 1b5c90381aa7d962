package com.dalvivex.rec.analytics.events;

/** Part of the analytics stand-in; the app calls nothing on it. */
public class EventScheduler {
}
