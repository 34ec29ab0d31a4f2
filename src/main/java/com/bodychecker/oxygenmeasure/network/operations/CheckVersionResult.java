/*
 * Holds the version-check reply, as four string fields, that CheckVersionOperation has
 * JSONWebOperation parse.
 */
package com.bodychecker.oxygenmeasure.network.operations;

import com.norvelor.G7Annotation.Json.JSONableObject;

public class CheckVersionResult extends JSONableObject {
	public String status;
	public String latest_version;
	public String force_version;
	public String msg;
}
