/*
 * Click handler for the user name in the user center. Without a logged-in user it opens the login
 * screen. Otherwise it shows a text-input dialog, and on confirm it sends the text with the stored
 * credentials. Subclasses change the title and the confirm action while the view click path stays
 * the same.
 */
package com.norvelor.PersonCenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bodychecker.oxygenmeasure.R;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;
import com.norvelor.PersonCenter.request.NicknameRequest;
import com.norvelor.data.model.CCUser;

/** Logged out: opens the login. Logged in: asks for a nickname and sends it. */
class UserNameClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final UserCenterFragment fragment;
	/**
	 * Set on each view click and read on confirm, so it always holds the dialog currently shown.
	 */
	EditText mInput;

	UserNameClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Dialog title hook that subclasses override.
	 */
	int getTitle() {
		return R.string.usercenter_nickname;
	}

	@Override
	public void onClick(View v) {
		// An empty username means no one is logged in, so only the login screen opens.
		if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
			NV.open(fragment.getActivity(), CChongLoginActivity40.class);
			return;
		}
		mInput = new EditText(fragment.getActivity());
		new AlertDialog.Builder(fragment.getActivity()).setTitle(getTitle()).setView(mInput)
				.setPositiveButton(R.string.confirm, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CCUser user = BloodApp.getInstance().getCCUser();
		// The request is sent with no callback object, so no reply is handled here.
		fragment.getScheduler().sendOperation(new NicknameRequest(user.Username, user.Password, mInput.getText().toString(), null));
	}
}
