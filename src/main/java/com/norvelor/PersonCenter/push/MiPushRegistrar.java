/*
 * Sends a device registration to the server. It pairs the stored push registration id with the
 * logged-in username and the device's ANDROID_ID, and does nothing unless both the id and the
 * username are present.
 */
package com.norvelor.PersonCenter.push;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bodychecker.oxygenmeasure.network.OperationScheduler;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.PersonCenter.request.RegisterDeviceRequest;

/** Tells the server which push registration id belongs to the logged-in user. */
public class MiPushRegistrar {

	/**
	 * Preference key under which the push registration id is stored as a string.
	 */
	public static final String KEY_REG_ID = "mi_reg_id";

	public static void trySyncMiRegID(Context context) {
		String regId = PreferenceUtils.get(context, KEY_REG_ID, "");
		String username = BloodApp.getInstance().getCCUser().Username;
		// Either value empty means there is nothing to register yet, so no request is made.
		if (TextUtils.isEmpty(regId) || TextUtils.isEmpty(username)) {
			return;
		}
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A new scheduler is made from the given context, so this works without an activity; no
		// callback is attached.
		new OperationScheduler(context).sendOperation(new RegisterDeviceRequest(username, regId, deviceId, null));
	}
}
