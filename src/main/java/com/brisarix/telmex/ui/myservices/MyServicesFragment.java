/*
 * Shows and changes the paperless setting for the signed-in line, using one switch and an
 * in-progress text. onAttach takes the host context as the toolbar callback and the navigator, and
 * onCreateView creates the view model that initBindings then uses. initBindings draws a cached
 * status and then a fetched one, writing the status string into the switch's tag. When the user
 * toggles the switch, the handler reads that tag to pick a confirmation dialog, and the dialog's
 * button feeds the view model's activate or deactivate request stream. Each request's result
 * drives a progress dialog and a result screen, and sets a flag that makes the next switch change
 * skip its dialog.
 */
package com.brisarix.telmex.ui.myservices;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import resource.Resource;
import com.brisarix.telmex.data.MyServicesRepository;
import com.brisarix.telmex.viewmodel.base.PaperlessState;
import com.brisarix.telmex.ui.base.BaseFragment;
import com.mobile.app.util.AnalyticsUtils;
import com.brisarix.telmex.utils.DialogUtils;
import com.microsoft.clarity.analytics.ScreenTracker;

import com.google.android.material.snackbar.Snackbar;
import com.brisarix.telmex.model.PaperlessBean;
import com.brisarix.telmex.ui.mainview.MainViewNavigator;
import com.brisarix.telmex.ui.mainview.MainViewCallback;
import com.brisarix.telmex.ui.termsofservice.PdfWebViewActivity;
import com.telmex.mitelmex.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

public class MyServicesFragment extends BaseFragment {

    Toolbar toolbar;

    SwitchCompat scPaperless;

    /**
     * Shown instead of the switch while the status is in progress.
     */
    TextView tvPaperlessInProgress;
    /**
     * Set in onCreateView. It holds the flags that the switch handler, the dialogs and the request
     * results share.
     */
    private MyServicesViewModel presenter;

    private MainViewCallback callback;
    private MainViewNavigator navigator;

    public static MyServicesFragment newInstance() {
        return new MyServicesFragment();
    }

    /**
     * Calls the base T first, then drops the two host references taken in onAttach, so anything
     * that reads callback or navigator afterwards sees null.
     */
    @Override
    public void T() {
        super.T();

        callback = null;
        navigator = null;
    }

