package com.bodychecker.oxygenmeasure.network;

public class NetworkConfig {

	public static final String Vendor = "googleplay";

	/** Base address of the account server; -Dnetwork.server=http://127.0.0.1:PORT points it elsewhere. */
	public static String Server = System.getProperty("network.server", "http://www.google.com");
}
