/*
 * Runs the user-center screen: it binds views through annotations and wires clicks to login,
 * register, help, about and other pages. On every resume it rebuilds the user-dependent parts
 * (name, photo, coins, logout controls and today's unfinished-task count) and starts a version
 * check that VersionCheckCallback answers. Login state is read each time from BloodApp's current
 * CCUser, where an empty Username means signed out. The restore action sends one download per data
 * type and keeps mDoneNumber and mManager in package-visible fields, so DataRestoreCallback can
 * count the replies and write step files.
 */
package com.norvelor.PersonCenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bodychecker.oxygenmeasure.Modules.CoinModule.MyTaskActivity;
import com.bodychecker.oxygenmeasure.Modules.HealthTools.StepCounter.data.PedometerDataManager;
import com.bodychecker.oxygenmeasure.Modules.HealthTools.StepCounter.data.PedometerFileManager;
import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.database.TijianDatabase;
import com.bodychecker.oxygenmeasure.network.ContextOperationCallback;
import com.bodychecker.oxygenmeasure.network.operations.CheckVersionOperation;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.BloodApp.BloodAppConfig;
import com.norvelor.Common.BaseActivity.CommonWebViewActivity40;
import com.norvelor.Common.BaseFragment.CCCheckNetworkFragment;
import com.norvelor.Common.Utility.AppMarketUtils;
import com.norvelor.Common.Utility.ClickUtils;
import com.norvelor.Common.Widget.WebImageView;
import com.norvelor.DataRecorder.MPChart.HistoryGrapActivity;
import com.norvelor.DataRecorder.sync.DownloadDataOperation;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;
import com.norvelor.PersonCenter.Account.ModifyPasswordActivity;
import com.norvelor.PersonCenter.Account.RegisterActivity40;
import com.norvelor.data.model.CCUser;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人中心
 */
@ContentView(id = R.layout.fragment_user_center)
public class UserCenterFragment extends CCCheckNetworkFragment {

	@ViewBinding(id = R.id.version_status)
	View mCheckStatus;
	@ViewBinding(id = R.id.user_center_text_view_facebook)
	private View mAddFacebook;
	@ViewBinding(id = R.id.user_center_text_view_update)
	TextView mCheckVersionBtn;
	@ViewBinding(id = R.id.settings_text_view_local_password)
	protected TextView mLocalPassword;
	@ViewBinding(id = R.id.usercenter_iv_photo)
	private WebImageView mPhotoView;
	@ViewBinding(id = R.id.usercenter_tv_name)
	protected TextView mNameText;
	@ViewBinding(id = R.id.user_center_linear_layout_logout)
	protected View mLogoutLayout;
	@ViewBinding(id = R.id.user_center_button_logout)
	private View mLogoutButton;

	@ViewBinding(id = R.id.coin_usercenter_unfinished_task_num)
	private TextView mUnfinishedTaskNumView;

	@ViewBinding(id = R.id.coin_usercenter_coin_num)
	private TextView mCoinNumView;

	/**
	 * Tag for the sync dialog; DataRestoreCallback dismisses it with the same literal string, so
	 * both must change together.
	 */
	private static final String RESTORE_DATA_DIALOG = "restore_data";

	@Override
	protected void initView(View findViewProxy) {
		super.initView(findViewProxy);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			// Login and register are both started for a result with request code 0.
			ClickUtils.setClickToActivityForResult(getActivity(), R.id.user_center_linear_layout_login_button, 0,
					CChongLoginActivity40.class, "j8", false);
			ClickUtils.setClickToActivityForResult(getActivity(), R.id.user_center_linear_layout_register_button, 0,
					RegisterActivity40.class);

			mPhotoView.setDefaultResourceId(R.drawable.icon_default_user_photo);

			((TextView) findViewById(R.id.settings_text_view_version)).setText(BloodAppConfig.getVendoredAppVersion());

			// Help and about open the same web-view activity, with the extras "z5" and "z6"
			// carrying a URL and a title string.
			ClickUtils.setClickToActivity(getActivity(), R.id.settings_text_view_help, CommonWebViewActivity40.class,
					"z5", "http://www.google.com",
					"z6", getString(R.string.help));

			ClickUtils.setClickToActivity(getActivity(), R.id.settings_text_view_team, CommonWebViewActivity40.class,
					"z5", "http://www.google.com",
					"z6", getString(R.string.cc_about_app));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Refreshing on resume makes a login, registration or logout done in another screen show
		// up when the user comes back.
		refreshViews();
	}

