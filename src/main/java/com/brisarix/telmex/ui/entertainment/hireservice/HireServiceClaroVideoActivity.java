/*
 * Runs a Claro Video hire screen with a toolbar back control, an assistance button and a button
 * whose clicks start a call to presenter.v0. Each call's stream emits sj.a.f() first and then one
 * item from sj.a.g, a or c. handleResult uses each item to toggle the loading dialog, and once b
 * is false it opens Validate2FAHireSureVideoActivity or EntertainmentErrorActivity and finishes.
 * The errorCode field carries the server's code from mapActivationError to handleResult.
 */
package com.brisarix.telmex.ui.entertainment.hireservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.entertainment.EntertainmentErrorActivity;
import com.brisarix.telmex.ui.entertainment.clarovideo.Validate2FAHireSureVideoActivity;
import com.microsoft.clarity.hi.w1;
import com.microsoft.clarity.kd.w0;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.c1;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding2.view.RxView;

public class HireServiceClaroVideoActivity extends BaseActivity {

    private w0 binding;
    private w1 presenter;
    /**
     * Written only in mapActivationError and read only in handleResult. It stays null until a
     * parsable 500 body arrives and is never cleared.
     */
    private String errorCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = w0.c(getLayoutInflater());
        setContentView(binding.g());

        presenter = new w1(new c1(this));

        setSupportActionBar(binding.b_3);
        if (getSupportActionBar() != null) {
            setTitle(R.string.title_activity_entertainment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void initEvents() {
        // Toolbar back events pass at most once per second, so a double tap calls onBackPressed
        // only once.
        disposables.add(com.microsoft.clarity.ck.a
                .b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackEvent));

        binding.e.setOnClickListener(this::onAssistanceClick);
        // Request failures are absorbed inside requestActivation, so handleError sees only
        // failures raised elsewhere in this chain, such as an exception thrown by handleResult.
        disposables.add(RxView
                .clicks(binding.d)
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter(this::onActivateClick)
                .flatMap(this::requestActivation)
                .subscribe(this::handleResult, this::handleError));
    }

    private void onBackEvent(Object o) throws Exception {
        onBackPressed();
    }

    private void onAssistanceClick(View v) {
        // The event id is the title with spaces stripped, so a title of "Mi Telmex" gives
        // "MiTelmex".
        String id = getTitle().toString().replaceAll(" ", "");
        logEvent(id, "Asistencia", "button_press");
        String bundle = "app_entertainment";
        openAssistance(bundle);
    }

    /**
     * Always returns true, so no click is dropped; the filter is used only to record the press
     * with logEvent and to pass the same labels to p.a.
     */
    private boolean onActivateClick(Object o) throws Exception {
        logEvent("Entretenimiento", "Btn_Activa_Claro", "button_press");
        p.a("Entretenimiento", "Btn_Activa_Claro", "button_press", presenter.a());
        return true;
    }

    private io.reactivex.ObservableSource<? extends com.microsoft.clarity.sj.a> requestActivation(Object o) throws Exception {
        // startWith makes handleResult see sj.a.f() before the request's item. onErrorReturn turns
        // a failure into one item, which keeps the click stream alive. observeOn delivers on the
        // main thread, where the dialog and startActivity are used.
        return presenter.v0("Claro Video")
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::mapActivationError)
                .startWith(com.microsoft.clarity.sj.a.f())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void handleResult(com.microsoft.clarity.sj.a resource) throws Exception {
        if (resource.b) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }

        // Only an item with b false leads on; finish means back from the next screen does not
        // return here.
        if (!resource.b) {
            Intent intent;

            /** Go to validate 2fa screen / error detail screen */
            if (resource.c) {
                intent = new Intent(this, Validate2FAHireSureVideoActivity.class);
                intent.putExtra("nameProduct", "Claro Video");
                intent.putExtra("idPromotion", "1");
            } else {
                intent = new Intent(this, EntertainmentErrorActivity.class);
                intent.putExtra("errorMessage", resource.e);
                intent.putExtra("errorCode", errorCode);
            }

            startActivity(intent);
            finish();
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        loadingDialog.dismiss();
        showErrorMessage("");
    }

    private com.microsoft.clarity.sj.a mapActivationError(Throwable throwable) throws Exception {
        // Only an HTTP 500 gets its body parsed; any other status or a non-HTTP failure becomes
        // c(throwable).
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            if (exception.code() == 500) {
                // A body that is not JSON, or one without "code" or "message", is treated like
                // any other failure and goes to c().
                try {
                    String body = exception.response().errorBody().string();
                    JSONObject jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    switch (code) {
                        case "01":
                            break;
                    }
                    // errorCode is set before the item is returned, so handleResult reads it for
                    // this same item; a body of {"code":"05","message":"x"} gives errorCode "05"
                    // and a("x").
                    errorCode = code;
                    return com.microsoft.clarity.sj.a.a(message);
                } catch (Exception e) {
                    return com.microsoft.clarity.sj.a.c(throwable);
                }
            }
        }
        return com.microsoft.clarity.sj.a.c(throwable);
    }
}
