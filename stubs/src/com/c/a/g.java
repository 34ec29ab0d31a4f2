/* Stand-in for the obfuscated analytics SDK's entry point: records nothing. */
package com.c.a;

public class g {

	public static void d(boolean enabled) {
	}

	public static void a(i config) {
	}
}
