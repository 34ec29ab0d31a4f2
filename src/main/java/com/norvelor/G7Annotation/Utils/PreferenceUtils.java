/*
 * Wraps the app's default SharedPreferences for string values. Set uses apply, which updates
 * memory at once and writes to disk later.
 */
package com.norvelor.G7Annotation.Utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {

	public static String get(Context context, String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

	public static void set(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
	}
}
