package com.norvelor.HealthPlan;

import android.support.v4.app.Fragment;

/** A tab page, blank here. */
public class WorkoutLevelFragment extends Fragment {
}
