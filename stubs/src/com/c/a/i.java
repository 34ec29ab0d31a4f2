/* Stand-in for the obfuscated analytics SDK's configuration (context, app key, channel). */
package com.c.a;

import android.content.Context;

public class i {

	public i(Context context, String appKey, String channel) {
	}
}
