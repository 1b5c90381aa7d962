package com.doomonafireball.betterpickers.hmspicker;

import android.support.v4.app.FragmentManager;

/**
 * Stand-in for a duration picker library (a changed fork that no registry serves): the builder
 * that shows {@link b_2}.
 */
public class a_2 {
  private FragmentManager manager;
  private int style;
  private b_2.a_2 handler;

  public a_2 a(FragmentManager manager) {
    this.manager = manager;
    return this;
  }

  public a_2 a(int style) {
    this.style = style;
    return this;
  }

  public a_2 a(b_2.a_2 handler) {
    this.handler = handler;
    return this;
  }

  public void a() {
    b_2 dialog = new b_2();
    dialog.setStyle(b_2.STYLE_NORMAL, style);
    dialog.handler = handler;
    dialog.show(manager, "hms_dialog");
  }
}
