/*
 * Builds a "/device/register" query that links a user ID, a registration ID and a device ID,
 * joined by plain string concatenation.
 */
package com.norvelor.PersonCenter.request;

import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.norvelor.PersonCenter.UrlQueryOperation;

public class RegisterDeviceRequest extends UrlQueryOperation {

	private String mUserID;
	private String mRegID;
	private String mDeviceID;

	public RegisterDeviceRequest(String userID, String regID, String deviceID,
			OperationCallback listener) {
		super(listener);
		mUserID = userID;
		mRegID = regID;
		mDeviceID = deviceID;
	}

	@Override
	public String buildUrlQuery() {
		// A null field appears as the text "null", e.g. a null regID gives "reg_id=null".
		return NetworkConfig.Server + "/device/register?user_id=" + mUserID + "&reg_id=" + mRegID
				+ "&device_id=" + mDeviceID;
	}
}
