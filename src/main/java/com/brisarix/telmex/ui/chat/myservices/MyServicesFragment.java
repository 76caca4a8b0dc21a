/*
 * Shows a paperless-billing switch and drives its activation and cancellation. onAttach requires
 * the host to implement ToolbarHost and HomeCallbacks, and onCreateView binds the views and builds
 * the presenter. subscribeToStreams needs both, installs the toolbar and subscribes every stream
 * into the inherited disposables. Each status render stores the status string as the switch tag,
 * which handleToggle reads to choose the cancel dialog, the activate dialog or a message.
 * Confirmed dialogs call the presenter, whose request streams are flatMapped into calls wrapped as
 * loading, success or error Resources that drive the progress dialog, saveStatus and refreshView.
 */
package com.brisarix.telmex.ui.chat.myservices;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.Resource;

import com.google.android.material.snackbar.Snackbar;
import com.brisarix.telmex.model.paperless.PaperlessStatusBean;
import com.brisarix.telmex.ui.mainview.HomeCallbacks;
import com.brisarix.telmex.ui.mainview.ToolbarHost;
import com.brisarix.telmex.ui.termsofservice.PdfWebViewActivity;
import com.telmex.mitelmex.R;

import com.microsoft.clarity.analytics.Analytics;
import com.brisarix.telmex.utils.DialogUtils;

import com.brisarix.telmex.ui.base.BaseFragment;

import com.microsoft.clarity.analytics.ScreenTracker;

import state.PaperlessState;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import data.PaperlessRepository;

import logging.Logger2;

public class MyServicesFragment extends BaseFragment {

  private PaperlessPresenter presenter;
  private HomeCallbacks listener;
  private ToolbarHost mainViewHost;
  @BindView(R.id.appbar)
  Toolbar toolbar;
  @BindView(R.id.sc_paperless)
  SwitchCompat scPaperless;
  @BindView(R.id.tv_paperless_in_progress)
  TextView tvPaperlessInProgress;

  public static MyServicesFragment newInstance() {
    return new MyServicesFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host missing either interface fails at attach time with a message naming that interface,
    // rather than failing later at a toolbar or callback call.
    try {
      mainViewHost = (ToolbarHost) context;
    } catch (ClassCastException e) {
      throw new ClassCastException("must implement " + ToolbarHost.class.getSimpleName());
    }
    try {
      listener = (HomeCallbacks) context;
    } catch (ClassCastException e) {
      throw new ClassCastException("must implement " + HomeCallbacks.class.getSimpleName());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    trackView("MisServicios");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_services, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The presenter is rebuilt with every new view, so subscribeToStreams must run after this
    // point to find it non-null.
    presenter = new PaperlessPresenter(new PaperlessRepository(getContext()));
    return view;
  }

  @Override
  public void onDetach() {
    // Both host references are dropped here, so the fragment no longer holds the activity once it
    // is detached.
    super.onDetach();
    mainViewHost = null;
    listener = null;
  }

  @Override
  protected void subscribeToStreams() {
    mainViewHost.setToolbar(toolbar);

    // paperless status stream
    disposables.add(presenter.observeStatus()
      .subscribe(this::renderStatus));

    // skipInitialValue ignores the state emitted on subscription, so only later changes count. Any
    // setChecked call in this class that changes the value also emits here. map swaps the new
    // checked value for presenter.isTermsAccepted(), so handleToggle receives that flag rather
    // than the switch position.
    disposables.add(RxCompoundButton.checkedChanges(scPaperless)
      .skipInitialValue()
      .map(this::getTermsAccepted)
      .subscribe(this::handleToggle));

    // Failures inside each request become Resource.error values, so logActivateError only sees
    // errors raised outside them, and once it fires the subscription is over.
    disposables.add(presenter.activateRequests()
      .flatMap(this::loadActivateStream)
      .subscribe(this::handleActivateResult, MyServicesFragment::logActivateError));

    // Same pipeline as activation, except that each request runs the deactivation call.
    disposables.add(presenter.deactivateRequests()
      .flatMap(this::loadStatusStream)
      .subscribe(this::handleDeactivateResult, MyServicesFragment::logDeactivateError));

    disposables.add(presenter.observeStatusUpdates()
      .subscribe(this::renderStatusUpdate));
    // Runs trackScreen once, half a second after each subscribe pass.
    new Handler().postDelayed(MyServicesFragment::trackScreen, 500);
  }

  /**
   * Builds the opt-in dialog: it shows the phone number, links to the terms PDF and passes the
   * terms checkbox state to the presenter. The positive button runs the given listener, and the
   * negative button only closes the dialog.
   */
  private AlertDialog createActivateDialog(DialogInterface.OnClickListener listener) {
    LayoutInflater inflater = requireActivity().getLayoutInflater();
    // Inflated with no parent because the AlertDialog becomes its container through setView.
    View view = inflater.inflate(R.layout.content_activate_paperless, null);

    TextView tvPaperlessActive = view.findViewById(R.id.tv_activate_paperless_number);
    tvPaperlessActive.setText(presenter.getPhoneNumber());

    View paperlessShader = view.findViewById(R.id.v_paperless_shader);
    CheckBox acceptTerms = view.findViewById(R.id.cb_activate_paperless);

    acceptTerms.setOnCheckedChangeListener((compoundButton, checked) ->
      onActivateCheckChanged(paperlessShader, compoundButton, checked));
    view.findViewById(R.id.tv_activate_paperless_terms)
      .setOnClickListener(view1 -> onTermsClicked(view1));

    AlertDialog dialog = new AlertDialog.Builder(getContext())
      .setView(view)
      .setNegativeButton(R.string.b_cancel, null)
      .setPositiveButton(R.string.b_activate_paperless, listener)
      .create();
    return dialog;
  }

  private AlertDialog createCancelDialog(DialogInterface.OnClickListener listener) {
    String phoneNumber = presenter.getPhoneNumber();
    // The phone number fills the format argument of the legend string.
    String mainMessage = getString(R.string.home_cancel_paperless_legend_1, phoneNumber);

    LayoutInflater inflater = requireActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.content_cancel_paperless, null);
    ((TextView) view.findViewById(R.id.tv_cancel_paperless_message)).setText(mainMessage);

    AlertDialog dialog = new AlertDialog.Builder(getContext())
      .setView(view)
      .setNegativeButton(R.string.b_cancel, null)
      .setPositiveButton(R.string.b_cancel_paperless, listener)
      .create();
    return dialog;
  }

