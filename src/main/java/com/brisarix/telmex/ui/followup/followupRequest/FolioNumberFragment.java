/*
 * Checks a folio number and zip code typed by the user, then runs a sequence of requests through
 * the FolioRepository held in presenter, all subscribed in onSubscribeEvents and kept in
 * disposables. A send tap fetches the appointment history. A usable result is pushed into
 * appointmentSubject to get an access token, each statusSubject emission requests the task status,
 * and a finished status pushes the folio into validationSubject for a final check. Each request
 * becomes a Resource stream that starts with a loading item. One loading dialog stays open across
 * the steps until a branch ends the sequence, and the outcome reaches the host through
 * ButtonToggleListener.
 */
package com.brisarix.telmex.ui.followup.followupRequest;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brisarix.telmex.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.brisarix.telmex.model.followup.AccessTokenBean;
import com.brisarix.telmex.model.followup.historicoCitasModel.AppointmentHistoryBean;
import com.brisarix.telmex.model.followup.taskStatus.StatusBean;
import com.telmex.mitelmex.R;

import data.Resource;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import com.brisarix.telmex.utils.DialogUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;

public class FolioNumberFragment extends BaseFragment {

    @BindView(R.id.btn_send_folio_number)
    Button btnSendFolioNumber;
    @BindView(R.id.tiet_folio_number)
    TextInputEditText tietFolioNumber;
    @BindView(R.id.tiet_zip_code)
    TextInputEditText tietZipCode;
    @BindView(R.id.btn_more_info_os)
    ImageView btnMoreInfoOS;
    @BindView(R.id.btn_more_info_zip)
    ImageView btnMoreInfoZip;
    /**
     * Written by validateFields on each accepted tap and read by fetchAppointmentHistory, which
     * runs right after it in the same chain.
     */
    private String folioNumber = "";
    private String zipCode = "";
    /**
     * Receives the enable/disable decision: false for flagged appointments or unfinished tasks,
     * and the validation outcome at the end.
     */
    private ButtonToggleListener listener;
    FolioRepository presenter;


    /**
     * The repository and listener go straight into fields, not through an arguments bundle, so
     * both must be set here before the fragment's events are subscribed.
     */
    public static FolioNumberFragment newInstance(FolioRepository repository, ButtonToggleListener listener) {
        FolioNumberFragment fragment = new FolioNumberFragment();
        fragment.setPresenter(repository);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folio_number, container, false);
        // The returned Unbinder is kept in the inherited unbinder field so the bound views can be
        // released.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onSubscribeEvents() {
        disposables.add(RxView.clicks(btnMoreInfoOS)
                .subscribe(this::onMoreInfoOsClicked));

        disposables.add(RxView.clicks(btnMoreInfoZip)
                .subscribe(this::onMoreInfoZipClicked));

        // throttleFirst lets one tap through and drops any further taps for the next second. The
        // filter stops invalid input before a request is made.
        disposables.add(RxView.clicks(btnSendFolioNumber)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(this::validateFields)
                .flatMap(this::fetchAppointmentHistory)
                .subscribe(this::handleAppointmentResult, this::handleAppointmentError));


        // Runs once for each history result that handleAppointmentResult pushes. observeOn makes
        // the handlers, which touch dialogs, run on the main thread.
        disposables.add(presenter
                .appointmentSubject
                .flatMap(this::fetchAccessToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAccessTokenResult, this::handleAccessTokenError)
        );

        // Runs a task-status request for each statusSubject emission and handles the result on the
        // main thread.
        disposables.add(presenter
                .statusSubject
                .flatMap(this::fetchStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleStatusResult, this::handleStatusError)
        );

