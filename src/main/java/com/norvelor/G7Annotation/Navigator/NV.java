/*
 * Builds and starts explicit activity intents, turning a flat vararg list of key/value pairs into
 * intent extras typed by each value's runtime class.
 */
package com.norvelor.G7Annotation.Navigator;

import android.content.Context;
import android.content.Intent;

public class NV {

	/** Starts the activity with key/value extras (strings, booleans, ints). */
	public static void open(Context context, Class<?> activity, Object... extras) {
		context.startActivity(intent(context, activity, extras));
	}

	public static Intent intent(Context context, Class<?> activity, Object... extras) {
		Intent intent = new Intent(context, activity);
		// Pairs are read two at a time and an odd trailing key is ignored; ("n", 3, "s", "x", "t")
		// gives an int extra n and a string extra s.
		for (int i = 0; i + 1 < extras.length; i += 2) {
			Object value = extras[i + 1];
			if (value instanceof Boolean) {
				intent.putExtra((String) extras[i], (Boolean) value);
			} else if (value instanceof Integer) {
				intent.putExtra((String) extras[i], (Integer) value);
			} else {
				// Any other value, null included, is stored as its String.valueOf text.
				intent.putExtra((String) extras[i], String.valueOf(value));
			}
		}
		return intent;
	}
}
