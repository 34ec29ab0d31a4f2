/*
 * Opens the app's market page, using the activity of the version-check callback's fragment,
 * whenever its view is clicked.
 */
package com.norvelor.PersonCenter;

import android.view.View;

import com.norvelor.Common.Utility.AppMarketUtils;

class VersionUpdateClickListener implements View.OnClickListener {
	final VersionCheckCallback callback;

	VersionUpdateClickListener(VersionCheckCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		AppMarketUtils.openAppInMarket(callback.fragment.getActivity());
	}
}
