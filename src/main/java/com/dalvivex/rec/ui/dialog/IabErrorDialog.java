/*
 * Shows an alert dialog titled with the app name and the pro label, with an error message resource
 * and an okay button whose null listener just lets the dialog close.
 */
package com.dalvivex.rec.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.ashi.red.R;

public class IabErrorDialog extends DialogFragment {
    public static final String TAG = IabErrorDialog.class.getName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.app_name) + " " + getString(R.string.pro)).setMessage(R.string.iab_error_message).setPositiveButton(R.string.okay, null);

        return builder.create();
    }
}
