package com.bodychecker.oxygenmeasure.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bodychecker.oxygenmeasure.StandInTestCase;
import com.bodychecker.oxygenmeasure.network.operations.CheckVersionOperation;
import com.bodychecker.oxygenmeasure.network.operations.CheckVersionResult;
import com.norvelor.BloodApp.BloodApp;
import com.norvelor.DataRecorder.sync.DownloadDataOperation;
import com.norvelor.DataRecorder.sync.DownloadDataResult;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.PersonCenter.UrlQueryResult;
import com.norvelor.PersonCenter.push.MiPushRegistrar;
import com.norvelor.PersonCenter.request.AccountResponse;
import com.norvelor.PersonCenter.request.CoinGainResult;
import com.norvelor.PersonCenter.request.GainCoinRequest;
import com.norvelor.PersonCenter.request.LoginRequest;
import com.norvelor.PersonCenter.request.ModifyPasswordRequest;
import com.norvelor.PersonCenter.request.NicknameRequest;
import com.norvelor.PersonCenter.request.PasswordResponse;
import com.norvelor.PersonCenter.request.PhotoRequest;
import com.norvelor.PersonCenter.request.RegisterRequest;
import com.norvelor.PersonCenter.request.UserProfileRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class RequestsTest extends StandInTestCase {

	@Test
	public void registerThenLoginGivesTheUserAndAWrongPasswordTheServersMessage() throws Exception {
		// The six-argument form also sends a nickname, which the server stores on the user record.
		AccountResponse registered = (AccountResponse) send(new RegisterRequest("ann", "pw1", "0", "Ann Lee", "", new Reply()));
		assertEquals("success", registered.status);
		assertEquals("Ann Lee", server.user("ann").get("Nickname"));

		AccountResponse login = (AccountResponse) send(new LoginRequest("ann", "pw1", new Reply()));
		assertEquals("success", login.status);
		assertEquals("ann", login.res.Username);
		// A successful login returns the full user, including a non-empty Fix value from the
		// server.
		assertTrue(login.res.Fix.length() > 0);

		// A wrong password is a normal reply with status "fail" and the server's message, not a
		// failed operation.
		AccountResponse wrong = (AccountResponse) send(new LoginRequest("ann", "bad", new Reply()));
		assertEquals("fail", wrong.status);
		assertEquals("wrong username or password", wrong.msg);
		// Registering a username that already exists is refused with status "fail".
		assertEquals("fail", ((AccountResponse) send(new RegisterRequest("ann", "x", new Reply()))).status);
	}

	@Test
	public void accountRequestsChangeTheUserOnTheServer() throws Exception {
		// Each request authenticates with the current password, so the password change comes last,
		// after the other requests that still use "pw".
		send(new RegisterRequest("bob", "pw", new Reply()));
		assertEquals("success", ((UrlQueryResult) send(new NicknameRequest("bob", "pw", "Bob B", new Reply()))).status);
		send(new PhotoRequest("bob", "pw", "http://127.0.0.1/bob.png", new Reply()));
		send(new UserProfileRequest("bob", "pw", "40", "m", new Reply()));
		// The user starts with no coins, so one gain of 5 returns a total of 5.
		CoinGainResult coins = (CoinGainResult) send(new GainCoinRequest("bob", "pw", "5", 5, "walk", new Reply()));
		assertEquals(5, coins.coin);
		assertEquals("success", ((PasswordResponse) send(new ModifyPasswordRequest("bob", "pw", "pw2", new Reply()))).status);

		// The server keeps every field as text, so the coin total reads back as "5".
		Map<String, String> bob = server.user("bob");
		assertEquals("Bob B", bob.get("Nickname"));
		assertEquals("http://127.0.0.1/bob.png", bob.get("Photo"));
		assertEquals("40", bob.get("Age"));
		assertEquals("5", bob.get("Coin"));
		assertEquals("pw2", bob.get("Password"));
	}

	@Test
	public void deviceRegistrationIsSentOnlyWhenARegistrationIdIsStored() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		send(new RegisterRequest("cat", "pw", new Reply()));
		// The logged-in user must be set on the app first, since the registrar reads the username
		// from it.
		BloodApp.getInstance().setCCUser(((AccountResponse) send(new LoginRequest("cat", "pw", new Reply()))).res);
		MiPushRegistrar.trySyncMiRegID(app);
		// With no registration id stored the registrar sends nothing, so there is no condition to
		// wait for; a short sleep gives any stray request time to arrive before the check.
		Thread.sleep(200);
		assertEquals(null, server.user("cat").get("RegId"));

		PreferenceUtils.set(app, MiPushRegistrar.KEY_REG_ID, "reg-7");
		MiPushRegistrar.trySyncMiRegID(app);
		// The request runs on its own thread, so await keeps idling the main looper until the
		// server has the id.
		await(() -> "reg-7".equals(server.user("cat").get("RegId")));
	}

	@Test
	public void versionAndDownloadedDataComeFromTheServer() throws Exception {
		CheckVersionResult version = (CheckVersionResult) send(new CheckVersionOperation(new Reply()));
		assertEquals("2.0", version.latest_version);
		assertEquals("1.1", version.force_version);

		server.seed("dan", "weight", "2026-12-01", "70");
		server.seed("dan", "weight", "2026-12-02", "71");
		// Both seeded records come back in the order they were seeded, so index 1 is the second
		// one.
		DownloadDataResult data = (DownloadDataResult) send(new DownloadDataOperation("weight", "dan", new Reply()));
		assertEquals("weight", data.type);
		assertEquals(2, data.list.size());
		assertEquals("2026-12-02", data.list.get(1).getDay());
		assertEquals("71", data.list.get(1).getValue());
	}
}
