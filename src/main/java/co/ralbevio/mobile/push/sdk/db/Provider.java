/*
 * ContentProvider that exposes four SDK tables: events, registration queue, attributes queue and
 * location events queue. They live under an authority made of the app's package name plus
 * ".MCE_PROVIDER". Each operation maps the URI to a table through a static UriMatcher built in
 * onCreate. It then takes the shared helper from DbAdapter on first use and opens a writable
 * database. When that database is an SQLiteDatabase, deletes, inserts and updates go through
 * SQLiteInstrumentation's wrappers; otherwise they call the SdkDatabase methods directly. Writes
 * notify the ContentResolver, queries register their URI for change notifications, and
 * ContentUriData builds the URIs that the provider and its callers share.
 */
package co.ralbevio.mobile.push.sdk.db;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseException;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;

@Instrumented
public class Provider extends ContentProvider implements SdkTags {

    private static final String TAG = "Provider";

    // Used for the UriMatcher
    private static final int REGISTRATION_TASKS = 300;
    private static final int EVENTS = 100;
    /**
     * Matched from "events/#". Only getType accepts this code; delete, insert, query and update
     * throw UnsupportedOperationException for it.
     */
    private static final int EVENTS_ID = 101;
    private static final int MCE_ATTRIBUTES_TASKS = 400;
    private static final int LOCATION_EVENTS_TASKS = 500;

    private static final String MCE_ATTRIBUTES_TASKS_URI_POSTFIX = "attributes";
    private static final String EVENTS_TASKS_URI_POSTFIX = "eventsTasks";
    private static final String EVENTS_ID_URI_POSTFIX = "events/#";
    private static final String EVENTS_URI_POSTFIX = "events";
    private static final String REGISTRATION_TASKS_URI_POSTFIX = "registrations";
    private static final String LOCATION_EVENTS_URI_POSTFIX = "locationEvents";

    /**
     * Static and replaced by each setupUriMatcher call. It is built in onCreate, which Android
     * runs before the other provider methods.
     */
    private static UriMatcher MATCHER;

    /**
     * Fetched from DbAdapter on first use by delete, insert, query or update. It stays null if
     * DbAdapter returns no helper.
     */
    private SdkDatabaseOpenHelper dbHelper;

    private ContentUriData uriData;

    /**
     * The parameter shadows the field, so a helper fetched here is not stored back. Any failure to
     * open the database returns null and logs the failure without the exception.
     */
    private SdkDatabase getfailSafeWritableDatabase(SdkDatabaseOpenHelper dbHelper) {

        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(getContext());
        }

