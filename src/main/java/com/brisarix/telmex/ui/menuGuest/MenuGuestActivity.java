/*
 * Shows a menu screen for users who are not signed in. It binds its layout and sets up a toolbar
 * with an up arrow and a custom title font. It also colors the status bar and creates a presenter.
 * Click handlers, each throttled to the first tap per second, close the screen, open the main
 * activity in guest mode, open follow-up, or open fixed web pages in a web view activity. The
 * assistance button records an event built from the screen title before opening assistance.
 */
package com.brisarix.telmex.ui.menuGuest;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.custom.webview.DefaultWebViewActivity;
import com.brisarix.telmex.ui.followup.followupRequest.FollowupActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.microsoft.clarity.kd.s1;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.wg.h;
import com.microsoft.clarity.yb.b0;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class MenuGuestActivity extends BaseActivity  {

    h presenter;

    private s1 binding;

    /**
     * Finishes the activity. It is used as the subscriber for toolbar clicks, so it takes the
     * emitted object and ignores it.
     */
    private void closeScreen(Object view) throws Exception {
        finish();
    }

    public void applyRobotoFont() {
        // The title view is found from the toolbar passed to setSupportActionBar. A font resource
        // is loaded through ResourcesCompat and applied to that view.
        TextView textView = getToolbarTitle(binding.b_3);
        Typeface myCustomFont = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        textView.setTypeface(myCustomFont);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = s1.c(getLayoutInflater());
        setContentView(binding.g());
        setSupportActionBar(binding.b_3);

        // The action bar can be null, for example when the theme provides none, so the up arrow is
        // enabled only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle(getResources().getString(R.string.title_hires_services));

        // This runs after setTitle so that the font is applied to the title view once the title
        // has been set.
        applyRobotoFont();

        // Let the activity draw the status bar background in its own color
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A color set here takes effect only because the translucent-status flag was cleared and
        // drawing of the system bar background was enabled just above.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        // Creates the presenter that onAssistanceClick later asks for a value.
        presenter = new h(new b0(this));
        binding.e.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.g.r();
    }

    @Override
    protected void setupListeners() {
        // Each stream is added to disposables so its subscription is kept with the activity's
        // other subscriptions. throttleFirst passes the first click and drops any more within one
        // second, which stops double taps from opening a screen twice.
        this.disposables.add(
            com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> closeScreen(o))
        );

        binding.f.setOnClickListener(this::onGuestLoginClick);

        this.disposables.add(
            RxView.clicks(binding.f)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onLocateSitesClick(o))
        );

        this.disposables.add(
            RxView.clicks(binding.e)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onFollowupClick(o))
        );

        this.disposables.add(
            RxView.clicks(binding.k)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onNetflixPackagesClick(o))
        );

        this.disposables.add(
            RxView.clicks(binding.l)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> onInternetPackagesClick(o))
        );

        binding.g.setOnClickListener(this::onAssistanceClick);
    }

    private void onGuestLoginClick(View view) {
        Intent intent = new Intent(this, MainActivity.class);
        // The guestSession extra set to true tells MainActivity to start in guest mode.
        // onLocateSitesClick sends the same intent.
        intent.putExtra("guestSession", true);
        startActivity(intent);
    }

    private void onLocateSitesClick(Object view) throws Exception {
        // Logs the same category, action and label through two calls before navigating. The second
        // call adds "unknown" as a fourth argument.
        trackEvent("Login_Android_Acciones", "Ubica_Sitios", "button_press");
        p.a("Login_Android_Acciones", "Ubica_Sitios", "button_press", "unknown");

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("guestSession", true);
        startActivity(intent);
    }

    private void onFollowupClick(Object view) throws Exception {
        startActivity(new Intent(this, FollowupActivity.class));
    }

    private void onNetflixPackagesClick(Object view) throws Exception {
        Intent intent = new Intent(this, DefaultWebViewActivity.class);
        // Opens a fixed page in DefaultWebViewActivity, passing the removeHeader and removeFooter
        // extras as true. onInternetPackagesClick does the same with another URL.
        intent.putExtra("url", "https://carrier.example/web/negocios/paquetes-internet-con-netflix-negocio");
        intent.putExtra("removeHeader", true);
        intent.putExtra("removeFooter", true);
        startActivity(intent);
    }

    private void onInternetPackagesClick(Object view) throws Exception {
        Intent intent = new Intent(this, DefaultWebViewActivity.class);
        intent.putExtra("url", "https://carrier.example/web/hogar/paquetes-de-internet");
        intent.putExtra("removeHeader", true);
        intent.putExtra("removeFooter", true);
        startActivity(intent);
    }

    private void onAssistanceClick(View view) {
        // The event category is the current title with every space removed. For example, a title
        // of "A B C" becomes "ABC". The same string is built again for the second call, which also
        // passes the presenter's value.
        trackEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");

        p.a(
            getTitle().toString().replaceAll(" ", ""),
            "Asistencia",
            "button_press",
            presenter.a()
        );

        // Opens assistance with the key "app_invitado".
        openAssistance("app_invitado");
    }
}
