package com.norvelor.PersonCenter;

import com.norvelor.G7Annotation.Json.JSONableObject;

/**
 * The server's plain status reply to the operation that asked for it.
 */
public class UrlQueryResult extends JSONableObject {
	public String status;
	public String msg;

	final UrlQueryOperation operation;

	public UrlQueryResult(UrlQueryOperation operation) {
		this.operation = operation;
	}
}
