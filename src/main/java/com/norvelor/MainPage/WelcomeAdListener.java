/*
 * Sets the welcome activity's mbShowAd flag once an ad has loaded, so AdLoadRunnable later shows
 * the ad view.
 */
package com.norvelor.MainPage;

import com.google.android.gms.ads.AdListener;

class WelcomeAdListener extends AdListener {
	final WelcomeActivity activity;

	WelcomeAdListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.mbShowAd = true;
	}
}
