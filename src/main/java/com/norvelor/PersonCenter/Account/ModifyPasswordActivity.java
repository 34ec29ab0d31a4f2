/*
 * Change-password form on the shared account layout. It hides the username field and reads a new
 * password. It then sends a ModifyPasswordRequest that authenticates with the logged-in user's
 * stored username and current password. The reply goes to a ModifyPasswordCallback built with this
 * activity.
 */
package com.norvelor.PersonCenter.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bodychecker.oxygenmeasure.R;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCDoctorNetworkActivity40;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.PersonCenter.request.ModifyPasswordRequest;
import com.norvelor.data.model.CCUser;

/** Sets a new password for the logged-in user. */
@ContentView(id = R.layout.activity_account_form)
public class ModifyPasswordActivity extends CCDoctorNetworkActivity40 {

	@ViewBinding(id = R.id.account_password)
	EditText mPasswordView;

	/**
	 * Keeps the new password from the last submit on the activity, where the callback created with
	 * it can read it.
	 */
	String mNewPassword;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(R.string.modifypassword_title);
		// The user is already known from the app state, so the username field is hidden.
		findViewById(R.id.account_username).setVisibility(View.GONE);
	}

	@ClickResponder(id = R.id.account_submit)
	private void modify(View v) {
		// Not trimmed, so leading or trailing spaces become part of the new password.
		mNewPassword = mPasswordView.getText().toString();
		if (TextUtils.isEmpty(mNewPassword)) {
			showToast(R.string.account_input_empty);
			return;
		}
		// The old credentials come from the app's current CCUser, so this screen relies on a user
		// being logged in.
		CCUser user = BloodApp.getInstance().getCCUser();
		getScheduler().sendOperation(new ModifyPasswordRequest(user.Username, user.Password, mNewPassword,
				new ModifyPasswordCallback(this, this)));
	}
}
