package com.bodychecker.oxygenmeasure.network;

import android.content.Context;
import android.widget.Toast;

import com.bodychecker.oxygenmeasure.R;

/**
 * A callback holding a Context; a failure shows the network error unless a subclass says otherwise.
 */
public abstract class ContextOperationCallback implements OperationCallback {

	protected final Context mContext;

	public ContextOperationCallback(Context context) {
		mContext = context;
	}

	@Override
	public void operationExecutedFailed(WebOperation operation, Exception exception) {
		Toast.makeText(mContext, R.string.default_network_error, Toast.LENGTH_SHORT).show();
	}
}
