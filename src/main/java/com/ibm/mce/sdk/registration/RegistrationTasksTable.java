/*
 * Defines the SQLite table holding queued registration tasks, one row per task with an
 * autoincrement id, required task text and optional extra text, and supplies the create and
 * upgrade hooks of TasksTable. Any upgrade rebuilds the table empty.
 */
package com.ibm.mce.sdk.registration;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ibm.mce.sdk.queue.TasksTable;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class RegistrationTasksTable implements TasksTable {
    /**
     * Same name as the literal written into the SQL statements below.
     */
    public static final String TABLE_NAME = "RegistrationQueue";
    /**
     * "if not exists" lets onCreate run on a database that already has the table without failing.
     */
    private static final String DATABASE_CREATE = "create table if not exists RegistrationQueue (idcol integer primary key autoincrement , task text not null, extra text );";
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Acme Software 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Software.\n\n";

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Both branches run the same statement; the first routes it through the instrumentation
        // helper.
        if(database instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(database, "create table if not exists RegistrationQueue (idcol integer primary key autoincrement , task text not null, extra text );");
        } else {
            database.execSQL("create table if not exists RegistrationQueue (idcol integer primary key autoincrement , task text not null, extra text );");
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Log.w("Log", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        if(database instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(database, "DROP TABLE IF EXISTS RegistrationQueue");
        } else {
            database.execSQL("DROP TABLE IF EXISTS RegistrationQueue");
        }

        this.onCreate(database);
    }
}
