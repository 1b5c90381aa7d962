/*
 * Connects AddPresetDialog to its inflated view: the constructor finds the preset edit text,
 * stores it in the dialog's field and attaches a text watcher that forwards each finished edit to
 * onAfterTextChanged. unbind reverses both steps and may run only once, because it clears the
 * target that a second call checks.
 */
package com.dalvivex.rec.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashi.red.R;

public class AddPresetDialog_ViewBinding implements Unbinder {
    private AddPresetDialog target;
    private View sourceView;
    private TextWatcher textWatcher;

    public AddPresetDialog_ViewBinding(AddPresetDialog target, View source) {
        this.target = target;
        // findRequiredView fails with this description text if the layout has no view with this
        // id.
        View view = Utils.findRequiredView(source, R.id.preset_edittext, "field 'mPresetEditText' and method 'onAfterTextChanged'");
        target.mPresetEditText = Utils.castView(view, R.id.preset_edittext, "field 'mPresetEditText'", EditText.class);
        this.sourceView = view;

        // Only afterTextChanged forwards to the dialog; the other two callbacks are left empty.
        this.textWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            public void afterTextChanged(Editable p1) {
                target.onAfterTextChanged(p1);
            }
        };

        ((TextView) view).addTextChangedListener(this.textWatcher);
    }

    @Override
    public void unbind() {

        AddPresetDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first marks the binding as used, so a repeated unbind reaches the
        // exception above.
        this.target = null;

        target.mPresetEditText = null;

        ((TextView) this.sourceView).removeTextChangedListener(this.textWatcher);
        this.textWatcher = null;
        this.sourceView = null;
    }
}
