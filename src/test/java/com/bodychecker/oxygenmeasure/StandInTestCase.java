package com.bodychecker.oxygenmeasure;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationScheduler;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.WebOperation;
import com.bodychecker.oxygenmeasure.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Starts the stand-in server on a free loopback port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestCase {

	protected StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer("2.0", "1.1");
		NetworkConfig.Server = "http://127.0.0.1:" + server.start(0);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Sends the operation, whose callback is a Reply, and waits for what it gets. */
	public static Object send(WebOperation operation) throws Exception {
		new OperationScheduler(RuntimeEnvironment.getApplication()).sendOperation(operation);
		return ((Reply) operation.getCallback()).await();
	}

	/** Runs the main looper until the condition holds, while requests finish on their threads. */
	public static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/** A callback that keeps what it was told. */
	public static class Reply implements OperationCallback {
		public OperationResult result;
		public Exception error;

		@Override
		public void operationExecutedSuccess(WebOperation operation, OperationResult result) {
			this.result = result;
		}

		@Override
		public void operationExecutedFailed(WebOperation operation, Exception exception) {
			this.error = exception;
		}

		public Object await() throws Exception {
			StandInTestCase.await(() -> result != null || error != null);
			return result == null ? error : result.getData();
		}
	}
}