	/**
	 * 刷新界面
	 */
	private void refreshViews() {
		// The name and photo listeners are created again on every refresh.
		findViewById(R.id.usercenter_tv_name).setOnClickListener(new UserNameClickListener(this));
		findViewById(R.id.usercenter_iv_photo).setOnClickListener(new UserPhotoClickListener(this));

		// 更新未完成任务的数量
		int unfinishedNum = getUnfinishedTaskNumber();
		// getUnfinishedTaskNumber subtracts up to 11 counted checks from 10, so it can return -1; 0 is
		// shown instead.
		if (unfinishedNum < 0) {
			unfinishedNum = 0;
		}
		mUnfinishedTaskNumView.setText(unfinishedNum + "");

		showLoginView();
		updateLogoutBtn();
		// Each refresh sends a new version-check request.
		checkUpdate();
	}

	@ClickResponder(id = R.id.user_center_text_view_restore_data)
	private void restoreData(View v) {
		try {
			// Reset before any operation is sent, so a second restore counts from zero.
			mDoneNumber = 0;
			final CCUser user = BloodApp.getInstance().getCCUser();
			// A signed-out user is sent to registration and nothing is downloaded.
			if (TextUtils.isEmpty(user.Username)) {
				NV.open(getActivity(), RegisterActivity40.class);
			} else {
				// Must be set before the replies arrive, because DataRestoreCallback uses it to
				// find the file for each step-counter day.
				mManager = PedometerFileManager.getPedometerFileManager(getActivity());
				String[] types = new String[] { "stature", "weight", "bmi", "temperature", "visionValue", "visionSemang",
						"visonSeruo", "listen", "bloodPressure", "heartRate", "breathRate", "lungsBreath", "oxygen",
						"xinliKangya", "xinliYiyu", "xinliZibi", "kkk", "emo", "stepCounter" };
				// One callback serves all 19 operations and compares mDoneNumber with types.length
				// to decide when to close the dialog.
				ContextOperationCallback callback = new DataRestoreCallback(this, getActivity(), types);
				for (int i = 0; i < types.length; i++) {
					DownloadDataOperation op = new DownloadDataOperation(types[i], user.Username, callback);
					getScheduler().sendOperation(op);
				}
				showDialog(getString(R.string.cc_setting_syncing_data), RESTORE_DATA_DIALOG);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取未完成任务的数量
	 */
	private int getUnfinishedTaskNumber() {
		// Counts 11 possible completions: four measurements, five vision trainings, one weight
		// training and the step goal. Example: blood pressure and heart rate measured today and
		// 6000 steps walked give taskNumber 3, so 7 is returned.
		int taskNumber = 0;
		if (hasCheckToday("bloodPressure")) {
			taskNumber++;
		}
		if (hasCheckToday("heartRate")) {
			taskNumber++;
		}
		if (hasCheckToday("visionValue")) {
			taskNumber++;
		}
		if (hasCheckToday("lungsBreath")) {
			taskNumber++;
		}

		if (hasDoneToday("visionTrain1")) {
			taskNumber++;
		}
		if (hasDoneToday("visionTrain2")) {
			taskNumber++;
		}
		if (hasDoneToday("visionTrain4")) {
			taskNumber++;
		}
		if (hasDoneToday("visionTrain5")) {
			taskNumber++;
		}
		if (hasDoneToday("visionTrain6")) {
			taskNumber++;
		}

		if (hasDoneToday("weightTrain1")) {
			taskNumber++;
		}
		// Reaching 5000 steps today counts as one finished task.
		if (PedometerDataManager.sharedInstance().getDataToday().getStep() >= 5000) {
			taskNumber++;
		}
		return 10 - taskNumber;
	}

	/**
	 * Any non-empty value stored for today under this type counts as a measurement.
	 */
	private boolean hasCheckToday(String type) {
		String today = getCurrentDate();
		TijianDatabase db = TijianDatabase.getInstance(getActivity());
		String value = db.getTijianItemByDay(today, type).getValue();
		if (!TextUtils.isEmpty(value)) {
			return true;
		}
		return false;
	}

	/**
	 * The stored value must parse as an integer greater than zero; "0" counts as not done, and a
	 * non-integer string throws NumberFormatException to the caller.
	 */
	private boolean hasDoneToday(String type) {
		String today = getCurrentDate();
		TijianDatabase db = TijianDatabase.getInstance(getActivity());
		String data = db.getTijianItemByDay(today, type).getValue();
		if (!TextUtils.isEmpty(data)) {
			int value = Integer.parseInt(data);
			return value > 0;
		}
		return false;
	}

	/**
	 * A new formatter is built on each call, and it produces the day key in the device's default
	 * time zone.
	 */
	private String getCurrentDate() {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	@ClickResponder(id = R.id.user_center_text_view_change_brightness_unit)
	protected void gotoChgUnit(View v) {
		showDialog(new UnitChgDialogFragment(), "ChgUnit");
	}

	@ClickResponder(id = R.id.user_center_text_view_change_forge_p_password)
	protected void gotoChgLang(View v) {
		showDialog(new LangChgDialogFragment(), "ChgLang");
	}

	@ClickResponder(id = R.id.user_center_text_view_history_data)
	protected void gotoHistoryData(View v) {
		HistoryGrapActivity.openHistoryGrapActivity_MeasureData(getActivity());
	}

	@ClickResponder(id = R.id.user_center_text_view_rate)
	protected void gotoRateApp(View v) {
		AppMarketUtils.openAppInMarket(getActivity());
	}

	@ClickResponder(id = R.id.user_center_text_view_facebook)
	protected void gotoFB(View v) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse("http://www.facebook.com/"));
		getActivity().startActivity(intent);
	}

	@ClickResponder(id = R.id.coin_usercenter_btn_task_info)
	protected void gotoTaskInfo(View v) {
		NV.open(getActivity(), MyTaskActivity.class);
	}

	/**
	 * The layout carrying this click is visible only while signed out (see showLoginView); a
	 * signed-out user is sent to registration and a signed-in one to the password change screen.
	 */
	@ClickResponder(id = R.id.user_center_linear_layout_logout)
	protected void modifyPWD(View v) {
		final CCUser user = BloodApp.getInstance().getCCUser();
		if (TextUtils.isEmpty(user.Username)) {
			NV.open(getActivity(), RegisterActivity40.class);
		} else {
			NV.open(getActivity(), ModifyPasswordActivity.class);
		}
	}

	@ClickResponder(id = R.id.user_center_button_logout)
	protected void logout(View v) {
		// A new CCUser with an empty Username is the signed-out state that every check in this
		// class tests.
		CCUser user = new CCUser();
		BloodApp.getInstance().setCCUser(user);
		// The four stored values are set to empty strings, and refreshViews then hides the logout
		// button and shows the placeholders.
		PreferenceUtils.set(getActivity().getApplication(), "cc1", "");
		PreferenceUtils.set(getActivity().getApplication(), "cc2", "");
		PreferenceUtils.set(getActivity().getApplication(), "cc3", "");
		PreferenceUtils.set(getActivity().getApplication(), "cc4", "");
		refreshViews();
	}

	/**
	 * 显示用户信息界面
	 */
	protected void showLoginView() {
		// Signed out shows the placeholder name, an empty coin count and the default photo; signed
		// in shows the username, coin count and photo URL.
		final CCUser user = BloodApp.getInstance().getCCUser();
		if (TextUtils.isEmpty(user.Username)) {
			mLogoutLayout.setVisibility(View.VISIBLE);
			mNameText.setText(getString(R.string.usercenter_no_nickname));
			mCoinNumView.setText("");
			mPhotoView.setImageResource(R.drawable.icon_default_user_photo);
		} else {
			mLogoutLayout.setVisibility(View.GONE);
			mNameText.setText(user.Username);
			mCoinNumView.setText(user.Coin + "");
			mPhotoView.setImageURL(user.getUsablePhoto(), getActivity());
		}
	}

	/**
	 * The logout button is shown only while a username is set.
	 */
	private void updateLogoutBtn() {
		final CCUser user = BloodApp.getInstance().getCCUser();
		boolean hasLogined = !TextUtils.isEmpty(user.Username);
		if(hasLogined){
			mLogoutButton.setVisibility(View.VISIBLE);
		} else {
			mLogoutButton.setVisibility(View.GONE);
		}
	}

	private void checkUpdate() {
		CheckVersionOperation ro = new CheckVersionOperation(new VersionCheckCallback(this));
		getScheduler().sendOperation(ro);
	}

	/**
	 * Shared with DataRestoreCallback, which adds one per finished download; package-private for
	 * that reason.
	 */
	int mDoneNumber;
	/**
	 * Set by restoreData and read by DataRestoreCallback to locate step-counter day files.
	 */
	PedometerFileManager mManager;
}
