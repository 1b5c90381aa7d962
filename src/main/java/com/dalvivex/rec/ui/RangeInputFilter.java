package com.dalvivex.rec.ui;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Accepts a range of integers in the form of an {@link InputFilter}.
 */
public class RangeInputFilter implements InputFilter {

  private final int minValue;
  private final int maxValue;
  private final EditText editText;
  private final String errorMessage;
  private final Handler handler = new Handler();

  public RangeInputFilter(
      int minValue, int maxValue, EditText editText, String errorMessage) {
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.editText = editText;
    this.errorMessage = errorMessage;
  }

  /**
   * Builds the text as it would read after the edit and accepts it only if it parses to an integer
   * in range. With 1..100, typing "0" after "5" gives "50" and is kept; another "0" would give
   * "500" and is dropped. Deletions go through anyway, because rejecting returns the same empty
   * text, so validateInputs still has to catch empty or zero.
   */
  public CharSequence filter(
      CharSequence source, int start, int end, Spanned destination, int destinationStart, int destinationEnd) {
    try {
      // remove the string out of destination that is to be replaced
      String newVal = destination.toString()
          .substring(0, destinationStart) + destination.toString()
          .substring(destinationEnd, destination.toString().length());
      // add the new string in
      newVal = newVal.substring(0, destinationStart) + source.toString() + newVal.substring(
          destinationStart, newVal.length());
      int input = Integer.parseInt(newVal);
      if (isInRange(minValue, maxValue, input)) {
        // return null to accept the change
        showError(false);
        return null;
      }
    } catch (NumberFormatException ignored) {
    }
    // No error is shown for deletions, only for rejected typed or pasted text.
    if (!TextUtils.isEmpty(source)) showError(true);
    //return empty string to reject changes
    return "";
  }

  private void showError(boolean show) {
    if (TextUtils.isEmpty(errorMessage)) return;
    // Drops any pending clear so a new error stays its full two seconds.
    handler.removeCallbacksAndMessages(null);
    editText.setError(null);
    if (!show) return;
    editText.setError(errorMessage, null);
    // clear the error again after two seconds
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        editText.setError(null);
      }
    }, 2000);
  }

  private boolean isInRange(int a, int b, int c) {
    // The bounds may be given in either order, and both ends are inclusive.
    return b > a ? c >= a && c <= b : c >= b && c <= a;
  }
}
