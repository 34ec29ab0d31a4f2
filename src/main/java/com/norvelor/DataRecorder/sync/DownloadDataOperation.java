/*
 * GETs the download address for one type and username and parses the JSON reply into a
 * DownloadDataResult.
 */
package com.norvelor.DataRecorder.sync;

import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.operations.JSONWebOperation;
import com.norvelor.G7Annotation.Json.JSONableObject;

/** Downloads the user's day/value records of one type. */
public class DownloadDataOperation extends JSONWebOperation {

	private final String mType;
	private final String mUsername;

	public DownloadDataOperation(String type, String username, OperationCallback callback) {
		super(callback);
		mType = type;
		mUsername = username;
	}

	@Override
	public String buildUrlQuery() {
		// For type "x" and user "u" this yields Server followed by
		// "/data/download?type=x&username=u"; both values are inserted as given.
		return String.format(NetworkConfig.Server + "/data/download?type=%s&username=%s", mType, mUsername);
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new DownloadDataResult();
	}
}
