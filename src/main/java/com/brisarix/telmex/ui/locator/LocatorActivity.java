package com.brisarix.telmex.ui.locator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.brisarix.telmex.ui.locator.chooser.MapsChooserIntentViewModel;
import com.microsoft.clarity.lg.d;
import com.microsoft.clarity.lg.i;
import com.telmex.mitelmex.R;

import java.util.List;
import java.util.Locale;

/**
 * The locator of Telmex stores and WiFi points on a screen of its own (opened from the cash payment
 * places): it hosts {@link LocatorFragment}, makes the fragment's toolbar its action bar (back closes
 * the screen) and opens the route to a pin in the maps app the user picks.
 */
public class LocatorActivity extends BaseActivity implements i, d, LocatorItemListener {

    AssistanceButton bAssistance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locator);
        bAssistance = findViewById(R.id.btn_assistance);
        bAssistance.setOnClickListener(view -> openChat("app_localiza"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.locator_container, LocatorFragment.newInstance(false))
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackEvent("screen_view", "", "", "Localiza", "", "");
    }

    /** The fragment's toolbar becomes the action bar; its back arrow closes the screen. */
    @Override
    public void G(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /** The map is ready: nothing else to set up here. */
    @Override
    public void w() {
    }

    /** Opens the route to the pin: in the only maps app there is, or in the one the user picks. */
    @Override
    public void onLocatorItemSelected(LocatorViewModel.NavigationRequest request) {
        List<ResolveInfo> apps = request.resolvedApps;
        if (apps == null || apps.isEmpty()) {
            openRoute(request, null);
            return;
        }
        if (apps.size() == 1) {
            openRoute(request, apps.get(0).activityInfo.packageName);
            return;
        }
        PackageManager packageManager = getPackageManager();
        CharSequence[] names = new CharSequence[apps.size()];
        for (int index = 0; index < apps.size(); index++) {
            names[index] = apps.get(index).loadLabel(packageManager);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.locator_title)
                .setItems(names, (dialog, which) ->
                        openRoute(request, apps.get(which).activityInfo.packageName))
                .show();
    }

    private void openRoute(LocatorViewModel.NavigationRequest request, @Nullable String packageName) {
        Intent route;
        if ("com.google.android.apps.maps".equals(packageName) || "com.waze".equals(packageName)) {
            MapsChooserIntentViewModel routes = new MapsChooserIntentViewModel();
            routes.setPosition(request.originLat, request.originLng, request.destLat, request.destLng);
            route = routes.getRouteUri(packageName);
        } else {
            String destination = String.format(Locale.US, "%f,%f", request.destLat, request.destLng);
            route = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + destination + "?q=" + destination));
            if (packageName != null) {
                route.setPackage(packageName);
            }
        }
        try {
            startActivity(route);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No hay aplicaciones disponibles", Toast.LENGTH_SHORT).show();
        }
    }
}
