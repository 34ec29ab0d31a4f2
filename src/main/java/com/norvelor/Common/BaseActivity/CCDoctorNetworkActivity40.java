/*
 * Adds one OperationScheduler per activity, plus an onContinueCreate hook. The hook runs after the
 * base onCreate has set the layout, bound the views and registered the receivers.
 */
package com.norvelor.Common.BaseActivity;

import android.os.Bundle;

import com.bodychecker.oxygenmeasure.network.OperationScheduler;

public class CCDoctorNetworkActivity40 extends CCDoctorActivity40 {

	private final OperationScheduler mScheduler = new OperationScheduler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onContinueCreate(savedInstanceState);
	}

	/** Called once the views are bound. */
	protected void onContinueCreate(Bundle savedInstanceState) {
	}

	public OperationScheduler getScheduler() {
		return mScheduler;
	}
}