  private void openTermsPdf() {
    final Intent intent = new Intent(getContext(), PdfWebViewActivity.class);
    intent.putExtra("urltoshow", "https://receipts.example/FE/paginas/Terminosycondiciones_recibosinpapel.pdf");
    startActivity(intent);
  }

  // Dims the dialog content until the terms checkbox is checked
  private void onActivateCheckChanged(View view, CompoundButton compoundButton, boolean checked) {
    presenter.setSwitchChecked(checked);
    // Checked gives alpha 0, hiding the shader; unchecked gives 0.5, half covering the content.
    // Either change fades over 300 ms.
    float alpha = checked ? 0f : 0.5f;
    view.animate().alpha(alpha)
      .setDuration(300)
      .start();
  }

  private void onTermsClicked(View view) {
    openTermsPdf();
  }

  /**
   * The tag is set before the switch statement, so handleToggle sees even a status not matched
   * below, and such a status leaves the views as they are. Activated and deactivated render the
   * same way, with the state choosing the checked value and label. In progress hides the switch
   * and shows the label as text instead.
   */
  private void renderStatus(PaperlessState state) throws Exception {
    scPaperless.setTag(state.getStatus());
    switch (state.getStatus()) {
      case "statusActivated":
        tvPaperlessInProgress.setVisibility(View.GONE);
        scPaperless.setChecked(state.isChecked());
        scPaperless.setText(state.getLabel());
        scPaperless.setVisibility(View.VISIBLE);
        break;
      case "statusInProgress":
        tvPaperlessInProgress.setText(state.getLabel());
        tvPaperlessInProgress.setVisibility(View.VISIBLE);
        scPaperless.setVisibility(View.GONE);
        break;
      case "statusDeactivated":
        tvPaperlessInProgress.setVisibility(View.GONE);
        scPaperless.setChecked(state.isChecked());
        scPaperless.setText(state.getLabel());
        scPaperless.setVisibility(View.VISIBLE);
        break;
    }
  }

  /**
   * The checked value is ignored; only the presenter's terms flag is passed on.
   */
  private Boolean getTermsAccepted(Boolean checked) throws Exception {
    return presenter.isTermsAccepted();
  }

  private static void logActivateError(Throwable t) throws Exception {
    Logger2.error(t, "initBindings: ");
  }

