/*
 * Registration form on the shared account layout. It reads a username and password, rejects empty
 * input with a toast, and shows a progress dialog. Then it sends a RegisterRequest whose reply
 * goes to a RegisterCallback built with this activity.
 */
package com.norvelor.PersonCenter.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bodychecker.oxygenmeasure.R;
import com.norvelor.Common.BaseActivity.CCDoctorNetworkActivity40;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.PersonCenter.request.RegisterRequest;

@ContentView(id = R.layout.activity_account_form)
public class RegisterActivity40 extends CCDoctorNetworkActivity40 {

	@ViewBinding(id = R.id.account_username)
	EditText mUsernameView;
	@ViewBinding(id = R.id.account_password)
	EditText mPasswordView;

	/**
	 * Holds the password from the last submit, where the callback built from this activity can
	 * read it.
	 */
	String mPassword;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(R.string.register);
	}

	@ClickResponder(id = R.id.account_submit)
	private void register(View v) {
		// Only the username is trimmed, so " a " registers as "a" while the password keeps its
		// spaces.
		String username = mUsernameView.getText().toString().trim();
		mPassword = mPasswordView.getText().toString();
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(mPassword)) {
			showToast(R.string.account_input_empty);
			return;
		}
		showDialog(getString(R.string.register_progress), "register");
		// Queued after the dialog opens, so progress is visible while the request runs.
		getScheduler().sendOperation(new RegisterRequest(username, mPassword, new RegisterCallback(this, this)));
	}
}
