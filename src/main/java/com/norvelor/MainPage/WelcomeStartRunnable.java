/*
 * Runnable that starts the welcome activity's automatic login when run.
 */
package com.norvelor.MainPage;

class WelcomeStartRunnable implements Runnable {
	final WelcomeActivity activity;

	WelcomeStartRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.tryLoginAuto();
	}
}
