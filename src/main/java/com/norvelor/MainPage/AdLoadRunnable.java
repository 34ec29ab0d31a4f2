/*
 * Shows the welcome screen's ad view if WelcomeAdListener has set mbShowAd, and otherwise sets it
 * GONE so it takes no layout space.
 */
package com.norvelor.MainPage;

import android.view.View;

import com.bodychecker.oxygenmeasure.R;

class AdLoadRunnable implements Runnable {
	final WelcomeActivity activity;

	AdLoadRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.findViewById(R.id.adView).setVisibility(activity.mbShowAd ? View.VISIBLE : View.GONE);
	}
}
