/*
 * Holds the request parameters and the three subjects that chain the map screen's stages.
 * setParams stores the parameters and emits the token. MapsActivity feeds the home position back
 * through positionSubject. updatePosition emits home and technician pairs on routeSubject.
 * Position fetches go through the inherited service, and route fetches go through
 * DirectionsRepository.
 */
package com.brisarix.telmex.ui.followup.mapsActivity;

import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.brisarix.telmex.model.followup.technicianposition.Route;
import com.microsoft.clarity.api.ApiService;
import com.microsoft.clarity.api.DirectionsRepository;
import com.microsoft.clarity.exception.ResponseException;
import com.microsoft.clarity.presenter.BasePresenter;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class MapsPresenter extends BasePresenter<ApiService> {
    /**
     * PublishSubjects drop anything emitted while nothing is subscribed, so each emission only
     * counts once MapsActivity.bindEvents has subscribed.
     */
    Subject<Object> tokenSubject = PublishSubject.create();
    Subject<LatLng> positionSubject = PublishSubject.create();
    Subject<Pair<LatLng, LatLng>> routeSubject = PublishSubject.create();
    private String phone;
    private String token;
    private String order;
    private String library;
    private String zipCode;
    private String technicianPhone;
    /**
     * The home position, set by loadLocationUpdates and used as the first element of every route
     * pair.
     */
    private LatLng origin;
    private LatLng lastPosition;

    private DirectionsRepository repository;

    public MapsPresenter(
            ApiService apiService,
            DirectionsRepository repository
    ) {
        super(apiService);
        this.repository = repository;
        // Starting at (0.1, 0.1) lets the first real position pass updatePosition's check, unless
        // it shares a coordinate with this value.
        lastPosition = new LatLng(0.1, 0.1);
    }

    Observable<Route> fetchRoute(LatLng origin, LatLng destination) throws ResponseException {
        // The destination is passed first and the origin second.
        return repository.getRoute(destination, origin);
    }

    /** The user id the analytics events of the screen carry. */
    public String getAnalyticsData() {
        return getTrackingId();
    }

    public String getTechnicianPhone() {
        return technicianPhone;
    }

    Observable<LatLng> fetchTechnicianPosition() {
        return service.getTechnicianPosition(
                phone,
                order,
                library,
                token
        );
    }

    Observable<LatLng> fetchHomePosition() {
        return service.getHomePosition(
                phone,
                order,
                zipCode
        );
    }

    void setOrigin(LatLng origin) {
        this.origin = origin;
    }

    void setParams(String token, String phone, String order, String library, String zipCode) {
        this.token = token;
        this.phone = phone;
        this.order = order;
        this.library = library;
        this.zipCode = zipCode;
        // The token is emitted only after every field is stored, so fetchHomePosition, run
        // downstream, sees the new phone, order and zip code.
        tokenSubject.onNext(token);
    }

    public void setTechnicianPhone(String technicianPhone) {
        this.technicianPhone = technicianPhone;
    }

    // Requests a new route only when both coordinates differ from the last position
    void updatePosition(LatLng newPosition) {
        // Example: from last (19.40, -99.10), a new (19.41, -99.12) differs in both coordinates,
        // so lastPosition updates and a route is requested. A new (19.40, -99.15) shares the
        // latitude, so nothing is emitted and lastPosition stays.
        if(!(lastPosition.longitude == newPosition.longitude) && !(lastPosition.latitude == newPosition.latitude)) {
            lastPosition = newPosition;
            routeSubject.onNext(new Pair<>(origin, newPosition));
        }
    }
}
