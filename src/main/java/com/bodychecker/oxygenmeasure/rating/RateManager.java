package com.bodychecker.oxygenmeasure.rating;

import android.content.Context;

import com.norvelor.G7Annotation.Utils.PreferenceUtils;

/** Asks for a rating after LAUNCHES_UNTIL_PROMPT launches, until the user has rated. */
public class RateManager {

	public static final int LAUNCHES_UNTIL_PROMPT = 5;

	public static void appLaunched(Context context) {
		PreferenceUtils.set(context, "rate_launches", String.valueOf(launches(context) + 1));
	}

	public static boolean shouldRate(Context context) {
		return !"true".equals(PreferenceUtils.get(context, "rate_done", "")) && launches(context) >= LAUNCHES_UNTIL_PROMPT;
	}

	public static void rated(Context context) {
		PreferenceUtils.set(context, "rate_done", "true");
	}

	/** Puts the prompt off for another LAUNCHES_UNTIL_PROMPT launches. */
	public static void cancel(Context context) {
		PreferenceUtils.set(context, "rate_launches", "0");
	}

	private static int launches(Context context) {
		return Integer.parseInt(PreferenceUtils.get(context, "rate_launches", "0"));
	}
}
