package com.dalvivex.rec.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.ashi.red.R;

/**
 * Message-only dialog titled with the app name plus the pro label. Its single button only
 * dismisses it.
 */
public class IabErrorDialog extends android.support.v4.a.h {
    public static final String TAG = "com.dalvivex.rec.ui.dialog.h";

    @Override
    public Dialog c(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(p());

        builder.setTitle(a(R.string.app_name) + " " + a(R.string.pro)).setMessage(R.string.iab_error_message).setPositiveButton(R.string.okay, null);

        return builder.create();
    }
}
