/*
 * Asks the user for a preset name and reports save or cancel to the hosting context, which
 * onAttach requires to implement PresetDialogListener. ButterKnife binds the inflated view's edit
 * text and its text-changed handler, and onDestroyView releases that binding. The save button is
 * fetched when the dialog is shown, enabled from whether the field has text, and then kept in step
 * by onAfterTextChanged. The save and cancel buttons and onCancel each hide the soft keyboard
 * before anything else happens.
 */
package com.dalvivex.rec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.ashi.red.R;

public class AddPresetDialog extends DialogFragment {
    public static final String TAG = AddPresetDialog.class.getName();
    /**
     * Stays null until the show listener runs; onAfterTextChanged relies on that to ignore early
     * text changes.
     */
    private View saveButton;
    private PresetDialogListener listener;
    @BindView(R.id.preset_edittext)
    EditText mPresetEditText;
    private Unbinder unbinder;

    public interface PresetDialogListener {
        void onPresetSaved(DialogFragment dialog);
        void onPresetCancelled(DialogFragment dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails here with a ClassCastException
            // that carries the original cause, instead of failing later when a button is pressed.
            this.listener = (PresetDialogListener) context;
        }
        catch (ClassCastException e)
        {
            throw (ClassCastException) new ClassCastException(context.toString() + " must implement PresetDialogListener").initCause(e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the alert dialog supplies its own container for the
        // view.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.add_preset, null);

        builder.setTitle(R.string.new_preset).setView(dialogView).setPositiveButton(R.string.save, (dialog, which) -> {
            AddPresetDialog.this.hideKeyboard();
            listener.onPresetSaved(AddPresetDialog.this);
        }).setNegativeButton(R.string.cancel, (dialog, which) -> {
            hideKeyboard();
            listener.onPresetCancelled(this);
        });

        final AlertDialog dialog = builder.create();

        // Binding must run before the dialog is shown so the text watcher is in place;
        // onDestroyView() later undoes it.
        unbinder = ButterKnife.bind(this, dialogView);

        dialog.setOnShowListener(d -> {
            // The save (positive) button stays disabled until a name is entered
            saveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            saveButton.setEnabled(!TextUtils.isEmpty(mPresetEditText.getText()));
        });

        // Make the window focusable for input so the keyboard shows up for the name field
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the keyboard as soon as the window gets focus, so the name can be typed
        // straight away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Removes the text watcher and clears the bound field; a second unbind would throw from
        // the binding class.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        hideKeyboard();
        super.onCancel(dialog);
    }

    /**
     * Closes the keyboard for the window that holds the name field, using that field's window
     * token.
     */
    private void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.mPresetEditText.getWindowToken(), 0);
    }

    @OnTextChanged(value = R.id.preset_edittext, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onAfterTextChanged(Editable editable) {
        // Text can change before the show listener has fetched the button. Skipping is fine
        // because showing sets the button from the text.
        if (saveButton == null) {
            return;
        }
        // Example: deleting the last character leaves an empty editable and disables save; typing
        // one letter enables it again.
        if (TextUtils.isEmpty(editable)) {
            saveButton.setEnabled(false);
        } else {
            saveButton.setEnabled(true);
        }
    }
}
