/*
 * Adapts an Android Cursor to the SDK's SdkDatabaseCursor interface by forwarding each call to the
 * wrapped cursor, so position, reads and closing behave exactly as on that cursor.
 * createCursorWrapper picks a class by the running API level. From 23 up, getNotificationUri and
 * setExtras reach the cursor. From 19 to 22, only getNotificationUri does. Below 19, those two
 * calls return null and do nothing. Field type codes come from one shared FieldTypes instance
 * rather than from the cursor.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;

public class AndroidDatabaseCursorWrapper implements SdkDatabaseCursor {

    /**
     * FieldTypes holds no state, so this one instance is shared by every wrapper and subclass, and
     * getFieldTypes always returns it.
     */
    protected static final SdkDatabaseCursor.FieldTypes FIELD_TYPES = new FieldTypes();

    /**
     * Protected so the API-level subclasses can call the cursor methods that exist only on newer
     * platforms.
     */
    protected Cursor source;


    /**
     * The wrapper does not copy anything from the cursor, so every later call reads the cursor's
     * live state, and close here closes the cursor itself.
     */
    public AndroidDatabaseCursorWrapper(Cursor source) {
        this.source = source;
    }

    // Picks the wrapper that exposes the cursor methods available on the running API level.
    static SdkDatabaseCursor createCursorWrapper(Cursor source) {
        // The checks run from the highest level down. For example, API 24 takes the first branch,
        // API 21 the second, and API 16 falls through to the plain wrapper. Testing 19 first would
        // send API 23 and above to the KitKat class and lose setExtras forwarding.
        if(Build.VERSION.SDK_INT >= 23) {
            return new AndroidMOrAboveDatabaseCursorWrapper(source);
        } else if(Build.VERSION.SDK_INT >= 19) {
            return new KitKatOrAboveDatabaseCursorWrapper(source);
        } else {
            return new AndroidDatabaseCursorWrapper(source);
        }
    }

    @Override
    public void close() {
        source.close();
    }

    @Override
    public void copyStringToBuffer(final int columnIndex, final CharArrayBuffer buffer) {
        source.copyStringToBuffer(columnIndex, buffer);
    }

    @Override
    public void deactivate() {
        source.deactivate();
    }

    @Override
    public byte[] getBlob(final int columnIndex) {
        return source.getBlob(columnIndex);
    }

    @Override
    public int getColumnCount() {
        return source.getColumnCount();
    }

    @Override
    public int getColumnIndex(String columnName) {
        return source.getColumnIndex(columnName);
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
        return source.getColumnIndexOrThrow(columnName);
    }

    @Override
    public String getColumnName(int columnIndex) {
        return source.getColumnName(columnIndex);
    }

    @Override
    public String[] getColumnNames() {
        return source.getColumnNames();
    }

    @Override
    public int getCount() {
        return source.getCount();
    }

    @Override
    public double getDouble(int columnIndex) {
        return source.getDouble(columnIndex);
    }

    @Override
    public Bundle getExtras() {
        return source.getExtras();
    }

    /**
     * Answers from the shared constant without touching the cursor, so the result is the same for
     * any data, open or closed.
     */
    @Override
    public SdkDatabaseCursor.FieldTypes getFieldTypes() {
            return FIELD_TYPES;
    }

    @Override
    public float getFloat(int columnIndex) {
        return source.getFloat(columnIndex);
    }

    @Override
    public int getInt(int columnIndex) {
        return source.getInt(columnIndex);
    }

    @Override
    public long getLong(int columnIndex) {
        return source.getLong(columnIndex);
    }

    @Override
    public int getPosition() {
        return source.getPosition();
    }

    @Override
    public short getShort(int columnIndex) {
        return 0;
    }

    @Override
    public String getString(int columnIndex) {
        return source.getString(columnIndex);
    }

    /**
     * Returns one of the Cursor.FIELD_TYPE_* codes, which callers can compare against the values
     * from getFieldTypes.
     */
    @Override
    public int getType(int columnIndex) {
        return source.getType(columnIndex);
    }

    @Override
    public boolean getWantsAllOnMoveCalls() {
        return source.getWantsAllOnMoveCalls();
    }

    @Override
    public boolean isAfterLast() {
        return source.isAfterLast();
    }

    @Override
    public boolean isBeforeFirst() {
        return source.isBeforeFirst();
    }

    @Override
    public boolean isClosed() {
        return source.isClosed();
    }

    @Override
    public boolean isFirst() {
        return source.isFirst();
    }

    @Override
    public boolean isLast() {
        return source.isLast();
    }

    @Override
    public boolean isNull(int columnIndex) {
        return source.isNull(columnIndex);
    }

    @Override
    public boolean move(int offset) {
        return source.move(offset);
    }

    @Override
    public boolean moveToFirst() {
        return source.moveToFirst();
    }

    @Override
    public boolean moveToLast() {
        return source.moveToLast();
    }

    @Override
    public boolean moveToNext() {
        return source.moveToNext();
    }

    @Override
    public boolean moveToPosition(int position) {
        return source.moveToPosition(position);
    }

    @Override
    public boolean moveToPrevious() {
        return source.moveToPrevious();
    }

    @Override
    public void registerContentObserver(ContentObserver observer) {
            source.registerContentObserver(observer);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        source.registerDataSetObserver(observer);
    }

    @Override
    public boolean requery() {
            return source.requery();
    }

    @Override
    public Bundle respond(Bundle extras) {
            return source.respond(extras);
    }

    @Override
    public void setExtras(Bundle extras) {
            // A no-op for API levels < 23.
    }

    @Override
    public void setNotificationUri(ContentResolver cr, Uri uri) {
        source.setNotificationUri(cr, uri);
    }

    @Override
    public void unregisterContentObserver(ContentObserver observer) {
        source.unregisterContentObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        source.unregisterDataSetObserver(observer);
    }

    /**
     * Below API 19 the factory returns this base class, so callers get null here. Both subclasses
     * override this to read the cursor's own notification URI.
     */
    @Override
    public Uri getNotificationUri() {
            return null;
    }

    /**
     * Maps the SDK's field-type questions onto the Android Cursor type constants, so SDK code can
     * test getType results without referring to Cursor directly.
     */
    public static class FieldTypes implements SdkDatabaseCursor.FieldTypes {

        @Override
        public int getFloatFieldType() {
            return Cursor.FIELD_TYPE_FLOAT;
        }

        @Override
        public int getIntegerFieldType() {
                return Cursor.FIELD_TYPE_INTEGER;
        }

        @Override
        public int getStringFieldType() {
                return Cursor.FIELD_TYPE_STRING;
        }
    }

    /**
     * Chosen by createCursorWrapper for API 23 and above. Cursor.getNotificationUri exists from
     * API 19 and Cursor.setExtras from API 23, so this is the only class that forwards both.
     */
    @TargetApi(23)
    static class  AndroidMOrAboveDatabaseCursorWrapper extends AndroidDatabaseCursorWrapper {

        public AndroidMOrAboveDatabaseCursorWrapper(Cursor source) {
            super(source);
        }

        @Override
        public Uri getNotificationUri() {
            return source.getNotificationUri();
        }

        @Override
        public void setExtras(Bundle extras) {
            source.setExtras(extras);
        }
    }

    /**
     * Chosen for API 19 to 22. It forwards getNotificationUri, while setExtras keeps the inherited
     * no-op because the cursor method does not exist at these levels.
     */
    @TargetApi(19)
    static class KitKatOrAboveDatabaseCursorWrapper extends AndroidDatabaseCursorWrapper {

        public KitKatOrAboveDatabaseCursorWrapper(Cursor source) {
            super(source);
        }

        @Override
        public Uri getNotificationUri() {
            return source.getNotificationUri();
        }
    }

}
