/*
 * Shows an alert dialog about showing touches, with a neutral button that opens the system
 * developer options screen and an okay button that only closes it. Unlike the other dialogs here,
 * it extends the framework DialogFragment, so it is shown through the framework fragment manager.
 */
package com.dalvivex.rec.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.ashi.red.R;

public class TouchesDialog extends DialogFragment {
    public static final String TAG = TouchesDialog.class.getName();

    public static TouchesDialog newInstance() {
        return new TouchesDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // ACTION_APPLICATION_DEVELOPMENT_SETTINGS opens the system developer options screen.
        builder.setTitle(getString(R.string.show_touches_title)).setMessage(getString(R.string.show_touches_message)).setNeutralButton(R.string.action_settings, (dialog, which) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))).setPositiveButton(R.string.okay, null);
        return builder.create();
    }
}
