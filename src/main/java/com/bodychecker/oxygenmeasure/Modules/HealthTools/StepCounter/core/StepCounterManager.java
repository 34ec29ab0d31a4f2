/*
 * Keeps one process-wide listener on the step-detector sensor. For each event it reads today's
 * count through PedometerDataManager, adds the event value and writes the sum back to today's
 * file. Because every event rereads the file, a new day starts from 0 when that day's file does
 * not exist yet.
 */
package com.bodychecker.oxygenmeasure.Modules.HealthTools.StepCounter.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.bodychecker.oxygenmeasure.Modules.HealthTools.StepCounter.data.PedometerDataManager;
import com.norvelor.Common.Utility.FileUtility;

/** Counts the step detector's steps into today's pedometer file while the app lives. */
public class StepCounterManager implements SensorEventListener {

	private static final StepCounterManager sInstance = new StepCounterManager();

	/**
	 * Stays false when there is no step detector or registration fails, so a later toggleRunning
	 * call tries again.
	 */
	private boolean mRunning;

	public static StepCounterManager sharedInstance() {
		return sInstance;
	}

	/** Starts counting unless it already counts. */
	public void toggleRunning(Context context) {
		if (mRunning) {
			return;
		}
		SensorManager manager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
		mRunning = sensor != null && manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		PedometerDataManager data = PedometerDataManager.sharedInstance();
		// A step detector reports 1.0 per step, so a stored "41" becomes 42.
		int steps = data.getDataToday().getStep() + (int) event.values[0];
		try {
			FileUtility.saveStringToFile(data.getTodayFile(), String.valueOf(steps));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
