/*
 * Shows a web page like WebViewActivity, with an action button below it and push-notification
 * handling. onCreate reads the intent extras, labels the button and marks the matching Marketing
 * Cloud inbox message read. It then loads the page, sending OAuth tokens as headers either at once
 * or, for push intents, after setupListeners subscribes to ssoPresenter.g() and handleAuthState
 * receives them. The button maps the push tag to a product code and opens FiberOpticActivity or
 * UpsellActivity. It goes to MainActivity instead when the title or tag is missing. Back from a
 * system notification also goes to MainActivity.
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
import com.brisarix.telmex.ui.fiberOptic.FiberOpticActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.brisarix.telmex.ui.mainview.MainPresenter;
import com.brisarix.telmex.ui.upsell.UpsellActivity;
import com.microsoft.clarity.bj.g;
import com.microsoft.clarity.ck.a;
import com.microsoft.clarity.kd.h3;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.d0;
import com.microsoft.clarity.yb.n0;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.telmex.mitelmex.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.app.AlertDialog;

public class WebViewWithButtonActivity extends BaseActivity {

    private h3 binding;
    private String pageUrl;
    private String pageTitle;
    private g ssoPresenter;
    private MainPresenter analyticsHelper;
    /**
     * Overwritten in onCreate by the "PUSH_TAG" extra, which may be null. onButtonClick treats
     * null and empty alike and goes to MainActivity.
     */
    private String pushTag = "";
    private String requestId = "";
    private boolean fromPush = false;
    private boolean pendingLogin = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = h3.c(getLayoutInflater());
        setContentView(binding.g());

        analyticsHelper = new MainPresenter(new d0(this));
        ssoPresenter = new g(new n0(this));
        if (getIntent() != null) {
            pageUrl = getIntent().getStringExtra("urltoshow");
            pageTitle = getIntent().getStringExtra("title");
            buttonTitle = getIntent().getStringExtra("buttonTitle");
            pushTag = getIntent().getStringExtra("PUSH_TAG");
            fromPush = getIntent().getBooleanExtra("IS_FROM_PUSH",false);
            requestId = getIntent().getStringExtra("REQUEST_ID_NOTIFICATION");
            systemNotification = getIntent().getBooleanExtra("IS_SYSTEM_NOTIFICATION", false);

            // A null or empty title both get the default label, but buttonTitle keeps the null or
            // empty value, and onButtonClick later reads that to choose MainActivity.
            if (buttonTitle != null) {
                if (!buttonTitle.isEmpty()){
                    binding.c.setText(buttonTitle);
                } else {
                    binding.c.setText(getString(R.string.webview_button_default_text));
                }
            } else {
                binding.c.setText(getString(R.string.webview_button_default_text));
            }
            // Runs for every intent, including ones without a request id; in that case the filter
            // matches no message.
            markPushRead(requestId);
        }

        setSupportActionBar(binding.d);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle(pageTitle);
        progressDialog.show();
        binding.e.getSettings().setAllowFileAccess(false);
        binding.e.getSettings().setJavaScriptEnabled(true);
        Timber.tag("UserAgent").d(binding.e.getSettings().getUserAgentString());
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
                // tel: links are not cleaned here; they fail HttpUrl.parse and are passed on
                // exactly as written.
                HttpUrl httpUrl = HttpUrl.parse(url);
                if (httpUrl == null) {
                    // A tel: or mailto: link is handed to the app that opens it; the web view cannot load it.
                    WebViewActivity.openInAnotherApp(view.getContext(), url);
                    return true;
                }
                // Only the last path segment is checked. A match is loaded through the hosted
                // viewer with the whole URL percent-encoded by Uri.encode.
                if (httpUrl.pathSegments().get(httpUrl.pathSegments().size() - 1).endsWith(".pdf")) {
                    view.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    view.setVisibility(View.GONE);
                    showLoadError();
                }
            }
        });
        // Without a push flag, the intent's tokens are sent at once. With it, nothing is loaded
        // until the subscription in setupListeners delivers tokens.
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
        // Receives the startWith state first. The success branch casts it.f to AuthPagesBean,
        // loads the page with its tokens and clears pendingLogin.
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
        // after it, such as an exception thrown inside handleAuthState.
        showError("");
    }

    private void loadUrlWithTokens(HashMap<String, String> headers){
        // Every cookie in the app is removed before the load. The token headers go only with this
        // request, not with links followed later.
        clearWebCookies(this);
        binding.e.loadUrl(pageUrl, headers);
    }

    // Marks the inbox message whose id starts with the notification request id as read
    private void markPushRead(String requestId) {
        // requestSdk runs the lambda once it hands over the SDK instance. The lambda marks read
        // only the first inbox message whose id begins with requestId, so a request id "abc"
        // matches "abc-1". A null requestId matches nothing.
        MarketingCloudSdk.requestSdk(sdk -> sdk.getInboxMessageManager().getMessages().stream()
                .filter(message -> requestId != null && message.id().startsWith(requestId))
                .findFirst()
                .ifPresent(message -> sdk.getInboxMessageManager().setMessageRead(message)));
    }

    @Override
    protected void setupListeners() {
        disposables.add(
                a.b(binding.d)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onBackClicked)
        );
        binding.b_3.setOnClickListener(this::onAssistanceClicked);
        // pendingLogin must already be set by onCreate. Results are mapped through a::g, errors
        // become states through a::c, and delivery happens on the main thread for handleAuthState.
        if(pendingLogin) {
            disposables.add(ssoPresenter.g()
                    .map(com.microsoft.clarity.sj.a::g)
                    .onErrorReturn(com.microsoft.clarity.sj.a::c)
                    .startWith(com.microsoft.clarity.sj.a.f())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleAuthState, this::handleAuthError)
            );
        }
        // The button handler is attached on every call, whatever the intent held.
        binding.c.setOnClickListener(this::onButtonClick);
    }

    @Override
    public void onBackPressed() {
        // A page opened from a system notification returns to MainActivity instead of the previous
        // screen.
        if (systemNotification) {
            goToMain();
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

    public void clearWebCookies(Context context){
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
    }

    public void applyLightFont() {
        getToolbarTitle(binding.d).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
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

    public void openFiberOptic(){
        Intent intent = new Intent(getApplicationContext(), FiberOpticActivity.class);
        startActivity(intent);
        // finish removes this page, so back from the fiber screen does not return to it.
        finish();
    }

    public void openUpsell(String tag) {
        // The product code is used as a boolean extra key. For example, "ADD_MGB" sets
        // ADD_MGB=true alongside IS_FROM_NOTIFICATION=true. This activity stays on the back stack.
        Intent upsellActivity = new Intent(WebViewWithButtonActivity.this, UpsellActivity.class);
        upsellActivity.putExtra(tag, true);
        upsellActivity.putExtra("IS_FROM_NOTIFICATION", true);
        startActivity(upsellActivity);
    }

    private String mapProductCode(String pushTag) {
        // pushTag must not be null, because a switch on a null String throws NullPointerException;
        // onButtonClick checks this first. Each code is reached by a plain tag and an N_-prefixed
        // variant, so "N_AMAX" and "AMAX" both give "MAX_SELECTED". Any unlisted tag yields an
        // empty string.
        switch (pushTag) {
            case "N_AAMP":
            case "AAMP":
                return "amazon";
            case "N_AATV":
            case "AATV":
                return "APPLE_TV_SELECTED";
            case "N_ADIS":
            case "ADIS":
                return "DISNEY_STANDARD";
            case "N_AFTV":
            case "AFTV":
                return "F1_SELECTED";
            case "N_AMAX":
            case "AMAX":
                return "MAX_SELECTED";
            case "N_AMBS":
            case "AMBS":
                return "MVS_HUB_SELECTED";
            case "N_IAGF":
            case "IAGF":
                return "FIBRA_OPTICA";
            case "N_MASMB":
            case "MASMB":
                return "ADD_MGB";
            case "ANET":
            case "N_NET":
                return "NETFLIX_SELECTED";
            default:
                return "";
        }
    }

    /**
     * Field initializers run at construction, so this empty value is in place before onCreate
     * replaces it with the extra.
     */
    private String buttonTitle = "";

    /**
     * Set in onCreate from the "IS_SYSTEM_NOTIFICATION" extra, which defaults to false.
     * onBackPressed reads it.
     */
    private boolean systemNotification = false;

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, every activity
        // above it is finished, including this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onButtonClick(View v) {
        // Example: tag "IAGF" maps to FIBRA_OPTICA and opens FiberOpticActivity. Tag "MASMB" maps
        // to ADD_MGB and opens UpsellActivity with that extra. A missing title or tag skips the
        // mapping and goes to MainActivity.
        if (buttonTitle == null || buttonTitle.isEmpty() || pushTag == null || pushTag.isEmpty()) {
            goToMain();
        } else {
            String actValue = mapProductCode(pushTag);
            if (actValue.equals("FIBRA_OPTICA")) {
                openFiberOptic();
            } else {
                openUpsell(actValue);
            }
        }
    }

}
