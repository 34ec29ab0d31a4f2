/*
 * Handles the reply to each per-type download started by the fragment's restore action. On a
 * "success" status, step-counter records are written to one file per day, and every other type is
 * written entry by entry into the local database. The fragment's shared mDoneNumber counts the
 * replies, and the "restore_data" dialog closes when that count equals the number of requested
 * types, or at once on an exception or a failed request. The fragment must reset mDoneNumber and
 * set mManager before it sends the operations.
 */
package com.norvelor.PersonCenter;

import android.content.Context;
import android.widget.Toast;

import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.database.TijianDatabase;
import com.bodychecker.oxygenmeasure.network.ContextOperationCallback;
import com.bodychecker.oxygenmeasure.network.WebOperation;
import com.bodychecker.oxygenmeasure.network.OperationResult;
import com.norvelor.Common.Utility.FileUtility;
import com.norvelor.DataRecorder.sync.DownloadDataResult;

import java.io.File;

class DataRestoreCallback extends ContextOperationCallback {
	final UserCenterFragment fragment;
	final String[] dataTypes;

	DataRestoreCallback(UserCenterFragment fragment, Context context, String[] types) {
		super(context);
		this.fragment = fragment;
		this.dataTypes = types;
	}

	@Override
	public void operationExecutedSuccess(WebOperation operation, OperationResult result) {
		try {
			DownloadDataResult downloadResult = (DownloadDataResult) result.getData();
			if ("success".equals(downloadResult.status)) {
				if ("stepCounter".equals(downloadResult.type)) {
					for (int i = 0; i < downloadResult.list.size(); i++) {
						File file = fragment.mManager.getFileByName(downloadResult.list.get(i).getDay());
						// A day file that already exists is left as it is, so restoring never
						// replaces step data already on the device.
						if (!file.exists()) {
							FileUtility.saveStringToFile(file, downloadResult.list.get(i).getValue());
						}
					}
				} else {
					for (int i = 0; i < downloadResult.list.size(); i++) {
						TijianDatabase.restoreData2Local(fragment.getActivity(), downloadResult.type,
								downloadResult.list.get(i));
					}
				}
			}
			// This count also goes up for a reply whose status is not "success", so a rejected
			// type still lets the dialog close; with 19 types it closes on the 19th counted reply.
			fragment.mDoneNumber++;
			if (fragment.mDoneNumber == dataTypes.length) {
				fragment.dismissDialog("restore_data");
			}
		} catch (Exception e) {
			// An exception closes the dialog early, and the replies still to come keep counting
			// without closing it again.
			fragment.dismissDialog("restore_data");
			e.printStackTrace();
		}
	}

	@Override
	public void operationExecutedFailed(WebOperation operation, Exception exception) {
		// A failure without an exception shows the generic network error text; failures never add
		// to mDoneNumber.
		if (exception == null) {
			Toast.makeText(fragment.getActivity(), fragment.getString(R.string.default_network_error),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(fragment.getActivity(), exception.toString(), Toast.LENGTH_SHORT).show();
		}
		fragment.dismissDialog("restore_data");
	}
}
