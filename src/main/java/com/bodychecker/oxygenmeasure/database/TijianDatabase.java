/*
 * Stores one text value per day and type in an SQLite table and reads it back by day and type.
 * Writes replace the value on conflict. All access goes through one helper per application
 * context.
 */
package com.bodychecker.oxygenmeasure.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The day/type/value records of measurements and training counters. */
public class TijianDatabase extends SQLiteOpenHelper {

	private static TijianDatabase sInstance;
	private static Context sContext;

	private TijianDatabase(Context context) {
		super(context, "tijian.db", null, 1);
	}

	public static synchronized TijianDatabase getInstance(Context context) {
		// A different application context replaces the shared helper, while the same one reuses
		// it.
		if (sContext != context.getApplicationContext()) {
			sContext = context.getApplicationContext();
			sInstance = new TijianDatabase(sContext);
		}
		return sInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The (day, type) key allows only one row per type per day.
		db.execSQL("CREATE TABLE tijian (day TEXT NOT NULL, type TEXT NOT NULL, value TEXT, PRIMARY KEY (day, type))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The record of the type on the day; its value is empty when there is none. */
	public TijianItem getTijianItemByDay(String day, String type) {
		TijianItem item = new TijianItem();
		item.day = day;
		// The cursor closes with the try block, and the returned item's type is not filled.
		try (Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM tijian WHERE day = ? AND type = ?",
				new String[] { day, type })) {
			if (cursor.moveToFirst()) {
				item.value = cursor.getString(0);
			}
		}
		return item;
	}

	public static void restoreData2Local(Context context, String type, TijianItem item) {
		ContentValues values = new ContentValues();
		values.put("day", item.getDay());
		values.put("type", type);
		values.put("value", item.getValue());
		// CONFLICT_REPLACE makes a second record for the same day and type overwrite the first
		// instead of failing.
		getInstance(context).getWritableDatabase().insertWithOnConflict("tijian", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}
}