    @Override
    protected void initBindings() {
        // callback comes from onAttach, so the fragment must be attached before this runs.
        callback.setToolbar(toolbar);

        // Draws the last known status before the fetch answers. The tag written here is what the
        // switch handler switches on. Only three statuses are handled here, so any other status
        // leaves the views as they were.
        disposables.add(presenter.getCachedStatus().subscribe(switchModel -> {
            scPaperless.setTag(switchModel.getStatus());

            switch (switchModel.getStatus()) {
                case "statusInProgress":
                    tvPaperlessInProgress.setText(switchModel.getText());
                    tvPaperlessInProgress.setVisibility(View.VISIBLE);
                    scPaperless.setVisibility(View.GONE);
                    break;
                case "statusActivated":
                    tvPaperlessInProgress.setVisibility(View.GONE);
                    scPaperless.setChecked(switchModel.isChecked());
                    scPaperless.setText(switchModel.getText());
                    scPaperless.setVisibility(View.VISIBLE);
                    break;
                case "statusDeactivated":
                    tvPaperlessInProgress.setVisibility(View.GONE);
                    scPaperless.setChecked(switchModel.isChecked());
                    scPaperless.setText(switchModel.getText());
                    scPaperless.setVisibility(View.VISIBLE);
                    break;
            }
        }));

        // skipInitialValue drops the value emitted on subscribe, so only later changes reach the
        // handler, whether they come from the user or from setChecked below. Each change is mapped
        // to whether a change is allowed right now.
        disposables.add(RxCompoundButton.checkedChanges(scPaperless)
                .skipInitialValue()
                .map(aVoid -> presenter.isPaperlessChangeAllowed())
                .subscribe(allowed -> {
                    if (allowed) {
                        // The tag still holds the status from before this toggle, so turning off
                        // an active switch lands in statusActivated.
                        switch ((String) scPaperless.getTag()) {
                            case "statusActivated":
                                // Puts the switch back as it was. It only really moves once the
                                // server confirms and the status is drawn again.
                                scPaperless.setChecked(true);
                                if (!presenter.isCancelDisabled()){
                                    // A successful activation sets this flag. The next change seen
                                    // here clears the flag instead of opening the cancel dialog.
                                    if (!presenter.isActivationDone()) {
                                        createCancelPaperlessDialog((dialog, which) -> {
                                            trackEvent("PopupPaperless", "CancelarPaperless", "button_press");
                                            AnalyticsUtils.logEvent("PopupPaperless", "CancelarPaperless", "button_press", presenter.getAnalyticsValue());
                                            presenter.requestDeactivation();
                                        }).show();
                                    } else {
                                        presenter.setActivationDone(false);
                                    }
                                }
                                break;
                            case "statusDeactivated":
                                scPaperless.setChecked(false);
                                // Every activation dialog starts with the terms not accepted, and
                                // only its checkbox sets the flag again.
                                presenter.setTermsAccepted(false);
                                if (!presenter.isDeactivationDone()) {
                                    createActivatePaperlessDialog((dialog, which) -> {
                                        // The dialog closes on the positive button either way. If
                                        // the terms were not accepted, only a snackbar appears and
                                        // nothing is requested.
                                        if (presenter.isTermsAccepted()) {
                                            trackEvent("PopupPaperless", "SolicitarPaperless", "button_press");
                                            AnalyticsUtils.logEvent("PopupPaperless", "SolicitarPaperless", "button_press", presenter.getAnalyticsValue());
                                            presenter.requestActivation();
                                        } else {
                                            Snackbar.make(requireActivity().findViewById(android.R.id.content), R.string.accept_terms_and_conditions, Snackbar.LENGTH_LONG).show();
                                        }
                                    }).show();
                                } else {
                                    presenter.setDeactivationDone(false);
                                }
                                break;
                            case "statusOffline":
                                // setChecked(false) fires this handler again synchronously. The
                                // flag makes that nested call skip, so the message is shown once.
                                if (!presenter.isIgnoringSwitchChanges()) {
                                    presenter.setIgnoreSwitchChanges(true);
                                    scPaperless.setChecked(false);
                                    DialogUtils.showMessage(requireActivity(), presenter.getCurrentStatus().getText());
                                    presenter.setIgnoreSwitchChanges(false);
                                }
                                break;
                        }
                    } else {
                        // Raises the ignore flag around the forced reset to unchecked, then
                        // explains the refusal. A secondary user gets a fixed message, IVR
                        // paperless opens the result screen, and anyone else gets the view model's
                        // error text.
                        presenter.setIgnoreSwitchChanges(true);
                        scPaperless.setChecked(false);
                        presenter.setIgnoreSwitchChanges(false);
                        if (presenter.isSecondaryUser()) {
                            DialogUtils.showMessage(requireActivity(), presenter.getString(R.string.secondary_blocked_paperless));
                        } else if (presenter.isIvrPaperless()){
                            presenter.setResultType("ivrPaperless");
                            showResult();
                        } else {
                            DialogUtils.showMessage(requireActivity(), presenter.getErrorMessage());
                        }
                    }
                }));

        // Each activation request becomes one call. An error becomes an error Resource, so the
        // outer stream does not end, and a loading Resource comes first, so the progress dialog
        // opens before the call. flatMap lets overlapping requests run together.
        disposables.add(presenter.activateRequests()
                .flatMap(ignored -> presenter.activatePaperless()
                        .map(Resource::success)
                        .onErrorReturn(t -> Resource.error(t.getMessage()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Resource.loading()))
                .subscribe(activateRequest -> {
                    if(activateRequest.loading){
                        progressDialog.show();
                    } else {
                        progressDialog.dismiss();
                    }
                    // Only a finished result goes further, and an error Resource is only logged.
                    if(!activateRequest.loading) {
                        if (activateRequest.success) {
                            // Set before the code is checked, so even an unknown code makes the
                            // next statusActivated change skip the cancel dialog.
                            presenter.setActivationDone(true);
                            String paperlessCode = ((PaperlessBean) activateRequest.data).getCode();
                            logResponseCode(paperlessCode);
                            presenter.setPaperlessBean(((PaperlessBean) activateRequest.data));

                            // The code picks the result screen. A success code gives
                            // activatePaperlessSuccess and an in-progress code gives
                            // paperlessInProgress, each with the server's description. Any other
                            // code is only logged.
                            if (presenter.isActivationSuccess(paperlessCode)){
                                presenter.setResult("activatePaperlessSuccess", ((PaperlessBean) activateRequest.data).getDescription());
                                showResult();
                            } else if (presenter.isInProgress(paperlessCode)) {
                                presenter.setResult("paperlessInProgress", ((PaperlessBean) activateRequest.data).getDescription());
                                showResult();
                            } else {
                                Timber.e("initBindings: Ocurrio un error en el servicio");
                            }
                        } else {
                            Timber.e("initBindings: Ocurrio un error");
                        }
                    }
                }, throwable -> Timber.e(throwable, "initBindings: ")));

        // Mirrors the activation stream. Here success sets the deactivation flag, which the
        // statusDeactivated branch clears instead of opening the activation dialog.
        disposables.add(presenter.deactivateRequests()
                .flatMap(ignored -> presenter.deactivatePaperless()
                        .map(Resource::success)
                        .onErrorReturn(t -> Resource.error(t.getMessage()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .startWith(Resource.loading()))
                .subscribe(activateRequest -> {
                    if(activateRequest.loading){
                        progressDialog.show();
                    } else {
                        progressDialog.dismiss();
                    }
                    if(!activateRequest.loading) {
                        if (activateRequest.success) {
                            presenter.setDeactivationDone(true);
                            String paperlessCode = ((PaperlessBean) activateRequest.data).getCode();
                            logResponseCode(paperlessCode);
                            presenter.setPaperlessBean(((PaperlessBean) activateRequest.data));

                            if (presenter.isDeactivationSuccess(paperlessCode)){
                                presenter.setResult("deactivatePaperlessSuccess", ((PaperlessBean) activateRequest.data).getDescription());
                                showResult();
                            } else if (presenter.isInProgress(paperlessCode)) {
                                presenter.setResult("paperlessInProgress", ((PaperlessBean) activateRequest.data).getDescription());
                                showResult();
                            } else {
                                Timber.e("initBindings: Ocurrio un error en el servicio");
                            }
                        } else {
                            Timber.e("initBindings: Ocurrio un error");
                        }
                    }
                }, throwable -> Timber.e(throwable, "initBindings: ")));

         // Fetches the current status. Unlike the cached draw, it also handles statusOffline and
         // statusNotPermitted, giving the switch fixed labels for them.
         disposables.add(presenter.fetchStatus()
                 .subscribe(statusResult -> {
                     if(statusResult.loading){
                         progressDialog.show();
                     } else {
                         progressDialog.dismiss();
                     }
                     if(!statusResult.loading) {
                         PaperlessState paperless = (PaperlessState) statusResult.data;
                         if (statusResult.success) {
                             scPaperless.setTag(paperless.getStatus());
                             switch (paperless.getStatus()) {
                                 case "statusInProgress":
                                     tvPaperlessInProgress.setText(paperless.getText());
                                     tvPaperlessInProgress.setVisibility(View.VISIBLE);
                                     scPaperless.setVisibility(View.GONE);
                                     break;
                                 case "statusActivated":
                                     tvPaperlessInProgress.setVisibility(View.GONE);
                                     scPaperless.setChecked(paperless.isChecked());
                                     scPaperless.setText(paperless.getText());
                                     scPaperless.setVisibility(View.VISIBLE);
                                     break;
                                 case "statusOffline":
                                     tvPaperlessInProgress.setVisibility(View.GONE);
                                     scPaperless.setChecked(paperless.isChecked());
                                     scPaperless.setText("Desactivado");
                                     scPaperless.setVisibility(View.VISIBLE);
                                     break;
                                 case "statusDeactivated":
                                     tvPaperlessInProgress.setVisibility(View.GONE);
                                     scPaperless.setChecked(paperless.isChecked());
                                     scPaperless.setText(paperless.getText());
                                     scPaperless.setVisibility(View.VISIBLE);
                                     break;
                                 case "statusNotPermitted":
                                     tvPaperlessInProgress.setVisibility(View.GONE);
                                     scPaperless.setChecked(paperless.isChecked());
                                     scPaperless.setText("Activar");
                                     scPaperless.setVisibility(View.VISIBLE);
                                     break;
                             }
                             // Runs for every successful fetch, whatever the status, even one that
                             // no case matches.
                             navigator.onStatusLoaded();
                         }
                     }
                 }));

        // delayed screen view tracking
        new Handler().postDelayed(() -> new ScreenTracker("MyServicesScreen", false).track(), 500L);
    }

    /**
     * Calls the base c, then sets this screen's name.
     */
    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        setScreenName("MisServicios");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Each cast fails at once with the missing interface's name if the host does not implement
        // it. initBindings and T rely on these fields.
        try {
            callback = (MainViewCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + MainViewCallback.class.getSimpleName());
        }
        try {
            navigator = (MainViewNavigator) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("must implement " + MainViewNavigator.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_services, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // initBindings uses the view model, so it needs onCreateView to have run first. A new view
        // model replaces the old one each time the view is created.
        presenter = new MyServicesViewModel(new MyServicesRepository(requireActivity()));

        return rootView;
    }

    private AlertDialog createActivatePaperlessDialog(DialogInterface.OnClickListener clickListener) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null parent, because the dialog supplies the parent when it sets this
        // view.
        View dialogView = inflater.inflate(R.layout.content_activate_paperless, null);

        TextView tvActivatePaperlessNumber = dialogView.findViewById(R.id.tv_activate_paperless_number);
        tvActivatePaperlessNumber.setText(presenter.getPhoneNumber());

        View v = dialogView.findViewById(R.id.v_paperless_shader);

        CheckBox checkBox = dialogView.findViewById(R.id.cb_activate_paperless);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            presenter.setTermsAccepted(isChecked);
            // Fades the shader overlay over 300 ms. Checking the box gives alpha 0, and unchecking
            // it gives 0.5.
            v.animate().alpha(isChecked ? 0 : (float) 0.5).setDuration(300).start();
        });

        View tvActivatePaperlessTerms = dialogView.findViewById(R.id.tv_activate_paperless_terms);
        tvActivatePaperlessTerms.setOnClickListener(v1 -> openTermsPdf());

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        dialogBuilder.setView(dialogView);
        // Cancel has no listener, so it only closes the dialog and nothing is requested.
        dialogBuilder.setNegativeButton(R.string.b_cancel, null);
        dialogBuilder.setPositiveButton(R.string.b_activate_paperless, clickListener);

        return dialogBuilder.create();
    }

    private AlertDialog createCancelPaperlessDialog(DialogInterface.OnClickListener clickListener) {
        // The legend is formatted with the line's phone number from the view model.
        String message = getString(R.string.home_cancel_paperless_legend_1, presenter.getPhoneNumber());

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.content_cancel_paperless, null);

        TextView tvCancelPaperlessMessage = dialogView.findViewById(R.id.tv_cancel_paperless_message);
        tvCancelPaperlessMessage.setText(message);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        dialogBuilder.setView(dialogView);
        dialogBuilder.setNegativeButton(R.string.b_cancel, null);
        dialogBuilder.setPositiveButton(R.string.b_cancel_paperless, clickListener);

        return dialogBuilder.create();
    }

    /**
     * Opens the terms PDF in the web-view activity, passing its address under the urltoshow extra.
     */
    private void openTermsPdf() {
        Intent intentTermsPdf = new Intent(requireActivity(), PdfWebViewActivity.class);
        intentTermsPdf.putExtra("urltoshow", "https://billing.example/FE/paginas/Terminosycondiciones_recibosinpapel.pdf");

        startActivity(intentTermsPdf);
    }

}
