/*
 * Account reply parsed by JSONableObject: status and msg strings plus the user in res as a nested
 * CCUser.
 */
package com.norvelor.PersonCenter.request;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.data.model.CCUser;

public class AccountResponse extends JSONableObject {
	public String status;
	public String msg;
	public CCUser res;
}
