/*
 * Checks RootHelper.run against the su found on PATH: "exit 1" must come back FALSE, while a path
 * with no binary behind it must give null.
 */
package com.dalvivex.rec.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Runs with stubs/bin on PATH, as the README's test command puts it. */
public class RootHelperTest {
  @Test
  public void suIsGrantedOnExitZeroDeniedOtherwiseAndNullWithoutABinary() {
    assertEquals(Boolean.TRUE, RootHelper.run("su", "-c", "id"));
    assertEquals(Boolean.FALSE, RootHelper.run("su", "-c", "exit 1"));
    assertNull(RootHelper.run("/nonexistent/su", "-c", "id"));
  }
}
