/*
 * Shows a summary of a proposed appointment change and sends the reschedule request when the user
 * confirms. bindEvents reads the appointment, selected date, selected hour and contact data from
 * the launching intent, passes them to the presenter, and fills the labels from them. A confirm
 * click runs fetchRescheduleResult, and its emissions reach onRescheduleResult on the main thread.
 * That method drives the progress dialog and then either opens FinalDateActivity or shows an
 * alert. The toolbar closes the screen, and a separate button dials the support number.
 */
package com.brisarix.telmex.ui.followup.DetailsAppointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brisarix.telmex.model.followup.historicoCitasModel.ConsultaCuc;
import com.brisarix.telmex.model.followup.historicoCitasModel.DatosRespuesta;
import com.brisarix.telmex.model.followup.schedule_appointment.CustomDate;
import com.brisarix.telmex.model.followup.schedule_appointment.CustomHour;
import com.brisarix.telmex.model.followup.schedule_appointment.RescheduledBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.followup.finalDate.FinalDateActivity;
import com.microsoft.clarity.kd.z;
import io.reactivex.ObservableSource;
import com.microsoft.clarity.yb.t;
import com.telmex.mitelmex.R;

import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class DetailsAppointmentActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the contact data; bindEvents calls
     * getNombreContacto on that value directly, so it must be present.
     */
    public static String contactDataTag = "TAG_CONTACT_DATA";

    private z binding;
    private com.microsoft.clarity.ef.a presenter;

    public void applyFont() {
        getToolbarTitle(binding.b_3)
                .setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = z.c(getLayoutInflater());
        setContentView(binding.g());
        setSupportActionBar(binding.b_3);
        presenter = new com.microsoft.clarity.ef.a(new t(this));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(getResources().getString(R.string.txt_detail_appointment));
        applyFont();

        // Clearing the translucent flag and asking the window to draw system bar backgrounds are
        // both needed for setStatusBarColor to take visible effect.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    @Override
    protected void bindEvents() {
        // The launching intent must carry all four extras, because appointment and contactData are
        // dereferenced below.
        final DatosRespuesta appointment = getIntent().getParcelableExtra(FinalDateActivity.appointmentExtraKey);
        final CustomDate selectedDate = (CustomDate) getIntent().getSerializableExtra("TAG_SELECTED_DATE");
        final CustomHour selectedHour = (CustomHour) getIntent().getSerializableExtra("TAG_SELECTED_HOUR");
        final ConsultaCuc contactData = getIntent().getParcelableExtra(contactDataTag);


        // Every extra is handed to the presenter before g() is read for the date label and before
        // any confirm click calls h().
        presenter.j(appointment);
        presenter.k(selectedDate);
        presenter.l(selectedHour);
        presenter.i(contactData);

        binding.h.setText(getString(R.string.txt_date, presenter.g()));
        binding.m.setText(appointment.getOrden());
        binding.g.setText(appointment.getNombreInstalacion());
        // The phone label first takes the appointment's own contact phone. If contactData has a
        // name, the label is overwritten with contactData's phone. If that name is null or empty,
        // binding.f is hidden and the appointment phone stays.
        binding.l.setText(appointment.getConsultaCuc().getTelefonoContacto());
        if (TextUtils.isEmpty(contactData.getNombreContacto())) {
            binding.f.setVisibility(View.GONE);
        } else {
            binding.j.setText(contactData.getNombreContacto());
            binding.l.setText(contactData.getTelefonoContacto());
        }

        // Only the first entry of the appointment list is read, so the list must hold at least one
        // entry; a null or empty type shows the fallback text.
        String totServInstalar = appointment.getConsultaCitas().getCita().get(0).getTipoInstalacion();
        binding.n.setText(TextUtils.isEmpty(totServInstalar) ? "Instalación" : totServInstalar);

        // throttleFirst keeps the first event in each one-second window and drops the rest, so a
        // double tap closes or submits only once.
        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCloseClicked));
        // Each confirm click that passes the throttle starts one request; selectedDate is captured
        // here so the success branch can forward it.
        disposables.add(RxView.clicks(binding.e).throttleFirst(1, TimeUnit.SECONDS)
                .flatMap(this::fetchRescheduleResult)
                .subscribe(r -> onRescheduleResult(selectedDate, r), DetailsAppointmentActivity::logNavigationError));

        disposables.add(RxView.clicks(binding.d).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::callSupport, DetailsAppointmentActivity::logCallError));


    }

    private void onCloseClicked(Object o) throws Exception {
        finish();
    }

    /**
     * The startWith value is emitted first, followed by the presenter's result mapped with g, or a
     * value built by c from the error. Turning the error into a value keeps it out of flatMap,
     * which would otherwise end the click subscription and leave the button unresponsive.
     * observeOn moves results to the main thread because the receiver shows dialogs and starts
     * activities.
     */
    private ObservableSource<? extends com.microsoft.clarity.sj.a> fetchRescheduleResult(Object o) throws Exception {
        return presenter.h()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(com.microsoft.clarity.sj.a::c)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(com.microsoft.clarity.sj.a.f());
    }

    /**
     * Receives every emission of the per-click stream, including the startWith value; in every
     * branch except the one that shows it, the progress dialog is dismissed before any navigation
     * or alert.
     */
    private void onRescheduleResult(CustomDate selectedDate, com.microsoft.clarity.sj.a result) throws Exception {
        if (result.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();

            if (result.c) {

                // code "00" means the appointment was rescheduled
                if (((RescheduledBean) result.f).getError().getCode().equals("00")) {
                    // On code "00", the chosen date, the new book id and the original appointment
                    // are forwarded. The appointment is read again from this activity's intent
                    // because the local from bindEvents is out of scope here.
                    final Intent intent = new Intent(this, FinalDateActivity.class);
                    intent.putExtra("TAG_SELECTED_DATE", selectedDate);
                    intent.putExtra("TAG_BOOK_ID", ((RescheduledBean) result.f).getBookId());
                    final DatosRespuesta appointment = getIntent().getParcelableExtra(FinalDateActivity.appointmentExtraKey);
                    intent.putExtra(FinalDateActivity.appointmentExtraKey, appointment);
                    // With CLEAR_TOP and SINGLE_TOP, an existing FinalDateActivity in the task has
                    // the screens above it closed and receives this intent through onNewIntent
                    // instead of being recreated.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    // Any code other than "00" shows the user-facing description returned with the
                    // error.
                    showAlertDialog(((RescheduledBean) result.f).getError().getUserDescription(),
                            true,
                            "");
                }
            } else {
                showAlertDialog(result.e, true, "");

            }

        }
    }

    private static void logNavigationError(Throwable e) throws Exception {
        Timber.e(e, "navigateToUpsellError: ");
    }

    /**
     * Dials the number from the support_phone string resource; a failure goes to logCallError.
     */
    private void callSupport(Object o) throws Exception {
        callPhone(getString(R.string.support_phone));
    }

    private static void logCallError(Throwable e) throws Exception {
        Timber.e(e, "callhim Have a problem at: ");
    }
}
