/*
 * Drives the security-service page: it fills six labels from PageData, enables the activation
 * button only while the terms checkbox is checked, and runs a two-step request flow through
 * IntelSecurityPageViewModel. A button click passes canProceed and calls activate(). On success
 * the result goes to completeActivation while the progress dialog stays open. Separately, each
 * ValidateServiceBean emitted by requestValidation is sent through validate(), and that result
 * closes the dialog and shows a success or message dialog. Both request chains wrap their outcomes
 * in Resource values that begin with a loading state, so HTTP failures arrive as data rather than
 * ending the streams.
 */
package com.brisarix.telmex.ui.services.pages.intelsecurity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarix.telmex.model.services.ContractServiceBean;
import com.brisarix.telmex.model.services.ValidateServiceBean;
import com.brisarix.telmex.ui.termsofservice.PdfWebViewActivity;
import com.brisarix.telmex.ui.termsofservice.WebViewActivity;
import com.telmex.mitelmex.R;

import com.microsoft.clarity.analytics.Analytics;
import com.brisarix.telmex.utils.DialogUtils;

import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

import resource.Resource;

import io.reactivex.android.schedulers.AndroidSchedulers;


import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import data.PhoneFormatter;
import com.brisarix.telmex.utils.AppContext;

import org.json.JSONObject;

import logging.Logger2;

import retrofit2.adapter.rxjava2.HttpException;

import base.BasePage;
import com.brisarix.telmex.ui.services.pages.ServicePage.PageData;
import com.jakewharton.rxbinding2.view.RxView;

public class IntelSecurityPage extends BasePage {

    @BindView(R.id.tv_intel_subtitle_1) TextView tvSubtitle1;
    @BindView(R.id.tv_intel_subtitle_2) TextView tvSubtitle2;
    @BindView(R.id.tv_intel_subtitle_3) TextView tvSubtitle3;
    @BindView(R.id.tv_intel_subtitle_4) TextView tvSubtitle4;
    @BindView(R.id.tv_intel_subtitle_5) TextView tvSubtitle5;
    @BindView(R.id.tv_intel_subtitle_6) TextView tvSubtitle6;
    @BindView(R.id.cb_intel_terms_conditions) CheckBox cbTermsConditions;
    @BindView(R.id.tv_intel_terms_conditions) TextView tvTermsConditions;
    @BindView(R.id.b_intel_security) Button bIntelSecurity;
    @BindView(R.id.v_intel_shader) View shader;


    private PageData pageData;

    /**
     * Created in onCreateView; every stream set up in onPageReady calls it, so it must exist
     * before then.
     */
    private IntelSecurityPageViewModel serviceHelper;

    private void fillViews(PageData data) {
        tvSubtitle1.setText(data.getTitle());
        tvSubtitle2.setText(data.getLegend());
        tvSubtitle3.setText(data.getElement1());
        tvSubtitle4.setText(data.getElement2());
        tvSubtitle5.setText(data.getElement3());
        tvSubtitle6.setText(data.getElement4());
    }



    private void openPdf(String pdfUrl) {
        Intent intent = new Intent( getActivity(), PdfWebViewActivity.class );
        intent.putExtra( "urltoshow", pdfUrl );
        startActivity( intent );
    }


    private void openWebView(String url) {
        Intent intent = new Intent( getActivity(), WebViewActivity.class );
        intent.putExtra( "urltoshow", url );
        intent.putExtra( "title", "Acme" );
        // The section comes from getSection, so a subclass can override it.
        intent.putExtra( "section", getSection() );
        startActivity( intent );
    }


    /**
     * Opens the folio value from the contract response as the URL in the web view.
     */
    private void onAcceptClicked(ContractServiceBean response, DialogInterface dialog, int which) {
        openWebView(response.getFolioRequest());
    }



    /**
     * Only an HTTP 500 yields a message, read from the "message" key of the JSON error body. Any
     * other error, including other status codes, becomes an error Resource with an empty message.
     * A body that is not JSON, or that has no "message" key, makes this throw instead.
     */
    private static Resource<ContractServiceBean> mapValidateError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {

            HttpException error = (HttpException) throwable;
            if (error.code() == 500) {
                return Resource.error(new JSONObject(error.response().errorBody().string()).getString("message"));
            }
        }

