/*
 * Shows a map of zones near the user, with a bottom sheet for a tapped pin and buttons to recentre
 * or start navigation. onViewCreated creates the MapView, and its async callback onMapReady
 * configures the map, checks permission and GPS, then asks for the last known location. A received
 * location is published to LocatorViewModel, whose location stream runs fetchZonesFor, and
 * onZonesLoaded redraws the markers. A marker tap zooms in, locks gestures and selects the pin;
 * the view model's info stream fills and expands the sheet, and collapsing it unlocks the map
 * again. The host context must implement three listener types, checked in onAttach.
 */
package com.brisarix.telmex.ui.locator;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.maps.CameraUpdate;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.brisarix.telmex.model.maps.MapPin;
import com.brisarix.telmex.ui.newSignUp.main.NewSignUpActivity;
import com.microsoft.clarity.kd.z5;
import com.microsoft.clarity.lg.d;
import com.microsoft.clarity.lg.i;
import io.reactivex.ObservableSource;
import com.microsoft.clarity.tj.l;
import com.telmex.mitelmex.R;

import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * Locator fragment class.
 */
public class LocatorFragment extends com.microsoft.clarity.yd.a implements OnMapReadyCallback, HuaweiMap.OnMarkerClickListener {
    private z5 binding;
    private i parentListener;
    private LocatorItemListener navigationListener;
    private d mapInitListener;
    private LocatorViewModel viewModel;
    private BottomSheetBehavior bottomSheetBehavior;
    private Location lastLocation;
    private FusedLocationProviderClient locationClient;
    private HuaweiMap map;
    private MapView mapView;
    private boolean hasLocationPermission;

    /**
     * Used by onErrorReturn, so a failed zone request yields a value built from the error message
     * instead of ending the outer location subscription.
     */
    private static com.microsoft.clarity.sj.a toErrorResource(Throwable e) throws Exception {
        return com.microsoft.clarity.sj.a.a(e.getMessage());
    }

    /**
     * Runs one zone request for one location and maps the response through toPins. The startWith
     * item is emitted first, so onZonesLoaded sees it before the request's own item. The final
     * item is either the success wrapper from g or the error item from toErrorResource.
     */
    private ObservableSource<? extends com.microsoft.clarity.sj.a> fetchZonesFor(Location location) throws Exception {
        return viewModel.fetchZones(location.getLatitude(), location.getLongitude())
                .map(viewModel::toPins)
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(LocatorFragment::toErrorResource)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(com.microsoft.clarity.sj.a.f());
    }

    private void onZonesLoaded(com.microsoft.clarity.sj.a result) throws Exception {
        // result.b alone decides whether e_3 is shown or dismissed. Only when b is false is the
        // item handled further, and then c chooses between drawing markers and showing the error
        // text.
        if (result.b) {
            e_3.show();
        } else {
            e_3.dismiss();
        }
        if (!result.b) {
            if (result.c) {
                // f holds the list built by LocatorViewModel.toPins. Markers from an earlier load
                // are cleared before this load's markers are added.
                map.clear();
                for (MapPin pin : (List<MapPin>) result.f) {
                    Marker marker = map.addMarker(pin.getMarkerOptions());
                    // Marker ids are mapped to their pins so that onMarkerClick can hand the id to
                    // selectPin and get the pin's details back.
                    viewModel.registerPin(marker.getId(), pin);
                }
            } else {
                l.l(getActivity(), "Ha ocurrido un error");
            }
        }
    }

    private static void logInitError(Throwable throwable) throws Exception {
        Timber.e(throwable, "initBindings: ");
    }

    /**
     * Runs only after a location has been received. The result reaches setFooterVisible through
     * the camera-at-user stream.
     */
    private void onCameraIdle() {
        if (lastLocation != null) {
            viewModel.checkCameraAtUser(lastLocation, map.getCameraPosition());
        }
    }

    /**
     * Collapsing the sheet triggers onStateChanged, which re-enables gestures and marker taps and
     * recentres the camera.
     */
    private void onMapClicked(LatLng latLng) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Installed by onMarkerClick while a pin is open. Returning true consumes every marker tap, so
     * no other pin can be selected until the sheet collapses and the fragment becomes the listener
     * again.
     */
    private static boolean ignoreMarkerClick(Marker marker) {
        return true;
    }

