/*
 * Drives a two-column grid of service tiles and routes each tap to an activity, an in-app web
 * view, a dialog or a message, depending on checks in ServicesViewModel. Data arrives through
 * RxJava streams set up in bindStreams: one loads the credit page and builds the credit dialog,
 * one loads the tile list, and the rest consume tap events that onItemClick pushes into view-model
 * streams. Most handlers share one precedence: permitted users proceed, secondary users see a
 * block message, and others get the IVR dialog or a not-allowed message. The view model is created
 * in O0 and the host references in H0, and bindStreams and onServicesLoaded use them without null
 * checks.
 */
package com.brisarix.telmex.ui.services;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.application.TelmexApp;

import com.brisarix.telmex.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.brisarix.telmex.model.orders.OrderBean;
import com.brisarix.telmex.model.orders.OrderBeanDetail;
import com.brisarix.telmex.model.orders.OrderProductsBean;
import com.brisarix.telmex.model.orders.OrderProductsDetail;
import com.brisarix.telmex.model.orders.StatusOrderDetail;
import com.brisarix.telmex.model.sso.ContractServiceBean;
import com.brisarix.telmex.model.sso.ValidateServiceBean;
import com.brisarix.telmex.ui.entertainment.EntertainmentActivity;
import com.brisarix.telmex.ui.mainview.HomeCallbacks;
import com.brisarix.telmex.ui.mainview.ToolbarHost;
import com.brisarix.telmex.ui.mcafee.confirmation.McAfeeConfirmationActivity;
import com.brisarix.telmex.ui.mcafee.landing.McAfeeLandingActivity;
import com.brisarix.telmex.ui.microsoft.Microsoft365Activity;
import com.brisarix.telmex.ui.ondemand.events.OnDemandConsultEventsActivity;
import com.brisarix.telmex.ui.services.pages.credit.CreditPageData;
import com.brisarix.telmex.ui.shop.orders.OrdersActivity;
import com.brisarix.telmex.ui.tae.TaeActivity;
import com.brisarix.telmex.ui.termsofservice.PdfWebViewActivity;
import com.brisarix.telmex.ui.termsofservice.WebViewActivity;
import com.brisarix.telmex.ui.upsell.UpsellActivity;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.telmex.mitelmex.R;

import com.brisarix.telmex.utils.AppContext;
import data.PhoneFormatter;

import config.AppSettings;

import display.DisplayItem;

import com.microsoft.clarity.analytics.Analytics;
import com.brisarix.telmex.utils.DialogUtils;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import org.json.JSONObject;

import data.Resource;

import retrofit2.adapter.rxjava2.HttpException;

import sheets.McAfeeBottomSheet;

import tagging.EventTagger;

import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

/**
 * Passes itself as the click listener to the adapter built in setupServicesList; onItemClick is
 * the interface method implemented here.
 */
@Instrumented
public class ServicesFragment2 extends BaseFragment implements ServiceAdapter2.ServiceClickListener {

    /**
     * Host casts set in H0 and set back to null in S0; bindStreams uses mainNavigator and
     * onServicesLoaded uses mainCallback without checking them.
     */
    private ToolbarHost mainNavigator;
    private HomeCallbacks mainCallback;
    /**
     * Created in O0; every handler and the mapToDisplayItems lambda read it, so none of them may
     * run before O0.
     */
    private ServicesViewModel viewModel;

    /**
     * The security and communication views are inflated once in bindStreams, before their click
     * bindings; creditView is inflated again on each successful credit load.
     */
    private View intelSecurityView;
    private View creditView;
    private View communicationView;

    /**
     * creditDialog stays null until a credit page loads successfully, which is why onItemClick
     * checks it before showing.
     */
    private AlertDialog intelSecurityDialog;
    private AlertDialog creditDialog;
    private AlertDialog communicationDialog;

    /**
     * Bound by ButterKnife in O0 against the inflated fragment layout, with the unbinder kept in
     * the inherited field.
     */
    @BindView(R.id.rv_services)
    RecyclerView rvServices;
    @BindView(R.id.appbar)
    Toolbar toolbar;

    /**
     * Ignores each upstream value and maps it to a DisplayItem built from the view model's upsell
     * flag and state as read at emission time, so two emissions can give different items if those
     * values change between them.
     */
    private ObservableTransformer<Object, DisplayItem> mapToDisplayItems = observable -> observable
            .map(serviceItem -> DisplayItem.create(viewModel.isUpsellEnabled(), viewModel.getUpsellState()));

    /**
     * Takes no arguments, so the fragment carries no bundle and reads all its data from the view
     * model.
     */
    public static ServicesFragment2 newInstance() {
        return new ServicesFragment2();
    }

