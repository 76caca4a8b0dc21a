/*
 * Shows the recharge kept by the TaeRechargeActivity host's presenter, then asks
 * ConfirmDataPresenter to send the confirmation code. On success it opens
 * TaeValidationDosFAActivity with the recharge serialized to JSON and finishes the host; on
 * failure it re-enables the button and shows the error. The request runs off the main thread and
 * its answer is observed on the main thread, and onDestroyView disposes it so no callback reaches
 * a dead view.
 */
package com.microsoft.clarity.zi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisarix.telmex.ui.tae.recharge.RechargeData;
import com.brisarix.telmex.ui.tae.recharge.RechargePresenter;
import com.brisarix.telmex.ui.tae.recharge.ConfirmDataPresenter;
import com.brisarix.telmex.ui.tae.recharge.TaeRechargeActivity;
import com.brisarix.telmex.ui.tae.recharge.TaeValidationDosFAActivity;
import com.google.gson.Gson;
import com.brisarix.telmex.utils.DialogUtils;
import com.telmex.mitelmex.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import service.TaeService;

/**
 * Last page of the TAE recharge flow (shortened name): the number, the amount and whether the
 * recharge repeats. "Confirmar recarga" asks for the 2FA code that confirms the recharge and opens
 * the code step (TaeValidationDosFAActivity) with the recharge; "Cancelar" reports the cancel to the host
 * ({@link a#y()}) and goes back.
 */
public class g extends Fragment {

    /**
     * Kept as a field so the button can be disabled while the code request runs and re-enabled if
     * it fails.
     */
    private Button accept;
    /**
     * The code request in flight, or null before the first tap; disposed in onDestroyView.
     */
    private Disposable request;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tae_recharge_confirm, container, false);
        TextView phone = root.findViewById(R.id.tv_recharge_phone);
        TextView amount = root.findViewById(R.id.tv_recharge_amount);
        TextView type = root.findViewById(R.id.tv_recharge_type);
        accept = root.findViewById(R.id.b_tae_accept);
        Button cancel = root.findViewById(R.id.b_tae_cancel);

        // With no TaeRechargeActivity host there is no presenter: the number and amount keep their
        // layout text and the type shows the one-time label.
        RechargePresenter presenter = presenter();
        RechargeData data = presenter == null ? null : presenter.getRechargeData();
        if (data != null) {
            phone.setText(data.getPhone());
            amount.setText(getString(R.string.template_currency, data.getAmount()));
        }
        type.setText(presenter != null && presenter.isRecurrent()
                ? R.string.tae_label_recurrent_recharge : R.string.tae_label_unique_recharge);

        accept.setOnClickListener(this::onAcceptClicked);
        cancel.setOnClickListener(this::onCancelClicked);
        return root;
    }

    /**
     * Returns null unless the host is a TaeRechargeActivity, so every caller checks for null
     * before using the presenter.
     */
    private RechargePresenter presenter() {
        return getActivity() instanceof TaeRechargeActivity
                ? ((TaeRechargeActivity) getActivity()).getPresenter() : null;
    }

    private void onAcceptClicked(View view) {
        RechargePresenter presenter = presenter();
        // The cast is reached only when presenter is non-null, which means the host is a
        // TaeRechargeActivity. An invalid host state shows the phone-length error and sends
        // nothing.
        if (presenter == null || !((TaeRechargeActivity) getActivity()).isValid()) {
            DialogUtils.showError(getContext(), getString(R.string.tae_error_phone_length));
            return;
        }
        // Blocks a second tap from starting a second request while the first is still running.
        accept.setEnabled(false);
        String phone = presenter.getRechargeData().getPhone();
        // Sends the number and its last four digits, for example "5512345678" with "5678". Results
        // are observed on the main thread because both callbacks touch views or start an activity.
        request = new ConfirmDataPresenter(new TaeService(getContext()))
                .confirmData(phone, phone.substring(phone.length() - 4))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> onCodeSent(presenter), this::onCodeFailed);
    }

    private void onCodeSent(RechargePresenter presenter) {
        // The fragment may have been detached before the answer came; then nothing is opened.
        if (getActivity() == null) return;
        Intent intent = new Intent(getContext(), TaeValidationDosFAActivity.class);
        // The whole recharge goes as JSON, with recurrence and number repeated as separate extras;
        // finish() then closes the recharge flow behind the code step.
        intent.putExtra("rechargeData", new Gson().toJson(presenter.getRechargeData()));
        intent.putExtra("recurrent", presenter.isRecurrent());
        intent.putExtra("phone", presenter.getRechargeData().getPhone());
        startActivity(intent);
        getActivity().finish();
    }

    private void onCodeFailed(Throwable error) {
        if (getActivity() == null) return;
        // Re-enabled so the user can retry; a null error message is shown as an empty text.
        accept.setEnabled(true);
        DialogUtils.showError(getContext(), error.getMessage() == null ? "" : error.getMessage());
    }

    private void onCancelClicked(View view) {
        // Does nothing, not even going back, unless the host implements a.
        if (getActivity() instanceof a) {
            ((a) getActivity()).y();
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending request so onCodeSent or onCodeFailed cannot run after the view is gone.
        if (request != null) request.dispose();
        accept = null;
    }
}
