/*
 * Runs the main activity's version check and then its automatic login, in that order.
 */
package com.norvelor.MainPage;

class InitRunnable implements Runnable {
	final MainActivity activity;

	InitRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.tryCheckNewVersion();
		activity.tryLoginAuto();
	}
}
