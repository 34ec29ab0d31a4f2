/*
 * Stores the PIN 1234 before each test, opens CheckPinActivity and checks how it reacts to text
 * set on inputView. A wrong PIN clears the field and shows pin_code_err as the hint, while the
 * stored PIN finishes with RESULT_OK. Confirming "forget" clears the stored PIN.
 */
package com.norvelor.PersonCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bodychecker.oxygenmeasure.R;
import com.bodychecker.oxygenmeasure.security.PinCodeManager;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckPinActivityTest {

	private CheckPinActivity activity;

	@Before
	public void keepAPin() {
		// The PIN must be stored before the activity is built.
		PreferenceUtils.set(RuntimeEnvironment.getApplication(), PinCodeManager.KEY_PIN_CODE, "1234");
		activity = Robolectric.setupActivity(CheckPinActivity.class);
	}

	@Test
	public void theKeptPinReturnsOkAndAWrongOneClearsTheInputWithAnError() {
		// Setting the text alone triggers the check, with no submit click or looper idling, so the
		// assertions can follow at once.
		activity.inputView.setText("9999");
		assertEquals("", activity.inputView.getText().toString());
		assertEquals(activity.getString(R.string.pin_code_err), activity.inputView.getHint().toString());
		assertFalse(activity.isFinishing());

		activity.inputView.setText("1234");
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void confirmingForgetPinClearsItAndReturnsOk() {
		activity.findViewById(R.id.check_pin_forget).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button is the one that confirms forgetting the PIN.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the work posted by the click before the results are checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The default "x" separates a PIN cleared to "" from a missing key.
		assertEquals("", PreferenceUtils.get(activity, PinCodeManager.KEY_PIN_CODE, "x"));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}
}
