/*
 * Sends each operation to a shared pool thread. That thread builds the URL, does a GET, has the
 * operation parse the reply text, and then posts the success or failure callback to the main
 * looper. The thread pool is shared by all instances.
 */
package com.bodychecker.oxygenmeasure.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each operation off the main thread and reports to its callback on the main thread.
 */
public class OperationScheduler {

	/**
	 * Because this is static, every scheduler shares one pool, which adds threads as operations
	 * arrive.
	 */
	private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public OperationScheduler(Context context) {
		mContext = context;
	}

	public void sendOperation(final WebOperation operation) {
		sExecutor.execute(new Runnable() {
			@Override
			public void run() {
				OperationResult result = null;
				Exception error = null;
				try {
					// Network exceptions and parse exceptions both go to the failure callback.
					result = operation.parseResponseString(mContext, get(operation.buildUrlQuery()));
				} catch (Exception e) {
					error = e;
				}
				// These are copied into final locals so the inner Runnable can capture them, since
				// result and error are reassigned above.
				final OperationResult r = result;
				final Exception e = error;
				final OperationCallback callback = operation.getCallback();
				// Without a callback the request still runs, but its result is dropped.
				if (callback == null) {
					return;
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (e == null) {
							callback.operationExecutedSuccess(operation, r);
						} else {
							callback.operationExecutedFailed(operation, e);
						}
					}
				});
			}
		});
	}

	private static String get(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		try {
			// An error status of 400 or above makes getInputStream throw, and that exception
			// reaches the failure callback.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
