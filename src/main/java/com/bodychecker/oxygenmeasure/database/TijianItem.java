package com.bodychecker.oxygenmeasure.database;

import com.norvelor.G7Annotation.Json.JSONableObject;

/** One record: the value of a type on a day (yyyy-MM-dd). */
public class TijianItem extends JSONableObject {
	public String day = "";
	public String value = "";

	public String getDay() {
		return day;
	}

	public String getValue() {
		return value;
	}
}
