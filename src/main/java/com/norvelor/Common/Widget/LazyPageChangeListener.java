/*
 * Adds nothing to ViewPager.OnPageChangeListener; it only gives it this name.
 */
package com.norvelor.Common.Widget;

import android.support.v4.view.ViewPager;

public interface LazyPageChangeListener extends ViewPager.OnPageChangeListener {
}
