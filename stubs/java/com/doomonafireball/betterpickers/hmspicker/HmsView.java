package com.doomonafireball.betterpickers.hmspicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for a duration picker library: shows and edits the time as h:mm:ss. */
public class HmsView extends EditText {
  public HmsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void a(int hours, int minutes0, int minutes1, int seconds0, int seconds1) {
    setText(hours + ":" + minutes0 + minutes1 + ":" + seconds0 + seconds1);
  }

  /** The entered hours, minutes and seconds, or null when the text is no h:mm:ss time. */
  int[] read() {
    String[] parts = getText().toString().split(":");
    if (parts.length != 3) return null;
    try {
      int[] hms = new int[3];
      for (int i = 0; i < 3; i++) hms[i] = Integer.parseInt(parts[i].trim());
      return hms[1] < 60 && hms[2] < 60 ? hms : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