    private void openLocationSettings(DialogInterface dialogInterface, int i) {
        viewModel.openLocationSettings(requireActivity());
    }

    /** The locator as the older main screen opens it, for its guest or signed-in session. */
    public static LocatorFragment newInstance() {
        return newInstance(com.brisarix.telmex.ui.mainview.MainViewModel.isGuest());
    }

    /**
     * The flag is read back in showPinDetails to hide b_3 for guest sessions.
     */
    public static LocatorFragment newInstance(boolean guestSession) {
        LocatorFragment fragment = new LocatorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("guestSession", guestSession);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without permission, the location layer is turned off and lastLocation is cleared.
     * onCameraIdle and hasLocation then stop reacting until a new location arrives.
     */
    private void updateMyLocationLayer() {
        if (map == null)
            return;
        if (hasLocationPermission) {
            map.setMyLocationEnabled(true);
        } else {
            map.setMyLocationEnabled(false);
            lastLocation = null;
        }
    }

    /**
     * Does nothing without permission. The success callback can receive null when no fix is
     * cached.
     */
    private void requestLastLocation() {
        if (hasLocationPermission) {
            locationClient
                    .getLastLocation()
                    .addOnSuccessListener(this::onLastLocationReceived)
                    .addOnFailureListener(LocatorFragment::onLocationError);
        }
    }

    /**
     * A null result is dropped. lastLocation is stored before publishLocation and
     * centerOnLastLocation, because both depend on it being set.
     */
    private void onLastLocationReceived(Location value) {
        if (value == null) return;
        this.lastLocation = value;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        viewModel.publishLocation(this.lastLocation);
        centerOnLastLocation();
    }

    private static void onLocationError(Exception error) {
        // Location failures are ignored.
    }

    private void onSignUpRequested(Object unit) throws Exception {
        openSignUp();
    }

    /**
     * Filters the recentre button, so taps made before any location arrives never reach
     * centerOnLastLocation.
     */
    private boolean hasLocation(Object unit) throws Exception {
        return lastLocation != null;
    }

    /**
     * The emitted message is not used; the same fixed text is shown every time.
     */
    private void showNoAppsMessage(String message) throws Exception {
        Toast.makeText(getActivity(), "No hay aplicaciones disponibles", Toast.LENGTH_SHORT).show();
    }

    /**
     * Driven by isGuestSession, a single value read once when H subscribes. Clicks on the same
     * view open sign-up.
     */
    private void setProgressVisible(Boolean aBoolean) throws Exception {
        binding.d.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
    }

    private static void trackScreenView() {
        new com.microsoft.clarity.xj.a("LocatorScreen", false).a();
    }

    private void onLocationRefreshed(Object unit) throws Exception {
        centerOnLastLocation();
    }

    private void openNavigationApp(PackageManager packageManager, Intent intent, Object u)
            throws Exception {
        viewModel.queryNavigationApps(packageManager, intent);
    }

    /**
     * The subtitle view is hidden when its text is empty. Because && binds tighter than ||, b_3 is
     * hidden when the guestSession argument is true or when the pin is not a store. Expanding the
     * sheet here starts the pulse animation through onStateChanged.
     */
    private void showPinDetails(MapPin.MapInfo info) throws Exception {
        binding.e.l.setText(info.getTitle());
        binding.e.k.setText(info.getSubtitle());
        binding.e.k.setVisibility(info.getSubtitle().isEmpty() ? View.GONE : View.VISIBLE);
        binding.e.g.setText(info.getDistance());
        binding.e.f.setText(info.getAddress());
        binding.e.h.setText(info.getSchedule());
        binding.e.i.setText(info.getScheduleSaturday());
        binding.e.j.setText(info.getScheduleSunday());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        if (getArguments() != null && getArguments().getBoolean("guestSession", false)
                || info.isNotStore()) {
            binding.e.b_3.setVisibility(View.GONE);
        } else {
            binding.e.b_3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * checkCameraAtUser emits true when the camera is away from the user, so the footer shows only
     * then.
     */
    private void setFooterVisible(Boolean aBoolean) throws Exception {
        binding.f.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void H() {
        // -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
        binding.b_3.setTitleTextColor(-1);
        parentListener.G(binding.b_3);
        PackageManager packageManager = requireActivity().getPackageManager();
        // An ACTION_VIEW intent for a geo URI is used only as a probe. queryNavigationApps
        // resolves the apps that handle it and keeps the maps packages.
        Uri routeRequestUri = Uri.parse("geo:0,0");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(routeRequestUri);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so binding.g grows
                // with the sheet. A zero duration applies each step at once, and the view is
                // hidden whenever the offset is 0 or below.
                binding.g.animate()
                        .scaleX(slideOffset)
                        .scaleY(slideOffset)
                        .setDuration(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                binding.g.setVisibility(slideOffset > 0 ? View.VISIBLE : View.GONE);
                            }
                        }).start();
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // Creates a new AnimatorSet on each expansion.
                        createPulseAnimation().start();
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        // Undoes what onMarkerClick locked: gestures come back and the fragment
                        // takes marker taps again.
                        map.getUiSettings().setAllGesturesEnabled(true);
                        map.setOnMarkerClickListener(LocatorFragment.this);
                        centerOnLastLocation();
                        break;
                }
            }
        });

        d_3.add(
                RxView.clicks(binding.d)
                        .subscribe(this::onSignUpRequested)
        );

        d_3.add(
                RxView.clicks(binding.f)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .filter(this::hasLocation)
                        .subscribe(this::onLocationRefreshed)
        );

        d_3.add(
                RxView.clicks(binding.g)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(u -> openNavigationApp(packageManager, intent, u))
        );

        d_3.add(
                viewModel.getMapInfoStream()
                        .subscribe(this::showPinDetails)
        );

        d_3.add(
                viewModel.getCameraAtUserStream()
                        .subscribe(this::setFooterVisible)
        );

        // Each published location starts its own request. flatMap does not cancel earlier
        // requests, so results can arrive in any order, and each result clears and redraws the
        // markers.
        d_3.add(
                viewModel
                        .getLocationStream()
                        .flatMap(this::fetchZonesFor)
                        .subscribe(this::onZonesLoaded, LocatorFragment::logInitError)
        );

        // Used when more than one maps app matched. The host, cast in onAttach, receives the
        // NavigationRequest.
        d_3.add(
                viewModel
                        .getOptionsStream()
                        .subscribe(navigationListener::onLocatorItemSelected)
        );

        d_3.add(
                viewModel
                        .getEmptyStream()
                        .subscribe(this::showNoAppsMessage)
        );

        // Used when exactly one maps app matched. Its intent is launched directly.
        d_3.add(
                viewModel
                        .getPackageStream()
                        .map(viewModel::buildNavigationIntent)
                        .subscribe(this::startActivity)
        );

        d_3.add(
                viewModel
                        .isGuestSession()
                        .subscribe(this::setProgressVisible)
        );

        // new Handler() binds to the calling thread's looper, so tracking runs there 500 ms later.
        new Handler().postDelayed(LocatorFragment::trackScreenView, 500);
    }

    /**
     * Does nothing without permission. When GPS is off, the dialog's callback leads to
     * openLocationSettings instead of a location request.
     */
    public void checkGpsAndLocate() {
        if (hasLocationPermission) {
            updateMyLocationLayer();
            if (viewModel.isGpsEnabled(requireActivity())) {
                requestLastLocation();
            } else {
                l.k(getActivity(),
                        R.string.gps_not_enabled,
                        true,
                        (dialogInterface, i) -> openLocationSettings(dialogInterface, i)
                );
            }
        }
    }

    public void centerOnLastLocation() {
        // Always zooms to level 15, whatever the current zoom.
        animateCameraTo(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 15);
    }

    public void animateCameraTo(LatLng latLng, float zoom) {
        if (latLng != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
            map.animateCamera(cameraUpdate);
        }
    }

    /**
     * When permission is already granted, the flag is set at once. Otherwise the answer arrives
     * later in onRequestPermissionsResult under request code 1, and that method re-runs
     * checkGpsAndLocate.
     */
    public void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = true;
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    public AnimatorSet createPulseAnimation() {
        // Both animators move from 0 to 25 px and back within one pass, so REVERSE looks the same
        // as RESTART. A repeat count of 2 gives three passes of 1500 ms each, 4.5 s in total.
        ObjectAnimator transY = ObjectAnimator.ofFloat(binding.e.e, "translationY", 0f, 25f, 0f);
        transY.setInterpolator(new LinearInterpolator());
        transY.setRepeatCount(2);
        transY.setRepeatMode(ValueAnimator.REVERSE);
        transY.setDuration(1500);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.e.e, "alpha", 1f, 0.5f, 1f);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.setRepeatCount(2);
        alpha.setRepeatMode(ValueAnimator.REVERSE);
        alpha.setDuration(1500);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transY, alpha);

        return animatorSet;
    }

    public void openSignUp() {
        startActivity(new Intent(getActivity(), NewSignUpActivity.class));
    }

    /**
     * Each cast failure is rethrown with a message naming the interface the host lacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            parentListener = (i) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "must implement " + i.class.getSimpleName());
        }
        try {
            navigationListener = (LocatorItemListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "must implement " + LocatorItemListener.class.getSimpleName());
        }
        try {
            mapInitListener = (d) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "must implement " + d.class.getSimpleName());
        }
        locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new view model is created each time the fragment instance is created, so pins and
        // selection do not survive recreation.
        viewModel = new LocatorViewModel();
        K("Localiza");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = z5.c(inflater, container, false);
        // bottomSheetBehavior must exist before H and the pin callbacks use it.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.e.c);
        return binding.g();
    }

    @Override
    public void onDestroyView() {
        // Forwards the view's end to the MapView, matching the onCreate, onResume and onPause
        // calls made elsewhere.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        parentListener = null;
        navigationListener = null;
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        // Everything that touches markers or the camera needs map, which is set only here. The
        // host's w() is called last, after permission and GPS have been checked.
        map = huaweiMap;
        map.getUiSettings().setIndoorLevelPickerEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.setOnCameraIdleListener(this::onCameraIdle);
        map.setOnMapClickListener(this::onMapClicked);
        map.setOnMarkerClickListener(this);
        requestLocationPermission();
        checkGpsAndLocate();
        mapInitListener.w();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The camera target is placed 15 screen pixels below the marker as measured at zoom 19.
        // For example, at zoom 15 the scale is 2^(15-19) = 1/16, so the 15 px offset measured now
        // shrinks to what 15 px means at zoom 19. The marker then sits 15 px above the centre
        // after the zoom.
        LatLng position = marker.getPosition();
        Point point = map.getProjection().toScreenLocation(position);
        point.set(point.x, point.y + 15);
        LatLng below = map.getProjection().fromScreenLocation(point);
        // The offset is measured at the current zoom and scaled to zoom 19.
        double scale = Math.pow(2, map.getCameraPosition().zoom - 19);
        animateCameraTo(new LatLng(position.latitude + (below.latitude - position.latitude) * scale,
                position.longitude + (below.longitude - position.longitude) * scale), 19);
        // Gestures stay locked and marker taps stay ignored until the sheet collapses.
        map.getUiSettings().setAllGesturesEnabled(false);
        viewModel.selectPin(marker.getId());
        map.setOnMarkerClickListener(LocatorFragment::ignoreMarkerClick);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The flag is cleared first, so any answer other than a grant for code 1 leaves it false.
        // An empty grantResults, as after a cancelled prompt, counts as a denial.
        hasLocationPermission = false;
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasLocationPermission = true;
            }
        }
        checkGpsAndLocate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a fresh last location on every resume, which republishes it and reloads the
        // zones.
        requestLastLocation();
        e_3.dismiss();
        mapView.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getChildFragmentManager();
        mapView = view.findViewById(R.id.map);
        // Restores the map's saved state from the MapViewBundleKey entry, if any. The API key is
        // set before mapView.onCreate, and getMapAsync later calls onMapReady.
        Bundle mapViewBundle = savedInstanceState != null
                ? savedInstanceState.getBundle("MapViewBundleKey")
                : null;
        MapsInitializer.setApiKey("YOUR_HMS_MAPS_API_KEY");
        mapView.onCreate(mapViewBundle);
        mapView.getMapAsync(this);
    }
}
