/*
 * Keeps geofences and iBeacons together in one SQLite table, one row per location id, with the
 * center point, a latitude/longitude bounding box, radius, dwell time and the beacon fields.
 * Geofence rows store an empty uuid and -1 for major and minor, and LocationCursor.getLocation
 * uses the uuid length to decide which object to rebuild. Adds delete any row with the same id
 * before inserting, while updates rewrite every column except the id. Each query returns a
 * LocationCursor already moved to its first row. onCreate indexes the four bounding-box columns
 * that findLocations compares against.
 */
package com.ibm.mce.sdk.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ibm.mce.sdk.beacons.IBeacon;
import com.ibm.mce.sdk.util.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Set;

/**
 * SQLiteOpenHelper for the locations database; every read or write goes through
 * getWritableDatabase or getReadableDatabase, so the file is opened, and created by onCreate, on
 * first use.
 */
@Instrumented
public class LocationsDatabaseHelper extends SQLiteOpenHelper
{
	private static final String TAG = "@Location.@Geofence.@DatabaseHelper";
	public static final String DB_NAME = "locations.sqlite";
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Vendor Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";

	/**
	 * Schema version given to SQLiteOpenHelper; raising it makes the framework call onUpgrade,
	 * which currently changes nothing.
	 */
	private static final int VERSION = 1;
	private static final String TABLE_NAME = "locations";
	private static final String COLUMN_LOCATION_ID = "locationId";
	private static final String COLUMN_CENTER_LATITUDE = "centerLatitude";
	private static final String COLUMN_CENTER_LONGITUDE = "centerLongitude";
	private static final String COLUMN_MIN_LONGITUDE = "minLongitude";
	private static final String COLUMN_MAX_LONGITUDE = "maxLongitude";
	private static final String COLUMN_MIN_LATITUDE = "minLatitude";
	private static final String COLUMN_MAX_LATITUDE = "maxLatitude";
	private static final String COLUMN_RADIUS = "radius";
	private static final String COLUMN_DWELL_TIME = "dwellTime";
	private static final String COLUMN_UUID = "uuid";
	private static final String COLUMN_MAJOR = "major";
	private static final String COLUMN_MINOR = "minor";

	/**
	 * Shared instance handed out by geGeofencesDatabaseHelper; it stays null until the first call.
	 */
	private static LocationsDatabaseHelper locationsDatabaseHelper = null;

	/**
	 * A null cursor factory means queries return the framework's default cursors, which
	 * LocationCursor then wraps.
	 */
	public LocationsDatabaseHelper(Context context) {
		super(context, DB_NAME, null, VERSION);	
	}

	/**
	 * Creates the helper lazily on the first call and returns that same instance afterwards, so
	 * the context from the first call is the one the helper keeps.
	 */
	public static LocationsDatabaseHelper geGeofencesDatabaseHelper(Context context)
	{
		if (locationsDatabaseHelper == null)
		{
			locationsDatabaseHelper = new LocationsDatabaseHelper(context);
		}
		return locationsDatabaseHelper;
	}

	/**
	 * Inserts device geofence into the database. Returns boolean indicating if the operation succeeded. 
	 */
	public boolean addGeofence(MceGeofence geofence, LocationUtil.LocationBounds bounds)
	{
		boolean result;
		// locationId is the primary key, so an existing row with this id is removed first;
		// otherwise the insert would hit the key constraint and return -1.
		deleteLocationById(geofence.getId());
		final ContentValues cv = new ContentValues();


		cv.put(COLUMN_LOCATION_ID, geofence.getId());
		cv.put(COLUMN_CENTER_LATITUDE, geofence.getLatitude());
		cv.put(COLUMN_CENTER_LONGITUDE, geofence.getLongitude());
		cv.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
		cv.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
		cv.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
		cv.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
		cv.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
		cv.put(COLUMN_RADIUS, geofence.getRadius());
		cv.put(COLUMN_DWELL_TIME, geofence.getDwellTime());
		// The empty uuid marks the row as a geofence for LocationCursor.getLocation. The column is
		// NOT NULL, so a value must be written even though geofences have no uuid.
		cv.put(COLUMN_UUID, "");
		cv.put(COLUMN_MAJOR, -1);
		cv.put(COLUMN_MINOR, -1);

		final SQLiteDatabase database = getWritableDatabase();
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; the check
		// below turns that into the boolean result.
		long rowID = !(database instanceof SQLiteDatabase)?database.insert(TABLE_NAME, null, cv):SQLiteInstrumentation.insert(database, TABLE_NAME, null, cv);

		if (rowID != -1)
		{
			result = true;
		}
		else
		{
			result = false;
		}

		Logger.v(TAG, "Adding geofence "+geofence.getId()+", "+geofence.getLatitude()+", "+geofence.getLongitude()+", "+geofence.getRadius()+" ["+bounds.getMinLatitude()+", "+bounds.getMinLongitude()+" - "+bounds.getMaxLatitude()+", "+bounds.getMaxLongitude()+"] -> " + result);

		return result;
	}