  /**
   * Keeps only the message, turning a failed call into an ordinary item so the outer stream
   * survives.
   */
  private static Resource toErrorResult(Throwable throwable) throws Exception {
    return Resource.error(throwable.getMessage());
  }

  /**
   * Emits loading first, then either success with the bean or error with the message. startWith
   * sits after observeOn, so the loading item arrives on the thread that delivered the request,
   * while the result arrives on the main thread.
   */
  private ObservableSource<Resource<PaperlessStatusBean>> loadActivateStream(Object activate) throws Exception {
    return presenter.requestActivation()
      .map(Resource::success)
      .onErrorReturn(MyServicesFragment::toErrorResult)
      .observeOn(AndroidSchedulers.mainThread())
      .startWith(Resource.loading());
  }

  /**
   * A loading Resource shows the progress dialog and every other Resource dismisses it. On success
   * the returned code is handled and saved, and the view refreshes only for an activated or
   * in-progress code. Any other code, and any failed Resource, is only logged.
   */
  private void handleActivateResult(Resource<PaperlessStatusBean> resource) throws Exception {
    if (resource.isLoading) {
      progressDialog.show();
    } else {
      progressDialog.dismiss();
    }
    if (!resource.isLoading) {
      if (resource.isSuccessful) {
        presenter.setActivating(true);
        String code = resource.data.getCode();
        handleStatusCode(code);
        presenter.saveStatus(resource.data);
        if (presenter.isActivatedCode(code)) {
          presenter.logResult("activatePaperlessSuccess", resource.data.getMessage());
          refreshView();
        } else if (presenter.isInProgressCode(code)) {
          presenter.logResult("paperlessInProgress", resource.data.getMessage());
          refreshView();
        } else {
          Logger2.error("initBindings: Ocurrio un error en el servicio"); }
      } else {
        Logger2.error("initBindings: Ocurrio un error"); }
    }
  }

  private static void logDeactivateError(Throwable t) throws Exception {
    Logger2.error(t, "initBindings: ");
  }

  /**
   * Unlike renderStatus, this also handles offline and not-permitted states, giving them fixed
   * labels. After any successful update, whether or not its status matched a case, it tells the
   * host that the paperless state changed. A failed update changes nothing but the progress
   * dialog.
   */
  private void renderStatusUpdate(Resource<PaperlessState> resource) throws Exception {
    if (resource.isLoading) {
      progressDialog.show();
    } else {
      progressDialog.dismiss();
    }
    if (!resource.isLoading) {
      PaperlessState status = resource.data;
      if (resource.isSuccessful) {
        scPaperless.setTag(status.getStatus());
        switch (status.getStatus()) {
          case "statusActivated":
            tvPaperlessInProgress.setVisibility(View.GONE);
            scPaperless.setChecked(status.isChecked());
            scPaperless.setText(status.getLabel());
            scPaperless.setVisibility(View.VISIBLE);
            break;
          case "statusDeactivated":
            tvPaperlessInProgress.setVisibility(View.GONE);
            scPaperless.setChecked(status.isChecked());
            scPaperless.setText(status.getLabel());
            scPaperless.setVisibility(View.VISIBLE);
            break;
          case "statusInProgress":
            tvPaperlessInProgress.setText(status.getLabel());
            tvPaperlessInProgress.setVisibility(View.VISIBLE);
            scPaperless.setVisibility(View.GONE);
            break;
          case "statusOffline":
            tvPaperlessInProgress.setVisibility(View.GONE);
            scPaperless.setChecked(status.isChecked());
            scPaperless.setText("Desactivado");
            scPaperless.setVisibility(View.VISIBLE);
            break;
          case "statusNotPermitted":
            tvPaperlessInProgress.setVisibility(View.GONE);
            scPaperless.setChecked(status.isChecked());
            scPaperless.setText("Activar");
            scPaperless.setVisibility(View.VISIBLE);
            break;
        }
        listener.onPaperlessChanged();
      }
    }
  }

  private static void trackScreen() {
    new ScreenTracker("MyServicesScreen", false).track();
  }

  /**
   * The press is recorded twice, through the inherited trackEvent and through Analytics with the
   * account id, before deactivation is requested.
   */
  private void onCancelConfirmed(DialogInterface dialogInterface, int i) {
    trackEvent("PopupPaperless", "CancelarPaperless", "button_press");
    Analytics.track("PopupPaperless", "CancelarPaperless", "button_press", presenter.getAccountId());
    presenter.deactivatePaperless();
  }

