/*
 * Shows the on-demand event requests in a list, lets the user delete one through a confirmation
 * dialog, and opens the add screen unless five or more events already exist. Each onResume reloads
 * through presenter.g(). The stream is mapped into a result object, and mapLoadError turns errors
 * into results. onEventsLoaded then either fills the RecyclerView or forwards the message and
 * errorCode to OnDemandErrorActivity and closes. The events list filled there is the count
 * onAddEventClicked checks, and errorCode is written by mapLoadError before onEventsLoaded reads
 * it. When presenter.l() is true at creation, the screen hands over to EmergentResponseActivity
 * and finishes.
 */
package com.brisarix.telmex.ui.ondemand.events;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brisarix.telmex.model.ondemand.ConsultEvent;
import com.brisarix.telmex.model.ondemand.ConsultEventBean;
import com.brisarix.telmex.ui.base.BaseActivity;
import com.brisarix.telmex.ui.emergentresponse.EmergentResponseActivity;
import com.brisarix.telmex.ui.ondemand.OnDemandErrorActivity;
import com.brisarix.telmex.ui.ondemand.addevent.OnDemandAddEventsActivity;
import com.microsoft.clarity.kd.j3;
import com.microsoft.clarity.nh.j;
import com.microsoft.clarity.ph.m;
import com.microsoft.clarity.tj.p;
import com.microsoft.clarity.yb.j0;
import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.adapter.rxjava2.HttpException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import androidx.core.content.res.ResourcesCompat;
import com.jakewharton.rxbinding2.view.RxView;

public class OnDemandConsultEventsActivity extends BaseActivity implements com.microsoft.clarity.ph.a {

  /**
   * Static, so it is shared by every instance and outlives this one; onResume finishes the screen
   * while it is true, and onCreate clears it so a new instance starts open.
   */
  static public boolean finishOnResume = false;
  private j3 binding;
  private m adapter;
  private j presenter;
  /**
   * Holds the "code" field of the latest HTTP 500 error body; mapLoadError is its only writer, so
   * it stays "" until such a response arrives and keeps that value across later loads.
   */
  String errorCode = "";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = j3.c(getLayoutInflater());
    setContentView(binding.g());
    presenter = new j( new j0(this));
    finishOnResume = false;
    setSupportActionBar(binding.b_3);
    if (getSupportActionBar() != null) {
      setTitle(getString(R.string.name_on_demand));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    setupFonts();

    // openEmergentResponse calls finish() here, and Android skips onResume after finish() in
    // onCreate, so no event load starts in that case.
    if (presenter.l()) {
      presenter.e("ivrWebViewUpsell");
      openEmergentResponse();
    }


  }

  @Override
  protected void onResume() {
    super.onResume();
    trackDetailedEvent ( "screen_view", "","","Infinitum bajo demanda", "","");
    if (finishOnResume) {
      finish();
      return;
    }
    finishOnResume = false;
    // Reloading on every resume refreshes the list when the user comes back from the add screen.
    loadEvents();
  }

  @SuppressLint("CheckResult")
  public void loadEvents() {
    // onErrorReturn turns a failed load into a regular result, so onEventsLoaded handles it and
    // onLoadEventsError is left for errors past that point; the startWith item reaches
    // onEventsLoaded before the presenter's answer.
    disposables.add(presenter.g()
        .map(com.microsoft.clarity.sj.a::g)
        .onErrorReturn(this::mapLoadError)
        .startWith(com.microsoft.clarity.sj.a.f())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onEventsLoaded, this::onLoadEventsError));
  }
  List<ConsultEvent> events = new ArrayList<>( );
  private com.microsoft.clarity.sj.a mapLoadError(Throwable throwable) throws Exception {

        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            // Only status 500 is read as JSON; the body must carry "code" and "message", and the
            // message becomes the result shown on the error screen, while any other failure is
            // wrapped as the throwable itself.
            if (error.code() == 500) {
                String responseBody = error.response().errorBody().string();
                JSONObject jObjError = new JSONObject(responseBody);
                errorCode = jObjError.getString("code");
                return com.microsoft.clarity.sj.a.a(jObjError.getString("message"));
            }
        }

        return com.microsoft.clarity.sj.a.c(throwable);
    }

  private void onEventsLoaded(com.microsoft.clarity.sj.a resource) throws Exception {
    // b marks the item that shows the progress dialog; any other item dismisses it and replaces
    // events with a fresh list, so a reload never appends to the old one.
    if (resource.b) {
      progressDialog.show();
    } else {
      progressDialog.dismiss();

      events = new ArrayList<>();

      // c selects success, where f holds a ConsultEventBean; otherwise e carries the message
      // passed to the error screen.
      if (resource.c) {

        // When getSolicitudesIBD() is null, events stays empty and the RecyclerView keeps its
        // previous adapter.
        if(((ConsultEventBean) resource.f).getSolicitudesIBD() !=  null &&  ((ConsultEventBean) resource.f).getSolicitudesIBD().size() >=0 ) {

          for(ConsultEvent e: ((ConsultEventBean) resource.f).getSolicitudesIBD()){
            events.add(e);
          }

          // A new adapter is created on each load over the fresh events list, with this activity
          // as its second argument.
          adapter = new m(events, this);
          binding.h.setLayoutManager(new LinearLayoutManager(OnDemandConsultEventsActivity.this));
          binding.h.setAdapter(adapter);
          adapter.notifyDataSetChanged();

        }

      } else {
        // Forwards the mapped message and the errorCode stored by mapLoadError, then finishes so
        // back navigation skips this screen.
        Intent intent = new Intent(OnDemandConsultEventsActivity.this, OnDemandErrorActivity.class);
        intent.putExtra("errorMessage", resource.e);
        intent.putExtra("errorCode", errorCode);
        startActivity(intent);
        finish();
      }

    }
  }

  private void onLoadEventsError(Throwable throwable) throws Exception {
    progressDialog.dismiss();
    Timber.e(throwable, "loadEvents: loadEventsError");
  }


