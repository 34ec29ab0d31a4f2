package com.bodychecker.oxygenmeasure.model;

/** A tab: the type of its page and the string resource of its title. */
public class CCCommonTab {
	private final String mType;
	private final int mStrResID;

	public CCCommonTab(String type, int strResID) {
		mType = type;
		mStrResID = strResID;
	}

	public String getType() {
		return mType;
	}

	public int getStrResID() {
		return mStrResID;
	}
}
