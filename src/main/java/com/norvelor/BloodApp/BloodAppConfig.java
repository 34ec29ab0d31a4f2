/*
 * Reads the installed package's version name and compares dotted version strings.
 */
package com.norvelor.BloodApp;

import com.bodychecker.oxygenmeasure.network.NetworkConfig;

public class BloodAppConfig {

	/** The package's versionName, such as "1.0.0". */
	public static String getShortApiVersion() {
		BloodApp app = BloodApp.getInstance();
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (Exception e) {
			// If the package info cannot be read, the failure surfaces as an unchecked exception.
			throw new IllegalStateException(e);
		}
	}

	/** Compares dotted versions part by part, a missing part as 0: "1.10" is above "1.9". */
	public static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			// Tracing "1.10" against "1.9": 1 equals 1, then 10 is above 9, so the result is
			// positive. "1" against "1.0" gives 0. A non-numeric part throws
			// NumberFormatException.
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	public static String getVendoredAppVersion() {
		// Gives, for example, "1.0.0-googleplay".
		return getShortApiVersion() + "-" + NetworkConfig.Vendor;
	}
}
