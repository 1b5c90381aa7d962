/*
 * Helpers for Robolectric tests that run queued main-looper work on the test thread and record
 * Otto bus events.
 */
package com.dalvivex.rec;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Drives the main looper for the tests. */
public final class Ui {
  /** Keeps every event posted on the bus it is registered on. */
  public static final class Events {
    public final List<Object> seen = new ArrayList<>();

    /**
     * Subscribing to Object catches every event type, since Otto also delivers to handlers of an
     * event's supertypes.
     */
    @Subscribe public void on(Object event) {
      seen.add(event);
    }

    /** The first event of the type, or null. */
    public <T> T first(Class<T> type) {
      // Scans in posting order and matches subclasses as well.
      for (Object event : seen) {
        if (type.isInstance(event)) {
          return type.cast(event);
        }
      }
      return null;
    }
  }

  /** Clicks the view and runs what the click posted. */
  public static void click(View view) {
    view.performClick();
    idle();
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the value is there, for work that other threads post to it. */
  public static <T> T until(Callable<T> value) throws Exception {
    // Up to 500 rounds, each running the looper, asking for the value, then sleeping 20 ms, which
    // is about ten seconds in all; the sleep gives other threads time to post their work.
    for (int i = 0; i < 500; i++) {
      idle();
      T result = value.call();
      if (result != null) {
        return result;
      }
      Thread.sleep(20);
    }
    fail("timed out");
    // fail throws, so this return exists only to satisfy the compiler.
    return null;
  }
}