	/**
	 * Inserts an iBeacon into the database. Returns boolean indicating if the operation succeeded.
	 */
	public boolean addIBeacon(IBeacon iBeacon, LocationUtil.LocationBounds bounds)
	{
		boolean result;
		// Replaces any earlier row with the same id, just as addGeofence does, so adding a known
		// beacon refreshes its data.
		deleteLocationById(iBeacon.getId());
		final ContentValues cv = new ContentValues();

		cv.put(COLUMN_LOCATION_ID, iBeacon.getId());
		cv.put(COLUMN_CENTER_LATITUDE, iBeacon.getLatitude());
		cv.put(COLUMN_CENTER_LONGITUDE, iBeacon.getLongitude());
		cv.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
		cv.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
		cv.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
		cv.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
		cv.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
		cv.put(COLUMN_RADIUS, iBeacon.getRadius());
		cv.put(COLUMN_DWELL_TIME, iBeacon.getDwellTime());
		// A non-empty proximity UUID is what makes getLocation rebuild this row as an IBeacon
		// rather than as a geofence.
		cv.put(COLUMN_UUID, iBeacon.getProximityUUID());
		cv.put(COLUMN_MAJOR, iBeacon.getMajor());
		cv.put(COLUMN_MINOR, iBeacon.getMinor());

		final SQLiteDatabase database = getWritableDatabase();
		long rowID = !(database instanceof SQLiteDatabase)?database.insert(TABLE_NAME, null, cv):SQLiteInstrumentation.insert(database, TABLE_NAME, null, cv);
		if (rowID != -1)
		{
			result = true;
		}
		else
		{
			result = false;
		}

		Logger.v(TAG, "Adding iBeacon "+iBeacon+" ["+bounds.getMinLatitude()+", "+bounds.getMinLongitude()+" - "+bounds.getMaxLatitude()+", "+bounds.getMaxLongitude()+"] -> " + result);

		return result;
	}

	public void clear()
	{
		final ContentValues cv = new ContentValues();
		final SQLiteDatabase database = getWritableDatabase();
		// A null where clause makes delete remove every row in the table; the schema and indexes
		// remain in place.
		int affRows = !(database instanceof SQLiteDatabase)?database.delete(TABLE_NAME, null, null):SQLiteInstrumentation.delete(database, TABLE_NAME, null, null);	
	}

	/** 
	 * Deletes the location with the given ID. Returns the number of deleted rows.
	 */
	public int deleteLocationById(String locationId)
	{
		int i;
		// The id is passed as a bound argument instead of being written into the SQL text. Because
		// locationId is the primary key, the count returned is 0 or 1.
		String[] ids = { locationId };
		SQLiteDatabase database = getWritableDatabase();
		if (!(database instanceof SQLiteDatabase)) {
			i = database.delete(TABLE_NAME, "locationId=?", ids);
		} else {
			i = SQLiteInstrumentation.delete(database, TABLE_NAME, "locationId=?", ids);
		}
		return i;
	}

