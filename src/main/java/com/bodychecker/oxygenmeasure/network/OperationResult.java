/*
 * Wraps the parsed reply as a plain Object that callers cast.
 */
package com.bodychecker.oxygenmeasure.network;

public class OperationResult {

	private final Object mData;

	public OperationResult(Object data) {
		mData = data;
	}

	public Object getData() {
		return mData;
	}
}
