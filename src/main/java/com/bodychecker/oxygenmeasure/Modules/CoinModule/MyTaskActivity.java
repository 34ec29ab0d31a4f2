package com.bodychecker.oxygenmeasure.Modules.CoinModule;

import com.norvelor.Common.BaseActivity.CCDoctorActivity40;

/** The task information screen, a plain page here. */
public class MyTaskActivity extends CCDoctorActivity40 {
}
