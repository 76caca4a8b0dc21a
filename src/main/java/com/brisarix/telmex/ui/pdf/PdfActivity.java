/*
 * Shows a PDF file obtained from the view model and lets the user share it or leave for the home
 * screen. onCreate builds the layout, the view model and the toolbar, and initBindings puts three
 * streams into compositeDisposable: toolbar back clicks, the initial PDF load and share clicks.
 * Each share click asks for the file again. Both file streams map items through sj.a.g, turn
 * errors into an item with sj.a.a, move to the main thread and emit sj.a.f() first, so their
 * handlers always see that first item before any file result. The progress dialog opened for the
 * load is closed in I.
 */
package com.brisarix.telmex.ui.pdf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brisarix.telmex.data.PdfRepository;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.microsoft.clarity.kd.g2;
import io.reactivex.ObservableSource;
import com.telmex.mitelmex.R;

import java.io.File;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import com.jakewharton.rxbinding2.view.RxView;
import androidx.core.app.NavUtils;

public class PdfActivity extends BaseActivity implements com.microsoft.clarity.h5.d {

    private g2 binding;
    private PdfViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = g2.c(getLayoutInflater());
        setContentView(binding.g());

        // A fresh view model and repository are built for each activity instance, with this
        // activity as the repository's context.
        viewModel = new PdfViewModel(new PdfRepository(this));

        setSupportActionBar(binding.e);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.b_3.r();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen records another screen_view.
        trackEvent("screen_view", "", "", "Recibo Telmex visualizar", "", "");
    }

    @Override
    protected void initBindings() {
        // throttleFirst lets the first click through and drops the rest for one second; clicks at
        // 0 ms and 400 ms navigate only once.
        compositeDisposable.add(com.microsoft.clarity.ck.a.b(binding.e)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::onBackClicked));

        // Because onErrorReturn turns a failed fetch into a normal item, logLoadError only
        // receives exceptions thrown inside showPdfResult, which RxJava routes to the error
        // callback.
        compositeDisposable.add(viewModel.getPdfFile()
            .map(com.microsoft.clarity.sj.a::g)
            .onErrorReturn(PdfActivity::toErrorResult)
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(com.microsoft.clarity.sj.a.f())
            .subscribe(this::showPdfResult, PdfActivity::logLoadError));
        // flatMap starts a new fetch for every click that passes the throttle and does not cancel
        // earlier ones, so clicks more than a second apart can have fetches running at the same
        // time.
        compositeDisposable.add(RxView.clicks(binding.c)
            .throttleFirst(1, TimeUnit.SECONDS)
            .filter(this::filterShareClick)
            .flatMap(this::fetchPdfForShare)
            .subscribe(this::onShareResult, PdfActivity::logShareError));
        binding.b_3.setOnClickListener(this::onSupportClicked);
    }

    private void onBackClicked(Object event) throws Exception {
        NavUtils.navigateUpFromSameTask(this);
    }

    private void showPdfResult(com.microsoft.clarity.sj.a fileResource) throws Exception {
        if (fileResource.b) {
            progressDialog.show();
        }
        if (!fileResource.b) {
            if (fileResource.c) {
                if (binding.d != null) {
                    binding.d.fromFile((File) fileResource.f)
                        .a(0)
                        .b(true)
                        .d(this)
                        .e(new com.microsoft.clarity.j5.a(this))
                        .c();
                }
            } else {
                progressDialog.dismiss();
                Timber.e("initBindings: " + fileResource.e);
            }
        }
    }

    /**
     * Only a negative page count is handled as a failure, with a toast and finish; zero pages just
     * closes the dialog.
     */
    @Override
    public void I(int nbPages) {
        progressDialog.dismiss();
        if (nbPages < 0) {
            Toast.makeText(this, R.string.pdf_error, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Always returns true, so nothing is filtered out; it runs only to record the share analytics
     * for each throttled click.
     */
    private boolean filterShareClick(Object event) throws Exception {
        trackEvent("select_content", "Recibo Telmex visualizar", "Recibo Telmex visualizar", "Recibo Telmex visualizar", "button_press", "btn_compartir");
        return true;
    }

    private ObservableSource<? extends com.microsoft.clarity.sj.a> fetchPdfForShare(Object event) throws Exception {
        return viewModel.getPdfFile()
            .map(com.microsoft.clarity.sj.a::g)
            .onErrorReturn(PdfActivity::toShareErrorResult)
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(com.microsoft.clarity.sj.a.f());
    }

    private void onShareResult(com.microsoft.clarity.sj.a fileResource) throws Exception {
        if (fileResource.b) {
            progressDialog.show();
        }
        if (!fileResource.b) {
            if (fileResource.c) {
                progressDialog.dismiss();
                // The authority is the package name plus ".fileprovider" and must match the
                // FileProvider declared for the app, or getUriForFile throws
                // IllegalArgumentException.
                shareUri(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", (File) fileResource.f));
            } else {
                progressDialog.dismiss();
                Timber.e("initBindings: " + fileResource.e);
            }
        }
    }

    private static com.microsoft.clarity.sj.a toErrorResult(Throwable throwable) throws Exception {
        return com.microsoft.clarity.sj.a.a(throwable.getMessage());
    }

    private static com.microsoft.clarity.sj.a toShareErrorResult(Throwable throwable) throws Exception {
        return com.microsoft.clarity.sj.a.a(throwable.getMessage());
    }

    private static void logLoadError(Throwable throwable) throws Exception {
        Timber.e(throwable, "initBindings: ");
    }

    private static void logShareError(Throwable throwable) throws Exception {
        Timber.e(throwable, "initBindings: ");
    }

    private void shareUri(Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("application/pdf");
        startActivity(Intent.createChooser(intent, "Compartir"));
    }

    private void onSupportClicked(View view) {
        // Spaces are removed from the title to form the tag, for example "Recibo Telmex" becomes
        // "ReciboTelmex".
        String actionTag = getTitle().toString().replaceAll(" ", "");
        trackButtonPress(actionTag, "Asistencia", "button_press");
        com.microsoft.clarity.tj.p.a(actionTag, "Asistencia", "button_press", viewModel.a());
        navigateTo("app_home");
    }
}
