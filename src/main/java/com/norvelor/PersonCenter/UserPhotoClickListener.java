/*
 * Photo variant of the user-name handler. It keeps the same login check and input dialog under its
 * own title, and on confirm stores the entered photo address on the current user, sends it and
 * refreshes the fragment's user view.
 */
package com.norvelor.PersonCenter;

import android.content.DialogInterface;

import com.bodychecker.oxygenmeasure.R;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.PersonCenter.request.PhotoRequest;
import com.norvelor.data.model.CCUser;

/** Logged in: asks for the photo's address, sends it and shows the new photo. */
class UserPhotoClickListener extends UserNameClickListener {

	UserPhotoClickListener(UserCenterFragment fragment) {
		super(fragment);
	}

	@Override
	int getTitle() {
		return R.string.usercenter_photo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CCUser user = BloodApp.getInstance().getCCUser();
		// The local user is updated before sending, so showLoginView shows the new photo without
		// waiting for the server.
		user.Photo = mInput.getText().toString().trim();
		fragment.getScheduler().sendOperation(new PhotoRequest(user.Username, user.Password, user.Photo, null));
		fragment.showLoginView();
	}
}
