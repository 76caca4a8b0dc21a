/*
 * Lets the user look up an installation order by folio and postal code, then sends the answer to a
 * next screen or a bottom sheet. setUpListeners wires the taps. A Continue tap passes a one-second
 * throttle and an event-logging filter, then requestStatus calls the service with both inputs and
 * delivers resources on the main thread to handleStatusResult. A successful status with id "IA"
 * opens a warning sheet, any other success starts StatusApplexActivity, and a failure opens an
 * error sheet. Each branch that handles a finished response, and the error handler, clears both
 * inputs. All sheets share the bottomSheetDialog field, so each dismiss handler closes the most
 * recently built sheet.
 */
package com.brisarix.telmex.ui.applex;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brisarix.telmex.model.applex.ApplexStatusModel;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.g;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.xd.r;
import com.telmex.mitelmex.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding2.view.RxView;

public class ApplexActivity extends BaseActivity {

    private g binding;
    /**
     * Built in onCreate from this activity. Its a() value goes with every p.a event, and its g()
     * value is what the help and call buttons pass to dialPhone.
     */
    private r service;
    /**
     * Holds whichever sheet was built last, because each show method overwrites it, and every
     * dismiss handler acts on that latest instance.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUpListeners and every handler read binding and service, so both must be assigned here
        // before any of them run.
        binding = g.c(getLayoutInflater());
        setContentView(binding.g());
        service = new r(new com.microsoft.clarity.yb.e(this));
    }

    @SuppressLint("CheckResult")
    @Override
    protected void setUpListeners() {
        binding.c.setOnClickListener(this::onAssistanceClick);
        // throttleFirst passes the first click and drops further clicks for the next second, so a
        // double tap opens only one installation sheet.
        disposables.add(RxView.clicks(binding.r)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSearchFolioClick));
        binding.j.setOnClickListener(this::onHelpClick);

        // b_3 is the continue button, l the postal code input
        binding.b_3.setAlpha(0.45f);
        // Only l has a watcher, so the button state is worked out again when l changes but not
        // when k changes. clearInputs relies on this, because emptying l resets the button.
        binding.l.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The alpha set here is replaced at once by updateSubmitButton, which puts back
                // 0.45 whenever the inputs do not qualify.
                binding.b_3.setAlpha(1f);
                updateSubmitButton();
            }
        });
        // Each click that survives the throttle and the filter is flatMapped into its own request.
        // flatMap does not cancel an earlier request, so overlapping requests each deliver their
        // own results.
        disposables.add(RxView.clicks(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(this::trackContinueEvents)
                .flatMap(this::requestStatus)
                .subscribe(this::handleStatusResult,
                        this::handleStatusError));
        // RxView.clicks installs an OnClickListener when subscribed, and setting a listener makes
        // a view clickable. This call therefore has to come after the subscription so the button
        // stays disabled until updateSubmitButton enables it.
        binding.b_3.setClickable(false);
    }

    private void onAssistanceClick(View v) {
        // Each tap handler passes the same category, action and label to both trackEvent and p.a,
        // with service.a() as the extra argument to p.a.
        trackEvent("Seguimiento_Instalacion", "Btn_Asistencia", "button_press");
        p.a("Seguimiento_Instalacion",
                "Btn_Asistencia",
                "button_press",
                service.a());
        navigateTo("applex");
    }

    private void onSearchFolioClick(Object o) throws Exception {
        trackEvent("Seguimiento_Instalacion", "Btn_Buscar_Folio", "button_press");
        p.a("Seguimiento_Instalacion",
                "Btn_Buscar_Folio",
                "button_press",
                service.a());
        showInstallationSheet();
    }

    private void onHelpClick(View v) {
        trackEvent("Seguimiento_Instalacion", "Btn_Ayuda", "button_press");
        p.a("Seguimiento_Instalacion",
                "Btn_Ayuda",
                "button_press",
                service.a());
        dialPhone(service.g());
    }

    /**
     * Used as a filter only for its side effects: it logs three events per click and always
     * returns true, so no click is dropped.
     */
    private boolean trackContinueEvents(Object o) throws Exception {
        trackEvent("Seguimiento_Instalacion", "Btn_Continuar", "button_press");
        p.a("Seguimiento_Instalacion",
                "Btn_Continuar",
                "button_press",
                service.a());
        trackEvent("Seguimiento_Instalacion", "Input_Folio", "button_press");
        p.a("Seguimiento_Instalacion",
                "Input_Folio",
                "button_press",
                service.a());
        trackEvent("Seguimiento_Instalacion", "Input_Cp", "button_press");
        p.a("Seguimiento_Instalacion",
                "Input_Cp",
                "button_press",
                service.a());
        return true;
    }

