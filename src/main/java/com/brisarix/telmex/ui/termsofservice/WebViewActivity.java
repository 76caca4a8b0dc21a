/*
 * Shows the page named by the "urltoshow" extra in a JavaScript-enabled web view, optionally
 * sending OAuth access and refresh tokens as request headers. shouldOverrideUrlLoading routes
 * links the page follows: tel: links open the dialer with a cleaned number, and non-HTTP URLs go
 * to another app. Paths ending in .pdf go through the hosted document viewer, and the rest load in
 * place. When tokens come with a push intent, onCreate only sets pendingLogin. setupListeners then
 * subscribes to ssoPresenter.g(), and handleAuthState loads the page with the tokens in the
 * AuthPagesBean it receives. This means onCreate must set pendingLogin before setupListeners reads
 * it.
 */
package com.brisarix.telmex.ui.termsofservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brisarix.telmex.model.sso.AuthPagesBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.bj.g;
import com.microsoft.clarity.ck.a;
import com.microsoft.clarity.kd.g3;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.n0;
import com.telmex.mitelmex.R;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NavUtils;

public class WebViewActivity extends BaseActivity {

    private g3 binding;
    private String pageUrl;
    private String pageTitle;
    private g ssoPresenter;
    private boolean fromPush = false;
    /**
     * When true, both the hardware back and the toolbar back navigate up to the parent activity.
     * When false, back uses the normal back stack.
     */
    private boolean customBackEnabled = true;
    /**
     * Set in onCreate only when tokens arrive with a push intent. setupListeners reads it to
     * decide whether to subscribe, and handleAuthState clears it after the token load.
     */
    private boolean pendingLogin = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = g3.c(getLayoutInflater());
        setContentView(binding.g());

        ssoPresenter = new g(new n0(this));

        if (getIntent() != null) {
            pageUrl = getIntent().getStringExtra("urltoshow");
            pageTitle = getIntent().getStringExtra("title");
            fromPush = getIntent().getBooleanExtra("IS_FROM_PUSH",false);
            Timber.d(pageUrl);

            // disable custom back
            if (pageUrl.equals(getString(R.string.service_url_hbo_go_terms))) {
                customBackEnabled = false;
            }
        }

