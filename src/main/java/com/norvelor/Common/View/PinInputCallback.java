/*
 * Receives the typed PIN from PinInputView once it reaches full length.
 */
package com.norvelor.Common.View;

public interface PinInputCallback {

	void onInputPin(String pinCode);
}
