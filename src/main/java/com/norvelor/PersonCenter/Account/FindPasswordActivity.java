package com.norvelor.PersonCenter.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.norvelor.Common.BaseActivity.CCDoctorNetworkActivity40;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.PersonCenter.UrlQueryOperation;

import java.net.URLEncoder;

@ContentView(id = R.layout.activity_account_form)
public class FindPasswordActivity extends CCDoctorNetworkActivity40 {

	@ViewBinding(id = R.id.account_username)
	EditText mUsernameView;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(R.string.find_password);
		// The form needs only the username, so the shared password field is hidden.
		findViewById(R.id.account_password).setVisibility(View.GONE);
	}

	@ClickResponder(id = R.id.account_submit)
	private void submit(View v) {
		String username = mUsernameView.getText().toString().trim();
		// A blank or whitespace-only username shows a toast and sends nothing.
		if (TextUtils.isEmpty(username)) {
			showToast(R.string.account_input_empty);
			return;
		}
		showDialog(getString(R.string.submitting), "submitting");
		// The username is URL-encoded so characters like space or & stay inside the query value:
		// "a b&c" becomes "a+b%26c".
		getScheduler().sendOperation(new UrlQueryOperation(
				NetworkConfig.Server + "/user/find_password?username=" + URLEncoder.encode(username), new FindPasswordCallback(this)));
	}
}