    /**
     * Precedence: a pending upsell job in this section blocks everything. Enabled upsell opens a
     * web view for business accounts, which uses the item value as the URL, or
     * EntertainmentActivity otherwise. Secondary users get a block message. Everyone else gets the
     * IVR dialog, with no shouldShowIvr check.
     */
    private void onEntertainmentClick(SingleServiceItem item) throws Exception {
        // Each branch ends in one visible action; analytics are sent only on the enabled branch,
        // before the choice between the web view and the activity.
        if (viewModel.hasUpsellJobInSection())
            DialogUtils.showMessageRes(
                    getContext(),
                    R.string.upsell_message_generic_job_in_section
            );
        else if (viewModel.isUpsellEnabled()) {
            sendEvent("ServiciosTelmex", "UpSell", "button_press");
            Analytics.trackEvent("ServiciosTelmex", "UpSell",
                    "button_press", viewModel.getAnalyticsId());
            if (viewModel.isBusiness())
                openWebView(
                        item.getValue(),
                        "Telmex",
                        "app_upsell"
                );
            else {
                Intent intent = new Intent(getActivity(), EntertainmentActivity.class);
                intent.putExtra(
                        "claro",
                        false
                );
                startActivity(intent);
            }
        } else if (viewModel.isSecondaryUser())
            DialogUtils.showMessage(
                    getContext(),
                    viewModel.getString(
                            R.string.secondary_blocked_upsell
                    )
            );
        else {
            viewModel.setIvrSection("ivrWebViewUpsell");
            showIvrDialog();
        }
    }

    private boolean checkInfinitumMailAccess(SingleServiceItem item) throws Exception {

        // Filter predicate for the mail stream in bindStreams: true lets the tap through to
        // openInfinitumMail, false drops it after the reason has been shown here. Precedence is
        // permission, then the secondary-user block, then the IVR dialog when shouldShowIvr holds,
        // otherwise the view model's not-allowed text.
        if (viewModel.canUseInfinitumMail())
            return true;

        if (viewModel.isSecondaryUser()) {
            DialogUtils.showMessage(
                    getActivity(),
                    viewModel.getString(
                            R.string.secondary_blocked_infinitum_mail
                    )
            );
        } else if (viewModel.shouldShowIvr()) {
            viewModel.setIvrSection("ivrInfinitumMail");
            showIvrDialog();
        } else
            DialogUtils.showMessage(
                    getActivity(),
                    viewModel.getNotAllowedMessage()
            );

        return false;
    }

    private void openInfinitumMail(String url) throws Exception {
        // The URL is the tile value, mapped from the item in bindStreams.
        openWebView(
                url,
                "Telmex",
                "app_infinitum_mail"
        );
    }

    private boolean checkMicrosoft365Access(SingleServiceItem item) throws Exception {
        if (viewModel.canUseInfinitumMail())
            return true;

        if (viewModel.isSecondaryUser()) {
            DialogUtils.showMessage(
                    getActivity(),
                    viewModel.getString(
                            R.string.secondary_blocked_infinitum_mail
                    )
            );
        } else if (viewModel.shouldShowIvr()) {
            viewModel.setIvrSection("ivrInfinitumMail");
            showIvrDialog();
        } else
            DialogUtils.showMessage(
                    getActivity(),
                    viewModel.getNotAllowedMessage()
            );

        return false;
    }

    private void openMicrosoft365(SingleServiceItem item) throws Exception {
        // The item is not used; passing the gate is enough to log the press and start the
        // activity.
        sendEvent("ServiciosTelmex", "Btn_Microsoft365", "button_press");
        Analytics.trackEvent(
                "ServiciosTelmex",
                "Btn_Microsoft365",
                "button_press",
                viewModel.getAnalyticsId()
        );
        startActivity(new Intent(requireActivity(), Microsoft365Activity.class));
    }

    /**
     * Turns any upstream failure into an error resource carrying the throwable's message, so the
     * credit stream keeps delivering to onCreditLoaded instead of ending in logCreditError.
     */
    private static Resource<CreditPageData.Page> toCreditErrorResult(Throwable throwable) throws Exception {
        return Resource.error(throwable.getMessage());
    }

    private void onCreditLoaded(Resource<CreditPageData.Page> pageResource) throws Exception {
        // Loading and error resources are ignored, so after a failed load creditDialog stays null
        // and the credit tile does nothing. On success the dialog is rebuilt from the new amount
        // and its orders button is bound; bindOrdersButton has to come after createCreditDialog
        // because it reads the freshly inflated creditView.
        if (!pageResource.isLoading && pageResource.isSuccess) {
            createCreditDialog(pageResource.data.amount);
            viewModel.setCreditStatus(pageResource.data.status);
            bindOrdersButton();
        }
    }

    /**
     * Gets only failures that escape the onErrorReturn mapping, such as an exception thrown inside
     * onCreditLoaded, because RxJava routes a throwing onNext consumer to the error consumer.
     */
    private static void logCreditError(Throwable throwable) throws Exception {
        Logger2.error(throwable, "initBindings: getServicesPages");
    }

    /**
     * Same mapping as toCreditErrorResult, typed for the tile list, so a failed list load becomes
     * a value rather than ending the stream.
     */
    private static Resource<List<ServiceItem>> toServicesErrorResult(Throwable throwable) throws Exception {
        return Resource.error(throwable.getMessage());
    }

    private void onServicesLoaded(Resource<List<ServiceItem>> resource) throws Exception {
        // A loading resource shows the shared progress dialog and any later resource dismisses it.
        // An error resource stops there with no message shown, while a success builds the grid and
        // then notifies the host through mainCallback.
        if (resource.isLoading)
            progressDialog.show();
        else {
            progressDialog.dismiss();
            if (resource.isSuccess) {
                setupServicesList(resource.data);
                mainCallback.onServicesLoaded();
            }
        }
    }

    /**
     * Same role as logCreditError for the services stream, with the same log tag.
     */
    private static void logServicesError(Throwable throwable) throws Exception {
        Logger2.error(throwable, "initBindings: getServicesPages");
    }

    /**
     * Runs in doOnNext before each SSID lookup so progress is visible while the URL request is in
     * flight; onSsidLoaded hides it.
     */
    private void showProgress(SingleServiceItem item) throws Exception {
        progressDialog.show();
    }

