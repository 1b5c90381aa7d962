/*
 * Static helper that assigns the package-private analytics tracker field of a ProDialog from
 * outside that class.
 */
package com.dalvivex.rec.ui.dialog;

import com.dalvivex.rec.analytics.Analytics;

public final class ProDialogFieldSetter {
    public static void setUpgradeTracker(ProDialog targetDialog, Analytics upgradeTracker) {
        targetDialog.upgradeTracker = upgradeTracker;
    }
}
