/*
 * Builds a "/user/nickname" query that sets a user's nickname and sends the username and password
 * with it.
 */
package com.norvelor.PersonCenter.request;

import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.norvelor.PersonCenter.UrlQueryOperation;

import java.net.URLEncoder;

public class NicknameRequest extends UrlQueryOperation {
	private String mUsername;
	private String mPassword;
	private String mNickname;
	
	public NicknameRequest(String user, String password, String nickname, OperationCallback listener) {
		super(listener);
		mUsername = user;
		mPassword = password;
		// Only the nickname is URL-encoded, once at construction, using the
		// platform-default-charset form of URLEncoder.encode.
		mNickname = URLEncoder.encode(nickname);
	}

	@Override
	public String buildUrlQuery() {
		return String.format(NetworkConfig.Server + "/user/nickname?username=%s&password=%s&nickname=%s", mUsername, mPassword, mNickname);
	}
}
