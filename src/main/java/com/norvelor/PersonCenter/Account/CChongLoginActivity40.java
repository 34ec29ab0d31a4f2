/*
 * Login form on the shared account layout. Its fields are bound through ViewBinding, and
 * ClickResponder methods handle the submit button and the link. On submit it checks the input,
 * shows a progress dialog and sends a LoginRequest through the base activity's scheduler. The
 * reply goes to a CChongLoginCallback built with this activity. The link opens the find-password
 * screen.
 */
package com.norvelor.PersonCenter.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bodychecker.oxygenmeasure.R;
import com.norvelor.Common.BaseActivity.CCDoctorNetworkActivity40;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.PersonCenter.request.LoginRequest;

@ContentView(id = R.layout.activity_account_form)
public class CChongLoginActivity40 extends CCDoctorNetworkActivity40 {

	@ViewBinding(id = R.id.account_username)
	EditText mUsernameView;
	@ViewBinding(id = R.id.account_password)
	EditText mPasswordView;
	@ViewBinding(id = R.id.account_link)
	TextView mLinkView;

	/**
	 * Holds the password as typed at the last submit, on the activity where the callback built
	 * from it can read it.
	 */
	String mPassword;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(R.string.login);
		// The shared layout also serves other forms, so the find-password link is made visible
		// only here.
		mLinkView.setVisibility(View.VISIBLE);
	}

	@ClickResponder(id = R.id.account_submit)
	private void login(View v) {
		// The username is trimmed but the password is kept exactly as typed, so spaces in it
		// count.
		String username = mUsernameView.getText().toString().trim();
		mPassword = mPasswordView.getText().toString();
		// An empty field only shows a toast; nothing is sent and no dialog is opened.
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(mPassword)) {
			showToast(R.string.account_input_empty);
			return;
		}
		// The dialog opens before the request is queued, so the user sees progress while it runs.
		showDialog(getString(R.string.login_progress), "login");
		getScheduler().sendOperation(new LoginRequest(username, mPassword, new CChongLoginCallback(this, this)));
	}

	@ClickResponder(id = R.id.account_link)
	private void findPassword(View v) {
		NV.open(this, FindPasswordActivity.class);
	}
}
