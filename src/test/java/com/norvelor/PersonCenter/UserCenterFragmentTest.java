/*
 * Opens MainActivity on the user-centre tab with a chosen current user and checks what the user
 * centre shows and does. This covers name, coins and photo, the unfinished-task count taken from
 * today's records and step file, the version row, the screens each row opens, the unit and
 * language choices, logout, and restoring data from the server. open sets the user in BloodApp
 * before the activity is built. The controller is kept so that a test can pause and resume the
 * activity to make the count refresh.
 */
package com.norvelor.PersonCenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bodychecker.oxygenmeasure.Modules.HealthTools.StepCounter.data.*;
import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.StandInTestCase;
import com.bodychecker.oxygenmeasure.database.*;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CommonWebViewActivity40;
import com.norvelor.Common.Utility.FileUtility;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.MainPage.MainActivity;
import com.norvelor.PersonCenter.Account.CChongLoginActivity40;
import com.norvelor.data.model.CCUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserCenterFragmentTest extends StandInTestCase {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	/**
	 * The photo is a file URI to a drawable, given as a path relative to the working directory, so
	 * the tests must run from the module root. The value 7 is what the coin label should show.
	 */
	private void open(String username) {
		CCUser user = new CCUser();
		user.Username = username;
		user.Photo = new File("src/main/res/drawable/tab_bgimg_selected.png").toURI().toString();
		user.Coin = 7;
		BloodApp.getInstance().setCCUser(user);
		controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabID", MainActivity.TAB_INDEX_USER)).setup();
		activity = controller.get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	/**
	 * Gives the data URI for implicit intents and the class name for explicit ones. A click that
	 * starts nothing leaves getNextStartedActivity null and throws.
	 */
	private String clickOpens(int id) {
		activity.findViewById(id).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
	}

	/**
	 * True whenever no fragment tagged "restore_data" is present, which also holds before the
	 * dialog has been added.
	 */
	private boolean restoreDialogClosed() {
		return activity.getSupportFragmentManager().findFragmentByTag("restore_data") == null;
	}

	/**
	 * Writes an item dated today (yyyy-MM-dd in the default time zone) through restoreData2Local,
	 * the same call a restore uses.
	 */
	private static void record(String type, String value) {
		TijianItem item = new TijianItem();
		item.day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		item.value = value;
		TijianDatabase.restoreData2Local(BloodApp.getInstance(), type, item);
	}

	@Test
	public void loggedInShowsTheUserAndLogoutClearsItAndRedraws() throws Exception {
		// cc1 is set so that logout has a saved username to clear.
		PreferenceUtils.set(BloodApp.getInstance(), "cc1", "lee");
		open("lee");
		ImageView photo = (ImageView) activity.findViewById(R.id.usercenter_iv_photo);
		// Waits until the photo has loaded as a bitmap 8 pixels wide, the width this test expects
		// of that drawable.
		await(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 8);
		assertEquals("lee", text(R.id.usercenter_tv_name));
		assertEquals("7", text(R.id.coin_usercenter_coin_num));
		// While logged in, the layout with id user_center_linear_layout_logout is hidden; after
		// logout it shows and the logout button hides.
		assertEquals(View.GONE, visibility(R.id.user_center_linear_layout_logout));

		activity.findViewById(R.id.user_center_button_logout).performClick();
		assertEquals(activity.getString(R.string.usercenter_no_nickname), text(R.id.usercenter_tv_name));
		assertEquals("", PreferenceUtils.get(activity, "cc1", "x"));
		assertEquals(View.VISIBLE, visibility(R.id.user_center_linear_layout_logout));
		assertEquals(View.GONE, visibility(R.id.user_center_button_logout));
	}

	@Test
	public void unfinishedTasksFollowTodaysRecordsAndStepsAndNeverGoBelowZero() throws Exception {
		record("bloodPressure", "120/80");
		record("visionTrain1", "1");
		record("visionTrain4", "2");
		record("weightTrain1", "0");
		// Today's steps are read from the pedometer's file for today as plain text.
		FileUtility.saveStringToFile(PedometerDataManager.sharedInstance().getTodayFile(), "6000");
		open("");
		assertEquals("6", text(R.id.coin_usercenter_unfinished_task_num));

		// The loop records visionTrain1 and weightTrain1 again along with the new types, and the
		// count must stop at "0" rather than go negative.
		for (String type : "heartRate visionValue lungsBreath visionTrain1 visionTrain5 visionTrain6 weightTrain1".split(" ")) {
			record(type, "1");
		}
		// Recording alone does not refresh the count; pausing and resuming makes the fragment
		// recount.
		controller.pause().resume();
		assertEquals("0", text(R.id.coin_usercenter_unfinished_task_num));
	}

	@Test
	public void versionRowOffersTheNewerVersionAndEachRowOpensWhatItNames() throws Exception {
		open("");
		// The version row appears only after the background version check has replied.
		await(() -> visibility(R.id.version_status) == View.VISIBLE);
		assertTrue(text(R.id.user_center_text_view_update).endsWith(" 2.0"));
		assertTrue(clickOpens(R.id.user_center_text_view_update).startsWith("market://"));
		assertEquals("http://www.facebook.com/", clickOpens(R.id.user_center_text_view_facebook));
		assertEquals(CommonWebViewActivity40.class.getName(), clickOpens(R.id.settings_text_view_help));
		assertEquals(CChongLoginActivity40.class.getName(), clickOpens(R.id.user_center_linear_layout_login_button));
		assertTrue(clickOpens(R.id.user_center_text_view_history_data).endsWith("HistoryGrapActivity"));
		assertTrue(clickOpens(R.id.coin_usercenter_btn_task_info).endsWith("MyTaskActivity"));

		activity.findViewById(R.id.user_center_text_view_change_brightness_unit).performClick();
		// The list dialog is checked only after the looper has run what the click posted.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Choosing item 1 in the unit list stores "1" under "unit".
		assertEquals("1", PreferenceUtils.get(activity, "unit", ""));
		activity.findViewById(R.id.user_center_text_view_change_forge_p_password).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Item 1 in the list opened by this row sets the configuration's language to zh.
		assertEquals("zh", activity.getResources().getConfiguration().locale.getLanguage());
	}

	@Test
	public void restoreWritesMissingStepFilesAndRecordsThenClosesItsDialogOrShowsTheError() throws Exception {
		// Seeds one step count and one oxygen reading for the same day for this user.
		server.seed("may", "stepCounter", "2026-01-02", "4200");
		server.seed("may", "oxygen", "2026-01-02", "98");
		open("may");
		activity.findViewById(R.id.user_center_text_view_restore_data).performClick();
		// The restore dialog closes when the download is done, so its closing marks completion.
		await(() -> restoreDialogClosed());
		// A step record becomes a pedometer file named by its day that holds the raw value, while
		// other types go into TijianDatabase.
		File steps = PedometerFileManager.getPedometerFileManager(activity).getFileByName("2026-01-02");
		assertEquals("4200", new String(java.nio.file.Files.readAllBytes(steps.toPath()), "UTF-8"));
		assertEquals("98", TijianDatabase.getInstance(activity).getTijianItemByDay("2026-01-02", "oxygen").getValue());

		// A closed local port makes the download fail, and the exception's text should surface in
		// a toast.
		NetworkConfig.Server = "http://127.0.0.1:1";
		activity.findViewById(R.id.user_center_text_view_restore_data).performClick();
		// The failures may come back before the dialog is added, so only the error is awaited.
		await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Exception"));
	}
}
