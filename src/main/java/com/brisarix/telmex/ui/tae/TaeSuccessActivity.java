package com.brisarix.telmex.ui.tae;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.mainview.MainActivity;
import com.microsoft.clarity.kd.u2;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.tj.u;
import com.microsoft.clarity.yb.o1;
import com.telmex.mitelmex.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;

/**
 * Every lifecycle method re-reads the "successData" extra. It must be present with a non-null
 * serviceType, because each path calls getServiceType() on it.
 */
public class TaeSuccessActivity extends BaseActivity {

    private u2 binding;
    private ReviewInfo reviewInfo;
    private com.google.android.play.core.review.ReviewManager reviewManager;
    private int atSignIndex;
    private int maskEnd;
    private String maskedEmail = "";
    private String email;
    private TaeRechargePresenter presenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = u2.c(getLayoutInflater());
        setContentView(binding.g());

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            TaeSuccessData successData = getIntent().getParcelableExtra("successData");
            // An empty serviceType means a balance recharge. Any other value means a bundle, and
            // this split is repeated in onBackPressed and initViews.
            setTitle(successData.getServiceType().isEmpty() ? R.string.title_activity_tae_recharge : R.string.title_activity_tae_bundles);
            // Tracker Clarity
            trackScreen(successData.getServiceType().isEmpty() ? "TAE_Confirma_Saldo" : "TAE_Confirma_PAQ");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        presenter = new TaeRechargePresenter(new o1(this));

        // Se crean las variables y se incializan para usarse dentro del if
        final com.microsoft.clarity.tj.e preferences;
        String currentDay;
        long currentDate;

        // Se obtiene la instancia de las preferencias
        preferences = com.microsoft.clarity.tj.e.j();
        // Se llama el metodo del delegate para obtener por "key" un valor
        currentDay = preferences.l("currentDay");

