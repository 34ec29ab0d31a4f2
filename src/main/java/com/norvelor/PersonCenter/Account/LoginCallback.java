/*
 * Handles the reply to a login started by LoginActivity40_V2, and closes that activity on failure,
 * on a non-success status and after success. On a "success" status the returned user gets a fixed
 * password and is stored app-wide. Push registration is then synced, and the username, password
 * and the user's Fix and FixTime values are written to preferences.
 */
package com.norvelor.PersonCenter.Account;

import android.content.Context;

import com.bodychecker.oxygenmeasure.network.ContextOperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.WebOperation;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.PersonCenter.request.AccountResponse;
import com.norvelor.PersonCenter.push.MiPushRegistrar;
import com.norvelor.data.model.CCUser;

class LoginCallback extends ContextOperationCallback {

	final LoginActivity40_V2 activity;

	LoginCallback(LoginActivity40_V2 activity, Context context) {
		super(context);

		this.activity = activity;
	}

	@Override
	public void operationExecutedFailed(WebOperation op, Exception e) {
		// A failed request closes the activity without showing any message.
		activity.finish();
	}

	@Override
	public void operationExecutedSuccess(WebOperation op, OperationResult obj) {
		try {
			AccountResponse response = (AccountResponse) obj.getData();

			if ("success".equals(response.status)) {

				CCUser u = response.res;
				// The same fixed value is set on the user here and written under "cc2" below, so
				// the two stay equal.
				u.setPassword("11111111");

				BloodApp.getInstance().setCCUser(u);

				MiPushRegistrar.trySyncMiRegID(activity
						.getApplicationContext());

				PreferenceUtils.set(activity.getApplication(), "cc1",
						u.Username);
				PreferenceUtils.set(activity.getApplication(), "cc2",
						"11111111");
				PreferenceUtils.set(activity.getApplication(), "cc3",
						u.Fix);
				PreferenceUtils.set(activity.getApplication(), "cc4",
						u.FixTime);

				activity.finish();
			} else {
				activity.finish();
			}
		} catch (Exception e) {
			// An exception in the try block skips both finish() calls, so the activity stays open
			// on that path.
			e.printStackTrace();
		}
	}
}
