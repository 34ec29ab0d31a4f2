/*
 * Handles the server's reply to a login from CChongLoginActivity40. On a "success" status it
 * stores the returned user app-wide with the typed password, saves the credentials to preferences
 * and closes the screen. Otherwise it shows the server's message and dismisses the "login" dialog.
 */
package com.norvelor.PersonCenter.Account;

import android.content.Context;
import android.widget.Toast;

import com.bodychecker.oxygenmeasure.network.ContextOperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.WebOperation;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.PersonCenter.request.AccountResponse;
import com.norvelor.PersonCenter.push.MiPushRegistrar;
import com.norvelor.data.model.CCUser;

class CChongLoginCallback extends ContextOperationCallback {

	final CChongLoginActivity40 activity;
	
	CChongLoginCallback(CChongLoginActivity40 activity, Context context) {
		super(context);
		
		this.activity = activity;
	}
	
	@Override
	public void operationExecutedSuccess(WebOperation op, OperationResult obj) {
		try {
			AccountResponse response = (AccountResponse) obj.getData();
			
			if ("success".equals(response.status)) {
				CCUser u = response.res;
				// The typed password is attached before the user is stored app-wide, so the
				// in-memory user and the "cc2" preference hold the same value.
				u.setPassword(activity.mPassword);
				BloodApp.getInstance().setCCUser(u);
				PreferenceUtils.set(activity.getApplication(), "cc1", u.Username);
				PreferenceUtils.set(activity.getApplication(), "cc2", activity.mPassword);
				PreferenceUtils.set(activity.getApplication(), "cc3", u.Fix);
				PreferenceUtils.set(activity.getApplication(), "cc4", u.FixTime);
				
				activity.finish();
				// Push sync takes the application context, which stays valid after the activity
				// has been finished.
				MiPushRegistrar.trySyncMiRegID(activity.getApplicationContext());
			} else {
				Toast.makeText(activity, response.msg, Toast.LENGTH_LONG).show();
				activity.dismissDialog("login");
			}
		} catch (Exception e) {
			// Any exception, such as a ClassCastException when the data is not an AccountResponse,
			// is only printed; no toast is shown and no dialog is dismissed.
			e.printStackTrace();
		}
	}
}
