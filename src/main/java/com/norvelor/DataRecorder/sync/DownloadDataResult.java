/*
 * Its list holds TijianItem records, the type that TijianDatabase.restoreData2Local stores per
 * day.
 */
package com.norvelor.DataRecorder.sync;

import com.bodychecker.oxygenmeasure.database.TijianItem;
import com.norvelor.G7Annotation.Json.JSONableObject;

import java.util.List;

public class DownloadDataResult extends JSONableObject {
	public String status;
	public String type;
	public List<TijianItem> list;
}
