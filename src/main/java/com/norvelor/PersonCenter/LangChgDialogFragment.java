/*
 * Language picker that reuses the unit picker's dialog. It stores the chosen index under
 * "language", then switches the default locale and the activity's resource configuration, and
 * rebuilds the activity.
 */
package com.norvelor.PersonCenter;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.bodychecker.oxygenmeasure.R;

import java.util.Locale;

/** Chooses the language and applies it at once. */
public class LangChgDialogFragment extends UnitChgDialogFragment {

	@Override
	String getKey() {
		return "language";
	}

	@Override
	int getItems() {
		return R.array.languages;
	}

	@Override
	void apply(int which) {
		// which indexes language_codes, so that array must list codes in the same order as the
		// languages labels shown in the dialog.
		Locale locale = new Locale(getResources().getStringArray(R.array.language_codes)[which]);
		Locale.setDefault(locale);
		Resources resources = getActivity().getResources();
		Configuration configuration = resources.getConfiguration();
		configuration.setLocale(locale);
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		// Recreating the activity reloads its views with strings in the new locale.
		getActivity().recreate();
	}
}
