/*
 * setData, setDauInfo and setResolveData must be called before the dialog is shown, because
 * onCreateDialog reads the activity and the list. The row the user picks is an index that leads
 * back to its ResolveInfo. The activity named there receives an explicit text share.
 */
package com.norvelor.Common.Utility.SNSUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.List;

/** Lists the apps that take shared text and sends the share text to the one picked. */
public class CChongShareDialogEn extends DialogFragment implements DialogInterface.OnClickListener {

	private Activity mActivity;
	private String mTitle;
	private String mSubject;
	private String mContent;
	private List<ResolveInfo> mResolveInfos;

	public void setData(Activity activity) {
		mActivity = activity;
	}

	public void setDauInfo(String title, String subject, String content) {
		mTitle = title;
		mSubject = subject;
		mContent = content;
	}

	public void setResolveData(List<ResolveInfo> resolveInfos) {
		mResolveInfos = resolveInfos;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Labels keep the list's order, so row i matches mResolveInfos.get(i).
		CharSequence[] labels = new CharSequence[mResolveInfos.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = mResolveInfos.get(i).loadLabel(mActivity.getPackageManager());
		}
		return new AlertDialog.Builder(mActivity).setTitle(mTitle).setItems(labels, this).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ResolveInfo info = mResolveInfos.get(which);
		// Naming the package and class makes the intent explicit, so only the picked activity
		// receives it.
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.setClassName(info.activityInfo.packageName, info.activityInfo.name)
				.putExtra(Intent.EXTRA_SUBJECT, mSubject).putExtra(Intent.EXTRA_TEXT, mContent);
		mActivity.startActivity(intent);
	}
}
