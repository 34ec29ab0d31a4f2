package com.norvelor.BloodApp;

import com.bodychecker.oxygenmeasure.network.NetworkConfig;

public class BloodAppConfig {

	/** The package's versionName, such as "1.0.0". */
	public static String getShortApiVersion() {
		BloodApp app = BloodApp.getInstance();
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getVendoredAppVersion() {
		return getShortApiVersion() + "-" + NetworkConfig.Vendor;
	}
}