    private io.reactivex.ObservableSource<? extends com.microsoft.clarity.sj.a> requestStatus(Object o) throws Exception {
        // The mapper runs once per click and reads both fields at that moment. map wraps a
        // response with g, and onErrorReturn turns any failure into a resource through
        // mapHttpError, so the request never errors the outer stream. startWith emits f() first,
        // so handleStatusResult runs once before the response arrives. observeOn moves all these
        // emissions to the main thread, because the handler touches views and dialogs.
        return service.h(binding.k.getText().toString(), binding.l.getText().toString())
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(ApplexActivity::mapHttpError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Flag b drives the loading dialog: true shows it and stops there, while false dismisses it
     * and goes on. Flag c then picks success, where f holds an ApplexStatusModel, or failure,
     * where e is the text logged and shown.
     */
    private void handleStatusResult(com.microsoft.clarity.sj.a resource) throws Exception {
        if (resource.b) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
        if (!resource.b) {
            if (resource.c) {
                // "IA" is the only success id that stays on this screen, and any other id is
                // handed on. The cast throws if f holds another type, and that exception goes to
                // handleStatusError.
                if (((ApplexStatusModel) resource.f).getId().contentEquals("IA")){
                    showWarningSheet(((ApplexStatusModel) resource.f).getCode(), ((ApplexStatusModel) resource.f).getDescription(), ((ApplexStatusModel) resource.f).getNumber(), ((ApplexStatusModel) resource.f).getActions());
                    clearInputs();
                } else {
                    Intent intent = new Intent(this, StatusApplexActivity.class);
                    // StatusApplexActivity reads these back under "phase" and "folio", so the keys
                    // must match on both sides. trim removes surrounding spaces from the folio
                    // before it is passed.
                    intent.putExtra("phase", (Parcelable) resource.f);
                    intent.putExtra("folio", binding.k.getText().toString().trim());
                    startActivity(intent);
                    clearInputs();
                }
            } else {
                Log.e("ApplexActivity", resource.e);
                showErrorSheet(resource.e);
                clearInputs();
            }
        }
    }

    /**
     * onErrorReturn already turns request failures into resources, so this handler sees errors
     * from the click chain itself. Examples are an exception thrown by handleStatusResult or by
     * the mapper in requestStatus.
     */
    private void handleStatusError(Throwable throwable) throws Exception {
        loadingDialog.dismiss();
        showErrorSheet(getString(R.string.applex_generic_error_title));
        clearInputs();
    }

    // k is the folio input, l the postal code input
    private void  clearInputs(){
        // Emptying l fires the watcher, and because k is already empty, updateSubmitButton
        // disables Continue. Focus then returns to k for the next search.
        binding.k.setText("");
        binding.l.setText("");
        binding.k.requestFocus();
    }

    /**
     * Builds a sheet from the status response: code picks the title and icon, description fills
     * the detail text, and actions decide what the two buttons do.
     */
    private void showWarningSheet(String code, String description, String number, List<ApplexStatusModel.ApplexStatusAction> actions) {

        try {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.ErrorDialogTheme);
        bottomSheetDialog.setContentView(R.layout.content_bottom_sheet_applex);
        } catch (Exception e) {
            e.printStackTrace();
        }

        bottomSheetDialog = new BottomSheetDialog(this, R.style.ErrorDialogTheme);
        bottomSheetDialog.setContentView(R.layout.content_bottom_sheet_applex);
        LinearLayout layInfo = bottomSheetDialog.findViewById(R.id.ly_help);
        Button btnContinue = bottomSheetDialog.findViewById(R.id.btn_continue);
        Button btnSchedule = bottomSheetDialog.findViewById(R.id.btn_schedule_appointment);
        TextView tvDetail = bottomSheetDialog.findViewById(R.id.tv_detail_warning);
        TextView tvTitle = bottomSheetDialog.findViewById(R.id.tv_title_warning);
        ImageView ivLogoService = bottomSheetDialog.findViewById(R.id.iv_logo_service);
        ImageView btnClose = bottomSheetDialog.findViewById(R.id.iv_close_bottom);
        bottomSheetDialog.setCancelable(true);


        layInfo.setVisibility(View.GONE);
        // Code "1" or "01" is treated as an invalid folio and gets the error icon. Every other
        // code, including an empty one, gets the warning title and icon.
        if (code.contentEquals("1") || code.contentEquals("01")) {
            tvTitle.setText(getString(R.string.applex_invalid_folio_title));
            ivLogoService.setImageResource(R.drawable.ic_applex_error);
        } else {
            tvTitle.setText(getString(R.string.title_warning_installation));
            ivLogoService.setImageResource(R.drawable.ic_warning_applex);
        }
        tvDetail.setText(description);

        // actions must hold at least one entry, since get(0) throws on an empty list. A first
        // label "Cambiar Fecha" turns Continue into a scheduling button and hides the second
        // button. "Llamar" makes Continue dial the number from the response. Any other label
        // leaves Continue with no listener.
        if (actions.get(0).getLabel().contentEquals("Cambiar Fecha")){
            btnContinue.setText("Agendar Cita");
            btnSchedule.setVisibility(View.GONE);
            btnContinue.setOnClickListener(this::onWarningScheduleClick);
        } else if (actions.get(0).getLabel().contentEquals("Llamar")){
            btnContinue.setOnClickListener(view -> onCallClick(number, view));
        }
        // The second button is made visible only when there are exactly two actions and the second
        // is "Cambiar Fecha". For example, "Llamar" then "Cambiar Fecha" gives a Continue that
        // dials plus a scheduling button, while three actions never reach this branch.
        if (actions.size() == 2 && actions.get(1).getLabel().contentEquals("Cambiar Fecha")){
            btnSchedule.setVisibility(View.VISIBLE);
            btnSchedule.setText("Agendar Cita");
            btnSchedule.setOnClickListener(this::onScheduleDialogClick);
        }

        btnClose.setOnClickListener(this::onWarningDismissClick);
        bottomSheetDialog.show();
    }

    /**
     * Uses the same layout with the help row and scheduling button hidden. Continue dials
     * service.g() and then dismisses, and the close icon only dismisses.
     */
    private void showErrorSheet(String error) {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.ErrorDialogTheme);
        bottomSheetDialog.setContentView(R.layout.content_bottom_sheet_applex);
        LinearLayout layInfo = bottomSheetDialog.findViewById(R.id.ly_help);
        Button btnContinue = bottomSheetDialog.findViewById(R.id.btn_continue);
        Button btnSchedule = bottomSheetDialog.findViewById(R.id.btn_schedule_appointment);
        TextView tvDetail = bottomSheetDialog.findViewById(R.id.tv_detail_warning);
        TextView tvTitle = bottomSheetDialog.findViewById(R.id.tv_title_warning);
        ImageView ivLogoService = bottomSheetDialog.findViewById(R.id.iv_logo_service);
        ImageView btnClose = bottomSheetDialog.findViewById(R.id.iv_close_bottom);
        bottomSheetDialog.setCancelable(true);

        layInfo.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.applex_generic_error_title));
        tvTitle.setText(getString(R.string.applex_generic_error_title));
        ivLogoService.setImageResource(R.drawable.ic_applex_error);
        tvDetail.setText(error);

        btnSchedule.setVisibility(View.GONE);
        btnContinue.setOnClickListener(this::onErrorCallClick);
        btnClose.setOnClickListener(this::onErrorDismissClick);
        bottomSheetDialog.show();
    }

    /**
     * The help row is visible here and tapping it dials service.g(). The title and Continue are
     * hidden, so besides the help row, only the close icon or a cancel leaves the sheet.
     */
    private void showInstallationSheet() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.ErrorDialogTheme);
        bottomSheetDialog.setContentView(R.layout.content_bottom_sheet_applex);
        LinearLayout layInfo = bottomSheetDialog.findViewById(R.id.ly_help);
        Button btnContinue = bottomSheetDialog.findViewById(R.id.btn_continue);
        TextView tvDetail = bottomSheetDialog.findViewById(R.id.tv_detail_warning);
        TextView tvTitle = bottomSheetDialog.findViewById(R.id.tv_title_warning);
        ImageView ivLogoService = bottomSheetDialog.findViewById(R.id.iv_logo_service);
        ImageView btnClose = bottomSheetDialog.findViewById(R.id.iv_close_bottom);
        bottomSheetDialog.setCancelable(true);

        layInfo.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        ivLogoService.setImageResource(R.drawable.ic_warning_applex);
        tvDetail.setText(getString(R.string.applex_installation_sheet));

        btnContinue.setVisibility(View.GONE);
        btnClose.setOnClickListener(this::onInstallationDismissClick);
        layInfo.setOnClickListener(this::onFolioHelpClick);
        bottomSheetDialog.show();
    }

    private void onFolioHelpClick(View v) {
        trackEvent("Seg_Instalacion_Popup_Folio", "Btn_Ayuda", "button_press");
        p.a("Seg_Instalacion_Popup_Folio",
                "Btn_Ayuda",
                "button_press",
                service.a());
        dialPhone(service.g());
        bottomSheetDialog.dismiss();
    }

    private void onInstallationDismissClick(View v) {
        bottomSheetDialog.dismiss();
    }

    private void onErrorDismissClick(View v) {
        bottomSheetDialog.dismiss();
    }

    private void onErrorCallClick(View v) {
        trackEvent("Seg_Instalacion_Popup_Error", "Btn_Llamar", "button_press");
        p.a("Seg_Instalacion_Popup_Error",
                "Btn_Llamar",
                "button_press",
                service.a());
        dialPhone(service.g());
        bottomSheetDialog.dismiss();
    }

    private void onWarningDismissClick(View v) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Reached from the second sheet button, while onWarningScheduleClick is reached from Continue;
     * both log the same event and go to the same destination.
     */
    private void onScheduleDialogClick(View v) {
        trackEvent("Seg_instalacion_popup_Inst_Atencion", "Btn_Agendar_cita", "button_press");
        p.a("Seg_instalacion_popup_Inst_Atencion",
                "Btn_Agendar_cita",
                "button_press",
                service.a());
        navigateTo("seguimiento_instalacion");
        bottomSheetDialog.dismiss();
    }

    /**
     * Dials the number that came in the status response, captured by the lambda in
     * showWarningSheet, instead of service.g().
     */
    private void onCallClick(String number, View v) {
        trackEvent("Seg_instalacion_popup_Inst_Atencion", "Btn_Llamar", "button_press");
        p.a("Seg_instalacion_popup_Inst_Atencion",
                "Btn_Llamar",
                "button_press",
                service.a());
        dialPhone(number);
        bottomSheetDialog.dismiss();
    }

    private void onWarningScheduleClick(View v) {
        trackEvent("Seg_instalacion_popup_Inst_Atencion", "Btn_Agendar_cita", "button_press");
        p.a("Seg_instalacion_popup_Inst_Atencion",
                "Btn_Agendar_cita",
                "button_press",
                service.a());
        navigateTo("seguimiento_instalacion");
        bottomSheetDialog.dismiss();
    }

    // A 500 response carries a JSON body whose message is shown to the user
    private static com.microsoft.clarity.sj.a mapHttpError(Throwable throwable) throws Exception {
        // Only an HTTP 500 has its body parsed. Any other throwable, such as a 404 HttpException
        // or a network IOException, goes straight to c(throwable). For example, a 500 body
        // {"code":"02","message":"m"} becomes a("m").
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 500) {
                // The error body can be read only once. getString throws if "code" or "message" is
                // missing, and such a body falls back to the resource built from the throwable.
                try {
                    String errorBody = httpException.response().errorBody().string();
                    JSONObject error = new JSONObject(errorBody);
                    var code = error.getString("code");
                    var message = error.getString("message");
                    code.equals("01");
                    return com.microsoft.clarity.sj.a.a(message);
                } catch (Exception e) {
                    Log.e("ApplexActivity", "Unreadable error body", e);
                }
            }
        }
        return com.microsoft.clarity.sj.a.c(throwable);
    }

    private void updateSubmitButton() {
        // Enables Continue when k is non-empty and l has at least five characters. For example, l
        // "0123" leaves the button unclickable at alpha 0.45, while "01234" enables it, sets full
        // alpha and hides the keyboard from l. The length test already covers an empty l.
        if (!binding.k.getText().toString().isEmpty() && !binding.l.getText().toString().isEmpty() && binding.l.getText().toString().length() >= 5) {
            hideSoftKeyboard(binding.l);
            binding.b_3.setClickable(true);
            binding.b_3.setAlpha(1f);
        } else {
            binding.b_3.setClickable(false);
            binding.b_3.setAlpha(0.45f);
        }
    }
}
