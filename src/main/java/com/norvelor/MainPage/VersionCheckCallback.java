/*
 * Acts on the server's version check reply for MainActivity: it compares the app's short API
 * version with the latest and forced versions. A newer latest version makes the message view
 * visible, and a newer forced version also opens an upgrade dialog.
 */
package com.norvelor.MainPage;

import android.text.TextUtils;
import android.view.View;

import com.bodychecker.oxygenmeasure.network.OperationCallback;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.bodychecker.oxygenmeasure.network.WebOperation;
import com.bodychecker.oxygenmeasure.network.operations.CheckVersionResult;
import com.norvelor.BloodApp.BloodAppConfig;
import com.norvelor.Common.Dialog.AlertDialogFragment;

class VersionCheckCallback implements OperationCallback {
    final MainActivity activity;

    VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void operationExecutedSuccess(WebOperation operation, OperationResult result) {
        try {
            CheckVersionResult response = (CheckVersionResult) result.getData();
            // With an empty force_version nothing happens, even when latest_version is newer.
            if (!TextUtils.isEmpty(response.force_version)) {
                String v1 = BloodAppConfig.getShortApiVersion();
                String v2 = response.force_version;
                String v3 = response.latest_version;
                // All three are trimmed before comparing; a null latest_version throws during
                // trimming and the catch drops the whole reply, so neither the badge nor the
                // dialog appears.
                v1 = v1.trim();
                v2 = v2.trim();
                v3 = v3.trim();
                if (BloodAppConfig.compareVersions(v1, v3) < 0) {
                    this.activity.mMsgView.setVisibility(View.VISIBLE);
                }
                // For example with current 1.2, latest 1.4 and forced 1.3, if compareVersions
                // ranks 1.2 below both, the badge shows and the dialog opens; with forced 1.2 only
                // the badge shows.
                if (BloodAppConfig.compareVersions(v1, v2) < 0) {
                    String msg = "Latest Version:" + v3 + "\n" + " Modify: Add New Feature.";
                    // The server's msg replaces the default change note when it is non-empty.
                    if (!TextUtils.isEmpty(response.msg)) {
                        msg = "Latest Version:" + v3 + "\n" + " Modify: " + response.msg;
                    }
                    // Button clicks go to UpgradeButtonListener, which is given this callback.
                    this.activity.showDialog(new AlertDialogFragment()
                            .setTitle("Upgrade tips").setMessage(msg).setButtons("Upgrade Now", "Next Time")
                            .setOnButtonClickListener(new UpgradeButtonListener(this)), "");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void operationExecutedFailed(WebOperation operation, Exception exception) {
    }
}
