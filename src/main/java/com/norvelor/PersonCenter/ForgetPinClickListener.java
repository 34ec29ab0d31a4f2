/*
 * Clicking opens the forgotten-PIN dialog, whose only button (labelled confirm) is set as the
 * negative button and passes this listener to ForgetPinConfirmListener, which reaches the activity
 * through pinActivity.
 */
package com.norvelor.PersonCenter;

import android.app.AlertDialog;
import android.view.View;

import com.bodychecker.oxygenmeasure.R;

class ForgetPinClickListener implements View.OnClickListener {
	final CheckPinActivity pinActivity;

	ForgetPinClickListener(CheckPinActivity activity) {
		this.pinActivity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(pinActivity).setTitle(R.string.forget_pin_code_title)
			.setMessage(R.string.forget_pin_code_msg)
			.setNegativeButton(R.string.confirm, new ForgetPinConfirmListener(this))
			.show();
	}
}
