/*
 * Applies a successful password change to the logged-in user held by BloodApp and to the "cc2"
 * preference, then confirms with a toast and closes ModifyPasswordActivity. A non-success status
 * shows the server's message and leaves the screen open.
 */
package com.norvelor.PersonCenter.Account;

import android.content.Context;
import android.widget.Toast;

import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.network.ContextOperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.WebOperation;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.PersonCenter.request.PasswordResponse;
import com.norvelor.data.model.CCUser;

class ModifyPasswordCallback extends ContextOperationCallback {

	final ModifyPasswordActivity activity;

	ModifyPasswordCallback(ModifyPasswordActivity activity, Context context) {
		super(context);
		
		this.activity = activity;
	}
	
	@Override
	public void operationExecutedSuccess(WebOperation op, OperationResult obj) {
		try {
			PasswordResponse response = (PasswordResponse) obj.getData();
			
			if ("success".equals(response.status)) {
				// Updates the existing app-wide user rather than a user from the response; a null
				// user would throw on the next line and be caught below.
				CCUser u = BloodApp.getInstance().getCCUser();
				u.setPassword(activity.mNewPassword);
				BloodApp.getInstance().setCCUser(u);
				Toast.makeText(activity, activity.getString(R.string.modifypassword_modify_success), Toast.LENGTH_LONG).show();
				// Keeps the saved "cc2" value in step with the new password, so later reads of the
				// stored credentials get it.
				PreferenceUtils.set(activity.getApplication(), "cc2", activity.mNewPassword);
				
				activity.finish();
			} else {
				Toast.makeText(activity, response.msg, Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
