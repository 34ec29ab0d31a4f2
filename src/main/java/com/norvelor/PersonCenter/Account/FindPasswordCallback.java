/*
 * Reports the outcome of a password-reset submission to FindPasswordActivity. A failure dismisses
 * the "submitting" dialog and shows the exception text; a success shows the link-sent message,
 * dismisses the dialog and closes the screen.
 */
package com.norvelor.PersonCenter.Account;

import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.WebOperation;

class FindPasswordCallback implements OperationCallback {

	final FindPasswordActivity activity;

	FindPasswordCallback(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void operationExecutedFailed(WebOperation op, Exception e) {
		// Failed
		activity.dismissDialog("submitting");
		activity.showToast(e.toString());
	}

	@Override
	public void operationExecutedSuccess(WebOperation op, OperationResult obj) {
		// Success here means the operation completed; the result object is never inspected.
		activity.showToast(R.string.pass_link_sent);
		activity.dismissDialog("submitting");
		activity.finish();
	}
}
