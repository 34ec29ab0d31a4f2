package com.norvelor.MainPage;

import android.view.View;

/** Shows the page of the clicked tab, whose tag is its index. */
class NewsTabClickListener implements View.OnClickListener {
	final MainActivity activity;

	NewsTabClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mViewPager.setCurrentItem((Integer) v.getTag(), false);
	}
}
