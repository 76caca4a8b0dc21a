/*
 * Takes a folio number and zip code and, on submit, runs up to four chained requests through the
 * presenter: appointment history, access token, task status and completion check. Each handler
 * either stops with an error dialog, reports to the listener, or feeds the next step by emitting
 * into a presenter subject. The progress dialog is shown once, when the history request starts
 * loading, and is dismissed by whichever handler ends the chain. All subscriptions go into the
 * base fragment's disposables and need the presenter given to newInstance.
 */
package com.brisarix.telmex.ui.followup.followupRequest;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brisarix.telmex.model.followup.AccessTokenBean;
import com.brisarix.telmex.model.followup.historicoCitasModel.AppointmentHistoryBean;
import com.brisarix.telmex.model.followup.taskStatus.StatusBean;
import com.brisarix.telmex.ui.base.BaseFragment;
import com.microsoft.clarity.common.Resource;
import com.microsoft.clarity.databinding.FragmentFolioNumberBinding;
import io.reactivex.ObservableSource;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;

public class FollowupFragment extends BaseFragment {

    FollowupPresenter presenter;
    private FragmentFolioNumberBinding binding;
    private FollowupListener listener;
    /**
     * Filled by validateInputs on each submit and read by fetchAppointments for that same click,
     * which the filter-then-flatMap order guarantees.
     */
    private String folioNumber = "", zipCode = "";

    @Override
    protected void setUp() {
    }

    /**
     * The host activity implements this. onResult(false) leads to the detail view, and only
     * handleCompletionResult can pass true.
     */
    interface FollowupListener {
        void onResult(boolean isAccept);
    }

    /**
     * Presenter and listener are kept as plain fields, not in the arguments bundle.
     */
    public static FollowupFragment newInstance(FollowupPresenter presenter, FollowupListener listener) {
        FollowupFragment fragment = new FollowupFragment();
        fragment.setPresenter(presenter);
        fragment.setListener(listener);
        return fragment;
    }

    private void setListener(FollowupListener listener) {
        this.listener = listener;
    }

    private void setPresenter(FollowupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored by the system without its presenter: FollowupActivity puts a new one in its place.
        if (presenter == null) {
            // With no view, bindObservers never runs, so nothing subscribes to the null
            // presenter's subjects.
            return null;
        }
        binding = FragmentFolioNumberBinding.inflate(inflater, container, false);

        initDialogs();

        bindObservers();

        return binding.getRoot();
    }

    private void bindObservers() {
        disposables.add(RxView.clicks(binding.folioInfoButton)
                .subscribe(this::showFolioTooltip));

        disposables.add(RxView.clicks(binding.tooltipButton)
                .subscribe(this::showTooltip));

        // validation
        disposables.add(RxView.clicks(binding.submitButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(this::validateInputs)
                .flatMap(this::fetchAppointments)
                .subscribe(this::handleAppointmentResult, this::handleAppointmentError));

        // handleAppointmentResult feeds this subject. The emitted bean is ignored because
        // requestAccessToken reads the history already stored in the presenter. Handlers run on
        // the main thread since they show dialogs.
        disposables.add(presenter.appointmentSubject
                .flatMap(this::fetchAccessToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAccessTokenResult, this::handleAccessTokenError));

        // The presenter's setBookId feeds this subject. The emitted string is never read, because
        // requestStatus uses the stored history and book id.
        disposables.add(presenter.statusSubject
                .flatMap(this::fetchStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleStatusResult, this::handleStatusError));

        // setBookId or handleStatusResult feed this subject, both with the order number, which
        // fetchCompletion forwards as requestCompletion's token.
        disposables.add(presenter.orderSubject
                .flatMap(this::fetchCompletion)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleCompletionResult, this::handleCompletionError));
    }

