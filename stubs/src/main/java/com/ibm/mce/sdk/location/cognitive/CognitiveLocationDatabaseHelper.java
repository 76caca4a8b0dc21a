/*
 * Stand-in for the push SDK core (not served): the app's own places and the locations defined
 * around them, kept in memory, by id.
 */
package com.ibm.mce.sdk.location.cognitive;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CognitiveLocationDatabaseHelper {

    /** The custom locations, by id. */
    public static final class CustomLocationAccess {
        private final Map<String, CustomLocation> byId = new HashMap<>();

        public synchronized CustomLocation getInstance(String id) {
            return byId.get(id);
        }

        public synchronized void add(CustomLocation location) {
            byId.put(location.getId(), location);
        }
    }

    /** The places, by id. */
    public static final class PlaceAccess {
        private final Map<String, Place> byId = new HashMap<>();

        public synchronized Place getPlaceById(String id) {
            return byId.get(id);
        }

        public synchronized void add(Place place) {
            byId.put(place.getId(), place);
        }
    }

    private static CognitiveLocationDatabaseHelper instance;

    private final CustomLocationAccess customLocations = new CustomLocationAccess();
    private final PlaceAccess places = new PlaceAccess();

    private CognitiveLocationDatabaseHelper() {
    }

    public static synchronized CognitiveLocationDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CognitiveLocationDatabaseHelper();
        }
        return instance;
    }

    public CustomLocationAccess getCustomLocationAccess() {
        return customLocations;
    }

    public PlaceAccess getPlaceAccess() {
        return places;
    }
}
