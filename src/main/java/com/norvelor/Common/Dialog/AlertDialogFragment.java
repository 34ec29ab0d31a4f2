/*
 * Builds an AlertDialog from values set through chained setters before it is shown. The first
 * button goes on the positive side and the second on the negative side.
 */
package com.norvelor.Common.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A title, a message and up to two buttons, reported to the listener as 0 (first) and 1 (second).
 */
public class AlertDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

	private String mTitle;
	private String mMessage;
	/**
	 * Empty by default, so no buttons appear unless setButtons is called; buttons past the second
	 * are ignored.
	 */
	private String[] mButtons = new String[0];
	private DialogInterface.OnClickListener mListener;

	public AlertDialogFragment setCanCancel(boolean canCancel) {
		setCancelable(canCancel);
		return this;
	}

	public AlertDialogFragment setTitle(String title) {
		mTitle = title;
		return this;
	}

	public AlertDialogFragment setMessage(String message) {
		mMessage = message;
		return this;
	}

	public AlertDialogFragment setButtons(String... buttons) {
		mButtons = buttons;
		return this;
	}

	public AlertDialogFragment setOnButtonClickListener(DialogInterface.OnClickListener listener) {
		mListener = listener;
		return this;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(mTitle).setMessage(mMessage);
		if (mButtons.length > 0) {
			builder.setPositiveButton(mButtons[0], this);
		}
		if (mButtons.length > 1) {
			builder.setNegativeButton(mButtons[1], this);
		}
		return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (mListener != null) {
			// Any click other than the positive button, which here means the negative one, is
			// reported as 1.
			mListener.onClick(dialog, which == DialogInterface.BUTTON_POSITIVE ? 0 : 1);
		}
	}
}