    /**
     * Moves delivery to the main thread because onSsidLoaded touches dialogs. It is used through
     * flatMap, so repeated taps start overlapping lookups, and each result reaches onSsidLoaded.
     */
    private ObservableSource<String> fetchSsidData(SingleServiceItem item) throws Exception {
        return viewModel.getSsidUrl().observeOn(
                AndroidSchedulers.mainThread()
        );
    }

    private void onSsidLoaded(String url) throws Exception {
        // Progress is hidden before any branch, so it does not stay over the message or the web
        // view.
        progressDialog.hide();
        // TextUtils.isEmpty treats null and "" alike; either one shows a fixed apology and skips
        // the permission checks.
        if (TextUtils.isEmpty(url))
            DialogUtils.showMessage(
                    getActivity(),
                    "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
            );
        else {
            // With a URL, precedence matches the other gates: permission opens the modem page in
            // the web view, then the secondary-user block, then IVR when shouldShowIvr holds, then
            // the not-allowed message.
            if (viewModel.canCustomizeSsid()) {
                sendEvent("ServiciosTelmex", "SSID", "button_press");
                Analytics.trackEvent("ServiciosTelmex", "SSID",
                        "button_press", viewModel.getAnalyticsId());
                openWebView(url, "Telmex", "app_personaliza_modem");
            } else if (viewModel.isSecondaryUser())
                DialogUtils.showMessage(
                        getContext(),
                        viewModel.getString(
                                R.string.secondary_blocked_ssid
                        )
                );
            else if (viewModel.shouldShowIvr()) {
                viewModel.setIvrSection("ivrWebViewSsid");
                showIvrDialog();
            } else
                DialogUtils.showMessage(
                        getContext(),
                        viewModel.getNotAllowedMessage()
                );
        }
    }

    private void onUpsellHomeClick(String link) throws Exception {
        // Same precedence as onEntertainmentClick. Here the link arrives already mapped from the
        // tile value in bindStreams, and the non-business path opens UpsellActivity with three
        // boolean extras, all false.
        if (viewModel.hasUpsellJobInSection())
            DialogUtils.showMessageRes(
                    getContext(),
                    R.string.upsell_message_generic_job_in_section
            );
        else if (viewModel.isUpsellEnabled()) {
            sendEvent("ServiciosTelmex", "UpSell", "button_press");
            Analytics.trackEvent("ServiciosTelmex", "UpSell",
                    "button_press", viewModel.getAnalyticsId());
            if (viewModel.isBusiness())
                openWebView(link, "Telmex", "app_upsell");
            else {
                Intent intent = new Intent(getContext(),
                        UpsellActivity.class);
                intent.putExtra("amazon", false);
                intent.putExtra("disney_annual", false);
                intent.putExtra("diney_anual_contratadO", false);
                startActivity(intent);
            }
        } else if (viewModel.isSecondaryUser())
            DialogUtils.showMessage(
                    getContext(),
                    viewModel.getString(
                            R.string.secondary_blocked_upsell
                    )
            );
        else {
            viewModel.setIvrSection("ivrWebViewUpsell");
            showIvrDialog();
        }
    }

    private void onOnDemandClick(SingleServiceItem item)
            throws Exception {
        // Unlike the other upsell handlers, this one has no pending-job check. On the enabled
        // branch the press is logged and OnDemandConsultEventsActivity starts; otherwise secondary
        // users are blocked and everyone else gets the IVR dialog.
        if (viewModel.isUpsellEnabled()) {
            sendEvent("ServiciosTelmex", "UpSell", "button_press");
            Analytics.trackEvent("ServiciosTelmex", "UpSell",
                    "button_press", viewModel.getAnalyticsId());
            if (viewModel.isBusiness()) {
                Intent intent = new Intent(getActivity(),
                        OnDemandConsultEventsActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(),
                        OnDemandConsultEventsActivity.class);
                startActivity(intent);
            }
        } else if (viewModel.isSecondaryUser())
            DialogUtils.showMessage(
                    getContext(),
                    viewModel.getString(
                            R.string.secondary_blocked_upsell
                    )
            );
        else {
            viewModel.setIvrSection("ivrWebViewUpsell");
            showIvrDialog();
        }
    }


    /**
     * Runs in doOnNext, so the security dialog closes before the contract request starts; the bean
     * is not used here.
     */
    private void dismissAntivirusDialog(ValidateServiceBean bean) throws Exception {
        intelSecurityDialog.dismiss();
    }

