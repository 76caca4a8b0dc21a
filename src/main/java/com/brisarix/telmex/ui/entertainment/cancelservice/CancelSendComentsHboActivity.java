/*
 * Runs the reason-and-confirm step of the cancellation. onCreate starts loadOffer, and its result
 * stores the molecule id. setupListeners attaches five reason buttons that each reveal one panel,
 * a confirm button and the assistance button, then opens a retention dialog. Confirming calls
 * fetchFolio with the stored id and hands off either to a success screen carrying the folio or to
 * an error screen carrying the message and errorCode, then finishes. Both requests follow one
 * shape: successes go through sj.a.g, failures go through a mapper that reads HTTP 500 bodies,
 * sj.a.f() is emitted first, and results are handled on the main thread, where a set b flag shows
 * loadingDialog and anything else dismisses it.
 */
package com.brisarix.telmex.ui.entertainment.cancelservice;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.brisarix.telmex.model.upsell.ConsultMoleculeHbo;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.EntertainmentErrorActivity;
import com.brisarix.telmex.ui.upsell.UpsellPresenter2;
import com.microsoft.clarity.kd.m;
import com.microsoft.clarity.tj.p;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class CancelSendComentsHboActivity extends BaseActivity {

    private m binding;
    private UpsellPresenter2 repository;

    private int selectedReason = 0;

    /**
     * Set from the first successful loadOffer result. Until then it is null, and
     * submitCancellation passes null to fetchFolio.
     */
    private String moleculeId;
    /**
     * Written by the HTTP 500 branches of the two error mappers, and cleared when a cancellation
     * is submitted, so other cancellation failures leave it null.
     */
    private String errorCode;

    /**
     * Holds the retention dialog last built by showRetentionDialog, so the close icon and the
     * cancel listener can reach it. Each call replaces it.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = m.c(getLayoutInflater());
        setContentView(binding.g());
        repository = new UpsellPresenter2(new com.microsoft.clarity.gd.i(this, false));

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_cancel_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        loadOffer();
    }

    @Override
    protected void setupListeners() {
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onThrottledBack));

        binding.d.setOnClickListener(this::onAssistanceClick);
        binding.o.setOnClickListener(this::onReason1Click);
        binding.i.setOnClickListener(this::onReason2Click);
        binding.m.setOnClickListener(this::onReason3Click);
        binding.q.setOnClickListener(this::onReason4Click);
        binding.k.setOnClickListener(this::onReason5Click);
        binding.e.setOnClickListener(this::onConfirmClick);

        // The retention dialog opens as soon as the listeners are attached, over the reason
        // screen.
        showRetentionDialog();
    }

    @SuppressLint("CheckResult")
    private void loadOffer() {
        // startWith puts sj.a.f() ahead of the request's item, so showOfferResult first sees that
        // value and then one mapped success or mapped failure. onErrorReturn turns request errors
        // into items, so the error consumer only sees errors thrown by the mapper or by
        // showOfferResult.
        disposables.add(repository.consultMoleculeHbo()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::mapOfferError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOfferResult, this::onLoadOfferError));
    }

    private void onLoadOfferError(Throwable throwable) throws Exception {
        loadingDialog.dismiss();
        Timber.e(throwable, "loadOffer: loadOfferError");
    }

    private com.microsoft.clarity.sj.a mapOfferError(Throwable throwable) throws Exception {
        // Only an HttpException with status 500 has its body parsed: for a body
        // {"code":"E1","message":"M"}, errorCode becomes "E1" and "M" is passed to sj.a.a. Any
        // other failure is wrapped by sj.a.c and leaves errorCode as it was. If the body is not
        // JSON or lacks either key, the JSONException thrown here makes onErrorReturn send a
        // CompositeException to onLoadOfferError.
        if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == 500) {
            String json = ((HttpException) throwable).response().errorBody().string();
            JSONObject object = new JSONObject(json);
            errorCode = object.getString("code");
            return com.microsoft.clarity.sj.a.a(object.getString("message"));
        }

        return com.microsoft.clarity.sj.a.c(throwable);
    }

    private void showOfferResult(com.microsoft.clarity.sj.a resource) throws Exception {
        if (resource.b) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();

            // Only a result with c set carries a ConsultMoleculeHbo in f. Any other finished
            // result leaves moleculeId unchanged.
            if (resource.c) {
                ConsultMoleculeHbo molecule = (ConsultMoleculeHbo) resource.f;
                moleculeId = molecule.getIdMolecula();
            }
        }
    }

    private void onThrottledBack(Object o) throws Exception {
        onBackPressed();
    }

    private void onAssistanceClick(View v) {
        sendAnalyticsEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        openAssistance("app_entertainment");
    }

    private void onReason1Click(View v) {
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax_1", "button_press");
        p.a("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax_1", "button_press", repository.getTrackingData());
        // The reason buttons are numbered from 1 in their labels but from 0 in selectReason, so
        // button 1 shows binding.p.
        selectReason(0);
    }
    private void onReason2Click(View v) {
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax_2", "button_press");
        p.a("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax_2", "button_press", repository.getTrackingData());
        selectReason(1);
    }
    private void onReason3Click(View v) {
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax_3", "button_press");
        p.a("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax_3", "button_press", repository.getTrackingData());
        selectReason(2);
    }

    private void onReason4Click(View v) {
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax_4", "button_press");
        p.a("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax_4", "button_press", repository.getTrackingData());
        selectReason(3);
    }

    private void onReason5Click(View v) {
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax_5", "button_press");
        p.a("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax_5", "button_press", repository.getTrackingData());
        selectReason(4);
    }

    // Shows only the panel that belongs to the chosen reason
    public void selectReason(int reason){
        // Indexes map to panels as 0 p, 1 j, 2 n, 3 r, 4 l. Any other value matches no case and
        // leaves every panel as it was.
        switch (reason){
            case 0:
                binding.p.setVisibility(View.VISIBLE);
                binding.j.setVisibility(View.GONE);
                binding.n.setVisibility(View.GONE);
                binding.r.setVisibility(View.GONE);
                binding.l.setVisibility(View.GONE);
                break;
            case 1:
                binding.p.setVisibility(View.GONE);
                binding.j.setVisibility(View.VISIBLE);
                binding.n.setVisibility(View.GONE);
                binding.r.setVisibility(View.GONE);
                binding.l.setVisibility(View.GONE);
                break;
            case 2:
                binding.p.setVisibility(View.GONE);
                binding.j.setVisibility(View.GONE);
                binding.n.setVisibility(View.VISIBLE);
                binding.r.setVisibility(View.GONE);
                binding.l.setVisibility(View.GONE);
                break;
            case 3:
                binding.p.setVisibility(View.GONE);
                binding.j.setVisibility(View.GONE);
                binding.n.setVisibility(View.GONE);
                binding.r.setVisibility(View.VISIBLE);
                binding.l.setVisibility(View.GONE);
                break;
            case 4:
                binding.p.setVisibility(View.GONE);
                binding.j.setVisibility(View.GONE);
                binding.n.setVisibility(View.GONE);
                binding.r.setVisibility(View.GONE);
                binding.l.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onConfirmClick(View v) {
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax", "button_press");
        p.a("Cancelar_Servicio_HboMax", "Motivo_Cancelar_HboMax", "button_press", repository.getTrackingData());
        submitCancellation();
    }

    @SuppressLint("CheckResult")
    private void submitCancellation() {
        // Cleared before each attempt because mapOfferError writes the same field. Without this, a
        // code from a failed offer load or an earlier attempt would reach the error screen.
        errorCode = null;
        // Uses the same stream shape as loadOffer, with moleculeId as the only input.
        repository.fetchFolio(moleculeId)
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::mapCancelError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCancelResult, this::onCancelError);
    }

    private com.microsoft.clarity.sj.a mapCancelError(Throwable throwable) throws Exception {
        // Parses HTTP 500 bodies exactly as mapOfferError does. The errorCode it sets is what
        // showCancelResult forwards, and a parse failure sends a CompositeException to
        // onCancelError instead.
        if ((throwable instanceof HttpException) && ((HttpException) throwable).code() == 500) {
            String json = ((HttpException) throwable).response().errorBody().string();
            JSONObject object = new JSONObject(json);
            errorCode = object.getString("code");
            return com.microsoft.clarity.sj.a.a(object.getString("message"));
        }

        return com.microsoft.clarity.sj.a.c(throwable);
    }

    private void showCancelResult(com.microsoft.clarity.sj.a resource) throws Exception {
        if (resource.b) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();

            Intent intent;
            // A success forwards f as the folio string to CancelServiceHboSuccesActivity. Any
            // other finished result goes to EntertainmentErrorActivity with e and errorCode, which
            // is null unless the failure was an HTTP 500.
            if (resource.c) {
                intent = new Intent(this, CancelServiceHboSuccesActivity.class);
                intent.putExtra("folio", (String) resource.f);
            } else {
                intent = new Intent(this, EntertainmentErrorActivity.class);
                intent.putExtra("errorMessage", resource.e);
                intent.putExtra("errorCode", errorCode);
            }
            startActivity(intent);
            // finish removes this screen, so going back from the next one does not return to the
            // reason step.
            finish();
        }
    }

    private void onCancelError(Throwable throwable) throws Exception {
        // The loading dialog is dismissed here too, because an error may arrive after
        // showCancelResult has already shown it.
        loadingDialog.dismiss();
        Timber.e(throwable, "loadOffer: loadOfferError");
    }

    public void showRetentionDialog(){
        // Inflated with a null parent because AlertDialog.Builder.setView attaches the view
        // itself.
        View dialogView = LayoutInflater.from( this ).inflate(R.layout.dialog_entertainment_retention_hbo, null);
        Button btnOpenPromotional = (Button) dialogView.findViewById(R.id.btn_go_promotions);
        ImageView closeIcon = (ImageView) dialogView.findViewById(R.id.iv_delete);


        btnOpenPromotional.setOnClickListener(this::onRetentionClick);
        closeIcon.setOnClickListener(this::onDialogCloseClick);

        dialog = new AlertDialog.Builder(this)
                .setView(dialogView).create();

        dialog.setOnCancelListener(this::onDialogCancel);
        dialog.show();
    }

    private void onRetentionClick(View v) {
        sendAnalyticsEvent("Cancelar_Servicio_HboMax", "Retencion_HboMax", "button_press");
        p.a("Cancelar_Servicio_HboMax", "Retencion_HboMax", "button_press", repository.getTrackingData());
        // Opens assistance without dismissing the retention dialog.
        openAssistance("retencion_hbomax");
    }

    private void onDialogCloseClick(View v) {
        dialog.dismiss();
    }

    private void onDialogCancel(DialogInterface dialog) {
        this.dialog.setCancelable(true);
    }
}
