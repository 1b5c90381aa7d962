/*
 * Holds the recording form: width, height, bitrate, duration, audio toggle and filename.
 * onCreateView binds the views, sets the input filters and fills the fields from the starred
 * preset through applyPreset and applyRecordConfig, so reading and writing the form always goes
 * through RecordingSettings. A record press is checked by validateInputs, turned into settings by
 * buildRecordConfig and handed to the host activity, which onAttach requires to implement
 * RecFragmentListener. While resumed the fragment listens on the bus, and updateUi keeps the
 * recording flag that decides whether a press sends settings or null.
 */
package com.dalvivex.rec.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.LoginFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.ashi.red.R;
import com.doomonafireball.betterpickers.hmspicker.HmsPicker;
import com.doomonafireball.betterpickers.hmspicker.HmsView;
import com.dalvivex.rec.RecService;
import com.dalvivex.rec.data.dao.Preset;
import com.dalvivex.rec.data.event.RecordingStateEvent;
import com.dalvivex.rec.data.model.RecordingSettings;
import com.dalvivex.rec.data.model.VideoSize;
import com.dalvivex.rec.util.AppUtils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import dagger.android.support.DaggerFragment;

public class RecFragment extends DaggerFragment
    implements com.doomonafireball.betterpickers.hmspicker.b_2.a_2 {

  private Unbinder unbinder;
  @BindView(R.id.recButton) Button mRecordButton;
  @BindView(R.id.widthEditText) EditText mWidthEditText;
  @BindView(R.id.heightEditText) EditText mHeightEditText;
  @BindView(R.id.bitrateEditText) EditText mBitrateEditText;
  @BindView(R.id.durationButton) TextView mDurationButton;
  @BindView(R.id.audioCheckedTextView) CheckedTextView mAudioCheckedTextView;
  @BindView(R.id.filenameEditText) EditText mFilenameEditText;
  /**
   * Only setDurationSeconds writes this, so the button label stays in step; the picker setup and
   * buildRecordConfig read it. The default 300 shows as 00:05:00.
   */
  private int durationSeconds = 300; // 5 minutes

  /**
   * Wraps a field's whole hint in a RelativeSizeSpan of the given scale, so 0.8 draws the hint at
   * 80% of the text size. The field must already have a hint, since getHint() is read without a
   * null check.
   */
  static final ButterKnife.Setter<EditText, Float> hintScaler =
      (text, scale, index) -> {
        String s = text.getHint().toString();
        SpannableString string = new SpannableString(s);
        string.setSpan(new RelativeSizeSpan(scale), 0, s.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setHint(string);
      };

  /**
   * Holds the same two views as the width and height fields, as a list so ButterKnife.apply can
   * style both in one call.
   */
  @BindViews({R.id.widthEditText, R.id.heightEditText}) List<EditText> mSizeFields;

  /**
   * Writes the display's width and height into the fields as plain decimal numbers, replacing
   * whatever was typed.
   */
  @OnClick(R.id.sizeText) void onSizeClicked() {
    // fill in the display size
    VideoSize size = VideoSize.fromDisplay(getActivity());
    mWidthEditText.setText(String.format(Locale.getDefault(), "%d", size.getWidth()));
    mHeightEditText.setText(String.format(Locale.getDefault(), "%d", size.getHeight()));
  }

  /**
   * Builds the picker dialog and passes this fragment, which implements the picker interface, so
   * both picker methods below are called on it.
   */
  @OnClick(R.id.durationButton) void onDurationClick() {
    new com.doomonafireball.betterpickers.hmspicker.a_2().a(getFragmentManager())
        .a(R.style.HmsPicker_Rec)
        .a(RecFragment.this)
        .a();
  }

  /**
   * Only flips the checked state; buildRecordConfig reads it later through isChecked.
   */
  @OnClick(R.id.audioCheckedTextView) void onAudioToggle(CheckedTextView view) {
    view.toggle();
  }

  @OnClick(R.id.recButton) void onRecordButtonClick() {
    // validateInputs has already shown a toast when it fails, so returning here just drops the
    // press.
    if (!recording && !validateInputs()) {
      return;
    }
    // While recording, the listener gets null instead of settings, and the fields are not checked,
    // so the stop press always gets through.
    RecordingSettings config = recording ? null : buildRecordConfig();
    listener.onRecordRequested(config);
  }

  /**
   * Moves the cursor to the end when the bitrate field gains focus, so typed digits are added
   * after the existing ones.
   */
  @OnFocusChange(R.id.bitrateEditText)
  void onRightGravityEditTextFocusChanged(View view, boolean hasFocus) {
    if (hasFocus) {
      EditText editText = ((EditText) view);
      editText.setSelection(editText.getText().length());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_main_table, container, false);
    unbinder = ButterKnife.bind(this, view);

    // Any edit that would leave the text outside 1 to 100 is rejected; the number is read as
    // megabits per second, since buildRecordConfig multiplies it by 1,000,000.
    mBitrateEditText.setFilters(new InputFilter[] { new RangeInputFilter(1, 100, mBitrateEditText,
        String.format(getString(R.string.bitrate_filter), "bitrate", 1, 100)) });
    // Keeps only the characters Android's generic username filter accepts in the filename.
    mFilenameEditText.setFilters(new InputFilter[] { new LoginFilter.UsernameFilterGeneric() });

    // Runs after bind, since the size fields exist only from then on.
    ButterKnife.apply(mSizeFields, hintScaler, 0.8f);
    // Needs sourceChooser and outputUriSupplier to be set by now, because applyPreset calls a() on
    // both; a null starred preset is handled there.
    applyPreset(Preset.getStarred()); // restore the starred preset
    return view;
  }

  RecFragmentListener listener;
  /**
   * The host activity gets built settings to start recording, or null when the press is meant to
   * stop.
   */
  public interface RecFragmentListener {
    void onRecordRequested(RecordingSettings config);
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);

    try {
      this.listener = (RecFragmentListener) activity;
    } catch (ClassCastException e) {
      // The cast failure is rethrown with a message naming the activity and the original exception
      // as its cause.
      throw (ClassCastException) new ClassCastException(
          activity.toString() + " must implement RecFragmentListener").initCause(e);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Only when useCustomSize.a() is true are the size fields normalized: an empty field becomes
    // -1, the pair goes through VideoSize.resolve, and the result is written back.
    if (useCustomSize.a()) {
      String strWidth = mWidthEditText.getText().toString();
      String strHeight = mHeightEditText.getText().toString();
      // parse width and height, -1 where empty
      int width = TextUtils.isEmpty(strWidth) ? -1 : Integer.parseInt(strWidth);
      int height = TextUtils.isEmpty(strHeight) ? -1 : Integer.parseInt(strHeight);
      // create a size with those values and resolve it for the device
      VideoSize size = new VideoSize(width, height).resolve(getActivity());
      // retrieve new values
      width = size.getWidth();
      height = size.getHeight();
      // display them to the user
      mWidthEditText.setText(String.format("%s", width > -1 ? width : ""));
      mHeightEditText.setText(String.format("%s", height > -1 ? height : ""));
    }
  }

  /**
   * Read in onStart, buildRecordConfig and applyPreset; none of them checks for null.
   */
  c.a.a.a.a_2 useCustomSize;
  c.a.a.a.c_2 sourceChooser;
  c.a.a.a.c_2 outputUriSupplier;

  @Override public void onResume() {
    super.onResume();
    // Bus events reach updateUi only while resumed; the direct call with null catches up on any
    // state change missed while paused.
    bus.register(this);
    updateUi(null);
  }

  @Override public void onPause() {
    bus.unregister(this);
    super.onPause();
  }

  /**
   * After this every bound view field is null, so nothing may touch the views until the next
   * onCreateView.
   */
  @Override public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

  /**
   * Written only by updateUi; onRecordButtonClick reads it to choose between starting and
   * stopping.
   */
  private boolean recording;
  Bus bus;
  /**
   * Called with null from onResume() to refresh from the service state alone; the state is then
   * -1, which matches neither 1 nor 2.
   */
  @Subscribe public void updateUi(RecordingStateEvent event) {
    int state = event == null ? -1 : event.getState();

    // states 1 and 2 count as recording, as does a running service
    recording = state == 1
        || state == 2
        || AppUtils.isServiceRunning(getActivity(), RecService.class);

    // The button label and its right-side icon follow the flag; 0 for the other sides means no
    // drawable there.
    if (recording) {
      mRecordButton.setText(R.string.stop);
      mRecordButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_stop_white_24dp, 0);
    } else {
      mRecordButton.setText(R.string.start);
      mRecordButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_record, 0);
    }
  }

  @Override // BetterPickers CallBack
  public void a(int reference, int hours, int minutes, int seconds) {
    // Turns the picked parts into total seconds: 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723.
    setDurationSeconds((hours * 60 * 60) + (minutes * 60) + seconds);
  }

  @Override // BetterPickers Dialog Setup
  public void a(View view) {
    // Splits durationSeconds into hours plus single digits of minutes and seconds for the view:
    // 3723 gives hours 1, minutes 0 and 2, seconds 0 and 3.
    int hours = durationSeconds / 3600;
    int minutes0 = (durationSeconds % 3600) / 60 / 10;
    int minutes1 = (durationSeconds % 3600) / 60 % 10;
    int seconds0 = (durationSeconds % 60) / 10;
    int seconds1 = (durationSeconds % 60) % 10;

    HmsView setView = view.findViewById(R.id.hms_text);
    setView.a(hours, minutes0, minutes1, seconds0, seconds1);
    // The limit text embeds formatDuration(3600), which is "01:00:00", the same 3600 passed as the
    // picker's cap below.
    String overflow = getString(R.string.max_duration_format, formatDuration(3600));
    HmsPicker timer = view.findViewById(R.id.hms_picker);
    timer.setMinTime(1);
    timer.a(3600, overflow);
  }

  private void setDurationSeconds(int seconds) {
    durationSeconds = seconds;
    mDurationButton.setText(formatDuration(durationSeconds));
  }

  /**
   * Zero-pads each part to two digits: 3723 gives "01:02:03"; hours are not wrapped at 24, so
   * 90000 gives "25:00:00".
   */
  private String formatDuration(int seconds) {
    int h = seconds / 3600;
    int m = (seconds % 3600) / 60;
    int s = seconds % 60;
    return String.format(Locale.getDefault(), "%02d", h) + ":"
        + String.format(Locale.getDefault(), "%02d", m) + ":"
        + String.format(Locale.getDefault(), "%02d", s);
  }

  /**
   * Checks width, height and bitrate in that order; each must be non-empty and not parse to 0. The
   * first failure shows its own toast and stops, so one press shows at most one toast.
   */
  public boolean validateInputs() {
    for (Pair<String, String> pair : Arrays.asList(
        new Pair<>(mWidthEditText.getText().toString(), getString(R.string.toast_invalid_width)),
        new Pair<>(mHeightEditText.getText().toString(), getString(R.string.toast_invalid_height)),
        new Pair<>(mBitrateEditText.getText().toString(),
            getString(R.string.toast_invalid_bit_rate))
    )) {
      if (!TextUtils.isEmpty(pair.first) && Integer.parseInt(pair.first) != 0) continue;
      Toast.makeText(getActivity(), pair.second, Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  public RecordingSettings buildRecordConfig() {
    // The bitrate is scaled to bits per second with Long.parseLong, so "8" becomes 8,000,000;
    // validateInputs has to pass first, since an empty field would not parse.
    return new RecordingSettings(readSizeFromInputs(),
        Long.parseLong(mBitrateEditText.getText().toString()) * 1000000,
        durationSeconds,
        mAudioCheckedTextView.isChecked(),
        mFilenameEditText.getText().toString(),
        RecordingSettings.parseSource(sourceChooser.a()),
        Uri.parse(outputUriSupplier.a()));
  }

  /**
   * Falls back to the default size when either field is empty or 0; otherwise uses the typed size
   * with the display's density.
   */
  private VideoSize readSizeFromInputs() {
    if (TextUtils.isEmpty(mWidthEditText.getText()) || TextUtils.isEmpty(mHeightEditText.getText())) {
      return VideoSize.getDefault(getActivity());
    } else {
      int width = Integer.parseInt(mWidthEditText.getText().toString());
      int height = Integer.parseInt(mHeightEditText.getText().toString());
      if (width == 0 || height == 0) {
        return VideoSize.getDefault(getActivity());
      }
      int density = VideoSize.fromDisplay(getActivity()).getDensity();
      return new VideoSize(width, height, density);
    }
  }

  public void applyRecordConfig(RecordingSettings config) {
    VideoSize size = config.getSize();
    mWidthEditText.setText(String.format(Locale.getDefault(), "%d", size.getWidth()));
    mHeightEditText.setText(String.format(Locale.getDefault(), "%d", size.getHeight()));
    // Shown in the same unit as the bitrate field, so 8,000,000 appears as 8. The filename and
    // source are not written back.
    mBitrateEditText.setText(String.valueOf(config.getBitrate() / 1000000));
    setDurationSeconds(config.getDuration());
    mAudioCheckedTextView.setChecked(config.isAudioEnabled());
  }

  public void applyPreset(Preset preset) {
    // Without a starred preset the settings come from the activity; in both cases the current
    // source and output URI are used.
    if (preset == null) {
      applyRecordConfig(new RecordingSettings(getActivity(), sourceChooser.a(),
          Uri.parse(outputUriSupplier.a())));
    } else {
      applyRecordConfig(new RecordingSettings(preset, sourceChooser.a(),
          Uri.parse(outputUriSupplier.a())));
    }
  }

}
