/*
 * Sets up a report screen. onCreate inflates the l2 binding, creates the presenter, and installs
 * binding.b_3 as the support action bar with an up button and the title_report_failure title. It
 * also applies the roboto_ligth font and colours the status bar. bindClickEvents, an override of
 * the BaseActivity hook, wires two throttled click streams and fills binding.g and binding.f from
 * presenter.g() and presenter.h(). One stream closes the screen; the other opens
 * OnlineAssistanceActivity and closes this one.
 */
package com.brisarix.telmex.ui.followup.dataReport;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.followup.OnlineAssistanceActivity;
import com.microsoft.clarity.kd.l2;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class ReportDataActivity extends BaseActivity {

    private l2 binding;
    private com.microsoft.clarity.hf.e presenter;

    /**
     * Gets the toolbar's title view through BaseActivity.getToolbarTitle and gives it the same
     * roboto_ligth font as the other texts. It reads binding, so it must run after the inflation
     * in onCreate.
     */
    public void applyTypeface(){
        Typeface typefaceRobori = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        getToolbarTitle(binding.b_3).setTypeface(typefaceRobori);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=l2.c(getLayoutInflater());
        setContentView(binding.g());

        presenter=new com.microsoft.clarity.hf.e(new com.microsoft.clarity.hf.d(this));
        setSupportActionBar(binding.b_3);

        Typeface tf = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        Typeface tf2 = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        Typeface tf3 = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        Typeface tf4 = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        binding.g.setTypeface(tf);
        binding.f.setTypeface(tf2);
        binding.h.setTypeface(tf3);
        binding.h.setTypeface(tf4);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); //botón de regreso (support)
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        this.setTitle(getResources().getString(R.string.title_report_failure));

        applyTypeface();

        Window window = this.getWindow();

        // Both flag changes are needed for setStatusBarColor to take effect: a translucent status
        // bar ignores the colour, and the window must draw the system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }



    @Override
    protected void bindClickEvents(){

        // throttleFirst keeps the first event and drops any others within one second, so a quick
        // double tap cannot finish or navigate twice.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> finishScreen(o))
        );

        disposables.add(RxView.clicks(binding.d)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> navigateToOnlineAssistance(o), e -> logNavigationError(e))
        );

        binding.g.setText(presenter.g());
        binding.f.setText(presenter.h());

    }

    private void finishScreen(Object o) throws Exception {
        finish();
    }

    private void navigateToOnlineAssistance(Object o) throws Exception {
        Intent intent = new Intent(this, OnlineAssistanceActivity.class);
        startActivity(intent);
        // Finishing here removes this screen from the back stack, so going back from
        // OnlineAssistanceActivity does not return to it.
        finish();
    }

    private static void logNavigationError(Throwable throwable) throws Exception {
        Timber.e(throwable, "navigateToUpsellError: ");
    }
}
