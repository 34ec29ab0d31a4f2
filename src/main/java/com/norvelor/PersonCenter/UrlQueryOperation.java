/*
 * A JSON web operation that requests whatever URL it was given and parses the reply into a
 * UrlQueryResult. With the callback-only constructor, mURL is never set, so buildUrlQuery returns
 * null.
 */
package com.norvelor.PersonCenter;

import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.operations.JSONWebOperation;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class UrlQueryOperation extends JSONWebOperation {

	private String mURL;
	public static final int DEFAULT_BOARD_ID = 1;

	public UrlQueryOperation(OperationCallback callback) {
		super(callback);
	}

	public UrlQueryOperation(String url, OperationCallback callback) {
		super(callback);
		this.mURL = url;
	}

	@Override
	public String buildUrlQuery() {
		return mURL;
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new UrlQueryResult(this);
	}

}