    /**
     * Shows tooltip_simple with its layout text unchanged, unlike showFolioTooltip.
     */
    private void showTooltip(Object object) throws Exception {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TooltipTheme);
        View view = getLayoutInflater().inflate(R.layout.tooltip_simple,null);
        builder.setView(view);
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showFolioTooltip(Object object) throws Exception {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TooltipTheme);
        View view = getLayoutInflater().inflate(R.layout.tooltip_simple,null);
        TextView tooltipTextView = view.findViewById(R.id.text);
        tooltipTextView.setText(R.string.tooltip_folio_message);
        builder.setView(view);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Checks run in this order and the first failure shows its message and drops the click: both
     * empty, folio empty, zip empty, folio under 9 characters, zip under 5. Only lengths are
     * checked: folio "12345678" with zip "01000" fails on the folio, while "123456789" with
     * "01000" passes.
     */
    private boolean validateInputs(Object object) throws Exception {
        folioNumber = binding.folioInput.getText().toString();
        zipCode = binding.zipCodeInput.getText().toString();

        if (folioNumber.equals( "") && zipCode.equals("")) {
            String errorEmpty = getActivity().getString(R.string.empty_fields_followup);
            showError(errorEmpty);
            return false;
        } else if (folioNumber.equals("")) {
            String errorEmpty = getActivity().getString(R.string.empty_folio);
            showError(errorEmpty);
            return false;
        } else if (zipCode.equals("")) {
            String errorEmpty = getActivity().getString(R.string.empty_zip_code);
            showError(errorEmpty);
            return false;
        } else if (folioNumber.length() < 9) {
            String errorEmpty = getActivity().getString(R.string.invalid_folio);
            showError(errorEmpty);
            return false;
        } else if (zipCode.length() < 5) {
            String errorEmpty = getActivity().getString(R.string.invalid_zip_code);
            showError(errorEmpty);
            return false;
        }
        return true;
    }

    /**
     * Emits loading first, then the data or an error resource. onErrorReturn turns a failed
     * request into an ordinary item, so the submit-button stream stays subscribed and the user can
     * retry.
     */
    private ObservableSource<? extends Resource> fetchAppointments(Object object) throws Exception {
        return presenter.requestAppointmentHistory(folioNumber, zipCode)
                .map(Resource::ofData)
                .onErrorReturn(FollowupFragment::toErrorResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.ofLoading());
    }

    private static Resource toErrorResult(Throwable throwable) throws Exception {
        return Resource.ofErrorMessage(throwable.getMessage());
    }

    /**
     * A success without response data carries a service error. Code "1001" shows the service's
     * user text; any other code gets a generic error.
     */
    private void handleAppointmentResult(Resource resource) throws Exception {
        if (resource.loading) {
            progressDialog.show();
        } else if (resource.success) {
            if (((AppointmentHistoryBean) resource.data).getDatosRespuesta() == null) {
                progressDialog.dismiss();
                if(((AppointmentHistoryBean) resource.data).getError().getCode().equals("1001")) {
                    showError(((AppointmentHistoryBean) resource.data).getError().getUserDescription());
                }else{
                    showError("");
                }
            } else if (((AppointmentHistoryBean) resource.data).getDatosRespuesta().getCodigo().equals("00")) {
                // The history is stored before anything else because every later request reads it
                // from the presenter. Only the first appointment is examined, so the list needs at
                // least one entry.
                presenter.setAppointmentHistory(((AppointmentHistoryBean) resource.data));
                Log.d("FolioNumberFragment",
                        "Applex Status: " + ((AppointmentHistoryBean) resource.data).getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita());

                // Status Peligro or Demanda, in any case, skips the remaining requests and goes to
                // the detail view. Any other status continues to the access-token step with the
                // progress dialog still open.
                if (((AppointmentHistoryBean) resource.data).getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("Peligro") || ((AppointmentHistoryBean) resource.data).getDatosRespuesta().getConsultaCitas().getCita().get(0).getEstatusCita().equalsIgnoreCase("Demanda")) {
                    progressDialog.dismiss();
                    listener.onResult(false);
                } else {
                    presenter.appointmentSubject.onNext(resource.data);
                }
            } else if(((AppointmentHistoryBean) resource.data).getDatosRespuesta().getCodigo().equals("04")){
                // Codes "04" (no service date) and "01" (wrong folio) get fixed messages. Any
                // other code shows the service's own description.
                progressDialog.dismiss();
                showError("¡Lo sentimos!.\nPor el momento, hemos detectado que no cuentas con una fecha de atención.\nPara poder dar un seguimiento exitoso a tu servicio, te recomendamos marcar a 01800 555 0100");
            } else if(((AppointmentHistoryBean) resource.data).getDatosRespuesta().getCodigo().equals("01")){
                progressDialog.dismiss();
                showError("¡El número de folio que ingresaste es incorrecto! Por favor, verifícalo y vuelve a intentarlo.");
            } else {
                progressDialog.dismiss();
                showError(((AppointmentHistoryBean) resource.data).getDatosRespuesta().getDesc());
            }
        } else {
            // An error resource, built by toErrorResult from a failed request.
            progressDialog.dismiss();
            showError("");
        }
    }

