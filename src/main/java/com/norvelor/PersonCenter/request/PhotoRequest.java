/*
 * Builds a "/user/photo" query carrying the username, the password and a photo value.
 */
package com.norvelor.PersonCenter.request;

import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.norvelor.PersonCenter.UrlQueryOperation;

public class PhotoRequest extends UrlQueryOperation {
	private String mUsername;
	private String mPassword;
	private String mPhoto;
	
	public PhotoRequest(String user, String password, String photo, OperationCallback listener) {
		super(listener);
		mUsername = user;
		mPassword = password;
		mPhoto = photo;
	}

	@Override
	public String buildUrlQuery() {
		// All three values are inserted as given, so an "&" inside the photo value would start a
		// new query parameter.
		return String.format(NetworkConfig.Server + "/user/photo?username=%s&password=%s&photo=%s", mUsername, mPassword, mPhoto);
	}

}
