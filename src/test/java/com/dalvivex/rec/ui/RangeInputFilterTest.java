/*
 * Checks RangeInputFilter on a real EditText, where each append passes through the filter. A
 * result outside the range, or one that is not a whole number, is dropped and the message becomes
 * the field's error. No error is set for an accepted edit.
 */
package com.dalvivex.rec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RangeInputFilterTest {
  @Test
  public void keepsOnlyWholeNumbersInRangeAndFlagsRefusedInput() {
    EditText text = new EditText(RuntimeEnvironment.getApplication());
    text.setFilters(new InputFilter[] {new RangeInputFilter(100, 1, text, "1 to 100")});
    text.append("5");
    text.append("0");
    assertEquals("50", text.getText().toString());
    assertNull(text.getError());
    // Appending 0 to "50" would give 500, which is past 100, so the edit is dropped and the error
    // text appears.
    text.append("0");
    assertEquals("50", text.getText().toString());
    assertEquals("1 to 100", text.getError().toString());
    text.setText("");
    // A lone 0 is below the range and x is not a number, so both are refused and the cleared field
    // stays empty.
    text.append("0");
    text.append("x");
    assertEquals("", text.getText().toString());
    // The three characters arrive in one append and are checked together as 100, the top of the
    // range, so they are kept.
    text.append("100");
    assertEquals("100", text.getText().toString());
  }
}
