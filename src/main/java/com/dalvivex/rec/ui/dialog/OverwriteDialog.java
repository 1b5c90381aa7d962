/*
 * Asks whether to replace an existing file and passes the answer to the hosting context, which
 * onAttach requires to implement OverwriteDialogListener. newInstance stores the file name in the
 * fragment arguments, onCreate reads it back, and onCreateDialog formats it into the message.
 * Because the name lives in the arguments, it survives when the framework recreates the fragment.
 */
package com.dalvivex.rec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.ashi.red.R;

public class OverwriteDialog extends DialogFragment {
    public static final String TAG = OverwriteDialog.class.getName();
    private OverwriteDialogListener listener;
    private String filename;

    /**
     * Use this factory rather than the constructor, because only it sets the argument that
     * onCreate reads.
     */
    public static OverwriteDialog newInstance(String filename)
    {
        final OverwriteDialog dialog = new OverwriteDialog();
        Bundle bundle = new Bundle();
        bundle.putString("filename", filename);
        dialog.setArguments(bundle);
        return dialog;
    }

    public interface OverwriteDialogListener {
        void onOverwriteConfirmed(DialogFragment dialog);

        void onOverwriteCancelled(DialogFragment dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (OverwriteDialogListener) context;
        } catch (ClassCastException e) {
            throw (ClassCastException) new ClassCastException(context.toString() + " must implement OverwriteDialogListener").initCause(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without the argument, filename stays null when the message is built.
        if (args != null && args.containsKey("filename")) {
            this.filename = args.getString("filename");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.exists_title)
                .setMessage(getString(R.string.exists_message, this.filename))
                .setPositiveButton(R.string.replace, (dialog, which) -> {
                    OverwriteDialog.this.listener.onOverwriteConfirmed(OverwriteDialog.this);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    OverwriteDialog.this.listener.onOverwriteCancelled(OverwriteDialog.this);
                });

        return builder.create();
    }
}