	/**
	 * Returns a cursor containing the locations whose bounds overlap the given bounds.
	 */
	public LocationCursor findLocations(LocationUtil.LocationBounds locationBounds)
	{
		// Arguments are ordered to match the placeholders below: minLat, maxLat, minLon, maxLon.
		// They are bound as text, but since the compared columns have REAL affinity, SQLite
		// compares them as numbers.
		String[] ids = { String.valueOf(locationBounds.getMinLatitude()), String.valueOf(locationBounds.getMaxLatitude()), String.valueOf(locationBounds.getMinLongitude()), String.valueOf(locationBounds.getMaxLongitude()) };
		SQLiteDatabase database = getReadableDatabase();
		// A stored box matches when it overlaps the query box on both axes. For example, a stored
		// latitude range 10..12 against a query range 11..13 passes both tests (12 > 11 and 10 <
		// 13). The comparisons are strict, so a stored box whose maxLatitude equals the query's
		// minLatitude does not match.
		Cursor cursor = !(database instanceof SQLiteDatabase)?database.query(TABLE_NAME, new String[] { "locationId", "centerLatitude", "centerLongitude", "radius", "dwellTime", "uuid", "major", "minor" }, "maxLatitude > ? AND minLatitude < ? AND maxLongitude > ? AND minLongitude < ?", ids, null, null, null):SQLiteInstrumentation.query(database, TABLE_NAME, new String[] { "locationId", "centerLatitude", "centerLongitude", "radius", "dwellTime", "uuid", "major", "minor" }, "maxLatitude > ? AND minLatitude < ? AND maxLongitude > ? AND minLongitude < ?", ids, null, null, null);
		// Moves to the first row so the caller can call getLocation straight away. The boolean
		// result is dropped, so an empty result is only visible through getCount or isAfterLast.
		cursor.moveToFirst();
		return new LocationCursor(cursor);
	}

	/**
	 * Returns a cursor containing all known locations stored on the local device.
	 * @return a cursor containing all known locations stored on the local device
	 */
	public LocationCursor getAllLocations()
	{
		SQLiteDatabase database = getReadableDatabase();
		// With no selection, every stored geofence and beacon is returned, with the same eight
		// columns the other queries select.
		Cursor cursor = !(database instanceof SQLiteDatabase)?database.query(TABLE_NAME, new String[] { "locationId", "centerLatitude", "centerLongitude", "radius", "dwellTime", "uuid", "major", "minor" }, null, null, null, null, null):SQLiteInstrumentation.query(database, TABLE_NAME, new String[] { "locationId", "centerLatitude", "centerLongitude", "radius", "dwellTime", "uuid", "major", "minor" }, null, null, null, null, null);
		cursor.moveToFirst();
		return new LocationCursor(cursor);
	
	}

	/**
	 * Returns a cursor containing the location requested
	 */
	public LocationCursor getLocation(String id)
	{
		String whereClause = "locationId = ?";
		StringBuilder whereClausebuilder = new StringBuilder(whereClause);
		SQLiteDatabase database = getReadableDatabase();
		// The id is bound through the single placeholder. Because locationId is the primary key,
		// the cursor holds zero or one row.
		Cursor cursor = !(database instanceof SQLiteDatabase)?database.query(TABLE_NAME, new String[] { "locationId", "centerLatitude", "centerLongitude", "radius", "dwellTime", "uuid", "major", "minor" }, whereClausebuilder.toString(), new String[] { id }, null, null, null):SQLiteInstrumentation.query(database, TABLE_NAME, new String[] { "locationId", "centerLatitude", "centerLongitude", "radius", "dwellTime", "uuid", "major", "minor" }, whereClausebuilder.toString(), new String[] { id }, null, null, null);
		cursor.moveToFirst();
		return new LocationCursor(cursor);
	}

	/**
	 * Returns a cursor containing the locations with the provided IDs (primary keys). Values returned can be beacons or geofence locations
	 */
	public LocationCursor getLocations(Set<String> ids)
	{
		// There is one placeholder per id. The builder starts with one "?" and the loop adds n-1
		// more, so three ids give "locationId IN (?,?,?)".
		String[] parameters = ids.toArray(new String[ids.size()]);
		StringBuilder whereClausebuilder = new StringBuilder("locationId IN (?");
		for (int i = 1; i < parameters.length; ++i)
		{
			whereClausebuilder.append(",?");
		}
		whereClausebuilder.append(")");
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = !(database instanceof SQLiteDatabase)?database.query(TABLE_NAME, new String[] { "locationId", "centerLatitude", "centerLongitude", "radius", "dwellTime", "uuid", "major", "minor" }, whereClausebuilder.toString(), parameters, null, null, null):SQLiteInstrumentation.query(database, TABLE_NAME, new String[] { "locationId", "centerLatitude", "centerLongitude", "radius", "dwellTime", "uuid", "major", "minor" }, whereClausebuilder.toString(), parameters, null, null, null);
		cursor.moveToFirst();
		return new LocationCursor(cursor);
	}

