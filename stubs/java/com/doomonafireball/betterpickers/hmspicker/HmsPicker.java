package com.doomonafireball.betterpickers.hmspicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for a duration picker library: holds the allowed range and shows the message when a
 * time out of range is refused.
 */
public class HmsPicker extends TextView {
  private int minSeconds;
  private int maxSeconds = Integer.MAX_VALUE;
  private String overflowMessage;

  public HmsPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMinTime(int seconds) {
    minSeconds = seconds;
  }

  public void a(int maxSeconds, String overflowMessage) {
    this.maxSeconds = maxSeconds;
    this.overflowMessage = overflowMessage;
  }

  boolean accept(int seconds) {
    boolean inRange = seconds >= minSeconds && seconds <= maxSeconds;
    setText(inRange ? null : overflowMessage);
    return inRange;
  }
}
