/*
 * Requests NetworkConfig.Server followed by "/version/check" and parses the JSON reply into a new
 * CheckVersionResult for the callback.
 */
package com.bodychecker.oxygenmeasure.network.operations;

import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class CheckVersionOperation extends JSONWebOperation {

	public CheckVersionOperation(OperationCallback callback) {
		super(callback);
	}

	@Override
	public String buildUrlQuery() {
		return NetworkConfig.Server + "/version/check";
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new CheckVersionResult();
	}
}
