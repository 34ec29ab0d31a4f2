/*
 * Handles the result of the automatic login started by MainActivity.tryLoginAuto: a successful
 * response becomes the app's current user and push registration is synced, while failures are
 * ignored.
 */
package com.norvelor.MainPage;

import android.content.Context;

import com.bodychecker.oxygenmeasure.network.ContextOperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.WebOperation;
import com.norvelor.data.model.CCUser;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.PersonCenter.push.MiPushRegistrar;
import com.norvelor.PersonCenter.request.AccountResponse;

class MainLoginCallback extends ContextOperationCallback {
    final MainActivity activity;
    /**
     * Password read from preferences, which is set again on the user the server returns.
     */
    final String password;

    MainLoginCallback(MainActivity activity, Context applicationContext , String password) {
        super(applicationContext);
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void operationExecutedSuccess(WebOperation operation, OperationResult result) {
        try {
            AccountResponse response = (AccountResponse) result.getData();
            // Only a status of exactly success is accepted; calling equals on the constant also
            // tolerates a null status.
            if ("success".equals(response.status)) {
                CCUser cuser = response.res;
                cuser.setPassword(this.password);
                BloodApp.getInstance().setCCUser(cuser);
                MiPushRegistrar.trySyncMiRegID(this.activity.getApplicationContext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void operationExecutedFailed(WebOperation operation, Exception exception) {
    }
}
