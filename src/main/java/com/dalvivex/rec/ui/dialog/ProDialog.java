/*
 * Offers an upgrade to the pro version. For either choice it first records an analytics event and
 * then informs the hosting context, which onAttach requires to implement ProDialogListener.
 * Nothing in this class sets the tracker field; ProDialogFieldSetter writes it from outside, so it
 * must be assigned before any button is pressed.
 */
package com.dalvivex.rec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.ashi.red.R;
import com.dalvivex.rec.analytics.Analytics;
import com.dalvivex.rec.analytics.event.Events;

import dagger.android.support.DaggerAppCompatDialogFragment;

public class ProDialog extends DaggerAppCompatDialogFragment {
    public static final String TAG = ProDialog.class.getName();
    /**
     * Package-private so that ProDialogFieldSetter, in the same package, can assign it.
     */
    Analytics upgradeTracker;
    private ProDialogListener listener;

    public interface ProDialogListener {
        void onProUpgradeNow(android.support.v4.app.DialogFragment dialog);

        void onProUpgradeLater(android.support.v4.app.DialogFragment dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            listener = (ProDialogListener) context;
        } catch (ClassCastException e) {
            throw (ClassCastException) new ClassCastException(context.toString() + " must implement ProDialogListener").initCause(e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.app_name) + " " + getString(R.string.pro))
                .setMessage(R.string.pro_message)
                .setPositiveButton(R.string.now, (dialog, which) -> {
                    // The event is sent before the listener call, so it is recorded even if the
                    // listener then navigates away.
                    upgradeTracker.trackEvent(Events.AnalyticsEvent.UPGRADE_NOW);
                    listener.onProUpgradeNow(this);
                })
                .setNegativeButton(R.string.later, (dialog, which) -> {
                    upgradeTracker.trackEvent(Events.AnalyticsEvent.UPGRADE_LATER);
                    listener.onProUpgradeLater(this);
                });

        return builder.create();
    }
}
