/*
 * Shows a payment web page in a WebView hosted by a fragment. onAttach requires the host context
 * to implement both ToolbarHost and HomeCallbacks, and onCreateView inflates and binds the toolbar
 * and WebView. onVisible then hands the toolbar to the host and, the first time only, loads the
 * URL from a string resource and tells the host a load started. The urlPending flag keeps later
 * visibility changes from reloading the page. Main-frame load errors hide the WebView and show an
 * alert with one accept button.
 */
package com.brisarix.telmex.ui.telcel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.ui.mainview.HomeCallbacks;
import com.brisarix.telmex.ui.mainview.ToolbarHost;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.ui.base.BaseFragment;

public class TelcelPaymentFragment extends BaseFragment {

  /**
   * Both are set in onAttach from the same context; onVisible uses them, so it relies on
   * attachment having happened first.
   */
  private ToolbarHost toolbarHost;
  private HomeCallbacks paymentActions;

  /**
   * True until loadPaymentUrl has issued its first load, then stays false for the life of this
   * instance.
   */
  private boolean urlPending = true;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.wb_main_view)
  WebView webView;

  public static TelcelPaymentFragment newInstance() {
    return new TelcelPaymentFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The cast failure is rethrown with the interface name, so the host that lacks it is easy to
    // spot.
    try {
      toolbarHost = (ToolbarHost) context;
    } catch (ClassCastException cce) {
      throw new ClassCastException("must implement " + ToolbarHost.class.getSimpleName());
    }

    try {
      paymentActions = (HomeCallbacks) context;
    } catch (ClassCastException cce) {
      throw new ClassCastException(
          "must implement " + HomeCallbacks.class.getSimpleName());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile_web, container, false);
    // unbinder is an inherited field; toolbar and webView are only set from this call on.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void onVisible() {
    // The toolbar is handed to the host on every visibility, not only the first one.
    toolbarHost.setUpToolbar(toolbar);
    if (urlPending) {
      // Returns silently when getContext() is null; otherwise getContext() is passed to the dialog builder.
      loadPaymentUrl(getContext().getString(R.string.service_url_telcel_payment));
      paymentActions.onLoadStarted();
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void loadPaymentUrl(String paymentUrl) {
    // File access is turned off and JavaScript on before any load, so the first page already runs
    // with these settings.
    webView.getSettings().setAllowFileAccess(false);
    webView.getSettings().setJavaScriptEnabled(true);
    // A new client replaces any earlier one each time this runs; urlPending limits that to once
    // per instance.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.setVisibility(View.GONE);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String request) {
        view.loadUrl(request);
        return true;
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images or scripts are ignored; only a main-frame
        // failure hides the page and shows the dialog.
        if (!request.isForMainFrame()) {
          return;
        }
        view.setVisibility(View.GONE);
        showErrorDialog();
      }
    });

    webView.loadUrl(paymentUrl);
    // Cleared right after the load is queued, so the next onVisible skips loading.
    urlPending = false;
  }

  /**
   * Public, so other code can show the same alert; the accept button only dismisses it and leaves
   * the WebView's visibility as it is.
   */
  public void showErrorDialog() {
    // Returns silently when getContext() is null, so no dialog is shown.
    if (getContext() == null) {
      return;
    }
    new AlertDialog.Builder(getContext())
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
}
