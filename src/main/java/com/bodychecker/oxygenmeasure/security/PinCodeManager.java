package com.bodychecker.oxygenmeasure.security;

import android.text.TextUtils;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;

/** The PIN is kept in the app's preferences under KEY_PIN_CODE. */
public class PinCodeManager {

	public static final String KEY_PIN_CODE = "pin_code";

	public static boolean checkPinCode(String pinCode) {
		String kept = PreferenceUtils.get(BloodApp.getInstance(), KEY_PIN_CODE, "");
		return !TextUtils.isEmpty(kept) && kept.equals(pinCode);
	}
}
