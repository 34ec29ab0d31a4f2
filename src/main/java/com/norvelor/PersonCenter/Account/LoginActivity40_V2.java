/*
 * Username-only login form on the shared account layout. It hides the password field and sends a
 * LoginRequest with the typed username and a fixed password string. The reply goes to a
 * LoginCallback built with this activity.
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
import com.norvelor.PersonCenter.request.LoginRequest;

/** Quick login: the account's password is the fixed one that LoginCallback stores. */
@ContentView(id = R.layout.activity_account_form)
public class LoginActivity40_V2 extends CCDoctorNetworkActivity40 {

	@ViewBinding(id = R.id.account_username)
	EditText mUsernameView;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(R.string.login);
		// No password is typed here, so its field in the shared layout is hidden.
		findViewById(R.id.account_password).setVisibility(View.GONE);
	}

	@ClickResponder(id = R.id.account_submit)
	private void login(View v) {
		String username = mUsernameView.getText().toString().trim();
		// A blank username only shows a toast.
		if (TextUtils.isEmpty(username)) {
			showToast(R.string.account_input_empty);
			return;
		}
		// Unlike the other account forms, no progress dialog is shown before sending.
		getScheduler().sendOperation(new LoginRequest(username, "11111111", new LoginCallback(this, this)));
	}
}
