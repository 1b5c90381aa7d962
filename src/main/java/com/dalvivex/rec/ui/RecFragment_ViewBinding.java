/*
 * Connects a RecFragment to its inflated view: the constructor looks up each view by id, stores it
 * in the fragment's fields and routes clicks and focus changes to the fragment's handler methods.
 * unbind undoes all of that, leaving the fragment with null view fields and the views without
 * listeners. The view fields here are kept only so unbind can detach those listeners, and target
 * doubles as the marker that bindings are still live.
 */
package com.dalvivex.rec.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashi.red.R;

public class RecFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RecFragment target;

  private View recordButtonView;
  private View durationView;
  private View bitrateView;
  private View audioView;
  private View sizeTextView;

  public RecFragment_ViewBinding(final RecFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.recButton, "field 'mRecordButton' and method 'onRecordButtonClick'");
    target.mRecordButton = Utils.castView(view, R.id.recButton, "field 'mRecordButton'", Button.class);
    recordButtonView = view;
    // The debouncing listener drops a click that arrives right after another, so one fast double
    // tap does not start and then stop a recording.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecordButtonClick();
      }
    });
    // These fields have no listener, so they are looked up by type and not kept for unbind.
    target.mWidthEditText = Utils.findRequiredViewAsType(source, R.id.widthEditText, "field 'mWidthEditText'", EditText.class);
    target.mHeightEditText = Utils.findRequiredViewAsType(source, R.id.heightEditText, "field 'mHeightEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bitrateEditText, "field 'mBitrateEditText' and method 'onRightGravityEditTextFocusChanged'");
    target.mBitrateEditText = Utils.castView(view, R.id.bitrateEditText, "field 'mBitrateEditText'", EditText.class);
    bitrateView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onRightGravityEditTextFocusChanged(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.durationButton, "field 'mDurationButton' and method 'onDurationClick'");
    target.mDurationButton = Utils.castView(view, R.id.durationButton, "field 'mDurationButton'", TextView.class);
    durationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDurationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.audioCheckedTextView, "field 'mAudioCheckedTextView' and method 'onAudioToggle'");
    target.mAudioCheckedTextView = Utils.castView(view, R.id.audioCheckedTextView, "field 'mAudioCheckedTextView'", CheckedTextView.class);
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Casts the clicked view to CheckedTextView, with an error message naming doClick and
        // onAudioToggle if it is of another type.
        target.onAudioToggle(Utils.castParam(v, "doClick", 0, "onAudioToggle", 0, CheckedTextView.class));
      }
    });
    target.mFilenameEditText = Utils.findRequiredViewAsType(source, R.id.filenameEditText, "field 'mFilenameEditText'", EditText.class);
    // This view is bound only for its click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.sizeText, "method 'onSizeClicked'");
    sizeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSizeClicked();
      }
    });
    // Looks up the width and height views again, so the list holds the same instances as the two
    // single fields.
    target.mSizeFields = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.widthEditText, "field 'mSizeFields'", EditText.class), Utils.findRequiredViewAsType(source, R.id.heightEditText, "field 'mSizeFields'", EditText.class));
  }

  @Override
  public void unbind() {
    // Copying and then clearing target makes any later call throw IllegalStateException.
    RecFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordButton = null;
    target.mWidthEditText = null;
    target.mHeightEditText = null;
    target.mBitrateEditText = null;
    target.mDurationButton = null;
    target.mAudioCheckedTextView = null;
    target.mFilenameEditText = null;
    target.mSizeFields = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
    bitrateView.setOnFocusChangeListener(null);
    bitrateView = null;
    durationView.setOnClickListener(null);
    durationView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    sizeTextView.setOnClickListener(null);
    sizeTextView = null;
  }
}