        // Validacion por primera vez que no se contiene valor cargado en las preferencias
        if (currentDay == null || currentDay.isEmpty()) {
            // Se obtiene la fecha actual en milisegundos
            currentDate = System.currentTimeMillis();
            // Se almacena el valor
            preferences.p("currentDay", String.valueOf(currentDate));
            // En caso de que exista un valor en las preferencia se le asigna a la variable currentDate
        } else currentDate = Long.parseLong(currentDay);
        // Se valida si los dias de diferencia son iguales o mayor a 15
        if (u.a(System.currentTimeMillis(), currentDate) >= 15)
            // Se llama el InAppReview para cargar el calificador de la aplicación
            requestReview();
    }


    /********** In-App Review ***********/
    /******************************
     * Este es el metodo principal para la inicialización del InAppReview de Google Play
     ******************************/
    private void requestReview() {
        // Se instancia la factoria de ReviewManager para crear el ReviewManager
        reviewManager = ReviewManagerFactory.create(this);
        // Carga el flujo de la review de la aplicación
        Task<ReviewInfo> requestReviewFlow = reviewManager.requestReviewFlow();
        // Se agrega el onComplete Listener
        requestReviewFlow.addOnCompleteListener(task -> {
            // Se valida success flow
            if (task.isSuccessful()) {
                // Se instancia el reviewInfo
                reviewInfo = task.getResult();
                // Flow el correcto para iniciar la tarea de la review de la aplicación
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                // Se agrega el onSuccess Listener
                flow.addOnSuccessListener(task1 -> {
                    // Metodo para guardar en las preferencias el ultimo día de reviews mostradas la primera vez
                    saveReviewShownDay(task1);
                });
            } else {
                // Log error
                try {
                    // requireNonNull throws when the task has no exception, and that case is
                    // logged by the catch below.
                    String error = "error %s";
                    // Se intenta obtener el error de la flow de review que ha regresado
                    Timber.tag("codeError").e(error, Objects.requireNonNull(task.getException()).getLocalizedMessage());
                } catch (Exception e) {
                    Log.e("codeError", "error" + e);
                }
            }
        });
    }

    /******************************
     * Metodo para guardar en las preferencias el ultimo día de reviews mostradas la primera vez
     ******************************/
    private static void saveReviewShownDay(Void task) {
        // Se obtiene un objeto instancia de tipo preferences
        final com.microsoft.clarity.tj.e preferences = com.microsoft.clarity.tj.e.j();
        // Se obtiene la fecha actual en milisegundos
        String date = String.valueOf(System.currentTimeMillis());
        // Almacena el valor en las preferencias
        preferences.p("currentDay", date);
    }
    /************************/


    @Override
    public void onBackPressed() {
        TaeSuccessData successData = getIntent().getParcelableExtra("successData");
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses an existing MainActivity and drops the activities above it. This screen
        // does not call finish itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Tracker Clarity
        boolean isBalance = successData.getServiceType().isEmpty();
        trackEvent(isBalance? "TAE_Confirma_Saldo" : "TAE_Confirma_PAQ",
                isBalance? "TAE_B_Termina_Saldo" : "TAE_B_Termina_PAQ", "button_press");
        p.a(isBalance? "TAE_Confirma_Saldo" : "TAE_Confirma_PAQ",
                isBalance? "TAE_B_Termina_Saldo" : "TAE_B_Termina_PAQ", "button_press", presenter.a());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TaeSuccessData successData = getIntent().getParcelableExtra("successData");
        String service = successData.getServiceType();

        // The exact match is checked first. "Paquete Internet por tiempo" fails it and is caught
        // by the contains test. Any other value, including the empty balance case, is tracked as
        // "Sin limite".
        if (service.equals("Paquete Internet")) {
            //Tracker Clarity
            trackAnalyticsEvent("screen_view","","","TAE PKT Internet Exito","","");
            trackAnalyticsEvent("select_content","TAE PKT Sin limite Exito","TAE PKT Internet Exito","TAE PKT Internet Exito","button_press","Exito_sin_internet_"+successData.getPhone());
        } else if (service.contains("Paquete Internet por tiempo")) {
            //Tracker Clarity
            trackAnalyticsEvent("screen_view","","","TAE PKT Por tiempo Exito","","");
            trackAnalyticsEvent("select_content","TAE PKT Sin limite Exito","TAE PKT Por tiempo Exito","TAE PKT Por tiempo Exito","button_press","Exito_sin_tiempo_"+successData.getPhone());
        } else {
            //Tracker Clarity
            trackAnalyticsEvent("screen_view","","","TAE PKT Sin limite Exito","","");
            trackAnalyticsEvent("select_content","TAE PKT Sin limite Exito","TAE PKT Sin limite Exito","TAE PKT Sin limite Exito","button_press","Exito_sin_limite_"+successData.getPhone());
        }

    }

    @Override
    protected void initViews() {
        TaeSuccessData successData = getIntent().getParcelableExtra("successData");

        binding.j.setText(successData.getTitle());
        binding.t.setText(successData.getPhone());
        binding.r.setText(successData.getDate());
        binding.v.setText(successData.getPlanName());
        binding.s.setText(getString(R.string.template_currency, successData.getAmount()));

        // Balance recharges hide both service-type views instead of showing an empty label.
        if (successData.getServiceType().isEmpty()) {
            binding.k.setVisibility(View.GONE);
            binding.i.setVisibility(View.GONE);
        } else {
            binding.i.setText(successData.getServiceType());
        }

        binding.w.setText(successData.getNote());


        // Reset on every initViews call so the mask is never appended to a previous result.
        maskedEmail = "";
        email = presenter.getUserEmail();
        atSignIndex = email.indexOf("@");
        maskEnd = atSignIndex / 2;

        for (int i = 0; i < maskEnd; i++) {
            maskedEmail = maskedEmail + "*";
        }
        maskedEmail = maskedEmail + email.substring(maskEnd, email.length());


        String labelEmail = getString(R.string.tae_label_recharge_email_success) +
                " <b>" + maskedEmail + "</b> " +
                getString(R.string.tae_label_recharge_sms_success);

        // The <b> tags bold only the masked address between the two message strings.
        binding.u.setText(Html.fromHtml(labelEmail));


        // throttleFirst drops repeat taps within one second, so the back navigation and its
        // tracking run once per burst.
        compositeDisposable.add(RxView.clicks(binding.d)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onFinishClicked));

        compositeDisposable.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onNavigateBackClicked));

    }

    private void onFinishClicked(Object object) throws Exception {
        onBackPressed();
    }

    private void onNavigateBackClicked(Object object) throws Exception {
        onBackPressed();
    }
}