	@Override
	public void onCreate(SQLiteDatabase database)
	{
		// Only the center and bounds columns are FLOAT; radius, dwellTime, major and minor are
		// INTEGER. Every column is NOT NULL, which lets getLocation read uuid without a null
		// check.
		StringBuilder sql = new StringBuilder().append("CREATE TABLE IF NOT EXISTS ")
				.append("\"locations\"").append("(")
				.append("\"").append("locationId").append("\" Text PRIMARY KEY").append(", ")
				.append("\"").append("centerLatitude").append("\" FLOAT NOT NULL").append(", ")
				.append("\"").append("centerLongitude").append("\" FLOAT NOT NULL").append(", ")
				.append("\"").append("maxLatitude").append("\" FLOAT NOT NULL").append(", ")
				.append("\"").append("maxLongitude").append("\" FLOAT NOT NULL").append(", ")
				.append("\"").append("minLatitude").append("\" FLOAT NOT NULL").append(", ")
				.append("\"").append("minLongitude").append("\" FLOAT NOT NULL").append(", ")
				.append("\"").append("radius").append("\" INTEGER NOT NULL").append(",")
				.append("\"").append("dwellTime").append("\" INTEGER NOT NULL").append(",")
				.append("\"").append("uuid").append("\" Text NOT NULL").append(", ")
				.append("\"").append("major").append("\" INTEGER NOT NULL").append(",")
				.append("\"").append("minor").append("\" INTEGER NOT NULL")
				.append(");");
		Logger.v(TAG, sql.toString());
		if (!(database instanceof SQLiteDatabase)) {
			database.execSQL(sql.toString());
		} else {
			SQLiteInstrumentation.execSQL(database, sql.toString());
		}

		// Each bounding-box column gets its own ascending index to serve the range comparisons in
		// findLocations. Unlike the table, the indexes have no IF NOT EXISTS, so this runs only
		// when onCreate first builds the database.
		sql = new StringBuilder().append("CREATE INDEX \"").append("minLatitudeIdx").append("\" ON ").append("\"locations\"").append("( ").append("\"").append("minLatitude").append("\"").append(" ASC);");
		Logger.v(TAG, sql.toString());
		if (!(database instanceof SQLiteDatabase)) {
			database.execSQL(sql.toString());
		} else {
			SQLiteInstrumentation.execSQL(database, sql.toString());
		}

		sql = new StringBuilder().append("CREATE INDEX \"").append("maxLatitudeIdx").append("\" ON ").append("\"locations\"").append("( ").append("\"").append("maxLatitude").append("\"").append(" ASC);");
		Logger.v(TAG, sql.toString());
		if (!(database instanceof SQLiteDatabase)) {
			database.execSQL(sql.toString());
		} else {
			SQLiteInstrumentation.execSQL(database, sql.toString());
		}

		sql = new StringBuilder().append("CREATE INDEX \"").append("minLongitudeIdx").append("\" ON ").append("\"locations\"").append("( ").append("\"").append("minLongitude").append("\"").append(" ASC);");
		Logger.v(TAG, sql.toString());
		if (!(database instanceof SQLiteDatabase)) {
			database.execSQL(sql.toString());
		} else {
			SQLiteInstrumentation.execSQL(database, sql.toString());
		}

		sql = new StringBuilder().append("CREATE INDEX \"").append("maxLongitudeIdx").append("\" ON ").append("\"locations\"").append("( ").append("\"").append("maxLongitude").append("\"").append(" ASC);");
		Logger.v(TAG, sql.toString());
		if (!(database instanceof SQLiteDatabase)) {
			database.execSQL(sql.toString());
		} else {
			SQLiteInstrumentation.execSQL(database, sql.toString());
		}
	}

