package com.norvelor.PersonCenter.request;

import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.operations.UrlQueryOperation;

public class RegisterDeviceRequest extends UrlQueryOperation {

	private String mUseID;
	private String mRegID;
	private String mDeviceID;

	public RegisterDeviceRequest(String userID, String regID, String deviceID,
			OperationCallback listener) {
		super(listener);
		mUseID = userID;
		mRegID = regID;
		mDeviceID = deviceID;
	}

	@Override
	public String buildUrlQuery() {
		return "http://www.google.com" + mUseID + "&reg_id=" + mRegID
				+ "&device_id=" + mDeviceID;
	}
}
