/*
 * Shows an alert dialog with the root help title and content strings and an okay button that only
 * closes it; it takes no listener and no arguments.
 */
package com.dalvivex.rec.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.ashi.red.R;

public class RootHelpDialog extends DialogFragment {
    public static final String TAG = RootHelpDialog.class.getName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.root_help)).setMessage(getString(R.string.root_help_content)).setPositiveButton(R.string.okay, null);

        return builder.create();
    }
}
