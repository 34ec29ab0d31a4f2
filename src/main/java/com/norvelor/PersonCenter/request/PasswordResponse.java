/*
 * Password-change reply holding only the server's status and msg strings.
 */
package com.norvelor.PersonCenter.request;

import com.norvelor.G7Annotation.Json.JSONableObject;

public class PasswordResponse extends JSONableObject {
	public String status;
	public String msg;
}
