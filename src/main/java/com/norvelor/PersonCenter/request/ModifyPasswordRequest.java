/*
 * Asks the server to change a user's password, passing username, current password and new password
 * to "/user/modify_password". The reply is parsed as a PasswordResponse for
 * ModifyPasswordCallback.
 */
package com.norvelor.PersonCenter.request;

import android.content.Context;

import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.norvelor.PersonCenter.UrlQueryOperation;

public class ModifyPasswordRequest extends UrlQueryOperation {
	private String mUsername;
	private String mPassword;
	private String mNewPassword;

	public ModifyPasswordRequest(String user, String password, String newPassword, OperationCallback listener) {
		super(listener);
		mUsername = user;
		mPassword = password;
		mNewPassword = newPassword;
	}

	@Override
	public String buildUrlQuery() {
		// Values go into the URL unencoded, so characters such as "&" or spaces in a password pass
		// through as written.
		return String.format(NetworkConfig.Server + "/user/modify_password?username=%s&password=%s&new_password=%s", mUsername, mPassword, mNewPassword);
	}
	
	@Override
	protected OperationResult parseResponseString(Context context,
			String s) {
		// The callback casts getData() to PasswordResponse, so this type must match what it
		// expects.
		return new OperationResult(new PasswordResponse().fromJSONString(s));
	}
}
