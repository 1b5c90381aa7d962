/*
 * Shows an alert dialog from the root dialog strings with three buttons, retry, cancel and help,
 * each forwarded to the hosting context, which onAttach requires to implement RootDialogListener.
 * Apart from the dialog closing after a button press, what each choice does is decided by the
 * listener.
 */
package com.dalvivex.rec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.ashi.red.R;

public class RootDialog extends DialogFragment {
    public static final String TAG = RootDialog.class.getName();
    private RootDialogListener listener;

    public interface RootDialogListener {
        void onRootRetry(DialogFragment dialog);
        void onRootCancelled(DialogFragment dialog);
        void onRootHelp(DialogFragment dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (RootDialogListener) context;
        } catch (ClassCastException e) {
            throw (ClassCastException) new ClassCastException(context.toString() + " must implement RootDialogListener").initCause(e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.root_dialog_title))
                .setMessage(R.string.root_dialog_message)
                .setPositiveButton(R.string.retry, (dialog, which) ->
                        listener.onRootRetry(RootDialog.this))
                .setNegativeButton(R.string.cancel, (dialog, which) ->
                        listener.onRootCancelled(RootDialog.this))
                .setNeutralButton(R.string.help,
                (dialog, which) -> listener.onRootHelp(RootDialog.this));

        return builder.create();
    }
}
