/*
 * Confirm handler for the forgotten-PIN dialog. It reaches the PIN screen through the click
 * listener that opened the dialog, wipes the stored PIN and ends that screen as a success.
 */
package com.norvelor.PersonCenter;

import android.app.Activity;
import android.content.DialogInterface;

import com.bodychecker.oxygenmeasure.security.PinCodeManager;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;

/** Clears the kept PIN and closes the PIN screen with RESULT_OK. */
class ForgetPinConfirmListener implements DialogInterface.OnClickListener {
	final ForgetPinClickListener clickListener;

	ForgetPinConfirmListener(ForgetPinClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CheckPinActivity activity = clickListener.pinActivity;
		// The PIN is overwritten with an empty string instead of being removed, so readers of the
		// key see "".
		PreferenceUtils.set(activity.getApplication(), PinCodeManager.KEY_PIN_CODE, "");
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
