/*
 * Stand-in for the push SDK core (not served): the table of a task queue, created and upgraded
 * in the SDK's database.
 */
package com.ibm.mce.sdk.queue;

import android.database.sqlite.SQLiteDatabase;

public interface TasksTable {

    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
