/*
 * Maps a day name to a file in the app's private "pedometer" directory; it only builds paths and
 * creates nothing on disk.
 */
package com.bodychecker.oxygenmeasure.Modules.HealthTools.StepCounter.data;

import android.content.Context;

import java.io.File;

/** One file a day (named yyyy-MM-dd) holding that day's steps. */
public class PedometerFileManager {

	private final File mDir;

	private PedometerFileManager(File dir) {
		mDir = dir;
	}

	public static PedometerFileManager getPedometerFileManager(Context context) {
		// Makes a fresh manager on each call; it holds nothing but the directory path.
		return new PedometerFileManager(new File(context.getFilesDir(), "pedometer"));
	}

	public File getFileByName(String day) {
		return new File(mDir, day);
	}
}