        return Resource.error("");
    }

    /**
     * Emits loading first, then one success or error Resource delivered on the main thread.
     * Because onErrorReturn turns failures into values, the outer requestValidation stream
     * survives a failed call. For example, a 500 response with body {"message":"X"} yields
     * loading, then error("X").
     */
    private ObservableSource<Resource<ContractServiceBean>> validateService(ValidateServiceBean request) throws Exception {

        return serviceHelper.validate(request)
                .map(Resource::success)
                .onErrorReturn(IntelSecurityPage::mapValidateError)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading());

    }

    /**
     * Loading values are ignored here because the activation path is what shows the progress
     * dialog; any finished result dismisses it. Voucher type "1" shows the success dialog and "2"
     * shows the description in a plain message. Any other value shows nothing after the dismissal.
     */
    private void handleContractResult( Resource<ContractServiceBean> result ) throws Exception {

        if (!result.loading) {

            progressDialog.dismiss();

            if (result.success) {

               switch (result.data.getVoucherType()){

                    case "1":
                        buildSuccessDialog(result.data).show();
                        break;

                    case "2":
                        buildMessageDialog(result.data.getDescription()).show();
                }


            } else {
                Logger2.debug( "initBindings: " + result.message );
                DialogUtils.showMessage( getActivity(), result.message );
            }

        }

    }

    private String getServiceUrl(Object o) throws Exception {
        return pageData.getUrl();
    }


    /**
     * When checked, the shader fades to transparent and the button is enabled. When unchecked, the
     * shader fades to half opacity and the button is disabled. Each fade takes 300 ms.
     */
    private void updateButtonState(Boolean checked) throws Exception {
        shader.animate().alpha(checked ? 0 : 0.5f).setDuration(300).start();
        bIntelSecurity.setEnabled(checked);
    }


    /**
     * Same gate as on the other service pages, with the blocked string and IVR event name specific
     * to this service. A false result drops the click before any request starts.
     */
    private boolean canProceed( Object o ) throws Exception {

        if (!serviceHelper.isServiceAvailable()) {
            if (serviceHelper.isBlocked()) {
                DialogUtils.showMessage(getActivity(), serviceHelper.getBlockedMessage(R.string.secondary_blocked_mcafee));
            } else if (serviceHelper.isIvrRequired()) {
                serviceHelper.logIvrEvent("ivrMcAfee" );
                onIvrRequested();
            } else {
                DialogUtils.showMessage(getActivity(), serviceHelper.getErrorMessage());
            }


            return false;
        }

        return true;

    }


    /**
     * Same mapping as mapValidateError, typed for the activation response.
     */
    private static Resource<ValidateServiceBean> mapActivateError(Throwable throwable) throws Exception {


        if (throwable instanceof HttpException) {

            HttpException error = (HttpException) throwable;
            if (error.code() == 500) {
                return Resource.error(new JSONObject(error.response().errorBody().string()).getString("message"));
            }
        }

        return Resource.error("");

    }

    /**
     * Same shape as validateService: loading first, then success or error on the main thread. A
     * failed activation therefore does not stop later clicks from being handled.
     */
    private ObservableSource<Resource<ValidateServiceBean>> requestActivation( Object o ) throws Exception {

        return serviceHelper.activate()
                .map(Resource::success)
                .onErrorReturn(IntelSecurityPage::mapActivateError)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading());

    }


    /**
     * The loading value marks the start of a request. It sends the button press to both analytics
     * calls and shows the progress dialog, so analytics fire once for each click that passes the
     * throttle and canProceed. On success the dialog stays open and the data goes to
     * completeActivation, and handleContractResult later dismisses the dialog. On failure the
     * dialog is dismissed here and the message is shown.
     */
    private void handleActivationResult(Resource<ValidateServiceBean> result) throws Exception {

        if( result.loading ) {
            logEvent("ServiciosAcme", "IntelSecurity", "button_press");
            Analytics.track("ServiciosAcme", "IntelSecurity", "button_press", serviceHelper.getAnalyticsValue() );
            progressDialog.show();
        }

        if( !result.loading ) {

            if( result.success ) {
                serviceHelper.completeActivation(result.data);

            } else {

                progressDialog.dismiss();
                Logger2.debug( "initBindings: " + result.message );
                DialogUtils.showMessage( getActivity(), result.message );

            }

        }

    }


    public static IntelSecurityPage newInstance(PageData data) {
        IntelSecurityPage page = new IntelSecurityPage();
        Bundle args = new Bundle();
        args.putParcelable("pageData", data);
        page.setArguments(args);
        return page;
    }

    /**
     * Fills the phone, the email and the service name into the success layout; accepting the
     * dialog opens the response's folio in the web view.
     */
    public AlertDialog buildSuccessDialog(ContractServiceBean response) {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.content_intel_success, null );
        TextView tvServiceTelephone = dialogView.findViewById(R.id.tv_popup_service_telephone_text);
        tvServiceTelephone.setText(PhoneFormatter.format(  response.getPhone() ));

        TextView tvServiceEmail = dialogView.findViewById(R.id.tv_popup_service_email_text);
        tvServiceEmail.setText(PhoneFormatter.format(  response.getEmail() ));

        TextView tvServiceRequested = dialogView.findViewById(R.id.tv_popup_service_requested_text);
        tvServiceRequested.setText(R.string.service_intel_security);

        return new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setPositiveButton(R.string.b_accept, (di, i)->onAcceptClicked(response, di, i))
                .create();
    }

    public AlertDialog buildMessageDialog(String description) {


        return new AlertDialog.Builder(getActivity())
                .setMessage(description)
                .setPositiveButton(R.string.b_accept, null)
                .create();

    }

    public String getSection(){
        return "app_home";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-null arguments are required, so the page must be created through newInstance.
        pageData = getArguments().getParcelable("pageData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_intel_security, container, false);
        unbinder = ButterKnife.bind(this, view);
        serviceHelper=new IntelSecurityPageViewModel(new AppContext(getActivity()));

        return view;
    }

    @Override
    protected void onPageReady() {
        fillViews(pageData);
        // Validation results arrive independently of clicks; each request emitted here triggers
        // one validate call.
        disposables.add(serviceHelper.requestValidation()
                .flatMap(this::validateService)
                .subscribe(this::handleContractResult));

        // throttleFirst passes the first tap and drops others for one second. For example, taps at
        // 0 s, 0.4 s and 1.2 s open the PDF twice.
        disposables.add(RxView.clicks(tvTermsConditions)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(this::getServiceUrl)
                .subscribe(this::openPdf));

        // checkedChanges emits the current state on subscribe, so the button starts out enabled or
        // disabled to match the checkbox.
        disposables.add(RxCompoundButton.checkedChanges(cbTermsConditions)
                .subscribe(this::updateButtonState));

        // The throttle runs before canProceed, so a dropped tap shows no dialog. flatMap lets a
        // new activation start while an earlier one is still running.
        disposables.add(RxView.clicks(bIntelSecurity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(this::canProceed)
                .flatMap(this::requestActivation)
                .subscribe(this::handleActivationResult));

    }

}
