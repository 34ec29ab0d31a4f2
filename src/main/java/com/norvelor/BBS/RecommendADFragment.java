package com.norvelor.BBS;

import android.support.v4.app.Fragment;

/** A tab page, blank here. */
public class RecommendADFragment extends Fragment {
}
