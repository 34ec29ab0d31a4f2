/*
 * Runnable that opens the main activity's score dialog when run.
 */
package com.norvelor.MainPage;

class RateRunnable implements Runnable {
	final MainActivity activity;

	RateRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showScoreDialog();
	}
}
