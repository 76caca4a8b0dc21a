/*
 * Defines the SQLite table that holds queued location-event tasks: an auto-incrementing id, a
 * required task text and an optional extra text. onCreate creates the table only if it is absent.
 * onUpgrade drops the table and recreates it, so any version change discards queued entries. Both
 * statements run through the instrumentation wrapper's execSQL.
 */
package com.ibm.mce.sdk.location;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ibm.mce.sdk.queue.TasksTable;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class LocationEventsTasksTable implements TasksTable {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n"
			+ "Â© Copyright IBM Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights "
			+ "- Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract "
			+ "with IBM Corp.\n\n";

	public static final String TABLE_NAME = "LocationEventsQueue";

	private static final String DATABASE_CREATE = "create table if not exists "
			+ TABLE_NAME
			+ " (idcol integer primary key autoincrement , " 
			+ "task text not null, "
			+ "extra text "
			+ ");";

	@Override
	public void onCreate(SQLiteDatabase db) {
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(DATABASE_CREATE);
		} else {
			SQLiteInstrumentation.execSQL(db, DATABASE_CREATE);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w("Log", "Upgrading database from version " + oldVersion + " to "
				+ newVersion + ", which will destroy all old data");
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		} else {
			// The table name is written out literally here and must stay in step with TABLE_NAME.
			SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS LocationEventsQueue");
		}
		// Recreating right after the drop leaves an empty table with the current schema.
		onCreate(db);
	}

}
