/*
 * Lets the user pick an appointment date and fill in holder details and optional contact details,
 * then opens DetailsAppointmentActivity with them. initBindings subscribes all event streams and
 * prefills the holder fields from the DatosRespuesta in the intent. It then hands that record to
 * the presenter, whose subject triggers the availability load. Available dates are shown in
 * binding.k, and a chosen date is stored through the presenter. The next-step click runs
 * validateForm, and then navigateToDetails copies the form into the record and the intent.
 */
package com.brisarix.telmex.ui.followup.scheduleAppointment;

import static java.util.concurrent.TimeUnit.SECONDS;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import com.brisarix.telmex.model.followup.historicoCitasModel.ConsultaCuc;
import com.brisarix.telmex.model.followup.historicoCitasModel.DatosRespuesta;
import com.brisarix.telmex.model.followup.schedule_appointment.AvailabilityBean;
import com.brisarix.telmex.model.followup.schedule_appointment.CustomDate;
import com.brisarix.telmex.model.followup.schedule_appointment.Day;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.followup.DetailsAppointment.DetailsAppointmentActivity;
import com.brisarix.telmex.ui.followup.finalDate.FinalDateActivity;
import com.microsoft.clarity.kd.m2;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.t;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

public class ScheduleAppointmentActivity extends BaseActivity {
    private m2 binding;
    private ScheduleAppointmentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = m2.c(getLayoutInflater());

        setContentView(binding.g());

        setSupportActionBar(binding.b_3);

        presenter = new ScheduleAppointmentPresenter(new t(this));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setTitle(getResources().getString(R.string.txt_schedule_appoiment));

