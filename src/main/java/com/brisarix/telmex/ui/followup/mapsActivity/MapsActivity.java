/*
 * Tracks a technician's way to the customer's home on a map through a chain of three stages kept
 * in MapsPresenter. Once the map is ready, onMapReady stores it and calls setParams, which emits
 * on tokenSubject and fetches the home position. A successful home position is pushed into
 * positionSubject, which polls the technician position once a minute. Each new position that
 * differs from the last one in both coordinates goes to routeSubject, which fetches and draws a
 * route between home and technician. Each stage maps its request into loading, success or error
 * Resources observed on the main thread. Every drawing handler uses googleMap, which is only set
 * in onMapReady.
 */
package com.brisarix.telmex.ui.followup.mapsActivity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.brisarix.telmex.model.followup.technicianinfo.Technician;
import com.brisarix.telmex.model.followup.technicianposition.Route;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.api.ApiService;
import com.microsoft.clarity.api.DirectionsRepository;
import com.microsoft.clarity.databinding.MapsBinding;
import com.microsoft.clarity.resource.Resource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import com.microsoft.clarity.utils.BitmapUtils;
import com.microsoft.clarity.analytics.EventTracker;
import com.microsoft.clarity.utils.StringUtils;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.jakewharton.rxbinding2.view.RxView;
import androidx.core.app.ActivityCompat;

@Instrumented
public class MapsActivity extends BaseActivity implements com.google.android.gms.maps.OnMapReadyCallback {

    private MapsPresenter presenter;
    private MapsBinding binding;
    /**
     * Stays true until the first route is drawn. While it is true, loading Resources from any
     * stage show the dialog; afterwards the polled updates refresh without showing it.
     */
    private boolean isFirstRoute = true;
    private com.google.android.gms.maps.GoogleMap googleMap;
    /**
     * The current route line and technician marker are kept so each can be removed before its
     * replacement is drawn, leaving at most one of each on the map.
     */
    private com.google.android.gms.maps.model.Polyline routePolyline;
    private com.google.android.gms.maps.model.Marker originMarker;

    public void applyFont() {
        Typeface typefaceBold = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        getToolbarTitle(binding.toolbar).setTypeface(typefaceBold);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This can call getMapAsync right away. onMapReady then uses the presenter created below.
        requestLocationPermission();

        presenter = new MapsPresenter(
                new ApiService(this),
                new DirectionsRepository(this)
        );

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle(getResources().getString(R.string.title_follow_route));
        applyFont();
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * For request code 1, the map is requested without looking at grantResults, so it loads
     * whether or not the user allowed location; other codes do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
            }

