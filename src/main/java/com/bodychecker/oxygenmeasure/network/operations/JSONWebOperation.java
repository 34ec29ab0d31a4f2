/*
 * Turns a JSON reply into a result object. Each subclass supplies an object to fill, and
 * parseResponseString wraps whatever fromJSONString returns in an OperationResult.
 */
package com.bodychecker.oxygenmeasure.network.operations;

import android.content.Context;

import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.WebOperation;
import com.norvelor.G7Annotation.Json.JSONableObject;

/**
 * Parses the JSON reply into the object that {@link #prepareResultObject()} gives.
 */
public abstract class JSONWebOperation extends WebOperation {

	public JSONWebOperation(OperationCallback callback) {
		super(callback);
	}

	protected abstract JSONableObject prepareResultObject();

	@Override
	protected OperationResult parseResponseString(Context context, String s) {
		// Any exception thrown by parsing reaches OperationScheduler's failure callback.
		return new OperationResult(prepareResultObject().fromJSONString(s));
	}
}