        setSupportActionBar(binding.c);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle("Regresar");
        progressDialog.show();
        binding.e.getSettings().setAllowFileAccess(false);
        binding.e.getSettings().setJavaScriptEnabled(true);
        Log.d("UserAgent", binding.e.getSettings().getUserAgentString());
        // With false, only the in-memory cache is dropped; cached files on disk are kept.
        binding.e.clearCache(false);
        binding.e.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressDialog.dismiss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("WebView", "Url: " + url);
                // Example: "tel:55%2012-34" becomes "55%2012-34", decodes to "55 12-34" and is
                // filtered to "551234", which opens the dialer as tel:551234 without placing a
                // call. If decoding throws, each "%" and the two characters after it are removed
                // before filtering. A number left empty is only logged. Every tel: branch returns
                // true, so the web view never tries to load the link itself.
                if (url.startsWith("tel:")) {
                    String number = url.substring(4);
                    try {
                        number = URLDecoder.decode(number, "UTF-8");
                    } catch (Exception e) {
                        number = number.replaceAll("%..", "");
                    }
                    String sanitizedNumber = number.replaceAll("[^\\d+]", "");

                    if (!sanitizedNumber.isEmpty()) {
                        Uri telUri = Uri.parse("tel:" + sanitizedNumber);
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, telUri);
                        view.getContext().startActivity(dialIntent);
                    } else {
                        Log.e("WebView", "Número inválido: " + url);
                    }
                    return true;
                }
                // HttpUrl.parse returns null for anything that is not http or https, such as
                // mailto: or another app's scheme.
                HttpUrl httpUrl = HttpUrl.parse(url);
                if (httpUrl == null) {
                    openInAnotherApp(view.getContext(), url);
                    return true;
                }
                // Only the last path segment is checked, so a path ending in /docs/terms.pdf also
                // matches when a query follows it. The whole original URL is percent-encoded with
                // Uri.encode before being appended to the viewer prefix.
                if (Objects.requireNonNull(httpUrl).pathSegments().get(httpUrl.pathSegments().size() - 1).endsWith(".pdf")) {
                    view.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed image or script leaves the page as it is. Only a main-frame failure
                // hides the web view and opens the error dialog.
                if (request.isForMainFrame()) {
                    view.setVisibility(View.GONE);
                    showLoadError();
                }
            }
        });
        // Without a push flag, the intent's tokens are sent at once. With it, nothing is loaded
        // here; the load waits for the subscription that setupListeners starts.
        if (getIntent().hasExtra("accessToken")) {
            if (fromPush){
                pendingLogin = true;
            } else {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("OauthAccess", getIntent().getStringExtra("accessToken"));
                headers.put("OauthRefresh", getIntent().getStringExtra("refreshToken"));
                loadUrlWithTokens(headers);
            }
        } else {
            binding.e.loadUrl(pageUrl);
        }
        applyLightFont();
    }

    private void handleAuthState(com.microsoft.clarity.sj.a it) throws Exception {
        // Receives the state from startWith first, then the mapped results. The success branch
        // casts it.f to AuthPagesBean and loads the page with its tokens, then clears pendingLogin
        // so the flag reflects that the load happened.
        if (it.b) {
            progressDialog.show();
        } else {
            progressDialog.hide();
            if (it.c) {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("OauthAccess", ((AuthPagesBean) it.f).getAccessToken());
                headers.put("OauthRefresh", ((AuthPagesBean) it.f).getRefreshToken());
                loadUrlWithTokens(headers);
                pendingLogin = false;
            } else {
                showError(it.e);
            }
        }
    }

    private void handleAuthError(Throwable throwable) throws Exception {
        // Upstream errors become states through onErrorReturn, so this runs mainly for failures
        // after that point, such as an exception thrown inside handleAuthState. It shows an empty
        // message.
        showError("");
    }

    private void loadUrlWithTokens(HashMap<String, String> headers){
        // The headers apply only to this request; links the page follows later through
        // shouldOverrideUrlLoading are loaded without them.
        clearWebCookies(this);
        binding.e.loadUrl(pageUrl, headers);
    }

    @Override
    protected void setupListeners() {
        disposables.add(
                a.b(binding.c)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onBackClicked)
        );
        binding.b_3.setOnClickListener(this::onAssistanceClicked);
        // The chain starts with the state from a.f(), maps results through a::g and turns errors
        // into states through a::c. It delivers on the main thread, so handleAuthState can touch
        // views and the dialog.
        if(pendingLogin) {
            disposables.add(ssoPresenter.g()
                    .map(com.microsoft.clarity.sj.a::g)
                    .onErrorReturn(com.microsoft.clarity.sj.a::c)
                    .startWith(com.microsoft.clarity.sj.a.f())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleAuthState, this::handleAuthError)
            );
        }
    }

    @Override
    public void onBackPressed() {
        if (customBackEnabled) {
            NavUtils.navigateUpFromSameTask(this);
        } else {
            super.onBackPressed();
        }
    }

    private void onBackClicked(final Object ignored) throws Exception {
        onBackPressed();
    }

    private void onAssistanceClicked(final View v) {
        logEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", ssoPresenter.a());
        // The assistance section comes from the intent's "section" extra, unlike the fixed section
        // used for PDFs.
        openAssistance(getIntent().getStringExtra("section"));
    }

    @Override
    protected void onDestroy() {
        binding.e.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.b_3.r();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // GA V4
        String section = getIntent().getStringExtra("section");
        // A GA4 screen view is logged only when the section is exactly "app_actualiza_datos", and
        // it is logged again on each resume.
        if (section.equals("app_actualiza_datos")) {
            logGa4Event("screen_view", "", "", "Mi Perfil Acme", "","");
        }
    }

    public void clearWebCookies(Context context){
        // CookieManager is shared by the whole app, so removeAllCookies clears every web view's
        // cookies. With a null callback, nothing waits for the removal to finish.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
    }

    public void applyLightFont() {
        getToolbarTitle(binding.c).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }

    public void showLoadError() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.web_view_error_title)
                .setMessage(R.string.web_view_error_message)
                .setPositiveButton(R.string.b_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Hands a link that the web view cannot load (mailto: or another app's scheme) to the app that
     * opens it.
     */
    static void openInAnotherApp(Context context, String url) {
        // Any failure, such as no installed app handling the scheme, is only logged and the link
        // is dropped.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.e("WebView", "No se pudo abrir: " + url);
        }
    }
}
