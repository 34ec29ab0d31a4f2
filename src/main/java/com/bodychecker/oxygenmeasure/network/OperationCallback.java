/*
 * OperationScheduler calls one of these per operation, on the main thread.
 */
package com.bodychecker.oxygenmeasure.network;

public interface OperationCallback {

	void operationExecutedSuccess(WebOperation operation, OperationResult result);

	void operationExecutedFailed(WebOperation operation, Exception exception);
}
