/*
 * Checks VideoSize.resolve against the Robolectric display. A side given as -1 is filled so that
 * the result keeps the display's width-to-height ratio. A size larger than the display is scaled
 * down to fit while keeping its own ratio.
 */
package com.dalvivex.rec.data.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Robolectric's display is 320 x 470 pixels. */
@RunWith(RobolectricTestRunner.class)
public class VideoSizeTest {
  private final Context context = RuntimeEnvironment.getApplication();

  private void assertResolves(int width, int height, int expectedWidth, int expectedHeight) {
    VideoSize size = new VideoSize(width, height).resolve(context);
    // Comparing a single "WxH" string checks both sides in one assertion and shows both in a
    // failure message.
    assertEquals(expectedWidth + "x" + expectedHeight, size.getWidth() + "x" + size.getHeight());
  }

  @Test
  public void resolveFillsAMissingSideFromTheDisplayRatio() {
    // 235 is half of the display height of 470, so the missing width becomes half of 320, which is
    // 160. The second call fills the height the same way. With both sides missing, nothing is
    // filled.
    assertResolves(-1, 235, 160, 235);
    assertResolves(160, -1, 160, 235);
    assertResolves(-1, -1, -1, -1);
  }

  @Test
  public void resolveScalesASizeLargerThanTheDisplayDownKeepingItsRatio() {
    assertResolves(640, 940, 320, 470);
    // 1000 is wider than 320, so both sides scale by 320/1000, and 100 becomes 32. 100x100 already
    // fits and is kept as it is.
    assertResolves(1000, 100, 320, 32);
    assertResolves(100, 100, 100, 100);
  }
}
