/*
 * Lists the add-ons shown on this screen and starts a hire for the one the user picks. onCreate
 * builds the model and calls loadProducts. handleLoadResult turns the result into one list: items
 * from getProducts marked active, then items from getOfferAddons marked inactive, skipping any
 * with product code CVD. A pick arrives through h, which sends an analytics event for known codes
 * and then calls model.v0 with the add-on name. handleHireResult then opens either the 2FA
 * validation screen or the error screen. Both requests share errorCode: the HTTP 500 converters
 * fill it, and the error screen reads it.
 */
package com.brisarix.telmex.ui.entertainment.clarovideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisarix.telmex.model.claro.ClaroProductsBean;
import com.brisarix.telmex.model.claro.OferAddOnsBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import io.reactivex.disposables.CompositeDisposable;
import com.brisarix.telmex.ui.entertainment.EntertainmentErrorActivity;
import com.microsoft.clarity.hi.w1;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.c1;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class AddOnsSureVideoActivity extends BaseActivity implements com.microsoft.clarity.pe.a.a_2 {

    private w1 model;
    private com.microsoft.clarity.kd.c binding;
    /**
     * Holds the "code" from the last HTTP 500 error body. It is cleared when a request starts, so
     * the error screen only gets a code from the current request.
     */
    private String errorCode;
    /**
     * The hire requests. disposables is cleared on every pause and nothing starts a hire again, so
     * these end when the screen is destroyed instead.
     */
    private final CompositeDisposable hireRequests = new CompositeDisposable();

    /**
     * Turns a hire failure into a value the stream can emit instead of ending with an error. Only
     * an HTTP 500 body is read, and it must be JSON with string fields code and message. The code
     * goes to errorCode and the message to sj.a.a. Any other error, including other HTTP statuses,
     * goes to sj.a.c. A body without those keys makes JSONObject throw, and the stream then ends
     * in onHireError instead.
     */
    private com.microsoft.clarity.sj.a toHireResult(Throwable error) throws Exception {
        if (error instanceof HttpException) {
            HttpException httpError = (HttpException) error;
            if (httpError.code() == 500) {
                String errorBody = httpError.response().errorBody().string();
                JSONObject obj = new JSONObject(errorBody);
                errorCode = obj.getString("code");
                return com.microsoft.clarity.sj.a.a(obj.getString("message"));
            }
        }

        return com.microsoft.clarity.sj.a.c(error);
    }

    /**
     * Runs on the main thread for each emitted value. While b is set the progress dialog shows.
     * Any other value dismisses it and then opens one screen. If c is set, that is the 2FA
     * validation screen with the add-on's promotion id, product code and name. Otherwise it is the
     * error screen with message e and errorCode, which stays null for non-500 failures. This
     * screen stays open in both cases.
     */
    private void handleHireResult(OferAddOnsBean ofAddOns, com.microsoft.clarity.sj.a value) throws Exception {
        if (value.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            if (value.c) {
                Intent intent = new Intent(this, Validate2FAHireSureVideoActivity.class);
                intent.putExtra("idPromotion", com.microsoft.clarity.yb.f.c(ofAddOns.getIdPromotion()));
                intent.putExtra("idProduct", com.microsoft.clarity.yb.f.c(ofAddOns.getProduct()));
                intent.putExtra("nameProduct", com.microsoft.clarity.yb.f.c(ofAddOns.getName()));
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, EntertainmentErrorActivity.class);
                intent.putExtra("errorMessage", value.e);
                intent.putExtra("errorCode", errorCode);
                startActivity(intent);
            }
        }
    }

    /**
     * Only reached when the stream itself fails, for example when toHireResult throws; it hides
     * the dialog and logs, with no screen change.
     */
    private void onHireError(Throwable error) throws Exception {
        progressDialog.dismiss();
        Timber.e(error, "loadEvents: loadEventsError");
    }

    /**
     * Same conversion as toHireResult, for the product list request; both write the shared
     * errorCode, so the latest failing request decides the code the error screen receives.
     */
    private com.microsoft.clarity.sj.a toLoadResult(Throwable error) throws Exception {
        if (error instanceof HttpException) {
            HttpException httpError = (HttpException) error;
            if (httpError.code() == 500) {
                String errorBody = httpError.response().errorBody().string();
                JSONObject obj = new JSONObject(errorBody);
                errorCode = obj.getString("code");
                return com.microsoft.clarity.sj.a.a(obj.getString("message"));
            }
        }
        return com.microsoft.clarity.sj.a.c(error);
    }

    /**
     * Builds the list only when c is set and both getProducts and getOfferAddons are non-null; if
     * either is null the recycler gets no adapter. Example: products [HBO, CVD] and offers [MGM]
     * give [HBO active, MGM inactive]. Unlike a hire failure, a load failure opens the error
     * screen and also finishes this one.
     */
    private void handleLoadResult(com.microsoft.clarity.sj.a value) throws Exception {
        if (value.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            if (value.c) {
                List<OferAddOnsBean> items = new ArrayList<>();

                // The cast assumes a successful value carries a ClaroProductsBean in f; any other
                // type throws ClassCastException here.
                ClaroProductsBean plan = (ClaroProductsBean) value.f;
                if (plan.getProducts() != null){

                    plan.getProducts().size();

                    if (plan.getOfferAddons() != null) {
                        for (int i = 0; i < plan.getProducts().size(); i++) {
                            OferAddOnsBean product = plan.getProducts().get(i);
                            if (!com.microsoft.clarity.yb.f.c(product.getProduct()).contentEquals("CVD")) {
                                product.setActive(true);
                                items.add(product);
                            }
                        }
                        for (int i = 0; i < plan.getOfferAddons().size(); i++) {
                            OferAddOnsBean product = plan.getOfferAddons().get(i);
                            if (!com.microsoft.clarity.yb.f.c(product.getProduct()).contentEquals("CVD")) {
                                product.setActive(false);
                                items.add(product);
                            }
                        }

                        // Each successful load replaces the recycler's adapter and layout manager
                        // with new ones.
                        com.microsoft.clarity.pe.a adapter = new com.microsoft.clarity.pe.a(items, this);
                        binding.e.setLayoutManager(new LinearLayoutManager(this));
                        binding.e.setAdapter(adapter);
                    }
                }
            } else {
                Intent intent = new Intent(this, EntertainmentErrorActivity.class);
                intent.putExtra("errorMessage", value.e);
                intent.putExtra("errorCode", errorCode);
                startActivity(intent);
                finish();
            }
        }
    }

    private void onLoadError(Throwable error) throws Exception {
        progressDialog.dismiss();
        Timber.e(error, "loadEvents: loadEventsError");
    }

    /**
     * The sj.a.f() value is emitted before the request's own result. observeOn moves all handling
     * to the main thread so the dialog and views can be touched. Unlike hires, this request goes
     * into the shared disposables.
     */
    @SuppressLint("CheckResult")
    public void loadProducts() {
        errorCode = null;
        disposables.add(model.L()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::toLoadResult)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleLoadResult, this::onLoadError));
    }

    @Override
    @SuppressLint("CheckResult")
    public void h(OferAddOnsBean oferAddOnsBean) {

        // Analytics only: codes not listed send no event but still go on to the hire request
        // below. NOG, SRZ and A2T use trackEvent plus p.a with model.a() instead of
        // trackContentEvent.
        switch (com.microsoft.clarity.yb.f.c(oferAddOnsBean.getProduct())) {

            case "HBO":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_hbo");
                break;
            case "MGM":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_mgm");
                break;
            case "FXS":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_foxsports");
                break;
            case "HUB":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_mvshub");
                break;
            case "STI":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_stingraykaraoke");
                break;
            case "TVE":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_rtveplay+");
                break;
            case "SON":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_sony_one");
                break;
            case "QEL":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_stingrayquello");
                break;
            case "CRU":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_crunchyroll+");
                break;
            case "UNI":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_universal_plus");
                break;
            case "EDY":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_edye");
                break;
            case "PCN":
                trackContentEvent("select_content", "Paquetes Infinitum", "Paquetes Infinitum", "Entretenimiento", "button_press", "btn_claro_agrega_picardianacional");
                break;
            case "NOG":
                trackEvent("Entretenimiento", "Btn_Agregar_Noggin", "button_press");
                p.a("Entretenimiento", "Btn_Agregar_Noggin", "button_press", model.a());
                break;
            case "SRZ":
                trackEvent("Entretenimiento", "Btn_Agregar_Lionsgate", "button_press");
                p.a("Entretenimiento", "Btn_Agregar_Lionsgate", "button_press", model.a());
                break;
            case "A2T":
                trackEvent("Entretenimiento", "Btn_Agregar_Atres", "button_press");
                p.a("Entretenimiento", "Btn_Agregar_Atres", "button_press", model.a());
                break;
        }

        errorCode = null;
        // The hire is requested by add-on name, not code; the lambda captures the bean so
        // handleHireResult can pass its ids to the next screen.
        hireRequests.add(model.v0(com.microsoft.clarity.yb.f.c(oferAddOnsBean.getName())).map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::toHireResult)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> handleHireResult(oferAddOnsBean, value), this::onHireError));
    }

    /**
     * The argument is the toolbar click event and is ignored.
     */
    private void onBackClicked(Object o) throws Exception {
        onBackPressed();
    }

    private void onFooterClicked(View view) {
        openAssistance("app_entertainment");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = com.microsoft.clarity.kd.c.c(getLayoutInflater());
        setContentView(binding.g());

        // The model must exist before loadProducts runs at the end of onCreate.
        model = new w1(new c1(this));

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        loadProducts();
    }

    @Override
    protected void onDestroy() {
        // Disposing first ends any running hire, so its handler cannot start a screen from a
        // destroyed activity.
        hireRequests.dispose();
        super.onDestroy();
    }

    @Override
    protected void bindListeners() {
        // throttleFirst passes the first toolbar click and drops others for one second, so a
        // double tap calls onBackPressed once.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackClicked));

        binding.d.setOnClickListener(this::onFooterClicked);
    }
}
