/*
 * Shows an account portal inside a WebView after ProfileRepository fetches an AuthPagesBean,
 * passing its access and refresh tokens with the first request. onCreateView binds the views, sets
 * pendingLoad and clears the WebView cookies. onScreenVisible then installs the toolbar and, while
 * pendingLoad is set, subscribes to the repository stream. handleLoadState turns each loading,
 * success or error state into the progress dialog, a portal load or a message. loadPortal clears
 * pendingLoad, so later visibility does not fetch again until the view is recreated, and the host
 * activity must implement ToolbarHost and HomeCallbacks, as onAttach checks.
 */
package com.brisarix.telmex.ui.profileweb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.microsoft.clarity.resource.Resource;

import com.brisarix.telmex.model.sso.AuthPagesBean;
import com.brisarix.telmex.ui.mainview.HomeCallbacks;
import com.brisarix.telmex.ui.mainview.ToolbarHost;
import com.telmex.mitelmex.R;


import com.brisarix.telmex.utils.DialogUtils;

import com.brisarix.telmex.ui.base.BaseFragment;

import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProfileWebFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wb_main_view)
    WebView webView;

    /**
     * Host activity cast in onAttach; its onContentLoaded is called right after the portal load
     * has been issued.
     */
    private HomeCallbacks mainNavigator;
    private ToolbarHost toolbarHost;
    /**
     * Set in onCreateView and cleared only by loadPortal; while true, each onScreenVisible starts
     * a new fetch, so an error state leaves it set and the next visibility retries.
     */
    private boolean pendingLoad = false;
    private ProfileRepository profileRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenName("MiCuenta");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_web, container, false);
        unbinder = ButterKnife.bind(this, v);
        pendingLoad = true;
        profileRepository = new ProfileRepository(getContext());
        // Runs on every view creation and before any portal request, so the new WebView starts
        // with no cookies from an earlier session.
        clearCookies(getContext());
        return v;
    }

    @Override
    public void onDestroyView() {
        // Releases the WebView when its view goes away; onCreateView inflates a new one and sets
        // pendingLoad again, so the portal is fetched anew.
        webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Each failed cast is rethrown with the missing interface's name; ToolbarHost is checked
        // first, so a host lacking both interfaces reports ToolbarHost.
        try {
            toolbarHost = (ToolbarHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + ToolbarHost.class.getSimpleName());
        }try {
            mainNavigator = (HomeCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + HomeCallbacks.class.getSimpleName());
        }
    }

    @Override
    protected void onScreenVisible() {
        toolbarHost.setToolbar(toolbar);
        if (pendingLoad) {
            // startWith emits the loading state before any repository result, and onErrorReturn
            // turns a failed fetch into an error state instead of ending the stream in
            // onLoadFailed. Results are observed on the main thread because handleLoadState
            // touches dialogs and views. Example: a good fetch delivers loading, then success.
            disposables.add(profileRepository.getAuthPages()
                    .map(Resource::success)
                    .onErrorReturn(Resource::error)
                    .startWith(Resource.loading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleLoadState, this::onLoadFailed));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        toolbarHost = null;
    }

    /**
     * Reached only by failures that get past onErrorReturn, such as an exception thrown inside
     * handleLoadState, which the lambda subscriber routes here.
     */
    private void onLoadFailed(Throwable throwable) throws Exception {
        DialogUtils.showMessage(getContext(), "");
    }

    /**
     * Any state other than loading hides the progress dialog first; success expects state.data to
     * carry both tokens, and any other state shows its message while pendingLoad stays true.
     */
    private void handleLoadState(Resource<AuthPagesBean> state) throws Exception {
        if (state.isLoading) {
            progressDialog.show();
        } else {
            progressDialog.hide();
            if (state.isSuccess) {
                loadPortal(profileRepository.getPortalUrl(),state.data.getAccessToken(),  state.data.getRefreshToken());
                mainNavigator.onContentLoaded();
            } else {
                DialogUtils.showMessage(getContext(), state.message);
            }
        }
    }

    /**
     * Used by the error dialog's button; the button id is ignored.
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPortal(String url, String oauthAcces, String oauthRefresh) {
        // Local file access is off, while JavaScript is on for the portal pages, which is why the
        // lint warning is suppressed on this method.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Older platforms call only this overload, so there the view is hidden without the
            // error dialog.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.setVisibility(View.GONE);
            }

            // Every navigation, links in the portal included, is loaded in this same WebView
            // rather than handed to another app; these follow-up loads carry no token headers.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // For main-frame failures the superclass forwards to the four-argument overload, which
            // also hides the view; subresource failures such as a missing image return early and
            // leave the page visible with no dialog.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                view.setVisibility(View.GONE);
                showErrorDialog();
            }
        });
        // The session tokens are sent to the portal as request headers
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("OauthAccess", oauthAcces);
        extraHeaders.put("OauthRefresh", oauthRefresh);
        webView.loadUrl(url, extraHeaders);
        // Cleared once the load is issued, so later onScreenVisible calls only set the toolbar.
        pendingLoad = false;
    }

    public void showErrorDialog() {
        // Skipped when getContext() yields null, so nothing is shown after the fragment loses its host.
        if (getContext() != null) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.web_view_error_title)
                    .setMessage(R.string.web_view_error_message)
                    .setPositiveButton(R.string.b_accept, (dialog, which) -> dismissDialog(dialog, which))
                    .show();
        }
    }
    public void clearCookies(Context context)
    {
        // createInstance has to run before CookieManager is used on older platforms.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // From API 21 removeAllCookies clears asynchronously with no callback; below it
        // removeAllCookie clears at once.
        if (Build.VERSION.SDK_INT >= 21)
        {
            cookieManager.removeAllCookies(null);
        }
        else
        {
            cookieManager.removeAllCookie();
        }
    }
}
