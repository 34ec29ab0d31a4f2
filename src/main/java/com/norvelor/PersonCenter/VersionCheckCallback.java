/*
 * Updates the fragment's version row when CheckVersionOperation returns. A non-success status
 * shows an error toast. Otherwise the current short API version is compared with latest_version:
 * an equal or newer current version hides the status marker and says it is the latest, and an
 * older one shows the marker with an upgrade label. Only a success response attaches a
 * VersionUpdateClickListener to the button, and network failures change nothing.
 */
package com.norvelor.PersonCenter;

import android.view.View;

import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.network.WebOperation;
import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.operations.CheckVersionResult;
import com.norvelor.BloodApp.BloodAppConfig;

class VersionCheckCallback implements OperationCallback {
	final UserCenterFragment fragment;

	VersionCheckCallback(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void operationExecutedSuccess(WebOperation operation, OperationResult result) {
		try {
			CheckVersionResult updateResult = (CheckVersionResult) result.getData();
			if (!"success".equals(updateResult.status)) {
				fragment.showToast(fragment.getString(R.string.cc_setting_check_version_error));
			} else {
				String curVersion = BloodAppConfig.getShortApiVersion();
				String lastVersion = updateResult.latest_version;
				// Both strings are trimmed before the comparison, so extra whitespace around the
				// server value does not count.
				curVersion = curVersion.trim();
				lastVersion = lastVersion.trim();
				// Non-numeric text throws and is only logged.
				if (BloodAppConfig.compareVersions(curVersion, lastVersion) >= 0) {
					fragment.mCheckStatus.setVisibility(View.INVISIBLE);
					fragment.mCheckVersionBtn.setText(fragment.getString(R.string.cc_setting_curent_version_latest));
				} else {
					fragment.mCheckStatus.setVisibility(View.VISIBLE);
					fragment.mCheckVersionBtn
							.setText(fragment.getString(R.string.cc_setting_upgrade_to_latest) + " "
									+ updateResult.latest_version);
				}
				// The click listener is attached after a success response, whether the current
				// version is the latest or not.
				fragment.mCheckVersionBtn.setOnClickListener(new VersionUpdateClickListener(this));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * A failed request leaves the version row as it was, with no message.
	 */
	@Override
	public void operationExecutedFailed(WebOperation operation, Exception exception) {
	}
}
