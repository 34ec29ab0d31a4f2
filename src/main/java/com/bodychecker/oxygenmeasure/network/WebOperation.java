package com.bodychecker.oxygenmeasure.network;

import android.content.Context;

/**
 * A GET of {@link #buildUrlQuery()}; OperationScheduler hands the reply text to
 * {@link #parseResponseString(Context, String)}.
 */
public abstract class WebOperation {

	private final OperationCallback mCallback;

	public WebOperation(OperationCallback callback) {
		mCallback = callback;
	}

	public OperationCallback getCallback() {
		return mCallback;
	}

	public abstract String buildUrlQuery();

	protected abstract OperationResult parseResponseString(Context context, String s) throws Exception;
}
