package com.doomonafireball.betterpickers.hmspicker;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ashi.red.R;

/**
 * Stand-in for a duration picker library: the dialog. It hands its view to the handler once it
 * exists, and on set passes the entered time on, or stays open when the picker refuses it.
 */
public class b_2 extends DialogFragment {
  public interface a_2 {
    void a(View view);

    void a(int reference, int hours, int minutes, int seconds);
  }

  a_2 handler;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    return inflater.inflate(R.layout.hms_picker_dialog, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle state) {
    handler.a(view);
    HmsView text = view.findViewById(R.id.hms_text);
    HmsPicker picker = view.findViewById(R.id.hms_picker);
    view.findViewById(R.id.hms_set).setOnClickListener(v -> {
      int[] hms = text.read();
      if (hms != null && picker.accept(hms[0] * 3600 + hms[1] * 60 + hms[2])) {
        handler.a(0, hms[0], hms[1], hms[2]);
        dismiss();
      }
    });
  }
}