            default:
                break;
        }
    }

    @Override
    protected void bindEvents() {
        disposables.add(
                com.microsoft.clarity.ck.a.b(binding.toolbar)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::closeScreen)
        );

        disposables.add(
                com.microsoft.clarity.ck.a.a(binding.toolbar)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .filter(MapsActivity::isAssistanceItem)
                        .subscribe(this::onAssistanceClicked)
        );

        // The call button dials the technician through goHome; errors from this stream are only
        // logged.
        disposables.add(
                RxView.clicks(binding.callButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(
                                this::goHome,
                                MapsActivity::logUpsellError
                        )
        );

        // First stage: each token emission fetches the home position once.
        disposables.add(
                presenter.tokenSubject
                        .flatMap(
                                this::loadHomePosition
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showHomePosition,
                                this::logHomeError
                        )
        );

        // Second stage: each home position starts its own polling loop. Because flatMap keeps
        // earlier inner streams alive, a second home position would run a second loop alongside
        // the first.
        disposables.add(
                presenter.positionSubject
                        .flatMap(
                                this::loadLocationUpdates
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showTechnicianLocation,
                                this::logMapsError
                        )
        );

        // Third stage: each pair of home and technician position requests one route. Results from
        // overlapping requests are merged in the order they arrive.
        disposables.add(
                presenter.routeSubject
                        .flatMap(
                                this::requestRoute
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showRoute,
                                this::logRouteError
                        )
        );
    }

    private ObservableSource<Resource<LatLng>> loadHomePosition(Object object) throws Exception {
        return presenter.fetchHomePosition()
                .map(Resource::success)
                .onErrorReturn(Resource::error)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(
                        Resource.loading()
                );
    }

    /**
     * On success, the home position is pushed into positionSubject before the home pin is added
     * and the camera is moved there. This starts technician polling with home as the route origin.
     * The camera only moves, so the zoom level stays as it was.
     */
    private void showHomePosition(Resource<LatLng> resource) throws Exception {
        if (resource.isLoading) {
            if (isFirstRoute)
                loadingDialog.show();
        } else {
            loadingDialog.dismiss();
            if (resource.isSuccess) {
                Log.d("POSITION", resource.data.latitude + ", " + resource.data.longitude);
                presenter.positionSubject.onNext(resource.data);
                googleMap.addMarker(
                        new MarkerOptions()
                                .position(resource.data)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.home_pin))
                );
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(resource.data));
            } else {
                showAlert(
                        resource.message,
                        Boolean.TRUE,
                        ""
                );
            }
        }
    }

    /**
     * Reached only by errors that escape the Resource mapping; after it runs, the home stage no
     * longer receives tokens.
     */
    private void logHomeError(Throwable throwable) throws Exception {
        showAlert(
                getString(R.string.url_unreachable),
                Boolean.TRUE,
                ""
        );
    }

    /**
     * On success, the previous technician marker is removed and a new one added at the polled
     * position. updatePosition then decides whether to request a route. Errors here use
     * showMessage instead of an alert.
     */
    private void showTechnicianLocation(Resource<LatLng> location) throws Exception {
        if (location.isLoading) {
            if (isFirstRoute)
                loadingDialog.show();
        } else {
            loadingDialog.dismiss();
            if (location.isSuccess) {
                if (originMarker != null)
                    originMarker.remove();

                originMarker = googleMap.addMarker(
                        new MarkerOptions()
                                .position(location.data)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.shop_pin_copy))
                );

                presenter.updatePosition(location.data);
            } else
                showMessage(location.message);
        }
    }

    private void logMapsError(Throwable throwable) throws Exception {
        showAlert(
                getString(R.string.url_unreachable),
                Boolean.TRUE,
                ""
        );
    }

    /**
     * The home position becomes the route origin, then polling starts: repeatWhen resubscribes to
     * fetchTechnicianPosition 60 seconds after each completion. Because onErrorReturn comes after
     * repeatWhen, one failed request yields a single error Resource and ends this loop. startWith
     * emits loading once per loop, not once per poll.
     */
    private ObservableSource<Resource<LatLng>> loadLocationUpdates(LatLng originPosition) throws Exception {
        presenter.setOrigin(originPosition);
        return presenter.fetchTechnicianPosition()
                .repeatWhen(MapsActivity::retryDelay)
                .map(Resource::success)
                .onErrorReturn(Resource::error)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(
                        Resource.loading()
                );
    }

    // Requests the technician position again one minute after each completion
    private static ObservableSource<Object> retryDelay(Observable<Object> objectObservable) throws Exception {
        // repeatWhen only routes completions through this handler, so errors never reach it.
        return objectObservable
                .delay(60, TimeUnit.SECONDS);
    }

    /**
     * first is the home origin and second is the latest technician position, as paired by
     * MapsPresenter.updatePosition.
     */
    private ObservableSource<Resource<Route>> requestRoute(Pair<LatLng, LatLng> latLngLatLngPair) throws Exception {
        return presenter.fetchRoute(
                latLngLatLngPair.first,
                latLngLatLngPair.second
        )
                .map(Resource::success)
                .onErrorReturn(Resource::error)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(
                        Resource.loading()
                );
    }

    /**
     * On success, the old polyline is removed and the new route is drawn in route_blue with a
     * round end cap. The camera is fitted to the route bounds with 100 pixels of padding, and the
     * arrival time text is filled in. Any non-loading state dismisses the dialog.
     */
    private void showRoute(Resource<Route> route) throws Exception {
        if (route.isLoading) {
            if (isFirstRoute)
                loadingDialog.show();
        } else {
            loadingDialog.dismiss();
            if (route.isSuccess) {
                if (routePolyline != null)
                    routePolyline.remove();

                com.google.android.gms.maps.model.Polyline polyline = googleMap.addPolyline(
                        new PolylineOptions()
                                .addAll(
                                        route.data.getPoints()
                                )
                                .color(
                                        ContextCompat.getColor(this, R.color.route_blue)
                                )
                );

                polyline.setEndCap(
                        new RoundCap()
                );

                polyline.setColor(
                        ContextCompat.getColor(this, R.color.route_blue)
                );

                routePolyline = polyline;

                googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                                route.data.getBounds(),
                                100
                        )
                );

                // Integer division truncates: 150 becomes 2 and 59 becomes 0. The int cast picks
                // the plural form, and the same value fills the format.
                long durationInSeconds = route.data.getDuration();
                durationInSeconds /= 60;

                binding.timeText.setText(
                        getString(
                                R.string.txt_technician_time_to_arrive,
                                getResources().getQuantityString(
                                        R.plurals.time_format,
                                        (int) durationInSeconds,
                                        durationInSeconds
                                )
                        )
                );

                // After this the loading dialog no longer appears for later polls or routes.
                if (isFirstRoute)
                    isFirstRoute = false;
            } else
                showAlert(
                        route.message,
                        Boolean.TRUE,
                        ""
                );
        }
    }

    private void logRouteError(Throwable throwable) throws Exception {
        showAlert(
                getString(R.string.url_unreachable),
                Boolean.TRUE,
                ""
        );
    }

    private void onAssistanceClicked(MenuItem menuItem) throws Exception {
        trackEvent(
                getTitle().toString().replaceAll(" ", ""),
                "Asistencia",
                "button_press"
        );

        EventTracker.logEvent(
                getTitle().toString().replaceAll(" ", ""),
                "Asistencia",
                "button_press",
                presenter.getAnalyticsData()
        );

        openAssistance("app_home");
    }

    private static boolean isAssistanceItem(MenuItem menuItem) throws Exception {
        return menuItem.getItemId() == R.id.action_assistance;
    }

    /**
     * Dials the phone that bindTechnicianInfo stored in the presenter.
     */
    private void goHome(Object object) throws Exception {
        callPhone(presenter.getTechnicianPhone());
    }

    private static void logUpsellError(Throwable throwable) throws Exception {
        Timber.e(throwable, "navigateToUpsellError: ");
    }


    private void closeScreen(Object o) throws Exception {
        finish();
    }

    /**
     * Without ACCESS_FINE_LOCATION, this asks for it with request code 1 and leaves the map
     * request to onRequestPermissionsResult; with it, the map is requested at once.
     */
    private void requestLocationPermission() {
        if (
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        } else
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        // The map is stored before setParams, because setParams emits the token whose chain ends
        // in handlers that draw on googleMap.
        this.googleMap = googleMap;
        presenter.setParams(
                getIntent().getStringExtra("TAG_TOKEN"),
                getIntent().getStringExtra("TAG_PHONE"),
                getIntent().getStringExtra("TAG_ORDER"),
                getIntent().getStringExtra("TAG_LIBRARY"),
                getIntent().getStringExtra("TAG_ZIP_CODE")
        );
        bindTechnicianInfo();
    }

    /**
     * The technician comes from InfoTechnicianActivity.openMaps, which starts this screen only
     * after a technician has been stored.
     */
    private void bindTechnicianInfo() {
        Technician technician = getIntent().getParcelableExtra("TAG_TECHNICIAN");

        // TextUtils.isEmpty is true for both null and "", and either hides the phone row and
        // disables the call button. The phone is still stored in the presenter.
        if (TextUtils.isEmpty(technician.getPhone())) {
            binding.phoneContainer.setVisibility(View.INVISIBLE);
            binding.callButton.setVisibility(View.INVISIBLE);
            binding.callButton.setEnabled(false);
        }

        presenter.setTechnicianPhone(technician.getPhone());
        binding.scoreText.setText(technician.getScore());
        // Floors the score for the stars, e.g. "3.9" gives 3, while scoreText shows "3.9".
        binding.ratingBar.setRating((int) Math.floor(Double.parseDouble(technician.getScore())));
        binding.nameText.setText(StringUtils.formatName(technician.getName()));

        // If the photo cannot be decoded, the placeholder drawable is shown instead, cropped to a
        // circle the same way.
        try {
            byte[] decodedString = Base64.decode(technician.getPhoto(), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactoryInstrumentation.decodeByteArray(decodedString, 0, decodedString.length);
            binding.photo.setImageBitmap(BitmapUtils.toCircle(decodedByte));
        } catch (Exception e) {
            e.printStackTrace();
            binding.photo.setImageBitmap(BitmapUtils.toCircle(BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_technician_placeholder)));
        }
    }
}