        setupTitleFont();

        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        // The section in binding.u starts hidden; onLoadingChanged shows it only while binding.j
        // is checked.
        hideView(binding.u);
    }

    public void setupTitleFont() {
        TextView textAction = getToolbarTitle(binding.b_3);
        Typeface typeface = ResourcesCompat.getFont(this, R.font.roboto_ligth);
        textAction.setTypeface(typeface);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    protected void initBindings() {
        final ScheduleAppointmentActivity activity = this;

        disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
                .throttleFirst(1, SECONDS)
                .subscribe(o -> activity.closeActivity(o)));

        disposables.add(com.microsoft.clarity.ck.a.a(binding.b_3)
                .throttleFirst(1, SECONDS)
                .filter(ScheduleAppointmentActivity::isAssistanceItem)
                .subscribe(item -> activity.onAssistanceClicked(item)));

        // Unlike the other clicks, this one has no throttle, so every tap that passes validateForm
        // opens the details screen.
        disposables.add(RxView.clicks(binding.h)
                .filter(o -> activity.validateForm(o))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> activity.navigateToDetails(o), e -> activity.logUpsellError(e)));

        // Each picked date goes to the presenter, which also selects that date's first available
        // hour.
        binding.k.setEventHandler(date -> activity.onDateSelected(date));

        disposables.add(
                RxView.clicks(binding.d)
                        .throttleFirst(1, SECONDS)
                        .subscribe(o -> activity.callSupport(o),
                                e -> activity.logCallError(e))
        );

        // This subscription must exist before setAppointmentData at the end of this method,
        // because a PublishSubject passes items only to observers already subscribed; if it were
        // moved later, availability would never load.
        disposables.add(presenter.appointmentSubject.flatMap(o -> activity.loadAvailability(o))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resource -> activity.handleAvailabilityResponse(resource), e -> activity.logAvailabilityError(e))
        );

        // checkedChanges emits the current checked state on subscription, so onLoadingChanged runs
        // once right away and the section matches the checkbox from the start.
        disposables.add(RxCompoundButton.checkedChanges(binding.j)
                .subscribe(b -> activity.onLoadingChanged(b))
        );

        // The intent must carry this extra with a non-null ConsultaCuc, because every getter below
        // dereferences it.
        DatosRespuesta appointmentData = (DatosRespuesta) getIntent().getParcelableExtra(FinalDateActivity.appointmentExtraKey);

        // Each empty intent value makes its field focusable so the user can type it; validateForm
        // checks a holder field only while isFocusable() is true.
        if(TextUtils.isEmpty(appointmentData.getNombreInstalacion())) {
            binding.r.setFocusable(true);
            binding.r.setFocusableInTouchMode(true);
        } else {
            binding.r.setText(appointmentData.getNombreInstalacion());
        }

        if(TextUtils.isEmpty(appointmentData.getConsultaCuc().getTelefonoContacto())) {
            binding.s.setFocusable(true);
            binding.s.setFocusableInTouchMode(true);
        } else {
            binding.s.setText(appointmentData.getConsultaCuc().getTelefonoContacto());
        }

        if(TextUtils.isEmpty(appointmentData.getConsultaCuc().getCelularTitular())) {
            binding.l.setFocusable(true);
            binding.l.setFocusableInTouchMode(true);
        } else {
            binding.l.setText(appointmentData.getConsultaCuc().getCelularTitular());
        }

        if(TextUtils.isEmpty(appointmentData.getConsultaCuc().getCorreoTitular())) {
            binding.q.setFocusable(true);
            binding.q.setFocusableInTouchMode(true);
        } else {
            binding.q.setText(appointmentData.getConsultaCuc().getCorreoTitular());
        }

        // Called last; it stores the record and emits it on appointmentSubject, which starts the
        // availability load subscribed above.
        presenter.setAppointmentData(appointmentData);
    }

    // Animaciones

    private void showView(View f) {
        // beginDelayedTransition on binding.t animates the next visibility change among its views
        // instead of applying it at once.
        TransitionManager.beginDelayedTransition(binding.t);
        f.setVisibility(View.VISIBLE);
    }

    private void hideView(View f) {
        TransitionManager.beginDelayedTransition(binding.t);
        f.setVisibility(View.GONE);
    }

    // Loads

    private com.microsoft.clarity.sj.a toErrorResult(Throwable e) throws Exception {
        // Keeps only the throwable's message, so an error without one passes null to sj.a.a.
        return com.microsoft.clarity.sj.a.a(e.getMessage());
    }


    private io.reactivex.ObservableSource<com.microsoft.clarity.sj.a> loadAvailability(Object o) throws Exception {
        // toErrorResult turns errors into items, so the subject stream stays alive after a failed
        // load; startWith makes sj.a.f() the first item of every load.
        return presenter.loadAvailability()
                .map(com.microsoft.clarity.sj.a::g)
                .onErrorReturn(this::toErrorResult)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(com.microsoft.clarity.sj.a.f());
    }

    private void handleAvailabilityResponse(com.microsoft.clarity.sj.a resource) throws Exception {
        // Items with resource.b set show the dialog; any other item dismisses it before resource.c
        // is read.
        if (resource.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();

            if (resource.c) {
                // Code "00" with a non-null root gives dates, and "00" with a null root gives the
                // no-availability message. Any other code shows the response's user description.
                if (((AvailabilityBean) resource.f).getError().getCode().equals("00")){

                    if(((AvailabilityBean) resource.f).getRoot() != null) {
                        List<Day> days = ((AvailabilityBean) resource.f).getRoot().getResponse().getAvailability().getDay();
                        List<CustomDate> periods = new ArrayList<>();
                        Log.d("Dias", days.size() + ": " + days.toString());

                        // Each Day is converted in list order, so three days in the response give
                        // three CustomDate entries in the same order for setPeriod.
                        for (Day day : days) {
                            periods.add(day.toCustomDate());
                        }
                        Log.d("Dias", periods.toString());
                        binding.k.setPeriod(periods);
                    } else {
                        showMessage("Por el momento, no hay disponibilidad");
                    }
                } else {
                    showMessage(((AvailabilityBean) resource.f).getError().getUserDescription());
                }
            } else {
                showMessage("");
            }
        }
    }

    private void logAvailabilityError(Throwable e) throws Exception {
        Timber.e(e, "initBindings: getAvailabilityError");
    }

    // Listeners

    // Muestra u oculta la sección de contacto según el estado del checkbox
    private void onLoadingChanged(Boolean b) throws Exception {
        // hideSoftKeyboard is called with binding.e on every toggle, before the section is shown
        // or hidden.
        hideSoftKeyboard(binding.e);
        if (b) {
            showView(binding.u);
        } else {
            hideView(binding.u);
        }
    }

    // Acciones

    private static boolean isAssistanceItem(MenuItem item) throws Exception {
        return item.getItemId() == R.id.action_assistance;
    }

    private void onAssistanceClicked(MenuItem item) throws Exception {
        logEvent(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press");
        // Spaces are removed from the title, e.g. "Schedule visit" becomes "Schedulevisit", for
        // both logEvent and p.a.
        p.a(getTitle().toString().replaceAll(" ", ""), "Asistencia", "button_press", presenter.a());
        openAssistance("app_home");
    }

    private void closeActivity(Object o) throws Exception {
        finish();
    }

    // Event Handlers

    private void onDateSelected(CustomDate date) {
        presenter.setSelectedDate(date);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown; a
     * date must be chosen before any text field is examined.
     */
    private boolean validateForm(Object o) throws Exception {
        if (presenter.getSelectedDate() == null) {
            showMessage(getString(R.string.schedule_date_error));
            return false;
        }


        // Holder fields are checked only while focusable, which initBindings sets when the intent
        // had no value for them.
        if (binding.r.isFocusable() && binding.r.getText().length() == 0) {
            showMessage(getString(R.string.schedule_holder_name_error));
            return false;
        }

        if (binding.s.isFocusable() && binding.s.getText().length() == 0) {
            showMessage(getString(R.string.schedule_holder_phone_empty_error));
            return false;
        }

        // The empty check runs first, so an empty field gets the empty message. A length under 10,
        // e.g. 5 characters, then fails, while 10 or more passes; there is no upper bound and no
        // digit check here.
        if (binding.s.isFocusable() && binding.s.getText().length() < 10) {
            showMessage(getString(R.string.schedule_holder_phone_valid_error));
            return false;
        }

        if (binding.l.isFocusable() && binding.l.getText().length() == 0) {
            showMessage(getString(R.string.schedule_holder_cell_phone_empty_error));
            return false;
        }

        if (binding.l.isFocusable() && binding.l.getText().length() < 10) {
            showMessage(getString(R.string.schedule_holder_cell_phone_valid_error));
            return false;
        }

        if (binding.q.isFocusable() && binding.q.getText().length() == 0) {
            showMessage(getString(R.string.schedule_contact_email_error));
            return false;
        }

        if (binding.q.isFocusable() && !presenter.isValidEmail(binding.q.getText().toString())) {
            showMessage(getString(R.string.schedule_contact_email_valid_error));
            return false;
        }

        // Contact fields are validated only while binding.j is checked, and unlike the holder
        // fields they have no focusable condition.
        if (binding.j.isChecked()) {
            if (binding.o.getText().length() == 0) {
                showMessage(getString(R.string.schedule_contact_name_error));
                return false;
            }

            if (binding.p.getText().length() == 0) {
                showMessage(getString(R.string.schedule_contact_phone_empty_error));
                return false;
            }

            if (binding.p.getText().length() < 10) {
                showMessage(getString(R.string.schedule_contact_phone_valid_error));
                return false;
            }

            if (binding.m.getText().length() == 0) {
                showMessage(getString(R.string.schedule_contact_cell_phone_empty_error));
                return false;
            }

            if (binding.m.getText().length() < 10) {
                showMessage(getString(R.string.schedule_contact_cell_phone_valid_error));
                return false;
            }

            if (binding.n.getText().length() == 0) {
                showMessage(getString(R.string.schedule_contact_email_error));
                return false;
            }

            if (!presenter.isValidEmail(binding.n.getText().toString())) {
                showMessage(getString(R.string.schedule_contact_email_valid_error));
                return false;
            }
        }

        return true;
    }


    private void navigateToDetails(Object o) throws Exception {

        // Fields m, n, o and p are copied into a new ConsultaCuc even when binding.j is unchecked;
        // in that case they carry whatever text they hold.
        ConsultaCuc contactData = new ConsultaCuc();

        contactData.setCelularTitular(binding.m.getText().toString());
        contactData.setCorreoTitular(binding.n.getText().toString());
        contactData.setNombreContacto(binding.o.getText().toString());
        contactData.setTelefonoContacto(binding.p.getText().toString());

        // These setters write into the same DatosRespuesta that is put into the intent below, and
        // they do nothing while it is null.
        presenter.setInstallationName(binding.r.getText().toString());
        presenter.setContactPhone(binding.s.getText().toString());
        presenter.setContactCellPhone(binding.l.getText().toString());
        presenter.setContactEmail(binding.q.getText().toString());

        Intent intent = new Intent(ScheduleAppointmentActivity.this, DetailsAppointmentActivity.class);

        intent.putExtra("TAG_SELECTED_DATE", presenter.getSelectedDate());
        // The hour is null when the chosen date had no available hour.
        intent.putExtra("TAG_SELECTED_HOUR", presenter.getSelectedHour());
        intent.putExtra(DetailsAppointmentActivity.contactDataTag, contactData);
        intent.putExtra(FinalDateActivity.appointmentExtraKey, presenter.getAppointmentData());

        startActivity(intent);
    }

    // Tracking Errors

    private void logUpsellError(Throwable e) throws Exception {
        Timber.e(e, "navigateToUpsellError: ");
    }

    private void callSupport(Object o) throws Exception {
        // Dials the number held in the support_phone string resource.
        callPhone(getString(R.string.support_phone));
    }

    private void logCallError(Throwable e) throws Exception {
        Timber.e(e, "CallRehnical error: ");
    }
}