    /**
     * Only an HTTP 500 yields a message: its error body is parsed as JSON and the message field is
     * used, so a body {"message":"X"} gives error("X"). Any other status code, or a failure that
     * is not HTTP, gives an error with an empty message. A missing body makes requireNonNull
     * throw, and a body without valid JSON or a message field makes the JSON parser throw; that
     * exception then flows downstream in place of a resource.
     */
    private static Resource<ContractServiceBean> parseHttpErrorMessage(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 500) {
                String message = Objects.requireNonNull(
                        httpException.response().errorBody()
                ).string();
                JSONObject jObjResponse = new JSONObject(message);
                String msg = jObjResponse.getString("message");
                return Resource.error(msg);
            }
        }
        return Resource.error("");
    }

    /**
     * Built for flatMap: values become success resources, failures go through
     * parseHttpErrorMessage, and a loading resource comes first. Because startWith sits after
     * observeOn, the loading value is emitted on the subscribing thread rather than through the
     * main-thread scheduler.
     */
    private ObservableSource<Resource<ContractServiceBean>> requestIntelValidation(ValidateServiceBean bean) throws Exception {
        return viewModel.contractService(bean)
                .map(Resource::success)
                .onErrorReturn(ServicesFragment2::parseHttpErrorMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading());
    }

    private void onContractValidated(Resource<ContractServiceBean> resource) throws Exception {
        // The loading value is ignored, and progress is dismissed once a result arrives. On
        // success the voucher type picks the dialog: "1" shows the success dialog with its folio
        // button, "2" shows the description as a plain message, and any other value shows nothing.
        // A null voucher type makes the string switch throw.
        if (!resource.isLoading) {
            progressDialog.dismiss();
            if (resource.isSuccess) {
                String voucherType = resource.data.getVoucherType();
                switch (voucherType) {
                    case "1":
                        buildIntelSuccessDialog(resource.data).show();
                        break;
                    case "2":
                        buildMessageDialog(resource.data.getDescription()).show();
                        break;
                }
            } else {
                Logger2.info("initBindings: " + resource.errorMessage);
                DialogUtils.showMessage(getActivity(), resource.errorMessage);
            }
        }
    }

    /**
     * Runs in doOnNext, so the dialog is closed before the terms PDF opens.
     */
    private void dismissIntelDialog(Object o) throws Exception {
        intelSecurityDialog.dismiss();
    }

    /**
     * The PDF address comes from a string resource, not from the view model.
     */
    private String getIntelUrl(Object o) throws Exception {
        return getString(R.string.intel_url);
    }

    /**
     * Checked fades the shader to fully transparent and enables the action button; unchecked fades
     * it to half opacity and disables the button. Each change runs a 300 ms fade, and a disabled
     * button takes no taps, so activation needs the terms box ticked.
     */
    private void updateIntelTerms(Boolean enabled) throws Exception {
        intelSecurityView.findViewById(R.id.v_intel_shader)
                .animate().alpha(enabled ? 0f : .5f)
                .setDuration(300)
                .start();

        intelSecurityView.findViewById(R.id.b_intel_security)
                .setEnabled(enabled);
    }

    /**
     * The dialog is dismissed first on every tap, granted or not. Returns true only when
     * canUseMcAfee holds; otherwise it shows the secondary-user block, the IVR dialog or the
     * not-allowed message and returns false, so no activation request is made.
     */
    private boolean checkMcAfeeAccess(Object o) throws Exception {
        intelSecurityDialog.dismiss();

        if (viewModel.canUseMcAfee())
            return true;

        if (viewModel.isSecondaryUser()) {
            DialogUtils.showMessage(
                    getActivity(),
                    viewModel.getString(
                            R.string.secondary_blocked_mcafee
                    )
            );
        } else if (viewModel.shouldShowIvr()) {
            viewModel.setIvrSection("ivrMcAfee");
            showIvrDialog();
        } else
            DialogUtils.showMessage(
                    getActivity(),
                    viewModel.getNotAllowedMessage()
            );

        return false;
    }

    /**
     * Same parsing as parseHttpErrorMessage, typed for the validation stream, with the same empty
     * message for non-500 failures.
     */
    private static Resource<ValidateServiceBean> parseMcAfeeErrorMessage(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 500) {
                String message = Objects.requireNonNull(
                        httpException.response().errorBody()
                ).string();
                JSONObject jObjResponse = new JSONObject(message);
                String msg = jObjResponse.getString("message");
                return Resource.error(msg);
            }
        }
        return Resource.error("");
    }

    /**
     * Each press that passes the filter first emits a loading resource, which
     * onIntelSecurityResult uses to log the press and show progress, and then emits the validation
     * result or the mapped error.
     */
    private ObservableSource<Resource<ValidateServiceBean>> requestMcAfeeActivation(Object o) throws Exception {
        return viewModel.validateService()
                .map(Resource::success)
                .onErrorReturn(ServicesFragment2::parseMcAfeeErrorMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading());
    }

    /**
     * Logging and progress happen on the loading value, so they fire once per accepted press,
     * before the network result. A success hands the bean to the view model and leaves progress
     * showing; only the error branch dismisses it here and shows the parsed message, which is
     * empty for failures other than 500.
     */
    private void onIntelSecurityResult(Resource<ValidateServiceBean> resource) throws Exception {
        if (resource.isLoading) {
            sendEvent("ServiciosTelmex", "IntelSecurity", "button_press");
            Analytics.trackEvent("ServiciosTelmex", "IntelSecurity",
                    "button_press", viewModel.getAnalyticsId());
            progressDialog.show();
        }
        if (!resource.isLoading) {
            if (resource.isSuccess)
                viewModel.setValidatedService(resource.data);
            else {
                progressDialog.dismiss();
                Logger2.info("initBindings: " + resource.errorMessage);
                DialogUtils.showMessage(getActivity(), resource.errorMessage);
            }
        }
    }

    /**
     * Read through map at tap time, so each press uses the view model's current URL.
     */
    private String getAudioConferenceUrl(Object o) throws Exception {
        return viewModel.getAudioConferenceUrl();
    }

    private void openAudioConference(String url) throws Exception {
        // The communication dialog closes before the check, whichever branch runs. Permission
        // opens the URL in the web view, secondary users are blocked, and everyone else gets the
        // IVR dialog.
        communicationDialog.dismiss();
        if (viewModel.canUseAudioConference()) {
            sendEvent("ServiciosTelmex", "Audioconferencia", "button_press");
            Analytics.trackEvent("ServiciosTelmex", "Audioconferencia",
                    "button_press", viewModel.getAnalyticsId());
            openWebView(url, "Telmex", "app_audioconferencia_telmex");
        } else if (viewModel.isSecondaryUser())
            DialogUtils.showMessage(
                    getContext(),
                    viewModel.getString(
                            R.string.secondary_blocked_audio_conference
                    )
            );
        else {
            viewModel.setIvrSection("ivrWebViewAudioConference");
            showIvrDialog();
        }
    }

    private String getVideoCallUrl(Object o) throws Exception {
        return viewModel.getVideoCallUrl();
    }

    private void openVideoCall(String url) throws Exception {
        // Same flow as openAudioConference, using the video-call permission, block message, IVR
        // section and analytics label.
        communicationDialog.dismiss();
        if (viewModel.canUseVideoCall()) {
            sendEvent("ServiciosTelmex", "Videoconferencia", "button_press");
            Analytics.trackEvent("ServiciosTelmex", "Videoconferencia",
                    "button_press", viewModel.getAnalyticsId());
            openWebView(url, "Telmex", "app_videoconferencia_telmex");
        } else if (viewModel.isSecondaryUser())
            DialogUtils.showMessage(
                    getContext(),
                    viewModel.getString(
                            R.string.secondary_blocked_video_call
                    )
            );
        else {
            viewModel.setIvrSection("ivrWebViewVideoCall");
            showIvrDialog();
        }
    }

    private boolean checkOrdersAccess(Object o) throws Exception {
        // Filter predicate for the orders button, with the same precedence as the mail gate; the
        // false return keeps denied taps from reaching getOrders.
        if (viewModel.canSeeOrders())
            return true;

        if (viewModel.isSecondaryUser())
            DialogUtils.showMessage(
                    getActivity(),
                    viewModel.getString(
                            R.string.secondary_blocked_orders
                    )
            );
        else if (viewModel.shouldShowIvr()) {
            viewModel.setIvrSection("ivrOrders");
            showIvrDialog();
        } else
            DialogUtils.showMessage(
                    getActivity(),
                    viewModel.getNotAllowedMessage()
            );

        return false;
    }

    private List<OrderBean> getOrders(Object o) throws Exception {
        // Returns a plain list synchronously, so the click stream needs no scheduler switch before
        // onOrdersLoaded.
        return viewModel.getOrders();
    }

    private void onOrdersLoaded(List<OrderBean> orders) throws Exception {
        // The credit dialog closes first on every accepted tap. A non-empty list logs the press
        // and opens the orders screen; an empty list shows a short snackbar on the activity's
        // content view instead.
        creditDialog.dismiss();
        if (!orders.isEmpty()) {
            sendEvent("TiendaTelmex", "HistorialPedidos_PopUp", "button_press");
            Analytics.trackEvent("TiendaTelmex", "HistorialPedidos_PopUp",
                    "button_press", viewModel.getAnalyticsId());
            openOrders(orders);
        } else
            Snackbar.make(requireActivity().findViewById(android.R.id.content), "No cuentas con pedidos en tienda", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Callback for a product chosen in the bottom sheet: it opens the confirmation path for that
     * product, never the landing screen, and returns null where the Kotlin function type expects
     * Unit.
     */
    private Unit onModalProductSelected(String product) {
        openMcAfee(product, false);
        return null;
    }

    /**
     * Public no-argument constructor, which the platform needs to recreate the fragment.
     */
    public ServicesFragment2() {
    }

    private void createIntelSecurityDialog() {
        // Inflated with a null parent, so the layout's root layout parameters are not applied; the
        // view lives only inside the dialog. This must run before bindIntelSecurityEvents, which
        // looks up its children.
        intelSecurityView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_antivirus, null);
        intelSecurityDialog = new AlertDialog.Builder(requireContext())
                .setView(intelSecurityView)
                .setCancelable(true)
                .create();
    }

    private void bindIntelSecurityEvents() {
        // Contract step: each validated-service value from the view model closes the security
        // dialog, requests the contract through flatMap and shows the outcome. All subscriptions
        // here go into the inherited disposables container.
        disposables.add(viewModel
                .getValidatedServices()
                .doOnNext(vsb -> dismissAntivirusDialog(vsb))
                .flatMap(vsb -> requestIntelValidation(vsb))
                .subscribe(resource -> onContractValidated(resource))
        );

        // throttleFirst drops taps that come within one second of the last accepted one; then the
        // dialog closes and the PDF opens.
        disposables.add(RxView.clicks(intelSecurityView.findViewById(R.id.tv_intel_price_conditions))
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext(o -> dismissIntelDialog(o))
                .map(o -> getIntelUrl(o))
                .subscribe(url -> openPdf(url))
        );

        // RxBinding emits the checkbox's current state on subscribe, so the shader and button
        // match it before the first change.
        disposables.add(RxCompoundButton.checkedChanges((CompoundButton) intelSecurityView.findViewById(R.id.cb_intel_terms_conditions))
                .subscribe(enabled -> updateIntelTerms(enabled))
        );

        // Activation chain: throttle, gate through checkMcAfeeAccess, then the validation request.
        // With flatMap, a slow request can overlap a later accepted press.
        disposables.add(RxView.clicks(intelSecurityView.findViewById(R.id.b_intel_security))
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(o -> checkMcAfeeAccess(o))
                .flatMap(o -> requestMcAfeeActivation(o))
                .subscribe(resource -> onIntelSecurityResult(resource)));

    }

    private void createCommunicationDialog() {
        // Inflated once per bindStreams call and shared by both buttons; bindCommunicationEvents
        // has to follow because it looks up those buttons.
        communicationView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_communication, null);
        communicationDialog = new AlertDialog.Builder(requireContext())
                .setView(communicationView)
                .setCancelable(true)
                .create();
    }

    private void bindCommunicationEvents() {
        // Each button accepts at most one tap per second, then reads its URL from the view model
        // and runs the matching gate in openAudioConference or openVideoCall.
        disposables.add(RxView.clicks(communicationView.findViewById(R.id.b_audio_conference))
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(o -> getAudioConferenceUrl(o))
                .subscribe(url -> openAudioConference(url)));

        disposables.add(RxView.clicks(communicationView.findViewById(R.id.b_video_call))
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(o -> getVideoCallUrl(o))
                .subscribe(url -> openVideoCall(url)));
    }

    private void createCreditDialog(String amount) {
        // Inflates a new credit view on each call, replacing the previous view and dialog. A null
        // amount shows a fixed zero placeholder; any other string is shown as given.
        creditView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_credit, null);
        if (amount != null) {
            TextView amountTxt = creditView.findViewById(R.id.tv_credit_amount);
            amountTxt.setText(amount);
        } else {
            TextView amountTxt = creditView.findViewById(R.id.tv_credit_amount);
            amountTxt.setText("$00.00");
        }
        // The shop link opens outside the app through openInChrome.
        creditView.findViewById(R.id.tv_claro_shop).setOnClickListener(v -> openInChrome(v));
        creditDialog = new AlertDialog.Builder(requireContext())
                .setView(creditView)
                .setCancelable(true)
                .create();
    }


    private void bindOrdersButton() {
        // Binds the button of the current creditView, so it must follow createCreditDialog; each
        // successful credit load adds a new subscription for the newly inflated button.
        disposables.add(RxView.clicks(creditView.findViewById(R.id.b_orders))
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(o -> checkOrdersAccess(o))
                .map(o -> getOrders(o))
                .subscribe(orders -> onOrdersLoaded(orders)));
    }

    private void setupServicesList(List<ServiceItem> serviceItems) {
        // A new adapter is built each time the list loads, replacing the previous one.
        ServiceAdapter2 viewAdapter = new ServiceAdapter2(
                serviceItems,
                viewModel.isBusiness(),
                this
        );
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Two columns: a SingleServiceItem takes one column and any other item spans the
                // whole row. For example, [other, single, single, single] lays out as the other
                // item alone, two singles side by side, then the last single in the left column of
                // the next row.
                return (serviceItems.get(position) instanceof SingleServiceItem) ? 1 : 2;
            }
        });
        rvServices.setLayoutManager(layoutManager);
        rvServices.setAdapter(viewAdapter);
    }

    private void showModalBottomSheet() {
        // Builds the product sheet with onModalProductSelected as its callback and hands it the
        // activity's fragment manager and a tag.
        McAfeeBottomSheet modalBottomSheet = new McAfeeBottomSheet(product -> onModalProductSelected(product));
        modalBottomSheet.A2(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
    }

    private void openMcAfee(String msg, boolean redirected) {
        // IVR takes precedence over both paths. With redirected true the landing screen opens and
        // msg is ignored; otherwise the confirmation screen opens, with SELECTED_PRODUCT set only
        // when msg is non-empty. onItemClick passes "" with true and the sheet passes its product
        // with false; a null msg on the second path makes isEmpty throw.
        if (viewModel.shouldShowIvr()) {
            viewModel.setIvrSection("ivrMcAfee");
            showIvrDialog();
        } else if (redirected) {
            startActivity(
                    new Intent(
                            getActivity(),
                            McAfeeLandingActivity.class
                    )
            );
        } else {
            Intent intent = new Intent(
                    getActivity(),
                    McAfeeConfirmationActivity.class
            );
            if (!msg.isEmpty())
                intent.putExtra("SELECTED_PRODUCT", msg);
            startActivity(intent);
        }
    }

    private void openTae() {
        startActivity(new Intent(getActivity(), TaeActivity.class));
    }

    private void openPdf(String url) {
        Intent intent = new Intent(getActivity(),
                PdfWebViewActivity.class);
        // The PDF and web-view screens both read the address from the urltoshow extra.
        intent.putExtra("urltoshow", url);
        startActivity(intent);
    }

    private void openWebView(String url, String title, String section) {
        Intent intent = new Intent(getActivity(),
                WebViewActivity.class);
        // Every call in this class passes the same fixed title; section names the calling feature,
        // such as app_upsell or app_personaliza_modem.
        intent.putExtra("urltoshow", url);
        intent.putExtra("title", title);
        intent.putExtra("section", section);
        startActivity(intent);
    }

    private void openInChrome(View view) {
        // Pins the view intent to one browser package. If that app is missing, startActivity
        // throws ActivityNotFoundException and the intent is retried with no package, so any
        // matching app can take it; if none exists, the retry throws out of the click listener.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(viewModel.getClaroShopUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage(null);
            startActivity(intent);
        }
    }

    /**
     * Dialog button listener: the dialog and the button index are ignored, and the contract
     * response's folio request is opened as the URL.
     */
    private void openFolioUrl(ContractServiceBean bean, DialogInterface di, int which) {
        openWebView(
                bean.getFolioRequest(),
                "Telmex",
                "app_home"
        );
    }

    /**
     * Casts the context to both host interfaces; a context missing either one fails at once with a
     * ClassCastException naming that interface. Both references stay set until S0 clears them.
     */
    @Override
    public void H0(Context context) {
        super.H0(context);
        try {
            mainNavigator = (ToolbarHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + ToolbarHost.class.getSimpleName());
        }
        try {
            mainCallback = (HomeCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + HomeCallbacks.class.getSimpleName());
        }
    }

    @Override
    public void K0(Bundle savedInstanceState) {
        super.K0(savedInstanceState);
        sendScreen("ServiciosTelmex");
    }

    @Override
    public View O0(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {

        // attachToRoot is false, so the view is returned without being added to container.
        View root = inflater.inflate(R.layout.fragment_services_2, container, false);
        unbinder = ButterKnife.bind(this, root);

        // The view model is built here from a context wrapper and the application, so a new one
        // exists each time this runs, and it has to exist before bindStreams.
        AppContext appContext = new AppContext(getActivity());
        viewModel = new ServicesViewModel(
                appContext,
                (TelmexApp) requireActivity().getApplication()
        );
        return root;
    }

    @Override
    public void S0() {
        super.S0();

        // Drops the host references taken in H0, so the fragment no longer holds that context.
        mainNavigator = null;
        mainCallback = null;
    }

    @Override
    public void onItemClick(SingleServiceItem item) {
        // Switches on the tile's string resource id. Credit and communication show their dialogs
        // only once they are built; the security dialog is shown unchecked because bindStreams
        // creates it. Entertainment, upsell, SSID, mail, on-demand and 365 taps are pushed into
        // view-model streams handled by the bindStreams subscriptions, TAE is gated inline, and
        // any other type is ignored.
        switch (item.type) {
            case R.string.service_credit:
                if (creditDialog != null) {
                    // Exceptions from analytics or from showing the dialog are printed and
                    // otherwise swallowed, so a failed credit tap shows nothing.
                    try {
                        sendEvent("ServiciosTelmex", "Credito_Telmex", "button_press");
                        Analytics.trackEvent("ServiciosTelmex", "Credito_Telmex",
                                "button_press", viewModel.getAnalyticsId());
                        creditDialog.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.string.service_intel_security:
                intelSecurityDialog.show();
                break;
            case R.string.service_mcafee:
                EventTagger sendTagMcAfee = new EventTagger(requireActivity());
                String nameMcAfee;
                // The tag's first argument is a fixed label that tells business accounts apart
                // from the others.
                if (viewModel.isBusiness())
                    nameMcAfee = "Servicios Telmex Negocio";
                else
                    nameMcAfee = "Servicios Telmex";

                sendTagMcAfee.sendTag(nameMcAfee, "Servicios_Telmex", "Btn_Seguridad_McAfee");


                // A settings flag picks between the landing screen and the in-place product sheet.
                if (AppSettings.getInstance().shouldShowMcAfeeLanding()) {
                    openMcAfee("", true);
                } else {
                    showModalBottomSheet();
                }

                break;
            case R.string.service_communication:
                if (communicationDialog != null)
                    communicationDialog.show();

                break;
            case R.string.service_entertainment:
                viewModel.getEntertainmentClicks().onNext(item);
                break;
            case R.string.service_upsell_home:
                viewModel.getUpsellHomeClicks().onNext(item);
                break;
            case R.string.service_tae:
                // Same precedence as the other gates: permission opens TaeActivity, then the
                // secondary-user block, then IVR when shouldShowIvr holds, then the not-allowed
                // message.
                if (viewModel.canUseTae()) {
                    sendEvent("ServiciosTelmex", "TAE", "button_press");
                    Analytics.trackEvent("ServiciosTelmex", "TAE",
                            "button_press", viewModel.getAnalyticsId());
                    openTae();
                } else if (viewModel.isSecondaryUser()) {
                    DialogUtils.showMessage(
                            getContext(),
                            viewModel.getString(
                                    R.string.secondary_blocked_tae
                            )
                    );
                } else if (viewModel.shouldShowIvr()) {
                    viewModel.setIvrSection("ivrWebViewTae");
                    showIvrDialog();
                } else
                    DialogUtils.showMessage(
                            getContext(),
                            viewModel.getNotAllowedMessage()
                    );
                break;
            case R.string.service_ssid:
                viewModel.getSsidClicks().onNext(item);
                break;
            case R.string.service_infinitum_mail:
                viewModel.getInfinitumMailClicks().onNext(item);
                break;
            case R.string.service_bajo_demanda:
                viewModel.getOnDemandClicks().onNext(item);
                break;
            case R.string.service_microsoft_365:
                viewModel.getMicrosoft365Clicks().onNext(item);
                break;
        }
    }

    public AlertDialog buildIntelSuccessDialog(ContractServiceBean data) {
        // Fills the success layout from the contract response: the phone and email fields get
        // formatted text, and the requested-service label is a fixed string. Accept opens the
        // folio URL through openFolioUrl.
        View vista = requireActivity().getLayoutInflater().inflate(
                R.layout.content_intel_success,
                null
        );

        ((TextView) vista.findViewById(R.id.tv_popup_service_telephone_text))
                .setText(PhoneFormatter.format(data.getPhone()));
        ((TextView) vista.findViewById(R.id.tv_popup_service_email_text))
                .setText(PhoneFormatter.format(data.getEmail()));
        ((TextView) vista.findViewById(R.id.tv_popup_service_requested_text))
                .setText(R.string.service_intel_security);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(vista);
        builder.setPositiveButton(R.string.b_accept,
                (dialog, id) -> openFolioUrl(data, dialog, id));
        return builder.create();
    }

    public AlertDialog buildMessageDialog(String data) {
        // Plain message dialog; the null listener means the accept button only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(data);
        builder.setPositiveButton(R.string.b_accept, null);
        return builder.create();
    }

    @Override
    protected void bindStreams() {
        // The toolbar goes to the host first, so mainNavigator must already be set.
        mainNavigator.setToolbar(toolbar);

        // Upstream errors become error resources. The loading value is added before subscribeOn,
        // so it is also produced on the new thread and reaches onCreditLoaded through the
        // main-thread scheduler.
        disposables.add(viewModel.getCreditPage()
                .map(Resource::success)
                .onErrorReturn(ServicesFragment2::toCreditErrorResult)
                .startWith(Resource.loading())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCreditLoaded, ServicesFragment2::logCreditError)
        );

        // startWith sits after observeOn here, so the loading value reaches onServicesLoaded
        // synchronously on the subscribing thread, while later values arrive on the main thread.
        disposables.add(viewModel.getServiceItems()
                .map(Resource::success)
                .onErrorReturn(ServicesFragment2::toServicesErrorResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading())
                .subscribe(this::onServicesLoaded, ServicesFragment2::logServicesError)
        );

        // Each SSID tap shows progress and then fetches the URL, and the results come back on the
        // main thread through fetchSsidData.
        disposables.add(viewModel.getSsidClicks()
                .doOnNext(this::showProgress)
                .flatMap(this::fetchSsidData)
                .subscribe(this::onSsidLoaded)
        );

        // The tile value is passed on as the upsell link.
        disposables.add(viewModel.getUpsellHomeClicks()
                .map(SingleServiceItem::getValue)
                .subscribe(this::onUpsellHomeClick)
        );

        disposables.add(viewModel.getOnDemandClicks()
                .subscribe(this::onOnDemandClick)
        );

        disposables.add(viewModel.getEntertainmentClicks()
                .subscribe(this::onEntertainmentClick)
        );

        // Denied taps stop at the filter after their message has been shown; allowed taps pass the
        // tile value on as the URL. An error ends this stream and is logged, after which further
        // mail taps are not handled.
        disposables.add(viewModel.getInfinitumMailClicks()
                .filter(this::checkInfinitumMailAccess)
                .map(SingleServiceItem::getValue)
                .subscribe(this::openInfinitumMail, ServicesFragment2::logInfinitumMailError)
        );

        disposables.add(viewModel.getMicrosoft365Clicks()
                .filter(this::checkMicrosoft365Access)
                .subscribe(this::openMicrosoft365)
        );

        // Dialogs are built before their bindings because the bind methods look up child views of
        // the inflated layouts.
        createCommunicationDialog();
        createIntelSecurityDialog();
        bindCommunicationEvents();
        bindIntelSecurityEvents();
    }

    public void openOrders(List<OrderBean> orders) {
        // Copies each order and product into detail beans field by field, keeping only the status
        // description of each product, then serializes the list with Gson. The TypeToken keeps the
        // element type of the generic list, and the JSON string travels under the Orders extra. An
        // order with no products gives an empty products list, and a product with a null status
        // makes the status lookup throw.
        List<OrderBeanDetail> ordersDetail = new ArrayList<>();
        for (OrderBean or : orders) {
            OrderBeanDetail orBd = new OrderBeanDetail();
            orBd.setOrderNumber(or.getOrderNumber());
            orBd.setPurchaseDate(or.getPurchaseDate());
            List<OrderProductsDetail> products = new ArrayList<>();
            for (OrderProductsBean prBd : or.getProducts()) {
                OrderProductsDetail orPrBd = new OrderProductsDetail();
                orPrBd.setProductName(prBd.getProductName());
                orPrBd.setPayment(prBd.getPayment());
                orPrBd.setPaymentMethod(prBd.getPaymentMethod());
                orPrBd.setPrice(prBd.getPrice());
                StatusOrderDetail sOd = new StatusOrderDetail();
                sOd.setDescStatus(prBd.getStatus().getDescStatus());
                orPrBd.setStatus(sOd);
                products.add(orPrBd);
            }
            orBd.setProducts(products);
            ordersDetail.add(orBd);
        }
        Type listType = new com.google.gson.reflect.TypeToken<List<OrderBeanDetail>>() {
        }.getType();
        String json = GsonInstrumentation.toJson(new Gson(), ordersDetail, listType);
        Intent intent = new Intent(getActivity(), OrdersActivity.class);
        intent.putExtra("Orders", json);
        startActivity(intent);
    }

    /**
     * Logs the error that ended the mail stream, with an empty tag.
     */
    private static void logInfinitumMailError(Throwable t) throws Exception {
        Logger2.error(t, "");
    }

    /** The assistance section the main screen opens while this list shows. */
    public String I0() {
        return "services";
    }

    /**
     * Fixed screen name, separate from the analytics name sent in K0.
     */
    public String getScreenName() {
        return "Servicios";
    }
}