        // Validates the folio that handleStatusResult pushes once the task is finished, then
        // reports the result.
        disposables.add(presenter
                .validationSubject
                .flatMap(this::fetchFolioValidation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleValidationResult, this::handleValidationError));
    }

    private void onMoreInfoOsClicked(Object __) throws Exception {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TooltipTheme);
        View customView = getLayoutInflater().inflate(R.layout.tooltip_simple, null);
        // Only this tooltip sets its text; the zip tooltip below shows the inflated layout as it
        // is.
        TextView textView = customView.findViewById(com.google.firebase.R.id.text);
        textView.setText(R.string.tooltip_folio_message);
        builder.setView(customView);
        builder.create().show();
    }

    private void onMoreInfoZipClicked(Object __) throws Exception {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TooltipTheme);
        View customView = getLayoutInflater().inflate(R.layout.tooltip_simple, null);
        builder.setView(customView);
        builder.create().show();
    }

    /**
     * Validate folio number and zip code fields
     * @param __ any object
     * @return boolean indicating result
     * @throws Exception any exception
     */
    private boolean validateFields(Object __) throws Exception {
        // Storing both values here lets fetchAppointmentHistory, which receives only the click
        // object, send the current inputs.
        folioNumber = tietFolioNumber.getText().toString();

        zipCode = tietZipCode.getText().toString();

        // Checks run in a fixed order and stop at the first failure, each with its own message:
        // both empty, folio empty, zip empty, then lengths.
        if (folioNumber.equals("") && zipCode.equals("")) {
            DialogUtils.showMessage(getActivity(), getActivity().getString(R.string.empty_fields_followup));

            return false;
        }

        if (folioNumber.equals("")) {
            DialogUtils.showMessage(getActivity(), getActivity().getString(R.string.empty_folio));

            return false;
        }

        if (zipCode.equals("")) {
            DialogUtils.showMessage(getActivity(), getActivity().getString(R.string.empty_zip_code));

            return false;
        }

        // Only minimum lengths are checked: an 8-character folio fails here while 9 or more
        // passes, and a 4-digit zip fails the next check.
        if (folioNumber.length() < 9) {
            DialogUtils.showMessage(getActivity(), getActivity().getString(R.string.invalid_folio));

            return false;
        }

        if (zipCode.length() < 5) {
            DialogUtils.showMessage(getActivity(), getActivity().getString(R.string.invalid_zip_code));

            return false;
        }

        return true;
    }

    /**
     * Fetch appointment history for the entered folio number and zip code
     * @param __ any object
     * @return Observable of Resource<AppointmentHistoryBean>
     * @throws Exception any exception
     * @see AppointmentHistoryBean
     */
    private Observable<Resource<AppointmentHistoryBean>> fetchAppointmentHistory(Object __) throws Exception {
        // Errors become failure resources before they reach flatMap, so a failed request shows a
        // message and does not end the send-button subscription. startWith emits the loading item
        // first so the dialog appears at once.
        return presenter.getAppointmentHistory(folioNumber, zipCode)
                .map(Resource::success)
                .onErrorReturn(e -> Resource.failure(e.getMessage()))
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading());
    }

    /**
     * Handle appointment history result from repository
     * @param resource the result
     * @throws Exception any exception
     * @see AppointmentHistoryBean
     */
    private void handleAppointmentResult(Resource<AppointmentHistoryBean> resource) throws Exception {
        // This is the only place the loading dialog is shown; the later steps leave it open.
        if (resource.isLoading) {
            loadingDialog.show();

        } else if (resource.isSuccess) {
            // With no response body, error code 1001 carries a description for the user, and any
            // other error shows an empty message.
            if (resource.data.getDatosRespuesta() == null) {
                loadingDialog.dismiss();
                if(resource.data.getError().getCode().equals("1001")){
                    DialogUtils.showMessage(getActivity(), resource.data.getError().getUserDescription());
                }else{
                    DialogUtils.showMessage(getActivity(), "");
                }

            } else {
                // Code 00: the history is stored on the repository, and the first appointment's
                // status decides the next step.
                if (resource.data.getDatosRespuesta().getCodigo().equals("00")) {
                    presenter.setAppointmentHistory(resource.data);

                    Log.d("FolioNumberFragment", "Applex Status: " +
                            resource.data.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita());

                    // An appointment status of Peligro or Demanda, in any letter case, ends the
                    // sequence with the listener disabled and no further requests.
                    if (resource.data.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("Peligro")
                            || resource.data.getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("Demanda")) {
                        loadingDialog.dismiss();
                        listener.setEnabled(false);

                    } else {
                        // The dialog stays open here, and the access-token chain carries on the
                        // sequence.
                        presenter.appointmentSubject.onNext(resource.data);
                    }

                } else if (resource.data.getDatosRespuesta().getCodigo().equals("04")) {
                    // Code 04 means no service date was found, and 01 below means the folio was
                    // rejected; any other code shows the server's description.
                    loadingDialog.dismiss();
                    DialogUtils.showMessage(getActivity(), "¡Lo sentimos!.\nPor el momento, hemos detectado que no cuentas con una fecha de atención.\nPara poder dar un seguimiento exitoso a tu servicio, te recomendamos marcar a 01800 555 0100");

                } else if (resource.data.getDatosRespuesta().getCodigo().equals("01")) {
                    loadingDialog.dismiss();
                    DialogUtils.showMessage(getActivity(), "¡El número de folio que ingresaste es incorrecto! Por favor, verifícalo y vuelve a intentarlo.");

                } else {
                    loadingDialog.dismiss();
                    DialogUtils.showMessage(getActivity(), resource.data.getDatosRespuesta().getDesc());
                }
            }
        } else {
            // A failure resource from fetchAppointmentHistory lands here.
            loadingDialog.dismiss();
            DialogUtils.showMessage(getActivity(), "");
        }
    }

    /**
     * Handle errors from fetchAppointmentHistory
     *
     * @param throwable any exception
     * @throws Exception any exception
     */
    private void handleAppointmentError(Throwable throwable) throws Exception {
        // Request errors arrive as failure resources, so this catches errors raised elsewhere in
        // the chain; it only logs and hides the dialog.
        Timber.e(throwable, "Error in FolioNumberFragment: " + throwable.getMessage());
        loadingDialog.dismiss();
    }

    /**
     * Fetch access token from server
     * @param __ any object
     * @return Observable of Resource<AccessTokenBean>
     * @throws Exception any exception
     * @see AccessTokenBean
     */
    private Observable<Resource<AccessTokenBean>> fetchAccessToken(Object __) throws Exception {

        // Here onErrorReturn comes after observeOn and wraps the whole throwable with
        // Resource::error, while the history request keeps only the message.
        return presenter.requestAccessToken()
                .map(Resource::success)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(Resource::error)
                .startWith(Resource.loading());
    }

    /**
     * Handle result from repository
     *
     * @param resource the result
     * @throws Exception any exception
     * @see AccessTokenBean
     */
    private void handleAccessTokenResult(Resource<AccessTokenBean> resource) throws Exception {
        // Loading items are ignored because the dialog shown for the history request is still
        // open.
        if (resource.isLoading) {

        } else if (resource.isSuccess) {
            if (resource.data.getCode().equals("00")) {
                // Success only stores the token; this handler pushes nothing further.
                presenter.setAccessToken(resource.data.getAccessToken());
            } else {
                loadingDialog.dismiss();
                DialogUtils.showMessage(getActivity(), "");
            }

        } else {
            loadingDialog.dismiss();
            DialogUtils.showMessage(getActivity(), "");
        }
    }

    /**
     * Handle errors from service
     *
     * @param throwable any exception
     * @throws Exception any exception
     */
    private void handleAccessTokenError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error in FolioNumberFragment: " + throwable.getMessage());
        loadingDialog.dismiss();
    }

    /**
     * Fetch Status information from server
     * @param accessToken value emitted by the status subject
     * @return Observable of Resource<StatusBean>
     * @throws Exception any exception
     * @see StatusBean
     */
    private Observable<Resource<StatusBean>> fetchStatus(String accessToken) throws Exception {
        // Wraps the result the same way as fetchAccessToken, calling getTaskStatus with no
        // argument.
        return presenter.getTaskStatus()
                .map(Resource::success)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(Resource::error)
                .startWith(Resource.loading());
    }

    /**
     * Handle result from fetchStatus function()
     * @param resource Resource<StatusBean>
     * @throws Exception any exception
     * @see StatusBean
     */
    private void handleStatusResult(Resource<StatusBean> resource) throws Exception {
        if (resource.isLoading) {

        } else if (resource.isSuccess) {
            if (resource.data.getCode().equals("00")) {
                presenter.setStatus(resource.data);
                Log.d("FolioNumberFragment", "Applex Status: " + resource.data.getTask().getStatus());

                // COMPLETE, LIQUIDADO and CERRADO, in any letter case, count as finished and lead
                // to folio validation. Any other status ends the sequence with the listener
                // disabled.
                if (resource.data.getTask().getStatus().equalsIgnoreCase("COMPLETE")
                        || resource.data.getTask().getStatus().equalsIgnoreCase("LIQUIDADO")
                || resource.data.getTask().getStatus().equalsIgnoreCase("CERRADO")) {
                    // The folio comes from the repository, not from this fragment's folioNumber
                    // field.
                    presenter.validationSubject.onNext(presenter.getFolio());

                } else {
                    loadingDialog.dismiss();
                    listener.setEnabled(false);
                }

            } else {
                // A status code other than 00 shows an empty message and ends the sequence.
                loadingDialog.dismiss();
                DialogUtils.showMessage(getActivity(), "");
            }

        } else {
            loadingDialog.dismiss();
            DialogUtils.showMessage(getActivity(), "");
        }
    }

    /**
     * Handle errors from fetchStatus
     *
     * @param throwable any exception
     * @throws Exception any exception
     */
    private void handleStatusError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error in FolioNumberFragment: " + throwable.getMessage());
        loadingDialog.dismiss();
    }



    /**
     * Fetch the boolean validation result for the given value
     * @param __ value emitted by the validation subject
     * @return Observable of Resource<Boolean>
     * @throws Exception any exception
     */
    private Observable<Resource<Boolean>> fetchFolioValidation(String __) throws Exception {
        return presenter.validateFolio(__)
                .map(Resource::success)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(Resource::error)
                .startWith(Resource.loading());
    }

    /**
     * Handle result of fetchFolioValidation
     * @param resource Resource<Boolean>
     * @throws Exception any exception
     * @see Resource
     */
    private void handleValidationResult(Resource<Boolean> resource) throws Exception {
        if (resource.isLoading) {

        } else {
            // Success and error resources both end the sequence here, so the dialog closes in
            // either case.
            loadingDialog.dismiss();

            // Null data counts as false, so only an explicit true enables the listener.
            boolean valid = Boolean.TRUE.equals(resource.data);
            presenter.setValidationResult(valid);
            listener.setEnabled(valid);
        }
    }

    private void handleValidationError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error in FolioNumberFragment: " + throwable.getMessage());
        loadingDialog.dismiss();
    }


    /**
     * Called only from newInstance.
     */
    private void setPresenter(FolioRepository presenter) {
        this.presenter = presenter;
    }

    private void setListener(ButtonToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private callback set through newInstance. setEnabled always runs on the main thread,
     * because every call comes from a handler placed after observeOn(mainThread).
     */
    interface ButtonToggleListener {
        void setEnabled(boolean enabled);
    }
}
