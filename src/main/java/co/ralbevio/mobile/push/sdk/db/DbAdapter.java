/*
 * Holds the process-wide database singletons. It loads the database implementation class named in
 * SDK preferences and builds one open helper from it, and it exposes the writable database and an
 * availability check. getHelper depends on getDatabaseImpl. Both are synchronized on the class, so
 * concurrent first calls build each object once, and a null result is retried on the next call.
 * The helper's lifecycle listener creates four tables. An upgrade runs three tables' upgrade steps
 * and then recreates all four.
 */
package co.ralbevio.mobile.push.sdk.db;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseException;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseImpl;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseOpenHelper;
import co.ralbevio.mobile.push.sdk.attributes.AttributesTasksTable;
import co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl;
import co.ralbevio.mobile.push.sdk.encryption.EncryptionPreferences;
import co.ralbevio.mobile.push.sdk.events.EventsTable;
import co.ralbevio.mobile.push.sdk.location.LocationEventsTasksTable;
import co.ralbevio.mobile.push.sdk.registration.RegistrationTasksTable;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class DbAdapter implements SdkTags {


    private static final String TAG = "DbAdapter";

    /**
     * Passed as the schema version to createOpenHelper. The listener's onUpgrade receives the old
     * and new values.
     */
    public static final int DATABASE_VERSION = 2;

    public static final String DATABASE_NAME = "mce3x";

    private DbAdapter() {
    }


    /**
     * Opening a FileWriter without append truncates the file to zero bytes before it is removed.
     * If truncation fails, the error is logged and deletion still goes ahead.
     */
    public static void deleteDatabase(String dbPath) {
        File dbFile = new File(dbPath);
        Logger.d(TAG, "Database clear: " + dbFile.getAbsolutePath(), "DB");
        if (dbFile.exists()) {
            try {
                new PrintWriter(new FileWriter(dbFile)).close();
            } catch (IOException e) {
                Logger.d(TAG, "Clear error", e, "DB");
            }
            dbFile.delete();
        } else {
            Logger.d(TAG, dbFile.getAbsolutePath() + " is already gone", "DB");
        }
    }

    private static SdkDatabaseOpenHelper instance;
    private static SdkDatabaseImpl sdkDatabaseImplInstance;

    public static synchronized SdkDatabaseImpl getDatabaseImpl(Context context) {

        // If the preference is null or the class cannot be loaded or instantiated, the field stays
        // null. The method then returns null, and the next call tries again.
        if (sdkDatabaseImplInstance == null) {
            try {
                String sdkDatabaseImplName = SdkPreferences.getDatabaseImpl(context);
                if (sdkDatabaseImplName != null) {
                    if (EncryptionPreferences.isDatabaseEncrypted(context)) {
                        Logger.d(TAG, "Using encrypted database impl: " + sdkDatabaseImplName
                                + " , " + EncryptionPreferences.getEncryptionImpl(context)
                                + ", " + EncryptionPreferences.getKeyGeneratorImpl(context), "DB");
                    } else {
                        Logger.d(TAG, "Using database impl: " + sdkDatabaseImplName, "DB");
                    }
                    Class<?> clazz = Class.forName(sdkDatabaseImplName);
                    // newInstance needs an accessible no-arg constructor. A class that does not
                    // implement SdkDatabaseImpl fails the cast, and the catch below logs it.
                    sdkDatabaseImplInstance = (SdkDatabaseImpl) clazz.newInstance();
                    // Falls back to the Android implementation when the configured one reports it
                    // cannot run in this context.
                    if (!sdkDatabaseImplInstance.isAvailable(context)) {
                        sdkDatabaseImplInstance = new AndroidDatabaseImpl();
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "Failed to create database impl", e, "DB");
            }
        }

        return sdkDatabaseImplInstance;
    }

    public static synchronized SdkDatabaseOpenHelper getHelper(Context context) {

        // With no implementation available, instance stays null, this method returns null, and
        // later calls retry.
        if (instance == null) {

            SdkDatabaseImpl databaseImpl = getDatabaseImpl(context);

            if (databaseImpl != null) {

                instance = databaseImpl.createOpenHelper(context, DATABASE_NAME, DATABASE_VERSION, new SdkDatabaseOpenHelper.LifeCycleListener() {

                    @Override
                    public void onCreate(SdkDatabase db) {
                        Logger.d(TAG, "Creating database", "DB");
                        new EventsTable().onCreate(db);
                        new RegistrationTasksTable().onCreate(db);
                        new AttributesTasksTable().onCreate(db);
                        new LocationEventsTasksTable().onCreate(db);
                    }

                    @Override
                    public void onUpgrade(SdkDatabase db, int oldVersion, int newVersion) {
                        // The log says old data is destroyed, but the only work is the table calls
                        // below.
                        Logger.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data", "DB");
                        new EventsTable().onUpgrade(db, oldVersion, newVersion);
                        new RegistrationTasksTable().onUpgrade(db, oldVersion, newVersion);
                        new AttributesTasksTable().onUpgrade(db, oldVersion, newVersion);
                        // onCreate runs after the three upgrade steps and creates all four tables,
                        // including the location events table, which has no upgrade step here.
                        onCreate(db);
                    }

                    // Downgrade and configure do nothing.
                    @Override
                    public void onDowngrade(SdkDatabase db, int oldVersion, int newVersion) {

                    }

                    @Override
                    public void onConfigure(SdkDatabase db) {

                    }

                });

            }

        }

        return instance;
    }

    public static SdkDatabase getSQLiteDb(Context context) throws SdkDatabaseException {
        // Requires getHelper to return a helper. With no configured implementation the helper is
        // null, and this call throws NullPointerException.
        return getHelper(context).getWritableDatabase();
    }

    /**
     * In this method exceptions are caught and will be returned as boolean values.
     */
    public static boolean isDbAvailable(Context context) {

        // Reports true only when a helper exists and a provider client for the events URI can be
        // acquired. The client is released right away because only its existence is checked. Any
        // exception yields false.
        boolean dbAvailable = false;
        try {
            SdkDatabaseOpenHelper helperInstance = DbAdapter.getHelper(context);
            if (helperInstance != null) {
                Provider.ContentUriData contentDataHelper = new Provider.ContentUriData(context);
                Uri mUri = contentDataHelper.getEventsContentURI();
                ContentProviderClient provider = context.getContentResolver().acquireContentProviderClient(mUri);
                if (provider != null) {
                    dbAvailable = true;
                    provider.release();
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "DB not available", e, "DB");
        }
        return dbAvailable;
    }
}