    /**
     * Runs only when the stream itself fails, for example when a handler throws. After onError,
     * RxJava delivers nothing more to this chain.
     */
    private void handleAppointmentError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error in FolioNumberFragment: " + throwable.getMessage());
        progressDialog.dismiss();
    }

    /**
     * Unlike fetchAppointments, a failure becomes Resource.ofError holding the throwable.
     */
    private ObservableSource<? extends Resource> fetchAccessToken(Object object) throws Exception {
        return presenter.requestAccessToken()
                .map(Resource::ofData)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(Resource::ofError)
                .startWith(Resource.ofLoading());
    }

    private void handleAccessTokenResult(Resource resource) throws Exception {
        // Loading is ignored because the dialog opened for the history request is still showing.
        if (resource.loading) {
        } else if (resource.success) {
            // On code "00" the token becomes the presenter's book id, and setBookId decides which
            // subject fires next.
            if (((AccessTokenBean) resource.data).getCode().equals("00")) {
                presenter.setBookId(((AccessTokenBean) resource.data).getAccessToken());
            } else {
                progressDialog.dismiss();
                showError("");
            }
        } else {
            progressDialog.dismiss();
            showError("");
        }
    }

    private void handleAccessTokenError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error in FolioNumberFragment: " + throwable.getMessage());
        progressDialog.dismiss();
    }

    private ObservableSource<? extends Resource> fetchStatus(String string) throws Exception {
        return presenter.requestStatus()
                .map(Resource::ofData)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(Resource::ofError)
                .startWith(Resource.ofLoading());
    }

    private void handleStatusResult(Resource resource) throws Exception {
        if (resource.loading) {
        } else if (resource.success) {
            // Storing the status lets getTaskStatus report it later.
            if (((StatusBean) resource.data).getCode().equals("00")) {
                presenter.setStatus(((StatusBean) resource.data));
                Log.d("FolioNumberFragment",
                        "Applex Status: " + ((StatusBean) resource.data).getTask().getStatus());

                // A finished task (COMPLETE, LIQUIDADO or CERRADO, any case) moves on to the
                // completion check with the order number. Any other status ends in the detail
                // view.
                if (((StatusBean) resource.data).getTask().getStatus().equalsIgnoreCase("COMPLETE") || ((StatusBean) resource.data).getTask().getStatus().equalsIgnoreCase("LIQUIDADO") || ((StatusBean) resource.data).getTask().getStatus().equalsIgnoreCase("CERRADO")) {
                    presenter.orderSubject.onNext(presenter.getOrderNumber());
                } else {
                    progressDialog.dismiss();
                    listener.onResult(false);
                }
            } else {
                progressDialog.dismiss();
                showError("");
            }
        } else {
            progressDialog.dismiss();
            showError("");
        }
    }

    private void handleStatusError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error in FolioNumberFragment: " + throwable.getMessage());
        progressDialog.dismiss();
    }

    private ObservableSource<? extends Resource> fetchCompletion(String string) throws Exception {
        return presenter.requestCompletion(string)
                .map(Resource::ofData)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(Resource::ofError)
                .startWith(Resource.ofLoading());
    }

    private void handleCompletionResult(Resource resource) throws Exception {
        if (resource.loading) {
        } else if (resource.success) {
            // The boolean from the check is both stored and handed to the listener: true opens the
            // rating confirmation, false the detail view.
            progressDialog.dismiss();
            presenter.setDateAccepted((Boolean) resource.data);
            listener.onResult((Boolean) resource.data);
        } else {
            progressDialog.dismiss();
            showError("");
        }
    }

    private void handleCompletionError(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error in FolioNumberFragment: " + throwable.getMessage());
        progressDialog.dismiss();
    }
}
