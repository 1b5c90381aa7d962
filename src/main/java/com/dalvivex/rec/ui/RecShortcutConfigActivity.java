/*
 * Answers a launcher's request for a shortcut without showing any UI: it returns RESULT_OK with
 * the shortcut's name, icon and an intent that opens RecShortcutLaunchActivity, then finishes at
 * once.
 */
package com.dalvivex.rec.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ashi.red.R;

public class RecShortcutConfigActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent shortcutIntent = new Intent(this, RecShortcutLaunchActivity.class);

    Intent intent = new Intent();
    intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.shortcut_name));
    Intent.ShortcutIconResource iconResource =
        Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher);
    intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
    intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
    setResult(RESULT_OK, intent);
    finish();
  }
}
