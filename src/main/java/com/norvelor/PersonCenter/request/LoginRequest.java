/*
 * Sends the username and password in a "/user/login" query on NetworkConfig.Server. The reply text
 * is parsed into an AccountResponse wrapped in an OperationResult.
 */
package com.norvelor.PersonCenter.request;

import android.content.Context;

import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.norvelor.PersonCenter.UrlQueryOperation;

public class LoginRequest extends UrlQueryOperation {
	private String mUsername;
	private String mPassword;
	
	public LoginRequest(String user, String password, OperationCallback listener) {
		super(listener);
		mUsername = user;
		mPassword = password;
	}

	@Override
	public String buildUrlQuery() {
		return String.format(NetworkConfig.Server + "/user/login?username=%s&password=%s", mUsername, mPassword);
	}
	
	@Override
	protected OperationResult parseResponseString(Context context,
			String s) {
		// The parsed object becomes the result's data, which callbacks read with getData() and
		// cast back to AccountResponse.
		return new OperationResult(new AccountResponse().fromJSONString(s));
	}
}
