package com.norvelor.DataRecorder.MPChart;

import android.content.Context;

import com.norvelor.Common.BaseActivity.CCDoctorActivity40;
import com.norvelor.G7Annotation.Navigator.NV;

/** The measurement history screen, a plain page here. */
public class HistoryGrapActivity extends CCDoctorActivity40 {

	public static void openHistoryGrapActivity_MeasureData(Context context) {
		NV.open(context, HistoryGrapActivity.class);
	}
}
