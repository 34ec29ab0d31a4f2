package com.norvelor.data.model;

import com.norvelor.G7Annotation.Json.JSONableObject;

/**
 * The account as the server sends it; an empty Username means logged out.
 */
public class CCUser extends JSONableObject {
	public String Username = "";
	public String Password = "";
	public String Fix = "";
	public String FixTime = "";
	public String Photo = "";
	public int Coin;

	public void setPassword(String password) {
		Password = password;
	}

	public String getUsablePhoto() {
		return Photo;
	}
}
