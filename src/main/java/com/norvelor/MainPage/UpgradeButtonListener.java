/*
 * Dialog click handler tied to a version-check callback; it opens the app's market page from that
 * callback's activity.
 */
package com.norvelor.MainPage;

import android.content.DialogInterface;

import com.norvelor.Common.Utility.AppMarketUtils;

/** The upgrade dialog's first button opens the market. */
class UpgradeButtonListener implements DialogInterface.OnClickListener {
	final VersionCheckCallback callback;

	UpgradeButtonListener(VersionCheckCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only which == 0 opens the market; every other value does nothing here.
		if (which == 0) {
			AppMarketUtils.openAppInMarket(callback.activity);
		}
	}
}
