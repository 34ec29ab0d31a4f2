/*
 * Records the user's answer to the rating dialog shown by MainActivity.showScoreDialog.
 */
package com.norvelor.MainPage;

import android.content.DialogInterface;

import com.bodychecker.oxygenmeasure.rating.RateManager;
import com.norvelor.Common.Utility.AppMarketUtils;

class RateDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A which of 0 opens the app's store listing and marks the app rated; any other value
        // records a cancel with RateManager.
        if (which == 0) {
            AppMarketUtils.openAppInMarket(this.activity);
            RateManager.rated(this.activity.getApplicationContext());
            return;
        }

        RateManager.cancel(this.activity.getApplicationContext());
    }
}