//implementación de interfaz para eliminar elemento
  @Override
  public void L(int pos) {
    // Nothing is removed here; the position reaches adapter.E only when the dialog's accept button
    // is tapped, and cancelling the dialog leaves the item in place.
    showDeleteDialog(pos);
  }

  private void showDeleteDialog(int pos) {
    View view = LayoutInflater.from(this)
        .inflate(R.layout.dialog_on_demand,null);
    Button btnAccept = view.findViewById(R.id.btn_accept_alert);
    TextView tvMessage = view.findViewById(R.id.tv_on_demand_alert_title);
    AlertDialog dialog =  new AlertDialog.Builder(this)
        .setCancelable(true)
        .setView(view)
        .create();
    dialog.show();
    tvMessage.setText("¿Estás seguro que deseas eliminar el evento?");
    btnAccept.setOnClickListener(v -> {
        onDeleteConfirmed(dialog, pos, v);
    });

  }

  private void onDeleteConfirmed(AlertDialog dialog, int pos, View v) {
      dialog.dismiss();
      adapter.E(pos);
  }

  private void showMaxEventsDialog() {
    View view = LayoutInflater.from(this)
        .inflate(R.layout.dialog_on_demand,null);
    Button btnAccept = view.findViewById(R.id.btn_accept_alert);
    TextView tvMessageTitle = view.findViewById(R.id.tv_on_demand_alert_title);
    TextView tvMessageDescription = view.findViewById(R.id.tv_message_maximum_service);
    AlertDialog dialog =  new AlertDialog.Builder(this)
        .setCancelable(true)
        .setView(view)
        .create();
    dialog.show();
    tvMessageTitle.setText(R.string.on_demand_title_maximum_event);
    tvMessageDescription.setText(R.string.on_demand_description_maximum_event);
    // The accept button goes through closeOnClick to the activity's onBackPressed rather than
    // dismissing the dialog itself.
    btnAccept.setOnClickListener(this::closeOnClick);

  }

  private void openEmergentResponse() {
    Intent intent = new Intent(OnDemandConsultEventsActivity.this, EmergentResponseActivity.class);
    startActivity(intent);
    finish();
  }

  private void closeOnClick(View view) {
   onBackPressed();
  }

  // Activity Tracking methods ****************************************************************************************************************************
  @Override
  protected void setupListeners() {
      // throttleFirst keeps the first tap in each one-second window, so a double tap does not
      // trigger back navigation twice.
      disposables.add(com.microsoft.clarity.ck.a.b(binding.b_3)
              .throttleFirst(1, TimeUnit.SECONDS)
              .subscribe(this::onBackClicked));

      binding.d.setOnClickListener(this::onAssistanceClicked);

      // trackAddEventClick always returns true; it sits in filter only to send analytics for each
      // add-event tap that survives the throttle.
      disposables.add(RxView.clicks(binding.g)
              .throttleFirst(1, TimeUnit.SECONDS)
              .filter(this::trackAddEventClick)
              .subscribe(this::onAddEventClicked));
  }

  private void onBackClicked(Object o) throws Exception {
    onBackPressed();
  }

  private void onAssistanceClicked(View view) {
    trackEvent(getTitle().toString().replaceAll(" ",""), "Asistencia", "button_press");
    openAssistance("app_home");
  }

  private boolean trackAddEventClick(Object o) throws Exception {
    trackDetailedEvent ( "select_content", "Infinitum bajo demanda", "Infinitum bajo demanda", "Infinitum bajo demanda", "button_press","btn_programar_evento");
    return true;
  }

  private void onAddEventClicked(Object o) throws Exception {

    // presenter.j() picks which of two tracking label sets is sent; both branches pass
    // presenter.a() as the extra argument to p.a.
    if (presenter.j()) {
      trackEvent("Inicio_IBD_Neg", "Nuevo_IBD_Neg", "button_press");
      p.a("Inicio_IBD_Neg", "Nuevo_IBD_Neg", "button_press", presenter.a());
    }else {
      trackEvent("Inicio_IBD_Res", "Nuevo_IBD_Res", "button_press");
      p.a("Inicio_IBD_Res", "Nuevo_IBD_Res", "button_press", presenter.a());
    }

    // events is the list from the last successful load; with 5 or more entries the max dialog
    // shows, while 4 opens the add screen.
    if (events.size() >= 5) {

      showMaxEventsDialog();
    }else {
      startActivity(new Intent(this, OnDemandAddEventsActivity.class));
    }

  }

  public void setupFonts() {
    getToolbarTitle(binding.b_3).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_ligth));

  }

}
