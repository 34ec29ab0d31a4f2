/*
 * Finds today's pedometer file from the current date and reads its step count, falling back to 0.
 */
package com.bodychecker.oxygenmeasure.Modules.HealthTools.StepCounter.data;

import com.norvelor.BloodApp.BloodApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

/** Today's steps, from today's pedometer file. */
public class PedometerDataManager {

	private static final PedometerDataManager sInstance = new PedometerDataManager();

	public static PedometerDataManager sharedInstance() {
		return sInstance;
	}

	public File getTodayFile() {
		// The date is formatted on each call, so a call after midnight names the next day's file.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		return PedometerFileManager.getPedometerFileManager(BloodApp.getInstance()).getFileByName(today);
	}

	public StepData getDataToday() {
		// Only the first integer is read; a missing file, an empty file, non-numeric text or any
		// other failure gives 0.
		try (Scanner scanner = new Scanner(getTodayFile())) {
			return new StepData(scanner.nextInt());
		} catch (Exception e) {
			return new StepData(0);
		}
	}

	public static class StepData {
		private final int mStep;

		StepData(int step) {
			mStep = step;
		}

		public int getStep() {
			return mStep;
		}
	}
}
