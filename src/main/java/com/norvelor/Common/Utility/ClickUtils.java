/*
 * Attaches click listeners that open an activity through NV, either directly or for a result under
 * a request code.
 */
package com.norvelor.Common.Utility;

import android.app.Activity;
import android.view.View;

import com.norvelor.G7Annotation.Navigator.NV;

/** Makes a view open an activity, with key/value extras. */
public class ClickUtils {

	public static void setClickToActivity(final Activity activity, int viewId, final Class<?> target, final Object... extras) {
		// findViewById runs immediately, so the layout must already be set or this throws.
		activity.findViewById(viewId).setOnClickListener(v -> NV.open(activity, target, extras));
	}

	public static void setClickToActivityForResult(final Activity activity, int viewId, final int requestCode,
			final Class<?> target, final Object... extras) {
		activity.findViewById(viewId).setOnClickListener(
				v -> activity.startActivityForResult(NV.intent(activity, target, extras), requestCode));
	}
}
