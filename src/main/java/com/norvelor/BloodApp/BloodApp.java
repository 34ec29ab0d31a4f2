/*
 * Keeps the running Application in a static field set in onCreate, and holds the current user.
 */
package com.norvelor.BloodApp;

import android.app.Application;

import com.norvelor.data.model.CCUser;

public class BloodApp extends Application {

	public static final boolean DEBUG = false;

	private static BloodApp sInstance;

	private CCUser mUser = new CCUser();

	public static BloodApp getInstance() {
		// Returns null until onCreate has run.
		return sInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
	}

	public CCUser getCCUser() {
		return mUser;
	}

	public void setCCUser(CCUser user) {
		// A null user becomes an empty one, so getCCUser never returns null.
		mUser = user == null ? new CCUser() : user;
	}
}
