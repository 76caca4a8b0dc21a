/*
 * Shows the available recharge credit and the list of recurring recharges, and lets the user start
 * a recharge or delete a recurrence. showSummary fills the screen from a RechargeSummary and keeps
 * its recharges in the fragment arguments for the recharge button. Load and delete requests come
 * from streams on the presenter; each is turned by flatMap into a request whose items pass through
 * the result class a before onLoadResult or onDeleteResult handle them on the main thread.
 * Deleting goes through a confirmation dialog before the presenter is asked to act.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmex.mitelmex.R;

import com.brisarix.telmex.ui.base.BaseFragment;

import com.microsoft.clarity.sj.a;
import com.microsoft.clarity.analytics.Analytics;
import com.brisarix.telmex.utils.DialogUtils;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import service.TaeService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxbinding2.view.RxView;

public class RechargeFragment extends BaseFragment implements RecurrencesAdapter.RecurrenceDeleteListener {

    @BindView(R.id.tv_tae_label_recurrences)     TextView recurrencesLabel;
        @BindView(R.id.tv_tae_label_no_available)    TextView noAvailableLabel;
        @BindView(R.id.cv_recurrences)               CardView cvRecurrences;
        @BindView(R.id.rv_recurrences)               RecyclerView rvRecurrences;

        @BindView(R.id.tv_recharge_credit) TextView rechargeCredit;
        @BindView(R.id.b_tae_recharge)     Button btnRecharge;

    private RechargePresenter presenter;

    /**
     * Holds the last confirmation dialog so its buttons can dismiss it; opening another replaces
     * the reference.
     */
    private AlertDialog dialog;

    /** The push notification tag the page was opened for ("CV", "IM"...), if any. */
    private String notificationTag;

    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    public void setNotificationTag(String notificationTag) {
        this.notificationTag = notificationTag;
    }

    public String getNotificationTag() {
        return notificationTag;
    }

    @Override
    protected void initListeners() {
        // Only the first recharge click in each one-second window passes, so a double tap opens
        // the recharge screen once.
        compositeDisposable.add(RxView.clicks(btnRecharge).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onRechargeClicked));

        // flatMap runs each delete as its own request, so overlapping deletes may finish in any
        // order; an error reaching onDeleteError ends this subscription.
        compositeDisposable.add(presenter.deleteRequests.flatMap(this::deleteRecurrence).subscribe(this::onDeleteResult, this::onDeleteError));

        // As with deletes, each load request becomes its own inner request, and an error reaching
        // onLoadError ends the subscription to later loads.
        compositeDisposable.add(presenter.loadRequests.flatMap(this::loadRecurrences).subscribe(this::onLoadResult, this::onLoadError));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tae_recharge, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The layout manager is set once here, so every adapter installed later by showSummary or
        // onLoadResult already has one.
        rvRecurrences.setLayoutManager(new LinearLayoutManager(getContext()));

        // initListeners reads this presenter, so it relies on running after onCreateView.
        presenter = new RechargePresenter(new TaeService(getContext()));

        return root;
    }

    public void showSummary(RechargeSummary summmary) {
        rechargeCredit.setText(getString(R.string.template_currency, summmary.getAmount()));
        // The amount must be a whole-number string: "0" shows the no-available label and disables
        // the button, "50" hides it and enables it, and "12.50" throws NumberFormatException.
        noAvailableLabel.setVisibility(Integer.parseInt(summmary.getAmount()) == 0 ? View.VISIBLE : View.GONE);
        btnRecharge.setEnabled(!(Integer.parseInt(summmary.getAmount()) == 0));
        if (summmary.getRecurrences().isEmpty()) {
            cvRecurrences.setVisibility(View.GONE);
            recurrencesLabel.setVisibility(View.GONE);
        } else {
            cvRecurrences.setVisibility(View.VISIBLE);
            recurrencesLabel.setVisibility(View.VISIBLE);
            rvRecurrences.setAdapter(new RecurrencesAdapter(summmary.getRecurrences(), this));
        }
        // The recharges are kept as arguments so onRechargeClicked can pass them to
        // TaeRechargeActivity.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("recharges", new ArrayList<>(summmary.getRecharges()));
        setArguments(bundle);
    }

    @Override
    public void onRecurrenceDeleted(Recurrence recurrence, int index) {
        // Despite its name, this only asks for confirmation; nothing is deleted until accept is
        // pressed.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tae, null);
        Button cancel = dialogView.findViewById(R.id.b_tae_cancel);
        Button accept = dialogView.findViewById(R.id.b_tae_accept);
        TextView txtTitle = dialogView.findViewById(R.id.tv_title);
        TextView txtMessage = dialogView.findViewById(R.id.tv_message);
        TextView txtsubMessage = dialogView.findViewById(R.id.tv_sub_message);
        txtTitle.setText(R.string.tae_delete_recurrence_title);
        txtMessage.setText(R.string.tae_delete_recurrence_message);
        txtsubMessage.setVisibility(View.GONE);
        accept.setOnClickListener(v -> onConfirmDelete(recurrence, index, v));
        cancel.setOnClickListener(this::onCancelDialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.ErrorDialogTheme);
        builder.setView(dialogView);
        // With cancelable off, back and outside taps leave the dialog open, so only its two
        // buttons close it.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    private void onCancelDialog(View view) {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * The presenter receives both the recurrence and its row index; the dialog closes whatever
     * happens next.
     */
    private void onConfirmDelete(Recurrence recurrence, int index, View view) {
        presenter.requestDelete(recurrence, index);
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Each load emits a.f() first, then the presenter's result through a::g; errors are passed
     * through a::c instead of ending the stream. Work runs on the io scheduler and results arrive
     * on the main thread.
     */
    private ObservableSource<a> loadRecurrences(Object next) throws Exception {
        return presenter.loadRecurrences()
                .map(a::g)
                .onErrorReturn(a::c)
                .startWith(a.f())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * When b is set, only the progress dialog opens; any other item closes it, then c decides
     * between showing the list and the error dialog.
     */
    private void onLoadResult(a resource) throws Exception {
        if (resource.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            if (resource.c) {
                        // The list in the result replaces the adapter; an empty list hides the
                        // card and its label and keeps the old adapter.
                        if (((List) resource.f).isEmpty()) {
                            cvRecurrences.setVisibility(View.GONE);
                            recurrencesLabel.setVisibility(View.GONE);
                        } else {
                            cvRecurrences.setVisibility(View.VISIBLE);
                            recurrencesLabel.setVisibility(View.VISIBLE);
                            rvRecurrences.setAdapter(new RecurrencesAdapter((List) resource.f, this));
                        }
            } else {
                // Dismissing this error dialog goes back, leaving the screen.
                DialogUtils.showDialog(getContext(), resource.e, true, this::onErrorDismissed);
            }
        }
    }

    private void onErrorDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
        getActivity().onBackPressed();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // Reached only when an error escapes the request chain, after which no later load requests
        // are handled.
        DialogUtils.showError(getContext(), "");
    }

    private void onRechargeClicked(Object o) throws Exception {
        // Arguments are null until showSummary has stored the recharges, and the click then does
        // nothing.
        if (getArguments() != null) {
            Intent intent = new Intent(getContext(), TaeRechargeActivity.class);
            intent.putParcelableArrayListExtra("recharges", getArguments().getParcelableArrayList("recharges"));
            startActivity(intent);
            trackEvent("TAE_Selección_Saldo", "TAE_B_Seleccion_Saldo", "button_press");
            // The same event goes to both trackers, the second with the presenter's phone
            // attached.
            Analytics.trackEvent("TAE_Selección_Saldo", "TAE_B_Seleccion_Saldo", "button_press", presenter.getPhone());
        }
    }

    /**
     * Built like loadRecurrences: a first item from a.f(), the result through a::g, errors through
     * a::c, io work and main-thread delivery.
     */
    private ObservableSource<a> deleteRecurrence(Recurrence next) throws Exception {
        return presenter.deleteRecurrence(next)
                .map(a::g)
                .onErrorReturn(a::c)
                .startWith(a.f())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void onDeleteResult(a resource) throws Exception {
        if (resource.b) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            // On success removeAt takes resource.f as an Integer row position; if that empties the
            // list, the card and its label hide as they do on load.
            if (resource.c) {
                ((RecurrencesAdapter) rvRecurrences.getAdapter()).removeAt((Integer) resource.f);
                if (((RecurrencesAdapter) rvRecurrences.getAdapter()).isEmpty()) {
                    cvRecurrences.setVisibility(View.GONE);
                    recurrencesLabel.setVisibility(View.GONE);
                }
            } else {
                // A failed delete shows the message, and dismissing it goes back like a failed
                // load.
                DialogUtils.showDialog(getContext(), resource.e, true, this::onConfirmDeleteDismissed);
            }
        }
    }

    /**
     * Leaves the screen once the delete error has been seen.
     */
    private void onConfirmDeleteDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
        getActivity().onBackPressed();
    }

    /**
     * Reached only when an error escapes the delete chain, which then stops handling later
     * deletes.
     */
    private void onDeleteError(Throwable throwable) throws Exception {
        DialogUtils.showError(getContext(), "");
    }
}
