/*
 * Stand-in for the push SDK core (not served): a queue of tasks kept in a table of the SDK's
 * database ("mce_queues_<table>.db"): each row is the task (the class that runs it) and its extras in
 * JSON, in the order they were added.
 */
package com.ibm.mce.sdk.queue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.util.Map;

import org.json.JSONObject;

public abstract class QueueManger {

    private final SQLiteOpenHelper helper;
    private final String table;

    protected QueueManger(Context context, String tableName, TasksTable tasksTable) {
        this.table = tableName;
        this.helper = new SQLiteOpenHelper(context.getApplicationContext(), "mce_queues_" + tableName + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                tasksTable.onCreate(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                tasksTable.onUpgrade(db, oldVersion, newVersion);
            }
        };
    }

    public synchronized void add(QueueAlarmListener task, Map<String, String> extras) {
        ContentValues row = new ContentValues();
        row.put("task", task.getClass().getName());
        row.put("extra", extras == null ? null : new JSONObject(extras).toString());
        helper.getWritableDatabase().insert(table, null, row);
    }
}