        if (dbHelper != null) {
            try {
                return dbHelper.getWritableDatabase();
            } catch (Exception ex) {
                Logger.e(TAG, "Error while getting writableDataBase", "DB");
            }
        }

        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(this.getContext());
        }

        String table;

        // Unknown URIs throw before any database work. So does the item URI events/#, which is not
        // listed here.
        switch (MATCHER.match(uri)) {
            case EVENTS: {
                table = "events";
                break;
            }
            case REGISTRATION_TASKS: {
                table = "RegistrationQueue";
                break;
            }
            case MCE_ATTRIBUTES_TASKS: {
                table = "MCEAttributesQueue";
                break;
            }
            case LOCATION_EVENTS_TASKS: {
                table = "LocationEventsQueue";
                break;
            }
            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
        SdkDatabase sdkDatabase = getfailSafeWritableDatabase(dbHelper);
        int count = 0;
        if (sdkDatabase != null) {
            // Casting through Object lets this check compile whatever SdkDatabase's declared type
            // is. When it holds, the instrumentation wrapper performs and records the delete.
            if ((Object) sdkDatabase instanceof SQLiteDatabase) {
                count = SQLiteInstrumentation.delete((SQLiteDatabase) (Object) sdkDatabase, table, selection, selectionArgs);
            } else {
                count = sdkDatabase.delete(table, selection, selectionArgs);
            }

            // Only reached with a database, so with no database nothing is notified and 0 is
            // returned.
            this.getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }


    @Override
    public String getType(Uri uri) {
        String type;

        switch (MATCHER.match(uri)) {
            case EVENTS: {
                type = "vnd.acoustic.mce.cursor.dir/events";
                break;
            }
            case EVENTS_ID: {
                type = "vnd.acoustic.mce.cursor.item/events";
                break;
            }
            case REGISTRATION_TASKS: {
                type = "vnd.acoustic.mce.cursor.dir/registrations";
                break;
            }
            case MCE_ATTRIBUTES_TASKS: {
                type = "vnd.acoustic.mce.cursor.dir/attributes";
                break;
            }
            case LOCATION_EVENTS_TASKS: {
                type = "vnd.acoustic.mce.cursor.dir/locationEvents";
                break;
            }
            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }

        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(this.getContext());
        }
        // values must be non-null, or this log line throws before any insert.
        Logger.d(TAG, "insert(uri=" + uri + ", values=" + values.toString() + ")", "DB");


        long id = -1;
        int match = MATCHER.match(uri);
        // The database is opened before the URI is checked, but an unknown URI still throws inside
        // the switch below.
        SdkDatabase sdkDatabase = getfailSafeWritableDatabase(dbHelper);
        Uri insertedId;

        if (sdkDatabase != null) {
            switch (match) {
                case EVENTS: {
                    if ((Object) sdkDatabase instanceof SQLiteDatabase) {
                        id = SQLiteInstrumentation.insert((SQLiteDatabase) (Object) sdkDatabase, "events", null, values);
                    } else {
                        id = sdkDatabase.insert("events", null, values);
                    }
                    insertedId = uriData.getEventsContentURI();
                    break;
                }
                case MCE_ATTRIBUTES_TASKS: {
                    if ((Object) sdkDatabase instanceof SQLiteDatabase) {
                        id = SQLiteInstrumentation.insert((SQLiteDatabase) (Object) sdkDatabase, "MCEAttributesQueue", null, values);
                    } else {
                        id = sdkDatabase.insert("MCEAttributesQueue", null, values);
                    }
                    insertedId = uriData.getAttributesTasksContentURI();
                    break;
                }
                case REGISTRATION_TASKS: {
                    if ((Object) sdkDatabase instanceof SQLiteDatabase) {
                        id = SQLiteInstrumentation.insert((SQLiteDatabase) (Object) sdkDatabase, "RegistrationQueue", null, values);
                    } else {
                        id = sdkDatabase.insert("RegistrationQueue", null, values);
                    }
                    insertedId = uriData.getRegistrationTasksContentURI();
                    break;
                }
                case LOCATION_EVENTS_TASKS: {
                    if ((Object) sdkDatabase instanceof SQLiteDatabase) {
                        id = SQLiteInstrumentation.insert((SQLiteDatabase) (Object) sdkDatabase, "LocationEventsQueue", null, values);
                    } else {
                        id = sdkDatabase.insert("LocationEventsQueue", null, values);
                    }
                    insertedId = uriData.getLocationEventsContentURI();
                    break;
                }
                default: {
                    throw new UnsupportedOperationException("Unknown uri: " + uri);
                }
            }

            if (id > 0) {

                insertedId = ContentUris.withAppendedId(insertedId, id);
                this.getContext().getContentResolver().notifyChange(insertedId, null);

            } else {
                throw new SdkDatabaseException("Failed to insert row into " + uri);
            }
            return insertedId;
        }

        // Returned only when no writable database could be obtained.
        return null;
    }

    @Override
    public boolean onCreate() {

        // uriData must be set first, because setupUriMatcher reads its authority.
        uriData = new ContentUriData(getContext());
        setupUriMatcher();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        if (dbHelper == null)
            dbHelper = DbAdapter.getHelper(getContext());

        Logger.d(TAG, "query(uri=" + uri + ", proj=" + Arrays.toString(projection) + ")", "DB");

        // Unlike the other operations, this uses the field directly, so a null helper from
        // DbAdapter throws NullPointerException here. Reads also go through the writable database.
        SdkDatabaseQueryBuilder queryBuilder = dbHelper.createQueryBuilder();
        switch (MATCHER.match(uri)) {
            case EVENTS: {
                queryBuilder.setTables("events");
                break;
            }
            case REGISTRATION_TASKS: {
                queryBuilder.setTables("RegistrationQueue");
                break;
            }
            case MCE_ATTRIBUTES_TASKS: {
                queryBuilder.setTables("MCEAttributesQueue");
                break;
            }
            case LOCATION_EVENTS_TASKS: {
                queryBuilder.setTables("LocationEventsQueue");
                break;
            }
            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }

        SdkDatabase sdkDatabase = getfailSafeWritableDatabase(dbHelper);
        Cursor cursor = null;
        if (sdkDatabase != null) {
            cursor = queryBuilder.query(sdkDatabase, projection, selection,
                    selectionArgs, null, null, sortOrder);
            // Ties the cursor to the requested URI, so a notifyChange for that URI from a write
            // reaches observers of this cursor.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        // Null when no database could be opened. Otherwise, the cursor comes from the query
        // builder.
        return cursor;

    }

    /**
     * Sets up the UriMatcher's values using the content provider's base URI
     */
    void setupUriMatcher() {
        // Unmatched URIs yield NO_MATCH, which reaches the default branch in every operation.
        MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        MATCHER.addURI(uriData.getAuthority(), EVENTS_URI_POSTFIX, EVENTS);
        // The "#" segment in UriMatcher matches only a numeric path segment, such as events/12.
        MATCHER.addURI(uriData.getAuthority(), EVENTS_ID_URI_POSTFIX, EVENTS_ID);
        MATCHER.addURI(uriData.getAuthority(), REGISTRATION_TASKS_URI_POSTFIX, REGISTRATION_TASKS);
        MATCHER.addURI(uriData.getAuthority(), MCE_ATTRIBUTES_TASKS_URI_POSTFIX, MCE_ATTRIBUTES_TASKS);
        MATCHER.addURI(uriData.getAuthority(), LOCATION_EVENTS_URI_POSTFIX, LOCATION_EVENTS_TASKS);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        if (dbHelper == null) {
            dbHelper = DbAdapter.getHelper(this.getContext());
        }

        Logger.d(TAG, "update(uri=" + uri + ", values=" + values.toString() + ")", "DB");
        String table;
        switch (MATCHER.match(uri)) {
            case EVENTS: {
                table = "events";
                break;
            }
            case REGISTRATION_TASKS: {
                table = "RegistrationQueue";
                break;
            }
            case MCE_ATTRIBUTES_TASKS: {
                table = "MCEAttributesQueue";
                break;
            }
            case LOCATION_EVENTS_TASKS: {
                table = "LocationEventsQueue";
                break;
            }
            default: {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }

        SdkDatabase sdkDatabase = getfailSafeWritableDatabase(dbHelper);
        int count = 0;
        if (sdkDatabase != null) {
            if ((Object) sdkDatabase instanceof SQLiteDatabase) {
                count = SQLiteInstrumentation.update((SQLiteDatabase) (Object) sdkDatabase, table, values, selection, selectionArgs);
            } else {
                count = sdkDatabase.update(table, values, selection, selectionArgs);
            }
            // Notifies even when no rows changed; with no database nothing is sent, and 0 is
            // returned.
            this.getContext().getContentResolver().notifyChange(uri, null);
        }

        return count;
    }


    public static class ContentUriData {

        private final static String authoritySuffix = ".MCE_PROVIDER";

        private final String authority;

        public ContentUriData(Context context) {
            this.authority = context.getPackageName() + authoritySuffix;
        }

        String getAuthority() {
            return authority;
        }

        public Uri getLocationEventsContentURI() {
            return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/" + LOCATION_EVENTS_URI_POSTFIX);
        }

        public Uri getEventsContentURI() {
            return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/" + EVENTS_URI_POSTFIX);
        }

        /**
         * Uses a postfix that setupUriMatcher never registers, so the provider's operations reject
         * this URI.
         */
        Uri getEventsTasksContentURI() {
            return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/" + EVENTS_TASKS_URI_POSTFIX);
        }

        public Uri getRegistrationTasksContentURI() {
            return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/" + REGISTRATION_TASKS_URI_POSTFIX);
        }

        public Uri getAttributesTasksContentURI() {
            return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + authority + "/" + MCE_ATTRIBUTES_TASKS_URI_POSTFIX);
        }
    }
}
