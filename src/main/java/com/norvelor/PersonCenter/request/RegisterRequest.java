/*
 * Builds a "/user/register" query for a new account and parses the reply into an AccountResponse
 * for RegisterCallback. The four constructors take progressively more fields. Any field that is
 * not supplied keeps its empty-string default, so the query always carries all five parameters.
 */
package com.norvelor.PersonCenter.request;

import android.content.Context;

import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.norvelor.PersonCenter.UrlQueryOperation;

import java.net.URLEncoder;

public class RegisterRequest extends UrlQueryOperation {
	/**
	 * The empty defaults make omitted parameters appear as empty values, e.g.
	 * "user_type=&nickname=&user_face=" with the two-argument constructor.
	 */
	private String mUsername = "";
	private String mPassword = "";
	private String mUserType = "";
	private String mNickname = "";
	private String mUserFace = "";

	public RegisterRequest(String user, String password, OperationCallback listener) {
		super(listener);
		mUsername = user;
		mPassword = password;
	}
	
	public RegisterRequest(String user, String password, String userType, OperationCallback listener) {
		super(listener);
		
		mUsername = user;
		mPassword = password;
		mUserType = userType;
	}
	
	public RegisterRequest(String user, String password, String userType, String nickname, OperationCallback listener) {
		super(listener);
		mUsername = user;
		mPassword = password;
		mUserType = userType;
		mNickname = URLEncoder.encode(nickname);
	}
	
	public RegisterRequest(String user, String password, String userType, String nickname, String userFace, OperationCallback listener) {
		super(listener);
		mUsername = user;
		mPassword = password;
		mUserType = userType;
		// The nickname and user face are URL-encoded; the username, password and user type are
		// inserted as given.
		mNickname = URLEncoder.encode(nickname);
		mUserFace = URLEncoder.encode(userFace);
	}

	@Override
	public String buildUrlQuery() {
		return String.format(NetworkConfig.Server + "/user/register?username=%s&password=%s&user_type=%s&nickname=%s&user_face=%s", mUsername, mPassword, mUserType, mNickname, mUserFace);

	}
	
	@Override
	protected OperationResult parseResponseString(Context context,
			String s) {
		// The same AccountResponse parsing as login, so a successful registration yields a user
		// object in the same shape.
		return new OperationResult(new AccountResponse().fromJSONString(s));
	}
}
