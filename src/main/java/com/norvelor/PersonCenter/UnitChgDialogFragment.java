/*
 * Single-choice dialog whose current choice is the index stored as text under getKey. A click
 * saves the new index, calls the apply hook and closes the dialog. Subclasses change the key, the
 * item array and apply.
 */
package com.norvelor.PersonCenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.bodychecker.oxygenmeasure.R;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;

/** Chooses the unit; the index of the choice is kept under getKey(). */
public class UnitChgDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

	String getKey() {
		return "unit";
	}

	int getItems() {
		return R.array.units;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The stored index is read as text and parsed, with "0" preselecting the first item; a
		// non-numeric stored value throws NumberFormatException.
		int checked = Integer.parseInt(PreferenceUtils.get(getActivity(), getKey(), "0"));
		return new AlertDialog.Builder(getActivity()).setSingleChoiceItems(getItems(), checked, this).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The index is saved before apply runs, so a subclass that recreates the activity already
		// finds the new value.
		PreferenceUtils.set(getActivity(), getKey(), String.valueOf(which));
		apply(which);
		dismiss();
	}

	/**
	 * Hook for subclasses; the unit choice needs nothing beyond being stored.
	 */
	void apply(int which) {
	}
}
