/*
 * Populates an object's public fields by reflection from a JSONObject whose keys match the field
 * names, and recurses into nested JSONableObject fields and lists of them. fromJSONString parses
 * text and hands off to fromJSONObject, which writes into this same instance and returns it.
 * newItem makes a fresh instance of a field's or list's class and fills it the same way.
 */
package com.norvelor.G7Annotation.Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the public fields of a subclass from a JSON object of the same keys: strings, ints, nested
 * JSONableObjects and lists of them.
 */
public class JSONableObject {

	public JSONableObject fromJSONString(String s) {
		try {
			return fromJSONObject(new JSONObject(s));
		} catch (Exception e) {
			// Both malformed text and any failure while filling fields surface as one unchecked
			// IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}
	}

	public JSONableObject fromJSONObject(JSONObject json) throws Exception {
		for (Field field : getClass().getFields()) {
			String name = field.getName();
			// Keys that are absent or JSON null are skipped, so those fields keep their initial
			// values; for CCUser, {"Username":"u","Coin":5} sets those two and leaves Password as
			// "".
			if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || json.isNull(name)) {
				continue;
			}
			Class<?> type = field.getType();
			if (JSONableObject.class.isAssignableFrom(type)) {
				field.set(this, newItem(type, json.getJSONObject(name)));
			} else if (List.class.isAssignableFrom(type)) {
				// The element class comes from the field's declared type argument, so a
				// List<CCUser> field builds CCUser items; each array element must be a JSON
				// object.
				Class<?> itemType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
				JSONArray array = json.getJSONArray(name);
				List<Object> list = new ArrayList<Object>();
				for (int i = 0; i < array.length(); i++) {
					list.add(newItem(itemType, array.getJSONObject(i)));
				}
				field.set(this, list);
			} else if (type == int.class) {
				field.setInt(this, json.getInt(name));
			} else {
				field.set(this, json.getString(name));
			}
		}
		return this;
	}

	private static Object newItem(Class<?> type, JSONObject json) throws Exception {
		// newInstance needs an accessible no-argument constructor on the target class.
		return ((JSONableObject) type.newInstance()).fromJSONObject(json);
	}
}
