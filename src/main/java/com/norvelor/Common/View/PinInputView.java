package com.norvelor.Common.View;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/** A PIN field that hands the PIN to its callback once all PIN_LENGTH digits are typed. */
public class PinInputView extends EditText {

	public static final int PIN_LENGTH = 4;

	private PinInputCallback mCallback;

	public PinInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCallback(PinInputCallback callback) {
		mCallback = callback;
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (mCallback != null && text.length() == PIN_LENGTH) {
			mCallback.onInputPin(text.toString());
		}
	}

	public void reset() {
		setText("");
	}
}
