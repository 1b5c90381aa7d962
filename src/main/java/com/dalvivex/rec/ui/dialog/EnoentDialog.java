/*
 * Shows an alert dialog built from the enoent string resources with two actions: open the app's
 * settings screen, or launch another installed app by a fixed package name. If the package manager
 * returns no launch intent, that launch is skipped.
 */
package com.dalvivex.rec.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.ashi.red.R;
import com.dalvivex.rec.ui.prefs.SettingsActivity;

public class EnoentDialog extends DialogFragment {
    public static final String TAG = EnoentDialog.class.getName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.enoent_title)).setMessage(
                R.string.enoent_message).setPositiveButton(R.string.okay,
                null).setPositiveButton(getString(R.string.action_settings), (dialog, which) -> startActivity(new Intent(getActivity(), SettingsActivity.class))).setNegativeButton(
                getString(R.string.supersu), (dialog, which) -> {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity.
                    Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("eu.chainfire.supersu");
                    if (launchIntent != null) {
                        startActivity(launchIntent);
                    }
                });

        return builder.create();
    }
}
