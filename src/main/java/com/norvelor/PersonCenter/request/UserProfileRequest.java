/*
 * Builds a "/user/profile" query that sends a user's age and sex along with the username and
 * password.
 */
package com.norvelor.PersonCenter.request;

import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.norvelor.PersonCenter.UrlQueryOperation;

public class UserProfileRequest extends UrlQueryOperation {
	private String mUsername;
	private String mPassword;
	private String mAge;
	private String mSex;
	
	public UserProfileRequest(String name, String password, String age, String sex, OperationCallback listener) {
		super(listener);
		mUsername = name;
		mPassword = password;
		mAge = age;
		mSex = sex;
	}

	@Override
	public String buildUrlQuery() {
		// Age and sex are strings inserted without encoding, e.g. age "30" and sex "1" give
		// "...&age=30&sex=1".
		return String.format(NetworkConfig.Server + "/user/profile?username=%s&password=%s&age=%s&sex=%s", mUsername, mPassword, mAge, mSex);
	}
}
