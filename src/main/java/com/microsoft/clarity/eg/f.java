/*
 * Shows a bottom sheet with one row per navigation app it was given, labelled by the app's
 * installed name, and starts the route in the app the user taps. The static factory X turns the
 * place into fragment arguments: four coordinates and the apps' package names, which Android keeps
 * when the fragment is recreated. onCreateView reads those arguments back, passes the coordinates
 * to the view model and builds the rows. open picks the route intent, starts it and closes the
 * sheet.
 */
package com.microsoft.clarity.eg;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brisarix.telmex.ui.locator.LocatorModel;
import com.brisarix.telmex.ui.locator.chooser.MapsChooserIntentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.microsoft.clarity.databinding.FragmentMapsChooserBinding;
import com.telmex.mitelmex.R;

import java.util.ArrayList;

/**
 * The maps chooser (shortened name): a sheet listing the navigation apps that can open the route
 * to a locator pin; the chosen app opens with the route from the user's position to the pin
 * (MapsChooserIntentViewModel builds the Google Maps and Waze routes).
 */
public class f extends BottomSheetDialogFragment {

    private static final String ARG_ORIGIN_LAT = "originLat";
    private static final String ARG_ORIGIN_LNG = "originLng";
    private static final String ARG_DEST_LAT = "destLat";
    private static final String ARG_DEST_LNG = "destLng";
    private static final String ARG_APPS = "apps";

    /**
     * Each new fragment instance gets its own view model, so onCreateView must call setPosition
     * before any row can be tapped and trigger getRouteUri.
     */
    private final MapsChooserIntentViewModel viewModel = new MapsChooserIntentViewModel();

    /** The chooser for a route. */
    public static f X(LocatorModel.Place place) {
        Bundle args = new Bundle();
        args.putDouble(ARG_ORIGIN_LAT, place.getOriginLatitude());
        args.putDouble(ARG_ORIGIN_LNG, place.getOriginLongitude());
        args.putDouble(ARG_DEST_LAT, place.getDestinationLatitude());
        args.putDouble(ARG_DEST_LNG, place.getDestinationLongitude());
        // Only each app's package name is stored. onCreateView looks up the label again, so an app
        // removed in between is shown by its package name.
        ArrayList<String> packages = new ArrayList<>();
        for (ResolveInfo app : place.getApps()) {
            packages.add(app.activityInfo.packageName);
        }
        args.putStringArrayList(ARG_APPS, packages);
        f chooser = new f();
        chooser.setArguments(args);
        return chooser;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMapsChooserBinding binding = FragmentMapsChooserBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        // The coordinates reach the view model before the rows exist, so a tap never comes before
        // setPosition.
        viewModel.setPosition(args.getDouble(ARG_ORIGIN_LAT), args.getDouble(ARG_ORIGIN_LNG),
                args.getDouble(ARG_DEST_LAT), args.getDouble(ARG_DEST_LNG));
        PackageManager packageManager = requireContext().getPackageManager();
        ArrayList<String> packages = args.getStringArrayList(ARG_APPS);
        // If the app list is missing, no rows are built and the sheet stays empty.
        for (String packageName : packages == null ? new ArrayList<String>() : packages) {
            TextView row = (TextView) inflater.inflate(R.layout.item_section_row, binding.apps, false);
            row.setText(labelOf(packageManager, packageName));
            // Each listener captures its own package name and the shared arguments Bundle, which
            // open reads the coordinates from.
            row.setOnClickListener(v -> open(packageName, args));
            binding.apps.addView(row);
        }
        return binding.getRoot();
    }

    private void open(String packageName, Bundle args) {
        Intent route;
        // For this one package the route is built here as "lat,lng" pairs. For example, origin
        // 19.4, -99.1 gives saddr=19.4,-99.1. setPackage limits the intent to that app. Every
        // other package gets its intent from the view model.
        if ("com.huawei.maps.app".equals(packageName)) {
            route = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.petalmaps.com/navigate/?saddr="
                    + args.getDouble(ARG_ORIGIN_LAT) + "," + args.getDouble(ARG_ORIGIN_LNG)
                    + "&daddr=" + args.getDouble(ARG_DEST_LAT) + "," + args.getDouble(ARG_DEST_LNG)
                    + "&type=drive")).setPackage(packageName);
        } else {
            route = viewModel.getRouteUri(packageName);
        }
        // The choice is reported to the view model before the activity starts, and the sheet is
        // dismissed only after startActivity returns.
        viewModel.onIntentChoose(packageName);
        startActivity(route);
        dismiss();
    }

    /**
     * A package that the PackageManager no longer finds is shown by its package name instead of a
     * label.
     */
    private static CharSequence labelOf(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