	/**
	 * Empty body, so raising VERSION leaves the existing table as it is; a schema change needs its
	 * own statements here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
	}

	/**
	 * Updates geofence database record. Returns the number of updated rows.
	 */
	public int updateGeofence(MceGeofence geofence, LocationUtil.LocationBounds bounds)
	{
		int result;
		// locationId appears only in the where clause, never in the ContentValues, so the row
		// keeps its key. An id with no row returns 0, and no row is inserted.
		String[] ids = { geofence.getId() };
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_CENTER_LATITUDE, geofence.getLatitude());
		cv.put(COLUMN_CENTER_LONGITUDE, geofence.getLongitude());
		cv.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
		cv.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
		cv.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
		cv.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
		cv.put(COLUMN_RADIUS, geofence.getRadius());
		cv.put(COLUMN_DWELL_TIME, geofence.getDwellTime());
		// Writes the same geofence markers as addGeofence, so a row that was a beacon is read back
		// as a geofence after this update.
		cv.put(COLUMN_UUID, "");
		cv.put(COLUMN_MAJOR, -1);
		cv.put(COLUMN_MINOR, -1);
		final SQLiteDatabase database = getWritableDatabase();
		if (!(database instanceof SQLiteDatabase)) {
			result = database.update(TABLE_NAME, cv, "locationId=?", ids);
		} else {
			result = SQLiteInstrumentation.update(database, TABLE_NAME, cv, "locationId=?", ids);
		}
		Logger.v(TAG, "Updating geofence " + geofence.getId() + ", " + geofence.getLatitude() + ", " + geofence.getLongitude() + ", " + geofence.getRadius() + " [" + bounds.getMinLatitude() + ", " + bounds.getMinLongitude() + " - " + bounds.getMaxLatitude() + ", " + bounds.getMaxLongitude() + "] -> " + result);
		return result;
	}

	/**
	 * Updates beacon database record. Returns the number of updated rows.
	 */
	public int updateIBeacon(IBeacon iBeacon, LocationUtil.LocationBounds bounds)
	{
		int result;
		// Same rule as updateGeofence: the result is the number of rows changed, 0 when no row has
		// this id, and a missing beacon is not added.
		String[] ids = { iBeacon.getId() };
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_CENTER_LATITUDE, iBeacon.getLatitude());
		cv.put(COLUMN_CENTER_LONGITUDE, iBeacon.getLongitude());
		cv.put(COLUMN_MIN_LATITUDE, bounds.getMinLatitude());
		cv.put(COLUMN_MIN_LONGITUDE, bounds.getMinLongitude());
		cv.put(COLUMN_MAX_LATITUDE, bounds.getMaxLatitude());
		cv.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
		cv.put(COLUMN_MAX_LONGITUDE, bounds.getMaxLongitude());
		cv.put(COLUMN_RADIUS, iBeacon.getRadius());
		cv.put(COLUMN_DWELL_TIME, iBeacon.getDwellTime());
		cv.put(COLUMN_UUID, iBeacon.getProximityUUID());
		cv.put(COLUMN_MAJOR, iBeacon.getMajor());
		cv.put(COLUMN_MINOR, iBeacon.getMinor());
		final SQLiteDatabase database = getWritableDatabase();
		if (!(database instanceof SQLiteDatabase)) {
			result = database.update(TABLE_NAME, cv, "locationId=?", ids);
		} else {
			result = SQLiteInstrumentation.update(database, TABLE_NAME, cv, "locationId=?", ids);
		}
		Logger.v(TAG, "Updating iBeacon " + iBeacon + " [" + bounds.getMinLatitude() + ", " + bounds.getMinLongitude() + " - " + bounds.getMaxLatitude() + ", " + bounds.getMaxLongitude() + "] -> " + result);
		return result;
	}

	/**
	 * Cursor wrapper for reading location rows from the SQLite database
	 *
	 */
	public class LocationCursor
			extends CursorWrapper
	{
		public LocationCursor(final Cursor cursor)
		{
			super(cursor);
		}

		/**
		 * Returns the queried geofence or beacon
		 */
		public MceLocation getLocation()
		{
			// Reads the row the cursor is currently on, so the caller must first move it to a
			// valid row, for example with the moveToFirst the query methods already perform.
			String id = getString(getColumnIndex("locationId"));
			float latitude = getFloat(getColumnIndex("centerLatitude"));
			float longitude = getFloat(getColumnIndex("centerLongitude"));
			int radius = getInt(getColumnIndex("radius"));
			int dwellTime = getInt(getColumnIndex("dwellTime"));
			String uuid = getString(getColumnIndex("uuid"));
			// A non-empty uuid means the row was written by addIBeacon or updateIBeacon. Geofence
			// rows hold an empty string, so they reach the MceGeofence branch.
			if (uuid.length() > 0)
			{
				int major = getInt(getColumnIndex("major"));
				int minor = getInt(getColumnIndex("minor"));
				// radius is read for every row but passed only to the MceGeofence constructor;
				// beacons are rebuilt from id, uuid, major, minor, center and dwell time.
				return new IBeacon(id, uuid, major, minor, latitude, longitude, dwellTime);

			}
			return new MceGeofence(id, latitude, longitude, radius, dwellTime);
		}

	}
}
