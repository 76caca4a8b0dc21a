/*
 * Defines the SQLite table that holds queued attribute tasks and recreates it on schema upgrades.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.TasksTable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Queue table for pending attribute operations.
 */
@Instrumented
public class AttributesTasksTable implements TasksTable {
    public static final String TABLE_NAME = "MCEAttributesQueue";
    /**
     * idcol autoincrements; task is required, and extra may be null. "if not exists" lets the
     * statement run again without error, which onUpgrade relies on after dropping the table.
     */
    private static final String DATABASE_CREATE =
            "create table if not exists " + TABLE_NAME + " (idcol integer primary key autoincrement , task text not null, extra text );";

    @Override
    public void onCreate(SdkDatabase database) {
        // The cast through Object allows the instanceof test against SQLiteDatabase. When it
        // matches, the SQL goes through SQLiteInstrumentation so the New Relic agent records it;
        // otherwise it runs through SdkDatabase.execSQL.
        if (!((Object) database instanceof SQLiteDatabase)) {
            database.execSQL(DATABASE_CREATE);
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) database),
                    DATABASE_CREATE);
        }
    }

    /**
     * We would like to drop the table for a re-creation.
     * The re-creation will be done due to the onCreate.
     */
    @Override
    public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
        Log.w("Log",
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        } else {
            SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) db),
                    "DROP TABLE IF EXISTS " + TABLE_NAME);
        }

        // Leaves an empty table, so tasks queued before the upgrade are not run.
        onCreate(db);
    }
}
