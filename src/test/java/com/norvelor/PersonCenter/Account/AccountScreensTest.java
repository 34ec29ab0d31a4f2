/*
 * Drives the register, login, quick-login, password-change and password-recovery screens by typing
 * into their username and password fields and clicking submit. Each test then waits for the
 * request round trip and checks the current user in BloodApp, the preferences cc1 to cc4 and the
 * server's record of the account. A screen finishes only on success; a failure shows a toast and
 * leaves it open.
 */
package com.norvelor.PersonCenter.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.StandInTestCase;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.PersonCenter.request.AccountResponse;
import com.norvelor.PersonCenter.request.LoginRequest;
import com.norvelor.PersonCenter.request.RegisterRequest;
import com.norvelor.data.model.CCUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountScreensTest extends StandInTestCase {

	/**
	 * All five screens share the ids account_username, account_password and account_submit.
	 * setupActivity resumes the screen before the fields are filled, and the click sends the
	 * request. The activity is returned so callers can await isFinishing.
	 */
	private <T extends Activity> T fill(Class<T> screen, String username, String password) {
		T activity = Robolectric.setupActivity(screen);
		((TextView) activity.findViewById(R.id.account_username)).setText(username);
		((TextView) activity.findViewById(R.id.account_password)).setText(password);
		activity.findViewById(R.id.account_submit).performClick();
		return activity;
	}

	/**
	 * Creates the account through RegisterRequest without any screen, so login tests start from a
	 * known account.
	 */
	private void registerOnServer(String username, String password) throws Exception {
		send(new RegisterRequest(username, password, new Reply()));
	}

	/**
	 * An empty string means the key is absent.
	 */
	private static String pref(String key) {
		return PreferenceUtils.get(RuntimeEnvironment.getApplication(), key, "");
	}

	@Test
	public void registeringStoresTheUserAndFinishes() throws Exception {
		final RegisterActivity40 activity = fill(RegisterActivity40.class, "eve", "pw");
		await(() -> activity.isFinishing());
		assertEquals("eve", BloodApp.getInstance().getCCUser().Username);
		// cc1 holds the username and cc2 the password. cc3 and cc4 must equal the Fix token and
		// FixTime that the server recorded for the user.
		assertEquals("eve", pref("cc1"));
		assertEquals("pw", pref("cc2"));
		assertEquals(server.user("eve").get("Fix"), pref("cc3"));
		assertEquals(server.user("eve").get("FixTime"), pref("cc4"));
	}

	@Test
	public void loginWithTheRightPasswordStoresTheUserAndAWrongOneShowsTheServersMessage() throws Exception {
		registerOnServer("fay", "pw");
		final CChongLoginActivity40 wrong = fill(CChongLoginActivity40.class, "fay", "nope");
		// The toast shows the server's failure message unchanged.
		await(() -> "wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(wrong.isFinishing());

		final CChongLoginActivity40 right = fill(CChongLoginActivity40.class, "fay", "pw");
		await(() -> right.isFinishing());
		assertEquals("fay", BloodApp.getInstance().getCCUser().Username);
		assertEquals("pw", pref("cc2"));
	}

	@Test
	public void quickLoginUsesTheFixedPassword() throws Exception {
		registerOnServer("gus", "11111111");
		// The password field is left empty, yet the login succeeds with 11111111, the fixed
		// password the account was registered with.
		final LoginActivity40_V2 activity = fill(LoginActivity40_V2.class, "gus", "");
		await(() -> activity.isFinishing());
		assertEquals("gus", BloodApp.getInstance().getCCUser().Username);
		assertEquals("11111111", pref("cc2"));
	}

	@Test
	public void modifyPasswordChangesItOnTheServerAndInThePreferences() throws Exception {
		registerOnServer("hal", "old");
		// Logs in directly and sets the password on the returned user before storing it as the
		// current user, because the screen below takes only the new password.
		CCUser user = ((AccountResponse) send(new LoginRequest("hal", "old", new Reply()))).res;
		user.setPassword("old");
		BloodApp.getInstance().setCCUser(user);

		final ModifyPasswordActivity activity = fill(ModifyPasswordActivity.class, "", "new");
		await(() -> activity.isFinishing());
		// The change must reach both the server's record and cc2.
		assertEquals("new", server.user("hal").get("Password"));
		assertEquals("new", pref("cc2"));
	}

	@Test
	public void findPasswordSaysTheLinkIsSentAndFinishes() throws Exception {
		registerOnServer("ivy", "pw");
		final FindPasswordActivity activity = fill(FindPasswordActivity.class, "ivy", "");
		await(() -> activity.isFinishing());
		assertEquals(activity.getString(R.string.pass_link_sent), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyFieldsAreRefusedWithoutARequest() throws Exception {
		RegisterActivity40 activity = fill(RegisterActivity40.class, "joe", "");
		// Nothing is awaited because no request should go out. The fixed sleep gives any stray
		// request time to reach the server before the asserts.
		Thread.sleep(200);
		assertEquals(activity.getString(R.string.account_input_empty), ShadowToast.getTextOfLatestToast());
		assertNull(server.user("joe"));
		assertFalse(activity.isFinishing());
	}
}
