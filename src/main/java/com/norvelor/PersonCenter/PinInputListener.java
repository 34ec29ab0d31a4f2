/*
 * Checks each entered PIN with PinCodeManager: a match finishes CheckPinActivity with RESULT_OK so
 * the caller's onActivityResult sees success, and a mismatch clears the input and shows the error
 * hint so the user can try again.
 */
package com.norvelor.PersonCenter;

import android.app.Activity;

import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.security.PinCodeManager;
import com.norvelor.Common.View.PinInputCallback;

class PinInputListener implements PinInputCallback {
	final CheckPinActivity pinActivity;

	PinInputListener(CheckPinActivity container) {
		this.pinActivity = container;
	}

	@Override
	public void onInputPin(String pinCode) {
		if (PinCodeManager.checkPinCode(pinCode)) {
			pinActivity.setResult(Activity.RESULT_OK);
			pinActivity.finish();
		} else {
			pinActivity.inputView.reset();
			pinActivity.inputView.setHint(R.string.pin_code_err);
		}
	}
}
