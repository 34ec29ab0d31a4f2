/*
 * Click listener that forwards every click on its view to the main activity's gotoShareApp.
 */
package com.norvelor.MainPage;

import android.view.View;

class ChunjieClickListener implements View.OnClickListener {
	final MainActivity activity;

	ChunjieClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoShareApp();
	}
}
