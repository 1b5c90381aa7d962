package com.dalvivex.rec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalvivex.rec.data.bus.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecActivityTest {
  @Test
  public void startsWithTheInjectedSettingsScreen() {
    RecActivity activity = Robolectric.setupActivity(RecActivity.class);
    RecFragment fragment = (RecFragment) activity.getSupportFragmentManager()
        .findFragmentById(android.R.id.content);
    assertTrue(fragment.isVisible());
    assertTrue(fragment.bus instanceof AppContext);
    assertEquals("root", fragment.sourceChooser.a());
    assertNotNull(activity.rootHelper);
    assertEquals("8", fragment.mBitrateEditText.getText().toString());
    assertEquals("00:05:00", fragment.mDurationButton.getText().toString());
    assertEquals("Start", fragment.mRecordButton.getText().toString());
  }
}
