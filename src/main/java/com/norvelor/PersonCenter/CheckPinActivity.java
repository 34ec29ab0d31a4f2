/*
 * PIN check screen. Its input view reports typed PINs to a PinInputListener, and the forget link
 * opens a confirmation through ForgetPinClickListener. Both listeners hold this activity so they
 * can set its result and close it.
 */
package com.norvelor.PersonCenter;

import android.os.Bundle;

import com.bodychecker.oxygenmeasure.R;
import com.norvelor.Common.BaseActivity.CCDoctorActivity40;
import com.norvelor.Common.View.PinInputView;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;

/** Asks for the kept PIN; RESULT_OK once it is typed or forgotten. */
@ContentView(id = R.layout.activity_check_pin)
public class CheckPinActivity extends CCDoctorActivity40 {

	@ViewBinding(id = R.id.check_pin_input)
	PinInputView inputView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// inputView is used right after this call, so it relies on the base activity having set
		// the content and bound the ViewBinding fields by then.
		super.onCreate(savedInstanceState);
		inputView.setCallback(new PinInputListener(this));
		findViewById(R.id.check_pin_forget).setOnClickListener(new ForgetPinClickListener(this));
	}
}
