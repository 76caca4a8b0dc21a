/*
 * Builds the SDK's database-opening helper on top of Android's SQLiteOpenHelper.
 * BaseDatabaseHelper receives the platform's create and upgrade callbacks, wraps the database as
 * an SdkDatabase, and hands it to a LifeCycleListener. DatabaseHelper supplies the listener that
 * creates or upgrades the SDK's tables. The outer wrapper hands out wrapped databases and
 * transaction calls, all through the single SQLiteOpenHelper it owns. The platform opens the file
 * lazily, so the listener runs on the first database request, not in the constructor.
 */
package co.ralbevio.mobile.push.sdk.db.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseQueryBuilder;
import co.ralbevio.mobile.push.sdk.attributes.AttributesTasksTable;
import co.ralbevio.mobile.push.sdk.events.EventsTable;
import co.ralbevio.mobile.push.sdk.location.LocationEventsTasksTable;
import co.ralbevio.mobile.push.sdk.registration.RegistrationTasksTable;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class AndroidDatabaseOpenHelperWrapper implements SdkDatabaseOpenHelper {

    private static final String TAG = "DbAdapter";

    /**
     * Created once in the constructor. Every database handle and transaction call goes through
     * this helper, so closing it affects all of them.
     */
    protected SQLiteOpenHelper source;

    public AndroidDatabaseOpenHelperWrapper(Context context, String name, int version, LifeCycleListener databaseHelperLifeCycleListener) {

        // Only constructs the helper. SQLiteOpenHelper does not open or create the file until
        // getReadableDatabase or getWritableDatabase is first called.
        source = new BaseDatabaseHelper(context, name, version, databaseHelperLifeCycleListener);
    }

    @Override
    public void beginTransaction() {
        source.getReadableDatabase().beginTransaction();
    }

    @Override
    public synchronized void close() {
        source.close();
    }

    /**
     * The builder is created with no reference to this helper, so each call returns a new,
     * independent object.
     */
    @Override
    public SdkDatabaseQueryBuilder createQueryBuilder() {
        return new AndroidDatabaseQueryBuilderWrapper();
    }

    @Override
    public  void endTransaction() {
        source.getWritableDatabase().endTransaction();
    }

    @Override
    public SdkDatabase getReadableDatabase() {
        // Each call builds a new AndroidDatabaseWrapper, but SQLiteOpenHelper caches its open
        // connection, so wrappers from separate calls share one database.
        return AndroidDatabaseWrapper.createDatabaseWrapper(source.getReadableDatabase());
    }

    @Override
    public SdkDatabase getWritableDatabase() {
        return AndroidDatabaseWrapper.createDatabaseWrapper(source.getWritableDatabase());
    }

    public static class DatabaseHelper extends AndroidDatabaseOpenHelperWrapper {

        public DatabaseHelper(Context context) {
            // Opens the file named "mce3x" at schema version 2. A new file triggers onCreate. A
            // file stored at a lower version triggers onUpgrade with that version and 2.
            super(context, "mce3x", 2, new LifeCycleListener() {
                @Override
                public void onConfigure(SdkDatabase database) {
                }

                @Override
                public void onCreate(SdkDatabase database) {
                    // Tables are created in order: events, registration tasks, attributes tasks,
                    // then location events tasks. Each table class issues its own statements
                    // against the same database.
                    Logger.d(TAG, "Creating database");

                    EventsTable eventsTable = new EventsTable();
                    eventsTable.onCreate(database);

                    RegistrationTasksTable registrationTasksTable = new RegistrationTasksTable();
                    registrationTasksTable.onCreate(database);

                    //[AttributesDb]
                    AttributesTasksTable attributesTasksTable = new AttributesTasksTable();
                    attributesTasksTable.onCreate(database);
                    //[/AttributesDb]

                    //[LocationDb]
                    LocationEventsTasksTable locationEventsTasksTable = new LocationEventsTasksTable();
                    locationEventsTasksTable.onCreate(database);
                    //[/LocationDb]
                }

                @Override
                public void onDowngrade(SdkDatabase database, int oldVersion, int newVersion) {
                }

                @Override
                public void onUpgrade(SdkDatabase database, int oldVersion, int newVersion) {
                    // Each table's upgrade step runs first, then onCreate runs the full create
                    // sequence. Going from 1 to 2, for example, the three table upgrades each
                    // receive (1, 2), then all four creates run. The location events table has no
                    // upgrade step here and takes part only through onCreate.
                    Logger.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion
                            + ", which will destroy all old data");

                    EventsTable eventsTable = new EventsTable();
                    eventsTable.onUpgrade(database, oldVersion, newVersion);

                    RegistrationTasksTable registrationTasksTable = new RegistrationTasksTable();
                    registrationTasksTable.onUpgrade(database, oldVersion, newVersion);

                    //[AttributesDb]
                    AttributesTasksTable attributesTasksTable = new AttributesTasksTable();
                    attributesTasksTable.onUpgrade(database, oldVersion, newVersion);
                    //[/AttributesDb]

                    onCreate(database);
                }
            });
        }
    }



    /**
     * Translates SQLiteOpenHelper callbacks into listener calls. Create and upgrade are forwarded.
     * Configure and downgrade keep the platform defaults, so the listener's onConfigure and
     * onDowngrade are not called from here, and the default downgrade throws when a file has a
     * higher version.
     */
    public static class BaseDatabaseHelper extends SQLiteOpenHelper {

        protected LifeCycleListener databaseHelperLifeCycleListener;

        public BaseDatabaseHelper(Context context, String name, int version, LifeCycleListener databaseHelperLifeCycleListener) {
            // A null factory makes the platform use its default cursor factory.
            super(context, name, null, version);
            this.databaseHelperLifeCycleListener = databaseHelperLifeCycleListener;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
            super.onConfigure(db);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The platform runs onCreate and onUpgrade inside a transaction, so the listener's
            // table statements commit or roll back together.
            databaseHelperLifeCycleListener.onCreate(AndroidDatabaseWrapper.createDatabaseWrapper(db));
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            super.onDowngrade(db, oldVersion, newVersion);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            databaseHelperLifeCycleListener.onUpgrade(AndroidDatabaseWrapper.createDatabaseWrapper(db), oldVersion, newVersion);
        }
    }
}
