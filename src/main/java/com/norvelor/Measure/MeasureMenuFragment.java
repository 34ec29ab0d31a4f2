package com.norvelor.Measure;

import android.support.v4.app.Fragment;

/** A tab page, blank here. */
public class MeasureMenuFragment extends Fragment {
}
