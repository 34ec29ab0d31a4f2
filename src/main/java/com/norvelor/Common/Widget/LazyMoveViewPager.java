/*
 * A ViewPager subclass that has only the constructor used when inflating from XML layouts.
 */
package com.norvelor.Common.Widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class LazyMoveViewPager extends ViewPager {

	public LazyMoveViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
