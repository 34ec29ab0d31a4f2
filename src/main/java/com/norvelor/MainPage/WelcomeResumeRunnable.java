/*
 * When run, schedules on the main looper a move from the welcome screen to getNextActivityClass
 * after WAIT_TIME milliseconds, then closes the welcome screen.
 */
package com.norvelor.MainPage;

import android.os.Handler;

import com.norvelor.G7Annotation.Navigator.NV;

class WelcomeResumeRunnable implements Runnable {
	final WelcomeActivity activity;

	WelcomeResumeRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new Handler(activity.getMainLooper()).postDelayed(() -> {
			// If the screen is already finishing, for example because the user left during the
			// delay, it opens nothing.
			if (!activity.isFinishing()) {
				NV.open(activity, activity.getNextActivityClass());
				activity.finish();
			}
		}, WelcomeActivity.WAIT_TIME);
	}
}
