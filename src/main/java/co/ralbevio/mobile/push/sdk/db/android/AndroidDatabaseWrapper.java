/*
 * Adapts an Android SQLiteDatabase to the SDK's SdkDatabase interface. Inserts, updates, deletes,
 * SQL execution and queries go through the SQLiteInstrumentation helper, which takes the wrapped
 * database as its first argument. Transaction, version and close calls go straight to the
 * database. Query results are wrapped by AndroidDatabaseCursorWrapper.createCursorWrapper, so
 * callers only ever see SdkDatabaseCursor.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class AndroidDatabaseWrapper implements SdkDatabase {

    /**
     * The single wrapped connection. Every method acts on it, so the wrapper is only usable while
     * this database is open.
     */
    protected SQLiteDatabase source;

    public AndroidDatabaseWrapper(SQLiteDatabase source) {
        this.source = source;
    }
    /**
     * Package-level factory used by the open helper and its lifecycle callbacks. Each call returns
     * a new wrapper around the given database.
     */
    static SdkDatabase createDatabaseWrapper(SQLiteDatabase source) {
        return new AndroidDatabaseWrapper(source);
    }

    @Override
    public void beginTransaction() {
        source.beginTransaction();
    }

    @Override
    public void close() {
        source.close();
    }

    @Override
    public int delete(String table, String whereClause, String[] whereArgs) {
        // Returns the row count from the instrumented delete call, which callers can check to see
        // whether the where clause matched.
        return SQLiteInstrumentation.delete(source, table, whereClause, whereArgs);
    }

    @Override
    public void delete() {
        // Closes this connection before DbAdapter removes the file, found by the database's path.
        close();
        DbAdapter.deleteDatabase(source.getPath());
    }

    @Override
    public void endTransaction() {
        source.endTransaction();
    }

    @Override
    public void execSQL(String sql) {
        SQLiteInstrumentation.execSQL(source,sql);
    }

    /**
     * Package-private, so other classes in this package can reach the platform database behind the
     * SdkDatabase interface.
     */
    SQLiteDatabase getSource() {
        return source;
    }

    @Override
    public int getVersion() {
        return source.getVersion();
    }

    @Override
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return SQLiteInstrumentation.insert(source, table, nullColumnHack, values);
    }

    @Override
    public SdkDatabaseCursor query(String table, String[] columns, String selection,
            String[] selectionArgs, String groupBy, String having, String orderBy) {
        // The cursor returned by the instrumented query is wrapped according to the running API
        // level. Closing the returned SdkDatabaseCursor closes the platform cursor.
        return AndroidDatabaseCursorWrapper.createCursorWrapper(
                SQLiteInstrumentation.query(source, table, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    @Override
    public SdkDatabaseCursor rawQuery(String sql, String[] selectionArgs) {
        return AndroidDatabaseCursorWrapper.createCursorWrapper( SQLiteInstrumentation.rawQuery(source, sql, selectionArgs));
    }

    @Override
    public void setTransactionSuccessful() {
        source.setTransactionSuccessful();
    }

    @Override
    public void setVersion(int version) {
        source.setVersion(version);
    }

    @Override
    public String toString() {
        return source.toString();
    }

    @Override
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return SQLiteInstrumentation.update(source, table, values, whereClause, whereArgs);
    }
}
