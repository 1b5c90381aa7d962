package com.dalvivex.rec.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.ashi.red.R;
import com.dalvivex.rec.ui.prefs.SettingsActivity;

/**
 * Offers a jump to SettingsActivity or a launch of the SuperSU app.
 */
public class EnoentDialog extends android.support.v4.a.h {
    public static final String TAG = "com.dalvivex.rec.ui.dialog.e";

    @Override
    public Dialog c(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(p());

        builder.setTitle(a(R.string.enoent_title)).setMessage(
                R.string.enoent_message).setPositiveButton(R.string.okay,
                null).setPositiveButton(a(R.string.action_settings), (dialog, which) -> a(new Intent(p(), SettingsActivity.class))).setNegativeButton(
                a(R.string.supersu), (dialog, which) -> {
                    Intent launchIntent = p().getPackageManager().getLaunchIntentForPackage("eu.chainfire.supersu");
                    // When SuperSU is not installed there is no launch intent, and the button only
                    // closes the dialog.
                    if (launchIntent != null) {
                        a(launchIntent);
                    }
                });

        return builder.create();
    }
}
