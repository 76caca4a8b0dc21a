/*
 * Defines the SQLite table that backs the location events queue. Each row has an autoincrement id,
 * a required task text and an optional extra text. onUpgrade drops and recreates the table, so any
 * queued tasks are discarded.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.util.Log;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.TasksTable;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class LocationEventsTasksTable implements TasksTable {

    public static final String TABLE_NAME = "LocationEventsQueue";

    /**
     * "if not exists" keeps onCreate harmless when it runs against a database that already has the
     * table, as happens after onUpgrade's drop.
     */
    private static final String DATABASE_CREATE =
            "create table if not exists " + TABLE_NAME + " (idcol integer primary key autoincrement , task text not null, extra text );";

    @Override
    public void onCreate(SdkDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SdkDatabase database, int oldVersion, int newVersion) {
        Log.w("Log", "Upgrading database from version "
                + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // Runs on any version change, whatever the old and new numbers are, so queued location
        // tasks are lost whenever the database version changes.
        String query = "DROP TABLE IF EXISTS " + TABLE_NAME;
        database.execSQL(query);
        onCreate(database);
    }
}
