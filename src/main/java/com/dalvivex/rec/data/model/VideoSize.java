/*
 * A width, height and density triple. fromDisplay reads the real display metrics; resolve fills
 * one missing side from the display's ratio, shrinks an oversized size to fit, and gives the
 * result the display's density.
 */
package com.dalvivex.rec.data.model;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** A video size in pixels, with the density it is recorded at; -1 marks a missing side. */
public class VideoSize {
  private final int width;
  private final int height;
  private final int density;

  /**
   * Density is -1 until resolve supplies the display's.
   */
  public VideoSize(int width, int height) {
    this(width, height, -1);
  }

  public VideoSize(int width, int height, int density) {
    this.width = width;
    this.height = height;
    this.density = density;
  }

  /** The real size and density of the device's display. */
  public static VideoSize fromDisplay(Context context) {
    DisplayMetrics metrics = new DisplayMetrics();
    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
        .getRealMetrics(metrics);
    return new VideoSize(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
  }

  public static VideoSize getDefault(Context context) {
    return fromDisplay(context);
  }

  /**
   * Computes a missing side from the display's aspect ratio and scales a size larger than the
   * display down to fit, keeping its ratio. With both sides missing, nothing is computed.
   */
  public VideoSize resolve(Context context) {
    VideoSize display = fromDisplay(context);
    // With both sides missing, the size comes back unchanged, keeping its own density.
    if (width == -1 && height == -1) {
      return this;
    }
    // Integer arithmetic, multiplying first: height 1280 on a 1080x1920 display gives
    // 1280*1080/1920 = 720.
    int w = width == -1 ? height * display.width / display.height : width;
    int h = height == -1 ? width * display.height / display.width : height;
    // Example: 2160x3840 on a 1080x1920 display gives scale min(0.5, 0.5) = 0.5, so 1080x1920.
    // Taking the smaller ratio keeps both sides inside the display.
    if (w > display.width || h > display.height) {
      double scale = Math.min((double) display.width / w, (double) display.height / h);
      w = (int) (w * scale);
      h = (int) (h * scale);
    }
    // The density is always the display's, replacing whatever this size had.
    return new VideoSize(w, h, display.density);
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getDensity() {
    return density;
  }
}
