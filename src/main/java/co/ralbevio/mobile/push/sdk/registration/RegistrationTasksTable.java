package co.ralbevio.mobile.push.sdk.registration;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.queue.TasksTable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * 
 * A class to encapsulate the RegistrationQueue table definition and its db creation and upgrade scripts.
 * 
 * 
 */
@Instrumented
public class RegistrationTasksTable  implements TasksTable {

    public static final String TABLE_NAME = "RegistrationQueue";

    /**
     * Database creation SQL statement
     */
    private static final String DATABASE_CREATE = "create table if not exists " + TABLE_NAME
            + " (idcol integer primary key autoincrement , task text not null, extra text );";



    /**
     * Method is called during creation of the database.
     */
    @Override
    public void onCreate(SdkDatabase database){
        // A plain SQLiteDatabase goes through SQLiteInstrumentation so the statement is tracked.
        // Any other SdkDatabase runs execSQL directly.
        if ((Object) database instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,DATABASE_CREATE);
        } else {
            database.execSQL(DATABASE_CREATE);
        }
    }


    /**
     * Method is called during an upgrade of the database, e.g. if you increase the database version.
     */
    @Override
    public void onUpgrade(SdkDatabase database, int oldVersion, int newVersion) {
        Log.w("Log", "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        // Any version change drops the table with all queued tasks and recreates it empty. Nothing
        // is migrated.
        if ((Object) database instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) database,"DROP TABLE IF EXISTS " + TABLE_NAME);
        } else {
            database.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        }
        onCreate(database);
    }
}
