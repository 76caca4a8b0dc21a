/*
 * Shows a contracting web page inside the layout and lets the toolbar close the screen. onCreate
 * sets up the toolbar, title and status bar, then uses the integer extra "secction" to choose
 * which page to load.
 */
package com.brisarix.telmex.ui.followup.buyPackage;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.k;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public class BuyAPackageActivity extends BaseActivity {

    private k binding;

    public void applyFont() {
        getToolbarTitle(binding.b_3)
                .setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = k.c(getLayoutInflater());
        setContentView(binding.g());
        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(getResources().getString(R.string.ethernet_package));
        applyFont();

        // Clearing the translucent flag and drawing system bar backgrounds are both needed for the
        // status bar color to apply.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        // section 0 opens the business offer, any other the home offer
        switch (getIntent().getIntExtra("secction", -1)) {
            case 0:
                binding.d.loadUrl("https://contrata.carrier.example/pyme-lineas-nuevas-oferta?canal=app");
                break;
            case 1:
                binding.d.loadUrl("https://carrier.example/web/contrata/hogar-lineas-nuevas-domicilio?canal=app");
                break;
            default:
                binding.d.loadUrl("https://carrier.example/web/contrata/hogar-lineas-nuevas-domicilio?canal=app");
                break;
        }
    }

    @Override
    protected void bindEvents() {
        // throttleFirst lets one close event through per second, so repeated taps finish the
        // activity only once.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCloseClicked));
    }


    private void onCloseClicked(Object o) throws Exception {
        finish();
    }
}