  private void onActivateConfirmed(DialogInterface dialogInterface, int i) {
    // Without accepted terms no request is made: the dialog still closes, and a snackbar on the
    // activity's content root asks for acceptance.
    if (presenter.hasAcceptedTerms()) {
      trackEvent("PopupPaperless", "SolicitarPaperless", "button_press");
      Analytics.track("PopupPaperless", "SolicitarPaperless", "button_press", presenter.getAccountId());
      presenter.activatePaperless();
    } else {
      Snackbar.make(requireActivity().findViewById(android.R.id.content), R.string.accept_terms_and_conditions, Snackbar.LENGTH_LONG).show();
    }
  }

  /**
   * activate is the terms flag from the mapped stream. When it is true, the tag chooses the step.
   * Activated puts the switch back on and opens the cancel dialog unless an update is running or
   * cancel confirmation is needed. Deactivated puts it back off and opens the activate dialog
   * unless activate confirmation is needed. Offline, unless blocked, turns it off and shows the
   * current label. A null or other tag does nothing. Example: with tag statusActivated, no update
   * running and no confirmation needed, the switch goes back on and the cancel dialog opens.
   */
  private void handleToggle(Boolean activate) throws Exception {
    if (activate) {
      // The switch tag holds the last rendered paperless status
      String code = (String) scPaperless.getTag();
      if (code != null) {
        switch (code) {
          case "statusActivated":
            scPaperless.setChecked(true);
            if (!presenter.isUpdating()) {
              if (!presenter.needsCancelConfirmation()) {
                createCancelDialog(this::onCancelConfirmed).show();
              } else {
                presenter.setActivating(false); }
            }
            break;
          case "statusDeactivated":
            scPaperless.setChecked(false);
            presenter.setSwitchChecked(false);
            if (!presenter.needsActivateConfirmation()) {
              createActivateDialog(this::onActivateConfirmed).show();
            } else {
              presenter.setDeactivating(false); }
            break;
          case "statusOffline":
            if (!presenter.isBlocked()) {
              presenter.setToggling(true);
              scPaperless.setChecked(false);
              DialogUtils.showMessage(getContext(), presenter.currentState().getLabel());
              presenter.setToggling(false); }
            break;
        }
      }
    } else {
      presenter.setToggling(true);
      scPaperless.setChecked(false);
      // Checked in order: a blocked secondary line gets its message, an IVR-eligible account is
      // marked for the IVR flow and refreshed, and every other case gets the default error.
      if (presenter.isSecondaryBlocked()) {
        DialogUtils.showMessage(getContext(), presenter.getMessage(R.string.secondary_blocked_paperless));
      } else if (presenter.isIvrEligible()) {
        presenter.markIvrFlow("ivrPaperless");
        refreshView();
      } else {
        DialogUtils.showMessage(getContext(), presenter.getDefaultError());
      }
    }
  }

  private static Resource toErrorResult2(Throwable throwable) throws Exception {
    return Resource.error(throwable.getMessage());
  }

  /**
   * Mirrors loadActivateStream for the deactivation call, with the same loading-first order and
   * the same thread split.
   */
  private ObservableSource<Resource<PaperlessStatusBean>> loadStatusStream(Object deactivate) throws Exception {
    return presenter.requestDeactivation()
      .map(Resource::success)
      .onErrorReturn(MyServicesFragment::toErrorResult2)
      .observeOn(AndroidSchedulers.mainThread())
      .startWith(Resource.loading());
  }

  /**
   * Mirrors handleActivateResult, except that it sets the deactivating flag and accepts a
   * deactivated code in place of an activated one.
   */
  private void handleDeactivateResult(Resource<PaperlessStatusBean> resource) throws Exception {
    if (resource.isLoading) {
      progressDialog.show();
    } else {
      progressDialog.dismiss();
    }
    if (!resource.isLoading) {
      if (resource.isSuccessful) {
        presenter.setDeactivating(true);
        String code = resource.data.getCode();
        handleStatusCode(code);
        presenter.saveStatus(resource.data);
        if (presenter.isDeactivatedCode(code)) {
          presenter.logResult("deactivatePaperlessSuccess", resource.data.getMessage());
          refreshView();
        } else if (presenter.isInProgressCode(code)) {
          presenter.logResult("paperlessInProgress", resource.data.getMessage());
          refreshView();
        } else {
          Logger2.error("initBindings: Ocurrio un error en el servicio"); }
      } else {
        Logger2.error("initBindings: Ocurrio un error"); }
    }
  }
}
