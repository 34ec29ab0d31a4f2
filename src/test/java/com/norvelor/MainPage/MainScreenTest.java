/*
 * Tests the app's launch flow and main screen under Robolectric: the splash login, the five-tab
 * pager, the version and rating dialogs, sharing, back handling and the step sensor. Each test
 * builds an activity, drives it with clicks or intents, and then advances the main looper with
 * idleFor so that posted and delayed work runs before the assertions. Steps that wait on a network
 * reply use await. Started activities are read back from the activity's shadow, and opened reduces
 * the next started intent to its data URI.
 */
package com.norvelor.MainPage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bodychecker.oxygenmeasure.Modules.HealthTools.StepCounter.data.PedometerDataManager;
import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.StandInTestCase;
import com.bodychecker.oxygenmeasure.network.NetworkConfig;
import com.bodychecker.oxygenmeasure.rating.RateManager;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.PersonCenter.request.RegisterRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.time.Duration;

public class MainScreenTest extends StandInTestCase {

	/**
	 * The Robolectric application context, which the tests use for preferences, the package
	 * manager and the sensor service.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/**
	 * Moves the main looper's clock forward by millis and runs every task that falls due.
	 * idleFor(0) runs only what is already due, which is how callers flush posted work.
	 */
	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * setup() creates, starts and resumes the activity with the given intent, so its views and
	 * tabs exist when this returns.
	 */
	private static MainActivity start(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/**
	 * Pending main-thread work is flushed first because the launch may be posted. The started
	 * intent is then taken from the shadow's queue. If nothing was started, getNextStartedActivity
	 * gives null and this throws NullPointerException.
	 */
	private static String opened(MainActivity activity) {
		idleFor(0);
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void splashLogsTheSavedAccountInThenOpensTheMainScreen() throws Exception {
		// The account must exist before the splash starts, so that the credentials saved under cc1
		// (username) and cc2 (password) can log in.
		send(new RegisterRequest("kim", "pw", new Reply()));
		PreferenceUtils.set(app, "cc1", "kim");
		PreferenceUtils.set(app, "cc2", "pw");
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// Runs the splash's early posted work, then waits for the logged-in user, whose reply
		// arrives off the main thread.
		idleFor(300);
		await(() -> "kim".equals(BloodApp.getInstance().getCCUser().Username));
		// Only once the whole WAIT_TIME has passed does the splash start MainActivity and finish
		// itself.
		idleFor(WelcomeActivity.WAIT_TIME);
		assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
		assertTrue(welcome.isFinishing());
		assertEquals(View.GONE, welcome.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void fiveTabsSelectByClickTabIdAndNewIntent() {
		MainActivity activity = start(new Intent());
		LinearLayout tabs = (LinearLayout) activity.findViewById(R.id.msg_tabs_layout_tabs);
		assertEquals(5, tabs.getChildCount());
		assertEquals(activity.getString(R.string.tab_bar_user_center), ((TextView) tabs.getChildAt(4)).getText());
		// The selected tab is disabled. Tab 0 being disabled at launch therefore marks it as the
		// default page, and after the click tab 2 takes its place.
		assertFalse(tabs.getChildAt(0).isEnabled());
		tabs.getChildAt(2).performClick();
		assertEquals(2, activity.mViewPager.getCurrentItem());
		assertFalse(tabs.getChildAt(2).isEnabled());
		// An existing activity takes its page from the "f0" extra of a new intent, while a launch
		// intent uses "tabID".
		activity.onNewIntent(new Intent().putExtra("f0", 3));
		assertEquals(3, activity.mViewPager.getCurrentItem());
		assertEquals(4, start(new Intent().putExtra("tabID", MainActivity.TAB_INDEX_USER)).mViewPager.getCurrentItem());
	}

	@Test
	public void aNewerVersionShowsTheMarkerAndBelowTheForceVersionTheUpgradeDialog() throws Exception {
		MainActivity activity = start(new Intent());
		idleFor(600);
		// The version check replies in the background, so the dialog is awaited rather than
		// expected right after idling.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(View.VISIBLE, activity.mMsgView.getVisibility());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(opened(activity).startsWith("market://"));
	}

	@Test
	public void afterEnoughLaunchesTheRateDialogOpensTheMarketOrPutsItOff() {
		// Points requests at a closed local port so that network calls on launch fail and only the
		// rate dialog is expected.
		NetworkConfig.Server = "http://127.0.0.1:1";
		// Counts exactly enough launches for shouldRate to become true before MainActivity is
		// built.
		for (int i = 0; i < RateManager.LAUNCHES_UNTIL_PROMPT; i++) {
			RateManager.appLaunched(app);
		}
		MainActivity activity = start(new Intent());
		idleFor(1100);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idleFor(0);
		assertFalse(RateManager.shouldRate(app));
		// Calls the rate listener directly with a null dialog and which 0, which passes only if
		// onClick needs no dialog to open the market.
		new RateDialogClickListener(activity).onClick(null, 0);
		assertTrue(opened(activity).startsWith("market://"));
		for (int i = 0; i < RateManager.LAUNCHES_UNTIL_PROMPT; i++) {
			RateManager.appLaunched(app);
		}
		assertFalse(RateManager.shouldRate(app));
	}

	@Test
	public void shareListsTheTargetsAndSendsTheTextAndTheGuideOpensTheMarket() {
		// Registers one fake target for text/plain ACTION_SEND. The share list should then show
		// exactly one item, labelled from nonLocalizedLabel.
		ResolveInfo target = new ResolveInfo();
		target.activityInfo = new ActivityInfo();
		target.activityInfo.packageName = "org.example.chat";
		target.activityInfo.name = "org.example.chat.Share";
		target.nonLocalizedLabel = "Chat";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
		MainActivity activity = start(new Intent());
		activity.findViewById(R.id.chunjie).performClick();
		idleFor(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Chat", dialog.getListView().getAdapter().getItem(0).toString());
		// Choosing the item must start an explicit intent to that target's activity, with a text
		// that includes the app's package name.
		shadowOf(dialog).clickOnItem(0);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals("org.example.chat.Share", sent.getComponent().getClassName());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
		activity.findViewById(R.id.msg).performClick();
		assertTrue(opened(activity).startsWith("market://"));
	}

	@Test
	public void backPopsTheFragmentBackStackFirstAndTheStepSensorCountsIntoTodaysFile() {
		// The step detector is added before the activity starts so that the activity can find it
		// and register for it during setup.
		ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
		Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
		sensors.addSensor(detector);
		MainActivity activity = start(new Intent());
		// Pushes an empty fragment so the back press has a back-stack entry to pop instead of
		// finishing.
		activity.getSupportFragmentManager().beginTransaction().add(new android.support.v4.app.Fragment(), "x").addToBackStack(null).commit();
		idleFor(0);
		activity.onBackPressed();
		idleFor(0);
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		assertFalse(activity.isFinishing());

		// Each step-detector event counts one step, so two events give 2 for today, provided
		// today's count starts at 0.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[] { 1 }).build());
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[] { 1 }).build());
		assertEquals(2, PedometerDataManager.sharedInstance().getDataToday().getStep());
	}
}
